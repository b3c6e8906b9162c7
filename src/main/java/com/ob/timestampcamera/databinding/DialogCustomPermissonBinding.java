/*
 * Binds the custom permission dialog layout: a ConstraintLayout holding fifteen child views,
 * namely three LinearLayouts, seven ImageViews and five TextViews. inflate creates the tree and
 * passes it to bind. bind searches for each child by id in declaration order and builds the
 * binding only when all fifteen are found. The first absent view stops the search and is reported
 * by resource name in a NullPointerException.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ob.timestampcamera.R;

public final class DialogCustomPermissonBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout customTitleBg;

  @NonNull
  public final LinearLayout customViewBack;

  @NonNull
  public final ImageView itAlbumIcon;

  @NonNull
  public final ImageView itArrowIcon1;

  @NonNull
  public final TextView itMsgTv1;

  @NonNull
  public final ImageView itPermissionIcon1;

  @NonNull
  public final ImageView itPermissionIcon2;

  @NonNull
  public final TextView itRatingTitleTv;

  @NonNull
  public final ImageView itStaringImg1;

  @NonNull
  public final TextView itSubStaringTv;

  @NonNull
  public final TextView itTitleTv1;

  /**
   * itTitleTv2 and itTitleTv3 are typed ImageView. The views with these ids must be an ImageView
   * or a subclass, or bind throws ClassCastException at assignment.
   */
  @NonNull
  public final ImageView itTitleTv2;

  @NonNull
  public final ImageView itTitleTv3;

  @NonNull
  public final TextView itTitleTv4;

  @NonNull
  public final LinearLayout itValBlockView;

  /**
   * Stores the sixteen arguments in the fields of the same names. bind is the only shown caller
   * and passes them only after all lookups succeed.
   */
  public DialogCustomPermissonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customTitleBg, @NonNull LinearLayout customViewBack,
      @NonNull ImageView itAlbumIcon, @NonNull ImageView itArrowIcon1, @NonNull TextView itMsgTv1,
      @NonNull ImageView itPermissionIcon1, @NonNull ImageView itPermissionIcon2,
      @NonNull TextView itRatingTitleTv, @NonNull ImageView itStaringImg1,
      @NonNull TextView itSubStaringTv, @NonNull TextView itTitleTv1,
      @NonNull ImageView itTitleTv2, @NonNull ImageView itTitleTv3, @NonNull TextView itTitleTv4,
      @NonNull LinearLayout itValBlockView) {
    this.rootView = rootView;
    this.customTitleBg = customTitleBg;
    this.customViewBack = customViewBack;
    this.itAlbumIcon = itAlbumIcon;
    this.itArrowIcon1 = itArrowIcon1;
    this.itMsgTv1 = itMsgTv1;
    this.itPermissionIcon1 = itPermissionIcon1;
    this.itPermissionIcon2 = itPermissionIcon2;
    this.itRatingTitleTv = itRatingTitleTv;
    this.itStaringImg1 = itStaringImg1;
    this.itSubStaringTv = itSubStaringTv;
    this.itTitleTv1 = itTitleTv1;
    this.itTitleTv2 = itTitleTv2;
    this.itTitleTv3 = itTitleTv3;
    this.itTitleTv4 = itTitleTv4;
    this.itValBlockView = itValBlockView;
  }

  /**
   * Returns the ConstraintLayout root that bind received, the top of the bound tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPermissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with parent for layout params but not attached. If attachToParent is
    // true, the root is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_permisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPermissonBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // Any failed lookup breaks here with id set to it, and the remaining lookups and the
    // constructor are skipped.
    missingId: {
      id = 2131230798;
      LinearLayout customTitleBg = rootView.findViewById(id);
      if (customTitleBg == null) {
        break missingId;
      }

      id = 2131230849;
      LinearLayout customViewBack = rootView.findViewById(id);
      if (customViewBack == null) {
        break missingId;
      }

      id = 2131231177;
      ImageView itAlbumIcon = rootView.findViewById(id);
      if (itAlbumIcon == null) {
        break missingId;
      }

      id = 2131231178;
      ImageView itArrowIcon1 = rootView.findViewById(id);
      if (itArrowIcon1 == null) {
        break missingId;
      }

      // itMsgTv1 is a TextView; a view of another class under this id throws ClassCastException at
      // assignment rather than the missing-view error.
      id = 2131231179;
      TextView itMsgTv1 = rootView.findViewById(id);
      if (itMsgTv1 == null) {
        break missingId;
      }

      id = 2131231180;
      ImageView itPermissionIcon1 = rootView.findViewById(id);
      if (itPermissionIcon1 == null) {
        break missingId;
      }

      id = 2131231181;
      ImageView itPermissionIcon2 = rootView.findViewById(id);
      if (itPermissionIcon2 == null) {
        break missingId;
      }

      id = 2131231182;
      TextView itRatingTitleTv = rootView.findViewById(id);
      if (itRatingTitleTv == null) {
        break missingId;
      }

      id = 2131231183;
      ImageView itStaringImg1 = rootView.findViewById(id);
      if (itStaringImg1 == null) {
        break missingId;
      }

      id = 2131231184;
      TextView itSubStaringTv = rootView.findViewById(id);
      if (itSubStaringTv == null) {
        break missingId;
      }

      id = 2131231185;
      TextView itTitleTv1 = rootView.findViewById(id);
      if (itTitleTv1 == null) {
        break missingId;
      }

      id = 2131231186;
      ImageView itTitleTv2 = rootView.findViewById(id);
      if (itTitleTv2 == null) {
        break missingId;
      }

      id = 2131231187;
      ImageView itTitleTv3 = rootView.findViewById(id);
      if (itTitleTv3 == null) {
        break missingId;
      }

      id = 2131231188;
      TextView itTitleTv4 = rootView.findViewById(id);
      if (itTitleTv4 == null) {
        break missingId;
      }

      // itValBlockView is checked last, so if it and an earlier view are both absent, only the
      // earlier one is reported.
      id = 2131231434;
      LinearLayout itValBlockView = rootView.findViewById(id);
      if (itValBlockView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new DialogCustomPermissonBinding((ConstraintLayout) rootView, customTitleBg,
          customViewBack, itAlbumIcon, itArrowIcon1, itMsgTv1, itPermissionIcon1, itPermissionIcon2,
          itRatingTitleTv, itStaringImg1, itSubStaringTv, itTitleTv1, itTitleTv2, itTitleTv3,
          itTitleTv4, itValBlockView);
    }
    // getResourceName maps the failing id to its resource name. An id unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
