// Stand-in for the sign-in SDK's debug log.
package com.luluyou.loginlib.util;

import android.util.Log;

public class DebugLog {

  public static void i(String message) {
    Log.i("LoginLib", message);
  }
}
