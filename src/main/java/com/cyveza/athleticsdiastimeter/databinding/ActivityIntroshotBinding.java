/*
 * Binds the shorter intro screen: inflate builds R.layout.activity_introshot, and bind resolves
 * thirteen TextViews under the ScrollView root, stopping at the first missing id and naming it in
 * a NullPointerException. Several ids, such as R.id.tv_intro_gongneng and
 * R.id.tv_intro_shiyongfangfa_detail, are the same ones ActivityIntroBinding looks up, yet each
 * binding searches only the tree it is given. Unlike that class, it holds no CheckBox or Button,
 * and it finds R.id.tv_intro_kefu_detail rather than tv_intro_kefu_detail1.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivityIntroshotBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvIntroGongneng;

  @NonNull
  public final TextView tvIntroGongnengDetail;

  @NonNull
  public final TextView tvIntroHuanjingxianzhi;

  @NonNull
  public final TextView tvIntroHuanjingxianzhiDetail1;

  @NonNull
  public final TextView tvIntroKefu;

  @NonNull
  public final TextView tvIntroKefuDetail;

  @NonNull
  public final TextView tvIntroShixinqiu;

  @NonNull
  public final TextView tvIntroShiyongbuzhou;

  @NonNull
  public final TextView tvIntroShiyongbuzhouDetail;

  @NonNull
  public final TextView tvIntroShiyongbuzhouDetail2;

  @NonNull
  public final TextView tvIntroShiyongfangfa;

  @NonNull
  public final TextView tvIntroShiyongfangfaDetail;

  /**
   * The only view from the tv_intro_zhuyishixiang group here; unlike ActivityIntroBinding, this
   * class has no field for tv_intro_zhuyishixiang itself.
   */
  @NonNull
  public final TextView tvIntroZhuyishixiangDetail1;

  /**
   * Private constructor fed by bind with the root and the thirteen TextViews in field order; it
   * stores them without further checks.
   */
  private ActivityIntroshotBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvIntroGongneng, @NonNull TextView tvIntroGongnengDetail,
      @NonNull TextView tvIntroHuanjingxianzhi, @NonNull TextView tvIntroHuanjingxianzhiDetail1,
      @NonNull TextView tvIntroKefu, @NonNull TextView tvIntroKefuDetail,
      @NonNull TextView tvIntroShixinqiu, @NonNull TextView tvIntroShiyongbuzhou,
      @NonNull TextView tvIntroShiyongbuzhouDetail,
      @NonNull TextView tvIntroShiyongbuzhouDetail2, @NonNull TextView tvIntroShiyongfangfa,
      @NonNull TextView tvIntroShiyongfangfaDetail,
      @NonNull TextView tvIntroZhuyishixiangDetail1) {
    this.rootView = rootView;
    this.tvIntroGongneng = tvIntroGongneng;
    this.tvIntroGongnengDetail = tvIntroGongnengDetail;
    this.tvIntroHuanjingxianzhi = tvIntroHuanjingxianzhi;
    this.tvIntroHuanjingxianzhiDetail1 = tvIntroHuanjingxianzhiDetail1;
    this.tvIntroKefu = tvIntroKefu;
    this.tvIntroKefuDetail = tvIntroKefuDetail;
    this.tvIntroShixinqiu = tvIntroShixinqiu;
    this.tvIntroShiyongbuzhou = tvIntroShiyongbuzhou;
    this.tvIntroShiyongbuzhouDetail = tvIntroShiyongbuzhouDetail;
    this.tvIntroShiyongbuzhouDetail2 = tvIntroShiyongbuzhouDetail2;
    this.tvIntroShiyongfangfa = tvIntroShiyongfangfa;
    this.tvIntroShiyongfangfaDetail = tvIntroShiyongfangfaDetail;
    this.tvIntroZhuyishixiangDetail1 = tvIntroZhuyishixiangDetail1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_introshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroshotBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id names the view
    // that was not found. For example, with tv_intro_gongneng and tv_intro_gongneng_detail present
    // but tv_intro_huanjingxianzhi absent, the third lookup breaks and the message names
    // R.id.tv_intro_huanjingxianzhi.
    missingId: {
      id = R.id.tv_intro_gongneng;
      // The generic findViewById casts at this assignment, so a non-TextView holding this id
      // throws ClassCastException rather than being reported as missing.
      TextView tvIntroGongneng = rootView.findViewById(id);
      if (tvIntroGongneng == null) {
        break missingId;
      }

      id = R.id.tv_intro_gongneng_detail;
      TextView tvIntroGongnengDetail = rootView.findViewById(id);
      if (tvIntroGongnengDetail == null) {
        break missingId;
      }

      id = R.id.tv_intro_huanjingxianzhi;
      TextView tvIntroHuanjingxianzhi = rootView.findViewById(id);
      if (tvIntroHuanjingxianzhi == null) {
        break missingId;
      }

      id = R.id.tv_intro_huanjingxianzhi_detail1;
      TextView tvIntroHuanjingxianzhiDetail1 = rootView.findViewById(id);
      if (tvIntroHuanjingxianzhiDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_intro_kefu;
      TextView tvIntroKefu = rootView.findViewById(id);
      if (tvIntroKefu == null) {
        break missingId;
      }

      id = R.id.tv_intro_kefu_detail;
      TextView tvIntroKefuDetail = rootView.findViewById(id);
      if (tvIntroKefuDetail == null) {
        break missingId;
      }

      id = R.id.tv_intro_shixinqiu;
      TextView tvIntroShixinqiu = rootView.findViewById(id);
      if (tvIntroShixinqiu == null) {
        break missingId;
      }

      // The tv_intro_shiyongbuzhou group, three lookups in all, is looked up only in this binding,
      // not in ActivityIntroBinding.
      id = R.id.tv_intro_shiyongbuzhou;
      TextView tvIntroShiyongbuzhou = rootView.findViewById(id);
      if (tvIntroShiyongbuzhou == null) {
        break missingId;
      }

      id = R.id.tv_intro_shiyongbuzhou_detail;
      TextView tvIntroShiyongbuzhouDetail = rootView.findViewById(id);
      if (tvIntroShiyongbuzhouDetail == null) {
        break missingId;
      }

      id = R.id.tv_intro_shiyongbuzhou_detail2;
      TextView tvIntroShiyongbuzhouDetail2 = rootView.findViewById(id);
      if (tvIntroShiyongbuzhouDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_intro_shiyongfangfa;
      TextView tvIntroShiyongfangfa = rootView.findViewById(id);
      if (tvIntroShiyongfangfa == null) {
        break missingId;
      }

      id = R.id.tv_intro_shiyongfangfa_detail;
      TextView tvIntroShiyongfangfaDetail = rootView.findViewById(id);
      if (tvIntroShiyongfangfaDetail == null) {
        break missingId;
      }

      id = R.id.tv_intro_zhuyishixiang_detail1;
      TextView tvIntroZhuyishixiangDetail1 = rootView.findViewById(id);
      if (tvIntroZhuyishixiangDetail1 == null) {
        break missingId;
      }

      // Reached after all thirteen lookups. The root is cast last, so a root that is not a
      // ScrollView fails here even when every child exists.
      return new ActivityIntroshotBinding((ScrollView) rootView, tvIntroGongneng,
          tvIntroGongnengDetail, tvIntroHuanjingxianzhi, tvIntroHuanjingxianzhiDetail1,
          tvIntroKefu, tvIntroKefuDetail, tvIntroShixinqiu, tvIntroShiyongbuzhou,
          tvIntroShiyongbuzhouDetail, tvIntroShiyongbuzhouDetail2, tvIntroShiyongfangfa,
          tvIntroShiyongfangfaDetail, tvIntroZhuyishixiangDetail1);
    }
    // getResources resolves the stored id to its full resource name. This line runs only after a
    // break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
