/*
 * Builds every screen as a vertical LinearLayout with a NavigationBar on top and a FrameLayout
 * filling the rest. The setContentView overrides send a subclass's layout into that FrameLayout,
 * so the whole window is never replaced. Subclasses must call super.onCreate before setTitleText
 * or setContentView, because both the bar and the content holder are created there.
 */
package com.renladex.bike;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luluyou.loginlib.ui.BaseActivity;

/**
 * A screen with a navigation bar above its content. The bar exists from onCreate, so a title can
 * be set before setContentView, which puts the layout below the bar.
 */
public class BaseUiActivity extends BaseActivity {

  protected NavigationBar navigationBar;
  private FrameLayout content;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    navigationBar = new NavigationBar(this);
    content = new FrameLayout(this);
    root.addView(navigationBar);
    // The two -1 values are MATCH_PARENT for width and height, so the content takes all the height
    // left below the bar.
    root.addView(content, new LinearLayout.LayoutParams(-1, -1));
    // This must call super: the overridden setContentView would add root into content, which is
    // itself inside root.
    super.setContentView(root);
  }

  @Override public void setContentView(int layoutResID) {
    getLayoutInflater().inflate(layoutResID, content);
  }

  @Override public void setContentView(View view) {
    content.addView(view);
  }

  public static class NavigationBar extends TextView {

    public NavigationBar(Context context) {
      super(context);
      setPadding(32, 32, 32, 32);
      setTextSize(20);
    }

    public void setTitleText(int resId) {
      setText(resId);
    }
  }
}
