/*
 * Runs once per process. It stores itself for the static getApplication and starts the login,
 * image and network libraries. It then sends three server requests whose answers land in
 * AppSettings, in this object's userInfo and in BikeManager. The requests do not wait on each
 * other, so a screen opened early may still find any of these null. A failed request only shows a
 * toast through ErrorCodeAction.
 */
package com.renladex.bike;

import android.app.Application;

import com.renladex.bike.api.ApiClient;
import com.renladex.bike.api.userinfo.UserInfoRequester;
import com.renladex.bike.model.request.Version;
import com.renladex.bike.model.response.UserInfo;
import com.renladex.bike.rx.ErrorCodeAction;
import com.renladex.bike.settings.AppSettings;
import com.renladex.bike.ui.home.BikeManager;
import com.renladex.bike.util.ApiBridge;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.luluyou.loginlib.LoginLibrary;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the libraries and loads the settings, the user and the current order from the server.
 */
public class MainApplication extends Application {

  private static MainApplication application;

  private UserInfo userInfo;

  @Override public void onCreate() {
    super.onCreate();
    // This is set first because ApiClient reads BASE_URL through getApplication when the class is
    // first loaded, which happens in the calls below.
    application = this;
    LoginLibrary.init(this, "bike");
    Fresco.initialize(this);
    // This must come before every ApiClient request, since they all add to the queue created here.
    ApiClient.init(this);
    ApiBridge.getInstance().init();
    ApiClient.requestAppSettings()
        .subscribe(settings -> AppSettings.getInstance().setAppSettings(settings.data),
            new ErrorCodeAction(this));
    UserInfoRequester.refreshUserInfo();
    ApiClient.requestCurrentOrder()
        .subscribe(order -> BikeManager.getInstance().setCurOrder(order.data),
            new ErrorCodeAction(this));
  }

  @Override public void onTerminate() {
    ApiBridge.getInstance().destroy();
    super.onTerminate();
  }

  public static MainApplication getApplication() {
    return application;
  }

  public static String getAppChannel() {
    return "official";
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }

  /**
   * The app identity as URL parameters.
   */
  public Map<String, String> getAdsParamsMap() {
    // A LinkedHashMap keeps insertion order, so the four keys come out with application first and
    // version last.
    Version version = new Version();
    Map<String, String> map = new LinkedHashMap<>();
    map.put("application", version.application);
    map.put("channel", version.channel);
    map.put("platform", version.platform);
    map.put("version", version.version);
    return map;
  }
}
