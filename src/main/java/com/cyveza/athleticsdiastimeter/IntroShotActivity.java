/*
 * Builds the help screen for the shot-put distance module: after inflating the layout, each help
 * section's TextView is filled with an HTML string assembled in code and rendered through
 * Html.fromHtml. Long sections are built by appending fragments to one string, with <br> tags for
 * line breaks and &nbsp; runs for indents. The click handlers move to the contact screen or back
 * to the main screen through Utils.gotoActivity.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cyveza.common.Utils;

public class IntroShotActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById lookups below, or they find no
		// views.
		setContentView(R.layout.activity_introshot);
		
		// One reference is reused and rebound to each section's view in turn.
		TextView textView;
		
		// 功能
		textView = (TextView)findViewById(R.id.tv_intro_gongneng_detail);
		// Html.fromHtml collapses plain leading spaces, so the indent is built from eight &nbsp;
		// entities; the leading <br> leaves a blank line under the section title.
		textView.setText(Html.fromHtml(
				"<br>" +
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
				"本模块用于测量实心球的投掷距离。"));
		
		//使用方法
		textView = (TextView)findViewById(R.id.tv_intro_shiyongfangfa_detail);
		textView.setText(Html.fromHtml(
				"<br>" +
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
				"在手机上下载并安装本APP（只支持安卓手机），并用手机支架将手机架设在场边即可。"));
		
		//使用步骤
		textView = (TextView)findViewById(R.id.tv_intro_shiyongbuzhou_detail);
		// Steps 1 to 3 and the note on figure 1 go into the first step view; the same variable is
		// then reassigned for steps 4 to 7.
		String steps = 
		"<br>" +
		"1)从投掷起点出发，沿投掷方向6.00米处确定为场地中点(可以用皮尺进行丈量，要求精确)。" +
		"<br>" +
		"2)手机相机的视线方向经过场地中点，且与投掷方向垂直。" +
		"<br>" +
		"3)手机可以架设在场地左边或者右边(以下均假设手机架设在场地右边)。";
		steps += "<br><br>投掷起点，场地中点与手机的位置关系如图1所示。";
		textView.setText(Html.fromHtml(steps));
		
		//使用步骤2
		
		textView = (TextView)findViewById(R.id.tv_intro_shiyongbuzhou_detail2);
		
		steps = "<br>" +
		"4)用手机支架将手机架设在场边。手机横向水平放置，点APP主页上的“开始测距”按钮进入工作界面。" +
		"<br>" +
		"5)调整手机的取景角度，使工作界面上取景框内的白色参考线与地面上的投掷方向重合，中间的白圈与场地中点重合。";
		steps += "<br><br>手机取景框内的参考线如图2所示。";
		
		steps += "<br><br>"+
				"6)调整手机支架的前后位置，使得手机取景框内左侧的白圈与投掷起点重合。" +
				"(可以在投掷起点和场地中点分别放置明显的标志物比如实心球以方便对准。)";
		
		// Html.fromHtml turns the font color attribute into a colored span, so only step 7 is
		// shown in red.
		steps += "<br><br><font color='red'>" +
				"7)取景时必须注意：在投掷期间，取景框中红色方框内不能有任何活动的物体，包括活动的树影、人影等等。" +
				"(但是不移动的影子比如建筑物的影子、电线杆的影子等等没有影响，球的投影也没有影响。" +
				"一次投掷结束后，进入到该区域捡球没有影响。)" +
				"</font>";
		
		steps += "<br><br>" +
				"至此，准备工作进行完毕，按手机上的“开始”按钮，即可以开始测距。";
		textView.setText(Html.fromHtml(steps));
		
		//注意事项
		textView = (TextView)findViewById(R.id.tv_intro_zhuyishixiang_detail1);
		String attentions = 
		"<br>" +
		"1.每次投掷之后，系统会实时显示投掷距离，并进行语音播报。" +
		"<br>" +
		"2.可以外接音箱以增大语音播报的音量。" +
		"<br>" +
		"3.可以设置数据服务器的IP地址，将数据发送至指定的服务器以对数据进行进一步的处理(比如显示，数据记录和统计等)。";
		
		attentions += "<br>" +
		"4.为保证测量结果准确，以下四点非常重要：";
		
		// Six &nbsp; entities indent the four sub-points of item 4, two fewer than the section
		// paragraph indent.
		attentions += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(1)投掷起点到场地中点的距离准确(默认为6.00米)。";
		attentions += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(2)相机视线方向与投掷方向垂直。";
		attentions += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(3)取景框内的左侧白圈与投掷起点重合，中间白圈与场地中点重合。";
		attentions += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(4)取景框中红色框内不能有任何活动的物体。" +
				"（一次投掷结束后，可以进入到该区域捡球。）";
		attentions += "<br>5.球与地面的颜色要有一定的色差（比如在银色的水泥地面上用银色的球可能会失败）。";
		// The 6.00 m default and the 1.54 m to 11.04 m range are literal text here and are not
		// read from settings.
		attentions += "<br>6.投掷起点到场地中点的距离默认为6.00米，对应测量范围是1.54米至11.04米。可以更改这个距离：在主页点击“设置”进入设置页面，将实际测量值输入。这个距离越远，则测量范围越大，反之则越小。";
		attentions += "<br>7.为方便每次使用前的准备工作，可以在场地中点和手机支架点的地面上做明显的标记，这样下次使用时可以很容易地确定手机支架的位置以及进行对准工作。";
		textView.setText(Html.fromHtml(attentions));
		
		//环境限制
		textView = (TextView)findViewById(R.id.tv_intro_huanjingxianzhi_detail1);
		String restrictions = 
		"<br>本APP是田赛测距系统的业余版，它在使用环境方面有以下限制：" +
		"<br>1.环境光线太暗时无法工作。（此时会有语音提示。）" +
		"<br>2.如果风太大，使手机产生摇晃，则无法工作。";
		restrictions += "<br>3.太阳暴晒可能导致手机温度过高而不能继续工作。";
		restrictions += "<br><br>如果希望解决上述问题，请使用田赛测距系统专业版。";
		textView.setText(Html.fromHtml(restrictions));
		
		//客服
		textView = (TextView)findViewById(R.id.tv_intro_kefu_detail);
		String contact =
		"<br>" +
		"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
		"使用过程中有任何问题，或者对本系统有任何需求，均可与客服联系。";
		textView.setText(Html.fromHtml(contact));
	}
	
	/**
	 * The View parameter matches the signature Android requires for onClick handlers declared in
	 * layout XML. This class is written to ContactusActivity's static prevActivityClass before the
	 * switch, so the value is already set when that screen starts.
	 */
	public void click_contactus(View v) {
		ContactusActivity.prevActivityClass = this.getClass();
		Utils.gotoActivity(this, ContactusActivity.class);
	}
	
	public void click_back(View v) {
		Utils.gotoActivity(this, MainActivity.class);
	}
	
	public void click_leftarrow(View v) {
		// The left-arrow button reuses the back handler, so both buttons lead to MainActivity.
		click_back(v);
	}
	
}
