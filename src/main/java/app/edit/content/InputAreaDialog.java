/*
 * Shows a full-width dialog with a horizontal strip of seven colour indexes. A tap is reported
 * through onSelected with the dialog, the tapped index and the colour WatermarkConfig holds at
 * that moment. The Companion creates, configures and shows the dialog; onCreate inflates the
 * layout, wires the close text and fills the strip. A tap does not close the dialog on its own;
 * the callback gets the dialog so it can.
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
import app.watermark2.WatermarkConfig;

import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * @Description: 位置选择
 */
public final class InputAreaDialog extends TranslucentDialog implements View.OnClickListener {

    public static final Companion companion = new Companion(null);

    public FMTextView closeView;
    public RecyclerView recyclerView;

    /**
     * Callback taking the dialog, selected colour index and colour; the result type is not used
     * here.
     */
    public Function3<? super InputAreaDialog, ? super Integer, ? super Integer, kotlin.Unit> onSelected;

    /**
     * Only context is checked; a null onSelected is allowed and makes taps do nothing.
     */
    public InputAreaDialog(Context context, Function3<? super InputAreaDialog, ? super Integer, ? super Integer, kotlin.Unit> onSelected) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.onSelected = onSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_watermark_color_select);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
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
            // Horizontal and not reversed, so the first list entry, index 6, sits at the start
            // edge.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        if (null != recyclerView) {
            InputAreaAdapter adapter = new InputAreaAdapter();
            // Display order of the items; a tap maps the row position back through
            // this list, so both must stay in step.
            final List<Integer> list = kotlin.collections.CollectionsKt.listOf(new Integer[]{6, 0, 4, 3, 5, 1, 2});
            // The adapter shows exactly these seven entries, in this order.
            adapter.setNewData(list);
            // The callback receives the chosen index together with the current colour, so a
            // listener can apply both at once.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // For example, tapping the second item gives list.get(1), which is 0.
                Integer colorIndex = list.get(position);
                Function3<? super InputAreaDialog, ? super Integer, ? super Integer, kotlin.Unit> onSelected = this.onSelected;
                if (null != onSelected) {
                    // The colour is read from WatermarkConfig when the tap happens and is not
                    // derived from colorIndex here.
                    onSelected.invoke(this, colorIndex, WatermarkConfig.INSTANCE.getColor());
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view that reach this listener are ignored.
        if (Intrinsics.areEqual(view, closeView)) {
            dismiss();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final InputAreaDialog show(Context context, Function3<? super InputAreaDialog, ? super Integer, ? super Integer, kotlin.Unit> onSelected) {
            Intrinsics.checkNotNullParameter(context, "context");
            InputAreaDialog dialog = new InputAreaDialog(context, onSelected);
            // Tapping outside the window cancels the dialog, which also dismisses it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return dialog;
        }

        /* synthetic */ public Companion(DefaultConstructorMarker c) {
            this();
        }
    }
}
