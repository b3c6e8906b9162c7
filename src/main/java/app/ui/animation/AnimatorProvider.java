package app.ui.animation;

import android.animation.Animator;
import android.view.View;

/**
 * [AnimatorProvider] 为 View 提供动画
 */
public interface AnimatorProvider {
    /**
     * Returns the animators to run on the given view; an array so several can play together.
     */
    Animator[] createAnimators(View view);
}
