/*
 * Connects BottomDialogFragment's annotated fields and click methods to the inflated layout;
 * ButterKnife.bind in onCreateView constructs it with the fragment and its root view. The
 * constructor writes every bound field and puts a debouncing click listener on each of the eight
 * clickable views, keeping those views in its own fields. unbind reverses both, leaving the
 * fragment's view fields null. unbind may run only once per binder.
 */
package com.renladex.bike.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renladex.bike.R;
import com.renladex.bike.ui.weight.PartScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

public class BottomDialogFragment_ViewBinding<T extends BottomDialogFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listeners; views with no click binding are not stored
   * here.
   */
  private View reportFaultView;
  private View feedbackView;
  private View commonQuestionView;
  private View callServiceView;
  private View howToParkView;
  private View rideAreaDescriptionView;
  private View aboutPortageView;
  private View guideTitleView;

  @UiThread
  public BottomDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type, so the layout must contain every one of these ids.
    target.mVSGuide = Utils.findRequiredViewAsType(source, R.id.vsGuide, "field 'mVSGuide'", ViewSwitcher.class);
    target.mSDVBTBikeImage1 = Utils.findRequiredViewAsType(source, R.id.sdvBTBikeImage1, "field 'mSDVBTBikeImage1'", SimpleDraweeView.class);
    target.mSDVBTBikeImage2 = Utils.findRequiredViewAsType(source, R.id.sdvBTBikeImage2, "field 'mSDVBTBikeImage2'", SimpleDraweeView.class);
    target.mSDVBTBikeImage3 = Utils.findRequiredViewAsType(source, R.id.sdvBTBikeImage3, "field 'mSDVBTBikeImage3'", SimpleDraweeView.class);
    target.mRGBikeType = Utils.findRequiredViewAsType(source, R.id.rgBikeType, "field 'mRGBikeType'", RadioGroup.class);
    target.mSDVQRBikeImage1 = Utils.findRequiredViewAsType(source, R.id.sdvQRBikeImage1, "field 'mSDVQRBikeImage1'", SimpleDraweeView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.svRoot, "field 'mScrollView'", PartScrollView.class);
    // Shared variable for views that have both a field and a click method: findRequiredView finds
    // the view, then castView checks its type before it is assigned to the field.
    View view;
    view = Utils.findRequiredView(source, R.id.tvReportFault, "field 'tvReportFault' and method 'onClickReportFault'");
    target.tvReportFault = Utils.castView(view, R.id.tvReportFault, "field 'tvReportFault'", TextView.class);
    reportFaultView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap calls onClickReportFault once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportFault();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onClickFeedback'");
    target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommonQuestion, "field 'tvCommonQuestion' and method 'onClickCommonQuestion'");
    target.tvCommonQuestion = Utils.castView(view, R.id.tvCommonQuestion, "field 'tvCommonQuestion'", TextView.class);
    commonQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommonQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCallService, "field 'tvCallService' and method 'onClickCallService'");
    target.tvCallService = Utils.castView(view, R.id.tvCallService, "field 'tvCallService'", TextView.class);
    callServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallService();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHowToPark, "field 'tvHowToPark' and method 'onClickHowToPark'");
    target.tvHowToPark = Utils.castView(view, R.id.tvHowToPark, "field 'tvHowToPark'", TextView.class);
    howToParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHowToPark();
      }
    });
    // Display-only labels: each is assigned as a field with no listener.
    target.tvPAD1 = Utils.findRequiredViewAsType(source, R.id.tvPAD1, "field 'tvPAD1'", TextView.class);
    target.tvPAD2 = Utils.findRequiredViewAsType(source, R.id.tvPAD2, "field 'tvPAD2'", TextView.class);
    target.tvPAD3 = Utils.findRequiredViewAsType(source, R.id.tvPAD3, "field 'tvPAD3'", TextView.class);
    // These three views have click methods but no field on the fragment, so only this binder's own
    // fields hold them.
    view = Utils.findRequiredView(source, R.id.tvRideAreaDescription, "method 'onClickRideAreaDescription'");
    rideAreaDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRideAreaDescription();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutPortage, "method 'onClickAboutPortage'");
    aboutPortageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutPortage();
      }
    });
    // ivGuideTitle is also looked up by id in initView to set its text; this binding only adds the
    // click.
    view = Utils.findRequiredView(source, R.id.ivGuideTitle, "method 'onClickGuideTitle'");
    guideTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGuideTitle();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields drops its references to the old view hierarchy; any read of
    // them after unbind gives null.
    target.mVSGuide = null;
    target.mSDVBTBikeImage1 = null;
    target.mSDVBTBikeImage2 = null;
    target.mSDVBTBikeImage3 = null;
    target.mRGBikeType = null;
    target.mSDVQRBikeImage1 = null;
    target.mScrollView = null;
    target.tvReportFault = null;
    target.tvFeedback = null;
    target.tvCommonQuestion = null;
    target.tvCallService = null;
    target.tvHowToPark = null;
    target.tvPAD1 = null;
    target.tvPAD2 = null;
    target.tvPAD3 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    reportFaultView.setOnClickListener(null);
    reportFaultView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    commonQuestionView.setOnClickListener(null);
    commonQuestionView = null;
    callServiceView.setOnClickListener(null);
    callServiceView = null;
    howToParkView.setOnClickListener(null);
    howToParkView = null;
    rideAreaDescriptionView.setOnClickListener(null);
    rideAreaDescriptionView = null;
    aboutPortageView.setOnClickListener(null);
    aboutPortageView = null;
    guideTitleView.setOnClickListener(null);
    guideTitleView = null;

    this.target = null;
  }
}
