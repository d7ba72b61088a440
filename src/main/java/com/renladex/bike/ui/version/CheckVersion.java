/*
 * Asks the server for the latest app version, then either shows an update dialog or reports that
 * the installed version is current. Subclasses supply four hooks that run in a fixed order.
 * startCheck runs before the request. On success, successCheck runs, followed by either the dialog
 * or alreadyLatestVersion. On a network or API error, a toast is shown and then failedCheck runs.
 * Every callback returns early when the activity is gone or finishing, so no hook or dialog runs
 * then. A version counts as new whenever the server's code differs from the installed versionName,
 * not only when it is higher.
 */
package com.renladex.bike.ui.version;

import android.content.pm.PackageManager;

import com.renladex.bike.MainApplication;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.api.volleyresponse.VersionResponse;
import com.renladex.bike.ui.dialog.DialogFragmentCheckVersion;
import com.renladex.bike.util.StringUtil;
import com.luluyou.loginlib.api.ResponseErrorHandler;
import com.luluyou.loginlib.api.callback.base.ApiCallback;
import com.luluyou.loginlib.ui.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class CheckVersion {

    /**
     * The weak reference lets the activity be collected while a request is still in flight; each
     * use must go through getActivity() and allow for null.
     */
    protected WeakReference<BaseActivity> activityWeakReference;

    public CheckVersion(BaseActivity activity) {
        if(activity == null) {
            throw new NullPointerException("BaseActivity is null");
        }
        this.activityWeakReference = new WeakReference<BaseActivity>(activity);
    }

    /**
     * Returns true in three cases: the reference was never set, the activity was collected, or the
     * activity is finishing.
     */
    protected boolean isActivityFinishing() {
        return activityWeakReference == null || getActivity() == null || getActivity().isFinishing();
    }

    protected BaseActivity getActivity() {
        return activityWeakReference.get();
    }

    /**
     * getActivity() is dereferenced before the request is sent, so this must be called while the
     * activity is still reachable.
     */
    public void checkVersion() {
        startCheck();
        ApiClient.requestCheckVersion(getActivity().toString(), new ApiCallback<VersionResponse>() {
            @Override
            public void onSuccess(Map<String, String> headers, VersionResponse response) {
                if(isActivityFinishing()) {
                    return;
                }
                successCheck();
                VersionResponse.Version version = response.data;
                if (hasNewVersion(version)) {
                    showUpdateSpecDialog(version);
                } else {
                    alreadyLatestVersion();
                }
            }

            @Override
            public void onFailure(int i, Map<String, String> headers, Throwable throwable, String message) {
                if(isActivityFinishing()) {
                    return;
                }
                ResponseErrorHandler.showNetworkFailureToast(i, throwable);
                failedCheck();
            }

            @Override
            public void onApiStatusCode(int i, Map<String, String> headers, String message) {
                if(isActivityFinishing()) {
                    return;
                }
                ResponseErrorHandler.showApiStatusToast(i, message);
                failedCheck();
            }
        }, getVersionParams());
    }

    abstract void startCheck();

    abstract void failedCheck();

    abstract void successCheck();

    abstract void alreadyLatestVersion();

    /**
     * Flattens the application's ads parameter map into a single string with
     * StringUtil.mapToString; that string is passed as the request's parameters.
     */
    private String getVersionParams() {
        // 获取版本信息， 进行版本校验
        Map<String, String> urlParamsMap = MainApplication.getApplication().getAdsParamsMap();
        return StringUtil.mapToString(urlParamsMap);
    }

    /**
     * If the normal show call throws, the dialog is added again through a transaction committed
     * with state loss allowed, but only when the activity is not finishing.
     */
    private void showUpdateSpecDialog(VersionResponse.Version version) {
        DialogFragmentCheckVersion dialog = DialogFragmentCheckVersion.instance(version);
        try{
            dialog.show(getActivity().getSupportFragmentManager(), "DialogFragmentCheckVersion");
        }catch (Exception e){
            if (!getActivity().isFinishing()) {
                getActivity().getSupportFragmentManager().beginTransaction().add(dialog, "DialogFragmentCheckVersion").commitAllowingStateLoss();
            }
        }
    }

    /**
     * A null version counts as no update. If the package itself cannot be found, the check answers
     * true and the dialog is shown. Example: with "2.1.0" installed, a server code of either
     * "2.1.1" or "2.0.0" yields true.
     */
    private boolean hasNewVersion(VersionResponse.Version version) {
        if (version == null) {
            return false;
        }
        // The installed app version is the package's version name
        try {
            return !versionCodeEquals(getActivity().getPackageManager()
                .getPackageInfo(getActivity().getPackageName(), 0).versionName, version.code);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * An empty installed version never matches, so hasNewVersion reports an update for it. A null
     * server code against a non-empty origin also compares unequal.
     */
    public static boolean versionCodeEquals(String origin, String newVersionCode) {
        if (StringUtil.isEmpty(origin)) {
            return false;
        }
        return origin.equals(newVersionCode);
    }
}
