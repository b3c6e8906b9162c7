/*
 * Binds the photo preview screen layout: an ImageView, a header, a ViewPager and several
 * LinearLayout sections under a ConstraintLayout root. inflate produces the view tree and passes
 * it to bind. bind finds the six children by id in order and throws a NullPointerException naming
 * the first one absent; otherwise it wraps them in a new instance.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ob.timestampcamera.R;

public final class ActivityPreviewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final LinearLayout screenshotLayout;

  /**
   * The parameter mViewPager becomes the field viewPager; every other parameter maps to the field
   * of the same name.
   */
  public ActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout headerLayout, @NonNull ViewPager mViewPager,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout positionLayout,
      @NonNull LinearLayout screenshotLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.viewPager = mViewPager;
    this.mainLayout = mainLayout;
    this.positionLayout = positionLayout;
    this.screenshotLayout = screenshotLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflation only when attachToParent is true, which needs a
    // non-null parent. The returned binding is the same either way.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // The first failed lookup breaks out with id naming that view, so later views are not
    // searched.
    missingId: {
      id = 2131230819;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131230906;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131231190;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = 2131231204;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = 2131231207;
      LinearLayout positionLayout = rootView.findViewById(id);
      if (positionLayout == null) {
        break missingId;
      }

      id = 2131231254;
      LinearLayout screenshotLayout = rootView.findViewById(id);
      if (screenshotLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, imageView, headerLayout,
          mViewPager, mainLayout, positionLayout, screenshotLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
