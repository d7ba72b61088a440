/*
 * Declares no fields of its own, so a parsed answer holds only what ResponseModel declares.
 */
package com.renladex.bike.api.volleyresponse;

import com.luluyou.loginlib.model.response.ResponseModel;

public class BusinessScopesResponse extends ResponseModel {

  public static class Data {

    public static class ScopeItem {
    }
  }
}
