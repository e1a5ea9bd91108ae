/*
 * Robolectric tests of the information, menu and navigation screens. Each test builds an activity,
 * clicks a view or calls a click handler, and checks with SignInTest.started which activity was
 * launched next. Toast text and fields of UserPreferences and Config are checked too. The last
 * test covers the send-to-server checkbox, its address dialog, and how the saved choice is
 * restored.
 */
package com.cyveza.athleticsdiastimeter;

import static com.cyveza.athleticsdiastimeter.SignInTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveza.common.Config;
import com.cyveza.common.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Detail text views that every event intro page must fill.
     */
    private static final int[] INTRO_TEXTS = {R.id.tv_intro_gongneng_detail, R.id.tv_intro_shiyongfangfa_detail,
            R.id.tv_intro_shiyongbuzhou_detail, R.id.tv_intro_shiyongbuzhou_detail2, R.id.tv_intro_zhuyishixiang_detail1,
            R.id.tv_intro_huanjingxianzhi_detail1, R.id.tv_intro_kefu_detail};

    @Before
    public void setUp() {
        TestState.reset();
    }

    private static void assertTexts(Activity activity, int... ids) {
        for (int id : ids) {
            // The resource entry name is the failure message, so a failure names the text view
            // that held 10 or fewer characters.
            assertTrue(activity.getResources().getResourceEntryName(id),
                    ((TextView) activity.findViewById(id)).getText().length() > 10);
        }
    }

    private static void click(Activity activity, String method) throws Exception {
        // Reflection lets one loop call same-named handlers on different activity classes. A
        // missing handler throws NoSuchMethodException.
        activity.getClass().getMethod(method, View.class).invoke(activity, (View) null);
    }

    @Test
    public void eventIntrosShowTheirTextsAndLinks() throws Exception {
        for (Class<? extends Activity> cls : new Class[]{IntroSolidActivity.class, IntroStandingActivity.class, IntroShotActivity.class}) {
            Activity intro = Robolectric.buildActivity(cls).setup().get();
            assertTexts(intro, INTRO_TEXTS);
            // Contact-us is opened from each intro page, and its back arrow must return to that
            // same intro class.
            click(intro, "click_contactus");
            assertEquals(ContactusActivity.class.getName(), started(intro));
            ContactusActivity contactus = Robolectric.buildActivity(ContactusActivity.class).setup().get();
            contactus.click_leftarrow(null);
            assertEquals(cls.getName(), started(contactus));
            // Both the back button and the left arrow lead to the home screen.
            click(intro, "click_back");
            assertEquals(MainActivity.class.getName(), started(intro));
            click(intro, "click_leftarrow");
            assertEquals(MainActivity.class.getName(), started(intro));
        }
    }

    @Test
    public void appIntroOkOpensSolidBall() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTexts(intro, R.id.tv_intro_gongneng_detail, R.id.tv_intro_shiyongfangfa_detail, R.id.tv_intro_shixinqiu_detail1,
                R.id.tv_intro_shixinqiu_detail2, R.id.tv_intro_shixinqiu_detail3, R.id.tv_intro_shixinqiu_detail4,
                R.id.tv_intro_zhuyishixiang_detail1, R.id.tv_intro_huanjingxianzhi_detail1, R.id.tv_intro_kefu_detail1);
        intro.findViewById(R.id.idok).performClick();
        assertEquals(SolidBallActivity.class.getName(), started(intro));
    }

    @Test
    public void feedbackNeedsBothFields() {
        // This static field sets where a successful submit returns, here the settings screen.
        FeedBackActivity.prevActivityClass = SettingActivity.class;
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText desc = feedback.findViewById(R.id.et_desc), mobile = feedback.findViewById(R.id.et_mobile);
        desc.setText("很好用");
        // A description with no mobile number is rejected, and so is a mobile number with no
        // description. Nothing is launched until both are filled.
        feedback.click_submit(null);
        assertEquals("您填写的内容有误", ShadowToast.getTextOfLatestToast());
        desc.setText("");
        mobile.setText("13812345678");
        feedback.click_submit(null);
        assertEquals("您填写的内容有误", ShadowToast.getTextOfLatestToast());
        assertNull(started(feedback));
        desc.setText("很好用");
        feedback.click_submit(null);
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertEquals(SettingActivity.class.getName(), started(feedback));
    }

    @Test
    public void listPagesGoBackHome() throws Exception {
        for (Class<? extends Activity> cls : new Class[]{MyOrdersActivity.class, HistoryDataActivity.class, HistoryConsumeActivity.class}) {
            Activity page = Robolectric.buildActivity(cls).setup().get();
            click(page, "click_leftarrow");
            assertEquals(MainActivity.class.getName(), started(page));
        }
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The two arrays pair by index, so the solid ball and standing buttons share one screen,
        // and discus, javelin, hammer and long jump share the trial screen.
        int[] buttons = {R.id.solidball, R.id.standing, R.id.shot, R.id.discus, R.id.javelin, R.id.hammer, R.id.longjump};
        Class[] screens = {SolidBallActivity.class, SolidBallActivity.class, SelectActivity.class, ShotTryActivity.class,
                ShotTryActivity.class, ShotTryActivity.class, ShotTryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(menu));
        }
    }

    @Test
    public void selectPreparesOrStartsWorking() {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        // This simulates a result left from before: preparing keeps it and turns workingMode off,
        // while starting clears the list and turns it on.
        ShotWorkActivity.resultList.add(6.5);
        select.findViewById(R.id.btn_prepare).performClick();
        assertEquals(ShotWorkActivity.class.getName(), started(select));
        assertFalse(Config.workingMode);
        assertEquals(1, ShotWorkActivity.resultList.size());
        select.findViewById(R.id.btn_start).performClick();
        assertEquals(ShotWorkActivity.class.getName(), started(select));
        assertTrue(Config.workingMode);
        assertEquals(0, ShotWorkActivity.resultList.size());
        select.findViewById(R.id.tv_readme).performClick();
        assertEquals(IntroActivity.class.getName(), started(select));
    }

    private AlertDialog checkSendToServer(SelectActivity select, String ip) {
        ((CheckBox) select.findViewById(R.id.chk_sendtoserver)).setChecked(true);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(ip);
        return dialog;
    }

    @Test
    public void selectSendToServerAsksForTheAddress() {
        UserPreferences.dataServerIP = "";
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        CheckBox box = select.findViewById(R.id.chk_sendtoserver);
        // OK with a blank entry stores the default address and sets sendToServer.
        checkSendToServer(select, "").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("203.0.113.10", UserPreferences.dataServerIP);     //默认地址（只保存，不连接）
        assertTrue(UserPreferences.sendToServer);

        // Unchecking clears both the address and the flag.
        box.setChecked(false);
        assertEquals("", UserPreferences.dataServerIP);
        assertFalse(UserPreferences.sendToServer);

        // Cancel unchecks the box again and leaves sending off.
        checkSendToServer(select, "192.0.2.7").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(box.isChecked());
        assertFalse(UserPreferences.sendToServer);

        checkSendToServer(select, "192.0.2.7").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the field and reloading proves the confirmed address was written to
        // preferences.
        UserPreferences.dataServerIP = "";
        UserPreferences.load(select);
        assertEquals("192.0.2.7", UserPreferences.dataServerIP);

        //重新打开时恢复勾选，不弹出对话框
        int dialogs = ShadowAlertDialog.getShownDialogs().size();
        // A fresh instance reads the saved state. The unchanged count of shown dialogs shows that
        // restoring the check did not prompt again.
        select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        assertTrue(((CheckBox) select.findViewById(R.id.chk_sendtoserver)).isChecked());
        assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size());
    }
}
