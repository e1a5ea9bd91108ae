/*
 * Stand-in for the app's native image library, which is not part of this project (and JNI does
 * not load under Robolectric): plain Java on the Y plane of 1920x1080 YUV frames.
 * A landing is a changed blob in the red box (against a background frame) that stays put for a
 * few frames (unless it is where the last ball lay: that ball was picked up); its distance comes from the aiming marks of DrawRefLinesView. Markers are the
 * centres of bright connected regions.
 */
package com.cyveza.common;

import android.graphics.Rect;

public class MyNativeLib {
    private static final int W = DrawRefLinesView.PHOTO_WIDTH;
    private static final int H = DrawRefLinesView.PHOTO_HEIGHT;
    private static final int HORIZON_Y = H / 2;     //相机视线水平
    private static final int DIFF = 40;             //与背景的亮度差
    private static final int MIN_PIXELS = 30;       //落点物体的最少像素
    private static final int STILL_FRAMES = 3;      //静止的帧数
    private static final int BRIGHT = 200;          //标记点亮度
    private static final int MIN_MARKER_PIXELS = 10;

    private static int direction;
    private static float x;
    private static byte[] background;
    private static int[] lastBlob;
    private static int[] lastLanding;
    private static int stillCount;

    public static synchronized void setupApp(int appType, int direction) {
        MyNativeLib.direction = direction;
        background = null;
        lastBlob = null;
        lastLanding = null;
        stillCount = 0;
    }

    public static synchronized void setXYZ(float x, float y, float z) {
        MyNativeLib.x = x;
    }

    /**
     * {photo x, photo y, distance} of a ball that came to rest in the red box, or null.
     */
    public static synchronized double[] findLanding(byte[] frame) {
        if (background == null) {
            background = copyY(frame);
            return null;
        }
        Rect box = DrawRefLinesView.BOX;
        int count = 0, minX = W, maxX = -1, maxY = -1;
        for (int py = box.top; py < box.bottom; py++) {
            for (int px = box.left; px < box.right; px++) {
                int i = py * W + px;
                if (Math.abs((frame[i] & 0xff) - (background[i] & 0xff)) > DIFF) {
                    count++;
                    minX = Math.min(minX, px);
                    maxX = Math.max(maxX, px);
                    maxY = py;
                }
            }
        }
        if (count < MIN_PIXELS) {
            lastBlob = null;
            stillCount = 0;
            return null;
        }
        int[] blob = {(minX + maxX) / 2, maxY};     //底部中点
        if (samePlace(blob, lastBlob)) {
            stillCount++;
        } else {
            stillCount = 0;
        }
        lastBlob = blob;
        if (stillCount < STILL_FRAMES) {
            return null;
        }
        background = copyY(frame);
        lastBlob = null;
        stillCount = 0;
        if (samePlace(blob, lastLanding)) {     //上一个球被捡走
            lastLanding = null;
            return null;
        }
        lastLanding = blob;
        return new double[]{blob[0], blob[1], distance(blob[0], blob[1])};
    }

    private static boolean samePlace(int[] a, int[] b) {
        return b != null && Math.abs(a[0] - b[0]) <= 2 && Math.abs(a[1] - b[1]) <= 2;
    }

    /**
     * Along the white line the distance grows linearly from 0 at the start circle to x at the
     * centre circle; off the line the offset is scaled by the depth seen from the horizon.
     */
    static double distance(double px, double py) {
        if (direction == 1) {
            px = W - px;
        }
        double metresPerPixel = x / (DrawRefLinesView.CENTRE_X - DrawRefLinesView.START_X);
        double depthScale = (double) (DrawRefLinesView.LINE_Y - HORIZON_Y) / (py - HORIZON_Y);
        return x + (px - DrawRefLinesView.CENTRE_X) * metresPerPixel * depthScale;
    }

    /**
     * Centres {x, y, …} of the bright connected regions of a frame; empty when there are none.
     */
    public static double[] findMarkers(byte[] frame) {
        boolean[] seen = new boolean[W * H];
        int[] stack = new int[W * H];
        double[] found = new double[0];
        for (int start = 0; start < W * H; start++) {
            if (seen[start] || (frame[start] & 0xff) < BRIGHT) {
                continue;
            }
            int top = 0, size = 0;
            long sumX = 0, sumY = 0;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int i = stack[--top];
                int px = i % W, py = i / W;
                size++;
                sumX += px;
                sumY += py;
                int[] next = {px > 0 ? i - 1 : -1, px < W - 1 ? i + 1 : -1, py > 0 ? i - W : -1, py < H - 1 ? i + W : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n] && (frame[n] & 0xff) >= BRIGHT) {
                        seen[n] = true;
                        stack[top++] = n;
                    }
                }
            }
            if (size >= MIN_MARKER_PIXELS) {
                found = java.util.Arrays.copyOf(found, found.length + 2);
                found[found.length - 2] = (double) sumX / size;
                found[found.length - 1] = (double) sumY / size;
            }
        }
        return found;
    }

    private static byte[] copyY(byte[] frame) {
        return java.util.Arrays.copyOf(frame, W * H);
    }
}
