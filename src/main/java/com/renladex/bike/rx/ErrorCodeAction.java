/*
 * An RxJava error handler passed as the second argument to subscribe throughout the app. It
 * separates an ApiStatusException, raised from a server status, from every other Throwable, such
 * as a timeout or a parse error.
 */
package com.renladex.bike.rx;

import android.content.Context;

import com.renladex.bike.api.ApiClient;
import com.luluyou.loginlib.api.ResponseErrorHandler;

import rx.functions.Action1;

/**
 * Shows a failed request as a toast: the server's message for a status, else a network error.
 */
public class ErrorCodeAction implements Action1<Throwable> {

  public ErrorCodeAction(Context context) {
  }

  @Override public void call(Throwable throwable) {
    if (throwable instanceof ApiClient.ApiStatusException) {
      ResponseErrorHandler.showApiStatusToast(
          ((ApiClient.ApiStatusException) throwable).statusCode, throwable.getMessage());
    } else {
      // No HTTP code is kept for these failures, so 0 is passed as the status.
      ResponseErrorHandler.showNetworkFailureToast(0, throwable);
    }
  }
}
