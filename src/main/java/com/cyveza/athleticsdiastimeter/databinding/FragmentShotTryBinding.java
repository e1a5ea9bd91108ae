/*
 * Turns the fragment_shot_try layout into a holder of thirteen typed child-view references plus
 * its RelativeLayout root. The inflate overloads build the tree and pass the root to bind. bind
 * looks up each id in turn, and on the first one missing it throws with that id's resource name.
 * Only when every lookup succeeds does it call the private constructor, so a caller either gets a
 * fully filled holder or an exception, never a partial one.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;
import com.cyveza.common.DrawRefLinesView;

public final class FragmentShotTryBinding implements ViewBinding {
  /**
   * The root of the inflated tree, handed out by getRoot. bind accepts only a RelativeLayout here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout control;

  /**
   * Declared as DrawRefLinesView, so the view with id drawIV must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final DrawRefLinesView drawIV;

  @NonNull
  public final EditText etDistance;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final LinearLayout tryEtGroup;

  @NonNull
  public final Button tryFinish;

  @NonNull
  public final LinearLayout tryFinishGroup;

  @NonNull
  public final Button tryStart;

  @NonNull
  public final Button trySubmit;

  @NonNull
  public final TextView tvTryTimes;

  /**
   * The constructor is private, so the only way to get an instance is through bind after all
   * lookups pass. Arguments are positional, and several share a type (three Buttons, four
   * LinearLayouts), so a swapped argument would still compile.
   */
  private FragmentShotTryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout control,
      @NonNull DrawRefLinesView drawIV, @NonNull EditText etDistance, @NonNull EditText etHeight,
      @NonNull TextView hintText, @NonNull LinearLayout preview, @NonNull SurfaceView surfaceview,
      @NonNull LinearLayout tryEtGroup, @NonNull Button tryFinish,
      @NonNull LinearLayout tryFinishGroup, @NonNull Button tryStart, @NonNull Button trySubmit,
      @NonNull TextView tvTryTimes) {
    this.rootView = rootView;
    this.control = control;
    this.drawIV = drawIV;
    this.etDistance = etDistance;
    this.etHeight = etHeight;
    this.hintText = hintText;
    this.preview = preview;
    this.surfaceview = surfaceview;
    this.tryEtGroup = tryEtGroup;
    this.tryFinish = tryFinish;
    this.tryFinishGroup = tryFinishGroup;
    this.tryStart = tryStart;
    this.trySubmit = trySubmit;
    this.tvTryTimes = tvTryTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotTryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not matched to any container, and the caller
    // must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below so that
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_shot_try, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotTryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, and findViewById searches the root and its descendants. The
    // first null exits the block with id still set to that view's id. If et_distance and et_height
    // are both absent, only et_distance is reported.
    missingId: {
      id = R.id.control;
      LinearLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      id = R.id.drawIV;
      DrawRefLinesView drawIV = rootView.findViewById(id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.et_distance;
      EditText etDistance = rootView.findViewById(id);
      if (etDistance == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.preview;
      LinearLayout preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = rootView.findViewById(id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.try_et_group;
      LinearLayout tryEtGroup = rootView.findViewById(id);
      if (tryEtGroup == null) {
        break missingId;
      }

      id = R.id.try_finish;
      Button tryFinish = rootView.findViewById(id);
      if (tryFinish == null) {
        break missingId;
      }

      id = R.id.try_finish_group;
      LinearLayout tryFinishGroup = rootView.findViewById(id);
      if (tryFinishGroup == null) {
        break missingId;
      }

      id = R.id.try_start;
      Button tryStart = rootView.findViewById(id);
      if (tryStart == null) {
        break missingId;
      }

      id = R.id.try_submit;
      Button trySubmit = rootView.findViewById(id);
      if (trySubmit == null) {
        break missingId;
      }

      id = R.id.tv_try_times;
      TextView tvTryTimes = rootView.findViewById(id);
      if (tvTryTimes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when every child was found.
      return new FragmentShotTryBinding((RelativeLayout) rootView, control, drawIV, etDistance,
          etHeight, hintText, preview, surfaceview, tryEtGroup, tryFinish, tryFinishGroup, tryStart,
          trySubmit, tvTryTimes);
    }
    // getResourceName gives the id as package:type/entry text. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
