package c.e.b.a.f.a;

import android.content.Context;

public final class pu {
    /**
     * The xd argument is never read, and each call builds a new queue.
     */
    public static p3 a(Context context, xd ignored) {
        xe network = new xe(new qp(null, null));
        Context applicationContext = context.getApplicationContext();
        qt cacheLocation = new qt(applicationContext);
        // 5 MiB disk cache, four worker threads.
        p3 requestQueue = new p3(new rk(cacheLocation, 5242880), network, 4);
        requestQueue.a();
        return requestQueue;
    }
}
