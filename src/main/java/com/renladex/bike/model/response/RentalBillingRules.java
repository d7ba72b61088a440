/*
 * Holds only an empty Item type, with no fields or behaviour.
 */
package com.renladex.bike.model.response;

public class RentalBillingRules {

  public static class Item {
  }
}
