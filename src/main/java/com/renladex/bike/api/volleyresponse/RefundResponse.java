/*
 * The answer to a deposit refund; HomeActivity passes its amount to the result screen.
 */
package com.renladex.bike.api.volleyresponse;

import com.luluyou.loginlib.model.response.ResponseModel;

public class RefundResponse extends ResponseModel {

  public Data data;

  public static class Data {
    public double amount;
  }
}
