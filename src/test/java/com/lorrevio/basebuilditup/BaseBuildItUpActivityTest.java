/*
 * Drives level 3 through Launcher, opened from the menu as a player would, and checks the pieces,
 * drop image, sounds and buttons. Helpers find views and drawables by name and read back the
 * resource a drawable was made from, so assertions compare resource ids; drops go through drag,
 * which also lets the main looper run.
 */
package com.lorrevio.basebuilditup;

import static com.lorrevio.common.Launcher.drag;
import static com.lorrevio.common.Launcher.idle;
import static com.lorrevio.common.Launcher.sounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.lorrevio.common.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

//Level 3, four pieces, started from the menu
@RunWith(RobolectricTestRunner.class)
public class BaseBuildItUpActivityTest {
	ActivityController<? extends Activity> controller;
	BaseBuildItUpActivity game;
	View target;

	@Before
	public void setUp() throws Exception {
		// Taps g03 in a new menu, starts the activity its intent resolves to and idles 2.5 seconds
		// until the first round is laid out.
		controller = Launcher.game(3);
		game = (BaseBuildItUpActivity) controller.get();
		target = game.findViewById(R.id.target);
	}

	int image(String name) {
		// Level 3's drawables are named biu_g3_ plus a suffix, e.g. image("o2") looks up
		// biu_g3_o2.
		return game.getResources().getIdentifier("biu_g3_" + name, "drawable", game.getPackageName());
	}

	View piece(int k) {
		return game.findViewById(game.getResources().getIdentifier("o" + k, "id", game.getPackageName()));
	}

	int dropImage() {
		return shadowOf(game.findViewById(R.id.dropimg).getBackground()).getCreatedFromResId();
	}

	void dropOnTarget(View v) {
		drag(game, v, target.getLeft() + target.getWidth() / 2, target.getTop() + target.getHeight() / 2);
	}

	@Test
	public void roundLaysOutTheLevelsPiecesRightOfTheTarget() {
		for (int k = 1; k <= 4; k++) {
			View p = piece(k);
			assertEquals(View.VISIBLE, p.getVisibility());
			assertEquals(image("o" + k), shadowOf(((ImageView) p).getDrawable()).getCreatedFromResId());
			assertTrue(p.getX() > target.getRight());
		}
		// A fifth piece view exists but stays hidden, as this level has four pieces.
		assertEquals(View.INVISIBLE, piece(5).getVisibility());
		assertEquals(image("q1"), dropImage());
		assertTrue(sounds().wasResourcePlayed(R.raw.ticksound));
	}

	@Test
	public void rightDropMovesTheDropImageOn() {
		// Piece 1 is first in turn, so this drop is right and the drop image moves from q1 to q2.
		dropOnTarget(piece(1));
		assertTrue(sounds().wasResourcePlayed(R.raw.goodmatchsound));
		assertFalse(sounds().wasResourcePlayed(R.raw.badmatchsound));
		assertEquals(image("q2"), dropImage());
	}

	@Test
	public void wrongDropsSendThePieceBack() {
		View p2 = piece(2);
		float x = p2.getX(), y = p2.getY();
		dropOnTarget(p2);	//out of its turn
		assertTrue(sounds().wasResourcePlayed(R.raw.badmatchsound));
		assertEquals(x, p2.getX(), 0);
		assertEquals(y, p2.getY(), 0);
		assertEquals(image("o2"), shadowOf(((ImageView) p2).getDrawable()).getCreatedFromResId());

		// Clears the record so the next check sees only the second drag's sounds.
		sounds().clearPlayed();
		View p1 = piece(1);
		x = p1.getX();
		drag(game, p1, 500, 40);	//off the target
		assertTrue(sounds().wasResourcePlayed(R.raw.badmatchsound));
		assertEquals(x, p1.getX(), 0);
		assertEquals(image("q1"), dropImage());
	}

	@Test
	public void roundCompleteShowsTheSmileyThenStartsANewRound() {
		controller.pause().resume();	//the ticks of later rounds play after a pause
		for (int k = 1; k <= 4; k++)
			dropOnTarget(piece(k));
		// Added to the 500 ms each drag already idles, so the success state has shown by now.
		idle(600);
		View smiley = game.findViewById(R.id.smileyView);
		assertEquals(View.VISIBLE, smiley.getVisibility());
		assertTrue(sounds().wasResourcePlayed(R.raw.successsound));
		// The tracker logs each sent map under the GoogleAnalytics tag, and GA.writeEvent puts the
		// hit type under &t and the action under &ea, so exactly one success event must appear in
		// that log.
		assertEquals(1, ShadowLog.getLogsForTag("GoogleAnalytics").stream().filter(l -> l.msg.contains("&t=event") && l.msg.contains("&ea=Game success")).count());

		sounds().clearPlayed();
		// Long enough for the smiley to go and the next round to start again at q1 with a tick.
		idle(2500);
		assertEquals(View.INVISIBLE, smiley.getVisibility());
		assertEquals(image("q1"), dropImage());
		assertTrue(sounds().wasResourcePlayed(R.raw.ticksound));
	}

	@Test
	public void backButtonLeavesTheGame() {
		game.backBtn.performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void aboutButtonShowsTheAboutText() {
		game.aboutBtn.performClick();
		// InitAbout puts both texts into one dialog message, joined by a blank line.
		CharSequence text = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
		assertTrue(text.toString().contains(game.getString(R.string.AboutGame1)));
		assertTrue(text.toString().contains(game.getString(R.string.AboutUs)));
	}
}
