/*
 * Advert request keyed by position rather than group code, filled in the constructor with the same
 * application, channel, platform and version values as AdGroup.
 */
package com.renladex.bike.model.request;

import com.renladex.bike.MainApplication;
import com.luluyou.loginlib.LoginLibrary;
import com.luluyou.loginlib.model.request.RequestModel;

public class Ads implements RequestModel{

  public Ads() {
    application = LoginLibrary.getInstance().sApplication;
    channel = MainApplication.getAppChannel();
    platform = "android";
    version = "1.5.5";
  }

  public String application;
  public String channel;
  public String platform;
  public String version;
  public String position;

  /**
   * Using the no-arg constructor directly leaves position null.
   */
  public static Ads newInstance(String position){
    Ads ads = new Ads();
    ads.position = position;
    return ads;
  }
}
