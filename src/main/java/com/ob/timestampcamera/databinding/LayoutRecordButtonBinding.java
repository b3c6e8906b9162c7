/*
 * Wraps a record button layout by finding its image view and frame layout by resource id and
 * keeping them, with the root, in final fields. bind looks the ids up in order and fails on the
 * first missing one. inflate attaches the layout to a parent and binds that parent, so rootView
 * ends up being the parent.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dorrolia.baseui.widget.FMImageView;
import com.ob.timestampcamera.R;

import java.util.Objects;

public final class LayoutRecordButtonBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView imageView;

  @NonNull
  public final FrameLayout layoutRecordButton;

  public LayoutRecordButtonBinding(@NonNull View rootView, @NonNull FMImageView imageView,
      @NonNull FrameLayout layoutRecordButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutRecordButton = layoutRecordButton;
  }

  @NonNull
  public static LayoutRecordButtonBinding bind(@NonNull View view) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.iv_video_state;
      FMImageView imageView = view.findViewById(R.id.iv_video_state);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_record_button;
      FrameLayout layoutRecordButton = view.findViewById(R.id.layout_record_button);
      if (layoutRecordButton == null) {
        break missingId;
      }

      return new LayoutRecordButtonBinding(view, imageView, layoutRecordButton);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_record_button, parent);
    return bind(parent);
  }
}
