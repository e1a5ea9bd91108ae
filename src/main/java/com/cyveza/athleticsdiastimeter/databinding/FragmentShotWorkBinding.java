/*
 * Turns the fragment_shot_work layout into a holder of twenty-nine typed child views plus its
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind looks
 * the ids up one by one in field order, stops at the first absent one and throws
 * NullPointerException naming it. Otherwise it passes every reference, in that same order, to the
 * private constructor. The holder's fields are final and public, so callers read the views
 * directly and cannot rebind them. The only state is the set of references captured at bind time.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;
import com.cyveza.common.DrawRefLinesView;

public final class FragmentShotWorkBinding implements ViewBinding {
  /**
   * The root handed out by getRoot. bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout controlPrepare;

  @NonNull
  public final LinearLayout controlWork;

  @NonNull
  public final LinearLayout dataArea;

  /**
   * This is the field of type DrawRefLinesView. drawRefLinesView below is a plain LinearLayout
   * with its own id, and the two are looked up separately.
   */
  @NonNull
  public final DrawRefLinesView drawIV;

  /**
   * Typed as LinearLayout despite its name. Code that needs DrawRefLinesView behaviour must use
   * drawIV.
   */
  @NonNull
  public final LinearLayout drawRefLinesView;

  /**
   * etDistance and etDistanceeeee map to two distinct ids, et_distance and et_distanceeeee, so
   * both must exist in the layout.
   */
  @NonNull
  public final EditText etDistance;

  @NonNull
  public final EditText etDistanceeeee;

  /**
   * etX, etY and etZ are three separate EditText lookups. Each is required on its own, and a
   * missing one aborts bind.
   */
  @NonNull
  public final EditText etX;

  @NonNull
  public final EditText etY;

  @NonNull
  public final EditText etZ;

  /**
   * hint and hintText are two separate TextViews with ids hint and hint_text. hintTextArea is a
   * LinearLayout found by a third id.
   */
  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout hintTextArea;

  @NonNull
  public final LinearLayout llTitlearea;

  /**
   * In this layout preview is a RelativeLayout, while the shot-try and solidball holders type
   * their preview as LinearLayout. Code shared across those screens cannot treat the field as one
   * type.
   */
  @NonNull
  public final RelativeLayout preview;

  /**
   * The two radio buttons and radiogroup1 are found independently from the root. bind does not
   * check that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioGroup radiogroup1;

  @NonNull
  public final TextView result;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final LinearLayout tryEtGroup;

  /**
   * Three TextViews with ids tv_distance1 to tv_distance3. Each is required, and they are checked
   * in numeric order.
   */
  @NonNull
  public final TextView tvDistance1;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvDistance3;

  /**
   * tvModify and tvStartexit are TextViews, not Buttons. Only the TextView type is guaranteed to
   * callers.
   */
  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvStartexit;

  @NonNull
  public final TextView tvTitleText1;

  @NonNull
  public final TextView tvTitleText1Right;

  @NonNull
  public final TextView tvTitleXuhao;

  /**
   * The constructor takes thirty positional arguments, many sharing a type (five EditTexts, twelve
   * TextViews, seven LinearLayouts). Swapping two of the same type in bind's call would compile
   * and silently wire the wrong views, so the order must match the field list.
   */
  private FragmentShotWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout controlPrepare, @NonNull LinearLayout controlWork,
      @NonNull LinearLayout dataArea, @NonNull DrawRefLinesView drawIV,
      @NonNull LinearLayout drawRefLinesView, @NonNull EditText etDistance,
      @NonNull EditText etDistanceeeee, @NonNull EditText etX, @NonNull EditText etY,
      @NonNull EditText etZ, @NonNull TextView hint, @NonNull TextView hintText,
      @NonNull LinearLayout hintTextArea, @NonNull LinearLayout llTitlearea,
      @NonNull RelativeLayout preview, @NonNull RadioButton radiobutton1,
      @NonNull RadioButton radiobutton2, @NonNull RadioGroup radiogroup1, @NonNull TextView result,
      @NonNull SurfaceView surfaceview, @NonNull LinearLayout tryEtGroup, @NonNull TextView tvDistance1,
      @NonNull TextView tvDistance2, @NonNull TextView tvDistance3, @NonNull TextView tvModify,
      @NonNull TextView tvStartexit, @NonNull TextView tvTitleText1,
      @NonNull TextView tvTitleText1Right, @NonNull TextView tvTitleXuhao) {
    this.rootView = rootView;
    this.controlPrepare = controlPrepare;
    this.controlWork = controlWork;
    this.dataArea = dataArea;
    this.drawIV = drawIV;
    this.drawRefLinesView = drawRefLinesView;
    this.etDistance = etDistance;
    this.etDistanceeeee = etDistanceeeee;
    this.etX = etX;
    this.etY = etY;
    this.etZ = etZ;
    this.hint = hint;
    this.hintText = hintText;
    this.hintTextArea = hintTextArea;
    this.llTitlearea = llTitlearea;
    this.preview = preview;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiogroup1 = radiogroup1;
    this.result = result;
    this.surfaceview = surfaceview;
    this.tryEtGroup = tryEtGroup;
    this.tvDistance1 = tvDistance1;
    this.tvDistance2 = tvDistance2;
    this.tvDistance3 = tvDistance3;
    this.tvModify = tvModify;
    this.tvStartexit = tvStartexit;
    this.tvTitleText1 = tvTitleText1;
    this.tvTitleText1Right = tvTitleText1Right;
    this.tvTitleXuhao = tvTitleXuhao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root gets no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShotWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because the attach flag here is false.
    // Attaching is done below so that the inflater always returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_shot_work, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id names the first absent view in field
    // order. For example, with et_x and et_z both missing, the message names et_x, and et_z goes
    // unreported until et_x is present.
    missingId: {
      id = R.id.control_prepare;
      LinearLayout controlPrepare = rootView.findViewById(id);
      if (controlPrepare == null) {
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

      // findViewById's result is cast to the declared type at this assignment, so a drawIV that is
      // not a DrawRefLinesView throws ClassCastException here rather than reporting a missing
      // view.
      id = R.id.drawIV;
      DrawRefLinesView drawIV = rootView.findViewById(id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.drawRefLinesView;
      LinearLayout drawRefLinesView = rootView.findViewById(id);
      if (drawRefLinesView == null) {
        break missingId;
      }

      id = R.id.et_distance;
      EditText etDistance = rootView.findViewById(id);
      if (etDistance == null) {
        break missingId;
      }

      id = R.id.et_distanceeeee;
      EditText etDistanceeeee = rootView.findViewById(id);
      if (etDistanceeeee == null) {
        break missingId;
      }

      id = R.id.et_x;
      EditText etX = rootView.findViewById(id);
      if (etX == null) {
        break missingId;
      }

      id = R.id.et_y;
      EditText etY = rootView.findViewById(id);
      if (etY == null) {
        break missingId;
      }

      id = R.id.et_z;
      EditText etZ = rootView.findViewById(id);
      if (etZ == null) {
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
      RelativeLayout preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // radiobutton1 and radiobutton2 are checked before radiogroup1, so a layout missing both a
      // button and the group reports the button.
      id = R.id.radiobutton1;
      RadioButton radiobutton1 = rootView.findViewById(id);
      if (radiobutton1 == null) {
        break missingId;
      }

      id = R.id.radiobutton2;
      RadioButton radiobutton2 = rootView.findViewById(id);
      if (radiobutton2 == null) {
        break missingId;
      }

      id = R.id.radiogroup1;
      RadioGroup radiogroup1 = rootView.findViewById(id);
      if (radiogroup1 == null) {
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

      id = R.id.try_et_group;
      LinearLayout tryEtGroup = rootView.findViewById(id);
      if (tryEtGroup == null) {
        break missingId;
      }

      id = R.id.tv_distance1;
      TextView tvDistance1 = rootView.findViewById(id);
      if (tvDistance1 == null) {
        break missingId;
      }

      id = R.id.tv_distance2;
      TextView tvDistance2 = rootView.findViewById(id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_distance3;
      TextView tvDistance3 = rootView.findViewById(id);
      if (tvDistance3 == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_startexit;
      TextView tvStartexit = rootView.findViewById(id);
      if (tvStartexit == null) {
        break missingId;
      }

      id = R.id.tv_title_text1;
      TextView tvTitleText1 = rootView.findViewById(id);
      if (tvTitleText1 == null) {
        break missingId;
      }

      id = R.id.tv_title_text1_right;
      TextView tvTitleText1Right = rootView.findViewById(id);
      if (tvTitleText1Right == null) {
        break missingId;
      }

      id = R.id.tv_title_xuhao;
      TextView tvTitleXuhao = rootView.findViewById(id);
      if (tvTitleXuhao == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups return non-null. The cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentShotWorkBinding((RelativeLayout) rootView, controlPrepare, controlWork,
          dataArea, drawIV, drawRefLinesView, etDistance, etDistanceeeee, etX, etY, etZ, hint,
          hintText, hintTextArea, llTitlearea, preview, radiobutton1, radiobutton2, radiogroup1,
          result, surfaceview, tryEtGroup, tvDistance1, tvDistance2, tvDistance3, tvModify,
          tvStartexit, tvTitleText1, tvTitleText1Right, tvTitleXuhao);
    }
    // getResourceName yields the package:type/entry form of the id for the message. It throws
    // Resources.NotFoundException instead if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
