/*
 * Binds the content-editing dialog layout: an EditText for input and four FMTextViews under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which finds the five children by
 * id in order and throws on the first one absent.
 */
package com.ob.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.baseui.widget.FMTextView;
import com.ob.timestampcamera.R;

public final class DialogSettingContentEditBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etContentInput;

  @NonNull
  public final FMTextView textView1;

  @NonNull
  public final FMTextView tvBtnRestore;

  @NonNull
  public final FMTextView textView3;

  @NonNull
  public final FMTextView textView4;

  /**
   * Parameter names differ from the fields: editText fills etContentInput and textView2 fills
   * tvBtnRestore. The rest keep their names.
   */
  public DialogSettingContentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull FMTextView textView1, @NonNull FMTextView textView2,
      @NonNull FMTextView textView3, @NonNull FMTextView textView4) {
    this.rootView = rootView;
    this.etContentInput = editText;
    this.textView1 = textView1;
    this.tvBtnRestore = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_setting_content_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingContentEditBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // A failed lookup breaks here with id set to that view's id, skipping the later lookups.
    missingId: {
      id = 2131230943;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131231367;
      FMTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131231369;
      FMTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131231371;
      FMTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // This id value is also looked up as sizeSettingText2 in the size-editing dialog binding.
      id = 2131231391;
      FMTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogSettingContentEditBinding((ConstraintLayout) rootView, editText, textView1,
          textView2, textView3, textView4);
    }
    // Turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
