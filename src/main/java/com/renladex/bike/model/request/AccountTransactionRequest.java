/*
 * Gson serializes this into the POST body for account/transactions. The enum goes out as its
 * constant name, for example "Income", and pageIndex selects which page comes back.
 */
package com.renladex.bike.model.request;

import com.luluyou.loginlib.model.request.RequestModel;

/**
 * Asks for one page of an account's entries; a null incomeAndExpensesKind asks for all of them.
 */
public class AccountTransactionRequest implements RequestModel {

  public String accountKind;
  public IncomeAndExpensesKind incomeAndExpensesKind;
  public int pageIndex;

  public AccountTransactionRequest(String accountKind, IncomeAndExpensesKind incomeAndExpensesKind,
      int pageIndex) {
    this.accountKind = accountKind;
    this.incomeAndExpensesKind = incomeAndExpensesKind;
    this.pageIndex = pageIndex;
  }
}
