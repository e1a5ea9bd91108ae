package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyveza.common.Utils;

/**
 * Shows only the history data layout; the left arrow always goes to MainActivity.
 */
public class HistoryDataActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historydata);
	}

	public void click_leftarrow(View view) {
		// Starts MainActivity afresh without finishing this page, which therefore stays under it
		// on the back stack.
		Utils.gotoActivity(this, MainActivity.class);
	}
}
