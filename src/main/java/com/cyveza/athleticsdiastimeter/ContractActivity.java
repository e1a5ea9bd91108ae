/*
 * Builds the user agreement as one HTML string and shows it in a single TextView, formatted with
 * line breaks and bold headings. The only way out is the left arrow, which opens whichever screen
 * the caller stored in prevActivityClass.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cyveza.common.Utils;

/**
 * User agreement page; like PrivacyActivity, the back arrow returns to prevActivityClass, which
 * the caller sets before opening it.
 */
public class ContractActivity extends Activity {
    /**
     * Static, so it must be set before this activity starts, and it keeps its last value until
     * some caller assigns another.
     */
    public static Class prevActivityClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);

        // The <br> and <b> tags are turned into line breaks and bold text by Html.fromHtml below,
        // so the layout is written here as markup rather than in the layout file.
        String html = "<br>" + "<b>用户协议</b>"
                + "<br><br>" + "欢迎使用田赛测距（以下简称“本APP”）。本APP由示例软件企业提供。请您在注册和使用本APP之前仔细阅读本协议，注册或使用即表示您同意本协议的全部内容。";

        html += "<br><br>" + "<b>1. 服务内容</b>";
        html += "<br><br>" + "本APP利用手机相机测量实心球、铅球的投掷距离和立定跳远的跳远距离，并可以将测量数据发送至用户指定的服务器。";

        html += "<br><br>" + "<b>2. 账号</b>";
        html += "<br><br>" + "(a) 您使用手机号码注册和登录本APP，应保证该手机号码为您本人合法使用。";
        html += "<br>" + "(b) 您应妥善保管账号，因您保管不善造成的损失由您自行承担。";
        html += "<br>" + "(c) 您可以通过设置页面退出登录或注销账号。";

        html += "<br><br>" + "<b>3. 使用规范</b>";
        html += "<br><br>" + "(a) 您应按照使用说明架设和调整手机，测量结果仅供训练和测试参考。";
        html += "<br>" + "(b) 您不得利用本APP从事违反法律法规的活动。";

        html += "<br><br>" + "<b>4. 试用</b>";
        html += "<br><br>" + "试用用户可在试用期内使用本APP的全部功能，试用期截止日期显示在APP主页上。";

        html += "<br><br>" + "<b>5. 个人信息保护</b>";
        html += "<br><br>" + "我们按照《隐私政策》收集、使用和保护您的个人信息。";

        html += "<br><br>" + "<b>6. 协议的修改</b>";
        html += "<br><br>" + "我们有权根据需要修改本协议，修改后的协议将在本APP中公布。如您继续使用本APP，即视为您接受修改后的协议。";

        html += "<br><br><br>";

        TextView tvDesc = (TextView)findViewById(R.id.tv_desc);
        tvDesc.setText(Html.fromHtml(html));
    }

    public void click_leftarrow(View view){
        // Starts the stored screen as a new activity without calling finish(), so this page stays
        // on the back stack.
        Utils.gotoActivity(this, prevActivityClass);
    }
}
