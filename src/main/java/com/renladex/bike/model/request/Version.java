/*
 * Request body holding only the application, channel, platform and fixed version string, all
 * assigned in the constructor.
 */
package com.renladex.bike.model.request;

import com.renladex.bike.MainApplication;
import com.luluyou.loginlib.LoginLibrary;
import com.luluyou.loginlib.model.request.RequestModel;

public class Version implements RequestModel{
  public String application;
  public String channel;
  public String platform;
  public String version;

  public Version() {
    application = LoginLibrary.getInstance().sApplication;
    channel = MainApplication.getAppChannel();
    platform = "android";
    version = "1.5.5";
  }
}
