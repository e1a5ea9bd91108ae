/*
 * Mirrors each field in SharedPreferences. save writes every field and applies asynchronously,
 * while load reads each field back using its current value as the default, so missing keys keep
 * the built-in defaults. Per-mode arrays are stored under keys ending in their index, for example
 * x0, x1 and x2. getDistanceStrings turns a distance into a low/high range using fixed ratios.
 */
package com.cyveza.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * User settings, kept in SharedPreferences; arrays are indexed by AppType ordinal.
 */
public class UserPreferences {
    private static final String PREFS = "user_preferences";
    // 测量范围与距离x成正比：实心球/铅球 6.00米对应1.54米至11.04米，立定跳远 1.60米对应0.42米至2.94米
    private static final float[] LOW_FACTOR = {1.54f / 6.00f, 0.42f / 1.60f, 1.54f / 6.00f};
    /**
     * The entries follow AppType ordinal order, and SOLIDBALL and SHOT share the same ratios.
     */
    private static final float[] HIGH_FACTOR = {11.04f / 6.00f, 2.94f / 1.60f, 11.04f / 6.00f};

    public static String mobile = "";
    public static boolean promptDontDisturb = true;
    public static int[] directions = {0, 0, 0};     //0相机在场地右边，1左边
    public static float[] x = {6.00f, 1.60f, 6.00f};    //起掷线/起跳线到场地中点
    public static float[] y = {8.90f, 8.90f, 8.90f};    //场地中点到相机
    public static float[] z = {1.55f, 1.55f, 1.55f};    //相机高度
    public static boolean sendToServer = false;
    public static String dataServerIP = "";
    public static int port = 6483;

    public static void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString("mobile", mobile);
        editor.putBoolean("promptDontDisturb", promptDontDisturb);
        // x.length (3) bounds the loop for all four arrays, so those arrays must stay the same
        // length.
        for (int i = 0; i < x.length; i++) {
            editor.putInt("direction" + i, directions[i]);
            editor.putFloat("x" + i, x[i]);
            editor.putFloat("y" + i, y[i]);
            editor.putFloat("z" + i, z[i]);
        }
        editor.putBoolean("sendToServer", sendToServer);
        editor.putString("dataServerIP", dataServerIP);
        editor.putInt("port", port);
        // apply() writes in the background; the static fields already hold the new values.
        editor.apply();
    }

    public static void load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The current field value is the default, so a first run keeps the initial values above.
        mobile = sp.getString("mobile", mobile);
        promptDontDisturb = sp.getBoolean("promptDontDisturb", promptDontDisturb);
        for (int i = 0; i < x.length; i++) {
            directions[i] = sp.getInt("direction" + i, directions[i]);
            x[i] = sp.getFloat("x" + i, x[i]);
            y[i] = sp.getFloat("y" + i, y[i]);
            z[i] = sp.getFloat("z" + i, z[i]);
        }
        sendToServer = sp.getBoolean("sendToServer", sendToServer);
        dataServerIP = sp.getString("dataServerIP", dataServerIP);
        port = sp.getInt("port", port);
    }

    /**
     * {最小, 最大} measuring distance for the stored distance of this app type, as "%.2f".
     */
    public static String[] getDistanceStrings(int appType) {
        // Uses the distance saved for that mode.
        return getDistanceStrings(appType, x[appType]);
    }

    static String[] getDistanceStrings(int appType, float distance) {
        // For example, SHOT at 5.00 gives 5 × 0.2567 = 1.28 and 5 × 1.84 = 9.20, so the result is
        // {"1.28", "9.20"}.
        return new String[]{String.format("%.2f", distance * LOW_FACTOR[appType]),
                String.format("%.2f", distance * HIGH_FACTOR[appType])};
    }

    //发送短信验证码到mobile
    public static void sendVerCode() {
        // Sends to the number currently held in mobile, which may not have been saved yet.
        SmsCodeService.send(mobile);
    }
}
