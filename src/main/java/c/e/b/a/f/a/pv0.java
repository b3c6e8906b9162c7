package c.e.b.a.f.a;

public final class pv0 implements ny1 {
    public final qv0 a;

    public pv0(qv0 owner) {
        this.a = owner;
    }

    // Failures are ignored.
    @Override
    public final void a(Throwable th) {
    }

    @Override
    public final void b(Object obj) {
        // Results must be vk1. They are passed to Y on the qv0 reached through a.
        vk1 result = (vk1) obj;
        qv0.b(this.a).Y(result);
    }
}
