/*
 * Binds the main camera screen layout into final fields: its root plus ten child views, among them
 * a CameraX PreviewView, the flash settings layout, the bottom bar and a WatermarkView. inflate
 * creates the tree from the layout resource, optionally attaches it, and always ends in bind. bind
 * looks up every child in a fixed order. On the first id with no matching view it throws with that
 * id's resource name instead of returning a partial binding.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ob.timestampcamera.R;
import com.ob.timestampcamera.camera.widget.FlashSettingLayout;
import com.ob.timestampcamera.main.widget.MainBottomLayout;
import com.ob.timestampcamera.main.widget.TakingPhotoAnimView;
import com.ob.timestampcamera.watermark.widget.WatermarkView;

public final class ActivityMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageButton1;

  @NonNull
  public final AppCompatImageView imageButton2;

  @NonNull
  public final FlashSettingLayout flashSettingLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MainBottomLayout mainBottomLayout;

  /**
   * maskView and viewView are typed as plain View, so bind accepts a view of any class under those
   * ids.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TakingPhotoAnimView takingPhotoAnimView;

  @NonNull
  public final View viewView;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * The constructor stores its arguments without checking them. The non-null guarantee comes from
   * bind, which calls it only after every lookup has succeeded.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageButton1, @NonNull AppCompatImageView imageButton2,
      @NonNull FlashSettingLayout flashSettingLayout, @NonNull FrameLayout frameLayout,
      @NonNull MainBottomLayout mainBottomLayout, @NonNull View maskView,
      @NonNull PreviewView previewView, @NonNull TakingPhotoAnimView takingPhotoAnimView,
      @NonNull View viewView, @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.flashSettingLayout = flashSettingLayout;
    this.frameLayout = frameLayout;
    this.mainBottomLayout = mainBottomLayout;
    this.maskView = maskView;
    this.previewView = previewView;
    this.takingPhotoAnimView = takingPhotoAnimView;
    this.viewView = viewView;
    this.watermarkView = watermarkView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so attaching depends on attachToParent
    // alone while parent still supplies the layout params. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // A missing view breaks out of this labeled block with id still set to its lookup, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = 2131231011;
      AppCompatImageView imageButton1 = rootView.findViewById(id);
      if (imageButton1 == null) {
        break missingId;
      }

      id = 2131231023;
      AppCompatImageView imageButton2 = rootView.findViewById(id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = 2131231048;
      FlashSettingLayout flashSettingLayout = rootView.findViewById(id);
      if (flashSettingLayout == null) {
        break missingId;
      }

      id = 2131231054;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131231401;
      MainBottomLayout mainBottomLayout = rootView.findViewById(id);
      if (mainBottomLayout == null) {
        break missingId;
      }

      id = 2131231403;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = 2131231404;
      // findViewById is generic, so the result is cast to PreviewView at assignment; a view of
      // another class under this id throws ClassCastException.
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = 2131231407;
      TakingPhotoAnimView takingPhotoAnimView = rootView.findViewById(id);
      if (takingPhotoAnimView == null) {
        break missingId;
      }

      id = 2131231408;
      View viewView = rootView.findViewById(id);
      if (viewView == null) {
        break missingId;
      }

      // This id value is the same one that the other bindings look up for their WatermarkView.
      id = 2131231410;
      WatermarkView watermarkView = rootView.findViewById(id);
      if (watermarkView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, imageButton1, imageButton2,
          flashSettingLayout, frameLayout, mainBottomLayout, maskView, previewView,
          takingPhotoAnimView, viewView, watermarkView);
    }
    // Reached only through a break; it turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
