package app.ui.ext;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;

import app.ui.anim.PressAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewKt {
    public static final void replaceStub(ViewStub viewStub, View view) {
        Intrinsics.checkNotNullParameter(viewStub, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        ViewParent parent = viewStub.getParent();
        // A stub that is already detached is left alone and nothing is inserted.
        if (parent != null && (parent instanceof ViewGroup)) {
            // -1 means no inflated id was set; otherwise the new view takes that id so lookups by
            // it find the replacement.
            if (viewStub.getInflatedId() != -1) {
                view.setId(viewStub.getInflatedId());
            }
            replaceInParent(viewStub, view, (ViewGroup) parent);
        }
    }

    public static final void replaceInParent(View view, View view2, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(view2, "view");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int indexOfChild = viewGroup.indexOfChild(view);
        // The index is read before removal so the new view goes into the same slot.
        viewGroup.removeViewInLayout(view);
        // The layout params of the removed view are reused, so the new view keeps its sizing.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            viewGroup.addView(view2, indexOfChild, layoutParams);
        } else {
            viewGroup.addView(view2, indexOfChild);
        }
    }

    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 8 is View.GONE, so the view also takes no space in layout.
        view.setVisibility(8);
    }

    public static final void releaseView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        PressAnimator.attachFeedback(view);
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    public static final void setVisible(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (z) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
    }
}
