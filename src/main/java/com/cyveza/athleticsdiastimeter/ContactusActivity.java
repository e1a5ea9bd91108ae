/*
 * Shows the contact page and, when the left arrow is tapped, goes to the activity class stored in
 * prevActivityClass.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyveza.common.Utils;

public class ContactusActivity extends Activity{
    public ContactusActivity(){

    }
    /**
     * Static and shared; a caller sets it before opening this page.
     */
    public static Class prevActivityClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
    }

    public void click_leftarrow(View view){
        Utils.gotoActivity(this, prevActivityClass);
    }

}
