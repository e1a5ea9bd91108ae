/*
 * Runs the native frame analysis on its own thread. run() blocks on ImageDataBuffer.get() and
 * routes each frame by the shared Config.captureStatus. Other screens set that status, and
 * captureMarkers itself moves it to 2 once markers are found. Results reach the UI only through
 * the Handler, which setHandler may replace or clear while the thread runs. When
 * UserPreferences.sendToServer is on, measurements are also queued on Config.socketThread's
 * buffer.
 */
package com.cyveza.athleticsdiastimeter;

import android.os.Handler;
import android.util.Patterns;

import com.cyveza.common.AppType;
import com.cyveza.common.Config;
import com.cyveza.common.DrawRefLinesView;
import com.cyveza.common.ImageDataBuffer;
import com.cyveza.common.MyNativeLib;
import com.cyveza.common.SocketRequest;
import com.cyveza.common.UserPreferences;

/**
 * Takes frames from the buffer until it quits: while measuring (captureStatus 1) each landing goes
 * to the handler as what=1 {照片x, 照片y, 距离}; while capturing markers (captureStatus 3) the
 * markers go to the handler as what=7 and to the data server (what 4, 3 or 9), or what=8 if none.
 */
public class ImageProcessThread extends Thread {
    private ImageDataBuffer mImageDataBuffer;
    private Handler mHandler;

    public ImageProcessThread(ImageDataBuffer imageDataBuffer, Handler handler) {
        mImageDataBuffer = imageDataBuffer;
        mHandler = handler;
    }

    /**
     * Synchronized together with sendMessage, so the handler can't change during a send. Passing
     * null silences all messages but doesn't stop the loop.
     */
    public synchronized void setHandler(Handler handler) {
        mHandler = handler;
    }

    private synchronized void sendMessage(int what, Object obj) {
        if (mHandler != null) {
            mHandler.obtainMessage(what, obj).sendToTarget();
        }
    }

    @Override
    public void run() {
        byte[] frame;
        // The loop ends only when get() returns null, which happens after setQuitFlag() or an
        // interrupt. Frames taken while the status is 0 or 2 are simply dropped.
        while ((frame = mImageDataBuffer.get()) != null) {
            if (Config.captureStatus == 1) {
                measure(frame);
            } else if (Config.captureStatus == 3) {
                captureMarkers(frame);
            }
        }
    }

    private void measure(byte[] frame) {
        double[] result = MyNativeLib.findLanding(frame);
        // Null means no landing was found in this frame, so nothing is shown or sent.
        if (result == null) {
            return;
        }
        // 铅球校准之后，用18个参数计算距离
        if (Config.appType == AppType.SHOT && Config.p18.size() >= 18) {
            // For example, with the default x of 6.00 and a calibrated sum of 2.5, the distance
            // becomes 8.5. This replaces the native result[2] only in shot mode, and only after
            // p18 holds at least 18 values.
            result[2] = UserPreferences.x[AppType.SHOT.ordinal()] + calibratedWorldX(result[0], result[1]);
        }
        sendMessage(1, result);
        if (UserPreferences.sendToServer) {
            // Queued rather than sent here; the markers field is null for a plain distance.
            Config.socketThread.socketDataBuffer.put(new SocketRequest(UserPreferences.mobile, Config.appType, result[2], null));
        }
    }

    //world x = Σ p18[i]·项[i]，u = px/1920，v = py/1080
    private double calibratedWorldX(double px, double py) {
        // For example, px 960 and py 540 give u = v = 0.5, so the terms are {1, .5, .5, .25, .25,
        // .25, .125, .125, .0625}.
        double u = px / DrawRefLinesView.PHOTO_WIDTH, v = py / DrawRefLinesView.PHOTO_HEIGHT;
        double[] terms = {1, u, v, u * v, u * u, v * v, u * u * v, u * v * v, u * u * v * v};
        double worldX = 0;
        for (int i = 0; i < terms.length; i++) {
            // Only indices 0 to 8 of p18 are read, one coefficient per term.
            worldX += Config.p18.get(i) * terms[i];
        }
        return worldX;
    }

    private void captureMarkers(byte[] frame) {
        double[] markers = MyNativeLib.findMarkers(frame);
        if (markers.length == 0) {
            sendMessage(8, null);
            return;
        }
        sendMessage(7, markers);
        // The code returned by sendMarkers (4, 3 or 9) becomes the message's what.
        sendMessage(sendMarkers(markers), null);
        // Status 2 stops further marker work, because run() ignores it. An empty result returns
        // before this line and leaves the status at 3, so the next frame tries again.
        Config.captureStatus = 2;
    }

    private int sendMarkers(double[] markers) {
        String ip = UserPreferences.dataServerIP;
        // Only a dotted IP address passes, so an empty setting or a host name gives 4 without
        // contacting anything.
        if (!Patterns.IP_ADDRESS.matcher(ip).matches()) {
            return 4;
        }
        // Sent directly through sendToServer, unlike measure(), which only queues. True maps to 9
        // and false to 3.
        return Config.socketThread.sendToServer(new SocketRequest(UserPreferences.mobile, Config.appType, 0, markers)) ? 9 : 3;
    }
}
