/*
 * A Volley request that always uses POST, with no caching and no retry, to BASE_URL plus path.
 * Volley calls getBody and parseNetworkResponse on its network thread, and deliverResponse or the
 * error listener on the main thread. headers is the only state passed from parsing to delivery.
 * Any Volley error, including a body that is not valid JSON, reaches the callback's onFailure.
 */
package com.renladex.bike.api.volleyrequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.util.GlobalStuff;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luluyou.loginlib.api.callback.base.ApiCallback;
import com.luluyou.loginlib.model.request.RequestModel;
import com.luluyou.loginlib.model.response.ResponseModel;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a RequestModel as JSON to a path of the server and parses the answer into type. The
 * callback hears onSuccess for the success status, onApiStatusCode for another and onFailure for a
 * network error.
 */
public class ApiRequest<T extends ResponseModel> extends Request<T> {

  /**
   * A parsed answer's own statusCode must equal this to count as success; it is the status inside
   * the JSON, separate from the HTTP status.
   */
  public static final int SUCCESS = 200;
  private static final Gson GSON = new Gson();

  private final RequestModel body;
  private final Class<T> type;
  private final ApiCallback<T> callback;
  private Map<String, String> headers;

  public ApiRequest(String path, RequestModel body, Class<T> type, ApiCallback<T> callback) {
    // When there is no networkResponse, as on a timeout or with no connection, the callback gets
    // status 0 and null headers.
    super(Method.POST, ApiClient.BASE_URL + path, error -> callback.onFailure(
        error.networkResponse == null ? 0 : error.networkResponse.statusCode,
        error.networkResponse == null ? null : error.networkResponse.headers, error,
        error.getMessage()));
    this.body = body;
    this.type = type;
    this.callback = callback;
    // Zero retries and a backoff multiplier of 1 mean a timeout fails once after
    // DEFAULT_TIMEOUT_MS instead of sending the POST again.
    setRetryPolicy(new DefaultRetryPolicy(GlobalStuff.DEFAULT_TIMEOUT_MS, 0, 1f));
    setShouldCache(false);
  }

  @Override public String getBodyContentType() {
    return "application/json; charset=utf-8";
  }

  @Override public byte[] getBody() {
    return body == null ? null : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
  }

  @Override protected Response<T> parseNetworkResponse(NetworkResponse response) {
    try {
      // The headers are kept in a field because deliverResponse receives only the parsed object.
      headers = response.headers;
      // The null cache entry matches setShouldCache(false).
      return Response.success(
          GSON.fromJson(new String(response.data, StandardCharsets.UTF_8), type), null);
    } catch (JsonParseException e) {
      return Response.error(new ParseError(e));
    }
  }

  @Override protected void deliverResponse(T response) {
    if (response.statusCode == SUCCESS) {
      callback.onSuccess(headers, response);
    } else {
      callback.onApiStatusCode(response.statusCode, headers, response.message);
    }
  }
}
