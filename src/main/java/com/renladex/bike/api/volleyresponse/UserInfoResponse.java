/*
 * Wraps the user; UserInfoRequester stores data on MainApplication.
 */
package com.renladex.bike.api.volleyresponse;

import com.renladex.bike.model.response.UserInfo;
import com.luluyou.loginlib.model.response.ResponseModel;

public class UserInfoResponse extends ResponseModel {
  public UserInfo data;
}
