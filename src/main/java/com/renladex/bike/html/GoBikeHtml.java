/*
 * Turns a format string into styled text in one call. String.format runs first, so args can insert
 * markup, and then Html.fromHtml runs with an image getter and no tag handler.
 */
package com.renladex.bike.html;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

public class GoBikeHtml {

  /**
   * Formats str with args, then turns its HTML into spans. An img tag's src holds a drawable
   * resource id.
   */
  public static Spanned fromHtml(Context context, String str, Object... args) {
    return Html.fromHtml(String.format(str, args), source -> {
      Drawable drawable = context.getResources().getDrawable(Integer.parseInt(source));
      // The bounds are set to the drawable's intrinsic size because a drawable with empty bounds
      // takes up no room in the text.
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      return drawable;
    }, null);
  }
}
