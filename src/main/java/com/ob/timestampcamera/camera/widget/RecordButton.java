/*
 * Record control whose inner image forwards taps to an OnRecordListener only while its own enabled
 * flag is set, and whose record frame setRecordType shows or hides. The instance initializer runs
 * after super in each constructor; it inflates the binding, sets the flag to true and installs the
 * click handler.
 */
package com.ob.timestampcamera.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ext.ViewKt;

import com.ob.timestampcamera.databinding.LayoutRecordButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RecordButton extends ConstraintLayout {

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();
    public final LayoutRecordButtonBinding binding;
    public OnRecordListener recordListener;
    /**
     * Separate from the View's own enabled state: it gates only the forwarding in onButtonClicked,
     * and setEnabled does not change it.
     */
    public boolean enabled;

    /**
     * Tap handler: a tap is dropped when the flag is false or no listener is set; otherwise the
     * listener receives the tapped view.
     */
    public static final void onButtonClicked(RecordButton button, View view) {
        Intrinsics.checkNotNullParameter(button, "this$0");
        if (button.enabled) {
            OnRecordListener recordListener = button.recordListener;
            if (recordListener != null) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                recordListener.onRecord(view);
            }
        }
    }

    public final boolean getMEnable() {
        return enabled;
    }

    public final OnRecordListener getMRecordListener() {
        return recordListener;
    }

    public final void setMEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setMRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Type 0 shows the record frame and type 1 hides it; any other value leaves the frame as it
     * is.
     */
    public final void setRecordType(int type) {
        if (type != 0) {
            if (type == 1) {
                FrameLayout frameLayout = this.binding.layoutRecordButton;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "vb.layoutTakePicture");
                ViewKt.hide(frameLayout);
                return;
            }
            return;
        }
        FrameLayout frameLayout = this.binding.layoutRecordButton;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "vb.layoutTakePicture");
        ViewKt.show(frameLayout);
    }

    {
        // Inflating with this view as parent puts the button's views inside this ConstraintLayout
        // before the click handler is attached to imageView.
        LayoutRecordButtonBinding inflate = LayoutRecordButtonBinding.inflate(LayoutInflater.from(getContext()), this);
        this.binding = inflate;
        this.enabled = true;
        this.binding.imageView.setOnClickListener(v -> onButtonClicked(RecordButton.this, v));
    }

    public RecordButton(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Callback for a tap that passed the enabled check; it receives the tapped image view.
     */
    public interface OnRecordListener {
        void onRecord(View v);
    }
}
