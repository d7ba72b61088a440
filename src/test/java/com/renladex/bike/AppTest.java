/*
 * Base for the app tests. It runs each one under Robolectric with BackendServer listening on its
 * port. Static helpers wait for asynchronous answers by running the main looper, click views, read
 * texts and toasts, and follow the activities the app starts. Subclasses and their lambdas call
 * the helpers directly.
 */
package com.renladex.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.renladex.bike.settings.AppSettings;
import com.renladex.bike.ui.home.BikeManager;
import com.renladex.bike.ui.home.HomeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app against the stand-in server, which is up before the app starts and holds a fresh
 * state for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  @BeforeClass public static void startServer() throws IOException {
    BackendServer.start(BackendServer.PORT);
  }

  /**
   * Restarting gives the next test a fresh server state. Clearing the settings and the current
   * order makes home() wait for them to load again, instead of passing at once on values left over
   * from this test.
   */
  @After public void resetServer() throws IOException {
    BackendServer.start(BackendServer.PORT);
    AppSettings.getInstance().setAppSettings(null);
    BikeManager.getInstance().setCurOrder(null);
  }

  /** Runs the main looper, where the answers arrive, until condition holds. */
  public static void waitFor(BooleanSupplier condition) {
    // The wait is ten seconds of wall time, after which the assertion fails with "timed out".
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      // Runs the work posted to the main looper, where answers are delivered. The short sleep
      // after it lets background threads make progress.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The home screen, once the start has loaded the settings, the user and the current order. */
  public static HomeActivity home() {
    // The app's start-up requests fill all three values. setupActivity then creates, starts and
    // resumes HomeActivity.
    waitFor(() -> AppSettings.getInstance().getAppSettings() != null
        && MainApplication.getApplication().getUserInfo() != null
        && BikeManager.getInstance().getCurOrder() != null);
    return Robolectric.setupActivity(HomeActivity.class);
  }

  public static void click(View root, int id) {
    root.findViewById(id).performClick();
    // Idling after the click runs whatever the click posted.
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static void click(Activity activity, int id) {
    click(activity.getWindow().getDecorView(), id);
  }

  public static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  public static String toast() {
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    return ShadowToast.getTextOfLatestToast();
  }

  /** The next Intent the app starts an activity with. */
  public static Intent nextIntent() {
    // A one-element array is used because the lambda cannot assign a local variable. Each
    // getNextStartedActivity call takes one intent off the queue, so successive calls return
    // successive starts.
    Intent[] intent = new Intent[1];
    waitFor(() -> (intent[0] =
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return intent[0];
  }

  /** The next screen the app opens, created from its Intent. */
  public static <T extends Activity> T started(Class<T> type) {
    Intent intent = nextIntent();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // Robolectric records started activities but does not create them. The activity is therefore
    // built here from that very Intent, which keeps its extras.
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Every view of type below root. */
  public static <T extends View> List<T> views(View root, Class<T> type) {
    // Searches depth first, the root before its children and children in index order, so get(0) is
    // the first match in that order.
    List<T> found = new ArrayList<>();
    if (type.isInstance(root)) {
      found.add(type.cast(root));
    }
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      found.addAll(views(((ViewGroup) root).getChildAt(i), type));
    }
    return found;
  }

  /** Keeps the events the login library hears on SDKEventBus. */
  public static class Listener {
    /**
     * Tests read events by index, so the order of arrival matters.
     */
    public final List<Object> events = new ArrayList<>();

    public void onEvent(Object event) {
      events.add(event);
    }
  }
}
