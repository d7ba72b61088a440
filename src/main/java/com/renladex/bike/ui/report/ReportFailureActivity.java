/*
 * Collects a bike code and a set of faults, then posts them with the label as one
 * ReportFaultRequest. The code comes from the bike_code extra or from a scan through
 * onActivityResult, and showBikeCode is the only place that stores it and flips the switcher. The
 * fault grid lists names from the last loaded settings. selectedFaults is the shared state: taps
 * change it, the tag row mirrors it and submit reads it.
 */
package com.renladex.bike.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.renladex.bike.BaseUiActivity;
import com.renladex.bike.R;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.model.request.ReportFaultRequest;
import com.renladex.bike.model.response.AppSettings.BikeFault;
import com.renladex.bike.rx.ErrorCodeAction;
import com.renladex.bike.settings.AppSettings;
import com.renladex.bike.ui.weight.ExpandableHeightGridView;
import com.renladex.bike.util.Util;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.luluyou.loginlib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a bike's faults: the code comes from the extra bike_code or from a scan, the faults from
 * the settings' list, with a label the user writes.
 */
public class ReportFailureActivity extends BaseUiActivity {

  private static final int REQUEST_SCAN = 1;

  /**
   * These are filled by ButterKnife.bind in onCreate, after the layout is inflated.
   */
  @BindView(R.id.viewswitcher) ViewSwitcher scanViewSwitcher;
  @BindView(R.id.tv_scan) TextView tvScan;
  @BindView(R.id.tv_code) TextView tvCode;
  @BindView(R.id.tv_codeTag) TextView tvCodeLabel;
  @BindView(R.id.tv_re_scancode) TextView tvRescan;
  @BindView(R.id.scroll_content) RelativeLayout scrollContent;
  @BindView(R.id.et_label) EditText etLabel;
  @BindView(R.id.tvCameraTip) TextView tvCameraTip;
  @BindView(R.id.tvTakePhotoTitle) TextView tvTakePhotoTitle;
  @BindView(R.id.tv_character) TextView tvCharacter;
  @BindView(R.id.customer_service) TextView tvCustomerService;
  @BindView(R.id.btn_bottom) TextView btnBottom;
  @BindView(R.id.tv_extra_info) TextView tvExtraInfo;
  @BindView(R.id.gvFailure) ExpandableHeightGridView mGVFailure;
  @BindView(R.id.ivBike) ImageView mIVBike;
  @BindView(R.id.tclTags) TagContainerLayout mTCLTags;
  @BindView(R.id.tvSelectFailureType) TextView mTVSelectFailureType;
  @BindView(R.id.tv_icon_add_lable) TextView mTVAddLabel;
  /**
   * The colour and size applied to the shown bike code.
   */
  @BindColor(R.color.yellow_1) int spanColor;
  @BindDimen(R.dimen.report_bike_failure_span_text_size) int spanSize;

  /**
   * Null until a code is shown; submit refuses to send without one.
   */
  private String bikeCode;
  /**
   * An ArrayList keeps tap order, so tags and ids go out in the order the faults were chosen.
   */
  private final List<BikeFault> selectedFaults = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigationBar.setTitleText(R.string.P1_0_W12);
    setContentView(R.layout.activity_report_failure);
    // This must come after setContentView, since the views it binds are inflated there.
    ButterKnife.bind(this, this);
    if (getIntent().getStringExtra("bike_code") != null) {
      showBikeCode(getIntent().getStringExtra("bike_code"));
    }
    // show_can_billing defaults to false, which hides the extra line.
    tvExtraInfo.setVisibility(
        getIntent().getBooleanExtra("show_can_billing", false) ? View.VISIBLE : View.GONE);
    // Requires the settings request started by MainApplication to have succeeded; until then
    // getAppSettings returns null.
    List<BikeFault> faults = AppSettings.getInstance().getAppSettings().bikeFaults;
    List<String> names = new ArrayList<>();
    for (BikeFault fault : faults) {
      names.add(fault.name);
    }
    mGVFailure.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    // names was built in the same order as faults, so a grid position is also an index into
    // faults; tapping position 2 toggles faults.get(2).
    mGVFailure.setOnItemClickListener((parent, view, position, id) -> {
      // A tap selects a fault, a second tap unselects it.
      if (!selectedFaults.remove(faults.get(position))) {
        selectedFaults.add(faults.get(position));
      }
      List<String> tags = new ArrayList<>();
      for (BikeFault fault : selectedFaults) {
        tags.add(fault.name);
      }
      // The whole tag row is rebuilt from selectedFaults on every tap.
      mTCLTags.setTags(tags);
    });
    // textChanges emits the current text on subscribe, so an empty label shows a count of 0 before
    // any typing.
    RxTextView.textChanges(etLabel).subscribe(text ->
        tvCharacter.setText(getString(R.string.report_character_count, text.length())));
  }

  private void showBikeCode(String code) {
    bikeCode = code;
    SpannableString text = new SpannableString(code);
    // Both spans cover the whole code, from index 0 to its length.
    text.setSpan(new ForegroundColorSpan(spanColor), 0, code.length(), 0);
    text.setSpan(new AbsoluteSizeSpan(spanSize), 0, code.length(), 0);
    tvCode.setText(text);
    // Shows the switcher's second child once a code exists.
    scanViewSwitcher.setDisplayedChild(1);
  }

  /**
   * The device's QR scanner answers with the code in the result's SCAN_RESULT.
   */
  @OnClick({R.id.tv_scan, R.id.tv_re_scancode}) void onClickScan() {
    // The intent names only an action, so the system resolves whichever installed app handles it;
    // with none installed, startActivityForResult throws ActivityNotFoundException.
    startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled scan returns a different result code and leaves any earlier code in place.
    if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
      showBikeCode(data.getStringExtra("SCAN_RESULT"));
    }
  }

  @OnClick(R.id.btn_bottom) void onClickBtnBottom(View view) {
    // The checks run in order, code first and then faults; each shows its own toast and stops
    // before anything is sent.
    if (TextUtils.isEmpty(bikeCode)) {
      ToastUtil.showToast(getString(R.string.report_no_code));
      return;
    }
    if (selectedFaults.isEmpty()) {
      ToastUtil.showToast(getString(R.string.report_no_fault));
      return;
    }
    List<Integer> faultIds = new ArrayList<>();
    for (BikeFault fault : selectedFaults) {
      faultIds.add(fault.id);
    }
    // The label is sent exactly as typed and may be empty.
    ApiClient.requestReportFault(
        new ReportFaultRequest(bikeCode, faultIds, etLabel.getText().toString()))
        .subscribe(response -> {
          ToastUtil.showToast(getString(R.string.report_sent));
          // The screen closes only after the server accepts the report; on failure it stays open
          // with its input so the user can try again.
          finish();
        }, new ErrorCodeAction(this));
  }

  @OnClick(R.id.ivPhone) void onClickPhone() {
    Util.callServiceTel(this);
  }
}
