// Stand-in for the sign-in SDK's event bus: it hands on to EventBus 2.4.
package com.luluyou.loginlib.event;

import de.greenrobot.event.EventBus;

public class SDKEventBus {

  private static final EventBus BUS = new EventBus();

  public static EventBus getDefault() {
    return BUS;
  }
}
