/*
 * Full-screen host for ShotTryFragment that keeps the screen on. The fragment is added only on
 * first creation, because after recreation the fragment manager restores the existing one in
 * maincontainer.
 */
package com.cyveza.athleticsdiastimeter;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public class ShotTryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_try);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.maincontainer, ShotTryFragment.newInstance())
                    .commit();
        }
    }

}
