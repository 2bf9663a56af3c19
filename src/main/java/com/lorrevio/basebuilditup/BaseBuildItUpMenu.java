/*
 * Menu activity whose behavior comes entirely from MenuActivity; onCreate only delegates upward.
 */
package com.lorrevio.basebuilditup;

import android.os.Bundle;

import com.lorrevio.common.MenuActivity;

public class BaseBuildItUpMenu  extends MenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	
}
