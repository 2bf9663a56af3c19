package com.lorrevio.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lorrevio.basebuilditup.R;

public class Utils {

	//The part of the screen the game is drawn in, the design size scaled to fit the screen
	public static class GameArea {
		public static final int defaultWidth = 1024;	//the screen size the games are designed for
		public static final int defaultHeight = 768;
		public static int width;	//the largest area of the design's aspect ratio that fits the screen
		public static int height;
		public static int horizontalMargin;	//what is left of the screen on each side
		public static int verticalMargin;
	}

	//the factor that turns a drawable's intrinsic size into its size in the game area
	public static float getRelativeDensity(Activity activity) {
		// Intrinsic sizes are already scaled by density, so the density is divided out. At density
		// 2 with a 2048-wide area, 2048/1024/2 = 1, and a 200-pixel drawable stays 200.
		return (float) GameArea.width / GameArea.defaultWidth / activity.getResources().getDisplayMetrics().density;
	}

	//shows a view with a fade in
	public static void fadeIn(View v) {
		AlphaAnimation fade = new AlphaAnimation(0, 1);
		fade.setDuration(500);
		v.setVisibility(View.VISIBLE);
		v.startAnimation(fade);
	}

	//hides a view with a fade out
	public static void fadeOut(View v) {
		AlphaAnimation fade = new AlphaAnimation(1, 0);
		fade.setDuration(500);
		v.startAnimation(fade);
		v.setVisibility(View.INVISIBLE);	//it is still drawn until the animation ends
	}

	//fades a view in after the delay
	public static void delayedFadeIn(final View v, int delay) {
		// The delay is in milliseconds. The runnable runs on the view's UI thread.
		v.postDelayed(new Runnable() {
			public void run() {
				fadeIn(v);
			}
		}, delay);
	}

	//puts the back button on its activity's screen, a tap leaves the activity
	public static void InitBack(ImageButton btn) {
		// The cast needs the button to be made with its Activity as context.
		final Activity activity = (Activity) btn.getContext();
		AddToTop(btn, R.drawable.backbtn, 20, null);
		Label(btn, "Back");
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	//puts the app's logo at the top of its activity's screen
	public static void Initlogo(ImageView logo) {
		// The logo's left edge is 150 design pixels left of the design's centre.
		AddToTop(logo, R.drawable.applogo, GameArea.defaultWidth / 2 - 150, null);
	}

	//puts the about button on its activity's screen, a tap shows the about text
	public static void InitAbout(ImageButton btn) {
		final Activity activity = (Activity) btn.getContext();
		AddToTop(btn, R.drawable.aboutbtn, GameArea.defaultWidth - 100, null);
		Label(btn, "About");
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(activity)
						.setMessage(activity.getString(R.string.AboutGame1) + "\n\n" + activity.getString(R.string.AboutUs))
						.setPositiveButton(R.string.OK, null)
						.show();
			}
		});
	}

	//shows the image on the view and puts it at the top of the game area, left is in design pixels
	//the view goes into parent, or onto its activity's screen when parent is null
	static void AddToTop(View v, int image, int left, ViewGroup parent) {
		// The view's context must be an Activity.
		Activity activity = (Activity) v.getContext();
		v.setBackgroundResource(image);
		@SuppressWarnings("deprecation")
		Drawable d = activity.getResources().getDrawable(image);
		float density = getRelativeDensity(activity);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				(int) (d.getIntrinsicWidth() * density),
				(int) (d.getIntrinsicHeight() * density),
				Gravity.TOP | Gravity.LEFT);
		// Design pixels are scaled to the area and shifted by the margin. With a 256 margin and a
		// 2048-wide area, left 20 gives 256 + 20*2048/1024 = 296.
		lp.leftMargin = GameArea.horizontalMargin + left * GameArea.width / GameArea.defaultWidth;
		// Every view placed here sits 20 design pixels below the top of the game area.
		lp.topMargin = GameArea.verticalMargin + 20 * GameArea.height / GameArea.defaultHeight;
		// addContentView lays the view over the activity's existing content.
		if (parent == null)
			activity.addContentView(v, lp);
		else
			parent.addView(v, lp);
	}

	//writes the word over the button's image, the stand-in art of the buttons shows no picture
	static void Label(ImageButton btn, final String word) {
		final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);
		// Clearing the padding gives the label drawable the whole button.
		btn.setPadding(0, 0, 0, 0);
		btn.setImageDrawable(new Drawable() {
			public void draw(Canvas canvas) {
				Rect r = getBounds();
				// The text size is a quarter of the width. drawText takes the baseline, so adding
				// a third of the size lowers the text to look centred.
				paint.setTextSize(r.width() / 4f);
				canvas.drawText(word, r.exactCenterX(), r.exactCenterY() + paint.getTextSize() / 3, paint);
			}

			public void setAlpha(int alpha) {
			}

			public void setColorFilter(ColorFilter filter) {
			}

			public int getOpacity() {
				// TRANSLUCENT, because only the text's pixels are drawn.
				return PixelFormat.TRANSLUCENT;
			}
		});
	}
}
