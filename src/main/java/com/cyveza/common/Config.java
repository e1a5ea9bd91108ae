/*
 * Holds the run state as plain static fields that activities, fragments and ImageProcessThread
 * read and assign directly. The defaults come back whenever the process restarts.
 */
package com.cyveza.common;

import android.graphics.Point;
import android.graphics.PointF;

import com.cyveza.athleticsdiastimeter.SocketThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Global state shared by the screens while the app runs; nothing here is saved.
 */
public class Config {
    public static AppType appType = AppType.SHOT;
    public static boolean permissionsGranted = false;
    public static SocketMode socketMode = SocketMode.CALIBRATEP18;
    public static List<Float> p18 = new ArrayList<Float>();     //校准得到的18个参数
    public static List<PointF> wPoints = new ArrayList<PointF>();   //试投的真实坐标
    public static List<PointF> pPoints = new ArrayList<PointF>();   //试投的照片坐标
    public static int tryTimes = 10;
    public static Point previewSize;
    /**
     * ImageProcessThread acts only on 1 and 3.
     */
    public static int captureStatus = 0;    //0等待，1测量中，2结束，3捕捉标记点
    public static long quitTime = 0;
    public static int quitCounter = 0;
    public static boolean workingMode = true;   //false: 准备（对准）
    public static SocketThread socketThread;    //发送测量结果到数据服务器
    public static String testMobile = "";   //测试用户的号码，默认没有

    public static void setPreviewSize(Point size) {
        previewSize = size;
    }

    public static boolean within5Minutes() {
        // Five minutes is 300000 ms. quitTime starts at 0, so this is false until quitTime has
        // been set.
        return System.currentTimeMillis() - quitTime < 5 * 60 * 1000;
    }

    public static String get_zhi_tiao_text() {
        // STANDING gives 跳; SOLIDBALL and SHOT give 掷.
        return appType == AppType.STANDING ? "跳" : "掷";
    }
}
