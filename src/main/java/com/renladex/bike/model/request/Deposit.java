/*
 * Only groups the PaymentMehod enum, the ways a deposit can be paid.
 */
package com.renladex.bike.model.request;

public class Deposit {

  public enum PaymentMehod {
    Alipay, WeChat
  }
}
