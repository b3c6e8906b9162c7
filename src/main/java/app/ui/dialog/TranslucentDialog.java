/*
 * Bottom sheet dialog that defaults to the translucent dialog theme; the second constructor lets
 * callers pass any other theme resource.
 */
package app.ui.dialog;

import android.content.Context;

import com.dorrolia.baseui.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class TranslucentDialog extends BottomSheetDialog {

    public TranslucentDialog(Context context){
        this(context, R.style.Theme_Dialog_BSDTranslucent);
    }
    public TranslucentDialog(Context context, int theme) {
        super(context, theme);
    }
}
