/*
 * Small static helpers shared by the screens: opening activities, short toasts, info logging under
 * one tag, and shifting an input point into coordinates centred on the field's midpoint.
 */
package com.cyveza.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class Utils {
    private static final String TAG = "athleticsdiastimeter";

    public static void gotoActivity(Context context, Class cls) {
        // A plain intent with no flags, so the new activity is stacked on top of the current one.
        context.startActivity(new Intent(context, cls));
    }

    public static void myToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Fragment fragment, String text) {
        // Uses the fragment's host activity as the context.
        myToast(fragment.getActivity(), text);
    }

    public static void myLog(String text) {
        Log.i(TAG, text);
    }

    //输入的(距离, 高度)转换为以场地中点为原点的坐标
    public static PointF getCoord(PointF p) {
        // Only x is shifted. For example, with x = 6.00, the input (8.5, 1.2) becomes (2.5, 1.2).
        return new PointF(p.x - UserPreferences.x[Config.appType.ordinal()], p.y);
    }
}
