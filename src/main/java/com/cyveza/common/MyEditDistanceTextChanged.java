/*
 * Watches one EditText and, after every edit, parses its whole text again. It writes the measuring
 * range for that distance through UserPreferences.getDistanceStrings. The two earlier callbacks
 * are left empty.
 */
package com.cyveza.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps the "对应测量范围…" line in step with the distance being typed.
 */
public class MyEditDistanceTextChanged implements TextWatcher {
    private EditText editText;
    private AppType appType;
    private TextView textView;

    public MyEditDistanceTextChanged(EditText editText, AppType appType, TextView textView) {
        this.editText = editText;
        this.appType = appType;
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        float distance;
        try {
            // For example, typing 6 in a SHOT field gives 对应测量范围1.54米至11.04米。
            distance = Float.parseFloat(editText.getText().toString());
        } catch (NumberFormatException e) {
            // Empty text or a lone "-" throws here, so the previous range stays shown.
            return;     //不是数字，不改变
        }
        String[] distanceStrings = UserPreferences.getDistanceStrings(appType.ordinal(), distance);
        textView.setText("对应测量范围" + distanceStrings[0] + "米至" + distanceStrings[1] + "米。");
    }
}
