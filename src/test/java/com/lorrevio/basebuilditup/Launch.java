package com.lorrevio.basebuilditup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorrevio.common.Launcher;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

//The start: does the launcher's part on a landscape tablet and writes a picture of the screen to target/start.png
//(kept out of the test run: mvn test -Dtest=Launch)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// start() also drops the sound pool, as a new process would.
		Activity activity = Launcher.start().get();
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's size. Native graphics mode is what makes draw render
		// real pixels into it.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target folder must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("started " + activity.getClass().getName() + ", screen in target/start.png");
	}
}
