/*
 * Tests models and helpers on their own or through BackendServer: address lookup and walking
 * routes from the maps client, the season ticket countdown texts, Gson parsing of the settings
 * with their defaults, and the request models that carry the application's identity.
 */
package com.renladex.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.BackendServer;
import com.renladex.bike.map.LLYAddress;
import com.renladex.bike.map.LLYLatLng;
import com.renladex.bike.map.LLYWalkPath;
import com.renladex.bike.map.MapServicesClient;
import com.renladex.bike.model.request.AdGroup;
import com.renladex.bike.model.request.BindingAgentRequest;
import com.renladex.bike.model.response.AppSettings;
import com.renladex.bike.model.response.UserInfo;
import com.renladex.bike.util.GlobalStuff;
import com.renladex.bike.util.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import rx.Observable;

/**
 * The maps client, the season ticket text, the settings model and the request models.
 */
public class ModelsTest extends AppTest {

  /**
   * Subscribes the same list for values and for errors. After waiting for either, it returns the
   * first item emitted, or the Throwable when the observable fails.
   */
  private static Object await(Observable<?> observable) {
    List<Object> results = new ArrayList<>();
    observable.subscribe(results::add, results::add);
    waitFor(() -> !results.isEmpty());
    return results.get(0);
  }

  @Test public void mapsFindNearestAddressesAndMeasureWalks() {
    home();
    // Each point resolves to the address nearest to it.
    assertEquals("Central Pier 5", ((LLYAddress) await(MapServicesClient
        .geocodeAddressFromLocationObservable(new LLYLatLng(22.2871, 114.1600)))).address);
    assertEquals("Victoria Park", ((LLYAddress) await(MapServicesClient
        .geocodeAddressFromLocationObservable(new LLYLatLng(22.2830, 114.1800)))).address);
    LLYWalkPath walk = (LLYWalkPath) await(MapServicesClient.calculateWalkRoute(
        new LLYLatLng(22.2870, 114.1590), new LLYLatLng(22.2820, 114.1880)));
    // The route has three points. Its distance must be within 2 of the sum, and its duration
    // equals the distance divided by 1.4, rounded.
    assertEquals(3, walk.points.size());
    assertEquals(2983.7 + 556.0, walk.distance, 2);
    assertEquals(Math.round(walk.distance / 1.4), walk.duration);
    // With the server down, the route observable errors and await returns that Throwable.
    BackendServer.stop();
    assertTrue(await(MapServicesClient.calculateWalkRoute(
        new LLYLatLng(0, 0), new LLYLatLng(0, 1))) instanceof Throwable);
  }

  @Test public void seasonTicketTexts() {
    Context context = RuntimeEnvironment.getApplication();
    UserInfo user = new UserInfo();
    // Maps seconds to text. 61 gives "2 min", so part minutes round up. 86400 still shows as "24
    // h", and 90061 gives "1 d 1 h", dropping its minute.
    Object[][] cases = {{3000, "50 min"}, {61, "2 min"}, {3660, "1 h 1 min"}, {7200, "2 h"},
        {86400, "24 h"}, {90061, "1 d 1 h"}, {172800, "2 d"}};
    for (Object[] expected : cases) {
      user.seasonTicketCountDown = (Integer) expected[0];
      assertEquals("Season ticket: " + expected[1] + " left",
          user.displaySeasonText(context, false).toString());
      // The icon form replaces the leading words with U+FFFC, the object replacement character.
      assertEquals("\uFFFC " + expected[1], user.displaySeasonText(context, true).toString());
    }
    // Thirty seconds left counts as no season ticket.
    user.seasonTicketCountDown = 30;
    assertFalse(user.hasSeasonTicket());
    // An expiry 100 s ahead, passed through calculatedSeasonTicketCountDown, gives a countdown
    // above 98 and a live ticket.
    user.seasonTicketExpiry = DateTime.now().plusSeconds(100).toString();
    UserInfo.calculatedSeasonTicketCountDown(user);
    assertTrue(user.seasonTicketCountDown > 98 && user.hasSeasonTicket());
  }

  @Test public void settingsParseTheServersKeysAndKeepDefaults() {
    Gson gson = new Gson();
    // The server's keys fill differently named fields: serviceTel fills tel, unlockDistance fills
    // distanceBetweenPeopleAndBike and appconfig fills appConfig. The missing bikeNearDistance
    // keeps its default of 10, and "USD" resolves to a currency name and symbol.
    AppSettings.Data data = gson.fromJson("{\"serviceTel\":\"123\",\"unlockDistance\":40,"
        + "\"appconfig\":{},\"currency\":\"USD\"}", AppSettings.Data.class);
    assertEquals("123", data.tel);
    assertEquals(40, data.distanceBetweenPeopleAndBike);
    assertEquals(10, data.appConfig.bikeNearDistance);
    assertEquals("US Dollar", data.getCurrency().name);
    assertEquals("$", data.getCurrency().customFormatting);
    // Empty JSON keeps the default tel, leaves appConfig null and falls back to the currency shown
    // as CN¥.
    data = gson.fromJson("{}", AppSettings.Data.class);
    assertEquals("4000000000", data.tel);
    assertNull(data.appConfig);
    assertEquals("CN¥", data.getCurrency().customFormatting);
  }

  @Test public void requestModelsCarryTheAppIdentity() {
    Gson gson = new Gson();
    assertEquals("{\"application\":\"bike\",\"channel\":\"official\",\"platform\":\"android\","
        + "\"version\":\"1.5.5\",\"code\":\"BikeAdvertGroup\"}",
        gson.toJson(AdGroup.newInstance(AdGroup.AD_GROUP_BIKE_ADVERT)));
    // The ads parameter map yields the same four identity values, joined as URL parameters.
    assertEquals("application=bike&channel=official&platform=android&version=1.5.5",
        StringUtil.mapToString(MainApplication.getApplication().getAdsParamsMap()));
    assertEquals("{\"agent\":\"a\",\"password\":\"p\"}",
        gson.toJson(new BindingAgentRequest("a", "p")));
    // Java evaluates the left operand first, so this checks that two calls in a row return
    // consecutive numbers.
    assertEquals(GlobalStuff.getFreshInt() + 1, GlobalStuff.getFreshInt());
  }
}
