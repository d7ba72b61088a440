// Stand-in for the sign-in SDK's string helper.
package com.luluyou.loginlib.util;

public class StringUtils {

  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }
}
