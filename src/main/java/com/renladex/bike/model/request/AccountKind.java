/*
 * Two account kinds; AccountTransactionRequest carries its kind as a plain String, not as this
 * type.
 */
package com.renladex.bike.model.request;

public enum AccountKind {
  CreditPoint, Foregift
}
