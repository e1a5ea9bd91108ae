/*
 * Binds the contact screen's layout to typed view references: either inflate overload builds
 * R.layout.activity_contactus and passes its root to bind, which finds one ImageView and four
 * LinearLayouts by id and stores them in final fields beside the RelativeLayout root. A layout
 * that lacks any of the five ids fails in bind with the same NullPointerException, whichever entry
 * point led there.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivityContactusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContactus;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llTel;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llWorktime;

  private ActivityContactusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContactus,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llTel, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llWorktime) {
    this.rootView = rootView;
    this.ivContactus = ivContactus;
    this.llAddress = llAddress;
    this.llTel = llTel;
    this.llWeixin = llWeixin;
    this.llWorktime = llWorktime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a non-null parent only supplies layout params.
    // Attaching is done by the addView below, which throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactusBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id still set to that view. If iv_contactus and ll_address
    // are found but ll_tel is not, id is R.id.ll_tel and that name goes into the message, so only
    // the first missing id in this order is reported.
    missingId: {
      id = R.id.iv_contactus;
      ImageView ivContactus = rootView.findViewById(id);
      if (ivContactus == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout llTel = rootView.findViewById(id);
      if (llTel == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_worktime;
      LinearLayout llWorktime = rootView.findViewById(id);
      if (llWorktime == null) {
        break missingId;
      }

      // The cast runs after all five lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view error.
      return new ActivityContactusBinding((RelativeLayout) rootView, ivContactus, llAddress, llTel,
          llWeixin, llWorktime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
