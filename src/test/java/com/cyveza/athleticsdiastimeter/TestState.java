/*
 * Puts the static state of Config, UserPreferences, ShotWorkActivity's result list and
 * MyNativeLib's distance back to fixed starting values, so that reset() called before a test
 * removes what an earlier test in the same process left.
 */
package com.cyveza.athleticsdiastimeter;

import com.cyveza.common.AppType;
import com.cyveza.common.Config;
import com.cyveza.common.MyNativeLib;
import com.cyveza.common.SocketMode;
import com.cyveza.common.UserPreferences;

/**
 * Robolectric keeps static fields from test to test: each test starts from the app's defaults,
 * with the servers on this machine.
 */
class TestState {
    static void reset() {
        Config.appType = AppType.SHOT;
        Config.permissionsGranted = false;
        Config.socketMode = SocketMode.CALIBRATEP18;
        Config.p18.clear();
        Config.wPoints.clear();
        Config.pPoints.clear();
        Config.captureStatus = 0;
        Config.quitTime = 0;
        Config.quitCounter = 0;
        Config.workingMode = true;
        UserPreferences.mobile = "";
        UserPreferences.promptDontDisturb = true;
        UserPreferences.directions = new int[]{0, 0, 0};
        UserPreferences.x = new float[]{6.00f, 1.60f, 6.00f};
        UserPreferences.y = new float[]{8.90f, 8.90f, 8.90f};
        UserPreferences.z = new float[]{1.55f, 1.55f, 1.55f};
        UserPreferences.sendToServer = false;
        // The loopback address and port 6483 match StandInServer's default data port, so a test
        // can start that server locally and read from its dataLines what the app sends.
        UserPreferences.dataServerIP = "127.0.0.1";
        UserPreferences.port = 6483;
        ShotWorkActivity.resultList.clear();
        MyNativeLib.setXYZ(0, 0, 0);     //新进程里图像库还没设置
    }
}
