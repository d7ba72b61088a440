/*
 * Connects a CashDepositRefundResultActivity to the views in its layout. The constructor looks up
 * six required TextViews by id and stores them in the target's fields. It also attaches debounced
 * click listeners to two views, which forward to the target's onClickConfirm and
 * onClickAccountDetails. unbind undoes all of this, so it must run at most once per binding.
 */
package com.renladex.bike.ui.user.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renladex.bike.R;

public class CashDepositRefundResultActivity_ViewBinding<T extends CashDepositRefundResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the confirm button's listener; the same view is also stored in
   * target.tvBottom.
   */
  private View viewBtnBottom;

  /**
   * This view has no field on the target and is held here only so unbind can clear its click
   * listener.
   */
  private View viewAccountDetails;

  @UiThread
  public CashDepositRefundResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    View view;
    // One lookup serves both the tvBottom field and the onClickConfirm handler, so the description
    // names both for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'tvBottom' and method 'onClickConfirm'");
    target.tvBottom = Utils.castView(view, R.id.btn_bottom, "field 'tvBottom'", TextView.class);
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    target.tvExtraInfo = Utils.findRequiredViewAsType(source, R.id.tv_extra_info, "field 'tvExtraInfo'", TextView.class);
    target.tvMoneyFlag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'tvMoneyFlag'", TextView.class);
    target.tvTipSuccess = Utils.findRequiredViewAsType(source, R.id.tvTipSuccess, "field 'tvTipSuccess'", TextView.class);
    target.tvTipExplain = Utils.findRequiredViewAsType(source, R.id.tvTipExplain, "field 'tvTipExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_account_details, "method 'onClickAccountDetails'");
    viewAccountDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccountDetails(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The last step nulls target, so a second unbind call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.tvBottom = null;
    target.tvExtraInfo = null;
    target.tvMoneyFlag = null;
    target.tvTipSuccess = null;
    target.tvTipExplain = null;

    // Clearing the listeners stops the anonymous DebouncingOnClickListener instances from keeping
    // the target reachable through the views.
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;

    viewAccountDetails.setOnClickListener(null);
    viewAccountDetails = null;

    this.target = null;
  }
}
