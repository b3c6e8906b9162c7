/*
 * Holds direct references to the seven child views of the local-photo watermark layout, plus its
 * root, so callers avoid repeated lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to the parent, then hands it to bind. bind resolves each child by id in a
 * fixed order and throws on the first one it cannot find. All fields are final and set once by the
 * constructor.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;
import com.ob.timestampcamera.watermark.widget.WatermarkView;

public final class ActivityLocalPhotoWatermarkBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FMImageView startButton;

  @NonNull
  public final FMImageView sureButton;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final LinearLayout sureLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FMTextView watermarkContentEdit;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * The parameter watermarkBoardMask is stored in the field frameLayout. Arguments must come in
   * this positional order, which bind follows.
   */
  public ActivityLocalPhotoWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView startButton, @NonNull FMImageView sureButton,
      @NonNull LinearLayout startLayout, @NonNull LinearLayout sureLayout,
      @NonNull FrameLayout watermarkBoardMask, @NonNull FMTextView watermarkContentEdit,
      @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.sureButton = sureButton;
    this.startLayout = startLayout;
    this.sureLayout = sureLayout;
    this.frameLayout = watermarkBoardMask;
    this.watermarkContentEdit = watermarkContentEdit;
    this.watermarkView = watermarkView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalPhotoWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. If attachToParent is true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_local_photo_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalPhotoWatermarkBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id holding the view that was
    // not found, and all later lookups are skipped.
    missingId: {
      id = 2131231017;
      FMImageView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = 2131231013;
      FMImageView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = 2131231044;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = 2131231045;
      LinearLayout sureLayout = rootView.findViewById(id);
      if (sureLayout == null) {
        break missingId;
      }

      id = 2131231046;
      FrameLayout watermarkBoardMask = rootView.findViewById(id);
      if (watermarkBoardMask == null) {
        break missingId;
      }

      id = 2131231360;
      FMTextView watermarkContentEdit = rootView.findViewById(id);
      if (watermarkContentEdit == null) {
        break missingId;
      }

      id = 2131231410;
      WatermarkView watermarkView = rootView.findViewById(id);
      if (watermarkView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLocalPhotoWatermarkBinding((ConstraintLayout) rootView, startButton,
          sureButton, startLayout, sureLayout, watermarkBoardMask, watermarkContentEdit,
          watermarkView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
