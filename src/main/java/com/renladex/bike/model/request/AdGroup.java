/*
 * Request body naming an advert group by code. It is prefilled with the login library's
 * application, the app channel, the platform string and a fixed version string. newInstance is the
 * only shown path that sets the code.
 */
package com.renladex.bike.model.request;

import com.renladex.bike.MainApplication;
import com.luluyou.loginlib.LoginLibrary;
import com.luluyou.loginlib.model.request.RequestModel;

public class AdGroup implements RequestModel{

  public static final String AD_GROUP_BIKE_ADVERT = "BikeAdvertGroup"; //首页广告
  public static final String AD_GROUP_COUPON_RELATED_MESSAGE = "CouponRelatedMessageGroup"; //优惠券相关广告
  public static final String AD_GROUP_DEPOSIT_RECHARGE = "DepositRechargeGroup";//充值相关广告

  /**
   * Set on every construction, so all groups share platform and version; only code differs between
   * instances.
   */
  public AdGroup() {
    application = LoginLibrary.getInstance().sApplication;
    channel = MainApplication.getAppChannel();
    platform = "android";
    version = "1.5.5";
  }

  public String application;
  public String channel;
  public String platform;
  public String version;
  public String code;

  /**
   * Pass one of the AD_GROUP_ constants; an unknown string is sent as given.
   */
  public static AdGroup newInstance(String adGroupCode){
    AdGroup adGroup = new AdGroup();
    adGroup.code = adGroupCode;
    return adGroup;
  }
}
