/*
 * Typed view holder for the error-state layout: inflate attaches it to a required parent, and bind
 * finds the error icon, the retry text and the tips text inside that parent, which becomes
 * rootView.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class LayoutFmStatusCommonErrorBinding {
    public final FMImageView ivErrorIcon;
    public final View rootView;
    public final TextView tvBtnRetry;
    public final TextView tvErrorTips;

    public LayoutFmStatusCommonErrorBinding(View view, FMImageView fMImageView, TextView textView, TextView textView2) {
        this.rootView = view;
        this.ivErrorIcon = fMImageView;
        this.tvBtnRetry = textView;
        this.tvErrorTips = textView2;
    }

    public static LayoutFmStatusCommonErrorBinding bind(View view) {
        // The three lookups run in order, and the first one that returns null stops the chain; i
        // then holds that view's id, so a missing retry text produces a message naming
        // tv_btn_retry.
        int i = R.id.iv_error_icon;
        FMImageView fMImageView = (FMImageView) view.findViewById(i);
        if (fMImageView != null) {
            i = R.id.tv_btn_retry;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.tv_error_tips;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    return new LayoutFmStatusCommonErrorBinding(view, fMImageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    public static LayoutFmStatusCommonErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is required, because the layout is attached to it and the parent is then
        // searched by bind and kept as the root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_fm_status_common_error, viewGroup);
        return bind(viewGroup);
    }
}
