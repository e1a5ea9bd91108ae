/*
 * Checks the typed code with SmsCodeService for the number already held in UserPreferences.mobile.
 * Only on a match are preferences saved and MainActivity opened; otherwise a toast explains and
 * the user stays on this screen.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cyveza.common.SmsCodeService;
import com.cyveza.common.UserPreferences;
import com.cyveza.common.Utils;

/**
 * Verification code screen: the code sent to UserPreferences.mobile signs the user in.
 */
public class VerCodeActivity extends Activity {
    private EditText et_vercode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vercode);
        et_vercode = findViewById(R.id.et_vercode);
    }

    public void click_confirm(View view) {
        // Trimmed so stray spaces don't make a correct code fail.
        String code = et_vercode.getText().toString().trim();
        if (code.isEmpty()) {
            Utils.myToast(this, "请输入验证码");
            return;
        }
        if (!SmsCodeService.check(UserPreferences.mobile, code)) {
            Utils.myToast(this, "验证码错误");
            return;
        }
        // Saving here persists mobile, so a number is stored only after it has been verified.
        UserPreferences.save(this);
        Utils.gotoActivity(this, MainActivity.class);
    }

    public void click_leftarrow(View view) {
        Utils.gotoActivity(this, RegisterActivity.class);
    }
}
