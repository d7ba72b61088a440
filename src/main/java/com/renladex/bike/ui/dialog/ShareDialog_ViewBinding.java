/*
 * Binds ShareDialog's two click methods to the wechat and wechatmoments views and passes the
 * clicked view through, so the dialog can hand it to the caller's listener. No dialog fields are
 * written. The binder keeps the two views only so unbind can remove their debouncing listeners,
 * and a second unbind throws.
 */
package com.renladex.bike.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renladex.bike.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View wechatView;
  private View wechatMomentsView;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClickWeChatSession'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which onClickWeChatSession forwards to the session listener.
        target.onClickWeChatSession(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatmoments, "method 'onClickWeChatTimeLine'");
    wechatMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeChatTimeLine(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatMomentsView.setOnClickListener(null);
    wechatMomentsView = null;

    this.target = null;
  }
}
