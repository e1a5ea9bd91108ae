/*
 * Binds the feedback screen: inflate builds R.layout.activity_feedback, and bind pulls two
 * EditTexts and one TextView out of it by id before wrapping them with the ScrollView root. Text
 * typed into etDesc and etMobile is not read here; callers reach the views through the public
 * fields.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView tvDesc;

  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull EditText etDesc,
      @NonNull EditText etMobile, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etMobile = etMobile;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent's layout params apply without attaching; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, et_desc first. If et_desc and et_mobile exist but tv_desc does
    // not, id holds R.id.tv_desc when the break is taken, and that name is what the exception
    // reports.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      // R.id.tv_desc is also the id ActivityContractBinding looks up; each bind searches only
      // within the view tree it is given.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ScrollView) rootView, etDesc, etMobile, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
