/*
 * Drives the credit screens, the article and bind events, and the identity form through the app
 * against BackendServer. It checks both what the screens show and what the server recorded in its
 * state. Each test starts at home(), which waits for the app's start-up loads, and follows new
 * screens through started(). Events of the login library's bus are caught with AppTest.Listener.
 */
package com.renladex.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import com.renladex.bike.ui.user.ItemCredit;
import com.renladex.bike.ui.user.MyCreditActivity;
import com.renladex.bike.ui.user.MyCreditListActivity;
import com.renladex.bike.ui.user.settings.PerfectInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luluyou.loginlib.event.ArticleRequestEvent;
import com.luluyou.loginlib.event.ArticleResponseEvent;
import com.luluyou.loginlib.event.BindRequestEvent;
import com.luluyou.loginlib.event.BindResponseEvent;
import com.luluyou.loginlib.event.SDKEventBus;
import com.luluyou.loginlib.ui.article.SDKArticleActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * My credit with its entries and rules, and binding the user to the agent.
 */
public class AccountTest extends AppTest {

  /**
   * Joins the texts of every TextView in the row, in view order, with single spaces. One assertion
   * then covers name, time and formatted amount together.
   */
  private static String texts(ItemCredit item) {
    return views(item, TextView.class).stream().map(view -> view.getText().toString())
        .reduce((a, b) -> a + " " + b).get();
  }

  @Test public void myCreditShowsPointsTipNewestIncomeAndRules() {
    click(home(), R.id.btn_credit);
    MyCreditActivity credit = started(MyCreditActivity.class);
    assertEquals("12", text(credit, R.id.tv_credit_point));
    assertEquals("You can earn up to 5 credit points a day.", text(credit, R.id.tv_credit_tip));
    ItemCredit newest = credit.findViewById(R.id.item_credit);
    // The newest entry comes from a server answer, so the row stays blank until that answer
    // arrives.
    waitFor(() -> !texts(newest).trim().isEmpty());
    assertEquals("Fault report 2026-12-03 09:05 +2", texts(newest));

    click(credit, R.id.tv_credit_negative);
    MyCreditListActivity outgo = started(MyCreditListActivity.class);
    // The outgo list gets rows only once its request answers. The size of 1 that follows shows the
    // positive entry is left out.
    waitFor(() -> views(outgo.getWindow().getDecorView(), ItemCredit.class).size() > 0);
    List<ItemCredit> items = views(outgo.getWindow().getDecorView(), ItemCredit.class);
    assertEquals(1, items.size());
    assertEquals("Parking outside the area 2026-12-02 18:10 -3", texts(items.get(0)));

    // The credit screen is still alive behind the list, so it can be clicked again.
    click(credit, R.id.tv_credit_rule);
    SDKArticleActivity rules = started(SDKArticleActivity.class);
    // The first TextView found depth first is taken as the article body, which loads
    // asynchronously.
    TextView content = views(rules.getWindow().getDecorView(), TextView.class).get(0);
    waitFor(() -> content.length() > 0);
    assertEquals("Each ride without a fault report earns one credit point.",
        content.getText().toString().trim());
  }

  @Test public void myCreditWithoutIncomeShowsNoEntryAndNoError() {
    // Empties the server's ledger, so the request for the newest entry gets no items.
    BackendServer.state.add("ledger", new JsonArray());
    click(home(), R.id.btn_credit);
    MyCreditActivity credit = started(MyCreditActivity.class);
    // There is no view change to wait for, so the test runs the main looper for one second of wall
    // time. It then checks that no error toast appeared and the row stayed blank.
    long answered = System.currentTimeMillis() + 1000;
    waitFor(() -> System.currentTimeMillis() > answered);
    assertNull(ShadowToast.getTextOfLatestToast());
    assertEquals("", texts(credit.findViewById(R.id.item_credit)).trim());
  }

  @Test public void unknownArticlePostsNullContentWithTheServersStatus() {
    home();
    Listener listener = new Listener();
    SDKEventBus.getDefault().register(listener);
    SDKEventBus.getDefault().post(new ArticleRequestEvent("Nope"));
    // The listener also hears the request it posted itself, so two events mean the answer has
    // come, and the answer sits at index 1.
    waitFor(() -> listener.events.size() == 2);
    ArticleResponseEvent answer = (ArticleResponseEvent) listener.events.get(1);
    SDKEventBus.getDefault().unregister(listener);
    assertEquals(404, answer.statusCode);
    assertNull(answer.content);
  }

  /**
   * Opens the form from home and fills in the three fields without submitting.
   */
  private static PerfectInfoActivity fill(String name, String idCard, String mobile) {
    click(home(), R.id.btn_perfect_info);
    PerfectInfoActivity form = started(PerfectInfoActivity.class);
    ((EditText) form.findViewById(R.id.inputUserName)).setText(name);
    ((EditText) form.findViewById(R.id.inputIdCard)).setText(idCard);
    ((EditText) form.findViewById(R.id.inputMobile)).setText(mobile);
    return form;
  }

  @Test public void fieldRulesAndABadIdCardSendNothing() {
    // The mobile field does not keep "0", and the finish button stays disabled while that field is
    // empty.
    PerfectInfoActivity form = fill("Chan", "12345", "0");
    assertEquals("", text(form, R.id.inputMobile));
    assertFalse(form.findViewById(R.id.finishClick).isEnabled());
    ((EditText) form.findViewById(R.id.inputUserName)).append("1");
    assertEquals("Chan", text(form, R.id.inputUserName));
    // The prefix field starts at "+852" and keeps its plus sign when cleared.
    assertEquals("+852", text(form, R.id.etPhoneNo));
    ((EditText) form.findViewById(R.id.etPhoneNo)).setText("");
    assertEquals("+", text(form, R.id.etPhoneNo));
    ((EditText) form.findViewById(R.id.inputMobile)).setText("91234567");
    // With every field filled the button enables. The click still rejects the five-character ID
    // card with a toast, and no binding reaches the server.
    assertTrue(form.findViewById(R.id.finishClick).isEnabled());
    click(form, R.id.finishClick);
    assertEquals("Please enter a valid ID card number", toast());
    assertEquals(0, BackendServer.state.getAsJsonArray("bindings").size());
  }

  @Test public void goodInputBindsRefreshesTheUserAndCloses() {
    PerfectInfoActivity form = fill("Chan Tai Man", "1234567A", "91234567");
    click(form, R.id.finishClick);
    waitFor(form::isFinishing);
    JsonObject binding = BackendServer.state.getAsJsonArray("bindings").get(0).getAsJsonObject();
    // The phone number sent is the prefix followed by the mobile digits: "+852" then "91234567".
    assertEquals("{\"identityNo\":\"1234567A\",\"agent\":\"renladex\",\"name\":\"Chan Tai Man\","
        + "\"phoneNo\":\"+85291234567\"}", binding.toString());
    // After binding, the user info held by the application comes to show the identity as
    // registered.
    waitFor(() -> MainApplication.getApplication().getUserInfo().isRegisterIdentity);
  }

  @Test public void bindRequestEventIsAnsweredTrueAndFalseWithServerDown() {
    home();
    Listener listener = new Listener();
    SDKEventBus.getDefault().register(listener);
    SDKEventBus.getDefault().post(new BindRequestEvent("Chan", "1234567A", "+85291234567", "pw"));
    waitFor(() -> listener.events.size() == 2);
    assertTrue(((BindResponseEvent) listener.events.get(1)).success);
    assertEquals("pw", BackendServer.state.getAsJsonArray("bindings").get(0).getAsJsonObject()
        .get("password").getAsString());
    // With the server stopped, the second request is still answered, and the answer reports
    // failure.
    BackendServer.stop();
    SDKEventBus.getDefault().post(new BindRequestEvent("Chan", "1234567A", "+85291234567", "pw"));
    waitFor(() -> listener.events.size() == 4);
    SDKEventBus.getDefault().unregister(listener);
    assertFalse(((BindResponseEvent) listener.events.get(3)).success);
  }
}
