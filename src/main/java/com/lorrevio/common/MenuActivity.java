package com.lorrevio.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrevio.basebuilditup.R;

//The level menu: one button a level, each opens the game with its number
public class MenuActivity extends BaseActivity {
	private static final String GAME = "com.lorrevio.common.GAME";	//the action of the app's game screen

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		//buttons g01, g02... open the game with gamenumber "1", "2"...
		for (int i = 1; ; i++) {
			// The first g number with no view ends the loop, so level ids must run without gaps.
			View btn = findViewById(getResources().getIdentifier(String.format("g%02d", i), "id", getPackageName()));
			if (btn == null)
				break;
			// Each pass needs its own final copy, because the listener cannot capture the changing
			// i.
			final String gameNumber = String.valueOf(i);
			btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// setPackage keeps the action from resolving to another app.
					startActivity(new Intent(GAME).setPackage(getPackageName()).putExtra("gamenumber", gameNumber));
				}
			});
		}
	}
}
