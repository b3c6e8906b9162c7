/*
 * Binds a settings row with a check image, an icon, a label and a value text, holding each found
 * view plus the root in final fields. bind searches the four ids in a fixed order and throws a
 * NullPointerException naming the first one absent. inflate adds the layout under the given parent
 * and then binds the parent, which is how SettingCheckItemLayout binds itself.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;

import java.util.Objects;

public final class LayoutSettingCheckItemBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FMImageView ivCheck;

  @NonNull
  public final FMImageView ivIcon;

  @NonNull
  public final FMTextView tvLabel;

  @NonNull
  public final FMTextView tvValue;

  public LayoutSettingCheckItemBinding(@NonNull View rootView, @NonNull FMImageView ivCheck,
      @NonNull FMImageView ivIcon, @NonNull FMTextView tvLabel, @NonNull FMTextView tvValue) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @NonNull
  public static LayoutSettingCheckItemBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The order of these checks decides which name the error reports when several views are
      // absent: a row missing both iv_check and tv_value reports iv_check.
      id = R.id.iv_check;
      FMImageView ivCheck = view.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      FMImageView ivIcon = view.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      FMTextView tvLabel = view.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FMTextView tvValue = view.findViewById(R.id.tv_value);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutSettingCheckItemBinding(view, ivCheck, ivIcon, tvLabel, tvValue);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSettingCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_setting_check_item, parent);
    return bind(parent);
  }
}
