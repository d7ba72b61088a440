/*
 * Gson-mapped response for app settings: a data block of deposit, payment, fine, credit and
 * distance values, with nested app config, Bluetooth ranges, payment methods and bike fault types.
 * Field initializers act as defaults when the JSON omits a key, because these classes have no-arg
 * constructors. Data.getCurrency converts the stored ISO code into a Currency with a localized
 * name and symbol.
 */
package com.renladex.bike.model.response;

import com.renladex.bike.api.volleyresponse.BusinessScopesResponse;
import com.renladex.bike.model.request.Ads;
import com.renladex.bike.model.request.Deposit;
import com.google.gson.annotations.SerializedName;
import com.luluyou.loginlib.model.response.ResponseModel;

import java.util.List;

public class AppSettings extends ResponseModel {

  public Data data;

  public static class Data {
    @Deprecated
    public int unlockCountDown;//关锁后开始还车的倒计时，单位秒

    @Deprecated
    public List<RentalBillingRules.Item> prices;
    public List<Payment> payments;

    /**
     * The JSON key serviceTel fills this field; the initializer applies when the key is absent.
     */
    @SerializedName("serviceTel")
    public String tel = "4000000000";
    public String currency = "CNY";
    public double minTopUpAmount;//最低充值金额
    public int beepDistance;
    public String ActivityTel;

    public double foregiftAmount;
    public int firstForegiftCreditAmount;
    public double creditExchangeRate;
    public int dayFreeDurationUpperLimit;
    public int dayCreditPointsUpperLimit;
    public int orderPendingDuration;
    public int feedbackRestrictionCreditPoint;//反馈功能限制最低信用积分
    public int orderCancelMaxCount;//订单当日最大取消次数
    public boolean allowFinishOrderOutofScope;//允许订单终点在服务范围外
    public String areaCode;//运营区域编号
    public double parkingFineAmount;//乱停车罚金
    public double parkingFineDiscount;//乱停车罚金折扣
    public int parkingFilteringParameters;//乱停车检测阈值
    public List<BusinessScopesResponse.Data.ScopeItem> businessScopes;//乱停罚金服务范围

    public boolean isRegisterIdentity;//是否实名认证
    public String agentLogo;//代理商logo地址
    public String qq;

    /**
     * Filled from the JSON key unlockDistance, not from the field name.
     */
    public @SerializedName("unlockDistance")
    int distanceBetweenPeopleAndBike;//有效距离范围

    public List<Ads> advertisements;//广告

    public List<BikeFault> bikeFaults;//车辆故障

    /**
     * Mapped from the lowercase key appconfig; it is null when the key is missing.
     */
    @SerializedName("appconfig")public AppConfig appConfig;

    /**
     * Builds a new Currency on each call from currency, which defaults to CNY.
     */
    public Currency getCurrency() {
      return Currency.makeCurrency(currency);
    }
  }

  public static class AppConfig{
    public BluetoothReceptionRange bluetooth;
    /**
     * Defaults used when appconfig is present but omits these keys.
     */
    public int bikeNearDistance = 10;
    public int unlockCountdown = 100;
  }

  /**
   * 蓝牙作用范围
   */
  public static class BluetoothReceptionRange{
    public int searchMax;//搜车动作的最大范围(米)
    public int searchMin;//搜车动作的最小范围(米)
    public int shakeMax;//摇开锁的最大范围(米)
    public int shakeMin;//摇开锁的最小范围(米)
  }

  public static class Currency {
    /**
     * These defaults apply only to a Currency built directly; makeCurrency overwrites all three
     * fields.
     */
    public String name = "人民币";
    public String currencyCode = "CNY";
    public String customFormatting = "\uffe5";

    public static Currency makeCurrency(String currency) {
      // getInstance throws for a null or unrecognized code, so a bad currency string makes
      // getCurrency fail. The name and symbol come from the default locale.
      java.util.Currency curr = java.util.Currency.getInstance(currency);
      Currency c = new Currency();
      c.currencyCode = currency;
      c.name = curr.getDisplayName();
      c.customFormatting = curr.getSymbol();
      return c;
    }
  }

  public static class Payment {
    public Deposit.PaymentMehod code;
    public String name;
    public String pictureUrl;
  }

  public static class BikeFault {
    public int id;
    public String name;
    public String uiCode;
  }
}
