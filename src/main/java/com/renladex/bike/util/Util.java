/*
 * Opens the phone's dialler with the service number from the app settings, without placing the
 * call.
 */
package com.renladex.bike.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renladex.bike.settings.AppSettings;

public class Util {

  /**
   * Opens the dialler on the settings' service number.
   */
  public static void callServiceTel(Context context) {
    // Before the settings have loaded, the number is empty and the dialler opens on "tel:" alone.
    String tel = AppSettings.getInstance().getAppSettings() == null ? ""
        : AppSettings.getInstance().getAppSettings().tel;
    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
  }
}
