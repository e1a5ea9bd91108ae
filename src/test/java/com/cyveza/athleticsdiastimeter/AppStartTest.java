/*
 * Checks under Robolectric that a phone number saved in one run comes back in the next. It saves a
 * number, clears the field, runs the application's onCreate again so preferences are reloaded,
 * then checks the launcher entries and that RegisterActivity shows the number.
 */
package com.cyveza.athleticsdiastimeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.cyveza.common.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        TestState.reset();
    }

    @Test
    public void launcherStartsWithTheNumberSavedByAnEarlierRun() {
        Application app = RuntimeEnvironment.getApplication();
        UserPreferences.mobile = "13812345678";
        UserPreferences.save(app);
        // Cleared so that the value checked later can only come from loading the saved
        // preferences.
        UserPreferences.mobile = "";
        // Calls onCreate again on the same application object, which is where preferences are
        // loaded.
        app.onCreate();     //新的一次启动

        // The launcher query is limited to this package, so only this app's entry activities are
        // returned.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> names = new ArrayList<String>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.name);
        }
        assertTrue(names.contains(RegisterActivity.class.getName()));
        assertTrue(names.contains(MenuActivity.class.getName()));

        // setup() drives the activity through its lifecycle to the resumed state before the field
        // is read.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("13812345678", ((EditText) register.findViewById(R.id.et_mobile)).getText().toString());
    }
}
