/*
 * Carries a page's URL, title and display flags as one Serializable value, so they travel together
 * as a single Intent extra. newInstance only copies its four arguments into the public fields.
 */
package com.renladex.bike.webplugin;

import java.io.Serializable;

/**
 * What WebViewActivity opens: the page's URL and title, and whether it shows its title bar and a
 * share entry.
 */
public class WebViewIntentExtras implements Serializable {

  public String url;
  public boolean showTitle;
  public boolean canShare;
  public String title;

  public static WebViewIntentExtras newInstance(String url, boolean showTitle, boolean canShare,
      String title) {
    WebViewIntentExtras extras = new WebViewIntentExtras();
    extras.url = url;
    extras.showTitle = showTitle;
    extras.canShare = canShare;
    extras.title = title;
    return extras;
  }
}
