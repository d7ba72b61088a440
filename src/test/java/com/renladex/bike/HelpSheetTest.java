/*
 * Tests the help sheet opened from the home screen: its ride guide, the way its title scrolls, the
 * three ways to close it, and the entries it leads to. Those entries are the service call, the FAQ
 * page, feedback and the parking page. A fresh HomeActivity is made before each test, and
 * openSheet shows the sheet again whenever a test needs it.
 */
package com.renladex.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import backend.BackendServer;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.ui.FAQActivity;
import com.renladex.bike.ui.home.HomeActivity;
import com.renladex.bike.ui.user.settings.SettingsFeedbackActivity;
import com.renladex.bike.ui.weight.PartScrollView;
import com.renladex.bike.webplugin.WebViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HelpSheetTest extends AppTest {

  private HomeActivity home;

  @Before public void startHome() {
    home = home();
  }

  private View openSheet() {
    click(home, R.id.btn_help);
    // The sheet is the fragment tagged "help". Its view is returned so tests can find the controls
    // inside it.
    return home.getSupportFragmentManager().findFragmentByTag("help").getView();
  }

  @Test public void guideSwitchesScrollsOnceAndCloses() {
    View sheet = openSheet();
    assertEquals("How to ride", ((TextView) sheet.findViewById(R.id.ivGuideTitle)).getText().toString());
    ViewSwitcher guide = sheet.findViewById(R.id.vsGuide);
    // The two radio buttons choose the switcher's child: the QR bike guide is child 1 and the
    // Bluetooth bike guide is child 0.
    click(sheet, R.id.rbQRBike);
    assertEquals(1, guide.getDisplayedChild());
    click(sheet, R.id.rbBTBike);
    assertEquals(0, guide.getDisplayedChild());
    // The third Bluetooth guide image is loaded as an animated asset through its controller.
    assertTrue(((SimpleDraweeView) sheet.findViewById(R.id.sdvBTBikeImage3)).getController()
        .toString().contains("asset:///home_bottom_bt_bike_guide3.gif"));

    PartScrollView scroll = sheet.findViewById(R.id.svRoot);
    // Clicking the title scrolls the sheet to 505, but only from the top. From 100 the sheet stays
    // put, and after returning to 0 it scrolls again.
    click(sheet, R.id.ivGuideTitle);
    assertEquals(505, scroll.getScrollY());
    scroll.scrollTo(0, 100);
    click(sheet, R.id.ivGuideTitle);
    assertEquals(100, scroll.getScrollY());
    scroll.scrollTo(0, 0);
    click(sheet, R.id.ivGuideTitle);
    assertEquals(505, scroll.getScrollY());

    // Each closer must remove the fragment. The sheet is reopened after each one, so the next
    // closer is clicked on a sheet that is showing.
    for (int closer : new int[] {R.id.topSpace, R.id.ivClose, R.id.rlBottomEmpty}) {
      click(sheet, closer);
      assertNull(home.getSupportFragmentManager().findFragmentByTag("help"));
      sheet = openSheet();
    }
  }

  @Test public void callServiceDialsTheServersNumber() {
    click(openSheet(), R.id.tvCallService);
    // The call first asks for confirmation in a dialog that quotes the server's number. Only the
    // positive button starts the dialler, with that same number.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Call customer service at 4001234567?", shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent dial = nextIntent();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:4001234567", dial.getDataString());
  }

  @Test public void faqShowsTheFaqPage() {
    click(openSheet(), R.id.tvCommonQuestion);
    FAQActivity faq = started(FAQActivity.class);
    WebView page = views(faq.getWindow().getDecorView(), WebView.class).get(0);
    // FAQActivity loads ApiClient.FAQ_URL into its WebView.
    assertEquals(ApiClient.FAQ_URL, shadowOf(page).getLastLoadedUrl());
  }

  @Test public void feedbackIsRefusedEmptyAndSentToTheServer() {
    click(openSheet(), R.id.tvFeedback);
    SettingsFeedbackActivity feedback = started(SettingsFeedbackActivity.class);
    // An empty send is refused with a toast, and the screen stays open.
    click(feedback, R.id.btn_send);
    assertEquals("Please write your feedback first.", toast());
    ((EditText) feedback.findViewById(R.id.et_feedback)).setText("The brakes squeak");
    click(feedback, R.id.btn_send);
    // The screen finishes only after the server answers. Then the thank-you toast shows and the
    // server state holds the text.
    waitFor(feedback::isFinishing);
    assertEquals("Thank you for your feedback.", toast());
    assertEquals("The brakes squeak", BackendServer.state.getAsJsonArray("feedback").get(0)
        .getAsJsonObject().get("content").getAsString());
  }

  @Test public void howToParkOpensItsPageWithItsTitle() {
    click(openSheet(), R.id.tvHowToPark);
    WebViewActivity page = started(WebViewActivity.class);
    // The page's title shows in the navigation bar, and its own URL is loaded.
    assertEquals("How to park", views(page.getWindow().getDecorView(),
        BaseUiActivity.NavigationBar.class).get(0).getText().toString());
    assertEquals(ApiClient.HOW_TO_PARK_URL, shadowOf(
        views(page.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl());
  }
}
