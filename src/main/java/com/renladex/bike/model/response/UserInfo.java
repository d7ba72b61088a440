/*
 * User profile and account model, mostly filled from JSON, that also turns the season ticket's
 * remaining seconds into localized text with or without an icon. calculatedSeasonTicketCountDown
 * derives seasonTicketCountDown from the expiry timestamp, and hasSeasonTicket and
 * displaySeasonText read it, so it has to run first. The nickname and portrait getters read from
 * the login library instead of the fields.
 */
package com.renladex.bike.model.response;

import android.content.Context;
import android.text.Spanned;

import com.renladex.bike.R;
import com.renladex.bike.html.GoBikeHtml;
import com.google.gson.annotations.SerializedName;
import com.luluyou.loginlib.LoginLibrary;

import org.joda.time.DateTime;

public class UserInfo {

  public String id;
  public String freeDuration;
  public String freeDurationToday;
  public String distanceRode = "0";
  public String durationRode = "0";
  public String nickName;
  public String portraitUrl;
  public String credentialCode;
  public String creditPoint;
  public String seasonTicketExpiry;
  public double seasonTicketCountDown;

  public int couponsCount;
  public int parkingFineCount;

  public String creditAmount;

  /**
   * 该字段被废弃，使用者请使用 {@link DepositAccount} 类中 availableAmount + lock
   */
  @Deprecated
  public String overdraft = "0";

  public DepositAccount depositAccount;

  public DepositAccount foregiftAccount;

  /**
   * Read from the JSON key foregiftStatus.
   */
  public @SerializedName("foregiftStatus") ForegiftRefundStatus foregiftRefundStatus;

  public static class DepositAccount {
    public boolean isLocked = false;//账户是否已锁定
    public double availableAmount;
  }

  public boolean isReLogin;
  public boolean isRegisterIdentity;

  /**
   * A ticket counts as active only with more than 30 seconds left.
   */
  public boolean hasSeasonTicket() {
    return seasonTicketCountDown > 30.0;
  }

  public Spanned displaySeasonText(Context context, boolean hasIcon) {
    // Seconds are rounded up to whole minutes, then split. For example, 90061 s gives sumMin 1502
    // and sumHour 25, so day 1, hour 1, min 2.
    int sumMin = (int) Math.ceil(seasonTicketCountDown / 60.0);
    int sumHour = sumMin / 60;
    int day;
    int hour = sumHour;
    int min = sumMin;
    // Below an hour, hour stays 0 and min keeps the full minute count, which is what the
    // minutes-only branch shows.
    if (sumHour > 0) {
      min = sumMin % 60;
      hour = sumHour % 24;
    }
    day = sumHour / 24;

    // 转义{}符号，否则replaceFirst的正则会报错
    String unitKey = context.getString(R.string.TimeUnitKey).replace("{", "\\{").replace("}", "\\}");
    int resId = R.string.main_season_ticks_time_only_hour;
    if (day > 0) {
      // Exactly 24 hours (86400 s gives sumMin 1440, sumHour 24, min 0) is shown as 24 hours
      // rather than one day.
      if (day == 1 && min == 0 && sumHour % 24 == 0) {
        resId = hasIcon ? R.string.seasonticks_time_only_hour : R.string.main_season_ticks_time_only_hour;
        String str = context.getString(resId)
            .replaceFirst(unitKey, context.getString(R.string.All_W16));
        return hasIcon ? GoBikeHtml.fromHtml(context, str, R.drawable.tongpiao_date, sumHour)
            : GoBikeHtml.fromHtml(context, str, sumHour);
      } else {
        // With spare hours, days and hours are shown and minutes are dropped, so 25 h 2 min reads
        // as 1 day 1 hour.
        if (hour > 0) {
          resId = hasIcon ? R.string.P2_11_S1_2 : R.string.P2_0_S4_2;
          // Each replaceFirst fills the next unit placeholder in order, so the unit order must
          // match the day, hour argument order.
          String str = context.getString(resId)
              .replaceFirst(unitKey, context.getString(R.string.All_W17))
              .replaceFirst(unitKey, context.getString(R.string.All_W16));
          return hasIcon ? GoBikeHtml.fromHtml(context, str, R.drawable.tongpiao_date, day, hour)
              : GoBikeHtml.fromHtml(context, str, day, hour);
        } else {
          // Whole days with no spare hours, e.g. 48 h 30 min, show days only and drop the minutes.
          resId = hasIcon ? R.string.seasonticks_time_only_day : R.string.main_season_ticks_time_only_day;
          String str = context.getString(resId)
              .replaceFirst(unitKey, context.getString(R.string.All_W17));
          return hasIcon ? GoBikeHtml.fromHtml(context, str, R.drawable.tongpiao_date, day) :
              GoBikeHtml.fromHtml(context, str, day);
        }
      }
    } else {
      // Under one hour only minutes appear; 61 s rounds up to 2 min.
      if (sumHour < 1) {
        resId = hasIcon ? R.string.seasonticks_time_only_min : R.string.main_season_ticks_time_only_min;
        String str = context.getString(resId)
            .replaceFirst(unitKey, context.getString(R.string.All_W15));
        return hasIcon ? GoBikeHtml.fromHtml(context, str, R.drawable.tongpiao_date, sumMin)
            : GoBikeHtml.fromHtml(context, str, sumMin);
      } else {
        // Whole hours between 1 and 23 show hours only.
        if (min == 0) {
          resId = hasIcon ? R.string.seasonticks_time_only_hour : R.string.main_season_ticks_time_only_hour;
          String str = context.getString(resId)
              .replaceFirst(unitKey, context.getString(R.string.All_W16));
          return hasIcon ? GoBikeHtml.fromHtml(context, str, R.drawable.tongpiao_date, sumHour)
              : GoBikeHtml.fromHtml(context, str, sumHour);
        } else {
          // Hours with spare minutes show both; 5400 s gives sumMin 90, so 1 hour 30 min.
          resId = hasIcon ? R.string.seasonticks_time_max_hour : R.string.main_season_ticks_time_max_hour;
          String str = context.getString(resId).replaceFirst(unitKey, context.getString(R.string.All_W16))
              .replaceFirst(unitKey, context.getString(R.string.All_W15));
          return hasIcon ? GoBikeHtml.fromHtml(context, str, R.drawable.tongpiao_date, sumHour, min)
              : GoBikeHtml.fromHtml(context, str, sumHour, min);
        }
      }
    }
  }

  public static void calculatedSeasonTicketCountDown(UserInfo userInfo) {
    DateTime expiry = new DateTime(userInfo.seasonTicketExpiry);
    DateTime now = DateTime.now();
    // Each timestamp is first truncated to whole seconds, then subtracted. The result turns
    // negative after expiry, which makes hasSeasonTicket false.
    userInfo.seasonTicketCountDown = (int) (expiry.getMillis() / 1000 - now.getMillis() / 1000);
  }

  public boolean hasForegiftRecord = true;

  public enum ForegiftRefundStatus {
    Refunding, Unpaid,Paid
  }

  public long difWithServerTime = 0;

  /**
   * Returns the login library's nickname and ignores the nickName field.
   */
  public String getNickName() {
    return LoginLibrary.getInstance().getNickName();
  }

  /**
   * Returns the login library's portrait and ignores the portraitUrl field.
   */
  public String getPortraitUrl() {
    return LoginLibrary.getInstance().getPortrait();
  }
}
