/*
 * Robolectric tests run SolidBallActivity on synthetic frames from Frames. Each capture presses
 * start, pushes one frame through MeasuringTest.frames, and waits with ServerTest.waitFor for the
 * hint text. A found pair of square markers is drawn by DrawResultView and sent as a JSON line to
 * a local server on DATA_PORT. A too-small square, a missing server or an unresolvable host each
 * leave their own hint. The last test times the colour switching of FlickerTextView.
 */
package com.cyveza.athleticsdiastimeter;

import static com.cyveza.athleticsdiastimeter.MeasuringTest.frames;
import static com.cyveza.athleticsdiastimeter.ServerTest.waitFor;
import static com.cyveza.athleticsdiastimeter.SignInTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyveza.common.Config;
import com.cyveza.common.DrawResultView;
import com.cyveza.common.UserPreferences;
import com.cyveza.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SolidBallTest {
    /**
     * Used both as the app's data port and as the local server's port, so the activity's data
     * reaches that server.
     */
    private static final int DATA_PORT = 16485;

    @Before
    public void setUp() {
        TestState.reset();
        UserPreferences.port = DATA_PORT;
        UserPreferences.mobile = "13812345678";
        Config.permissionsGranted = true;
    }

    /**
     * Adds squares of size 3 at (500, 300) and (1500, 700) to an empty field; these coordinates
     * come back as the marker array.
     */
    private static byte[] twoMarkers() {
        return Frames.withSquare(Frames.withSquare(Frames.field(), 500, 300, 3), 1500, 700, 3);
    }

    //按开始，送入一帧，等待提示变为expected
    private static SolidBallActivity capture(byte[] frame, String expected) throws Exception {
        // Pressing start sets captureStatus to 3 and relabels the button before the frame is
        // queued; the wait ends only when the hint equals expected.
        SolidBallActivity activity = Robolectric.buildActivity(SolidBallActivity.class).setup().get();
        activity.findViewById(R.id.btn_startexit).performClick();
        assertEquals(3, Config.captureStatus);
        assertEquals("退    出", ((Button) activity.findViewById(R.id.btn_startexit)).getText().toString());
        frames(activity).put(frame);
        TextView hint = activity.findViewById(R.id.hint);
        waitFor(() -> hint.getText().toString().equals(expected));
        return activity;
    }

    @Test
    public void markersAreDrawnAndSentToTheDataServer() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.solidball).performClick();
        assertEquals(SolidBallActivity.class.getName(), started(menu));

        StandInServer server = new StandInServer(DATA_PORT, 1, "1.0", "http://127.0.0.1/app.apk");
        try {
            SolidBallActivity activity = capture(twoMarkers(), "连接服务器成功");
            // markers is private in DrawResultView, so reflection reads it; it holds x, y pairs in
            // the order found.
            Field markers = DrawResultView.class.getDeclaredField("markers");
            markers.setAccessible(true);
            assertArrayEquals(new double[]{500, 300, 1500, 700}, (double[]) markers.get(activity.findViewById(R.id.drawIV)), 1e-9);
            // After a successful capture captureStatus is 2, while a frame without markers leaves
            // it at 3.
            assertEquals(2, Config.captureStatus);
            JSONObject line = JSON.parseObject(server.dataLines.get(0));
            assertEquals("13812345678", line.getString("mobile"));
            assertEquals("[500.0,300.0,1500.0,700.0]", line.getJSONArray("markers").toJSONString());

            activity.findViewById(R.id.btn_startexit).performClick();
            assertEquals(MainActivity.class.getName(), started(activity));
        } finally {
            server.stop();
        }
    }

    @Test
    public void captureErrors() throws Exception {
        byte[] speck = Frames.withSquare(Frames.field(), 800, 500, 1);     //太小，不算标记点
        SolidBallActivity activity = capture(speck, "没有捕捉到标记点");
        assertEquals(3, Config.captureStatus);
        // Without a server the connection fails and the hint names 127.0.0.1. With an unresolvable
        // host the hint reports an invalid IP, and captureStatus ends at 2.
        capture(twoMarkers(), "连接服务器失败：127.0.0.1");
        UserPreferences.dataServerIP = "server.invalid";
        capture(twoMarkers(), "服务器IP地址无效：server.invalid");
        assertEquals(2, Config.captureStatus);
    }

    /**
     * Draws into a 100 by 40 bitmap so the view runs its draw pass, then reads its current text
     * colour.
     */
    private static int drawnColor(FlickerTextView view) {
        view.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
        return view.getCurrentTextColor();
    }

    @Test
    public void flickerTextAlternatesUntilStopped() throws Exception {
        FlickerTextView view = new FlickerTextView(RuntimeEnvironment.getApplication());
        view.setText("测距中");
        view.layout(0, 0, 100, 40);
        // The asserted timeline is yellow at first, red after 1.3 s, yellow again one second
        // later, and still yellow 1.1 s after stop().
        assertEquals(Color.YELLOW, drawnColor(view));
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, drawnColor(view));
        Thread.sleep(1000);
        assertEquals(Color.YELLOW, drawnColor(view));
        view.stop();
        Thread.sleep(1100);
        assertEquals(Color.YELLOW, drawnColor(view));
    }
}
