/*
 * Wraps a single ImageView that is both the root and the bound view. bind rejects null with a
 * NullPointerException and casts the root, so a view of any other class throws ClassCastException.
 */
package com.ob.timestampcamera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class FragmentPhotoBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  public FragmentPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imageView = (ImageView) rootView;

    return new FragmentPhotoBinding((ImageView) rootView, imageView);
  }
}
