/*
 * Home screen. On creation it shows a trial-expiry message and a masked phone number, requests
 * permissions and starts an update check. Each start button writes an event type into the static
 * Config.appType and then calls showDialog. showDialog checks permissions and the stored prompt
 * preference before calling doWork. doWork reads appType to push per-type settings to the native
 * library, clears the shared result list and opens ShotWorkActivity.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyveza.common.AppType;
import com.cyveza.common.AutoUpdater;
import com.cyveza.common.Config;
import com.cyveza.common.MyNativeLib;
import com.cyveza.common.UserPreferences;
import com.cyveza.common.Utils;

import java.util.Calendar;

public class MainActivity extends GrantPermissionActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		// setBalance
		TextView tv_balance = (TextView) findViewById(R.id.tv_balance);
		// The message is recomputed from the current date every time the screen is created.
		tv_balance.setText(getTrialDateString());

		
		// Keeps characters 0–2 and 7–10 and puts four stars in place of 3–6, so "13812345678"
		// becomes "138****5678". A value shorter than 11 characters makes substring throw.
		String maskedMobile = UserPreferences.mobile.substring(0, 3) + "****"
				+ UserPreferences.mobile.substring(7, 11);
		TextView tv_mobile = (TextView) findViewById(R.id.tv_mobile);
		tv_mobile.setText(maskedMobile);

		//获取并设置相关权限
		grantPermissions();
		
		//APP自动检测升级
		new AutoUpdater(this).CheckUpdate();
	}

	private String getTrialDateString() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so adding 1 gives the 1–12 month number used below.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		// 10日之前截止到下个月月底，否则截止到下下个月月底
		int trialMonth = day < 10? month + 1 : month + 2;
		// A sum of 13 or 14 wraps into the next year. For example, month 11 on day 10 or later
		// gives 13, which becomes month 1 of the following year.
		if (trialMonth > 12) {
			year = year + 1;
			trialMonth = trialMonth - 12;
		}
		int trialDay = lastDayOfMonth(year, trialMonth);
		return "您是试用用户，试用期间截止至" + year + "年" + trialMonth + "月" + trialDay
				+ "日。";
	}

	/**
	 * February and any value outside 1–12 share the default branch. Leap years are decided only by
	 * whether the year divides by 4.
	 */
	private int lastDayOfMonth(int year, int month) {
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		case 2:
		default:
			return (year % 4) == 0 ? 29 : 28;
		}
	}

	// used to setup apptype to jni part.
	static void setAppType(int apptype) {
		// Indexes every UserPreferences array by the same apptype, so each array needs an entry
		// for every enum ordinal. Direction is set first, then the x, y and z values.
		MyNativeLib.setupApp(apptype, UserPreferences.directions[apptype]);
		MyNativeLib.setXYZ(UserPreferences.x[apptype],
				UserPreferences.y[apptype], UserPreferences.z[apptype]);
	}

	private void doWork(){
		// Uses the ordinal, so the AppType enum order must match the order of the per-type
		// preference arrays.
		setAppType(Config.appType.ordinal());
		// Empties the static result list so each new session starts with no earlier results.
		ShotWorkActivity.resultList.clear();
		Utils.gotoActivity(MainActivity.this, ShotWorkActivity.class);
	}
	
	private void showDialog() {
		// The permission check runs first. When it fails, only a toast appears and no dialog or
		// measuring screen follows.
		if(!Config.permissionsGranted){
			Utils.myToast(this, "本APP需要相机和外部存储权限");
			return;
		}else if(!UserPreferences.promptDontDisturb){
			doWork();
			return ;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_promptdontdisturb,
				null);

		builder.setTitle("注意").setIcon(android.R.drawable.ic_dialog_info)
				.setView(view)
				.setPositiveButton("继续", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CheckBox cb_isShowTips = (CheckBox) view
										.findViewById(R.id.cbIsShowTips);
						// Ticking the box turns the prompt off and saves it, so later starts skip
						// the dialog. doWork runs whether or not the box is ticked.
						if (cb_isShowTips.isChecked()) {
							UserPreferences.promptDontDisturb = false;
							UserPreferences
									.save(MainActivity.this);
						}
						doWork();
					}
				}).setNegativeButton("返回", new DialogInterface.OnClickListener() {
					// Does nothing beyond the dismissal AlertDialog applies to every button, so
					// the user stays on this screen.
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		builder.show();
	}

	/**
	 * appType is set before showDialog because doWork reads it.
	 */
	public void click_solidball_start(View view) {
		Config.appType = AppType.SOLIDBALL;
		showDialog();
	}

	public void click_standing_start(View view) {
		Config.appType = AppType.STANDING;
		showDialog();
	}

	public void click_shot_start(View view) {
		Config.appType = AppType.SHOT;
		showDialog();
	}

	public void click_solidball_intro(View view) {
		Utils.gotoActivity(this, IntroSolidActivity.class);
	}

	public void click_standing_intro(View view) {
		Utils.gotoActivity(this, IntroStandingActivity.class);
	}

	public void click_shot_intro(View view) {
		Utils.gotoActivity(this, IntroShotActivity.class);
	}

	public void click_historydata(View view) {
		Utils.gotoActivity(this, HistoryDataActivity.class);
	}

	public void click_myorders(View view) {
		Utils.gotoActivity(this, MyOrdersActivity.class);
	}

	public void click_historyconsume(View view) {
		Utils.gotoActivity(this, HistoryConsumeActivity.class);
	}

	public void click_setting(View view) {
		Utils.gotoActivity(this, SettingActivity.class);
	}

}
