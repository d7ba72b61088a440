/*
 * The states an order can be in; Gson maps the server's status text onto these constants by name.
 */
package com.renladex.bike.api.renum;

public enum OrderStatus {
  Confirmed, Finished
}
