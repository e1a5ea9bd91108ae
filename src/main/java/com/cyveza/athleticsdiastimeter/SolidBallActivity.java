/*
 * Hosts SolidBallFragment for marker capture and keeps the screen on. Its start/exit button moves
 * Config.captureStatus from 0 to 3, the status ImageProcessThread watches, and it offers helpers
 * that update the hint text and the marker overlay.
 */
package com.cyveza.athleticsdiastimeter;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyveza.common.Config;
import com.cyveza.common.DrawResultView;
import com.cyveza.common.Utils;

//实心球：捕捉标记点
public class SolidBallActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solidball);

        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, so no second copy is added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.maincontainer, SolidBallFragment.newInstance()).commit();
        }
    }

    public void click_startexit(View view) {
        // The first press starts capturing markers; any later press leaves for MainActivity.
        if (Config.captureStatus == 0) {
            ((Button) view).setText("退    出");
            setHintText("正在捕捉标记点");
            // At status 3, ImageProcessThread tries to capture markers from each frame until it
            // succeeds and sets 2.
            Config.captureStatus = 3;
        } else {
            // captureStatus isn't reset here, so it keeps whatever value it had when the screen is
            // left.
            Utils.gotoActivity(this, MainActivity.class);
        }
    }

    public void setHintText(String text) {
        TextView tvHint = findViewById(R.id.hint);
        tvHint.setText(text);
    }

    public void drawMarkers(double[] markers) {
        DrawResultView drawResultView = findViewById(R.id.drawIV);
        // setMarkers also invalidates the view, so the points are redrawn right away.
        drawResultView.setMarkers(markers);
    }
}
