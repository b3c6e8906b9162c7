/*
 * Vertical, centered LinearLayout that holds the empty-state layout, inflated through its
 * generated binding, which callers reach through the public binding field.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonEmptyBinding;

public final class CommonEmptyLayout extends LinearLayout {

    public final LayoutFmStatusCommonEmptyBinding binding;

    public CommonEmptyLayout(Context context) {
        super(context);
        // Inflating with this view as parent puts the layout's views inside this LinearLayout, so
        // the orientation and gravity set next apply to them.
        binding = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        setGravity(Gravity.CENTER); // 设置居中
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        setGravity(Gravity.CENTER); // 设置居中
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutFmStatusCommonEmptyBinding.inflate(LayoutInflater.from(getContext()), this);
        setOrientation(LinearLayout.VERTICAL); // 设置垂直排列
        setGravity(Gravity.CENTER); // 设置居中
    }

    /**
     * Returns the layout itself, typed as View, for callers that want a plain view to add or swap.
     */
    public View getView() {
        return this;
    }

}
