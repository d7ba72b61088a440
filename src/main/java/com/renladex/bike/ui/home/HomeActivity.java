/*
 * Sets the bar title and layout, then wires each button to another screen, a dialog or a request.
 * It registers on EventBus so every UserInfoRequester refresh redraws the season text. It also
 * draws once at start from MainApplication's copy, which is null if the first load has not
 * finished. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.renladex.bike.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renladex.bike.BaseUiActivity;
import com.renladex.bike.MainApplication;
import com.renladex.bike.R;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.api.userinfo.UserInfoRequester;
import com.renladex.bike.model.response.UserInfo;
import com.renladex.bike.rx.ErrorCodeAction;
import com.renladex.bike.ui.dialog.BottomDialogFragment;
import com.renladex.bike.ui.dialog.ShareDialog;
import com.renladex.bike.ui.user.MyCreditActivity;
import com.renladex.bike.ui.user.settings.PerfectInfoActivity;
import com.renladex.bike.ui.user.wallet.CashDepositRefundResultActivity;
import com.renladex.bike.ui.version.ManualCheckVersion;

import de.greenrobot.event.EventBus;

/**
 * The first screen: the season ticket, and an entry to each of the app's screens.
 */
public class HomeActivity extends BaseUiActivity {

  private TextView tvSeason;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must follow super.onCreate, which creates the bar and the content holder.
    navigationBar.setTitleText(R.string.app_name);
    setContentView(R.layout.activity_home);
    tvSeason = findViewById(R.id.tv_season);
    findViewById(R.id.btn_help).setOnClickListener(
        v -> BottomDialogFragment.instance().show(getSupportFragmentManager(), "help"));
    findViewById(R.id.btn_credit).setOnClickListener(
        v -> startActivity(new Intent(this, MyCreditActivity.class)));
    findViewById(R.id.btn_perfect_info).setOnClickListener(
        v -> PerfectInfoActivity.Companion.launchPerfectInfoActivity(this));
    findViewById(R.id.btn_invite).setOnClickListener(v -> ShareDialog.show(
        getSupportFragmentManager(),
        session -> shareInvite("com.tencent.mm.ui.tools.ShareImgUI"),
        timeLine -> shareInvite("com.tencent.mm.ui.tools.ShareToTimeLineUI")));
    findViewById(R.id.btn_check_version).setOnClickListener(
        v -> new ManualCheckVersion(this).checkVersion());
    // After a refund the user is reloaded from the server, so views fed by EventBus catch up, and
    // the result screen gets the refunded amount.
    findViewById(R.id.btn_refund).setOnClickListener(v -> ApiClient.requestRefundDeposit()
        .subscribe(response -> {
          UserInfoRequester.refreshUserInfo();
          CashDepositRefundResultActivity.launchFrom(this, response.data.amount);
        }, new ErrorCodeAction(this)));
    EventBus.getDefault().register(this);
    // Draws the stored user at once, because a post made before register was never delivered to
    // this screen.
    onEvent(MainApplication.getApplication().getUserInfo());
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * The user as last loaded from the server.
   */
  public void onEvent(UserInfo userInfo) {
    // A null user or a user without a season ticket clears the text.
    tvSeason.setText(userInfo != null && userInfo.hasSeasonTicket()
        ? userInfo.displaySeasonText(this, true) : null);
  }

  /**
   * Hands the invite text to one of WeChat's share screens.
   */
  private void shareInvite(String weChatScreen) {
    // setClassName targets one activity in another app directly; if that app or activity is
    // missing, startActivity throws ActivityNotFoundException.
    startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
        .setClassName("com.tencent.mm", weChatScreen)
        .putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text)));
  }
}
