/*
 * Tests three entries of the home screen against BackendServer. It covers the invite dialog's
 * share buttons, the manual version check in its three outcomes, and the deposit refund. For the
 * refund it checks the screen it opens, the server's changed state and the refusal of a second
 * refund.
 */
package com.renladex.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import backend.BackendServer;
import com.renladex.bike.ui.dialog.ShareDialog;
import com.renladex.bike.ui.home.HomeActivity;
import com.renladex.bike.ui.user.ItemCredit;
import com.renladex.bike.ui.user.MyCreditListActivity;
import com.renladex.bike.ui.user.wallet.CashDepositRefundResultActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

/**
 * The invite, version check and deposit refund entries of the home screen.
 */
public class HomeEntriesTest extends AppTest {

  @Test public void eachInviteButtonSendsItsIntentAndCloses() {
    HomeActivity home = home();
    int[] buttons = {R.id.wechat, R.id.wechatmoments};
    String[] screens = {"ShareImgUI", "ShareToTimeLineUI"};
    // The dialog is reopened each round, because a click on a share button closes it.
    for (int i = 0; i < 2; i++) {
      click(home, R.id.btn_invite);
      List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
      // The newest fragment is taken as the dialog just shown.
      ShareDialog dialog = (ShareDialog) fragments.get(fragments.size() - 1);
      click(dialog.getView(), buttons[i]);
      Intent send = nextIntent();
      assertEquals(Intent.ACTION_SEND, send.getAction());
      // Each button sends to its own share screen of the messaging app, named by component, with
      // text that opens with "Ride with me".
      assertEquals("com.tencent.mm.ui.tools." + screens[i], send.getComponent().getClassName());
      assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ride with me"));
      assertTrue(!dialog.isAdded());
    }
  }

  @Test public void newerVersionOnServerShowsItsDialog() {
    HomeActivity home = home();
    click(home, R.id.btn_check_version);
    // The server offers 1.6.0, which is newer than the installed version. The dialog appears only
    // after the answer arrives.
    waitFor(() -> home.getSupportFragmentManager()
        .findFragmentByTag("DialogFragmentCheckVersion") != null);
    DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager()
        .findFragmentByTag("DialogFragmentCheckVersion");
    assertEquals("Version 1.6.0", shadowOf((AlertDialog) dialog.getDialog()).getTitle());
  }

  @Test public void installedVersionOnServerIsTheLatest() {
    HomeActivity home = home();
    // Makes the installed version equal the server's, so the check finds nothing newer.
    shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName())
        .versionName = "1.6.0";
    click(home, R.id.btn_check_version);
    assertEquals("You have the latest version.", toast());
  }

  @Test public void versionCheckWithServerDownShowsFailure() {
    HomeActivity home = home();
    // Stopping the server before the check leads to the failure path and its network error toast.
    BackendServer.stop();
    click(home, R.id.btn_check_version);
    assertEquals("Network error, please try again later.", toast());
  }

  @Test public void refundShowsAmountAndSymbolAndTheDepositEntries() {
    HomeActivity home = home();
    click(home, R.id.btn_refund);
    CashDepositRefundResultActivity result = started(CashDepositRefundResultActivity.class);
    // The refunded deposit of 99 shows with two decimals and the default currency's symbol.
    assertEquals("99.00", text(result, R.id.tv_amount));
    assertEquals("CN¥", text(result, R.id.tv_money_flag));
    // The server marks the deposit as refunding and sets its available amount to zero.
    JsonObject user = BackendServer.state.getAsJsonObject("user");
    assertEquals("Refunding", user.get("foregiftStatus").getAsString());
    assertEquals(0, user.getAsJsonObject("foregiftAccount").get("availableAmount").getAsInt());

    click(result, R.id.view_account_details);
    MyCreditListActivity entries = started(MyCreditListActivity.class);
    // Waits until the deposit account list shows both of its entries.
    waitFor(() -> views(entries.getWindow().getDecorView(), ItemCredit.class).size() == 2);
    // The result screen, still alive under the list, closes on its bottom button.
    click(result, R.id.btn_bottom);
    assertTrue(result.isFinishing());
  }

  @Test public void secondRefundIsRefusedWithTheServersMessage() {
    HomeActivity home = home();
    click(home, R.id.btn_refund);
    started(CashDepositRefundResultActivity.class);
    // A second tap on refund asks the server again, and the server's refusal message shows as a
    // toast.
    click(home, R.id.btn_refund);
    assertEquals("There is no deposit to refund.", toast());
  }
}
