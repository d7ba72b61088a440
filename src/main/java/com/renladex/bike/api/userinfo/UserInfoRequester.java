/*
 * Refreshes the shared user with one request. The answer is adjusted, stored on MainApplication
 * and posted on EventBus, which makes HomeActivity's onEvent redraw it.
 */
package com.renladex.bike.api.userinfo;

import com.renladex.bike.MainApplication;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.model.response.UserInfo;
import com.renladex.bike.rx.ErrorCodeAction;

import de.greenrobot.event.EventBus;

public class UserInfoRequester {

  /**
   * Loads the user from the server into MainApplication and posts it on EventBus for the screens
   * that show it.
   */
  public static void refreshUserInfo() {
    MainApplication application = MainApplication.getApplication();
    ApiClient.requestUserInfo().subscribe(response -> {
      // This runs before the object is stored or posted, so no reader ever sees it without the
      // change this call makes.
      UserInfo.calculatedSeasonTicketCountDown(response.data);
      application.setUserInfo(response.data);
      EventBus.getDefault().post(response.data);
    }, new ErrorCodeAction(application));
  }
}
