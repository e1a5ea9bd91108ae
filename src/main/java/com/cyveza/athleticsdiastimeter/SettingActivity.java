/*
 * Settings screen that edits the values held in UserPreferences: whether results are sent to a
 * data server, that server's IP and port, and one distance per event (x[0], x[1], x[2]). onCreate
 * fills every display panel from UserPreferences, and each panel has a text view and an edit view
 * that the click handlers swap. Each submit handler parses and range-checks its input, writes the
 * value back, calls UserPreferences.save and redraws the text. On invalid input a shared dialog is
 * shown, and the appType field tells it which panel to close when the user gives up.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyveza.common.AppType;
import com.cyveza.common.Config;
import com.cyveza.common.MyEditDistanceTextChanged;
import com.cyveza.common.UserPreferences;
import com.cyveza.common.Utils;

public class SettingActivity extends Activity {
    private LinearLayout ll_dataserver;
    private TextView tv_protocol;  //显示通信协议的TextView
    private LinearLayout ll_dataserver_protocol_desc;  //更多关于通信协议的描述
    private LinearLayout ll_dataserver_textview;
    private LinearLayout ll_dataserver_editview;
    private TextView tv_ip, tv_port;
    private TextView tv_setting;
    private EditText et_ip, et_port;
    private LinearLayout ll_solid_text, ll_solid_edit;
    private TextView tv_solid_desc, tv_solid_desc1; //实心球距离调整提示文字
    private EditText et_solid_edit; //设置实心球调整距离的Edit对象
    private LinearLayout ll_standing_text, ll_standing_edit;
    private TextView tv_standing_desc, tv_standing_desc1; //立定跳远距离调整提示文字
    private EditText et_standing_edit; //设置立定跳远调整距离的Edit对象
    private LinearLayout ll_shot_text, ll_shot_edit;
    private TextView tv_shot_desc, tv_shot_desc1; //铅球距离调整提示文字
    private EditText et_shot_edit; //设置铅球调整距离的Edit对象
    private RadioButton radio0;
    private RadioButton radio1;
    /**
     * Set just before showDialog() so the dialog's "give up" button knows which panel hide_edit
     * should close; it is read only there.
     */
    private int appType; //当前正处于编辑中的项目：-1数据中心，0实心球，1立定跳远，2铅球

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        //控制是否发送数据到服务器
        ll_dataserver = findViewById(R.id.ll_dataserver);
        ll_dataserver_protocol_desc = findViewById(R.id.ll_dataserver_protocol_desc);
        ll_dataserver_textview = findViewById(R.id.ll_dataserver_textview);
        ll_dataserver_editview = findViewById(R.id.ll_dataserver_edittext);
        tv_protocol = findViewById(R.id.tv_protocol);
        tv_ip = findViewById(R.id.tv_ip);
        tv_port = findViewById(R.id.tv_port);
        tv_setting = findViewById(R.id.tv_setting);
        et_ip = findViewById(R.id.et_ip);
        et_port = findViewById(R.id.et_port);
        radio0 = findViewById(R.id.radio0);
        radio1 = findViewById(R.id.radio1);

        // The radio pair starts in the saved state. Turning sending off uses INVISIBLE, not GONE,
        // so the server block keeps its space in the layout.
        if (UserPreferences.sendToServer) {
            radio1.toggle();
            ll_dataserver.setVisibility(View.VISIBLE);
        } else {
            radio0.toggle();
            ll_dataserver.setVisibility(View.INVISIBLE);
        }
        // Needs tv_ip, tv_port, tv_setting, et_ip and et_port to be bound first, so it must stay
        // after the findViewById calls above.
        setIPPortText();
        //显示关于实心球距离调整描述
        String[] distanceStrings = UserPreferences.getDistanceStrings(0);
        tv_solid_desc = findViewById(R.id.tv_solid_desc);
        ll_solid_text = findViewById(R.id.ll_solid_text);
        ll_solid_edit = findViewById(R.id.ll_solid_edit);
        et_solid_edit = findViewById(R.id.et_solid_edit);
        tv_solid_desc1 = findViewById(R.id.tv_solid_desc1);
        tv_solid_desc1.setText("对应测量范围" + distanceStrings[0] + "米至" + distanceStrings[1] + "米。");
        //给et_solid_edit的变化配置监听器
        et_solid_edit.addTextChangedListener(new MyEditDistanceTextChanged(et_solid_edit, AppType.SOLIDBALL, tv_solid_desc1));
        setSolidText();

        //显示关于立定跳远距离调整描述
        String[] distanceStringsStanding = UserPreferences.getDistanceStrings(1);
        tv_standing_desc = findViewById(R.id.tv_standing_desc);
        ll_standing_text = findViewById(R.id.ll_standing_text);
        ll_standing_edit = findViewById(R.id.ll_standing_edit);
        et_standing_edit = findViewById(R.id.et_standing_edit);
        tv_standing_desc1 = findViewById(R.id.tv_standing_desc1);
        tv_standing_desc1.setText("对应测量范围" + distanceStringsStanding[0] + "米至" + distanceStringsStanding[1] + "米。");
        //给et_standing_edit的变化配置监听器
        et_standing_edit.addTextChangedListener(new MyEditDistanceTextChanged(et_standing_edit, AppType.STANDING, tv_standing_desc1));
        setStandingText();

        //显示关于铅球距离调整描述
        String[] distanceStringsShot = UserPreferences.getDistanceStrings(2);
        tv_shot_desc = findViewById(R.id.tv_shot_desc);
        ll_shot_text = findViewById(R.id.ll_shot_text);
        ll_shot_edit = findViewById(R.id.ll_shot_edit);
        et_shot_edit = findViewById(R.id.et_shot_edit);
        tv_shot_desc1 = findViewById(R.id.tv_shot_desc1);
        tv_shot_desc1.setText("对应测量范围" + distanceStringsShot[0] + "米至" + distanceStringsShot[1] + "米。");
        //给et_shot_edit的变化配置监听器
        et_shot_edit.addTextChangedListener(new MyEditDistanceTextChanged(et_shot_edit, AppType.SHOT, tv_shot_desc1));
        setShotText();
    }

    /**
     * Fills both the read-only labels and the edit boxes from UserPreferences. An empty IP or a
     * port of 0 or less counts as "not set", so only the label prefix is shown and the edit box is
     * left as it is. tv_setting changes its caption only when both values are set; nothing here
     * changes it back.
     */
    private void setIPPortText() {
        String ipStr = "";
        //ip text
        if (!UserPreferences.dataServerIP.isEmpty()) {
            ipStr += "IP：" + UserPreferences.dataServerIP;
        } else {
            ipStr = "IP：";
        }
        tv_ip.setText(ipStr);
        //port text
        String portStr = "";
        if (UserPreferences.port > 0) {
            portStr += "端口号：" + UserPreferences.port;
        } else {
            portStr = "端口号：";
        }
        tv_port.setText(portStr);
        if (!UserPreferences.dataServerIP.isEmpty() && UserPreferences.port > 0) {
            tv_setting.setText(" 修  改");
        }
        //set edit views' contents
        if (!UserPreferences.dataServerIP.isEmpty()) {
            et_ip.setText(UserPreferences.dataServerIP);
        }
        if (UserPreferences.port > 0) {
            et_port.setText(""+UserPreferences.port);
        }
    }

    private boolean isIP(String str) {
        String num = "(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
        return (str.matches("^" + num + "\\." + num + "\\." + num + "\\." + num + "$"));
    }

    //空的或不是数字（如只有“.”）时返回null
    private static Float parseDistance(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    //返回主页面
    public void click_leftarrow(View view) {
        Utils.gotoActivity(this, MainActivity.class);
    }

    //点击通信协议，显示或隐藏详细描述
    public void click_display_protocol_desc(View view) {
        if (ll_dataserver_protocol_desc.getVisibility() == View.GONE) {
            ll_dataserver_protocol_desc.setVisibility(View.VISIBLE);
            tv_protocol.setText("隐藏");
        } else {
            ll_dataserver_protocol_desc.setVisibility(View.GONE);
            tv_protocol.setText("通信协议");
        }
    }

    //点击是否发送数据到服务器的开关项
    public void onRadioButtonClicked(View view) {
        // Each choice is saved at once, independent of the IP and port editor, so switching
        // sending on or off needs no submit.
        switch (view.getId()) {
            case R.id.radio0:
                ll_dataserver.setVisibility(View.INVISIBLE);
                UserPreferences.sendToServer = false;
                UserPreferences.save(this);
                break;
            case R.id.radio1:
                ll_dataserver.setVisibility(View.VISIBLE);
                UserPreferences.sendToServer = true;
                UserPreferences.save(this);
                break;
        }
    }

    //编辑数据中心的IP和端口
    public void click_edit_setting(View view) {
        ll_dataserver_textview.setVisibility(View.GONE);
        ll_dataserver_editview.setVisibility(View.VISIBLE);
    }

    //隐藏编辑框，恢复显示文字
    private void hide_edit(int appType) {
        // Codes match the appType field: -1 for the data server, 0 for solid ball, 1 for standing
        // jump, 2 for shot. Any other value does nothing.
        switch (appType) {
            case 2:
                ll_shot_text.setVisibility(View.VISIBLE);
                ll_shot_edit.setVisibility(View.GONE);
                break;
            case 0:
                ll_solid_text.setVisibility(View.VISIBLE);
                ll_solid_edit.setVisibility(View.GONE);
                break;
            case 1:
                ll_standing_text.setVisibility(View.VISIBLE);
                ll_standing_edit.setVisibility(View.GONE);
                break;
            case -1:
                ll_dataserver_textview.setVisibility(View.VISIBLE);
                ll_dataserver_editview.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns false without touching UserPreferences for an empty IP, an empty or non-integer
     * port, an IP rejected by isIP, or a port outside 1025 to 65534. For example, port "1024" or
     * "65535" is rejected and "8080" is accepted. Only a full pass saves, then refreshes the
     * labels and closes the editor.
     */
    private boolean checkAndSaveIPPort() {
        String ip = et_ip.getText().toString();
        if(ip.isEmpty()) return false;
        String portStr = et_port.getText().toString();
        if(portStr.isEmpty())  return false;
        int port;
        try {
            port = Integer.parseInt(portStr);
        } catch (NumberFormatException e) {
            return false;
        }
        //check ip
        if (!isIP(ip) || port <= 1024 || port >= 65535) {
            return false;
        }
        //save ip,port
        UserPreferences.sendToServer = radio1.isChecked();
        UserPreferences.dataServerIP = ip;
        UserPreferences.port = port;
        UserPreferences.save(this);
        setIPPortText();
        hide_edit(-1);
        return true;
    }

    public void click_edit_submit(View view) {
        boolean success = checkAndSaveIPPort();
        // On failure the editor stays open, and the dialog lets the user either keep editing or
        // give up, which calls hide_edit(-1).
        if (!success) {
            appType = -1;
            showDialog();
        }
    }

    /**
     * Shared by all four editors. "Give up" only hides the edit panel chosen by appType, without
     * resetting the edit box's text, while the other button just dismisses and leaves the editor
     * open.
     */
    protected void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("输入有误");
        builder.setTitle("提示");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hide_edit(appType);
            }
        });
        builder.setNegativeButton("返回修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The positive button here cancels. Only the negative button runs quitLogin() and moves to
     * RegisterActivity.
     */
    protected void showDeregisterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("注销账户后，您在本站的所有资料包括历史数据都将丢失并且不可恢复。确认继续吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                quitLogin();
                dialog.dismiss();
                Utils.gotoActivity(SettingActivity.this, RegisterActivity.class);
            }
        });
        builder.create().show();
    }

    /**
     * Clears the stored mobile and saves before updating the logout counters. within5Minutes() is
     * checked before quitTime is overwritten, so it sees the previous logout time. A check that
     * returns false resets quitCounter to 1, otherwise the counter grows by one.
     */
    private void quitLogin() {
        UserPreferences.mobile = "";
        UserPreferences.save(this);
        if (!Config.within5Minutes()) {
            Config.quitCounter = 1;
        } else {
            Config.quitCounter++;
        }
        //记录退出登陆时间
        Config.quitTime = System.currentTimeMillis();
    }

    //退出登录
    public void click_quitlogin(View view) {
        quitLogin();
        Utils.gotoActivity(this, RegisterActivity.class);
    }

    //注销账户
    public void click_deregister(View view) {
        showDeregisterDialog();
    }

    public void click_yonghuxieyi(View view) {
        // Each of these four handlers stores this class in the target's static prevActivityClass
        // before navigating to it.
        ContractActivity.prevActivityClass = this.getClass();
        Utils.gotoActivity(this, ContractActivity.class);
    }

    public void click_yinsizhengce(View view) {
        PrivacyActivity.prevActivityClass = this.getClass();
        Utils.gotoActivity(this, PrivacyActivity.class);
    }

    public void click_yijianfankui(View view) {
        FeedBackActivity.prevActivityClass = this.getClass();
        Utils.gotoActivity(this, FeedBackActivity.class);
    }

    public void click_lianxikefu(View view) {
        ContactusActivity.prevActivityClass = this.getClass();
        Utils.gotoActivity(this, ContactusActivity.class);
    }

    /**
     * Only swaps visibility. The edit box keeps whatever setSolidText last wrote into it.
     */
    public void click_solid_modify(View view) {
        ll_solid_text.setVisibility(View.GONE);
        ll_solid_edit.setVisibility(View.VISIBLE);
    }

    public void click_solid_submit(View view) {
        String solid = et_solid_edit.getText().toString();
        // Two failure paths differ here. Empty or non-numeric text opens the give-up dialog with
        // appType 0, while a number such as 4.5 fails the 5.00–7.00 check below.
        Float newDistance = parseDistance(solid);
        if (newDistance == null) { //提示用户输入有误，提供恢复原状的机会
            appType = 0;
            showDialog();
            return;
        }
        // Out-of-range values get a toast and keep the edit box open, unlike empty or non-numeric
        // input, which offers the give-up dialog.
        if (newDistance < 5.00 || newDistance > 7.00) {
            Utils.myToast(this, "请输入5.00-7.00之间的值。");
            return;
        }
        // Only a value inside the range reaches here. For example, 6.2 is stored in x[0], saved,
        // redrawn, and the panel returns to text mode.
        UserPreferences.x[0] = newDistance; //新的距离
        UserPreferences.save(this);

        setSolidText();
        ll_solid_text.setVisibility(View.VISIBLE);
        ll_solid_edit.setVisibility(View.GONE);
    }

    private void setSolidText() {
        String[] distanceStrings = UserPreferences.getDistanceStrings(0);
        // The distance is shown with two decimals in red through Html.fromHtml, and the range
        // comes from getDistanceStrings(0), read after any update to x[0].
        String solidTextStr = "投掷起点到场地中点的距离是<font color='red'>" + String.format("%.2f", UserPreferences.x[0]) +
                "</font>米。" + "<br>对应测量范围" + distanceStrings[0] + "米至" + distanceStrings[1] + "米。" + "<br>可以根据需要进行调整。" +
                "<br>注意：距离调整后，手机的架设位置也应相应地调整。";
        tv_solid_desc.setText(Html.fromHtml(solidTextStr));

        //set solid edit contents
        et_solid_edit.setText("" + UserPreferences.x[0]);
    }

    public void click_standing_modify(View view) {
        ll_standing_text.setVisibility(View.GONE);
        ll_standing_edit.setVisibility(View.VISIBLE);
    }

    public void click_standing_submit(View view) {
        String standingStr = et_standing_edit.getText().toString();
        // Same flow as the solid-ball submit, but with appType 1 for the dialog and the narrower
        // range 1.00 to 2.00.
        Float newDistance = parseDistance(standingStr);
        if (newDistance == null) { //提示用户输入有误，提供恢复原状的机会
            appType = 1;
            showDialog();
            return;
        }
        if (newDistance < 1.00 || newDistance > 2.00) {
            Utils.myToast(this, "请输入1.00-2.00之间的值。");
            return;
        }

        // For example, 1.5 passes the range check and is stored in x[1].
        UserPreferences.x[1] = newDistance; //新的距离
        UserPreferences.save(this);

        setStandingText();
        ll_standing_text.setVisibility(View.VISIBLE);
        ll_standing_edit.setVisibility(View.GONE);
    }

    private void setStandingText() {
        String[] distanceStrings = UserPreferences.getDistanceStrings(1);
        // Same layout as the solid-ball text, using x[1] and getDistanceStrings(1).
        String standingTextStr = "起跳点到场地中点的距离是<font color='red'>" + String.format("%.2f", UserPreferences.x[1]) +
                "</font>米。" + "<br>对应测量范围" + distanceStrings[0] + "米至" + distanceStrings[1] + "米。" + "<br>可以根据需要进行调整。" +
                "<br>注意：距离调整后，手机的架设位置也应相应地调整。";
        tv_standing_desc.setText(Html.fromHtml(standingTextStr));

        //set standing edit contents
        et_standing_edit.setText("" + UserPreferences.x[1]);
    }

    public void click_shot_modify(View view) {
        ll_shot_text.setVisibility(View.GONE);
        ll_shot_edit.setVisibility(View.VISIBLE);
    }

    public void click_shot_submit(View view) {
        String shot = et_shot_edit.getText().toString();
        // Same flow again, with appType 2 for the dialog and the same 5.00 to 7.00 range as the
        // solid ball.
        Float newDistance = parseDistance(shot);
        if (newDistance == null) { //提示用户输入有误，提供恢复原状的机会
            appType = 2;
            showDialog();
            return;
        }
        if (newDistance < 5.00 || newDistance > 7.00) {
            Utils.myToast(this, "请输入5.00-7.00之间的值。");
            return;
        }
        // For example, 5.8 passes the range check and is stored in x[2].
        UserPreferences.x[2] = newDistance; //新的距离
        UserPreferences.save(this);

        setShotText();
        ll_shot_text.setVisibility(View.VISIBLE);
        ll_shot_edit.setVisibility(View.GONE);
    }

    private void setShotText() {
        //set shot text
        String[] distanceStrings = UserPreferences.getDistanceStrings(2);
        // Uses x[2] and getDistanceStrings(2). Otherwise it is built the same way as the
        // solid-ball text.
        String shotTextStr = "投掷起点到场地中点的距离是<font color='red'>" + String.format("%.2f", UserPreferences.x[2]) +
                "</font>米。" + "<br>对应测量范围" + distanceStrings[0] + "米至" + distanceStrings[1] + "米。" + "<br>可以根据需要进行调整。" +
                "<br>注意：距离调整后，手机的架设位置也应相应地调整。";
        tv_shot_desc.setText(Html.fromHtml(shotTextStr));

        //set shot edit contents
        et_shot_edit.setText("" + UserPreferences.x[2]);
    }
}
