/*
 * Routes requests from the SDK's event bus to the app's ApiClient and posts the results back on
 * the same bus. After init registers the singleton, an ArticleRequestEvent triggers an article
 * fetch and a BindRequestEvent triggers an agent-binding call. Each request produces one
 * ArticleResponseEvent or BindResponseEvent. destroy unregisters the singleton, and events posted
 * after that are no longer handled here.
 */
package com.renladex.bike.util;

import com.renladex.bike.api.ApiClient;
import com.renladex.bike.api.volleyrequest.ArticleRequest;
import com.renladex.bike.api.volleyresponse.ArticleResponse;
import com.renladex.bike.model.request.BindingAgentRequest;
import com.renladex.bike.settings.AppSettings;
import com.luluyou.loginlib.api.callback.base.ApiCallback;
import com.luluyou.loginlib.event.ArticleRequestEvent;
import com.luluyou.loginlib.event.ArticleResponseEvent;
import com.luluyou.loginlib.event.BindRequestEvent;
import com.luluyou.loginlib.event.BindResponseEvent;
import com.luluyou.loginlib.event.SDKEventBus;
import com.luluyou.loginlib.model.response.ResponseModel;

import java.util.Map;

import rx.functions.Action1;

public class ApiBridge {

  /**
   * The holder class creates the instance on the first getInstance call, and JVM class
   * initialisation guarantees it is built only once.
   */
  private static class SingletonHelper {
    private static final ApiBridge INSTANCE = new ApiBridge();
  }

  public static ApiBridge getInstance() {
    return SingletonHelper.INSTANCE;
  }

  private ApiBridge() {
  }

  public void init() {
    SDKEventBus.getDefault().register(this);
  }

  public void destroy() {
    SDKEventBus.getDefault().unregister(this);
  }

  /**
   * On success, a response with no data yields an empty content string. Failure and API-status
   * paths both post null content along with their code and message.
   */
  private void getArticle(String code) {
    ApiClient.requestArticle(new ArticleRequest(new Object(), new ApiCallback<ArticleResponse>() {
      @Override public void onSuccess(Map<String, String> headers, ArticleResponse response) {
        String content = response.data == null ? "" : response.data.content;
        SDKEventBus.getDefault()
            .post(new ArticleResponseEvent(response.statusCode, response.message, content));
      }

      @Override public void onFailure(int i, Map<String, String> headers, Throwable throwable,
          String message) {
        SDKEventBus.getDefault().post(new ArticleResponseEvent(i, message, null));
      }

      @Override public void onApiStatusCode(int i, Map<String, String> headers, String message) {
        SDKEventBus.getDefault().post(new ArticleResponseEvent(i, message, null));
      }
    }, code));
  }

  /**
   * The agent id comes from AppSettings.gAgent and the rest from the event. Any emitted
   * ResponseModel posts true without inspecting it, and any error posts false.
   */
  private void bindAgent(BindRequestEvent event) {
    ApiClient.requestBindingAgent(new BindingAgentRequest(AppSettings.gAgent, event.name, event.identityNo, event.phoneNo, event.password))
      .subscribe(new Action1<ResponseModel>() {
        @Override public void call(ResponseModel responseModel) {
          SDKEventBus.getDefault().post(new BindResponseEvent(true));
        }
      }, e -> SDKEventBus.getDefault().post(new BindResponseEvent(false)));
  }

  /**
   * The two onEvent overloads are told apart by parameter type, one for each request event the
   * bridge handles.
   */
  public void onEvent(ArticleRequestEvent event) {
    getArticle(event.getCode());
  }

  public void onEvent(BindRequestEvent event) {
    bindAgent(event);
  }
}
