/*
 * Binds the main screen's bottom bar: an album image, the latest-picture thumbnail, a tip text and
 * the record button. bind finds each by id in turn and returns the binding only when all four
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first absent
 * id. inflate places the layout under a parent and binds the parent, so rootView is that parent
 * and the child views are reached through it.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;
import com.ob.timestampcamera.camera.widget.RecordButton;
import com.ob.timestampcamera.main.widget.MainLatestPictureLayout;

import java.util.Objects;

public final class MainLayoutBottomBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView ivAlbum;

  @NonNull
  public final MainLatestPictureLayout latestPicture;

  @NonNull
  public final FMTextView tvBottomTip;

  @NonNull
  public final RecordButton videoCapture;

  public MainLayoutBottomBinding(@NonNull View rootView, @NonNull FMImageView ivAlbum,
      @NonNull MainLatestPictureLayout latestPicture, @NonNull FMTextView tvBottomTip,
      @NonNull RecordButton videoCapture) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.latestPicture = latestPicture;
    this.tvBottomTip = tvBottomTip;
    this.videoCapture = videoCapture;
  }

  @NonNull
  public static MainLayoutBottomBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_album;
      FMImageView ivAlbum = view.findViewById(R.id.iv_album);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.latest_picture;
      // This lookup yields the custom MainLatestPictureLayout, whose constructors have already
      // inflated its own thumbnail image view by the time bind runs.
      MainLatestPictureLayout latestPicture = view.findViewById(R.id.latest_picture);
      if (latestPicture == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      FMTextView tvBottomTip = view.findViewById(R.id.tv_bottom_tip);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.video_capture;
      RecordButton videoCapture = view.findViewById(R.id.video_capture);
      if (videoCapture == null) {
        break missingId;
      }

      return new MainLayoutBottomBinding(view, ivAlbum, latestPicture, tvBottomTip,
          videoCapture);
    }
    // Reached only through a break, so id here is the last one assigned before the failed lookup.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.main_layout_bottom, parent);
    return bind(parent);
  }
}
