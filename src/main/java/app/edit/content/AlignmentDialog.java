/*
 * Shows a full-width dialog listing seven watermark position codes and reports a tapped code
 * through onSelected, passing the dialog itself and the code. The Companion creates, configures
 * and shows the dialog in one call. onCreate then inflates the layout, wires the close text and
 * fills the list. Choosing a row does not close the dialog; the callback receives the dialog so it
 * can close it.
 */
package app.edit.content;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.TranslucentDialog;

import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * @Description: 位置选择
 */
public final class AlignmentDialog extends TranslucentDialog implements View.OnClickListener {

    public static final Companion companion = new Companion(null);

    public FMTextView closeView;
    public RecyclerView recyclerView;

    /**
     * May be null, in which case taps are ignored. It is read when a row is tapped, so replacing
     * it after the dialog is shown takes effect on the next tap.
     */
    public Function2<? super AlignmentDialog, ? super Integer, kotlin.Unit> onSelected;

    public AlignmentDialog(Context context, Function2<? super AlignmentDialog, ? super Integer, kotlin.Unit> onSelected) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onSelected = onSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_watermark_position_select);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            // Runs after setContentView, so the window is stretched to its parent's width and its
            // height follows the content.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        recyclerView = (RecyclerView) findViewById(R.id.vRecyclerView);
        closeView = (FMTextView) findViewById(R.id.vCloseText);
        if (null != closeView) {
            closeView.setOnClickListener(this);
        }
        // 位置
        if (null != recyclerView) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (null != recyclerView) {
            AlignmentAdapter adapter = new AlignmentAdapter();
            // Row order of the positions; tapped positions are read back from this same list, so
            // reordering changes what each row selects.
            final List<Integer> list = kotlin.collections.CollectionsKt.listOf(new Integer[]{0, 1, 2, 4, 3, 5, 6});
            adapter.setNewData(list);
            // position is the adapter row index; with the list above, row 3 yields code 4 and row
            // 4 yields code 3.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Integer watermarkPosition = list.get(position);
                Function2<? super AlignmentDialog, ? super Integer, kotlin.Unit> onSelected = this.onSelected;
                if (null != onSelected) onSelected.invoke(this, watermarkPosition);
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close text dismisses here; touches outside the window are handled by
        // setCanceledOnTouchOutside in the Companion.
        if (Intrinsics.areEqual(view, closeView)) {
            dismiss();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final AlignmentDialog show(Context context, Function2<? super AlignmentDialog, ? super Integer, kotlin.Unit> onSelected) {
            Intrinsics.checkNotNullParameter(context, "context");
            AlignmentDialog dialog = new AlignmentDialog(context, onSelected);
            // Tapping outside the window cancels the dialog, which also dismisses it.
            dialog.setCanceledOnTouchOutside(true);
            // The first show() runs onCreate, so the views and list exist once this returns.
            dialog.show();
            return dialog;
        }

        /* synthetic */ public Companion(DefaultConstructorMarker c) {
            this();
        }
    }
}
