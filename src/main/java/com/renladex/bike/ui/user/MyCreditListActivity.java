/*
 * Shows one account's transactions in a scrolling list. The launch methods put the account kind
 * and an optional income-or-outgo kind in the Intent. onCreate reads them back under the same
 * keys, asks the server for the entries, and adds one ItemCredit row per item when the answer
 * arrives. Errors go to ErrorCodeAction.
 */
package com.renladex.bike.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.renladex.bike.BaseUiActivity;
import com.renladex.bike.R;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.api.volleyresponse.AccountTransactionResponse;
import com.renladex.bike.model.request.AccountKind;
import com.renladex.bike.model.request.AccountTransactionRequest;
import com.renladex.bike.model.request.IncomeAndExpensesKind;
import com.renladex.bike.rx.ErrorCodeAction;

/**
 * An account's entries from the server, all of them or only incomes or outgoes.
 */
public class MyCreditListActivity extends BaseUiActivity {

  /**
   * Shorthand for the credit point account.
   */
  public static void launchFrom(Context context, IncomeAndExpensesKind kind) {
    launchFrom(context, AccountKind.CreditPoint.name(), kind);
  }

  /**
   * A null kind is allowed. CashDepositRefundResultActivity passes null for the deposit account.
   */
  public static void launchFrom(Context context, String accountKind, IncomeAndExpensesKind kind) {
    context.startActivity(new Intent(context, MyCreditListActivity.class)
        .putExtra("account_kind", accountKind).putExtra("kind", kind));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigationBar.setTitleText(R.string.credit_list_title);
    LinearLayout list = new LinearLayout(this);
    list.setOrientation(LinearLayout.VERTICAL);
    ScrollView scrollView = new ScrollView(this);
    scrollView.addView(list);
    setContentView(scrollView);
    // The list stays empty until this request answers. The third request argument is always 0
    // here.
    ApiClient.requestGetAccountTransaction(this, new AccountTransactionRequest(
        getIntent().getStringExtra("account_kind"),
        (IncomeAndExpensesKind) getIntent().getSerializableExtra("kind"), 0))
        .subscribe(response -> {
          for (AccountTransactionResponse.Item item : response.data.items) {
            ItemCredit itemCredit = new ItemCredit(this, null);
            // Every row gets the same text_red colour, whatever the sign of its amount.
            itemCredit.setAccountTransaction(item, getResources().getColor(R.color.text_red));
            list.addView(itemCredit);
          }
        }, new ErrorCodeAction(this));
  }
}
