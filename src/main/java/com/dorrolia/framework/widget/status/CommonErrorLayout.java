/*
 * Vertical, centered LinearLayout that holds the error-state layout, inflated through its
 * generated binding, which callers reach through the public binding field.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonErrorBinding;

public final class CommonErrorLayout extends LinearLayout {

    public final LayoutFmStatusCommonErrorBinding binding;

    public CommonErrorLayout(Context context) {
        super(context);
        // Inflating with this view as parent places the error views inside this LinearLayout, so
        // the orientation and gravity set next lay them out.
        binding = LayoutFmStatusCommonErrorBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        setGravity(Gravity.CENTER); // 设置居中
    }

    public CommonErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutFmStatusCommonErrorBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        setGravity(Gravity.CENTER); // 设置居中
    }

    public CommonErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutFmStatusCommonErrorBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        setGravity(Gravity.CENTER); // 设置居中
    }

    /**
     * Returns the layout itself, typed as View, for callers that need a plain view to insert or
     * replace.
     */
    public View getView() {
        return this;
    }

}
