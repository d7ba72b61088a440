/*
 * Binds a MyCreditActivity to its layout. The constructor stores three required views in the
 * target's fields and attaches debounced click listeners to three other views that call the
 * target's click handlers. Each view that gets a listener is kept so unbind can detach it. unbind
 * clears the target's fields and listeners, and throws if called a second time.
 */
package com.renladex.bike.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renladex.bike.R;

public class MyCreditActivity_ViewBinding<T extends MyCreditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  private View creditRuleClickView;

  private View viewMoreClickView;

  private View creditNegativeClickView;

  @UiThread
  public MyCreditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.myCreditPoint = Utils.findRequiredViewAsType(source, R.id.tv_credit_point, "field 'myCreditPoint'", TextView.class);
    target.itemCredit = Utils.findRequiredViewAsType(source, R.id.item_credit, "field 'itemCredit'", ItemCredit.class);
    target.tvCreditTip = Utils.findRequiredViewAsType(source, R.id.tv_credit_tip, "field 'tvCreditTip'", TextView.class);
    View view;
    // These three views have no target field, only a handler, so the binding holds them itself.
    view = Utils.findRequiredView(source, R.id.tv_credit_rule, "method 'onCreditRuleClick'");
    creditRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handlers take no arguments, so the clicked view is not passed on.
        target.onCreditRuleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'onClickViewMore'");
    viewMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_negative, "method 'onCreditNegativeClick'");
    creditNegativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreditNegativeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCreditPoint = null;
    target.itemCredit = null;
    target.tvCreditTip = null;

    // Each listener captures the target, so detaching them drops those references from the views.
    creditRuleClickView.setOnClickListener(null);
    creditRuleClickView = null;
    viewMoreClickView.setOnClickListener(null);
    viewMoreClickView = null;
    creditNegativeClickView.setOnClickListener(null);
    creditNegativeClickView = null;

    // Nulled last, so any later unbind call fails the guard.
    this.target = null;
  }
}
