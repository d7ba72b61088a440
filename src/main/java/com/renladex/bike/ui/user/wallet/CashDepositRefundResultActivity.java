/*
 * Shows the deposit amount handed in by launchFrom, with the currency symbol from the app
 * settings. It offers two ways on: closing the screen with the bottom button, or opening the
 * deposit account's transaction list.
 */
package com.renladex.bike.ui.user.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renladex.bike.BaseUiActivity;
import com.renladex.bike.R;
import com.renladex.bike.model.request.AccountKind;
import com.renladex.bike.settings.AppSettings;
import com.renladex.bike.ui.user.MyCreditListActivity;

import java.text.DecimalFormat;

/**
 * Shows the deposit amount that is being refunded.
 */
public class CashDepositRefundResultActivity extends BaseUiActivity {

  @BindView(R.id.tv_amount) TextView tvAmount;
  @BindView(R.id.btn_bottom) TextView tvBottom;
  @BindView(R.id.tv_extra_info) TextView tvExtraInfo;
  @BindView(R.id.tv_money_flag) TextView tvMoneyFlag;
  @BindView(R.id.tvTipSuccess) TextView tvTipSuccess;
  @BindView(R.id.tvTipExplain) TextView tvTipExplain;

  public static void launchFrom(Context context, double amount) {
    context.startActivity(
        new Intent(context, CashDepositRefundResultActivity.class).putExtra("amount", amount));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigationBar.setTitleText(R.string.home_refund);
    setContentView(R.layout.activity_cash_deposit_refund_result);
    // Binding must come after setContentView, because the annotated fields are looked up in the
    // layout that call inflates. Before binding they are null.
    ButterKnife.bind(this, this);
    // Always shows two decimals: 99 shows "99.00", and a missing extra shows "0.00".
    tvAmount.setText(new DecimalFormat("0.00").format(getIntent().getDoubleExtra("amount", 0)));
    tvMoneyFlag.setText(
        AppSettings.getInstance().getAppSettings().getCurrency().customFormatting);
  }

  @OnClick(R.id.btn_bottom) void onClickConfirm(View view) {
    finish();
  }

  @OnClick(R.id.view_account_details) void onClickAccountDetails(View view) {
    // A null kind makes the list ask for every deposit account entry, incomes and outgoes alike.
    MyCreditListActivity.launchFrom(this, AccountKind.Foregift.name(), null);
  }
}
