// Stand-in for the sign-in SDK's bind answer.
package com.luluyou.loginlib.event;

public class BindResponseEvent {

  public final boolean success;

  public BindResponseEvent(boolean success) {
    this.success = success;
  }
}
