/*
 * Binds the intro screen: inflate builds R.layout.activity_intro, and bind resolves eighteen child
 * views under the ScrollView root before the private constructor stores them in public final
 * fields. The children are a CheckBox, a Button and sixteen TextViews. Lookups run in a fixed
 * order and stop at the first missing id, which is named in a NullPointerException, so a returned
 * binding has every field non-null. Nothing here sets text, listeners or checkbox state; callers
 * do that through the fields.
 */
package com.cyveza.athleticsdiastimeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyveza.athleticsdiastimeter.R;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under R.id.cbIsShowTips; its checked state is neither read nor set by this class.
   */
  @NonNull
  public final CheckBox cbIsShowTips;

  /**
   * Button found under R.id.idok; no click listener is attached here.
   */
  @NonNull
  public final Button idok;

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
  public final TextView tvIntroKefuDetail1;

  @NonNull
  public final TextView tvIntroShixinqiu;

  @NonNull
  public final TextView tvIntroShixinqiuDetail1;

  @NonNull
  public final TextView tvIntroShixinqiuDetail2;

  @NonNull
  public final TextView tvIntroShixinqiuDetail3;

  @NonNull
  public final TextView tvIntroShixinqiuDetail4;

  @NonNull
  public final TextView tvIntroShiyongfangfa;

  @NonNull
  public final TextView tvIntroShiyongfangfaDetail;

  @NonNull
  public final TextView tvIntroShiyongxuzhi;

  @NonNull
  public final TextView tvIntroZhuyishixiang;

  @NonNull
  public final TextView tvIntroZhuyishixiangDetail1;

  /**
   * Private, so the only instances come from bind. Bind passes the nineteen views in the same
   * order as these parameters, after checking each child for null.
   */
  private ActivityIntroBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbIsShowTips,
      @NonNull Button idok, @NonNull TextView tvIntroGongneng,
      @NonNull TextView tvIntroGongnengDetail, @NonNull TextView tvIntroHuanjingxianzhi,
      @NonNull TextView tvIntroHuanjingxianzhiDetail1, @NonNull TextView tvIntroKefu,
      @NonNull TextView tvIntroKefuDetail1, @NonNull TextView tvIntroShixinqiu,
      @NonNull TextView tvIntroShixinqiuDetail1, @NonNull TextView tvIntroShixinqiuDetail2,
      @NonNull TextView tvIntroShixinqiuDetail3, @NonNull TextView tvIntroShixinqiuDetail4,
      @NonNull TextView tvIntroShiyongfangfa, @NonNull TextView tvIntroShiyongfangfaDetail,
      @NonNull TextView tvIntroShiyongxuzhi, @NonNull TextView tvIntroZhuyishixiang,
      @NonNull TextView tvIntroZhuyishixiangDetail1) {
    this.rootView = rootView;
    this.cbIsShowTips = cbIsShowTips;
    this.idok = idok;
    this.tvIntroGongneng = tvIntroGongneng;
    this.tvIntroGongnengDetail = tvIntroGongnengDetail;
    this.tvIntroHuanjingxianzhi = tvIntroHuanjingxianzhi;
    this.tvIntroHuanjingxianzhiDetail1 = tvIntroHuanjingxianzhiDetail1;
    this.tvIntroKefu = tvIntroKefu;
    this.tvIntroKefuDetail1 = tvIntroKefuDetail1;
    this.tvIntroShixinqiu = tvIntroShixinqiu;
    this.tvIntroShixinqiuDetail1 = tvIntroShixinqiuDetail1;
    this.tvIntroShixinqiuDetail2 = tvIntroShixinqiuDetail2;
    this.tvIntroShixinqiuDetail3 = tvIntroShixinqiuDetail3;
    this.tvIntroShixinqiuDetail4 = tvIntroShixinqiuDetail4;
    this.tvIntroShiyongfangfa = tvIntroShiyongfangfa;
    this.tvIntroShiyongfangfaDetail = tvIntroShiyongfangfaDetail;
    this.tvIntroShiyongxuzhi = tvIntroShiyongxuzhi;
    this.tvIntroZhuyishixiang = tvIntroZhuyishixiang;
    this.tvIntroZhuyishixiangDetail1 = tvIntroZhuyishixiangDetail1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater only borrows layout params from parent. The
    // root is attached by the addView call, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A null result breaks out of the block with id still naming the failed lookup. If the layout
    // lacked tv_intro_shixinqiu_detail3, the eleven lookups before it would succeed, the twelfth
    // would break, and the message would name that id.
    missingId: {
      id = R.id.cbIsShowTips;
      // findViewById is generic, so a view with this id that is not a CheckBox throws
      // ClassCastException at this assignment instead of being reported as missing.
      CheckBox cbIsShowTips = rootView.findViewById(id);
      if (cbIsShowTips == null) {
        break missingId;
      }

      id = R.id.idok;
      // The same holds here: the id must belong to a Button, not just to any view.
      Button idok = rootView.findViewById(id);
      if (idok == null) {
        break missingId;
      }

      // From here on every child is a TextView. Several of these ids, tv_intro_gongneng among
      // them, are also looked up by ActivityIntroshotBinding, each within its own root.
      id = R.id.tv_intro_gongneng;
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

      id = R.id.tv_intro_kefu_detail1;
      TextView tvIntroKefuDetail1 = rootView.findViewById(id);
      if (tvIntroKefuDetail1 == null) {
        break missingId;
      }

      // The four tv_intro_shixinqiu_detail lookups follow in numeric order, so when several are
      // missing, the lowest-numbered one is reported.
      id = R.id.tv_intro_shixinqiu;
      TextView tvIntroShixinqiu = rootView.findViewById(id);
      if (tvIntroShixinqiu == null) {
        break missingId;
      }

      id = R.id.tv_intro_shixinqiu_detail1;
      TextView tvIntroShixinqiuDetail1 = rootView.findViewById(id);
      if (tvIntroShixinqiuDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_intro_shixinqiu_detail2;
      TextView tvIntroShixinqiuDetail2 = rootView.findViewById(id);
      if (tvIntroShixinqiuDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_intro_shixinqiu_detail3;
      TextView tvIntroShixinqiuDetail3 = rootView.findViewById(id);
      if (tvIntroShixinqiuDetail3 == null) {
        break missingId;
      }

      id = R.id.tv_intro_shixinqiu_detail4;
      TextView tvIntroShixinqiuDetail4 = rootView.findViewById(id);
      if (tvIntroShixinqiuDetail4 == null) {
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

      id = R.id.tv_intro_shiyongxuzhi;
      TextView tvIntroShiyongxuzhi = rootView.findViewById(id);
      if (tvIntroShiyongxuzhi == null) {
        break missingId;
      }

      // tv_intro_zhuyishixiang and its detail1 are the last two lookups, so they are checked only
      // after every earlier id is found.
      id = R.id.tv_intro_zhuyishixiang;
      TextView tvIntroZhuyishixiang = rootView.findViewById(id);
      if (tvIntroZhuyishixiang == null) {
        break missingId;
      }

      id = R.id.tv_intro_zhuyishixiang_detail1;
      TextView tvIntroZhuyishixiangDetail1 = rootView.findViewById(id);
      if (tvIntroZhuyishixiangDetail1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast last, so a
      // non-ScrollView root that holds every id fails here with ClassCastException.
      return new ActivityIntroBinding((ScrollView) rootView, cbIsShowTips, idok, tvIntroGongneng,
          tvIntroGongnengDetail, tvIntroHuanjingxianzhi, tvIntroHuanjingxianzhiDetail1,
          tvIntroKefu, tvIntroKefuDetail1, tvIntroShixinqiu, tvIntroShixinqiuDetail1,
          tvIntroShixinqiuDetail2, tvIntroShixinqiuDetail3, tvIntroShixinqiuDetail4,
          tvIntroShiyongfangfa, tvIntroShiyongfangfaDetail, tvIntroShiyongxuzhi,
          tvIntroZhuyishixiang, tvIntroZhuyishixiangDetail1);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
