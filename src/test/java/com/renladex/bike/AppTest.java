package com.renladex.bike;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import com.renladex.bike.settings.AppSettings;
import com.renladex.bike.ui.home.BikeManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app against the stand-in server, which is up before the app starts and holds a fresh
 * state for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  @BeforeClass public static void startServer() throws IOException {
    BackendServer.start(BackendServer.PORT);
  }

  @After public void resetServer() throws IOException {
    BackendServer.start(BackendServer.PORT);
    AppSettings.getInstance().setAppSettings(null);
    BikeManager.getInstance().setCurOrder(null);
  }

  /** Runs the main looper, where the answers arrive, until condition holds. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Waits until the start has loaded the settings, the user and the current order. */
  public static void waitForStart() {
    waitFor(() -> AppSettings.getInstance().getAppSettings() != null
        && MainApplication.getApplication().getUserInfo() != null
        && BikeManager.getInstance().getCurOrder() != null);
  }
}
