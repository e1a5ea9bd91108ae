package com.cyveza.athleticsdiastimeter;

import java.util.Arrays;

/**
 * Synthetic 1920x1080 YUV frames (Y plane first), as the camera would deliver them.
 */
class Frames {
    static final int W = 1920, H = 1080;

    static byte[] field() {
        // W*H luma plus W*H/2 chroma: 3,110,400 bytes; the chroma stays 0.
        byte[] frame = new byte[W * H * 3 / 2];
        Arrays.fill(frame, 0, W * H, (byte) 60);
        return frame;
    }

    //21x21的亮球，底部中点(cx, bottom)
    static byte[] withBall(int cx, int bottom) {
        // Centre 10 above bottom with half 10 covers rows bottom-20 to bottom, 21 pixels; the
        // square must stay inside the frame.
        return withSquare(field(), cx, bottom - 10, 10);
    }

    static byte[] withSquare(byte[] frame, int cx, int cy, int half) {
        for (int y = cy - half; y <= cy + half; y++) {
            for (int x = cx - half; x <= cx + half; x++) {
                frame[y * W + x] = (byte) 220;
            }
        }
        return frame;
    }
}
