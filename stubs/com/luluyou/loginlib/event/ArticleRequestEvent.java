// Stand-in for the sign-in SDK's request for an article, answered by the app.
package com.luluyou.loginlib.event;

public class ArticleRequestEvent {

  private final String code;

  public ArticleRequestEvent(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }
}
