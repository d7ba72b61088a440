// Stand-in for the sign-in SDK's article screen: it asks the app for the article on SDKEventBus
// and shows the content that comes back.
package com.luluyou.loginlib.ui.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.luluyou.loginlib.event.ArticleRequestEvent;
import com.luluyou.loginlib.event.ArticleResponseEvent;
import com.luluyou.loginlib.event.SDKEventBus;
import com.luluyou.loginlib.ui.BaseActivity;
import com.luluyou.loginlib.util.ToastUtil;

public class SDKArticleActivity extends BaseActivity {

  private TextView content;

  public static void launchFrom(Context context, String title, SDKArticleFragment.ArticleCode code) {
    context.startActivity(new Intent(context, SDKArticleActivity.class)
        .putExtra("title", title).putExtra("code", code.name()));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getIntent().getStringExtra("title"));
    content = new TextView(this);
    setContentView(content);
    SDKEventBus.getDefault().register(this);
    SDKEventBus.getDefault().post(new ArticleRequestEvent(getIntent().getStringExtra("code")));
  }

  @Override protected void onDestroy() {
    SDKEventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  public void onEvent(ArticleResponseEvent event) {
    if (event.content == null) {
      ToastUtil.showToast(event.message);
    } else {
      content.setText(Html.fromHtml(event.content));
    }
  }
}
