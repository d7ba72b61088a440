/*
 * Opens a web page. launchFrom packs a WebViewIntentExtras under EXTRAS. onCreate unpacks it, sets
 * the navigation bar's text and visibility from it, and loads its URL into a WebView that becomes
 * the content view.
 */
package com.renladex.bike.webplugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.renladex.bike.BaseUiActivity;

/**
 * Shows a web page under its title.
 */
public class WebViewActivity extends BaseUiActivity {

  protected static final String EXTRAS = "extras";

  public static void launchFrom(Context context, WebViewIntentExtras extras) {
    context.startActivity(new Intent(context, WebViewActivity.class).putExtra(EXTRAS, extras));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // launchFrom is the way in that supplies the extras every line below reads.
    WebViewIntentExtras extras = (WebViewIntentExtras) getIntent().getSerializableExtra(EXTRAS);
    navigationBar.setText(extras.title);
    navigationBar.setVisibility(extras.showTitle ? View.VISIBLE : View.GONE);
    WebView webView = new WebView(this);
    setContentView(webView);
    webView.loadUrl(extras.url);
  }
}
