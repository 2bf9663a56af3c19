package com.lorrevio.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.lorrevio.basebuilditup.R;

//The game's sounds and the sound on/off button
public class Sound {
	public static final int tick = R.raw.ticksound;
	public static final int good = R.raw.goodmatchsound;
	public static final int bad = R.raw.badmatchsound;
	public static final int success = R.raw.successsound;

	/**
	 * The tests' Launcher sets this to null and reads it, so it stays package-visible.
	 */
	static SoundPool pool;
	private static SparseIntArray loaded = new SparseIntArray();	//the pool's sound id of each raw sound

	//loads the sounds once, so they are ready when they are played
	@SuppressWarnings("deprecation")
	private static SoundPool Pool(Context context) {
		if (pool == null) {
			// At most four sounds play at once.
			pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			for (int sound : new int[] { tick, good, bad, success })
				loaded.put(sound, pool.load(context.getApplicationContext(), sound, 1));
		}
		return pool;
	}

	@SuppressWarnings("deprecation")
	private static SharedPreferences Prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static boolean IsOn(Context context) {
		// Sound is on until it is first switched. The choice is kept in the default preferences,
		// so it lasts across screens.
		return Prefs(context).getBoolean("sound", true);
	}

	//the button's image for the stored choice
	private static int Image(Context context) {
		return IsOn(context) ? R.drawable.soundonbtn : R.drawable.soundoffbtn;
	}

	//plays the sound, unless sound is switched off
	public static void Play(Activity activity, int sound) {
		// Loading is asynchronous, so a sound played right after the pool is made may not be
		// heard.
		if (IsOn(activity))
			Pool(activity).play(loaded.get(sound), 1, 1, 1, 0, 1);
	}

	//puts the sound button into parent, or onto its activity's screen when parent is null
	//a tap switches the sound off or on
	public static void InitButton(final ImageButton btn, ViewGroup parent) {
		// Making the pool here lets the sounds load before the first play, even while sound is
		// off.
		Pool(btn.getContext());
		// The id comes from resources, so other code can find the button again.
		btn.setId(btn.getResources().getInteger(R.integer.soundBtnId));
		// The button sits 200 design pixels in from the right edge of the design.
		Utils.AddToTop(btn, Image(btn.getContext()), Utils.GameArea.defaultWidth - 200, parent);
		Utils.Label(btn, "Sound");
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// commit writes before returning, and Refresh then reads the new value.
				Prefs(v.getContext()).edit().putBoolean("sound", !IsOn(v.getContext())).commit();
				Refresh(btn);
			}
		});
	}

	//shows the stored choice on the button
	public static void Refresh(ImageButton btn) {
		btn.setBackgroundResource(Image(btn.getContext()));
	}
}
