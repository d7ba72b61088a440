// Stand-in for the maker's sign-in SDK (not served): only the members the app calls. Sign-in is a
// service that is not rebuilt here, so users stay signed out; only a test's own call signs in.
package com.luluyou.loginlib;

import android.app.Application;

import com.luluyou.loginlib.util.ToastUtil;

public class LoginLibrary {

  private static LoginLibrary instance;

  public final Application context;
  public final String sApplication;
  private boolean signedIn;

  private LoginLibrary(Application context, String application) {
    this.context = context;
    this.sApplication = application;
  }

  /** The one call the app makes at start; it begins a fresh, signed-out session. */
  public static void init(Application context, String application) {
    instance = new LoginLibrary(context, application);
  }

  public static LoginLibrary getInstance() {
    return instance;
  }

  public boolean isUserSignedIn() {
    return signedIn;
  }

  public void goSignIn() {
    ToastUtil.showToast("Sign-in is not available here.");
  }

  /** For tests only. */
  public void setSignedIn(boolean signedIn) {
    this.signedIn = signedIn;
  }

  public String getNickName() {
    return null;
  }

  public String getPortrait() {
    return null;
  }
}
