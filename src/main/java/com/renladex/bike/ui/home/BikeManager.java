/*
 * A process-wide holder. MainApplication's current-order request writes it and screens read it.
 * getCurBike spares callers a null check on the order and returns null when there is no order.
 */
package com.renladex.bike.ui.home;

import com.renladex.bike.api.volleyresponse.CurrentOrderResponse.Bike;
import com.renladex.bike.api.volleyresponse.CurrentOrderResponse.Order;

/**
 * Holds the user's current order, as last loaded from the server, and its bike.
 */
public class BikeManager {

  private static final BikeManager INSTANCE = new BikeManager();

  private Order curOrder;

  public static BikeManager getInstance() {
    return INSTANCE;
  }

  public Order getCurOrder() {
    return curOrder;
  }

  public Bike getCurBike() {
    return curOrder == null ? null : curOrder.bike;
  }

  public void setCurOrder(Order curOrder) {
    this.curOrder = curOrder;
  }
}
