/*
 * Sent by ApiClient.requestFeedback as a JSON body whose only field is content.
 */
package com.renladex.bike.model.request;

import com.luluyou.loginlib.model.request.RequestModel;

public class FeedbackRequest implements RequestModel {

  public String content;

  public FeedbackRequest(String content) {
    this.content = content;
  }
}
