// Stand-in for the sign-in SDK's toast helper: toasts on the application the library was given.
package com.luluyou.loginlib.util;

import android.widget.Toast;

import com.luluyou.loginlib.LoginLibrary;

public class ToastUtil {

  public static void showToast(CharSequence text) {
    Toast.makeText(LoginLibrary.getInstance().context, text, Toast.LENGTH_SHORT).show();
  }
}
