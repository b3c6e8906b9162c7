package c.e.b.a.f.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzyx;

import java.util.Objects;

public final class pw implements pi1 {
    public final zw d;
    public Context a;
    public String b;
    public zzyx c_4;

    @Override
    public final pi1 a(Context context) {
        this.a = Objects.requireNonNull(context);
        return this;
    }

    @Override
    public final pi1 b(zzyx config) {
        this.c_4 = Objects.requireNonNull(config);
        return this;
    }

    @Override
    public final pi1 y(String name) {
        this.b = Objects.requireNonNull(name);
        return this;
    }

    @Override
    public final qi1 zza() {
        // The setters throw NullPointerException on null. A null field here therefore means its
        // setter was never called before zza.
        lh2.c(this.a, Context.class);
        lh2.c(this.b, String.class);
        lh2.c(this.c_4, zzyx.class);
        return new qw(this.d, this.a, this.b, this.c_4, null);
    }

    public pw(zw parent, mv unused) {
        this.d = parent;
    }
}
