/*
 * Tests of calibration and data upload against StandInServer, a local server created on a fixed
 * data port before each test and stopped after it. The trial screen gathers ten world points into
 * Config.wPoints, and SocketActivity sends them and stores the 18 returned parameters in
 * Config.p18. ImageProcessThread sends each measured distance to the data server while
 * UserPreferences.sendToServer is set. Protocol tests run MySocketThread directly against a
 * throwaway socket on the calibration port. waitFor is also used by MeasuringTest.
 */
package com.cyveza.athleticsdiastimeter;

import static com.cyveza.athleticsdiastimeter.SignInTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyveza.common.Config;
import com.cyveza.common.ImageDataBuffer;
import com.cyveza.common.UserPreferences;
import com.cyveza.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private static final int DATA_PORT = 16484;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        UserPreferences.port = DATA_PORT;
        server = new StandInServer(DATA_PORT, 1, "1.0", "http://127.0.0.1/app.apk");
    }

    @After
    public void tearDown() throws Exception {
        // Stopping frees the port for the next test. Tests that stop and recreate the server leave
        // the new instance here to be stopped.
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. Each round runs queued main-looper
        // tasks so handler messages from worker threads get delivered.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    private static double worldX(List<Float> p18, PointF p) {
        // Pixels are scaled to 0–1 by the 1920×1080 frame. The first nine parameters weight 1, u,
        // v, uv, u², v², u²v, uv² and u²v². For example, parameters −5 and 10 alone map pixel x
        // 960 to −5 + 10 × 0.5 = 0.
        double u = p.x / 1920, v = p.y / 1080;
        double[] terms = {1, u, v, u * v, u * u, v * v, u * u * v, u * v * v, u * u * v * v};
        double x = 0;
        for (int i = 0; i < 9; i++) {
            x += p18.get(i) * terms[i];
        }
        return x;
    }

    private SocketActivity calibrate() throws InterruptedException {
        SocketActivity socket = Robolectric.buildActivity(SocketActivity.class).setup().get();
        TextView message = socket.findViewById(R.id.tv_message);
        // Waits until the status text no longer shows the waiting message, which covers both
        // success and failure.
        waitFor(() -> !message.getText().toString().startsWith("请等待"));
        return socket;
    }

    @Test
    public void tenTrialsCalibrateThenMeasuring() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.discus).performClick();
        assertEquals(ShotTryActivity.class.getName(), started(menu));

        ShotTryActivity trial = Robolectric.buildActivity(ShotTryActivity.class).setup().get();
        Button start = trial.findViewById(R.id.try_start), submit = trial.findViewById(R.id.try_submit);
        EditText distance = trial.findViewById(R.id.et_distance), height = trial.findViewById(R.id.et_height);
        // Ten trials with distances 7.0 to 7.9 and height 0.5. Each submit must add exactly one
        // world point.
        for (int i = 0; i < 10; i++) {
            start.performClick();
            assertEquals(View.VISIBLE, trial.findViewById(R.id.try_et_group).getVisibility());
            distance.setText(String.valueOf(7 + i * 0.1f));
            height.setText("0.5");
            submit.performClick();
            assertEquals(i + 1, Config.wPoints.size());
        }
        assertEquals(7 - 6.0, Config.wPoints.get(0).x, 1e-5);      //以场地中点为原点
        // The finish group appears only after the tenth trial.
        assertEquals(View.VISIBLE, trial.findViewById(R.id.try_finish_group).getVisibility());
        trial.findViewById(R.id.try_finish).performClick();
        assertEquals(SocketActivity.class.getName(), started(trial));

        SocketActivity socket = calibrate();
        assertEquals("计算完成！", ((TextView) socket.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(18, Config.p18.size());
        // Each pixel point must map back to its world x within 0.05 m, so the returned parameters
        // really fit the submitted trials.
        for (int i = 0; i < Config.pPoints.size(); i++) {      //服务器按收到的试投拟合
            assertEquals(Config.wPoints.get(i).x, worldX(Config.p18, Config.pPoints.get(i)), 0.05);
        }
        Button ok = socket.findViewById(R.id.idok);
        assertEquals("开始测距", ok.getText().toString());
        ok.performClick();
        assertEquals(ShotWorkActivity.class.getName(), started(socket));

        // A copy is taken because Config.p18 is the list that the second calibration rewrites.
        List<Float> first = new ArrayList<Float>(Config.p18);
        calibrate();
        assertEquals(first, Config.p18);    //第二次校准替换第一次的参数
    }

    @Test
    public void trialEntryRejectsEmptyAndNonNumbers() {
        ShotTryActivity trial = Robolectric.buildActivity(ShotTryActivity.class).setup().get();
        Button submit = trial.findViewById(R.id.try_submit);
        EditText distance = trial.findViewById(R.id.et_distance), height = trial.findViewById(R.id.et_height);
        trial.findViewById(R.id.try_start).performClick();
        // Checks run in order: empty distance, then empty height, then a malformed height (which
        // also clears the field), then a malformed distance.
        submit.performClick();
        assertEquals("请输入距离", ShadowToast.getTextOfLatestToast());
        distance.setText("7.2");
        submit.performClick();
        assertEquals("请输入高度", ShadowToast.getTextOfLatestToast());
        height.setText("1.2.3");
        submit.performClick();
        assertEquals("高度错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", height.getText().toString());
        distance.setText("7..2");
        height.setText("0");
        submit.performClick();
        assertEquals("距离错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // No rejected entry is recorded, and the counter still shows the first trial.
        assertEquals(0, Config.wPoints.size());
        assertEquals("第1次试投", ((TextView) trial.findViewById(R.id.tv_try_times)).getText().toString());
    }

    @Test
    public void calibrationRetriesWhenTheServerComesUp() throws Exception {
        server.stop();
        SocketActivity socket = calibrate();
        // With the server down the failure message names the host, the button becomes retry, and
        // no parameters are stored.
        assertEquals("连接服务器失败：127.0.0.1", ((TextView) socket.findViewById(R.id.tv_message)).getText().toString());
        Button retry = socket.findViewById(R.id.idok);
        assertEquals("重    试", retry.getText().toString());
        assertEquals(0, Config.p18.size());

        server = new StandInServer(DATA_PORT, 1, "1.0", "http://127.0.0.1/app.apk");
        // Retry repeats the exchange against the newly started server.
        retry.performClick();
        TextView message = socket.findViewById(R.id.tv_message);
        waitFor(() -> message.getText().toString().equals("计算完成！"));
        assertEquals(18, Config.p18.size());
    }

    //上一个球被捡走，然后新的球落在场地中点
    private void measure(ImageDataBuffer frames) throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            frames.put(i < 4 ? Frames.field() : Frames.withBall(960, 810));
        }
    }

    @Test
    public void measuredDistancesReachTheDataServerWhenSendingIsOn() throws Exception {
        Robolectric.buildActivity(MainActivity.class);      //Application：SocketThread已启动
        UserPreferences.mobile = "13812345678";
        UserPreferences.sendToServer = true;
        Config.captureStatus = 1;
        // Native setup for this run. With these values a landing at the field centre measures
        // exactly 6.0, as asserted below.
        com.cyveza.common.MyNativeLib.setupApp(2, 0);
        com.cyveza.common.MyNativeLib.setXYZ(6.0f, 8.9f, 1.55f);
        ImageDataBuffer frames = new ImageDataBuffer();
        List<Message> results = new ArrayList<Message>();
        ImageProcessThread thread = new ImageProcessThread(frames, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the original goes back to the pool
                // once it has been handled.
                results.add(Message.obtain(msg));
            }
        });
        thread.start();
        try {
            measure(frames);
            waitFor(() -> server.dataLines.size() == 1);
            JSONObject line = JSON.parseObject(server.dataLines.get(0));
            assertEquals("13812345678", line.getString("mobile"));
            assertEquals("SHOT", line.getString("appType"));
            assertEquals(6.0, line.getDoubleValue("distance"), 1e-6);

            server.stop();      //服务器关闭：这一条留着，服务器恢复后再发
            measure(frames);
            // The result still arrives without the server. The pause gives the failed send time to
            // happen before the server comes back.
            waitFor(() -> results.size() == 2);
            Thread.sleep(500);
            server = new StandInServer(DATA_PORT, 1, "1.0", "http://127.0.0.1/app.apk");
            // The queued line reaches the new server, which starts counting at zero.
            waitFor(() -> server.dataLines.size() == 1);
            // With sending off the third result is measured but not uploaded.
            UserPreferences.sendToServer = false;
            measure(frames);
            waitFor(() -> results.size() == 3);
            UserPreferences.sendToServer = true;
            measure(frames);
            waitFor(() -> server.dataLines.size() == 2);
            // The pause lets any late upload of the third result show up, so the count of two
            // proves it was never sent.
            Thread.sleep(500);
            assertEquals(2, server.dataLines.size());
            assertEquals(4, results.size());
        } finally {
            // Setting the quit flag and joining keeps the worker thread from outliving the test,
            // even when an assertion fails.
            frames.setQuitFlag();
            thread.join();
        }
    }

    //假服务器：读取请求后分段回复reply，然后关闭连接
    private Message calibrateAgainst(String... reply) throws Exception {
        ServerSocket fake = new ServerSocket();
        // Reuse lets the port be bound again right after the previous fake server closes, as the
        // error loop does four times.
        fake.setReuseAddress(true);
        fake.bind(new InetSocketAddress(StandInServer.CALIBRATE_PORT));
        Thread answer = new Thread(() -> {
            try (Socket s = fake.accept()) {
                InputStream in = s.getInputStream();
                // A single read takes the request before replying. The 100 ms pause between parts
                // makes each part arrive as a separate read on the client.
                in.read(new byte[4096]);
                OutputStream out = s.getOutputStream();
                for (String part : reply) {
                    out.write(part.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    Thread.sleep(100);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        answer.start();
        List<Message> messages = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        try {
            // run is called directly, so the exchange is synchronous on the test thread. Idling
            // then delivers the posted result message.
            new MySocketThread(handler, "CALIBRATEP18|", "1|2|3|4|").run();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            answer.join();
            fake.close();
        }
        return messages.get(0);
    }

    @Test
    public void calibrationProtocolErrors() throws Exception {
        server.stop();
        // Every bad reply must produce what = −1 with the host suffix as obj.
        for (String reply : new String[]{"", "12", "abc|", "3000|"}) {     //无回复、无'|'、长度无效、超过缓冲区
            Message msg = calibrateAgainst(reply);
            assertEquals(reply, -1, msg.what);
            assertEquals("：127.0.0.1", msg.obj);
        }
        // No failed reply may leave parameters behind.
        assertEquals(0, Config.p18.size());
        server = new StandInServer(DATA_PORT, 1, "1.0", "http://127.0.0.1/app.apk");
    }

    @Test
    public void calibrationReplyInSegments() throws Exception {
        server.stop();
        String values = "1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18";
        // The body starts with the six characters 1|2|3|, so the length header plus those values
        // followed by the rest of the body makes one complete length-prefixed reply split into two
        // reads. what 0 and parameters 1 to 18 in order show that the parts were joined.
        assertEquals(0, calibrateAgainst(values.length() + "|1|2|3|", values.substring(6)).what);
        for (int i = 0; i < 18; i++) {
            assertEquals(i + 1, Config.p18.get(i), 0);
        }
        server = new StandInServer(DATA_PORT, 1, "1.0", "http://127.0.0.1/app.apk");
    }
}
