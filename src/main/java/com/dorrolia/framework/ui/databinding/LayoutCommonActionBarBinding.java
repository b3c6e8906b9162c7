/*
 * Typed view holder for the common action bar layout. inflate attaches the layout to a required
 * parent. bind then searches that parent for the back button, the title and the underline, and
 * keeps the parent as rootView.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class LayoutCommonActionBarBinding {
    public final FMImageView ivBtnBack;
    public final View rootView;
    public final FMTextView tvTitle;
    public final View vUnderLine;

    public LayoutCommonActionBarBinding(View view, FMImageView fMImageView, FMTextView fMTextView, View view2) {
        this.rootView = view;
        this.ivBtnBack = fMImageView;
        this.tvTitle = fMTextView;
        this.vUnderLine = view2;
    }

    public static LayoutCommonActionBarBinding bind(View view) {
        View view2 = view;
        int i = R.id.iv_btn_back;
        FMImageView fMImageView = (FMImageView) view2.findViewById(i);
        if (fMImageView != null) {
            i = R.id.tv_title;
            FMTextView fMTextView = (FMTextView) view2.findViewById(i);
            if (fMTextView != null) {
                i = R.id.v_under_line;
                View findViewById = view2.findViewById(i);
                if (findViewById != null) {
                    return new LayoutCommonActionBarBinding(view, fMImageView, fMTextView, findViewById);
                }
            } else {
                // A missing title throws here, while a missing back button or underline reaches
                // the throw below; in every case i holds the id of the view that was not found.
                throw new NullPointerException("Missing required view with ID: " + view2.getResources().getResourceName(i));
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view2.getResources().getResourceName(i));
    }

    public static LayoutCommonActionBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent cannot be null, because the layout is attached to it and the parent itself is
        // then passed to bind as the root; a null parent fails with the message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_common_action_bar, viewGroup);
        return bind(viewGroup);
    }
}
