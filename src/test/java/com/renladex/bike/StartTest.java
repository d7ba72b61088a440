package com.renladex.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import backend.BackendServer;
import com.renladex.bike.api.renum.OrderStatus;
import com.renladex.bike.settings.AppSettings;
import com.renladex.bike.ui.home.BikeManager;
import com.renladex.bike.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

  @Test public void startLoadsFromServerAndHomeShowsSeasonTicket() {
    HomeActivity home = home();
    // U+FFFC is the object replacement character that stands for an embedded object such as an
    // image span; the remaining time after it follows from the expiry BackendServer.reset sets as
    // now plus seasonTicketSeconds.
    assertEquals("\uFFFC 1 d 1 h", text(home, R.id.tv_season));
    assertEquals("4001234567", AppSettings.getInstance().getAppSettings().tel);
    assertEquals(OrderStatus.Confirmed, BikeManager.getInstance().getCurOrder().status);
  }

  @Test public void startWithServerDownShowsFailureToast() {
    MainApplication application = MainApplication.getApplication();
    // The application is torn down before the server stops and is created again after, so the
    // start-up requests meet a closed port.
    application.onTerminate();
    BackendServer.stop();
    application.onCreate();
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    // This is the text that ResponseErrorHandler.showNetworkFailureToast shows in this build.
    assertEquals("Network error, please try again later.", toast());
    assertNull(application.getUserInfo());
    // With no user loaded, the season text stays empty.
    assertEquals("", text(home, R.id.tv_season));
  }
}
