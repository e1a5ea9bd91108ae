/*
 * The mode-selection screen. Its buttons choose prepare or start mode for ShotWorkActivity, exit
 * the process, or open the intro. Its checkboxes save user preferences. Checking the
 * send-to-server box opens a dialog that asks for the server address, and cancelling the dialog
 * unchecks the box again. The created flag keeps the checkbox listener quiet while onCreate
 * restores the saved state.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveza.common.Config;
import com.cyveza.common.UserPreferences;
import com.cyveza.common.Utils;

public class SelectActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * This is set only at the end of onCreate. Until then onCheckedChanged ignores events, so
     * restoring the saved check state does not open the address dialog.
     */
    private boolean created = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);

        ((Button) findViewById(R.id.btn_prepare)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_start)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_exit)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_readme)).setOnClickListener(this);

        ((CheckBox) findViewById(R.id.chk_distance)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.chk_degree)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.chk_velocity)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.chk_yh)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.chk_sendtoserver)).setOnCheckedChangeListener(this);

        ((CheckBox) findViewById(R.id.chk_distance)).setSelected(false);
        ((CheckBox) findViewById(R.id.chk_degree)).setSelected(false);
        ((CheckBox) findViewById(R.id.chk_velocity)).setSelected(false);
        ((CheckBox) findViewById(R.id.chk_yh)).setSelected(false);
        ((CheckBox) findViewById(R.id.chk_sendtoserver)).setSelected(false);

        // created is still false at this point, so this setChecked does not open the dialog and
        // does not save.
        if (UserPreferences.sendToServer) {
            ((CheckBox) findViewById(R.id.chk_sendtoserver)).setChecked(true);
        }

        created = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                // This ends the whole process, not just this activity.
                System.exit(0);
                break;
            case R.id.btn_prepare:
                // Prepare mode leaves ShotWorkActivity.resultList as it is.
                setWorkingMode(false);
                Utils.gotoActivity(this, ShotWorkActivity.class);
                break;
            case R.id.btn_start:
                setWorkingMode(true);
                // Start mode clears the results list first, so the new session begins empty.
                ShotWorkActivity.resultList.clear();
                Utils.gotoActivity(this, ShotWorkActivity.class);
                break;
            case R.id.tv_readme:
                Utils.gotoActivity(this, IntroActivity.class);
                break;
        }
    }

    /**
     * Stores the mode flag and passes the current app type's ordinal to MainActivity.setAppType.
     */
    private void setWorkingMode(boolean working) {
        Config.workingMode = working;
        MainActivity.setAppType(Config.appType.ordinal());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!created) return;

        if (buttonView.getId() == R.id.chk_sendtoserver) {
            if (isChecked) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);  //创建对话框
                final EditText et = new EditText(this);      //输入框
                builder.setTitle("请输入服务器IP地址").setIcon(android.R.drawable.ic_dialog_info).setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is stored as typed, without trimming.
                        UserPreferences.dataServerIP = et.getText().toString();
                        // An empty entry falls back to a fixed default address, so sending stays
                        // enabled.
                        if (UserPreferences.dataServerIP.isEmpty()) {
                            UserPreferences.dataServerIP = "203.0.113.10";
                        }
                        UserPreferences.sendToServer = true;
                        UserPreferences.save(SelectActivity.this);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Unchecking the box here calls onCheckedChanged again with isChecked false.
                    // That clears sendToServer and dataServerIP and saves them. Dismissing the
                    // dialog does the same through onCancel.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((CheckBox)findViewById(R.id.chk_sendtoserver)).setChecked(false);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ((CheckBox)findViewById(R.id.chk_sendtoserver)).setChecked(false);
                    }
                });
                builder.show();
            } else {
                // Turning the option off clears the stored address as well, so re-enabling it asks
                // for the address again.
                UserPreferences.sendToServer = false;
                UserPreferences.dataServerIP = "";
                UserPreferences.save(this);
            }
        }
        else {
            // The other boxes set no fields here. They only save UserPreferences as they currently
            // stand.
            UserPreferences.save(this);
        }
    }
}
