package c.e.b.a.f.a;

public final class pv1 {
    /**
     * Labels the ov1 with the simple name of the runtime class; a null obj throws.
     */
    public static ov1 a(Object obj) {
        return new ov1(obj.getClass().getSimpleName(), null);
    }
}
