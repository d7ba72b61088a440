/*
 * Opens the FAQ page in WebViewActivity by packing its URL, two flags and a title string into the
 * EXTRAS extra. Callers use launchFrom rather than building the Intent themselves.
 */
package com.renladex.bike.ui;

import android.content.Context;
import android.content.Intent;

import com.renladex.bike.R;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.webplugin.WebViewActivity;
import com.renladex.bike.webplugin.WebViewIntentExtras;

/**
 * The FAQ page.
 */
public class FAQActivity extends WebViewActivity {

  public static void launchFrom(Context context) {
    context.startActivity(new Intent(context, FAQActivity.class).putExtra(EXTRAS,
        WebViewIntentExtras.newInstance(ApiClient.FAQ_URL, true, false,
            context.getString(R.string.P1_0_W14))));
  }
}
