package c.e.b.a.f.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class pv2 extends PushbackInputStream {
    public final qv2 a;

    public pv2(qv2 owner, InputStream inputStream, int size) {
        // The pushback buffer is always one byte, and size is never read.
        super(inputStream, 1);
        this.a = owner;
    }

    @Override
    public final synchronized void close() throws IOException {
        tv2.b(this.a.c_4);
        super.close();
    }
}
