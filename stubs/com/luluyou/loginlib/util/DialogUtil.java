// Stand-in for the sign-in SDK's dialogs.
package com.luluyou.loginlib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class DialogUtil {

  /** Shows message with an OK button that calls okListener and a cancel button that closes. */
  public static AlertDialog showDialogOkCancel(Context context, CharSequence message, String ok,
      String cancel, View.OnClickListener okListener) {
    return new AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(ok, (dialog, which) -> okListener.onClick(null))
        .setNegativeButton(cancel, null)
        .show();
  }
}
