package app.ui.ext;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextKt {
    public static final void moveCursorToEnd(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        // Places the cursor after the last character of the current text.
        editText.setSelection(editText.getText().toString().length());
    }
}
