/*
 * Turns the fragment_solidball layout into a holder of fifteen typed child views plus its
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind checks
 * each id in field order, throws NullPointerException with the first absent id's resource name,
 * and otherwise fills the private constructor. The public final fields give callers direct access
 * to views that cannot be swapped once bound.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;
import com.cyveza.common.DrawResultView;

public final class FragmentSolidballBinding implements ViewBinding {
  /**
   * The root handed out by getRoot. bind fills it by casting the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the shot-work holder, where the start/exit control is a TextView, here it is a Button.
   */
  @NonNull
  public final Button btnStartexit;

  @NonNull
  public final LinearLayout controlWork;

  @NonNull
  public final LinearLayout dataArea;

  /**
   * drawIV is the DrawResultView, while drawResultView below is a plain LinearLayout with its own
   * id. The two names are easy to confuse.
   */
  @NonNull
  public final DrawResultView drawIV;

  @NonNull
  public final LinearLayout drawResultView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout hintTextArea;

  @NonNull
  public final LinearLayout llTitlearea;

  /**
   * Here preview is a LinearLayout, while the shot-work holder types its preview as
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final TextView result;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final TextView tvTitleGp;

  @NonNull
  public final TextView tvTitleGpRight;

  @NonNull
  public final TextView tvTitleXuhao;

  /**
   * Private, so instances come only from bind. Arguments are positional, and eight of them are
   * TextViews or LinearLayouts of the same kind, so their order must match bind's call exactly.
   */
  private FragmentSolidballBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartexit,
      @NonNull LinearLayout controlWork, @NonNull LinearLayout dataArea,
      @NonNull DrawResultView drawIV, @NonNull LinearLayout drawResultView,
      @NonNull TextView hint, @NonNull TextView hintText, @NonNull LinearLayout hintTextArea,
      @NonNull LinearLayout llTitlearea, @NonNull LinearLayout preview, @NonNull TextView result,
      @NonNull SurfaceView surfaceview, @NonNull TextView tvTitleGp,
      @NonNull TextView tvTitleGpRight, @NonNull TextView tvTitleXuhao) {
    this.rootView = rootView;
    this.btnStartexit = btnStartexit;
    this.controlWork = controlWork;
    this.dataArea = dataArea;
    this.drawIV = drawIV;
    this.drawResultView = drawResultView;
    this.hint = hint;
    this.hintText = hintText;
    this.hintTextArea = hintTextArea;
    this.llTitlearea = llTitlearea;
    this.preview = preview;
    this.result = result;
    this.surfaceview = surfaceview;
    this.tvTitleGp = tvTitleGp;
    this.tvTitleGpRight = tvTitleGpRight;
    this.tvTitleXuhao = tvTitleXuhao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolidballBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not fitted to any container. The caller adds
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolidballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_solidball, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolidballBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before looking it up, so a break leaves id naming the first absent view.
    // With both hint and result missing, for example, only hint is reported.
    missingId: {
      id = R.id.btn_startexit;
      Button btnStartexit = rootView.findViewById(id);
      if (btnStartexit == null) {
        break missingId;
      }

      id = R.id.control_work;
      LinearLayout controlWork = rootView.findViewById(id);
      if (controlWork == null) {
        break missingId;
      }

      id = R.id.data_area;
      LinearLayout dataArea = rootView.findViewById(id);
      if (dataArea == null) {
        break missingId;
      }

      // The assignment casts the found view to DrawResultView, so a view of another class at
      // drawIV throws ClassCastException here.
      id = R.id.drawIV;
      DrawResultView drawIV = rootView.findViewById(id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.drawResultView;
      LinearLayout drawResultView = rootView.findViewById(id);
      if (drawResultView == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hint_text_area;
      LinearLayout hintTextArea = rootView.findViewById(id);
      if (hintTextArea == null) {
        break missingId;
      }

      id = R.id.ll_titlearea;
      LinearLayout llTitlearea = rootView.findViewById(id);
      if (llTitlearea == null) {
        break missingId;
      }

      id = R.id.preview;
      LinearLayout preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = rootView.findViewById(id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.tv_title_gp;
      TextView tvTitleGp = rootView.findViewById(id);
      if (tvTitleGp == null) {
        break missingId;
      }

      id = R.id.tv_title_gp_right;
      TextView tvTitleGpRight = rootView.findViewById(id);
      if (tvTitleGpRight == null) {
        break missingId;
      }

      id = R.id.tv_title_xuhao;
      TextView tvTitleXuhao = rootView.findViewById(id);
      if (tvTitleXuhao == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast still fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentSolidballBinding((RelativeLayout) rootView, btnStartexit, controlWork,
          dataArea, drawIV, drawResultView, hint, hintText, hintTextArea, llTitlearea, preview,
          result, surfaceview, tvTitleGp, tvTitleGpRight, tvTitleXuhao);
    }
    // The numeric id becomes package:type/entry text for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
