// Stand-in for the sign-in SDK's base of every server answer.
package com.luluyou.loginlib.model.response;

public class ResponseModel {
  public int statusCode;
  public String message;
}
