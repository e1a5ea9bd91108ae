/*
 * Robolectric tests that drive the measuring screen ShotWorkActivity end to end. Each test resets
 * shared static state and reaches the screen from the home, menu or select page, then presses
 * start. It then feeds synthetic frames into the preview fragment's ImageDataBuffer and waits for
 * one new entry in the static ShotWorkActivity.resultList. Expected distances are worked out from
 * the stored start-to-centre distance in UserPreferences.x and pixel offsets, or from parameters
 * placed in Config.p18. Camera tests register a fake camera with the shadow CameraManager before
 * the screen opens.
 */
package com.cyveza.athleticsdiastimeter;

import static com.cyveza.athleticsdiastimeter.ServerTest.waitFor;
import static com.cyveza.athleticsdiastimeter.SignInTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cyveza.common.AppType;
import com.cyveza.common.Config;
import com.cyveza.common.DrawRefLinesView;
import com.cyveza.common.ImageDataBuffer;
import com.cyveza.common.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTotalCaptureResult;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Semaphore;

@RunWith(RobolectricTestRunner.class)
public class MeasuringTest {
    @Before
    public void setUp() {
        // Runs before every test so values left by an earlier test do not change this one. The two
        // assignments after it turn off the do-not-disturb prompt flag and give the screens a
        // mobile number.
        TestState.reset();
        UserPreferences.promptDontDisturb = false;
        UserPreferences.mobile = "13812345678";
    }

    /**
     * Kept as a field so a test can later drive the lifecycle of the same screen, as the
     * pause-and-resume step in the first test does.
     */
    private ActivityController<ShotWorkActivity> controller;

    //主页：授权后点开始测距
    private ShotWorkActivity startFromHome(AppType type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Request code 1 with five results that are all 0, which equals
        // PackageManager.PERMISSION_GRANTED, so every permission counts as granted.
        main.onRequestPermissionsResult(1, new String[5], new int[5]);
        if (type == AppType.SHOT) {
            main.click_shot_start(null);
        } else {
            main.click_standing_start(null);
        }
        // started only reports the launched intent, so the measuring screen is then built by hand
        // with Robolectric.
        assertEquals(ShotWorkActivity.class.getName(), started(main));
        controller = Robolectric.buildActivity(ShotWorkActivity.class).setup();
        return controller.get();
    }

    private static Object field(Object fragment, String name) throws Exception {
        // getDeclaredField looks only at Camera2PreviewFragment itself, so the object passed must
        // be that class and the field must be declared there.
        Field f = Camera2PreviewFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(fragment);
    }

    static Camera2PreviewFragment fragment(androidx.fragment.app.FragmentActivity activity) {
        // The cast fails if the container holds any other kind of fragment.
        return (Camera2PreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.maincontainer);
    }

    static ImageDataBuffer frames(androidx.fragment.app.FragmentActivity activity) throws Exception {
        return (ImageDataBuffer) field(fragment(activity), "mImageDataBuffer");
    }

    //背景（上一个球被捡走），然后球落在(cx, bottom)并停住
    private static void land(ImageDataBuffer frames, int cx, int bottom) throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            // The first four frames are the empty field and the last four repeat the ball at the
            // same place, so the detector sees a change and then a ball that has stopped.
            frames.put(i < 4 ? Frames.field() : Frames.withBall(cx, bottom));
        }
    }

    private static String text(ShotWorkActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static double landAndWait(ShotWorkActivity activity, int cx, int bottom) throws Exception {
        // resultList is static and keeps earlier landings, so the size is noted first and the
        // helper returns only the single entry added by this landing.
        int before = ShotWorkActivity.resultList.size();
        land(frames(activity), cx, bottom);
        // waitFor polls for about five seconds while running main-looper tasks, so results posted
        // back to the UI thread are counted.
        waitFor(() -> ShotWorkActivity.resultList.size() == before + 1);
        return ShotWorkActivity.resultList.get(before);
    }

    @Test
    public void landingsAreShownListedDrawnAndSpoken() throws Exception {
        ShotWorkActivity activity = startFromHome(AppType.SHOT);
        // With no stored change the shot-put distance shows its default of 6.00, and the first
        // radio button is selected.
        assertEquals("起掷点到场地中点的距离是6.00", text(activity, R.id.tv_distance1));
        assertEquals("对应测量距离1.54米至11.04米。", text(activity, R.id.tv_distance3));
        assertTrue(((RadioButton) activity.findViewById(R.id.radiobutton1)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.control_work).getVisibility());

        // The first click starts capturing: captureStatus becomes 1, distance and direction
        // controls are disabled and the button turns into the end button.
        activity.click_startexit(null);
        assertEquals(1, Config.captureStatus);
        assertFalse(activity.findViewById(R.id.tv_modify).isEnabled());
        assertFalse(activity.findViewById(R.id.radiobutton1).isEnabled());
        assertFalse(activity.findViewById(R.id.radiobutton2).isEnabled());
        assertEquals("  结    束  ", text(activity, R.id.tv_startexit));

        //右侧380像素(起点到中点的一半)，深度比例 270/405：6 + 3 × 2/3 = 8.00
        assertEquals(8.00, landAndWait(activity, 1340, 945), 1e-6);
        assertEquals("8.00米", text(activity, R.id.result));
        assertEquals("8.00米", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // The reference-line view marks the exact pixel where the ball landed.
        assertEquals(new Point(1340, 945), ((DrawRefLinesView) activity.findViewById(R.id.drawIV)).photogp);
        // The history title stays hidden while the list below is still empty.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_titlearea).getVisibility());

        controller.pause().stop().restart().start().resume();      //离开后回来：重新开始，仍然播报
        // A fresh start click is needed after coming back. The point 580 is 380 px left of centre
        // 960, so the same 2/3 scale subtracts instead: 6 − 3 × 2/3 = 4.00.
        activity.click_startexit(null);
        assertEquals(4.00, landAndWait(activity, 580, 945), 1e-6);
        assertEquals("4.00米", text(activity, R.id.result));
        assertEquals("4.00米", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_titlearea).getVisibility());
        // Only the earlier landing is listed, numbered 1 with 8.00; the latest one is shown in the
        // result view.
        LinearLayout list = activity.findViewById(R.id.data_area);
        assertEquals(1, list.getChildCount());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_xuhao)).getText().toString());
        assertEquals("8.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString());

        // The third click ends measuring and goes back to the home screen.
        activity.click_startexit(null);
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void shotPutFromTheMenuMeasuresWithTheStoredDistance() throws Exception {
        // Index 2 holds the shot-put distance, which is the same slot the modify test checks after
        // saving 5.5.
        UserPreferences.x[2] = 6.50f;
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        select.findViewById(R.id.btn_start).performClick();
        assertEquals(ShotWorkActivity.class.getName(), started(select));
        ShotWorkActivity activity = Robolectric.buildActivity(ShotWorkActivity.class).setup().get();
        activity.click_startexit(null);
        //与主页的铅球开始测距相同：6.5 + 340 × 6.5/760 × 270/360
        assertEquals(6.5 + 340 * 6.5 / 760 * 270 / 360, landAndWait(activity, 1300, 900), 1e-6);
        // 6.5 + 340 × 6.5/760 × 270/360 ≈ 8.6809, which is shown rounded to two decimals.
        assertEquals("8.68米", text(activity, R.id.result));
    }

    @Test
    public void detectionEdgeCasesAndTheMirroredSide() throws Exception {
        ShotWorkActivity activity = startFromHome(AppType.STANDING);
        activity.click_startexit(null);
        ImageDataBuffer frames = frames(activity);
        // The three batches of six frames must yield no result: an unchanged field, a ball outside
        // the detection box, and a ball still moving 40 px per frame.
        for (int i = 0; i < 6; i++) {
            frames.put(Frames.field());     //没有变化
        }
        for (int i = 0; i < 6; i++) {
            frames.put(Frames.withBall(300, 900));     //红框外
        }
        for (int i = 0; i < 6; i++) {
            frames.put(Frames.withBall(600 + i * 40, 900));     //还在滚动
        }
        //立定跳远 x = 1.60：中点处
        assertEquals(1.60, landAndWait(activity, 960, 810), 1e-6);
        // The assertion confirms that none of the eighteen earlier frames added a result.
        assertEquals(1, ShotWorkActivity.resultList.size());

        // The button is enabled by hand first, because performClick does nothing on a disabled
        // view.
        activity.findViewById(R.id.radiobutton2).setEnabled(true);
        activity.findViewById(R.id.radiobutton2).performClick();     //相机在场地左边：镜像
        assertEquals(1, UserPreferences.directions[1]);
        // Clearing the in-memory value and reloading proves the choice was saved to preferences
        // and not only held in the field.
        UserPreferences.directions[1] = 0;
        UserPreferences.load(activity);
        assertEquals(1, UserPreferences.directions[1]);
        // On the mirrored side a ball 380 px left of centre now adds distance: 1.60 + 0.8 × 2/3 ≈
        // 2.133.
        assertEquals(1.60 + 380 * 1.60 / 760 * 270 / 405, landAndWait(activity, 580, 945), 1e-6);
    }

    @Test
    public void shotPutAfterCalibrationUsesTheEighteenParameters() throws Exception {
        // Only the first two parameters are non-zero. With the polynomial form shown by
        // ServerTest.worldX, the world x becomes −5 + 10u, where u is the pixel x over 1920.
        Float[] p18 = new Float[18];
        Arrays.fill(p18, 0f);
        p18[0] = -5f;
        p18[1] = 10f;      //world x = 10u - 5
        Config.p18.addAll(Arrays.asList(p18));
        ShotWorkActivity activity = startFromHome(AppType.SHOT);
        activity.click_startexit(null);
        // u = 1340/1920 ≈ 0.698 gives 6 + 6.979 − 5 ≈ 7.979, shown as 7.98. The wider tolerance
        // allows for the float parameters.
        assertEquals(6 + 1340.0 / 1920 * 10 - 5, landAndWait(activity, 1340, 945), 1e-5);
        assertEquals("7.98米", text(activity, R.id.result));
    }

    @Test
    public void modifyTheDistance() throws Exception {
        ShotWorkActivity activity = startFromHome(AppType.SHOT);
        EditText distance = activity.findViewById(R.id.et_distance);
        // The first click opens the edit box filled with the current value. Each later click
        // validates and either rejects the entry with a toast or saves it and closes the box.
        activity.click_modify(null);
        assertEquals(View.VISIBLE, distance.getVisibility());
        assertEquals("6.00", distance.getText().toString());
        assertEquals("起掷点到场地中点的距离是", text(activity, R.id.tv_distance1));
        // Values just outside 5.00–7.00 get the range message, an empty entry gets the generic
        // error, and the box stays open in every case.
        for (String bad : new String[]{"4.99", "7.01", ""}) {
            distance.setText(bad);
            activity.click_modify(null);
            assertEquals(bad.isEmpty() ? "距离错误，请重新输入" : "距离只能在5.00至7.00之间", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, distance.getVisibility());
        }
        distance.setText("5.5");
        activity.click_modify(null);
        assertEquals(View.GONE, distance.getVisibility());
        assertEquals(5.5f, UserPreferences.x[2], 0);
        assertEquals("起掷点到场地中点的距离是5.50", text(activity, R.id.tv_distance1));
        // The range text scales with the new distance. A landing at the field centre (960, 810)
        // then measures exactly the stored 5.5.
        assertEquals("对应测量距离1.41米至10.12米。", text(activity, R.id.tv_distance3));
        activity.click_startexit(null);
        assertEquals(5.5, landAndWait(activity, 960, 810), 1e-6);

        // startFromHome replaces controller, so from here on the earlier shot-put screen is no
        // longer driven.
        activity = startFromHome(AppType.STANDING);
        distance = activity.findViewById(R.id.et_distance);
        activity.click_modify(null);
        assertEquals("起跳点到场地中点的距离是", text(activity, R.id.tv_distance1));
        distance.setText("1.81");
        activity.click_modify(null);
        assertEquals("距离只能在1.60至1.80之间", ShadowToast.getTextOfLatestToast());
        distance.setText("1.7");
        activity.click_modify(null);
        // Standing long jump keeps its own limits, 1.60–1.80, and saves into slot 1 of
        // UserPreferences.x.
        assertEquals(1.7f, UserPreferences.x[1], 0);
    }

    private static CameraCharacteristics camera(boolean camera2) {
        // When camera2 is false the characteristics lack max zoom and active array size, and the
        // fragment then shows the camera error dialog, as the last camera test checks.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        if (camera2) {
            shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        }
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", characteristics);
        return characteristics;
    }

    @Test
    public void cameraOpensAndWarnsWhenTooDark() throws Exception {
        camera(true);
        ShotWorkActivity activity = startFromHome(AppType.SHOT);
        Camera2PreviewFragment fragment = fragment(activity);
        // A null holder is passed straight in to start the camera open. Idling the main looper
        // then runs the posted open callbacks.
        fragment.surfaceCreated(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(field(fragment, "mCameraDevice"));

        // MyCaptureCallback is an inner class, so it has to be created through the fragment
        // instance.
        Camera2PreviewFragment.MyCaptureCallback callback = fragment.new MyCaptureCallback();
        TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
        // The exposure is 40,000,000 ns, which is 40 ms, at sensitivity 100. Both numbers appear
        // in the warning toast.
        shadowOf(result).set(TotalCaptureResult.SENSOR_EXPOSURE_TIME, 40_000_000L);
        shadowOf(result).set(TotalCaptureResult.SENSOR_SENSITIVITY, 100);
        // The callback runs 101 times, with i from 0 to 100, all using the same dark result.
        for (int i = 0; i <= 100; i++) {
            callback.onCaptureCompleted(null, null, result);
        }
        assertEquals("光线太暗40:100", ShadowToast.getTextOfLatestToast());
        assertEquals("光线太暗", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void cameraWithoutCamera2ShowsTheErrorDialog() throws Exception {
        camera(false);
        ShotWorkActivity activity = startFromHome(AppType.SHOT);
        Camera2PreviewFragment fragment = fragment(activity);
        fragment.surfaceCreated(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((Semaphore) field(fragment, "mCameraOpenCloseLock")).availablePermits());     //onPause不会卡住
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("dialog");
        assertEquals(activity.getString(R.string.camera_error), shadowOf((android.app.AlertDialog) dialog.getDialog()).getMessage().toString());
        ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's action is posted, so the looper must run before the activity is
        // seen as finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void preparationShowsTheAimingConditions() {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        select.findViewById(R.id.btn_prepare).performClick();
        assertEquals(ShotWorkActivity.class.getName(), started(select));
        ShotWorkActivity activity = Robolectric.buildActivity(ShotWorkActivity.class).setup().get();
        // The prepare entry hides the working controls and shows the aiming checklist instead.
        assertEquals(View.GONE, activity.findViewById(R.id.control_work).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.control_prepare).getVisibility());
        assertTrue(text(activity, R.id.hint_text).startsWith("1 相机视线在左右方向上与投掷中线垂直\n"));
    }
}
