/*
 * Parsed by ApiRequest and stored whole in BikeManager. status maps by name onto OrderStatus, and
 * the bike carries only its code.
 */
package com.renladex.bike.api.volleyresponse;

import com.renladex.bike.api.renum.OrderStatus;
import com.luluyou.loginlib.model.response.ResponseModel;

/**
 * The user's current order with its bike; data is null when there is none.
 */
public class CurrentOrderResponse extends ResponseModel {

  public Order data;

  public static class Order {
    public OrderStatus status;
    public Bike bike;
  }

  public static class Bike {
    public String code;
  }
}
