/*
 * Wraps R.layout.activity_historyconsume with its LinearLayout root and exposes no child views, so
 * bind has nothing to look up and only checks and casts the root.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivityHistoryconsumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityHistoryconsumeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryconsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryconsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_historyconsume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryconsumeBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException carrying the text rootView. A non-null root
    // that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHistoryconsumeBinding((LinearLayout) rootView);
  }
}
