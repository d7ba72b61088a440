/*
 * Runs as a JUnit test so that AppTest's home() sets up the server and app as in the other tests;
 * it asserts nothing and fails only if an exception is thrown.
 */
package com.renladex.bike;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.renladex.bike.ui.home.HomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * Starts the app against the stand-in server, prints the home screen's texts and, where native
 * graphics load, saves the screen as target/home.png. The README says how to run it.
 */
public class StartExample extends AppTest {

  @Test public void start() throws Exception {
    HomeActivity home = home();
    View screen = home.getWindow().getDecorView();
    // Every TextView under the decor view is printed, Buttons included, since Button extends
    // TextView.
    for (TextView view : views(screen, TextView.class)) {
      System.out.println(view.getText());
    }
    // Drawing only yields real pixels in Robolectric's native graphics mode, so the PNG is skipped
    // in legacy mode.
    if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
      // createBitmap throws if the decor view has zero width or height.
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
          Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      // The path is relative to the working directory, and the target folder must already exist.
      try (FileOutputStream out = new FileOutputStream("target/home.png")) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Saved target/home.png");
    }
  }
}
