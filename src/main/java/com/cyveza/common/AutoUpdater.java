/*
 * Checks for a newer build on a background thread. readVersion fetches one JSON line from the data
 * server on the update port, and its versionCode is compared with the installed one. Only when the
 * server's code is higher is the dialog posted to the main looper. A failure at any step is logged
 * and otherwise ignored.
 */
package com.cyveza.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the server for the newest version and offers its download link when it is newer.
 */
public class AutoUpdater {
    private static final int UPDATE_PORT = 8766;
    /**
     * Used for the package lookup, for building the dialog and for starting the download link.
     */
    private Context context;

    public AutoUpdater(Context context) {
        this.context = context;
    }

    public void CheckUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject version = readVersion();
                    int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    // fastjson's getIntValue gives 0 for a missing key, so a reply without
                    // versionCode never counts as newer.
                    if (version.getIntValue("versionCode") > installed) {
                        // The dialog has to be built on the main thread, so it is posted there
                        // from this worker thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showUpdateDialog(version.getString("versionName"), version.getString("url"));
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network, parsing and package lookup errors all end up here; no dialog is
                    // shown.
                    Utils.myLog("检查更新失败：" + e);
                }
            }
        }).start();
    }

    private JSONObject readVersion() throws Exception {
        // The address is made from the saved dataServerIP, fixed port 8766 and path /version.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://" + UserPreferences.dataServerIP + ":" + UPDATE_PORT + "/version").openConnection();
        // The connect and read timeouts are 3 seconds each.
        conn.setConnectTimeout(3000);
        conn.setReadTimeout(3000);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
            // Only the first line of the reply is parsed.
            return JSON.parseObject(in.readLine());
        } finally {
            // Runs after the reader is closed, on success or failure.
            conn.disconnect();
        }
    }

    private void showUpdateDialog(String versionName, final String url) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本" + versionName)
                .setMessage("是否下载新版本？\n" + url)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link is handed to whatever app handles ACTION_VIEW; the app itself
                        // downloads nothing.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
