/*
 * Robolectric tests drive SettingActivity through its click handlers and views, then check the
 * results in the static fields of UserPreferences, in toasts and in dialogs. Each test starts from
 * TestState.reset() with an empty data server IP and a newly built activity. Small helpers read
 * text and visibility by view id, type into edit fields, and answer the latest error dialog.
 * Several tests reuse SignInTest.started, which takes started activities from one shared queue, so
 * its calls must follow the order in which the activities were launched.
 */
package com.cyveza.athleticsdiastimeter;

import static com.cyveza.athleticsdiastimeter.SignInTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveza.common.Config;
import com.cyveza.common.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt by setUp for every test, and rebuilt again in savedSettingsSurviveARestart so the
     * reloaded values can be seen on a new screen.
     */
    private SettingActivity setting;

    @Before
    public void setUp() {
        TestState.reset();
        // Cleared so serverAddressValidation can assert that the IP is still empty after every
        // rejected entry; the port is not set here, and that test expects 6483 to remain.
        UserPreferences.dataServerIP = "";
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return setting.findViewById(id).getVisibility();
    }

    /**
     * Setting text on an EditText notifies its text watchers, so live labels such as the range
     * line under a distance field change as soon as this returns.
     */
    private void type(int id, String text) {
        ((EditText) setting.findViewById(id)).setText(text);
    }

    /**
     * Takes the most recent dialog, requires it to carry the invalid-input message, presses the
     * given button, and idles the main looper so the click handler runs before the caller checks
     * visibility. Every rejected non-numeric or empty entry in these tests goes through this same
     * dialog.
     */
    private void answerDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("输入有误", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves every kind of setting, wipes memory with TestState.reset(), then calls the
     * application's onCreate and expects each value back. This shows both that
     * UserPreferences.save persists the values and that application start reloads them.
     */
    @Test
    public void savedSettingsSurviveARestart() {
        setting.findViewById(R.id.radio1).performClick();
        setting.click_edit_setting(null);
        type(R.id.et_ip, "127.0.0.1");
        type(R.id.et_port, "7000");
        setting.click_edit_submit(null);
        setting.click_shot_modify(null);
        type(R.id.et_shot_edit, "6.5");
        setting.click_shot_submit(null);
        // directions and mobile are written straight into UserPreferences, so the round trip also
        // covers fields that this screen does not edit here.
        UserPreferences.directions[2] = 1;
        UserPreferences.mobile = "13812345678";
        UserPreferences.save(setting);

        TestState.reset();
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(UserPreferences.sendToServer);
        assertEquals("127.0.0.1", UserPreferences.dataServerIP);
        assertEquals(7000, UserPreferences.port);
        assertEquals(6.5f, UserPreferences.x[2], 0);
        assertArrayEquals(new int[]{0, 0, 1}, UserPreferences.directions);
        assertEquals("13812345678", UserPreferences.mobile);

        // The new activity must render the reloaded state: IP and port in the text rows, the edit
        // button label, and the server panel visible because sendToServer is true.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("IP：127.0.0.1", text(R.id.tv_ip));
        assertEquals("端口号：7000", text(R.id.tv_port));
        assertEquals(" 修  改", text(R.id.tv_setting));
        assertEquals(View.VISIBLE, visibility(R.id.ll_dataserver));
    }

    @Test
    public void sendSwitchShowsTheServerPanel() {
        // The panel starts INVISIBLE, not GONE, and the radio buttons switch it between INVISIBLE
        // and VISIBLE while writing sendToServer.
        assertEquals(View.INVISIBLE, visibility(R.id.ll_dataserver));
        setting.findViewById(R.id.radio1).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.ll_dataserver));
        assertTrue(UserPreferences.sendToServer);
        setting.findViewById(R.id.radio0).performClick();
        assertEquals(View.INVISIBLE, visibility(R.id.ll_dataserver));
        assertFalse(UserPreferences.sendToServer);

        // The protocol description instead toggles between VISIBLE and GONE, and the link label
        // switches to match each state.
        setting.click_display_protocol_desc(null);
        assertEquals(View.VISIBLE, visibility(R.id.ll_dataserver_protocol_desc));
        assertEquals("隐藏", text(R.id.tv_protocol));
        setting.click_display_protocol_desc(null);
        assertEquals(View.GONE, visibility(R.id.ll_dataserver_protocol_desc));
        assertEquals("通信协议", text(R.id.tv_protocol));
    }

    @Test
    public void serverAddressValidation() {
        // Each pair is IP then port. The rejected cases are an empty IP, an empty port, an octet
        // of 256, only three octets, port 1024, port 65535, and a port too large for an int.
        // Together with the accepted 65534 below, this pins 65534 as the highest allowed port.
        String[][] bad = {{"", "7000"}, {"127.0.0.1", ""}, {"256.1.1.1", "7000"}, {"127.0.0", "7000"},
                {"127.0.0.1", "1024"}, {"127.0.0.1", "65535"}, {"127.0.0.1", "99999999999"}};
        for (String[] entry : bad) {
            // Each entry is submitted twice. The first answer returns to editing, so the edit row
            // stays visible. The second abandons the edit, which hides the edit row and shows the
            // text row again.
            setting.click_edit_setting(null);
            type(R.id.et_ip, entry[0]);
            type(R.id.et_port, entry[1]);
            setting.click_edit_submit(null);
            answerDialog(DialogInterface.BUTTON_NEGATIVE);     //返回修改
            assertEquals(View.VISIBLE, visibility(R.id.ll_dataserver_edittext));
            setting.click_edit_submit(null);
            answerDialog(DialogInterface.BUTTON_POSITIVE);     //放弃
            assertEquals(View.VISIBLE, visibility(R.id.ll_dataserver_textview));
            assertEquals(View.GONE, visibility(R.id.ll_dataserver_edittext));
        }
        // Abandoned edits must not touch the stored values, so the IP is still empty and the port
        // keeps 6483.
        assertEquals("", UserPreferences.dataServerIP);
        assertEquals(6483, UserPreferences.port);

        setting.click_edit_setting(null);
        type(R.id.et_ip, "10.0.0.255");
        type(R.id.et_port, "65534");
        // Counts the dialogs shown so far, so the check below proves that a valid address opens no
        // new dialog; getLatestDialog would still return an old one.
        int dialogs = ShadowAlertDialog.getShownDialogs().size();
        setting.click_edit_submit(null);
        assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size());
        assertEquals("IP：10.0.0.255", text(R.id.tv_ip));
        assertEquals("端口号：65534", text(R.id.tv_port));
    }

    @Test
    public void distancesShowTheirRangeInRed() {
        // getDistanceStrings(i) gives the range for distance slot i as two-decimal strings. For
        // example, 6.00 gives 1.54 to 11.04 for slot 0, and 1.60 gives 0.42 to 2.94 for slot 1.
        assertArrayEquals(new String[]{"1.54", "11.04"}, UserPreferences.getDistanceStrings(0));
        assertArrayEquals(new String[]{"0.42", "2.94"}, UserPreferences.getDistanceStrings(1));
        Spanned solid = (Spanned) ((TextView) setting.findViewById(R.id.tv_solid_desc)).getText();
        assertTrue(solid.toString().startsWith("投掷起点到场地中点的距离是6.00米。\n对应测量范围1.54米至11.04米。"));
        // Only the first ForegroundColorSpan is inspected. It must be red and cover exactly the
        // distance 6.00, not the range numbers.
        ForegroundColorSpan red = solid.getSpans(0, solid.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        assertEquals("6.00", solid.subSequence(solid.getSpanStart(red), solid.getSpanEnd(red)).toString());
        assertTrue(text(R.id.tv_standing_desc).contains("1.60米。\n对应测量范围0.42米至2.94米。"));
        assertTrue(text(R.id.tv_shot_desc).contains("6.00米。\n对应测量范围1.54米至11.04米。"));

        // Typing updates the range line at once. 1.70 gives 0.45 to 3.12, an empty field leaves
        // the last valid range showing, and 7 in the shot field gives 1.80 to 12.88.
        setting.click_standing_modify(null);
        type(R.id.et_standing_edit, "1.70");
        assertEquals("对应测量范围0.45米至3.12米。", text(R.id.tv_standing_desc1));
        type(R.id.et_standing_edit, "");
        type(R.id.et_standing_edit, ".");      //不是数字：不变
        assertEquals("对应测量范围0.45米至3.12米。", text(R.id.tv_standing_desc1));
        type(R.id.et_shot_edit, "7");
        assertEquals("对应测量范围1.80米至12.88米。", text(R.id.tv_shot_desc1));
    }

    @Test
    public void distanceValidation() {
        // Rows are the solid, standing and shot events. Each row holds the edit field, the text
        // row and the edit row, and row index i also selects UserPreferences.x[i].
        int[][] events = {{R.id.et_solid_edit, R.id.ll_solid_text, R.id.ll_solid_edit},
                {R.id.et_standing_edit, R.id.ll_standing_text, R.id.ll_standing_edit},
                {R.id.et_shot_edit, R.id.ll_shot_text, R.id.ll_shot_edit}};
        // Each row has one value just below and one just above its allowed range, plus the toast
        // expected for both: 5.00 to 7.00 for solid and shot, 1.00 to 2.00 for standing.
        String[][] outOfRange = {{"4.99", "7.01", "请输入5.00-7.00之间的值。"}, {"0.99", "2.01", "请输入1.00-2.00之间的值。"},
                {"4.99", "7.01", "请输入5.00-7.00之间的值。"}};
        Runnable[] modify = {() -> setting.click_solid_modify(null), () -> setting.click_standing_modify(null), () -> setting.click_shot_modify(null)};
        Runnable[] submit = {() -> setting.click_solid_submit(null), () -> setting.click_standing_submit(null), () -> setting.click_shot_submit(null)};
        // The accepted values 5.00 and 7.00 sit on the bounds, which shows the limits are
        // inclusive.
        String[] good = {"5.00", "1.70", "7.00"};
        for (int i = 0; i < 3; i++) {
            modify[i].run();
            for (int j = 0; j < 2; j++) {
                type(events[i][0], outOfRange[i][j]);
                // An out-of-range value gives only a toast, with no dialog, and the edit row stays
                // open for another try.
                submit[i].run();
                assertEquals(outOfRange[i][2], ShadowToast.getTextOfLatestToast());
                assertEquals(View.VISIBLE, visibility(events[i][2]));
            }
            type(events[i][0], ".");
            submit[i].run();
            answerDialog(DialogInterface.BUTTON_NEGATIVE);      //不是数字：返回修改
            assertEquals(View.VISIBLE, visibility(events[i][2]));
            // An empty field goes through the same invalid-input dialog; the positive button
            // abandons the edit and restores the text row.
            type(events[i][0], "");
            submit[i].run();
            answerDialog(DialogInterface.BUTTON_POSITIVE);
            assertEquals(View.VISIBLE, visibility(events[i][1]));
            assertEquals(View.GONE, visibility(events[i][2]));

            // A valid submit closes the edit row and stores the parsed float in x[i] without any
            // dialog.
            modify[i].run();
            type(events[i][0], good[i]);
            submit[i].run();
            assertEquals(View.VISIBLE, visibility(events[i][1]));
            assertEquals(Float.parseFloat(good[i]), UserPreferences.x[i], 0);
        }
        // The standing description is rebuilt from the stored 1.70, giving the range 0.45 to 3.12.
        assertTrue(text(R.id.tv_standing_desc).contains("1.70米。\n对应测量范围0.45米至3.12米。"));
    }

    @Test
    public void logoutAndDeregisterClearTheNumber() {
        // Logout clears the number at once and opens the register screen.
        UserPreferences.mobile = "13812345678";
        setting.click_quitlogin(null);
        assertEquals("", UserPreferences.mobile);
        assertEquals(RegisterActivity.class.getName(), started(setting));

        UserPreferences.mobile = "13812345678";
        // In the deregister dialog the positive button backs out and keeps the number, while the
        // negative button confirms; swapping them would flip both halves of this check.
        setting.click_deregister(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();     //返回
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13812345678", UserPreferences.mobile);
        setting.click_deregister(null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();     //确认
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UserPreferences.mobile);
        assertEquals(RegisterActivity.class.getName(), started(setting));
        // Reloading from storage shows that the cleared number was saved, not only cleared in
        // memory.
        UserPreferences.load(setting);
        assertEquals("", UserPreferences.mobile);
    }

    @Test
    public void linksOpenTheirPagesAndComeBack() {
        // Each link is followed by its own started() check, because started() takes intents from
        // one queue. Every opened page's back arrow must lead to the settings screen, and the
        // settings back arrow must lead to the main screen.
        setting.click_yonghuxieyi(null);
        assertEquals(ContractActivity.class.getName(), started(setting));
        ContractActivity contract = Robolectric.buildActivity(ContractActivity.class).setup().get();
        contract.click_leftarrow(null);
        assertEquals(SettingActivity.class.getName(), started(contract));
        setting.click_yinsizhengce(null);
        assertEquals(PrivacyActivity.class.getName(), started(setting));
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.click_leftarrow(null);
        assertEquals(SettingActivity.class.getName(), started(privacy));
        setting.click_yijianfankui(null);
        assertEquals(FeedBackActivity.class.getName(), started(setting));
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.click_leftarrow(null);
        assertEquals(SettingActivity.class.getName(), started(feedback));
        setting.click_lianxikefu(null);
        assertEquals(ContactusActivity.class.getName(), started(setting));
        ContactusActivity contactus = Robolectric.buildActivity(ContactusActivity.class).setup().get();
        contactus.click_leftarrow(null);
        assertEquals(SettingActivity.class.getName(), started(contactus));
        setting.click_leftarrow(null);
        assertEquals(MainActivity.class.getName(), started(setting));
    }
}
