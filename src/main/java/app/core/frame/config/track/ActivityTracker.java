package app.core.frame.config.track;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Tracks the activity in front, fed by BaseActivity's onResume and onPause.
 */
public final class ActivityTracker {

    public static final ActivityTracker instance = new ActivityTracker();

    // Weak, so a tracked activity can still be collected once it is destroyed.
    private volatile WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public void activityResumed(Activity activity) {
        // The reference is replaced, never mutated, so the volatile write publishes it to other
        // threads.
        current = new WeakReference<>(activity);
    }

    public void activityPaused(Activity activity) {
        // Only the tracked activity clears it, so a late pause cannot drop a newer one.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    /** The last resumed activity, or null while none is in front. */
    @Nullable
    public static Activity currentActivity() {
        // This is also null once the tracked activity has been garbage collected.
        return instance.current.get();
    }
}
