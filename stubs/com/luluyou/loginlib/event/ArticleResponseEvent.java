// Stand-in for the sign-in SDK's article answer; content is null on failure.
package com.luluyou.loginlib.event;

public class ArticleResponseEvent {

  public final int statusCode;
  public final String message;
  public final String content;

  public ArticleResponseEvent(int statusCode, String message, String content) {
    this.statusCode = statusCode;
    this.message = message;
    this.content = content;
  }
}
