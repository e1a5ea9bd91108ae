/*
 * Shows the help screen for the standing-jump measuring mode. onCreate inflates the layout, then
 * fills six TextViews with text built from string literals and rendered through Html.fromHtml. The
 * text covers the module's purpose, setup steps, usage notes, environment limits and a contact
 * line. The three public handlers each take one View, the signature a layout onClick attribute
 * needs. Two of them go back to MainActivity, and one opens ContactusActivity.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cyveza.common.Utils;

public class IntroStandingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or each lookup returns null.
		setContentView(R.layout.activity_introstanding);

		TextView tv_gongneng_detail = (TextView) findViewById(R.id.tv_intro_gongneng_detail);
		// Html.fromHtml collapses plain spaces, so the leading &nbsp; entities are what indent
		// each paragraph.
		tv_gongneng_detail.setText(Html
				.fromHtml("<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;本模块用于测量立定跳远的跳远距离。"));

		TextView tv_shiyongfangfa_detail = (TextView) findViewById(R.id.tv_intro_shiyongfangfa_detail);
		tv_shiyongfangfa_detail
				.setText(Html
						.fromHtml("<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;在手机上下载并安装本APP（只支持安卓手机），并用手机支架将手机架设在场边即可。"));

		TextView tv_shiyongbuzhou_detail = (TextView) findViewById(R.id.tv_intro_shiyongbuzhou_detail);
		// Each step starts with a br tag because Html.fromHtml ignores literal newlines, so the
		// tag is the only thing that puts each step on its own line.
		String buzhou1 = "<br>1)从起跳点出发，沿跳跃方向1.60米处确定为场地中点(可以用皮尺进行丈量，要求精确)。";
		buzhou1 += "<br>2)手机相机的视线方向经过场地中点，且与跳跃方向垂直。";
		buzhou1 += "<br>3)手机可以架设在场地左边或者右边(以下均假设手机架设在场地右边)。";
		buzhou1 += "<br><br>起跳点，场地中点与手机的位置关系如图1所示。";
		tv_shiyongbuzhou_detail.setText(Html.fromHtml(buzhou1));

		TextView tv_shiyongbuzhou_detail2 = (TextView) findViewById(R.id.tv_intro_shiyongbuzhou_detail2);
		String buzhou2 = "<br>4)用手机支架将手机架设在场边，架设高度1米以下。手机横向水平放置，点APP主页上的“开始测距”按钮进入工作界面。";
		buzhou2 += "<br>5)调整手机的取景角度，使工作界面上取景框内的白色参考线与地面上的跳跃方向重合，中间的白圈与场地中点重合。";
		buzhou2 += "<br><br>手机取景框内的参考线如图2所示。";
		buzhou2 += "<br><br>6)调整手机支架的前后位置，使得手机取景框内左侧的白圈与起跳点重合。(可以在起跳点和场地中点分别放置明显的标志物以方便对准。)";
		// Html.fromHtml honours the font color tag, so this one warning shows in red while the
		// rest stays in the default colour.
		buzhou2 += "<br><br><font color='red'>7)取景时必须注意：在整个测试过程中，除了测试者跳进取景框中红色方框内，并从另一侧出红色方框外，该红色方框内不能有任何活动的物体或者阴影。</font>";
		buzhou2 += "<br><br>至此，准备工作进行完毕，按手机上的“开始”按钮，即可以开始测距。";
		tv_shiyongbuzhou_detail2.setText(Html.fromHtml(buzhou2));

		TextView tv_zhuyishixiang_detail = (TextView) findViewById(R.id.tv_intro_zhuyishixiang_detail1);
		String zhuyishixiang = "<br>1.每次跳远之后，系统会实时显示跳远距离，并进行语音播报。";
		zhuyishixiang += "<br>2.可以外接音箱以增大语音播报的音量。";
		zhuyishixiang += "<br>3.可以设置数据服务器的IP地址，将数据发送至指定的服务器以对数据进行进一步的处理(比如显示，数据记录和统计等)。";
		zhuyishixiang += "<br>4.为保证测量结果准确，以下四点非常重要：";
		zhuyishixiang += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(1)起跳点到场地中点的距离准确(默认为1.60米)。";
		zhuyishixiang += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(2)相机视线方向与投掷方向垂直。";
		zhuyishixiang += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(3)取景框内的左侧白圈与起跳点重合，中间白圈与场地中点重合。";
		zhuyishixiang += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(4)每次跳远时，须确保取景框中红色内不能有任何活动的物体。";
		// The 1.60 m distance and the 0.42–2.94 m range are literal text. They are not read from
		// the distance stored through the settings screen.
		zhuyishixiang += "<br>7.起跳点到场地中点的距离默认为1.60米，对应测量范围是0.42米至2.94米。可以根据需要更改这个距离(比如改为操场两条跑道之间的距离)：在主页点击“设置”进入设置页面，将实际测量值输入。这个距离越远，则测量范围越大，反之则越小。";
		zhuyishixiang += "<br>8.为方便每次使用前的准备工作，可以在场地中点和手机支架点的地面上做明显的标记，这样下次使用时可以很容易地确定手机支架的位置以及进行对准工作。";
		tv_zhuyishixiang_detail.setText(Html.fromHtml(zhuyishixiang));

		TextView tv_huanjingxianzhi_detail = (TextView) findViewById(R.id.tv_intro_huanjingxianzhi_detail1);
		String huanjingxianzhi = "<br>本APP是田赛测距系统的业余版，它在使用环境方面有以下限制：";
		huanjingxianzhi += "<br>1.请勿在阳光直射等会产生明显投影的环境下使用。";
		huanjingxianzhi += "<br>2.请勿在木地板等容易产生震动的地面上使用。";
		huanjingxianzhi += "<br>3.环境光线太暗时系统将无法工作。（此时会有语音提示。）";
		huanjingxianzhi += "<br>4.如果风太大，使手机产生摇晃，则无法工作。";
		huanjingxianzhi += "<br>5.太阳暴晒可能导致手机温度过高而不能继续工作。";
		huanjingxianzhi += "<br><br>如果希望解决上述问题，请使用田赛测距系统专业版。";
		tv_huanjingxianzhi_detail.setText(Html.fromHtml(huanjingxianzhi));

		TextView tv_kefu_detail = (TextView) findViewById(R.id.tv_intro_kefu_detail);
		tv_kefu_detail
				.setText(Html
						.fromHtml("<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;使用过程中有任何问题，或者对本系统有任何需求，均可与客服联系。"));
	}

	public void click_contactus(View view) {
		// Stores this activity's class in ContactusActivity's static field before switching, so
		// the field already names this screen when the next one starts.
		ContactusActivity.prevActivityClass = getClass();
		Utils.gotoActivity(this, ContactusActivity.class);
	}

	public void click_back(View view) {
		// Goes back by opening MainActivity through Utils.gotoActivity rather than finishing this
		// activity.
		Utils.gotoActivity(this, MainActivity.class);
	}

	public void click_leftarrow(View view) {
		// Delegates to click_back, so the arrow and the back button always lead to the same
		// screen.
		click_back(view);
	}
}
