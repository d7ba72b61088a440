/*
 * Holds app-wide constants and a thread-safe counter; getFreshInt returns 1, 2, 3 and so on, never
 * the same value twice until it overflows.
 */
package com.renladex.bike.util;

import java.util.concurrent.atomic.AtomicInteger;

public class GlobalStuff {

  private static final AtomicInteger seed = new AtomicInteger();

  public static int getFreshInt() {
    return seed.incrementAndGet();
  }

  /**
   * 15000 ms, that is 15 seconds.
   */
  public static final int DEFAULT_TIMEOUT_MS = 15000;

  public static final int MAP_CAMERA_CHANGE_MIN_DISTANCE = 500;
}
