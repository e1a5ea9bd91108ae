/*
 * Shows live throw-distance results on a screen that hosts ShotWorkFragment.
 * refreshScreen(double[]) takes each result as photo x, photo y and distance. It appends the
 * distance to a static history, redraws the large latest value and the table of earlier ones,
 * moves the marker on DrawRefLinesView and speaks the distance through XunfeiTTS. click_modify
 * toggles an editor for the reference distance stored per app type in UserPreferences,
 * range-checks it and pushes x, y and z to the native library. click_startexit first locks the
 * settings and sets Config.captureStatus to 1, and on a later press leaves for MainActivity.
 */
package com.cyveza.athleticsdiastimeter;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyveza.common.AppType;
import com.cyveza.common.Config;
import com.cyveza.common.DrawRefLinesView;
import com.cyveza.common.MyNativeLib;
import com.cyveza.common.UserPreferences;
import com.cyveza.common.Utils;
import com.cyveza.common.XunfeiTTS;

import java.util.ArrayList;
import java.util.List;

//投掷测距
public class ShotWorkActivity extends FragmentActivity {

    /**
     * Static, so results outlive activity recreation and are shared by every instance; this file
     * only ever appends to it.
     */
    public static List<Double> resultList = new ArrayList<Double>();
    private XunfeiTTS xunfeiTTS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shot_work);

        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Adding the fragment only on a fresh start avoids a second copy when the system restores
        // saved state, which brings the fragment back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer, ShotWorkFragment.newInstance()).commit();
        }

        // The TTS object lives as long as the activity and is shut down in onDestroy.
        xunfeiTTS = new XunfeiTTS(this);
        xunfeiTTS.initTTS();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //result = [照片x, 照片y, 距离];
    public void refreshScreen(double[] result) {
        // Worked example: {812.7, 430.2, 6.125} appends 6.125, shows "6.13米", puts the marker at
        // (812, 430) because the casts truncate, and speaks "6.13米".
        resultList.add(result[2]);
        refreshScreen();
        redrawPicture(new Point((int) result[0], (int)result[1])); //开始画图标！
        play(result[2]);
    }

    private void redrawPicture(Point pointPhotogp) {
        DrawRefLinesView    drawRefLinesView = findViewById(R.id.drawIV);
        drawRefLinesView.photogp = pointPhotogp;
        drawRefLinesView.invalidate();
    }

    private void refreshScreen() {
        TextView    tvResult = findViewById(R.id.result);
        // With zero results nothing changes; with one, only the large label is set and the table
        // is left as it was.
        int          size = resultList.size();
        double      resultValue;

        if (size == 0) {
            return;
        }

        resultValue = resultList.get(size - 1);      //取最后一条记录
        tvResult.setText(String.format("%.2f米", resultValue));

        if (size == 1) {    //只有一笔记录。
            return;
        }

        findViewById(R.id.ll_titlearea).setVisibility(View.VISIBLE);         //显示表头

        LinearLayout    dataArea = findViewById(R.id.data_area);
        // The table is rebuilt from scratch on each call rather than appended to, so its rows
        // follow resultList.
        dataArea.removeAllViews();

        // Newest first, skipping the latest, which the large label already shows: for [5.10, 5.40,
        // 5.80] the label reads 5.80米 and the rows read 2 5.40 then 1 5.10, each numbered by list
        // position plus one.
        for (int i = resultList.size() - 2; i >= 0; i--) {
            resultValue = resultList.get(i);                //取每一条记录显示在下面
            LinearLayout    linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.shotwork_item, null);
            TextView        itemXuhao = linearLayout.findViewById(R.id.tv_xuhao);
            TextView        itemDistance = linearLayout.findViewById(R.id.tv_distance);
            itemXuhao.setText(String.format("%d", i + 1));
            itemDistance.setText(String.format( "%.2f", resultValue));
            dataArea.addView(linearLayout);
        }
    }

    public void showBottomText() {
        //距离
        String          strDistance = String.format("%.2f", UserPreferences.x[Config.appType.ordinal()]);
        String[]        distanceStrings = UserPreferences.getDistanceStrings(Config.appType.ordinal());

        TextView        tvDistance1 = findViewById(R.id.tv_distance1);
        TextView        tvDistance2 = findViewById(R.id.tv_distance2);
        TextView        tvDistance3 = findViewById(R.id.tv_distance3);


        tvDistance1.setText("起" + Config.get_zhi_tiao_text() + "点到场地中点的距离是" + strDistance);
        tvDistance2.setText("米。");
        tvDistance3.setText("对应测量距离" + distanceStrings[0] + "米至" + distanceStrings[1] + "米。");
    }

    public void click_modify(View view) {
        TextView        tvModify = findViewById(R.id.tv_modify);
        EditText        etDistance = findViewById(R.id.et_distance);
        CharSequence    strCommand;
        float           fValue;

        strCommand = tvModify.getText();
        // The mode is taken from the label text itself, so this literal with its inner spaces must
        // match the label set below and in the layout, or the toggle never enters confirm mode.
        if (" 确    定 ".equals(strCommand)) {
            // Empty or invalid text keeps confirm mode, as a value out of range does.
            try {
                fValue = Float.parseFloat(etDistance.getText().toString());
            } catch (NumberFormatException e) {
                Utils.myToast(this, "距离错误，请重新输入");
                return;
            }

            // Bounds are inclusive: STANDING accepts 1.60 to 1.80 and any other type 5.00 to 7.00,
            // so 6.5 passes for a throw while 4.9 is rejected and the label stays on confirm.
            if (Config.appType == AppType.STANDING) {
                if (fValue < 1.6f || fValue > 1.8f) {
                    Utils.myToast(this, "距离只能在1.60至1.80之间");
                    return;
                }
            } else {
                if (fValue < 5f || fValue > 7f) {
                    Utils.myToast(this, "距离只能在5.00至7.00之间");
                    return;
                }
            }

            tvModify.setText(" 修    改 ");

            // The stored value, the saved preferences and the native library are updated together,
            // so the native side gets the x, y and z triple for the current app type.
            UserPreferences.x[Config.appType.ordinal()] = fValue;
            UserPreferences.save(this);
            MyNativeLib.setXYZ(UserPreferences.x[Config.appType.ordinal()], UserPreferences.y[Config.appType.ordinal()], UserPreferences.z[Config.appType.ordinal()]);

            // Rebuilds the full sentence that the edit branch cut down to a prefix.
            showBottomText();

            etDistance.setVisibility(View.GONE);
        } else {
            tvModify.setText(" 确    定 ");

            TextView tvDistance1 = findViewById(R.id.tv_distance1);
            if (Config.appType == AppType.STANDING) {
                tvDistance1.setText("起跳点到场地中点的距离是");
            } else {
                tvDistance1.setText("起掷点到场地中点的距离是");
            }

            // Prefilled with the current stored value at two decimals, so confirming without
            // typing keeps it.
            etDistance.setText(String.format("%.2f", UserPreferences.x[Config.appType.ordinal()]));

            etDistance.setVisibility(View.VISIBLE);
            etDistance.requestFocus();
        }
    }

    public void click_startexit(View view) {
        // Locking the modify label and both radio buttons means those settings cannot be changed
        // from this screen once capturing has started.
        if (Config.captureStatus == 0) {      //0.等待1状态。1.计算中。
            TextView        tvModify = findViewById(R.id.tv_modify);
            tvModify.setEnabled(false);
            RadioButton rb1 = findViewById(R.id.radiobutton1);
            rb1.setEnabled(false);
            RadioButton rb2 = findViewById(R.id.radiobutton2);
            rb2.setEnabled(false);
            TextView        tvHint = findViewById(R.id.hint);
            tvHint.setText("");
            TextView        tvStartexit = findViewById(R.id.tv_startexit);
            tvStartexit.setText("  结    束  ");
            Config.captureStatus = 1;
        } else {
            Utils.gotoActivity(this, MainActivity.class);
        }
    }

    /**
     * Package-private, so code in this package can announce poor lighting through the same TTS.
     */
    void play_toodark() {
        xunfeiTTS.speak("光线太暗");
    }

    private void play(double distance) {
        String  strSpeak;

        strSpeak = String.format("%.2f米", distance);
        xunfeiTTS.speak(strSpeak);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shut down in onDestroy, so an activity that stops and starts again keeps speaking.
        xunfeiTTS.shutdown();
    }
}
