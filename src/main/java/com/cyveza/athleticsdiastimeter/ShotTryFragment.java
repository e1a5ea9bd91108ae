/*
 * Collects calibration tries from the user over the camera preview it inherits, then hands off to
 * SocketActivity. In CALIBRATEP18 mode each try runs start, then submit. Start reveals the two
 * input fields. Submit checks and parses them, converts the pair with Utils.getCoord and appends
 * it to the shared Config.wPoints list. The list's size compared with Config.tryTimes then decides
 * whether another try is offered or the finish group appears. In any other mode only the finish
 * button is active, and a main-thread handler passed to setShowResultHandler on each resume clears
 * the height field whenever it gets a message.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveza.common.Config;
import com.cyveza.common.SocketMode;
import com.cyveza.common.Utils;

import java.lang.ref.WeakReference;

public class ShotTryFragment extends Camera2PreviewFragment implements View.OnClickListener {
    private TextView    tv_hint_text;
    private TextView    tv_try_times;
    private LinearLayout ll_try_et_group;
    private LinearLayout ll_try_finish_group;
    private Button      btn_try_start;
    private Button      btn_try_submit;
    private Button      btn_try_finish;

    /**
     * Distance and height typed for the current try; both must parse as floats before a try is
     * recorded.
     */
    private EditText    et_distance;
    private EditText    et_height;

    public static ShotTryFragment newInstance() {
        return new ShotTryFragment();
    }

    private MyShowResultHandler mMyShowResultHandler = null;

    /**
     * Runs on the activity's main looper, so handleMessage may touch the views directly; each
     * message it gets empties only the height field and leaves distance as typed.
     */
    private class MyShowResultHandler extends Handler {
        private WeakReference<Activity> mActivity;

        public MyShowResultHandler(Looper looper, Activity activity) {

            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        public MyShowResultHandler(Activity activity) {
            this(activity.getMainLooper(), activity);
        }

        @Override
        public void handleMessage(Message msg) {
            et_height.setText("");      //为下次输入作准备。

            super.handleMessage(msg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_shot_try, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_hint_text      = (TextView)view.findViewById(R.id.hint_text);
        tv_try_times      = (TextView)view.findViewById(R.id.tv_try_times);
        ll_try_et_group   = (LinearLayout)view.findViewById(R.id.try_et_group);
        ll_try_finish_group = (LinearLayout)view.findViewById(R.id.try_finish_group);
        btn_try_start     = (Button) view.findViewById(R.id.try_start);
        btn_try_submit    = (Button) view.findViewById(R.id.try_submit);
        btn_try_finish    = (Button) view.findViewById(R.id.try_finish);
        et_distance       = (EditText)view.findViewById(R.id.et_distance);
        et_height         = (EditText)view.findViewById(R.id.et_height);

        // Setup depends on this mode, read once per view creation: in CALIBRATEP18 mode all three
        // buttons get this fragment as listener, otherwise only the finish button does and the
        // other controls are hidden.
        if (Config.socketMode == SocketMode.CALIBRATEP18) {
            tv_hint_text.setText(Html.fromHtml("调整相机视角，使落地区域尽量与红框重合。<font color='#ff0000'>调整结束后相机视角不能发生变化。</font><br>共试投10次，试投应尽量分散覆盖整个落地区域。"));
            btn_try_start.setOnClickListener(this);
            btn_try_submit.setOnClickListener(this);
            btn_try_finish.setOnClickListener(this);

            // Numeric keyboard that also accepts a decimal point and a minus sign, so values such
            // as -0.35 can be typed.
            et_distance.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            et_height.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            tv_hint_text.setVisibility(View.INVISIBLE);
            tv_try_times.setVisibility(View.INVISIBLE);
            ll_try_et_group.setVisibility(View.INVISIBLE);
            ll_try_finish_group.setVisibility(View.VISIBLE);
            btn_try_finish.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.try_start:
                // Start stays disabled until submit records a try and more tries remain, so only
                // one input round is open at a time.
                btn_try_start.setEnabled(false);      //不准多次输入。
                ll_try_et_group.setVisibility(View.VISIBLE);
                break;
            case R.id.try_submit:
                String strDistance = et_distance.getText().toString();
                // An empty field only shows a toast and keeps the other field's text; a field that
                // fails to parse is cleared before its toast.
                if (strDistance.length() == 0) {
                    Utils.showToast(this, "请输入距离");
                    return;
                }
                String strHeight = et_height.getText().toString();
                if (strHeight.length() == 0) {
                    Utils.showToast(this, "请输入高度");
                    return;
                }
                float   fDistance;
                try {
                    fDistance = Float.parseFloat(strDistance);
                } catch (NumberFormatException e) {
                    et_distance.setText("");
                    Utils.showToast(this, "距离错误，请重新输入");
                    return;
                }
                float   fHeight;
                try {
                    fHeight = Float.parseFloat(strHeight);
                } catch (NumberFormatException e) {
                    et_height.setText("");
                    Utils.showToast(this, "高度错误，请重新输入");
                    return;
                }

                // The typed pair goes through Utils.getCoord and the returned point is what gets
                // appended; Config.wPoints is shared state, and its size serves as the try
                // counter.
                Config.wPoints.add(Utils.getCoord(new PointF(fDistance, fHeight)));     //真实数据！

                ll_try_et_group.setVisibility(View.INVISIBLE);
                // Worked example with Config.tryTimes at 10: after the third submit the size is 3,
                // so the label names try 4 and start is enabled again; after the tenth the size
                // equals 10 and the finish group is shown instead.
                if (Config.wPoints.size() < Config.tryTimes) {
                    tv_try_times.setText("第" + (Config.wPoints.size() + 1) + "次试投");
                    btn_try_start.setEnabled(true);      //等待输入
                } else {
                    ll_try_finish_group.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.try_finish:

                // Reachable in both modes; in non-calibration mode this is the only action the
                // screen offers.
                Utils.gotoActivity(getActivity(), SocketActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // A new handler on each resume, passed on before the superclass's own onResume runs.
        mMyShowResultHandler = new MyShowResultHandler(getActivity());
        setShowResultHandler(mMyShowResultHandler);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops only this fragment's reference; the handler given to setShowResultHandler is not
        // replaced here.
        mMyShowResultHandler = null;
    }

}
