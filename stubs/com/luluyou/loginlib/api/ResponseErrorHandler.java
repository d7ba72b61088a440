// Stand-in for the sign-in SDK's error toasts.
package com.luluyou.loginlib.api;

import com.luluyou.loginlib.util.ToastUtil;

public class ResponseErrorHandler {

  public static void showNetworkFailureToast(int statusCode, Throwable throwable) {
    ToastUtil.showToast("Network error, please try again later.");
  }

  public static void showApiStatusToast(int statusCode, String message) {
    ToastUtil.showToast(message);
  }
}
