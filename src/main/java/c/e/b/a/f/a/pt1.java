package c.e.b.a.f.a;

import com.google.android.gms.internal.ads.zzdzk;

public final class pt1 implements mc2 {
    /**
     * Holds no state, so this one shared instance serves all callers.
     */
    public static final mc2 a = new pt1();

    // Accepts only values that map to a known zzdzk constant.
    @Override
    public final boolean a(int i) {
        return zzdzk.zzb(i) != null;
    }
}
