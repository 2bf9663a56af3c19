package com.lorrevio.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

//Plays the device: starts the app as the launcher does, taps and drags, and tells what sounded
public class Launcher {

	//starts the manifest's MAIN/LAUNCHER activity
	public static ActivityController<? extends Activity> start() throws Exception {
		Sound.pool = null;	//as in a new process, nothing has sounded yet
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent is the manifest's MAIN/LAUNCHER activity of this package.
		return started(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	//starts the activity that the intent resolves to
	public static ActivityController<? extends Activity> started(Intent intent) throws Exception {
		// The activity is resolved as the system would, and its class must be loadable here.
		String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		// setup runs the activity through create, start, resume and visible.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
		// 100 ms lets work posted during startup run.
		idle(100);
		return controller;
	}

	//taps level N in the menu and starts the game it opens, up to its first round
	public static ActivityController<? extends Activity> game(int level) throws Exception {
		Activity menu = start().get();
		// Uses the same g01, g02... button names as MenuActivity.
		menu.findViewById(menu.getResources().getIdentifier(String.format("g%02d", level), "id", menu.getPackageName())).performClick();
		ActivityController<? extends Activity> game = started(shadowOf(menu).getNextStartedActivity());
		// 2500 ms lets the game reach its first round; the tests then expect the tick to have
		// played.
		idle(2500);
		return game;
	}

	//drags the view from its center to x, y and lets the drop play out
	public static void drag(Activity activity, View v, float x, float y) {
		// The press starts at the view's centre, computed from getX/getY, which are relative to
		// its parent.
		touch(activity, MotionEvent.ACTION_DOWN, v.getX() + v.getWidth() / 2, v.getY() + v.getHeight() / 2);
		touch(activity, MotionEvent.ACTION_MOVE, x, y);
		idle(50);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		// 500 ms lets the drop's sound and any send-back finish before the test checks.
		idle(500);
	}

	static void touch(Activity activity, int action, float x, float y) {
		// Down time and meta state are 0; only the action and position matter here.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(event);
		// The event goes back to its pool and must not be used afterwards.
		event.recycle();
	}

	public static void idle(long ms) {
		// Advances the main looper's clock, running every task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static ShadowSoundPool sounds() {
		return shadowOf(Sound.pool);
	}
}
