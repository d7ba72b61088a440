/*
 * Wraps one Volley RequestQueue, created by init, which every call shares; init must run before
 * the first request. Most calls go through observe, which turns an ApiRequest's three callback
 * outcomes into an Observable that emits one response and then completes, or else fails.
 * requestArticle and requestCheckVersion pass callbacks directly and carry a tag on the request
 * instead. The page URLs are built from BASE_URL, which is read from resources when the class
 * loads, so MainApplication must already exist by then.
 */
package com.renladex.bike.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.renladex.bike.MainApplication;
import com.renladex.bike.R;
import com.renladex.bike.api.volleyrequest.ApiRequest;
import com.renladex.bike.api.volleyrequest.ArticleRequest;
import com.renladex.bike.api.volleyresponse.AccountTransactionResponse;
import com.renladex.bike.api.volleyresponse.CurrentOrderResponse;
import com.renladex.bike.api.volleyresponse.RefundResponse;
import com.renladex.bike.api.volleyresponse.UserInfoResponse;
import com.renladex.bike.api.volleyresponse.VersionResponse;
import com.renladex.bike.model.request.AccountTransactionRequest;
import com.renladex.bike.model.request.BindingAgentRequest;
import com.renladex.bike.model.request.FeedbackRequest;
import com.renladex.bike.model.request.ReportFaultRequest;
import com.renladex.bike.model.response.AppSettings;
import com.luluyou.loginlib.api.callback.base.ApiCallback;
import com.luluyou.loginlib.model.request.RequestModel;
import com.luluyou.loginlib.model.response.ResponseModel;

import java.util.Map;

import rx.Observable;

/**
 * The server's calls. Answers arrive on the main thread; an Observable call emits the answer, or
 * an ApiStatusException for a status other than success, or the network error.
 */
public class ApiClient {

  /**
   * Paths are appended here and in ApiRequest with no separator, so the resource value is expected
   * to end with a slash.
   */
  public static final String BASE_URL =
      MainApplication.getApplication().getString(R.string.server_url);
  public static final String HOW_TO_PARK_URL = BASE_URL + "pages/how-to-park.html";
  public static final String RIDE_AREA_DESCRIPTION_URL = BASE_URL + "pages/ride-area.html";
  public static final String ABOUT_PORTAGE_URL = BASE_URL + "pages/portage.html";
  public static final String FAQ_URL = BASE_URL + "pages/faq.html";

  /**
   * This is null until init runs; a request made before then fails with a NullPointerException on
   * add.
   */
  private static RequestQueue queue;

  public static void init(Context context) {
    queue = Volley.newRequestQueue(context);
  }

  public static void requestArticle(ArticleRequest request) {
    queue.add(request);
  }

  /**
   * params is appended raw after "version?", so the caller must pass a query string that is
   * already encoded.
   */
  public static void requestCheckVersion(String tag, ApiCallback<VersionResponse> callback,
      String params) {
    queue.add(new ApiRequest<>("version?" + params, null, VersionResponse.class, callback))
        .setTag(tag);
  }

  public static Observable<ResponseModel> requestBindingAgent(BindingAgentRequest request) {
    return observe("agent/bind", request, ResponseModel.class);
  }

  public static Observable<AccountTransactionResponse> requestGetAccountTransaction(Object tag,
      AccountTransactionRequest request) {
    return observe("account/transactions", request, AccountTransactionResponse.class);
  }

  public static Observable<AppSettings> requestAppSettings() {
    return observe("settings", null, AppSettings.class);
  }

  public static Observable<UserInfoResponse> requestUserInfo() {
    return observe("user", null, UserInfoResponse.class);
  }

  public static Observable<CurrentOrderResponse> requestCurrentOrder() {
    return observe("order/current", null, CurrentOrderResponse.class);
  }

  public static Observable<ResponseModel> requestReportFault(ReportFaultRequest request) {
    return observe("report", request, ResponseModel.class);
  }

  public static Observable<ResponseModel> requestFeedback(FeedbackRequest request) {
    return observe("feedback", request, ResponseModel.class);
  }

  public static Observable<RefundResponse> requestRefundDeposit() {
    return observe("deposit/refund", null, RefundResponse.class);
  }

  /**
   * Nothing is sent until subscribe: Observable.create runs the lambda once per subscriber, so two
   * subscriptions post the request twice. A null body becomes a POST with no content.
   */
  private static <T extends ResponseModel> Observable<T> observe(String path, RequestModel body,
      Class<T> type) {
    return Observable.create(subscriber -> queue.add(new ApiRequest<>(path, body, type,
        new ApiCallback<T>() {
          @Override public void onSuccess(Map<String, String> headers, T response) {
            // onNext is followed by onCompleted, so a subscriber sees exactly one response.
            subscriber.onNext(response);
            subscriber.onCompleted();
          }

          @Override public void onFailure(int statusCode, Map<String, String> headers,
              Throwable throwable, String message) {
            subscriber.onError(throwable);
          }

          @Override public void onApiStatusCode(int statusCode, Map<String, String> headers,
              String message) {
            // A well-formed answer whose own statusCode is not success becomes an
            // ApiStatusException carrying the server's code and message. ErrorCodeAction tells
            // this apart from network failures.
            subscriber.onError(new ApiStatusException(statusCode, message));
          }
        })));
  }

  /**
   * Keeps the server's status code beside its message, so error handlers can show it or branch on
   * it.
   */
  public static class ApiStatusException extends RuntimeException {

    public final int statusCode;

    public ApiStatusException(int statusCode, String message) {
      super(message);
      this.statusCode = statusCode;
    }
  }
}
