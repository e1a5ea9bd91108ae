/*
 * Menu screen that registers itself as the click listener for seven buttons. It routes each click
 * by view id to another screen. Some ids share a target. solidball and standing both open
 * SolidBallActivity, while discus, javelin, hammer and longjump all open ShotTryActivity.
 */
package com.cyveza.athleticsdiastimeter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyveza.common.Utils;

public class MenuActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		Button btn_solidball = (Button) findViewById(R.id.solidball);
		btn_solidball.setOnClickListener(this);

		Button btn_standing = (Button) findViewById(R.id.standing);
		btn_standing.setOnClickListener(this);

		Button btn_shot = (Button) findViewById(R.id.shot);
		btn_shot.setOnClickListener(this);

		Button btn_discus = (Button) findViewById(R.id.discus);
		btn_discus.setOnClickListener(this);

		Button btn_javelin = (Button) findViewById(R.id.javelin);
		btn_javelin.setOnClickListener(this);

		Button btn_hammer = (Button) findViewById(R.id.hammer);
		btn_hammer.setOnClickListener(this);

		Button btn_longjump = (Button) findViewById(R.id.longjump);
		btn_longjump.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the seven registered ids are matched, and any other id leaves the switch without
		// navigating.
		switch (v.getId()) {
		case R.id.solidball:
			Utils.gotoActivity(MenuActivity.this, SolidBallActivity.class);
			break;

		case R.id.standing:
			Utils.gotoActivity(MenuActivity.this, SolidBallActivity.class);
			break;

		case R.id.shot:
			Utils.gotoActivity(MenuActivity.this, SelectActivity.class);
			break;

		case R.id.discus:
			Utils.gotoActivity(MenuActivity.this, ShotTryActivity.class);
			break;

		case R.id.javelin:
			Utils.gotoActivity(MenuActivity.this, ShotTryActivity.class);
			break;

		case R.id.hammer:
			Utils.gotoActivity(MenuActivity.this, ShotTryActivity.class);
			break;

		case R.id.longjump:
			Utils.gotoActivity(MenuActivity.this, ShotTryActivity.class);
			break;
		}
	}

}
