/*
 * Binds the size-editing dialog layout: a nested ConstraintLayout, two FMImageView buttons, a
 * SeekBar, two FMTextViews and a WatermarkView. Unlike the other bindings here, it adds a
 * one-argument inflate that supplies no parent and never attaches. Both inflate paths end in bind.
 * bind resolves the seven children by id in order and throws on the first one absent.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;
import com.ob.timestampcamera.watermark.widget.WatermarkView;

public final class DialogSettingSizeEditBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * sizeLayout is a ConstraintLayout separate from rootView, found by its own id inside the tree.
   */
  @NonNull
  public final ConstraintLayout sizeLayout;

  @NonNull
  public final FMImageView sizeSettingButton1;

  @NonNull
  public final FMImageView sizeSettingButton2;

  @NonNull
  public final SeekBar sizeSettingSeekbar;

  @NonNull
  public final FMTextView sizeSettingText1;

  @NonNull
  public final FMTextView sizeSettingText2;

  @NonNull
  public final WatermarkView watermarkView;

  public DialogSettingSizeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sizeLayout, @NonNull FMImageView sizeSettingButton1,
      @NonNull FMImageView sizeSettingButton2, @NonNull SeekBar sizeSettingSeekbar,
      @NonNull FMTextView sizeSettingText1, @NonNull FMTextView sizeSettingText2,
      @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.sizeLayout = sizeLayout;
    this.sizeSettingButton1 = sizeSettingButton1;
    this.sizeSettingButton2 = sizeSettingButton2;
    this.sizeSettingSeekbar = sizeSettingSeekbar;
    this.sizeSettingText1 = sizeSettingText1;
    this.sizeSettingText2 = sizeSettingText2;
    this.watermarkView = watermarkView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingSizeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingSizeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, layout params come from it. attachToParent true adds the root
    // afterwards and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_setting_size_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingSizeEditBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // Each failed lookup leaves id on the missing view and jumps past the constructor to the
    // throw.
    missingId: {
      id = 2131230890;
      ConstraintLayout sizeLayout = rootView.findViewById(id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = 2131231019;
      FMImageView sizeSettingButton1 = rootView.findViewById(id);
      if (sizeSettingButton1 == null) {
        break missingId;
      }

      id = 2131231020;
      FMImageView sizeSettingButton2 = rootView.findViewById(id);
      if (sizeSettingButton2 == null) {
        break missingId;
      }

      id = 2131231231;
      // The SeekBar is typed exactly, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      SeekBar sizeSettingSeekbar = rootView.findViewById(id);
      if (sizeSettingSeekbar == null) {
        break missingId;
      }

      id = 2131231374;
      FMTextView sizeSettingText1 = rootView.findViewById(id);
      if (sizeSettingText1 == null) {
        break missingId;
      }

      id = 2131231391;
      FMTextView sizeSettingText2 = rootView.findViewById(id);
      if (sizeSettingText2 == null) {
        break missingId;
      }

      id = 2131231410;
      WatermarkView watermarkView = rootView.findViewById(id);
      if (watermarkView == null) {
        break missingId;
      }

      // The cast of the root needs a ConstraintLayout; sizeLayout is a different object found
      // inside it.
      return new DialogSettingSizeEditBinding((ConstraintLayout) rootView, sizeLayout,
          sizeSettingButton1, sizeSettingButton2, sizeSettingSeekbar, sizeSettingText1,
          sizeSettingText2, watermarkView);
    }
    // Resolves the failing id to a resource name; this line is reached only through a break from
    // the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
