/*
 * Gives views a press effect. On touch down the view shrinks to 90% about its centre, and on
 * release or cancel it grows back to full size from its current scale. attachFeedbackTo installs a
 * touch listener that sends each event to onTouchFeedback, which picks animateDown or animateUp.
 * AnimConfig supplies both durations, which are read on every touch.
 */
package app.ui.anim;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PressAnimator {

    public static void animateDown(View v, TimeInterpolator interpolator, AnimConfig config) {
        if (v == null) {
            return;
        }

        // The pivot is taken from the measured size so scaling stays centred; for example, a
        // 200x80 view pivots at (100, 40).
        v.setPivotX(v.getMeasuredWidth() / 2.0F);
        v.setPivotY(v.getMeasuredHeight() / 2.0F);

        int downDuration = config.downDuration;

        // The shrink always starts from 1.0, whatever the view's current scale.
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1.0F, 0.9F);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1.0F, 0.9F);

        scaleDownX.setInterpolator(interpolator);
        scaleDownY.setInterpolator(interpolator);

        scaleDownX.setDuration(downDuration);
        scaleDownY.setDuration(downDuration);

        // Cancels a grow still running from the last release, which would otherwise outlast this.
        scaleDownX.setAutoCancel(true);
        scaleDownY.setAutoCancel(true);

        scaleDownX.start();
        scaleDownY.start();
    }

    public static void animateUp(View v, TimeInterpolator interpolator, AnimConfig config) {
        if (v == null) {
            return;
        }

        v.setPivotX(v.getMeasuredWidth() / 2.0F);
        v.setPivotY(v.getMeasuredHeight() / 2.0F);

        // Starting from the current scale lets a release during the shrink grow back without a
        // jump. For example, a release at scale 0.95 runs from 0.95 to 1.0 over upDuration.
        float startScaleX = v.getScaleX();
        float startScaleY = v.getScaleY();

        int upDuration = config.upDuration;

        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", startScaleX, 1.0f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", startScaleY, 1.0f);

        scaleUpX.setInterpolator(interpolator);
        scaleUpY.setInterpolator(interpolator);

        scaleUpX.setDuration(upDuration);
        scaleUpY.setDuration(upDuration);

        scaleUpX.start();
        scaleUpY.start();
    }

    public static void attachFeedback(View v) {
        setFeedbackEnabled(v, true);
    }

    public static void setFeedbackEnabled(View v, boolean enabled) {
        attachFeedbackTo(v, enabled, AnimConfig.DEFAULT);
    }

    /**
     * When enable is false nothing happens, so a listener that is already attached stays in place.
     */
    public static void attachFeedbackTo(final View v, final boolean enable, final AnimConfig config) {
        if (!enable) {
            return;
        }

        if (v == null) {
            return;
        }

        // One interpolator is shared by every animation this listener starts.
        final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
        v.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchFeedback(v, event, interpolator, config);
                // Returning false leaves the event to the view's own touch handling.
                return false;
            }
        });
    }

    public static void onTouchFeedback(View v, MotionEvent event, TimeInterpolator interpolator, AnimConfig config) {
        // getAction is compared unmasked, so second-finger pointer events match neither case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animateDown(v, interpolator, config);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateUp(v, interpolator, config);
        }
    }

    public static class AnimConfig {
        /**
         * Shared by setFeedbackEnabled. Changing its fields also changes views already attached
         * with it, because the durations are read at each touch.
         */
        public static AnimConfig DEFAULT = new AnimConfig();
        public int upDuration = 100;
        /**
         * Durations in milliseconds: 60 to shrink, 100 to grow back.
         */
        public int downDuration = 60;
    }
}
