/*
 * Binds the settings screen layout, whose LinearLayout root holds a header image and text, four
 * SettingCheckItemLayout rows and four FMSettingItemView rows. inflate creates the tree and calls
 * bind. bind resolves ten children by id in a fixed order and throws on the first absent one.
 * tvBtnDev differs from the rest: the constructor looks it up itself by R.id.tvBtnDev, so bind
 * never checks it.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;
import com.ob.timestampcamera.setting.widget.SettingCheckItemLayout;

public final class ActivitySettingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FMImageView imageView;

  @NonNull
  public final SettingCheckItemLayout checkItem1;

  @NonNull
  public final SettingCheckItemLayout checkItem2;

  @NonNull
  public final SettingCheckItemLayout checkItem3;

  @NonNull
  public final SettingCheckItemLayout checkItem4;

  @NonNull
  public final FMTextView mViewHeaderText;

  @NonNull
  public final FMSettingItemView settingItem1;

  @NonNull
  public final FMSettingItemView settingItem2;

  @NonNull
  public final FMSettingItemView settingItem3;

  @NonNull
  public final FMSettingItemView settingItem4;

  @NonNull
  public final FMTextView tvBtnDev;

  /**
   * Parameter names differ from the fields: mCheckbox1 to 4 fill checkItem1 to 4, and mViewItem1
   * to 4 fill settingItem1 to 4.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FMImageView imageView,
      @NonNull SettingCheckItemLayout mCheckbox1, @NonNull SettingCheckItemLayout mCheckbox2,
      @NonNull SettingCheckItemLayout mCheckbox3, @NonNull SettingCheckItemLayout mCheckbox4,
      @NonNull FMTextView mViewHeaderText, @NonNull FMSettingItemView mViewItem1,
      @NonNull FMSettingItemView mViewItem2, @NonNull FMSettingItemView mViewItem3,
      @NonNull FMSettingItemView mViewItem4) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.checkItem1 = mCheckbox1;
    this.checkItem2 = mCheckbox2;
    this.checkItem3 = mCheckbox3;
    this.checkItem4 = mCheckbox4;
    this.mViewHeaderText = mViewHeaderText;
    this.settingItem1 = mViewItem1;
    this.settingItem2 = mViewItem2;
    this.settingItem3 = mViewItem3;
    this.settingItem4 = mViewItem4;
    // Looked up from rootView rather than passed in, so a layout without this id still binds. The
    // field then holds whatever findViewById returns, which is null when no view matches.
    this.tvBtnDev = rootView.findViewById(R.id.tvBtnDev);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws. Otherwise parent is
    // passed to inflate only for layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // Breaking out leaves id at the lookup that failed. The checks run in this order, so only the
    // first absent view is reported.
    missingId: {
      // This id value is also used for startButton in the local-photo watermark binding.
      id = 2131231017;
      FMImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131231049;
      SettingCheckItemLayout mCheckbox1 = rootView.findViewById(id);
      if (mCheckbox1 == null) {
        break missingId;
      }

      id = 2131231050;
      SettingCheckItemLayout mCheckbox2 = rootView.findViewById(id);
      if (mCheckbox2 == null) {
        break missingId;
      }

      id = 2131231051;
      SettingCheckItemLayout mCheckbox3 = rootView.findViewById(id);
      if (mCheckbox3 == null) {
        break missingId;
      }

      id = 2131231052;
      SettingCheckItemLayout mCheckbox4 = rootView.findViewById(id);
      if (mCheckbox4 == null) {
        break missingId;
      }

      id = 2131231368;
      FMTextView mViewHeaderText = rootView.findViewById(id);
      if (mViewHeaderText == null) {
        break missingId;
      }

      id = 2131231411;
      FMSettingItemView mViewItem1 = rootView.findViewById(id);
      if (mViewItem1 == null) {
        break missingId;
      }

      id = 2131231412;
      FMSettingItemView mViewItem2 = rootView.findViewById(id);
      if (mViewItem2 == null) {
        break missingId;
      }

      id = 2131231413;
      FMSettingItemView mViewItem3 = rootView.findViewById(id);
      if (mViewItem3 == null) {
        break missingId;
      }

      id = 2131231414;
      FMSettingItemView mViewItem4 = rootView.findViewById(id);
      if (mViewItem4 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, unlike the ConstraintLayout roots of the other
      // bindings.
      return new ActivitySettingBinding((LinearLayout) rootView, imageView, mCheckbox1, mCheckbox2,
          mCheckbox3, mCheckbox4, mViewHeaderText, mViewItem1, mViewItem2, mViewItem3, mViewItem4);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
