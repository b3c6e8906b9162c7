package c.e.b.a.f.a;

public final class pu1 implements cw1 {
    public static final cw1 a = new pu1();

    @Override
    public final Object zza() {
        // Always supplies the boxed Integer -1, whatever the state.
        return -1;
    }
}
