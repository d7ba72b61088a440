/*
 * Parsed answer to an AccountTransactionRequest: one page of items, each with a name, a time kept
 * as the server's string, and an amount.
 */
package com.renladex.bike.api.volleyresponse;

import com.luluyou.loginlib.model.response.ResponseModel;

import java.util.List;

/**
 * Account entries, newest first.
 */
public class AccountTransactionResponse extends ResponseModel {

  public Data data;

  public static class Data {
    public List<Item> items;
  }

  public static class Item {
    public String name;
    public String time;
    public double amount;
  }
}
