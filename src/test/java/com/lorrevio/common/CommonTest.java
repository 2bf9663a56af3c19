/*
 * Checks the shared screens through Launcher: the launcher's menu of twelve level buttons, the
 * intent a button sends, how the game area fits two screens, and that the stored sound choice
 * holds on a new game screen.
 */
package com.lorrevio.common;

import static com.lorrevio.common.Launcher.drag;
import static com.lorrevio.common.Launcher.sounds;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.lorrevio.basebuilditup.BaseBuildItUpActivity;
import com.lorrevio.basebuilditup.BaseBuildItUpMenu;
import com.lorrevio.basebuilditup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	@Test
	public void launcherShowsTheMenuWithTwelveLevels() throws Exception {
		Activity menu = Launcher.start().get();
		assertTrue(menu instanceof BaseBuildItUpMenu);
		// The layout's root is the content view's first child, holding the level buttons with g12
		// as the twelfth.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(12, buttons.getChildCount());
		assertEquals(R.id.g12, buttons.getChildAt(11).getId());
	}

	@Test
	public void levelButtonOpensTheGameWithItsNumber() throws Exception {
		Activity menu = Launcher.start().get();
		menu.findViewById(R.id.g03).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(BaseBuildItUpActivity.class.getName(), menu.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		assertEquals("3", intent.getStringExtra("gamenumber"));
	}

	//the game area on that screen, and the size in it of a drawable of 100 design pixels
	int[] gameArea(String qualifiers) throws Exception {
		// Set before start, since BaseActivity.onCreate overwrites the static GameArea fields from
		// the display metrics it reads then.
		RuntimeEnvironment.setQualifiers(qualifiers);
		Activity menu = Launcher.start().get();
		float drawable = 100 * menu.getResources().getDisplayMetrics().density;
		return new int[] { Utils.GameArea.width, Utils.GameArea.height, Utils.GameArea.horizontalMargin, Utils.GameArea.verticalMargin,
				(int) (drawable * Utils.getRelativeDensity(menu)) };
	}

	@Test
	public void gameAreaKeepsTheDesignsAspectRatio() throws Exception {
		// At xhdpi the screen is 2560 by 1536 pixels, wider than 4:3, so height 1536, width
		// 1536*1024/768 = 2048, margins (2560-2048)/2 = 256 and 0; relative density 2048/1024/2 =
		// 1 keeps the 200-pixel drawable at 200.
		assertArrayEquals(new int[] { 2048, 1536, 256, 0, 200 }, gameArea("w1280dp-h768dp-land-xhdpi"));	//wider than 4:3
		// 800 by 700 pixels at density 1 is narrower, so width 800, height 800*768/1024 = 600,
		// margins 0 and (700-600)/2 = 50; the drawable of 100 scales by 800/1024 = 0.78125 and
		// truncates to 78.
		assertArrayEquals(new int[] { 800, 600, 0, 50, 78 }, gameArea("w800dp-h700dp-land"));	//narrower than 4:3
	}

	ImageButton soundButton(Activity game) {
		return (ImageButton) game.findViewById(game.getResources().getInteger(R.integer.soundBtnId));
	}

	int image(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void soundButtonSwitchesEverySoundAndTheChoiceLasts() throws Exception {
		Activity game = Launcher.game(3).get();
		ImageButton btn = soundButton(game);
		// With nothing stored, the sound choice defaults to on.
		assertEquals(R.drawable.soundonbtn, image(btn));
		btn.performClick();
		assertEquals(R.drawable.soundoffbtn, image(btn));

		//a new game screen: still off, and a round plays no sound
		game = Launcher.game(1).get();
		// Launcher.start nulls Sound.pool and InitButton loads a new one, so sounds() sees only
		// this screen's plays.
		btn = soundButton(game);
		assertEquals(R.drawable.soundoffbtn, image(btn));
		drag(game, game.findViewById(R.id.o2), 500, 40);
		assertFalse(sounds().wasResourcePlayed(R.raw.ticksound));
		assertFalse(sounds().wasResourcePlayed(R.raw.badmatchsound));

		btn.performClick();
		assertEquals(R.drawable.soundonbtn, image(btn));
		drag(game, game.findViewById(R.id.o2), 500, 40);
		assertTrue(sounds().wasResourcePlayed(R.raw.badmatchsound));
	}
}
