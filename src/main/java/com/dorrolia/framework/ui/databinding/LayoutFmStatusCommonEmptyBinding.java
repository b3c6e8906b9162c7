/*
 * Typed view holder for the empty-state layout: inflate attaches it to a required parent, and bind
 * finds the icon and the tips text inside that parent, which becomes rootView.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class LayoutFmStatusCommonEmptyBinding {
    public final FMImageView ivEmptyIcon;
    public final View rootView;
    public final FMTextView tvEmptyTips;

    public LayoutFmStatusCommonEmptyBinding(View view, FMImageView fMImageView, FMTextView fMTextView) {
        this.rootView = view;
        this.ivEmptyIcon = fMImageView;
        this.tvEmptyTips = fMTextView;
    }

    public static LayoutFmStatusCommonEmptyBinding bind(View view) {
        // The lookups stop at the first missing view, with i holding that view's id; for example,
        // a missing tips text produces a message naming the tv_empty_tips resource.
        int i = R.id.iv_empty_icon;
        FMImageView fMImageView = (FMImageView) view.findViewById(i);
        if (fMImageView != null) {
            i = R.id.tv_empty_tips;
            FMTextView fMTextView = (FMTextView) view.findViewById(i);
            if (fMTextView != null) {
                return new LayoutFmStatusCommonEmptyBinding(view, fMImageView, fMTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    public static LayoutFmStatusCommonEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent is required, because after inflation the parent itself, not the inflated
        // child, is what bind searches and stores as the root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_fm_status_common_empty, viewGroup);
        return bind(viewGroup);
    }
}
