/*
 * Fetches an article by its code through ApiRequest. The code goes through Uri.encode, so
 * characters such as a space or & cannot break the query, and the tag is set on the request
 * itself.
 */
package com.renladex.bike.api.volleyrequest;

import android.net.Uri;

import com.renladex.bike.api.volleyresponse.ArticleResponse;
import com.luluyou.loginlib.api.callback.base.ApiCallback;

/**
 * Asks the server for the article with code.
 */
public class ArticleRequest extends ApiRequest<ArticleResponse> {

  public ArticleRequest(Object tag, ApiCallback<ArticleResponse> callback, String code) {
    super("article?code=" + Uri.encode(code), null, ArticleResponse.class, callback);
    setTag(tag);
  }
}
