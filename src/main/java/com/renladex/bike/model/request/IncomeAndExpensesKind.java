/*
 * Filters entries by direction; Gson writes the constant's name into the request.
 */
package com.renladex.bike.model.request;

public enum IncomeAndExpensesKind {
  Income, Outgo
}
