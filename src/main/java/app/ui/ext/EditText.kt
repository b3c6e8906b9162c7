/*
 * EditText extension that places the cursor after the last character of the text.
 */
@file:JvmName("EditTextKt")

package app.ui.ext

import android.widget.EditText

fun EditText.moveCursorToEnd() {
    setSelection(text.toString().length)
}
