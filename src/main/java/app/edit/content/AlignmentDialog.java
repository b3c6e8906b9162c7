package app.edit.content;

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

import d.m.b.p;
import d.m.c.h;

import java.util.List;

/**
 * @Description: 位置选择
 */
public final class AlignmentDialog extends TranslucentDialog implements View.OnClickListener {

    public static final Companion companion = new Companion(null);

    public FMTextView closeView;
    public RecyclerView recyclerView;

    public p<? super AlignmentDialog, ? super Integer, d.g_2> onSelected;

    public AlignmentDialog(Context context, p<? super AlignmentDialog, ? super Integer, d.g_2> onSelected) {
        super(context);
        h.d(context, "context");
        this.onSelected = onSelected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427390);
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
            // Vertical list, unlike the horizontal strip in InputAreaDialog.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (null != recyclerView) {
            AlignmentAdapter adapter = new AlignmentAdapter();
            // Row order of the styles; tapped positions are read back from this same list, so
            // reordering changes what each row selects.
            final List<Integer> list = d.h.h.f(new Integer[]{0, 1, 2, 4, 3, 5, 6});
            adapter.setNewData(list);
            adapter.L((adapter1, view, position) -> {
                Integer textStyle = list.get(position);
                p<? super AlignmentDialog, ? super Integer, d.g_2> onSelected = this.onSelected;
                // The dialog is passed back so the listener decides whether to dismiss it.
                if (null != onSelected) onSelected.invoke(this, textStyle);
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        if (h.a(view, closeView)) {
            dismiss();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final AlignmentDialog show(Context context, p<? super AlignmentDialog, ? super Integer, d.g_2> onSelected) {
            h.d(context, "context");
            AlignmentDialog dialog = new AlignmentDialog(context, onSelected);
            // Tapping outside dismisses without a selection callback.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return dialog;
        }

        /* synthetic */ public Companion(d.m.c.f_2 c) {
            this();
        }
    }
}
