/*
 * Shows the soft keyboard for a given view through InputMethodManager.
 */
package common.base.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ImeUtils {

    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // SHOW_IMPLICIT flags the request as not made directly by the user.
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
