/*
 * Robolectric tests cover sign-in: entering a mobile number on RegisterActivity, checking the code
 * on VerCodeActivity, logout throttling, the home screen of MainActivity with its permission and
 * tip dialogs, and the update check against a local server. The SMS code is read back from the log
 * tag SmsCodeService. nextIntent and started take activity intents from the application's shared
 * queue, so each test checks launches in the order they happen; SettingsTest and SolidBallTest
 * also use started.
 */
package com.cyveza.athleticsdiastimeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveza.common.AppType;
import com.cyveza.common.Config;
import com.cyveza.common.MyNativeLib;
import com.cyveza.common.UserPreferences;
import com.cyveza.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * These five names are passed back to onRequestPermissionsResult; a results array of five
     * zeros grants all of them, since PERMISSION_GRANTED is 0.
     */
    private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.ACCESS_WIFI_STATE",
            "android.permission.INTERNET", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Before
    public void setUp() {
        TestState.reset();
    }

    //下一个启动的界面（权限请求除外）
    static Intent nextIntent() {
        Intent intent;
        // Pops intents until it finds one with a component or with ACTION_VIEW, dropping those
        // that have neither. Each call consumes what it reads, and null means the queue is empty.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null && !Intent.ACTION_VIEW.equals(intent.getAction()));
        return intent;
    }

    /**
     * Returns the class name of the next activity started anywhere in the application, or null
     * when none is pending.
     */
    static String started(Activity activity) {
        Intent intent = nextIntent();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Builds a new RegisterActivity and fills in the number and the agreement box without pressing
     * anything.
     */
    private RegisterActivity register(String mobile, boolean agree) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((CheckBox) activity.findViewById(R.id.cb_agree_privacy)).setChecked(agree);
        return activity;
    }

    /**
     * Takes the newest SmsCodeService log message, requires it to end with the number, and keeps
     * the first six-digit run. For example, a message such as "code 123456 to ..." yields 123456.
     * The pattern needs the code to be the first digits in the message; if another run of digits
     * comes earlier, extra text is kept.
     */
    private String sentCode(String mobile) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SmsCodeService");
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg.endsWith(mobile));
        return msg.replaceAll("\\D*(\\d{6}).*", "$1");
    }

    @Test
    public void newUserSignsInWithTheSmsCode() {
        // A checked agreement and a valid number lead to the code screen; typing the logged code
        // then opens the main screen.
        RegisterActivity activity = register("13812345678", true);
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(VerCodeActivity.class.getName(), started(activity));

        VerCodeActivity verCode = Robolectric.buildActivity(VerCodeActivity.class).setup().get();
        ((EditText) verCode.findViewById(R.id.et_vercode)).setText(sentCode("13812345678"));
        verCode.click_confirm(null);
        assertEquals(MainActivity.class.getName(), started(verCode));

        // Blanking the number and reloading shows that sign-in stored it.
        UserPreferences.mobile = "";
        UserPreferences.load(verCode);
        assertEquals("13812345678", UserPreferences.mobile);
    }

    @Test
    public void registerRules() {
        RegisterActivity activity = register("", true);
        activity.click_next(null);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // The rejected numbers are one starting with 12, one of ten digits and one containing a
        // letter. Each number is passed as the assertion message, so a failure names it.
        for (String bad : new String[]{"12812345678", "1381234567", "1381234567a"}) {
            ((EditText) activity.findViewById(R.id.et_mobile)).setText(bad);
            activity.click_next(null);
            assertEquals(bad, "无效的手机号", ShadowToast.getTextOfLatestToast());
        }
        // With the box unchecked, nothing is started even for a valid number.
        activity = register("13812345678", false);
        activity.click_next(null);
        assertEquals("请阅读并勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        // The erase icon shows while the field has text; pressing it also clears
        // UserPreferences.mobile and hides the icon.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_erase).getVisibility());
        activity.findViewById(R.id.iv_erase).performClick();
        assertEquals("", UserPreferences.mobile);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_erase).getVisibility());

        //没有设置测试用户：这个号码也要验证码
        activity = register("13900000000", true);
        activity.click_next(null);
        assertEquals(VerCodeActivity.class.getName(), started(activity));
        sentCode("13900000000");
    }

    @Test
    public void registerLinksReturnHere() {
        RegisterActivity activity = register("", false);
        activity.click_contactus(null);
        assertEquals(ContactusActivity.class.getName(), started(activity));
        activity.click_privacy(null);
        assertEquals(PrivacyActivity.class.getName(), started(activity));
        activity.click_contract(null);
        assertEquals(ContractActivity.class.getName(), started(activity));

        ContractActivity contract = Robolectric.buildActivity(ContractActivity.class).setup().get();
        assertTrue(((TextView) contract.findViewById(R.id.tv_desc)).getText().toString().contains("用户协议"));
        contract.click_leftarrow(null);
        assertEquals(RegisterActivity.class.getName(), started(contract));
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.click_leftarrow(null);
        assertEquals(RegisterActivity.class.getName(), started(privacy));
        ContactusActivity contactus = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        contactus.click_leftarrow(null);
        assertEquals(RegisterActivity.class.getName(), started(contactus));
    }

    @Test
    public void verCodeEmptyWrongAndBack() {
        // sendVerCode is called directly so the logged code is known before the screen opens.
        UserPreferences.mobile = "13812345678";
        UserPreferences.sendVerCode();
        String code = sentCode("13812345678");
        VerCodeActivity activity = Robolectric.buildActivity(VerCodeActivity.class).setup().get();
        activity.click_confirm(null);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_vercode)).setText(code.equals("000000") ? "000001" : "000000");
        activity.click_confirm(null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        activity.click_leftarrow(null);
        assertEquals(RegisterActivity.class.getName(), started(activity));
    }

    @Test
    public void twoLogoutsWithinFiveMinutesThrottleSignIn() {
        // Config.quitTime is moved back instead of waiting. The sequence is: logout, shift back,
        // logout, and sign-in still works. Then a third logout right away blocks the next sign-in
        // with the five-minute toast, and shifting quitTime back five more minutes lets the same
        // press through.
        UserPreferences.mobile = "13900000000";
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.click_quitlogin(null);
        assertEquals(RegisterActivity.class.getName(), started(setting));
        assertEquals("", UserPreferences.mobile);
        Config.quitTime -= 10 * 60 * 1000;      //十分钟以后再次退出：不算频繁
        setting.click_quitlogin(null);
        assertEquals(RegisterActivity.class.getName(), started(setting));
        RegisterActivity activity = register("13900000000", true);
        activity.click_next(null);
        assertEquals(VerCodeActivity.class.getName(), started(activity));

        setting.click_quitlogin(null);
        assertEquals(RegisterActivity.class.getName(), started(setting));
        activity = register("13900000000", true);
        activity.click_next(null);
        assertEquals("您登录过于频繁，请5分钟之后再试。", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        Config.quitTime -= 5 * 60 * 1000;
        activity.click_next(null);
        assertEquals(VerCodeActivity.class.getName(), started(activity));
    }

    /**
     * Sets a signed-in number first, because the home screen shows it masked.
     */
    private MainActivity main() {
        UserPreferences.mobile = "13812345678";
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsTrialAndMaskedNumberAndStartsMeasuring() {
        MainActivity activity = main();
        LocalDate today = LocalDate.now();
        // The trial ends on the last day of next month when today is before the 10th, and
        // otherwise on the last day of the month after. For example, 9 March gives 30 April, and
        // 10 March gives 31 May.
        YearMonth end = YearMonth.from(today).plusMonths(today.getDayOfMonth() < 10 ? 1 : 2);
        assertEquals("您是试用用户，试用期间截止至" + end.getYear() + "年" + end.getMonthValue() + "月" + end.atEndOfMonth().getDayOfMonth() + "日。",
                ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        // The mask keeps the first three and last four digits.
        assertEquals("138****5678", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());

        // All five permissions are granted with request code 1 before any start button is pressed.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0, 0, 0});
        activity.click_standing_start(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cbIsShowTips)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShotWorkActivity.class.getName(), started(activity));
        assertEquals(AppType.STANDING, Config.appType);
        UserPreferences.promptDontDisturb = true;
        UserPreferences.load(activity);
        assertEquals(false, UserPreferences.promptDontDisturb);

        //MyNativeLib按立定跳远设置：场地中点的落点距离为1.60米
        MyNativeLib.findLanding(Frames.field());
        double[] landing = null;
        for (int i = 0; i < 4; i++) {
            landing = MyNativeLib.findLanding(Frames.withBall(960, 810));
        }
        assertEquals(1.60, landing[2], 1e-6);

        activity.click_shot_start(null);    //不再提示
        assertEquals(ShotWorkActivity.class.getName(), started(activity));
    }

    @Test
    public void startNeedsPermissionsAndTheDialogCanGoBack() {
        MainActivity activity = main();
        // The home screen asks for permissions on creation, using request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        for (int[] results : new int[][]{{}, {0, 0, PackageManager.PERMISSION_DENIED, 0, 0}}) {     //对话框被取消、拒绝一项
            // An empty results array, as when the dialog is cancelled, is sent with no permission
            // names. Both that case and a single denial must give the permission toast and no
            // start dialog.
            activity.onRequestPermissionsResult(1, results.length == 0 ? new String[0] : PERMISSIONS, results);
            activity.click_solidball_start(null);
            assertEquals("本APP需要相机和外部存储权限", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowAlertDialog.getLatestDialog());
        }

        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0, 0, 0});
        activity.click_solidball_start(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button of the start dialog starts nothing and leaves promptDontDisturb
        // true.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(activity));
        assertEquals(true, UserPreferences.promptDontDisturb);
    }

    @Test
    public void homeButtonsOpenTheirPages() {
        MainActivity activity = main();
        activity.click_solidball_intro(null);
        assertEquals(IntroSolidActivity.class.getName(), started(activity));
        activity.click_standing_intro(null);
        assertEquals(IntroStandingActivity.class.getName(), started(activity));
        activity.click_shot_intro(null);
        assertEquals(IntroShotActivity.class.getName(), started(activity));
        activity.click_historydata(null);
        assertEquals(HistoryDataActivity.class.getName(), started(activity));
        activity.click_myorders(null);
        assertEquals(MyOrdersActivity.class.getName(), started(activity));
        activity.click_historyconsume(null);
        assertEquals(HistoryConsumeActivity.class.getName(), started(activity));
        activity.click_setting(null);
        assertEquals(SettingActivity.class.getName(), started(activity));
    }

    /**
     * Builds a home screen, then waits up to 30 rounds of 100 ms, running queued main-looper tasks
     * after each sleep, until any dialog appears. Returns null if none appears within about three
     * seconds.
     */
    private AlertDialog updateDialogAfterStart() throws InterruptedException {
        main();
        for (int i = 0; i < 30 && ShadowAlertDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void updateCheckOffersANewerVersion() throws Exception {
        // The local server on port 16483 offers version code 2, name 1.1 and an APK link.
        // Accepting the dialog must open that link with ACTION_VIEW, which nextIntent keeps
        // because of its action.
        StandInServer server = new StandInServer(16483, 2, "1.1", "http://127.0.0.1/app.apk");
        try {
            AlertDialog dialog = updateDialogAfterStart();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent view = nextIntent();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void updateCheckStaysQuietForTheSameVersionOrNoServer() throws Exception {
        // Version code 1 with name 1.0 must give no dialog, and after the server is stopped a
        // second start must give none either.
        StandInServer server = new StandInServer(16483, 1, "1.0", "http://127.0.0.1/app.apk");
        try {
            assertNull(updateDialogAfterStart());
        } finally {
            server.stop();
        }
        assertNull(updateDialogAfterStart());
    }
}
