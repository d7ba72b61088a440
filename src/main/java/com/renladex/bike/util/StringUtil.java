/*
 * Small text helpers: an emptiness test that counts null as empty, and a builder of URL query
 * parameters from a map.
 */
package com.renladex.bike.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class StringUtil {

  public static boolean isEmpty(String text) {
    return TextUtils.isEmpty(text);
  }

  /**
   * Joins the map into URL parameters, key=value&amp;..., each value URL-encoded.
   */
  public static String mapToString(Map<String, String> map) {
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      if (builder.length() > 0) {
        builder.append('&');
      }
      // Only values are encoded and keys go in as they are. Pairs follow the map's own iteration
      // order. An empty map gives "", and {"a":"x y"} gives "a=x%20y".
      builder.append(entry.getKey()).append('=').append(Uri.encode(entry.getValue()));
    }
    return builder.toString();
  }
}
