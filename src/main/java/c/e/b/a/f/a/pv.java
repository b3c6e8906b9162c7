package c.e.b.a.f.a;

import android.view.View;

import java.util.Set;

/**
 * The constructor runs top to bottom and passes earlier fields straight into later providers, so
 * keep each assignment below every field it reads.
 */
public final class pv extends ai0 {
    public final rv H0;
    /**
     * Initialised at declaration, before the constructor body runs, so d, M and R can take it.
     */
    public final x40 a = new x40();
    public final qh2<kk1> b;
    public final qh2 c_4;
    public final qh2<td0<q70>> d;
    public final qh2<Set<td0<q70>>> e;
    public final qh2<u70> f;
    public final qh2<xa0> g;
    public final qh2<td0<w60>> h;
    public final qh2<vk1> i;
    public final qh2<nk1> j;
    public final qh2<kl1> k;
    public final qh2<View> l;
    public final qh2<wy> m;
    public final qh2<td0<w60>> n;
    public final qh2<Set<td0<w60>>> o;
    public final qh2<d80> p;
    public final qh2<bq0> q;
    public final qh2<xw0> r;
    public final qh2<td0<tz2>> s;
    public final qh2<td0<tz2>> t;
    public final qh2<td0<tz2>> u;
    public final qh2<Set<td0<tz2>>> v;
    public final qh2<u60> w;
    public final qh2<td0<p70>> x;
    public final qh2<td0<p70>> y;
    public final qh2<td0<h90>> z;
    public final qh2<o61> A;
    public final qh2<td0<h90>> B;
    public final qh2<Set<td0<h90>>> C;
    public final qh2<f90> D;
    public final qh2<td0<p70>> E;
    public final qh2<td0<p70>> F;
    public final qh2<Set<td0<p70>>> G;
    public final qh2<n70> H;
    public final qh2<ae0> I;
    public final qh2<td0<ae0>> J;
    public final qh2<Set<td0<ae0>>> K;
    public final qh2<yd0> L;
    public final qh2<td0<k80>> M;
    public final qh2<td0<k80>> N;
    public final qh2<Set<td0<k80>>> O;
    public final qh2<i80> P;
    public final qh2<u30> Q;
    public final qh2<td0<c.e.b.a.a.v.a.q>> R;
    public final qh2<td0<c.e.b.a.a.v.a.q>> S;
    public final qh2<Set<td0<c.e.b.a.a.v.a.q>>> T;
    public final qh2<b90> U;
    public final qh2<yh0> V;
    public final qh2<wm0> W;
    public final qh2<td0<c.e.b.a.a.q.a>> X;
    public final qh2<Set<td0<c.e.b.a.a.q.a>>> Y;
    public final qh2<oe0> Z;
    public final qh2<td0<jb0>> a0;
    public final qh2<Set<td0<jb0>>> b0;
    public final qh2<hb0> c0;
    public final qh2<td0<l70>> d0;
    public final qh2<td0<l70>> e0;
    public final qh2<Set<td0<l70>>> f0;
    public final qh2<h70> g0;
    public final qh2<td0<b70>> h0;
    public final qh2<Set<td0<b70>>> i0;
    public final qh2<i70> j0;
    public final qh2<String> k0;
    public final qh2<p60> l0;
    public final qh2<Set<td0<o80>>> m0;
    public final qh2<m80> n0;
    public final qh2<z20> o0;
    public final qh2<fe> p0;
    public final qh2<ge> q0;
    public final qh2<je> r0;
    public final qh2<xj0> s0;
    public final qh2<gi0> t0;
    public final qh2<di0> u0;
    public final qh2<jj0> v0;
    public final qh2<sj0> w0;
    public final qh2<kh0> x0;
    public final qh2<vh0> y0;
    public final qh2<yi0> z0;
    public final qh2<th0> A0;
    public final qh2<yl0> B0;
    public final qh2<wl0> C0;
    public final qh2<dm0> D0;
    public final qh2<ul0> E0;
    public final qh2<bm0> F0;
    public final qh2<ml> G0;

    @Override
    public final u70 a() {
        return this.f.e();
    }

    @Override
    public final i41 f() {
        // Takes the same nine values in the same order as g(), so keep the two in step. The value
        // from H0's w is cast to lb0, so it must be one.
        return new i41(this.w.e(), this.H.e(), this.p.e(), this.P.e(), (lb0) rv.w(this.H0).e(), this.U.e(), this.Z.e(), this.c0.e(), this.j0.e());
    }

    @Override
    public final c41 g() {
        return new c41(this.w.e(), this.H.e(), this.p.e(), this.P.e(), (lb0) rv.w(this.H0).e(), this.U.e(), this.Z.e(), this.c0.e(), this.j0.e());
    }

    @Override
    public final th0 h() {
        return this.A0.e();
    }

    // Wires all providers of this component; A0 is bound last through its delegate.
    public pv(rv parent, p30 module, li0 viewModule, zj0 extraModule, mv unused) {
        // Assigned first because later lines reach the parent both as parent and as this.H0. The
        // mv argument is never read.
        this.H0 = parent;
        nh2 setBuilder;
        this.b = new q30(module);
        this.c_4 = eh2.a(new a60(rv.D(parent), this.b, zw.o0(parent.C2)));
        this.d = eh2.a(new l50(this.a, this.c_4));
        // The two counts given to oh2.a must match the calls that follow before c(): first the
        // number of a calls, then the number of b calls. Here that is one a and two b.
        setBuilder = oh2.a(1, 2);
        setBuilder.b(rv.F(parent));
        setBuilder.b(rv.E(parent));
        setBuilder.a(this.d);
        this.e = setBuilder.c();
        this.f = eh2.a(new v70(this.e));
        this.g = eh2.a(za0.a());
        this.h = eh2.a(new a50(this.g, zw.i0(parent.C2)));
        this.i = new t30(module);
        this.j = new s30(module);
        this.k = eh2.a(new ll1(zw.q0(parent.C2), zw.H(parent.C2), this.b, this.j));
        this.l = new qi0(viewModule);
        this.m = eh2.a(new xy(rv.C(parent), (qh2) un1.a(), zw.I(parent.C2), this.i, this.b, rv.G(parent), this.k, this.l, zw.b0(parent.C2), rv.H(parent), zw.r0(parent.C2)));
        this.n = new q40(this.m, (qh2) un1.a());
        setBuilder = oh2.a(3, 2);
        setBuilder.a(rv.K(parent));
        setBuilder.b(rv.J(parent));
        setBuilder.b(rv.I(parent));
        setBuilder.a(this.h);
        setBuilder.a(this.n);
        this.o = setBuilder.c();
        this.p = eh2.a(new e80(this.o));
        this.q = eh2.a(new cq0(rv.C(parent), zw.e0(parent.C2), zw.g0(parent.C2), this.i, this.b, zw.q0(parent.C2)));
        this.r = eh2.a(new yw0(rv.C(parent), zw.e0(parent.C2), this.i, this.b, zw.q0(parent.C2), zw.X(parent.C2), rv.L(parent)));
        this.s = eh2.a(new j50(this.q, (qh2) un1.a(), this.r));
        this.t = eh2.a(new z40(this.g, zw.i0(parent.C2)));
        this.u = new p40(this.m, (qh2) un1.a());
        setBuilder = oh2.a(5, 2);
        setBuilder.a(rv.P(parent));
        setBuilder.a(rv.O(parent));
        setBuilder.b(rv.N(parent));
        setBuilder.b(rv.M(parent));
        setBuilder.a(this.s);
        setBuilder.a(this.t);
        setBuilder.a(this.u);
        this.v = setBuilder.c();
        this.w = eh2.a(new v60(this.v));
        this.x = eh2.a(new k50(this.q, (qh2) un1.a(), this.r));
        this.y = eh2.a(new d50(this.g, zw.i0(parent.C2)));
        this.z = eh2.a(new h50(this.g, zw.i0(parent.C2)));
        this.A = eh2.a(ni0.a());
        this.B = new oi0(this.A, (qh2) un1.a());
        setBuilder = oh2.a(2, 1);
        setBuilder.b(rv.Q(parent));
        setBuilder.a(this.z);
        setBuilder.a(this.B);
        this.C = setBuilder.c();
        this.D = eh2.a(new g90(this.C, this.b));
        this.E = new w30(this.D, (qh2) un1.a());
        this.F = new s40(this.m, (qh2) un1.a());
        setBuilder = oh2.a(6, 2);
        setBuilder.a(rv.U(parent));
        setBuilder.a(rv.T(parent));
        setBuilder.b(rv.S(parent));
        setBuilder.b(rv.R(parent));
        setBuilder.a(this.x);
        setBuilder.a(this.y);
        setBuilder.a(this.E);
        setBuilder.a(this.F);
        this.G = setBuilder.c();
        this.H = eh2.a(new o70(this.G));
        this.I = eh2.a(new be0(this.b, zw.H(parent.C2)));
        this.J = new o40(this.I, (qh2) un1.a());
        setBuilder = oh2.a(1, 1);
        setBuilder.b(rv.V(parent));
        setBuilder.a(this.J);
        this.K = setBuilder.c();
        this.L = eh2.a(new zd0(this.K));
        this.M = eh2.a(new m50(this.a, this.c_4));
        this.N = new t40(this.m, (qh2) un1.a());
        // Seven a calls (M and N among them) and three b calls, matching (7, 3).
        setBuilder = oh2.a(7, 3);
        setBuilder.a(zw.s0(parent.C2));
        setBuilder.a(rv.i(parent));
        setBuilder.a(rv.h(parent));
        setBuilder.a(rv.g(parent));
        setBuilder.b(rv.f(parent));
        setBuilder.b(rv.e(parent));
        setBuilder.b(rv.X(parent));
        setBuilder.a(rv.W(parent));
        setBuilder.a(this.M);
        setBuilder.a(this.N);
        this.O = setBuilder.c();
        this.P = eh2.a(new j80(this.O));
        this.Q = eh2.a(new v30(this.p));
        this.R = new g50(this.a, this.Q);
        this.S = eh2.a(new f50(this.g, zw.i0(parent.C2)));
        setBuilder = oh2.a(2, 1);
        setBuilder.b(rv.j(parent));
        setBuilder.a(this.R);
        setBuilder.a(this.S);
        this.T = setBuilder.c();
        this.U = eh2.a(new d90(this.T));
        this.V = new ri0(viewModule);
        this.W = new xm0(this.V);
        this.X = new gk0(extraModule, this.W, zw.i0(parent.C2));
        setBuilder = oh2.a(1, 1);
        setBuilder.b(rv.k(this.H0));
        setBuilder.a(this.X);
        this.Y = setBuilder.c();
        this.Z = eh2.a(new pe0(this.Y));
        this.a0 = eh2.a(new i50(this.q, (qh2) un1.a(), this.r));
        // A set with no b contributions passes 0 as the second count.
        setBuilder = oh2.a(1, 0);
        setBuilder.a(this.a0);
        this.b0 = setBuilder.c();
        this.c0 = eh2.a(new ib0(this.b0));
        // From here on the parent is read through this.H0, which holds the same object as parent.
        this.d0 = eh2.a(new c50(this.g, zw.i0(this.H0.C2)));
        this.e0 = new r40(this.m, (qh2) un1.a());
        setBuilder = oh2.a(2, 1);
        setBuilder.b(rv.l(this.H0));
        setBuilder.a(this.d0);
        setBuilder.a(this.e0);
        this.f0 = setBuilder.c();
        this.g0 = new j70(this.f0);
        this.h0 = eh2.a(new b50(this.q, (qh2) un1.a(), this.r));
        setBuilder = oh2.a(1, 0);
        setBuilder.a(this.h0);
        this.i0 = setBuilder.c();
        this.j0 = eh2.a(new k70(this.g0, this.i0, (qh2) un1.a()));
        this.k0 = new r30(module);
        this.l0 = new q60(this.b, this.k0, rv.m(this.H0));
        setBuilder = oh2.a(1, 1);
        setBuilder.b(rv.o(this.H0));
        setBuilder.a(rv.n(this.H0));
        this.m0 = setBuilder.c();
        this.n0 = new n80(this.m0);
        // f and P are already built above, and o0 is later passed to uh0 in the A0 binding.
        this.o0 = new u40(this.i, this.b, this.f, this.P, rv.p(this.H0), this.l0, this.g, this.n0);
        this.p0 = new bk0(extraModule);
        this.q0 = new ck0(extraModule);
        this.r0 = new fk0(extraModule);
        this.s0 = eh2.a(new yj0(this.p0, this.q0, this.r0, this.H, this.w, rv.D(this.H0), this.b, zw.V(this.H0.C2), rv.s(this.H0)));
        this.t0 = new ak0(extraModule, this.s0);
        this.u0 = eh2.a(new ei0(this.b));
        this.v0 = new dk0(extraModule);
        this.w0 = new ek0(extraModule);
        this.x0 = new lh0(this.V);
        this.y0 = eh2.a(new wh0(this.x0));
        this.z0 = new zi0(rv.u(this.H0), rv.s(this.H0), this.u0, this.V, this.v0, this.w0, zw.i0(this.H0.C2), (qh2) un1.a(), this.y0);
        // A0 and B0 to F0 need each other: B0 to F0 take A0, and uh0, the target of A0, takes B0
        // to F0. So A0 is created empty here, handed to them, and bound with dh2.a only after uh0
        // is built. Binding it earlier would need B0 to F0 before they exist.
        this.A0 = new dh2<>();
        this.B0 = eh2.a(new zl0(this.k0, this.A0, this.V));
        this.C0 = eh2.a(new xl0(this.k0, this.A0, this.V));
        this.D0 = eh2.a(new em0(this.k0, this.A0, this.V));
        this.E0 = eh2.a(new vl0(this.A0, this.V));
        this.F0 = eh2.a(new cm0(rv.C(this.H0), this.V, this.z0, this.A0));
        this.G0 = new pi0(viewModule, rv.C(this.H0), rv.s(this.H0));
        // h() reads A0, so this binding has to run here in the constructor, after F0 and G0 exist.
        dh2.a(this.A0,
                eh2.a(new uh0(this.o0, zw.i0(this.H0.C2), this.V, this.t0, this.z0, this.u0, rv.r(this.H0), this.B0, this.C0, this.D0, this.E0, this.F0, this.G0, zw.b0(this.H0.C2), zw.V(this.H0.C2), rv.C(this.H0), this.y0,
                this.A, zw.z0(this.H0.C2))));
    }
}
