// Stand-in for the sign-in SDK's request callback.
package com.luluyou.loginlib.api.callback.base;

import java.util.Map;

public interface ApiCallback<T> {

  void onSuccess(Map<String, String> headers, T response);

  /** A network error: no answer from the server. */
  void onFailure(int statusCode, Map<String, String> headers, Throwable throwable, String message);

  /** The server answered with a status other than success. */
  void onApiStatusCode(int statusCode, Map<String, String> headers, String message);
}
