/*
 * Waiting screen for the calibration calculation. Each resume starts a MySocketThread with a
 * CALIBRATEP18 request and the point data built by populateSendData, and MyHandler turns the reply
 * message into text and a button. A message whose what is -1 means failure and makes the button
 * retry with freshly built data. Any other what means done, and the button then leads to
 * ShotWorkActivity when the app type is SHOT.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyveza.common.Config;
import com.cyveza.common.SocketMode;
import com.cyveza.common.Utils;

import java.lang.ref.WeakReference;

public class SocketActivity extends Activity implements View.OnClickListener {

    private TextView    tv_message;
    private Button  btn;
    private Handler mMyHandler;
    /**
     * Last message what received; the click handler reads it to choose between retry and continue.
     */
    private int     messageWhat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_socket);

        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        tv_message = (TextView)findViewById(R.id.tv_message);
        tv_message.setText("请等待计算结果\n大致要3分钟左右");

        btn = (Button)findViewById(R.id.idok);
        btn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Created before the thread so the thread has a main-thread handler to report to; a new
        // request starts on every resume.
        mMyHandler = new MyHandler(this);

        new Thread(new MySocketThread(mMyHandler, SocketMode.CALIBRATEP18 + "|", populateSendData())).
                start();

        super.onResume();
    }

    private String populateSendData() {
        int             i;
        String          str = "";

        // Both shared lists are cleared and refilled with the same nine fixed pairs on every call,
        // so the sent data does not depend on what was collected before.
        Config.wPoints.clear();
        Config.wPoints.add(new PointF(2.39f, 0.79f));
        Config.wPoints.add(new PointF(3.08f, -0.02f));
        Config.wPoints.add(new PointF(1.87f, 0.06f));
        Config.wPoints.add(new PointF(2.64f, 0.30f));
        Config.wPoints.add(new PointF(2.36f, 0.18f));
        Config.wPoints.add(new PointF(2.47f, 0.14f));
        Config.wPoints.add(new PointF(1.09f, 0.00f));
        Config.wPoints.add(new PointF(2.71f, 0.46f));
        Config.wPoints.add(new PointF(1.67f, -0.35f));

        Config.pPoints.clear();
        Config.pPoints.add(new PointF(1157.5020f, 883.55804f));
        Config.pPoints.add(new PointF(1465.6458f, 800.5538f));
        Config.pPoints.add(new PointF(983.3391f, 769.1117f));
        Config.pPoints.add(new PointF(1288.7053f, 830.4243f));
        Config.pPoints.add(new PointF(1161.4303f, 798.7727f));
        Config.pPoints.add(new PointF(1205.4385f, 795.8012f));
        Config.pPoints.add(new PointF(725.5366f, 734.7101f));
        Config.pPoints.add(new PointF(1312.6354f, 860.8094f));
        Config.pPoints.add(new PointF(940.86224f, 711.3413f));

        // Each index adds four "|"-terminated fields, wPoints x and y then pPoints x and y, so
        // nine pairs give 36 fields ending in "|"; pPoints must be at least as long as wPoints.
        for (i = 0; i < Config.wPoints.size(); i++) {
            str += Config.wPoints.get(i).x + "|";
            str += Config.wPoints.get(i).y + "|";
            str += Config.pPoints.get(i).x + "|";
            str += Config.pPoints.get(i).y + "|";
        }

        return str;
    }


    @Override
    public void onPause() {
        super.onPause();

        mMyHandler = null;
    }

    @Override
    public void onClick(View v) {
        if (messageWhat == -1) {        //重试
            new Thread(new MySocketThread(mMyHandler, SocketMode.CALIBRATEP18 + "|", populateSendData())).
                    start();
        } else {
            // Only SHOT has a destination; for other app types the click does nothing.
            switch (Config.appType) {
                case SHOT:
                    Utils.gotoActivity(this, ShotWorkActivity.class);
                    break;
            }
        }
    }

    private class MyHandler extends Handler {

        private WeakReference<Activity> mActivity;

        public MyHandler(Looper looper, Activity activity) {

            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        public MyHandler(Activity activity) {
            this(activity.getMainLooper(), activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Stored before the branch so the next click retries on -1 and continues otherwise;
            // whatever msg.obj holds is appended to the failure text.
            messageWhat = msg.what;
            if (messageWhat == -1) {
                tv_message.setText("连接服务器失败" + msg.obj);
                btn.setText("重    试");
                btn.setVisibility(View.VISIBLE);
            } else {
                tv_message.setText("计算完成！");
                btn.setText("开始测距");
                btn.setVisibility(View.VISIBLE);
            }
            super.handleMessage(msg);
        }
    }
}
