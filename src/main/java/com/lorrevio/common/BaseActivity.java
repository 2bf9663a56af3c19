package com.lorrevio.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.lorrevio.common.Utils.GameArea;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//fit the game area to the screen, keeping the design's aspect ratio
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Comparing cross products keeps the test in integers. For example, a 2560x1536 screen
		// gives 2560*768 > 1536*1024, so it is wider than 4:3.
		if (dm.widthPixels * GameArea.defaultHeight > dm.heightPixels * GameArea.defaultWidth) {
			//wider than the design: margins left and right
			GameArea.height = dm.heightPixels;
			// Multiplying before dividing keeps integer rounding to under one pixel; 1536*1024/768
			// = 2048.
			GameArea.width = dm.heightPixels * GameArea.defaultWidth / GameArea.defaultHeight;
		} else {
			//narrower than the design: margins at the top and bottom
			GameArea.width = dm.widthPixels;
			GameArea.height = dm.widthPixels * GameArea.defaultHeight / GameArea.defaultWidth;
		}
		GameArea.horizontalMargin = (dm.widthPixels - GameArea.width) / 2;
		GameArea.verticalMargin = (dm.heightPixels - GameArea.height) / 2;
	}
}
