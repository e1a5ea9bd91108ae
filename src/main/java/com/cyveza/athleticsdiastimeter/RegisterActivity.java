/*
 * Collects and checks a mobile number before the verification step. Each edit copies the trimmed
 * field text into the shared UserPreferences.mobile and shows or hides the erase icon. onResume
 * writes that stored value back into the field. Gaining focus posts message 1 to a main-looper
 * handler, which recolors the underline. click_next applies its checks in a fixed order: rate
 * limit, empty, format, then consent. A passing number either takes the test-number path or
 * requests a verification code and opens VerCodeActivity.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyveza.common.Config;
import com.cyveza.common.UserPreferences;
import com.cyveza.common.Utils;

import java.lang.ref.WeakReference;

public class RegisterActivity extends AppCompatActivity {
    private MyOnfocusHandler mMyOnfocusHandler;
    private TextView tv_line;
    private EditText et_mobile;
    private ImageView iv_erase;
    private CheckBox cb_agree_privacy;
    private TextView tv_agree_privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        mMyOnfocusHandler = new MyOnfocusHandler(this);

        tv_line = findViewById(R.id.tv_line);
        et_mobile = findViewById(R.id.et_mobile);
        iv_erase = findViewById(R.id.iv_erase);
        cb_agree_privacy = findViewById(R.id.cb_agree_privacy);

        // Only gaining focus posts a message. Losing focus does nothing, so the underline keeps
        // the changed color.
        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mMyOnfocusHandler.sendEmptyMessage(1);
                }
            }
        });

        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the whole field, trimmed, rather than the changed range. The shared
                // static means click_next and other screens see the latest text.
                UserPreferences.mobile = et_mobile.getText().toString().trim();

                // The check runs after trimming, so a field of only spaces also hides the erase
                // icon.
                if (UserPreferences.mobile.length() == 0) {
                    iv_erase.setVisibility(View.INVISIBLE);
                }
                else {
                    iv_erase.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // setText fires onTextChanged. That writes the same value back to UserPreferences.mobile
        // and sets the erase icon to match.
        et_mobile.setText(UserPreferences.mobile);
    }

    public void click_erase(View view) {
        // Clearing the field also fires the watcher, which empties UserPreferences.mobile.
        et_mobile.setText("");
        iv_erase.setVisibility(View.INVISIBLE);
    }

    /**
     * Each of the three link handlers stores this class in the target screen's static
     * prevActivityClass before opening it.
     */
    public void click_contactus(View view) {
        ContactusActivity.prevActivityClass = this.getClass();
        Utils.gotoActivity(this, ContactusActivity.class);
    }

    public void click_contract(View view) {
        ContractActivity.prevActivityClass = this.getClass();
        Utils.gotoActivity(this, ContractActivity.class);
    }

    public void click_privacy(View view) {
        PrivacyActivity.prevActivityClass = this.getClass();
        Utils.gotoActivity(this, PrivacyActivity.class);
    }

    public void click_next(View view) {
        // The rate limit applies only when quitCounter is at least 2 and within5Minutes() is true.
        // Otherwise the checks go on.
        if (Config.quitCounter >= 2) {
            if (Config.within5Minutes()) {
                Toast.makeText(this, "您登录过于频繁，请5分钟之后再试。", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The stored value is used, not the field. The watcher has already trimmed it.
        String mobile = UserPreferences.mobile;

        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // matches() needs the whole string to be exactly 11 digits: 1, then a digit from 3 to 9,
        // then nine more. "13812345678" passes. "12812345678" and the 10-digit "1381234567" both
        // fail.
        if (!mobile.matches("1[3456789][0-9]{9}")) {
            Toast.makeText(this, "无效的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Consent is checked only after the number is valid, so an invalid number gets the format
        // message even when the box is unchecked.
        if (!cb_agree_privacy.isChecked()) {
            Toast.makeText(this, "请阅读并勾选同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }

        // 测试用户无需验证码
        if (mobile.equals(Config.testMobile)) {
            // Only a set test number (none by default) saves and goes to MainActivity without
            // sendVerCode.
            UserPreferences.save(this);
            Utils.gotoActivity(this, MainActivity.class);
            return;
        }

        // The code request is made before the screen changes.
        UserPreferences.sendVerCode();
        Utils.gotoActivity(this, VerCodeActivity.class);
    }

    /**
     * Runs on the main looper and acts only on what == 1. handleMessage uses the outer activity's
     * fields directly; the weak reference is stored but never read.
     */
    private class MyOnfocusHandler extends Handler {
        private WeakReference<Activity> mActivity;

        public MyOnfocusHandler(Looper mainLooper, Activity a) {
            super(mainLooper);
            mActivity = new WeakReference<Activity>(a);
        }

        public MyOnfocusHandler(Activity a) {
            this(a.getMainLooper(), a);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tv_line.setBackgroundResource(R.color.split_line2);
            }
            super.handleMessage(msg);
        }
    }
}
