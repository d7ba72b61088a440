/*
 * Shows a full-width bottom sheet of help actions and an animated guide for two bike types.
 * onCreateView inflates the layout and lets ButterKnife fill the annotated view fields and route
 * clicks to the @OnClick methods. initView then sets the texts, the dismiss handlers, the guide
 * switcher and the three looping GIFs, and onStart widens the dialog window. Each help entry opens
 * another activity, a web page or a call prompt. Two flags are shared between callbacks:
 * clickToScroll links the guide-title tap to the scroll listener, and hasSetBtBikePictures keeps
 * the GIF controllers from being rebuilt.
 */
package com.renladex.bike.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renladex.bike.R;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.api.renum.OrderStatus;
import com.renladex.bike.html.GoBikeHtml;
import com.renladex.bike.settings.AppSettings;
import com.renladex.bike.ui.FAQActivity;
import com.renladex.bike.ui.home.BikeManager;
import com.renladex.bike.ui.report.ReportFailureActivity;
import com.renladex.bike.ui.user.settings.SettingsFeedbackActivity;
import com.renladex.bike.ui.weight.PartScrollView;
import com.renladex.bike.util.Util;
import com.renladex.bike.webplugin.WebViewActivity;
import com.renladex.bike.webplugin.WebViewIntentExtras;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luluyou.loginlib.LoginLibrary;
import com.luluyou.loginlib.util.DebugLog;
import com.luluyou.loginlib.util.DialogUtil;
import com.luluyou.loginlib.util.DimenUtil;

public class BottomDialogFragment extends DialogFragment {

    private static final String TAG = "BottomDialogFragment";

    /**
     * Plain factory that passes no arguments, so the fragment carries no state in its Bundle.
     */
    public static BottomDialogFragment instance() {
        return new BottomDialogFragment();
    }

    @BindView(R.id.vsGuide)
    ViewSwitcher mVSGuide;

    @BindView(R.id.sdvBTBikeImage1)
    SimpleDraweeView mSDVBTBikeImage1;

    @BindView(R.id.sdvBTBikeImage2)
    SimpleDraweeView mSDVBTBikeImage2;

    @BindView(R.id.sdvBTBikeImage3)
    SimpleDraweeView mSDVBTBikeImage3;

    @BindView(R.id.rgBikeType)
    RadioGroup mRGBikeType;

    @BindView(R.id.sdvQRBikeImage1)
    SimpleDraweeView mSDVQRBikeImage1;

    @BindView(R.id.svRoot)
    PartScrollView mScrollView;

    /**
     * Set on the first setBtBikePictures call and never cleared, so the three GIF controllers are
     * attached once per fragment instance.
     */
    private boolean hasSetBtBikePictures = false;
    /**
     * True while a tap on the guide title may jump the scroll view. It starts true, is cleared
     * after a jump or any scroll away from the top, and is set again only when PartScrollView
     * reports the top.
     */
    private boolean clickToScroll = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the login library's dialog theme with a normal frame; the window background and
        // size are adjusted later in onStart.
        setStyle(STYLE_NORMAL, R.style.LLLoginSDK_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then there is no
        // window to size.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Replaces the theme's window background with a transparent one, so only the inflated
        // layout draws.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height, applied to the dialog's window once it exists in onStart.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // Binding must come before initView, which dereferences bound fields such as
        // tvReportFault, mScrollView and mRGBikeType.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Labels come from string resources at runtime; the four titles below have no bound field
        // and are looked up by id on the inflated view.
        tvReportFault.setText(R.string.P1_0_W12);
        tvCallService.setText(R.string.P1_0_W13);
        tvCommonQuestion.setText(R.string.P1_0_W14);
        tvFeedback.setText(R.string.P1_0_W15);
        tvHowToPark.setText(R.string.P1_0_W16);

        ((TextView)view.findViewById(R.id.ivGuideTitle)).setText(R.string.P1_0_W17);
        ((TextView)view.findViewById(R.id.ivBTBikeTitle1)).setText(R.string.P1_0_W21);
        ((TextView)view.findViewById(R.id.ivBTBikeTitle2)).setText(R.string.P1_0_W23);
        ((TextView)view.findViewById(R.id.ivBTBikeTitle3)).setText(R.string.P1_0_W25);

        tvPAD1.setText(R.string.P1_0_W22);
        tvPAD2.setText(R.string.P1_0_W24);
        tvPAD3.setText(R.string.P1_0_W26);

        // The top spacer, the close icon and the empty strip at the bottom all dismiss, so a tap
        // outside the content closes the sheet.
        view.findViewById(R.id.topSpace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.rlBottomEmpty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reaching the top re-arms the guide-title jump, and stopping at the bottom or anywhere
        // between disarms it, so taps stop moving the view once the user has scrolled away.
        mScrollView.setOnScrollWhereListener(new PartScrollView.IScrollToTopBottomListener() {
            @Override
            public void onScrollToTop() {
                clickToScroll = true;
                DebugLog.i("onScrollToTop");
            }

            @Override
            public void onScrollToBottom() {
                clickToScroll = false;
                DebugLog.i("onScrollToBottom");
            }

            @Override
            public void onScrollToCenter() {
                clickToScroll = false;
                DebugLog.i("onScrollToCenter");
            }
        });
        // rbBTBike shows switcher child 0 and rbQRBike child 1; any other id leaves the shown
        // child unchanged.
        mRGBikeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbBTBike:
                        mVSGuide.setDisplayedChild(0);
                        break;
                    case R.id.rbQRBike:
                        mVSGuide.setDisplayedChild(1);
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts on the first child regardless of which radio button the layout checks, so the
        // first button must be the layout's default for the two to match.
        mVSGuide.setDisplayedChild(0);

        setBtBikePictures();
    }

    private void setBtBikePictures() {
        if (hasSetBtBikePictures) {
            return;
        }
        hasSetBtBikePictures = true;
        Uri uri = Uri.parse("asset:///" + "home_bottom_bt_bike_guide1.gif");
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mSDVBTBikeImage1.setController(controller);

        uri = Uri.parse("asset:///" + "home_bottom_bt_bike_guide2.gif");
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mSDVBTBikeImage2.setController(controller);

        uri = Uri.parse("asset:///" + "home_bottom_bt_bike_guide3.gif");
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mSDVBTBikeImage3.setController(controller);
    }

    @BindView(R.id.tvReportFault)
    TextView tvReportFault;
    @OnClick(R.id.tvReportFault)
    void onClickReportFault() {
        // Signed-out users are sent to sign-in and the report screen is not opened by this call.
        if (!LoginLibrary.getInstance().isUserSignedIn()) {
            LoginLibrary.getInstance().goSignIn();
            return;
        }
        String bikeCode = null;
        boolean showCanBilling = false;
        // Only a current order in Confirmed status prefills bike_code from BikeManager's current
        // bike and sets show_can_billing; otherwise the report gets a null bike_code and false.
        // getCurBike() must be non-null whenever such an order exists.
        if (BikeManager.getInstance().getCurOrder() != null
                && OrderStatus.Confirmed.equals(BikeManager.getInstance().getCurOrder().status)) {
            bikeCode = BikeManager.getInstance().getCurBike().code;
            showCanBilling = true;
        }
        Intent intent = new Intent(getContext(), ReportFailureActivity.class);
        intent.putExtra("bike_code", bikeCode);
        intent.putExtra("show_can_billing", showCanBilling); // 可计费
        startActivity(intent);
    }

    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @OnClick(R.id.tvFeedback)
    void onClickFeedback() {
        SettingsFeedbackActivity.launchFrom(getContext());
    }

    @BindView(R.id.tvCommonQuestion)
    TextView tvCommonQuestion;
    @OnClick(R.id.tvCommonQuestion)
    void onClickCommonQuestion() {
        FAQActivity.launchFrom(getContext());
    }

    @BindView(R.id.tvCallService)
    TextView tvCallService;
    @OnClick(R.id.tvCallService)
    void onClickCallService() {
        // Starts empty, so a missing settings object or a blank tel replaces the placeholder with
        // nothing rather than leaving a literal {0}; with tel set to 12345, the {0} in the
        // resource text becomes 12345.
        String tel = "";
        if (AppSettings.getInstance().getAppSettings() != null
                && !TextUtils.isEmpty(AppSettings.getInstance().getAppSettings().tel)) {
            tel = AppSettings.getInstance().getAppSettings().tel;
        }
        String text = getContext().getString(R.string.P1_0_W18).replace("{0}", tel);
        // The substituted text is parsed as HTML, so markup in the resource string is rendered in
        // the prompt.
        Spanned spanned = GoBikeHtml.fromHtml(getContext(), text);
        DialogUtil.showDialogOkCancel(
                getContext(),
                spanned,
                getString(R.string.P1_0_W19),
                getString(R.string.P1_0_W20),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialing goes through Util.callServiceTel with only the context; the
                        // number shown in the prompt is not passed to it.
                        Util.callServiceTel(getContext());
                    }
                });
    }

    @BindView(R.id.tvHowToPark)
    TextView tvHowToPark;
    @OnClick(R.id.tvHowToPark)
    void onClickHowToPark() {
        // 规范停车区域
        String howToParkUrl = ApiClient.HOW_TO_PARK_URL;
        // Opens the parking-rules page in WebViewActivity with a title from resources; the two
        // boolean flags go to WebViewIntentExtras unchanged, as in the two handlers below.
        WebViewActivity.launchFrom(getContext(), WebViewIntentExtras.newInstance(howToParkUrl, true, false, getString(R.string.P1_15_3_W1)));
    }

    @BindView(R.id.tvPAD1)
    TextView tvPAD1;
    @BindView(R.id.tvPAD2)
    TextView tvPAD2;
    @BindView(R.id.tvPAD3)
    TextView tvPAD3;

    @OnClick(R.id.tvRideAreaDescription)
    void onClickRideAreaDescription() {
        // 骑行区域说明
        String rideAreaDescriptionUrl = ApiClient.RIDE_AREA_DESCRIPTION_URL;
        WebViewActivity.launchFrom(getContext(), WebViewIntentExtras.newInstance(rideAreaDescriptionUrl, true, false, getString(R.string.home_bottom_service_ride_area_description)));
    }

    @OnClick(R.id.tvAboutPortage)
    void onClickAboutPortage() {
        // 关于托运服务
        String aboutPortageUrl = ApiClient.ABOUT_PORTAGE_URL;
        WebViewActivity.launchFrom(getContext(), WebViewIntentExtras.newInstance(aboutPortageUrl, true, false, getString(R.string.home_bottom_service_about_portage)));
    }

    @OnClick(R.id.ivGuideTitle)
    void onClickGuideTitle() {
        // Jumps at most once per arming: while clickToScroll is true it scrolls to a fixed 505 dp
        // offset (1515 px on a density-3 screen) and disarms. A second tap does nothing until the
        // scroll listener reports the top again.
        scrollToSpecialPosition();
    }

    private void scrollToSpecialPosition() {
        if (!clickToScroll) {
            return;
        }
        int y = DimenUtil.dpToPx(getContext(), 505.0F);
        // scrollTo moves without animation to an absolute offset, so a change in content height
        // above the guide shifts where it lands.
        mScrollView.scrollTo(0, y);
        clickToScroll = false;
    }
}
