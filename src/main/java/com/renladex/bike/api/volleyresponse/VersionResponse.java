/*
 * A new version's code, description and download URL. Version is Serializable so it can travel in
 * the dialog's arguments Bundle.
 */
package com.renladex.bike.api.volleyresponse;

import com.luluyou.loginlib.model.response.ResponseModel;

import java.io.Serializable;

public class VersionResponse extends ResponseModel {

  public Version data;

  public static class Version implements Serializable {
    public String code;
    public String description;
    public String url;
  }
}
