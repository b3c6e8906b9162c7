/*
 * Typed view holder for the base_viewpager_activity layout. inflate builds the layout unattached
 * and adds it to the parent only when asked. bind then finds the tab strip, the divider and the
 * ViewPager2 by id and wraps them together with the root view.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrolia.framework.ui.R;

public final class BaseViewpagerActivityBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout tabLayout;
    public final View vDivider;
    public final ViewPager2 viewPager;

    public BaseViewpagerActivityBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, View view, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.tabLayout = linearLayout;
        this.vDivider = view;
        this.viewPager = viewPager2;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static BaseViewpagerActivityBinding bind(View view) {
        View view2 = view;
        // Each lookup first puts the id it is about to fetch into i, and the lookups stop at the
        // first miss, so the exception names exactly the missing view's resource.
        int i = R.id.tab_layout;
        LinearLayout linearLayout = (LinearLayout) view2.findViewById(i);
        if (linearLayout != null) {
            i = R.id.v_divider;
            View findViewById = view2.findViewById(i);
            if (findViewById != null) {
                i = R.id.view_pager;
                ViewPager2 viewPager2 = (ViewPager2) view2.findViewById(i);
                if (viewPager2 != null) {
                    // The root is cast to ConstraintLayout, so bind must be given the layout's own
                    // root view, not a parent that contains it.
                    return new BaseViewpagerActivityBinding((ConstraintLayout) view, linearLayout, findViewById, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view2.getResources().getResourceName(i));
    }

    public static BaseViewpagerActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the layout root itself,
        // which bind casts; when attachment is requested, that root is added to the parent
        // afterwards.
        View inflate = layoutInflater.inflate(R.layout.base_viewpager_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
