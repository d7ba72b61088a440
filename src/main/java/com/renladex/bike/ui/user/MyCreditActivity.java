/*
 * Shows the credit points from the application's user info, a tip built from the daily
 * credit-point upper limit in app settings, and the first credit-point income entry fetched from
 * the server. Three text links open the credit rules article or the credit list screen. onCreate
 * inflates the layout before ButterKnife binds the annotated fields. The fetched entry is applied
 * asynchronously through the Rx subscription, and ErrorCodeAction receives any failure.
 */
package com.renladex.bike.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renladex.bike.BaseUiActivity;
import com.renladex.bike.MainApplication;
import com.renladex.bike.R;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.api.volleyresponse.AccountTransactionResponse;
import com.renladex.bike.model.request.AccountKind;
import com.renladex.bike.model.request.AccountTransactionRequest;
import com.renladex.bike.model.request.IncomeAndExpensesKind;
import com.renladex.bike.rx.ErrorCodeAction;
import com.renladex.bike.settings.AppSettings;
import com.luluyou.loginlib.ui.article.SDKArticleActivity;
import com.luluyou.loginlib.ui.article.SDKArticleFragment;

import rx.functions.Action1;

public class MyCreditActivity extends BaseUiActivity {

  @BindView(R.id.tv_credit_point) TextView myCreditPoint;
  @BindView(R.id.item_credit) ItemCredit itemCredit;
  @BindView(R.id.tv_credit_tip) TextView tvCreditTip;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activiy_my_credit);
    navigationBar.setTitleText(R.string.P2_2_S1_1);
    // Binding must follow setContentView, because the required views are looked up in the layout
    // it inflates.
    ButterKnife.bind(this, this);
    // creditPoint is parsed as a decimal string and the int cast truncates toward zero, so "12.8"
    // shows as "12" and "-3.5" as "-3".
    myCreditPoint.setText(
        (int) Double.parseDouble(MainApplication.getApplication().getUserInfo().creditPoint) + "");
    // The upper limit fills the placeholder in the P2_2_S1_2 format string.
    String tipString = getResources().getString(R.string.P2_2_S1_2,
        AppSettings.getInstance().getAppSettings().dayCreditPointsUpperLimit);
    tvCreditTip.setText(tipString);

    // Requests CreditPoint income entries; only the first item of the response, if any, is
    // displayed, in text_red.
    ApiClient.requestGetAccountTransaction(this,
        new AccountTransactionRequest(AccountKind.CreditPoint.name(), IncomeAndExpensesKind.Income,
            0)).subscribe(new Action1<AccountTransactionResponse>() {
      @Override public void call(AccountTransactionResponse response) {
        // The check keeps get(0) from throwing on an empty item list.
        if (!response.data.items.isEmpty()) {
          itemCredit.setAccountTransaction(response.data.items.get(0),
              getResources().getColor(R.color.text_red));
        }
      }
    }, new ErrorCodeAction(this));
  }

  @OnClick(R.id.tv_credit_rule) void onCreditRuleClick() {
    SDKArticleActivity.launchFrom(this, getString(R.string.credit_rules),
        SDKArticleFragment.ArticleCode.Terms);
  }

  @OnClick(R.id.tv_view_more) void onClickViewMore() {
    // Passes null as the kind, whereas onCreditNegativeClick passes IncomeAndExpensesKind.Outgo.
    MyCreditListActivity.launchFrom(this, null);
  }

  @OnClick(R.id.tv_credit_negative) void onCreditNegativeClick() {
    MyCreditListActivity.launchFrom(this, IncomeAndExpensesKind.Outgo);
  }
}
