// Stand-in for the sign-in SDK's base screen: a support FragmentActivity.
package com.luluyou.loginlib.ui;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
