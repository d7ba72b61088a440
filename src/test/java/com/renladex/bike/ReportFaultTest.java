/*
 * Tests reporting a bike fault, from opening the report screen through the help sheet on the home
 * screen to the report body that reaches BackendServer. Every test first calls home() from
 * AppTest. The later tests build ReportFailureActivity directly, once with no extras and once with
 * a bike_code extra. Results are read from toasts, started intents, view states and the reports
 * array in BackendServer.state, where the server's report call appends each body it receives.
 */
package com.renladex.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ViewSwitcher;

import backend.BackendServer;
import co.lujun.androidtagview.TagContainerLayout;
import com.renladex.bike.ui.home.HomeActivity;
import com.renladex.bike.ui.report.ReportFailureActivity;
import com.google.gson.JsonObject;
import com.luluyou.loginlib.LoginLibrary;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReportFaultTest extends AppTest {

  /**
   * The second click needs the fragment tagged "help" to exist with its view created once btn_help
   * is clicked; if that tag changes, findFragmentByTag gives null and the test fails with a
   * NullPointerException instead of an assertion.
   */
  private void reportFromHelpSheet(HomeActivity home) {
    click(home, R.id.btn_help);
    click(home.getSupportFragmentManager().findFragmentByTag("help").getView(), R.id.tvReportFault);
  }

  /**
   * The LoginLibrary stub keeps signedIn false until setSignedIn is called, and the expected text
   * is the toast that its goSignIn shows.
   */
  @Test public void signedOutUserIsSentToSignIn() {
    reportFromHelpSheet(home());
    assertEquals("Sign-in is not available here.", toast());
    // Null here means no activity was started, so the report screen was never opened.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test public void signedInUserReportsTheConfirmedOrdersBike() {
    HomeActivity home = home();
    LoginLibrary.getInstance().setSignedIn(true);
    reportFromHelpSheet(home);
    ReportFailureActivity report = started(ReportFailureActivity.class);
    // 100200 is taken to be the bike of the confirmed current order, as the test name says.
    assertEquals("100200", text(report, R.id.tv_code));
    // Index 1 is the switcher's second child view.
    assertEquals(1, ((ViewSwitcher) report.findViewById(R.id.viewswitcher)).getDisplayedChild());
    assertEquals(View.VISIBLE, report.findViewById(R.id.tv_extra_info).getVisibility());
  }

  /**
   * The screen is built without a bike code, so the code comes only from the scan result.
   */
  @Test public void scannedCodeAndTwoFaultsReachTheServer() {
    home();
    ReportFailureActivity report = Robolectric.setupActivity(ReportFailureActivity.class);
    assertEquals(View.GONE, report.findViewById(R.id.tv_extra_info).getVisibility());
    click(report, R.id.tv_scan);
    Intent scan = nextIntent();
    // The scan has to go out as the ZXing scan intent, and the result is then handed back under
    // SCAN_RESULT, the extra that scanner fills.
    assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
    shadowOf(report).receiveResult(scan, Activity.RESULT_OK,
        new Intent().putExtra("SCAN_RESULT", "300400"));
    assertEquals("300400", text(report, R.id.tv_code));

    GridView faults = report.findViewById(R.id.gvFailure);
    // Position 1 is clicked twice, so it is picked and then unpicked, leaving 0 and 2, which show
    // as Brake and Tyre and are sent as fault ids 1 and 3.
    for (int position : new int[] {0, 2, 1, 1}) {
      faults.performItemClick(null, position, position);
    }
    assertEquals(Arrays.asList("Brake", "Tyre"),
        ((TagContainerLayout) report.findViewById(R.id.tclTags)).getTags());
    ((EditText) report.findViewById(R.id.et_label)).setText("Loose");
    // Loose has 5 characters, counted against the limit of 140.
    assertEquals("5/140", text(report, R.id.tv_character));
    click(report, R.id.btn_bottom);
    // BackendServer.state is read only after the screen finishes, by which point the report body
    // is expected to have been appended.
    waitFor(report::isFinishing);
    JsonObject sent = BackendServer.state.getAsJsonArray("reports").get(0).getAsJsonObject();
    // The whole string is compared, so the key order bikeCode, faultIds, label as sent matters,
    // because Gson keeps properties in the order they were parsed.
    assertEquals("{\"bikeCode\":\"300400\",\"faultIds\":[1,3],\"label\":\"Loose\"}", sent.toString());
  }

  @Test public void reportWithoutFaultIsRefused() {
    home();
    // The bike_code extra supplies the code, so the only thing missing is a fault.
    ReportFailureActivity report = Robolectric.buildActivity(ReportFailureActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ReportFailureActivity.class)
            .putExtra("bike_code", "100200")).setup().get();
    click(report, R.id.btn_bottom);
    assertEquals("Please pick at least one fault.", toast());
    // A size of 0 relies on the reports array starting empty in the state loaded from data.json.
    assertEquals(0, BackendServer.state.getAsJsonArray("reports").size());
  }
}
