/*
 * The server's article, whose content field holds the article text as sent.
 */
package com.renladex.bike.api.volleyresponse;

import com.luluyou.loginlib.model.response.ResponseModel;

public class ArticleResponse extends ResponseModel {

  public Data data;

  public static class Data {
    public String content;
  }
}
