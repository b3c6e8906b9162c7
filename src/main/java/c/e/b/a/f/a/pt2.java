package c.e.b.a.f.a;

import android.app.Activity;
import android.app.Application;

public final class pt2 implements qt2 {
    public final Activity a;

    /**
     * Replays only onActivityDestroyed for the stored activity; the owner is not kept.
     */
    @Override
    public final void a(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityDestroyed(this.a);
    }

    public pt2(rt2 owner, Activity activity) {
        this.a = activity;
    }
}
