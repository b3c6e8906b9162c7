@file:JvmName("ViewKt")

package app.ui.ext

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.ui.anim.PressAnimator

/**
 * Stands in for inflate(): the view takes the stub's slot, its layout params and its inflated id.
 */
fun ViewStub.replaceStub(view: View) {
    val parent = parent
    // A stub that is already detached is left alone and nothing is inserted.
    if (parent != null && (parent is ViewGroup)) {
        // NO_ID means no inflated id was set; otherwise the new view takes that id so lookups by
        // it find the replacement.
        if (inflatedId != View.NO_ID) {
            view.id = inflatedId
        }
        replaceInParent(view, parent)
    }
}

/**
 * this must be a child of parent; otherwise the index is -1 and the view is added at the end.
 * removeViewInLayout requests no layout, but the addView that follows does.
 */
fun View.replaceInParent(view: View, parent: ViewGroup) {
    val indexOfChild = parent.indexOfChild(this)
    // The index is read before removal so the new view goes into the same slot.
    parent.removeViewInLayout(this)
    // The layout params of the removed view are reused, so the new view keeps its sizing.
    val layoutParams = layoutParams
    if (layoutParams != null) {
        parent.addView(view, indexOfChild, layoutParams)
    } else {
        parent.addView(view, indexOfChild)
    }
}

fun View.hide() {
    // GONE, not INVISIBLE: the view takes no space in layout.
    visibility = View.GONE
}

fun View.attachPressFeedback() {
    PressAnimator.attachFeedback(this)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}
