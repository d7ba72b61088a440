/*
 * Gives a version check that the user starts its visible feedback, through the hooks CheckVersion
 * declares. startCheck opens a progress dialog, success and failure close it, and a toast appears
 * when nothing newer exists.
 */
package com.renladex.bike.ui.version;

import android.app.ProgressDialog;

import com.renladex.bike.R;
import com.luluyou.loginlib.ui.BaseActivity;
import com.luluyou.loginlib.util.ToastUtil;

/**
 * The check a user starts: a progress dialog while it runs, a toast when the app is the latest.
 */
public class ManualCheckVersion extends CheckVersion {

  private ProgressDialog progressDialog;

  public ManualCheckVersion(BaseActivity activity) {
    super(activity);
  }

  @Override void startCheck() {
    progressDialog = ProgressDialog.show(getActivity(), null,
        getActivity().getString(R.string.version_checking));
  }

  /**
   * Relies on startCheck having run first, because only startCheck sets progressDialog.
   */
  @Override void failedCheck() {
    progressDialog.dismiss();
  }

  @Override void successCheck() {
    progressDialog.dismiss();
  }

  @Override void alreadyLatestVersion() {
    ToastUtil.showToast(getActivity().getString(R.string.version_latest));
  }
}
