/*
 * Builds a horizontal settings row with an icon that acts as a check box, a label and an optional
 * value text. The constructors inflate the row layout into this view through
 * LayoutSettingCheckItemBinding. init then reads the label from XML attributes and wires the
 * icon's click to handleClick. A click asks checkListener for approval and only then calls
 * setCheck, which stores the state and swaps the icon drawable.
 */
package com.ob.timestampcamera.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.ext.ViewKt;

import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;
import com.ob.timestampcamera.databinding.LayoutSettingCheckItemBinding;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设置项布局，带有选中框
 */
public final class SettingCheckItemLayout extends LinearLayout {

    @NonNull
    public final LayoutSettingCheckItemBinding binding;

    public boolean checked;

    @Nullable
    public CheckListener checkListener;

    @NonNull
    public final String getValueText() {
        return binding.tvValue.getText().toString();
    }

    public final void setValueText(@Nullable String text) {
        binding.tvValue.setText(text);
        // An empty or null value hides the value view so the row shows only its label.
        if ((text == null || text.length() == 0)) {
            FMTextView valueView = binding.tvValue;
            ViewKt.hide(valueView);
        } else {
            FMTextView valueView = binding.tvValue;
            ViewKt.show(valueView);
        }
    }

    @Nullable
    public final CheckListener getMCheckListener() {
        return this.checkListener;
    }

    public final void setMCheckListener(@Nullable CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public SettingCheckItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public SettingCheckItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingCheckItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // inflate attaches the row layout to this view and binds this view, so binding.rootView is
        // the layout itself.
        LayoutSettingCheckItemBinding viewBinding = LayoutSettingCheckItemBinding.inflate(inflater, this);
        this.binding = viewBinding;

        // init must run after binding is assigned, since it attaches the click listener and sets
        // the label through binding.
        init(context, attrs, defStyleAttr);
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        final SettingCheckItemLayout layout = this;
        // Only the icon gets a click listener here.
        binding.ivIcon.setOnClickListener(v -> handleClick(layout, v));

        @NonNull
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingCheckItemLayout, defStyleAttr, 0);

        @Nullable
        String labelText = ta.getString(0);
        // The label string is copied out before the TypedArray is recycled, so it stays valid
        // afterwards.
        ta.recycle();

        setLabelText(labelText);
    }

    public final void setLabelText(@Nullable String labelText) {
        binding.tvLabel.setText(labelText);
        if ((labelText == null || labelText.length() == 0)) {
            FMTextView labelView = binding.tvLabel;
            ViewKt.hide(labelView);
        } else {
            FMTextView labelView = binding.tvLabel;
            ViewKt.show(labelView);
        }
    }

    /**
     * Sets the state without consulting checkListener, so the listener is not told of changes made
     * this way.
     */
    public final void setCheck(boolean isChecked) {
        checked = isChecked;
        if (isChecked) binding.ivIcon.setImageResource(R.drawable.setting_icon_checked);
        else binding.ivIcon.setImageResource(R.drawable.setting_icon_uncheck);
    }

    public interface CheckListener {
        /**
         * Returning true lets the click toggle the row; returning false leaves checked unchanged.
         */
        boolean onCheckChanged(@NonNull View view, boolean isChecked);
    }

    @NonNull
    public Map<Integer, View> viewCache = new LinkedHashMap();

    // 只有监听器同意时才切换选中状态
    public static final void handleClick(@NonNull SettingCheckItemLayout layout, View v) {
        final boolean isChecked = !layout.checked;
        // Example: with checked false, isChecked is true. A null listener makes result false, so a
        // row without a listener never toggles on click, while a listener returning true flips it
        // to checked.
        final boolean result = !(layout.checkListener == null || !layout.checkListener.onCheckChanged(layout, isChecked));
        if (result) {
            layout.setCheck(isChecked);
        }
    }
}
