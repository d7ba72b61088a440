package com.renladex.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import backend.BackendServer;
import com.renladex.bike.api.renum.OrderStatus;
import com.renladex.bike.settings.AppSettings;
import com.renladex.bike.ui.home.BikeManager;
import com.renladex.bike.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

  @Test public void startLoadsFromServerAndHomeShowsSeasonTicket() {
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    TextView season = home.findViewById(R.id.tv_season);
    waitForStart();
    assertEquals("\uFFFC 1 d 1 h", season.getText().toString());
    assertEquals("4001234567", AppSettings.getInstance().getAppSettings().tel);
    assertEquals(OrderStatus.Confirmed, BikeManager.getInstance().getCurOrder().status);
  }

  @Test public void startWithServerDownShowsFailureToast() {
    MainApplication application = MainApplication.getApplication();
    application.onTerminate();
    BackendServer.stop();
    application.onCreate();
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Network error, please try again later.", ShadowToast.getTextOfLatestToast());
    assertNull(application.getUserInfo());
    assertEquals("", ((TextView) home.findViewById(R.id.tv_season)).getText().toString());
  }
}
