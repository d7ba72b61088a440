/*
 * Connects a ReportFailureActivity to the views of its inflated layout. The constructor looks up
 * each required view by id, casts it and stores it in a field of the target. It also attaches
 * click listeners that forward to the target's handlers, and reads a theme color and a pixel size
 * from resources. The binding keeps the target and every view it gave a listener, so unbind can
 * later clear the target's view fields and detach those listeners. The constructor is marked to
 * run on the UI thread, and unbind can succeed only once.
 */
package com.renladex.bike.ui.report;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.renladex.bike.R;
import com.renladex.bike.ui.weight.ExpandableHeightGridView;

public class ReportFailureActivity_ViewBinding<T extends ReportFailureActivity>
    implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the other three click-view fields do the
   * same for their views.
   */
  private View scanClickView;

  private View rescanClickView;

  private View bottomClickView;

  private View phoneClickView;

  @UiThread
  public ReportFailureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.scanViewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher,
        "field 'scanViewSwitcher'", ViewSwitcher.class);
    View view;
    // The view is looked up once and used for both the field and the listener, so the description
    // names both the field and the method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClickScan'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    scanClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap does not call onClickScan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickScan();
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCodeLabel = Utils.findRequiredViewAsType(source, R.id.tv_codeTag, "field 'tvCodeLabel'", TextView.class);
    // The rescan view shares onClickScan with tvScan, so both views start the same handler.
    view = Utils.findRequiredView(source, R.id.tv_re_scancode, "field 'tvRescan' and method 'onClickScan'");
    target.tvRescan = Utils.castView(view, R.id.tv_re_scancode, "field 'tvRescan'", TextView.class);
    rescanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickScan();
      }
    });
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", RelativeLayout.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.tvCameraTip = Utils.findRequiredViewAsType(source, R.id.tvCameraTip, "field 'tvCameraTip'", TextView.class);
    target.tvTakePhotoTitle = Utils.findRequiredViewAsType(source, R.id.tvTakePhotoTitle, "field 'tvTakePhotoTitle'", TextView.class);
    target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.customer_service, "field 'tvCustomerService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onClickBtnBottom'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other handlers, onClickBtnBottom receives the clicked view as an argument.
        target.onClickBtnBottom(clicked);
      }
    });
    target.tvExtraInfo = Utils.findRequiredViewAsType(source, R.id.tv_extra_info, "field 'tvExtraInfo'", TextView.class);
    target.mGVFailure = Utils.findRequiredViewAsType(source, R.id.gvFailure, "field 'mGVFailure'", ExpandableHeightGridView.class);
    target.mIVBike = Utils.findRequiredViewAsType(source, R.id.ivBike, "field 'mIVBike'", ImageView.class);
    target.mTCLTags = Utils.findRequiredViewAsType(source, R.id.tclTags, "field 'mTCLTags'", TagContainerLayout.class);
    target.mTVSelectFailureType = Utils.findRequiredViewAsType(source, R.id.tvSelectFailureType, "field 'mTVSelectFailureType'", TextView.class);
    target.mTVAddLabel = Utils.findRequiredViewAsType(source, R.id.tv_icon_add_lable, "field 'mTVAddLabel'", TextView.class);
    // No field is bound for ivPhone; the view is held only so its listener can be removed on
    // unbind.
    view = Utils.findRequiredView(source, R.id.ivPhone, "method 'onClickPhone'");
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPhone();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is resolved against the context's theme, and getDimensionPixelSize converts the
    // dimension to a whole number of pixels.
    target.spanColor = Utils.getColor(res, context.getTheme(), R.color.yellow_1);
    target.spanSize = res.getDimensionPixelSize(R.dimen.report_bike_failure_span_text_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanViewSwitcher = null;
    target.tvScan = null;
    target.tvCode = null;
    target.tvCodeLabel = null;
    target.tvRescan = null;
    target.scrollContent = null;
    target.etLabel = null;
    target.tvCameraTip = null;
    target.tvTakePhotoTitle = null;
    target.tvCharacter = null;
    target.tvCustomerService = null;
    target.btnBottom = null;
    target.tvExtraInfo = null;
    target.mGVFailure = null;
    target.mIVBike = null;
    target.mTCLTags = null;
    target.mTVSelectFailureType = null;
    target.mTVAddLabel = null;

    // Each anonymous listener captures the target, so detaching them drops those references from
    // the views.
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    rescanClickView.setOnClickListener(null);
    rescanClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
