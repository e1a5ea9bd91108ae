package com.cyveza.athleticsdiastimeter;

import android.app.Application;

import com.cyveza.common.Config;
import com.cyveza.common.UserPreferences;

/**
 * Start of the program's own state: the saved preferences and the one SocketThread.
 */
public class AthleticsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UserPreferences.load(this);
        // Preferences load before the thread starts, so the thread and every later screen see the
        // saved values.
        Config.socketThread = new SocketThread();
        Config.socketThread.start();
    }
}
