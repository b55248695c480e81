/*
 * Hosts a WebView page, attaches a set of JavaScript bridges to it, and turns the page's
 * custom-scheme and result URLs into native actions such as login, purchase, badge updates and
 * closing the screen. The lifecycle drives setup. onCreate restores the intent data (web event id
 * and external flag). onCreateView reads the display flags, builds the views and subscribes to
 * three web events. onActivityCreated then loads the start URL with extra payment headers. The
 * inner web view client decides what every navigation does, the chrome client opens at most one
 * child window over the main view and shows JavaScript dialogs, and the JavaScript interface
 * classes change intentData, the close-button behaviour and analytics. Results from other screens
 * arrive in onActivityResult by request code, and queued web events are replayed on each onResume.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.logger.event.CancelWowMembershipEvent;
import com.telvilia.mobile.common.logger.event.StartWowTrialEvent;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTask;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTaskFactory;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.loyalty.webview.model.LoyaltyWebViewIntentData;
import com.telvilia.mobile.domain.loyalty.webview.model.RocketpayWebHeaderProvider;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.webview.common.IWebSecurityChecker;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.LiveChatImageUtil;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.WebSecurityChecker;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.extension.TitleBarExtensionKt;
import com.telvilia.mobile.domain.webview.common.model.WebViewTrackerLogger;
import com.telvilia.mobile.domain.webview.common.rebuild.client.InformativeWebViewClient;
import com.telvilia.mobile.domain.webview.common.schema.MarketingInboxLanding;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback;
import com.telvilia.mobile.domain.webview.common.view.WebViewBackEventListener;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppGnbControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppLivechatJavaScriptInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppProgressBarControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppPromotionHeaderInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppRecommendInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppSyncTitleNameInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.payment.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.payment.common.module.RocketpayWrapper;
import com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay.WebUtilsInterface;
import com.telvilia.mobile.permission.RuntimePermissions;
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel;
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fragment behind the loyalty web screen. It also acts as the view for the WebView bridges it
 * creates, several of which receive this instance and call back into the public methods below.
 */
@AndroidEntryPoint
public class LoyaltyWebViewFragment extends Hilt_LoyaltyWebViewFragment implements LoyaltyWebViewFragmentView, View.OnClickListener,
                                                         ResourceXmlReadTask.XmlAttributeValueCallback {
    private static final String TAG = "LoyaltyWebViewFragment";

    /**
     * Request code passed to the payment wrapper; the matching result is handled in
     * onActivityResult, where an OK result may carry a URL to load and a history-clearing flag.
     */
    public static final int REQ_CODE_ROCKET_PAY = 100;

    @Inject
    WebViewBehavior webViewBehavior;

    @Inject
    SchemeHandler schemeHandler;

    @Inject
    RocketPayModelProvider rocketPayModelProvider;

    @Inject
    ReferrerStore referrerStore;

    @Inject
    TitleBarBuilder titleBarBuilder;

    @Inject
    CountBadgeHandler countBadgeHandler;

    @Inject
    CampaignLogProvider campaignLogProvider;

    @Inject
    PromotionHeaderRepository promotionHeaderRepository;

    @Inject
    Provider<MyCoupangRemoteIntentBuilder> myCoupangBuilderProvider;

    @Inject
    Provider<PurchaseRemoteIntentBuilder> purchaseBuilderProvider;

    @Inject
    MemberManager memberManager;

    @Inject
    NetworkUtilProvider networkUtilProvider;

    @Inject
    TabMenuHelper tabMenuHelper;

    @Inject
    FirebaseAnalyticsLogger firebaseAnalyticsLogger;

    @Inject
    MarketingAnalyticLogger marketingAnalyticLogger;

    @Inject
    ABTestMap abTestMap;

    @Inject
    HostUrlsProvider hostUrlsProvider;

    private WebViewTrackerLogger trackerLogger;
    private IWebSecurityChecker securityChecker; // 웹사이트 접근 제한을 위한 객체
    private ViewGroup rootView;
    private WebViewBackEventListener backEventListener;
    private ProgressBar progressBar;

    private BaseTitleBar titleBar;
    private TabMenu tabMenu;
    private CoupangWebView webView;
    private Dialog dialog;
    private ResourceXmlReadTask xmlReadTask;
    /**
     * Set from JavaScript through closeOnWowSignupDeclined; read only in dispatchPendingWebEvents,
     * where it decides whether a payment-cancel event closes the screen.
     */
    private boolean closeOnSignupDeclined = false;

    private String webUrl;
    private String atTitle;
    private boolean titleBarShow;
    private boolean tabMenuShow;
    private boolean closeButtonShow;
    private boolean backButtonShow;
    /**
     * Return URL stored by setUrls when the page asks for login without login parameters; it is
     * loaded once the login screen returns RESULT_OK for request code 1.
     */
    private String pendingUrl;
    /**
     * One-shot flag read in onPageFinished: the next finished page clears the back history and
     * resets the flag, so the user cannot go back to the page that started login or payment.
     */
    private boolean clearHistoryOnLoad = false;
    protected Handler handler = new Handler();
    /**
     * Emits lifecycle events (only ON_PAUSE, from onPause) to the fingerprint bridges subscribed
     * in attachWebAppInterfaces and createNewWebView; it is completed in onDetach.
     */
    private final PublishSubject<Lifecycle.Event> eventSubject = PublishSubject.create();
    /**
     * Holds the subscriptions of every fingerprint bridge to eventSubject, for the main WebView
     * and for each child WebView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RuntimePermissions runtimePermissions;
    private MemberJoinUsSuccessCallback joinUsCallback; // 회원가입 완료 콜백

    // 현재 자식 웹 뷰 인스턴스
    private CoupangWebView childWebView;
    private ToastManager toastManager;
    private Uri imageUri;
    /**
     * Gate for dispatchJsEvent. A page turns it on through the useAppEventCallBack scheme, and
     * onPageStarted turns it off, so each newly loaded page must opt in again.
     */
    private boolean callJsOnAppEvent;
    private RocketpayWebHeaderProvider rocketpayHeaderProvider = null;
    /**
     * Mutable state shared between lifecycle callbacks and the JavaScript bridges: web event id,
     * external flag, close-action URL and close-confirm message. It is always replaced through the
     * copying builder, never edited in place.
     */
    private LoyaltyWebViewIntentData intentData = new LoyaltyWebViewIntentData.Builder().build();

    public static LoyaltyWebViewFragment newInstance(Bundle args) {
        LoyaltyWebViewFragment fragment = new LoyaltyWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers every JavaScript bridge under the global name the page uses, for example
     * window.LoyaltyWebView. It does nothing until onCreateView has found the WebView, which is
     * why setupViews calls it after setupWebView.
     */
    private void attachWebAppInterfaces() {
        if(webView == null) {
            return;
        }

        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(getActivity()), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppRecommendInterface(getActivity()), "CoupangRecommendStore");
        webView.addJavascriptInterface(new WebAppSyncTitleNameInterface(this), "CoupangSyncTitle");
        webView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");
        webView.addJavascriptInterface(new WebAppLivechatJavaScriptInterface(this), "androidNativeImageInterface");

        // The fingerprint bridge is subscribed to eventSubject so that the ON_PAUSE sent from
        // onPause reaches its stop-listening action.
        WebRocketpayFingerprintInterface rocketPayFingeprintInterface = rocketPayModelProvider.getRocketpayWrapper().createFingerprintInterface(getContext(), webView);
        disposables.add(eventSubject.subscribe(rocketPayFingeprintInterface.createStopListeningAction()));
        webView.addJavascriptInterface(rocketPayFingeprintInterface, "RocketpayFingerprint");
        webView.addJavascriptInterface(new WebAppProgressBarControlInterface(getActivity(), this), "CoupangProgressBarControl");
        webView.addJavascriptInterface(new WebAppPromotionHeaderInterface(getActivity(), promotionHeaderRepository), "CoupangPromotionHeader");
        // Web events posted by the page reach WebEventInterfaceDelegateImpl, which queues them
        // globally and logs trial analytics.
        webView.addJavascriptInterface(new WebEventInterface(new WebEventInterfaceDelegateImpl()), "CoupangWebEvent");
        webView.addJavascriptInterface(new LoyaltyWebViewInterface(), "LoyaltyWebView");
        webView.addJavascriptInterface(new WebUtilsInterface(getActivity(), webView, null), "CoupangPaymentUtils");
        webView.addJavascriptInterface(new WebAppGnbControlInterface(getActivity(), this), "CoupangGnbControl");
    }

    private void startResourceXmlRead() {
        xmlReadTask = ResourceXmlReadTaskFactory.create(getContext(), this);
        xmlReadTask.execute();
    }

    /**
     * Calls a global page function only when it exists. For example, "appViewOnPause" becomes a
     * javascript: URL that runs window.appViewOnPause() if its type is function. Nothing runs
     * unless the current page opted in or the activity is still alive.
     */
    private void dispatchJsEvent(String funcName) {
        final Activity activity = getActivity();
        if (callJsOnAppEvent && activity != null && !activity.isFinishing()) {
            loadWebViewUrl(String.format("javascript:if(typeof window.%1$s === 'function'){ window.%1$s(); }", funcName));
        }
    }

    /**
     * Arguments and saved state share the keys "eventId" and "isClosedSelf", so this one parser
     * serves both paths in onCreate; a null bundle yields the builder's defaults.
     */
    private LoyaltyWebViewIntentData parseIntentData(Bundle args) {
        if (args != null) {
            return new LoyaltyWebViewIntentData.Builder()
                .setWebEventId((IWebEventId) args.getParcelable("eventId"))
                .setExternal(args.getBoolean("isClosedSelf"))
                .build();
        }
        return new LoyaltyWebViewIntentData.Builder().build();
    }

    /**
     * A verification-complete URL is consumed with no further action. Any other payment URL goes
     * to the payment wrapper with REQ_CODE_ROCKET_PAY, and the wrapper's return value tells the
     * WebView whether the load was consumed.
     */
    private boolean handleRocketpayResult(final WebView webView, final Uri uri) {
        if(SchemeUtil.isCoupangSchemeHost(uri, "rocketpayVerificationComplete")) {
            return true;
        }
        return rocketPayModelProvider.getRocketpayWrapper().handleDefaultForActivityResult(this, webView, null, uri, REQ_CODE_ROCKET_PAY);
    }

    private void hideTabMenu(TabMenu tabMenu) {
        if (tabMenu != null) {
            tabMenu.setVisibility(View.GONE);
        }
    }

    /**
     * If the fragment instance keeps rootView across view recreation, the old parent is emptied so
     * the same view can be returned again; otherwise the layout is inflated. Any failure shows an
     * error toast and finishes the activity.
     */
    private void inflateRootView(@NonNull LayoutInflater inflater, final ViewGroup container) {
        try {
            if (rootView != null) {
                ((ViewGroup) rootView.getParent()).removeAllViews();
            } else {
                rootView = (ViewGroup) inflater.inflate(R.layout.webview_fragment, container, false);
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), requireContext().getString(R.string.webview_page_error), Toast.LENGTH_SHORT).show();
            exit();
        }
    }

    private void updateTabMenu() {
        if (tabMenuShow) {
            showTabMenu(tabMenu);
        } else {
            hideTabMenu(tabMenu);
        }
    }

    private void setupTitleBar(View view) {
        if (titleBarShow) {
            createTitleBar(view);
        } else {
            hideTitleBar();
        }

        NewGnbUtils.setWhiteStatusBar(getActivity());
    }

    /**
     * The order matters: the title bar and tab menu rely on the flags set in readArguments, and
     * the bridges are attached only after the WebView's clients are set.
     */
    private void setupViews(View view) {
        setupTitleBar(view);
        updateTabMenu();
        setupWebView();
        attachWebAppInterfaces();
        registerKeyboardListener();
    }

    /**
     * The chrome client handles child windows and JavaScript dialogs. The web client receives the
     * progress bar and an optional security checker, and WebViewUtil.configure runs last.
     */
    private void setupWebView() {
        if (webView != null) {
            webView.setVerticalScrollbarOverlay(true);
            webView.setWebChromeClient(new CoupangWebChromeClient());
            // The checker exists only when the member settings enable it; otherwise null is passed
            // to the client. Its supplier reads the field on each call, so it sees the current
            // WebView.
            if (Member.INSTANCE.isEnableWebSecurityCheck()) {
                securityChecker = new WebSecurityChecker(() -> {
                    return getWebView();
                });
            }
            webView.setWebViewClient(new LoginTitleCoupangWebViewClient(requireActivity(), progressBar, securityChecker));
            WebViewUtil.configure(webView);
        }
    }

    private WebView getWebView() {
        return webView;
    }

    private void onBackConfirmed(final DialogInterface dialog, final int which) {
        onBack();
    }

    private void onLoginConfirmed(final DialogInterface dialog, final int which) {
        loadLoginActivity("FINISH_ANIMATION", true, null);
    }

    /**
     * The helper returns true when the image permission is already held, so the picker opens at
     * once. Otherwise the result arrives in onRequestPermissionsResult with code 0, which opens
     * the picker on a grant.
     */
    private void requestCameraPermission() {
        if (PermissionHelper.requestImagePermissionForFragment(this, 0)) {
            launchCamera();
        }
    }

    /**
     * Tells the page about soft keyboard changes through appKeyboardShow and appKeyboardHide,
     * subject to the opt-in gate in dispatchJsEvent.
     */
    private void onKeyboardVisibilityChanged(final boolean opened) {
        if (opened) {
            dispatchJsEvent("appKeyboardShow");
        } else {
            dispatchJsEvent("appKeyboardHide");
        }
    }

    /**
     * Skips the update when the text is unchanged, so repeated sync calls from the page do not
     * reset the title bar.
     */
    private void updateTitleText(String titleName) {
        if (titleBar != null && !StringUtil.isEqual(titleBar.getTitleText(), titleName)) {
            titleBar.setTitleTexts(titleName, null);
        }
    }

    /**
     * Positive button of the close-confirm popup. It runs the same three steps as a close without
     * a message: post the close event, run the close-action scheme, finish.
     */
    private void onCloseConfirmed(DialogInterface dialog, int which) {
        addCloseWebEvent();
        handleCloseActionScheme();
        exit();
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {

    }

    private void showTabMenu(TabMenu tabMenu) {
        if (tabMenu != null) {
            tabMenu.setVisibility(View.VISIBLE);
            tabMenu.setParentScreen("/web_view");
            // The tab menu is bound with the MYCOUPANG2 tab only when the "access_type" argument
            // equals "MY_COUPANG"; a missing argument bundle or any other value binds with a null
            // tab type.
            final TabType tabType = "MY_COUPANG".equals(getArguments() != null ? getArguments().getString("access_type") : null)
                    ? TabType.MYCOUPANG2 : null;
            tabMenuHelper.bindData(tabMenu, tabType);
        }
    }

    /**
     * Builds the white title bar with back, title and close buttons, then applies the title and
     * the close and back button flags read from the arguments.
     */
    private void createTitleBar(View view) {
        titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_CLOSE, view);
        if (titleBar != null) {
            titleBar.setTitleTexts(atTitle, null);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setParentScreen("/web_view");
            if (closeButtonShow) {
                displayCloseButton();
            } else {
                hideCloseButton();
            }
            showBackButton(backButtonShow);
        }
    }

    private void onPermissionDenied() {
    }

    /**
     * Camera permission granted through RuntimePermissions: the resource read reports a file path
     * to onFilePathValue, which builds the capture URI and starts the camera with request code
     * 10002.
     */
    private void onCameraPermissionGranted() {
        startResourceXmlRead();
    }

    /**
     * The dialog is kept in the dialog field so that onDetach can dismiss it.
     */
    private void showPermissionRationale() {
        if (getContext() != null && runtimePermissions != null) {
            dialog = RuntimePermissionDialog.createIntroDialog(getContext(), runtimePermissions);
            TouchHookDispatcher.showDialog(dialog);
        }
    }

    private void showPermissionSettingsDialog() {
        if (getContext() != null && runtimePermissions != null) {
            dialog = RuntimePermissionDialog.createIdentifyDialog(getContext(), runtimePermissions);
            TouchHookDispatcher.showDialog(dialog);
        }
    }

    /**
     * Reports the image result to the page. A result other than RESULT_OK sends "cancelled" and
     * deletes the image; OK with no URI sends "error"; otherwise "ready", after which the page is
     * expected to fetch the data through getImageData.
     */
    private void handleImageCaptureResult(final int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            sendImageProcessResult("cancelled");
            clearImageData();
            return;
        }

        if (imageUri == null) {
            sendImageProcessResult("error");
            return;
        }

        sendImageProcessResult("ready");
    }

    /**
     * Defaults when a key is missing: title bar shown, tab menu hidden, close and back buttons
     * shown. With a null bundle the boolean fields keep their Java default of false.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            webUrl = args.getString("web_url");
            atTitle = args.getString("at_title");
            titleBarShow = args.getBoolean("titlebar_show", true);
            tabMenuShow = args.getBoolean("tabmenu_show", false);
            closeButtonShow = args.getBoolean("closebutton_show", true);
            backButtonShow = args.getBoolean("backbutton_show", true);
        }
    }

    /**
     * Deletes the stored image file and forgets its URI, so each capture's data is returned only
     * once.
     */
    private void clearImageData() {
        LiveChatImageUtil.deleteImage(getActivity(), imageUri);
        imageUri = null;
    }

    private void registerKeyboardListener() {
        if (getActivity() != null) {
            SoftKeyboardUtil.setOnVisibilityChangedListener(getActivity(), this::onKeyboardVisibilityChanged);
        }
    }

    /**
     * Calls the page's global onAndroidNativeImageProcess with a quoted status string such as
     * "ready".
     */
    private void sendImageProcessResult(final String result) {
        if (webView != null) {
            webView.loadUrl("javascript:onAndroidNativeImageProcess(\"" + result + "\")");
        }
    }

    /**
     * Opens the gallery picker; its result returns in onActivityResult with request code 10001,
     * where the picked URI becomes imageUri.
     */
    public void launchCamera() {
        CameraIntentUtil.pickImageFromGallery(this, 10001);
    }

    /**
     * Creates a fresh event id in the global store and subscribes it to payment-complete,
     * payment-cancel and web view close events, which dispatchPendingWebEvents replays on resume.
     * Because onCreateView calls this every time, any id restored in onCreate is replaced by a new
     * one.
     */
    public void subscribeLoyaltyWebEvents() {
        final IWebEventStore eventStore = WebEventManager.getEventStore();
        final IWebEventId webEventId = eventStore.newId();
        // 원하는 이벤트 구독
        final String[] eventNames = new String[3];
        eventNames[0] = LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE.getValue();
        eventNames[1] = LoyaltyWebEventType.LOYALTY_ROCKETPAY_CANCEL.getValue();
        eventNames[2] = LoyaltyWebEventType.WEBVIEW_CLOSE.getValue();
        eventStore.subscribeWebEvents(webEventId, eventNames);
        // The copy keeps the external flag, close URL and close message; only the event id
        // changes.
        intentData = new LoyaltyWebViewIntentData.Builder()
            .copyFrom(intentData)
            .setWebEventId(webEventId)
            .build();
    }

    /**
     * Posts a close-without-sign-up event (no parameters, value 0) to the global queue so other
     * screens subscribed to it can react. It is skipped when the screen was opened with
     * "isClosedSelf" set.
     */
    @Override
    public void addCloseWebEvent() {
        if (intentData.isExternal) {
            return;
        }

        final WebEvent event = new WebEvent(LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue(), null, 0L);
        WebEventManager.getEventQueue().addEvent(event);
    }

    /**
     * Prepares a capture URI under the given file name and starts capture with request code 10002;
     * onActivityResult then only has to check the result code.
     */
    @Override
    public void buildLivechatAttachImageUri(String imageFileName) {
        imageUri = CameraIntentUtil.captureImageUri(this, 10002, imageFileName);
    }

    @Override
    public boolean canGoBack() {
        if (webView != null && webView.canGoBack()) {
            return true;
        }
        return false;
    }

    /**
     * Goes back inside the child window while it has history; once it has none, the child is
     * removed and the main WebView shown again.
     */
    @Override
    public void childViewBack() {
        if (this.childWebView != null && this.childWebView.canGoBack()) {
            this.childWebView.goBack();
        } else {
            destroyChildWebView();
        }
    }

    /**
     * Detaches and destroys the child window, then always makes the main WebView visible and
     * focused again, since onCreateWindow hid it. Errors are only logged, so callers never see an
     * exception.
     */
    @Override
    public void destroyChildWebView() {
        try {
            if (childWebView != null) {
                if (rootView != null) {
                    rootView.removeView(childWebView);
                }
                childWebView.destroy();
                childWebView = null;
            }
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                webView.requestFocus();
            }
        } catch (Exception e) {
            L.error("URL", "destroyChildWebView " + e.getMessage());
        }
    }

    @Override
    public void displayCloseButton() {
        // The close button click is routed to onClick, which decides between the confirm popup and
        // an immediate close.
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            ClickHookDispatcher.setOnClickListener(titleBar.getAvailableButtonClose(), this);
        }
    }

    @Override
    public void exit() {
        requireActivity().finish();
    }

    /**
     * Reads the image and then deletes it, so a second call for the same capture finds no URI.
     */
    @Override
    public String getImageData() {
        String imageData = LiveChatImageUtil.readImageData(getActivity(), imageUri);
        clearImageData();
        return imageData;
    }

    @Override
    public void gnbDim(boolean dim) {
        NewGnbUtils.setGnbDim(titleBar, tabMenu, dim);
    }

    @Override
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Runs the close-action URL set by the page through changeCloseButtonActionScheme; with no URL
     * set nothing happens.
     */
    @Override
    public void handleCloseActionScheme() {
        final String url = intentData.url;
        if (StringUtil.isNotEmpty(url)) {
            parseUrl(url);
        }
    }

    @Override
    public void handleSdpScheme(Uri url) {
        schemeHandler.handleUrl(getActivity(), url);
    }

    /**
     * A close-confirm message exists only after the page has called
     * changeCloseButtonWithAlertMessage with non-empty text.
     */
    @Override
    public boolean hasCloseMsg() {
        final String closeMessage = intentData.title;
        return StringUtil.isNotEmpty(closeMessage);
    }

    @Override
    public void hideCloseButton() {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().setVisibility(View.GONE);
        }
    }

    @Override
    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isChildWebViewVisible() {
        return childWebView != null;
    }

    /**
     * Reports hidden when the arguments disabled the title bar, when it was never built, or when
     * it is currently not visible.
     */
    @Override
    public boolean isHiddenTitleBar() {
        return !titleBarShow || titleBar == null || titleBar.getVisibility() != View.VISIBLE;
    }

    @Override
    public boolean isLoginStatusChanged() {
        return false;
    }

    /**
     * Starts login with request code 1, so onActivityResult either loads pendingUrl on RESULT_OK
     * or finishes the screen. The animation argument is not used here. With finish set, the
     * fragment's activity is finished right after login starts and no result is handled.
     */
    @Override
    public void loadLoginActivity(final String animation, final boolean finish, final String message) {
        LoginParam param = new LoginParam
                .Builder()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setMessage(message)
                .build();

        memberManager.login(this, param, 1);
        if (finish) {
            exit();
        }
    }

    @Override
    public void loadWebViewUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void loadWebViewUrl(String url, Map<String, String> headers) {
        if (webView != null) {
            webView.loadUrl(url, headers);
        }
    }

    /**
     * Replays events the global store collected for this screen's id, for example while a payment
     * screen was on top. Without an id or with no events it returns at once.
     */
    public void dispatchPendingWebEvents() {
        final IWebEventStore eventStore = WebEventManager.getEventStore();
        final List<WebEvent> events = intentData.webEventId == null ? null : eventStore.getWebEventList(intentData.webEventId);

        if (events == null || events.isEmpty()) {
            return;
        }

        // Events are handled in list order. The first payment-complete event that carries a URL
        // ends processing, so any later event in the list is not handled this time.
        for (WebEvent event : events) {
            if (LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE.getValue().equals(event.eventName)) {
                final Map<String, String> parameters = event.parameters;
                if(parameters != null) {
                    final String encodedUrl = parameters.get("url");
                    if (!StringUtil.isEmpty(encodedUrl)) {
                        final String url = URLDecoder.decode(encodedUrl);
                        loadWebViewUrl(url);
                        return;
                    }
                }
            }

            if(LoyaltyWebEventType.LOYALTY_ROCKETPAY_CANCEL.getValue().equals(event.eventName)) {
                // A payment cancel closes the screen only when the page asked for it through
                // closeOnWowSignupDeclined(true).
                if(closeOnSignupDeclined) {
                    exit();
                }
            }

            // exit only finishes the activity, so the loop still goes on to the remaining events.
            if(LoyaltyWebEventType.WEBVIEW_CLOSE.getValue().equals(event.eventName)) {
                exit();
            }
        }
    }

    /**
     * Alert whose confirm button runs onBack, which hands control to the registered back listener.
     */
    @Override
    public void makeGenericDialog(final String message) {
        final DialogInterface.OnClickListener onClickPositive = (dialog, which) -> onBackConfirmed(dialog, which);
        CommonDialog.showAlert(requireActivity(), null, message, com.telvilia.mobile.commonui.R.string.str_identify, -1,
                               onClickPositive);
    }

    /**
     * Alert whose confirm button opens login and finishes this screen; it is shown for the
     * registration failure codes in onRegisterComplete.
     */
    @Override
    public void makeRegisteredFailDialog(final String message) {
        final DialogInterface.OnClickListener onClickPositive = (dialog, which) -> onLoginConfirmed(dialog, which);
        CommonDialog.showAlert(requireActivity(), null, message, com.telvilia.mobile.commonui.R.string.str_identify, -1,
                               onClickPositive);
    }

    /**
     * The activity is finished before login starts, so login is launched without a request code
     * and this screen gets no result.
     */
    @Override
    public void moveToLogin(final LoginParam param) {
        requireActivity().finish();
        memberManager.login(requireActivity(),param,null);
    }

    @Override
    public void moveToMarket(final Uri url) {
        startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    /**
     * Opens the target with CLEAR_TOP and finishes this screen.
     */
    @Override
    public void moveToMyCoupang(String url) {
        myCoupangBuilderProvider.get().uri(url).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(getActivity());
        exit();
    }

    /**
     * Opens the target with NO_HISTORY and keeps this screen open underneath.
     */
    @Override
    public void moveToMyCoupangNoHistory(String url) {
        myCoupangBuilderProvider.get().uri(url).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).start(getActivity());
    }

    /**
     * A null URL is ignored. Otherwise the checkout URL opens in the purchase web view with a
     * fixed title resource and type "direct".
     */
    @Override
    public void moveToPurchaseWebView(String url) {
        if (url != null) {
            purchaseBuilderProvider.get().setWebUrl(url).setAtTitle(getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_14)).setType("direct")
                                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).startFromFragment(this);
        }
    }

    @Override
    public void moveToRegisterPasskey() {

    }

    public void setBackEventListener(WebViewBackEventListener backEventListener) {
        this.backEventListener = backEventListener;
    }

    /**
     * The join-success callback is the host activity itself when it implements
     * MemberJoinUsSuccessCallback; otherwise it stays null and onJoinUsSuccess does nothing.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof MemberJoinUsSuccessCallback) {
            joinUsCallback = (MemberJoinUsSuccessCallback) context;
        }
    }

    /**
     * Receives the full registration-complete URL from onRegisterComplete and passes it to the
     * host activity unchanged.
     */
    @Override
    public void onJoinUsSuccess(String encryptMessage) {
        if (null != joinUsCallback) {
            joinUsCallback.memberSuccessMyJoinUsDone(encryptMessage);
        }
    }

    /**
     * The start URL is loaded here, after onCreateView has found the WebView. The header provider
     * is always created in onCreate, so this load carries the payment headers.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toastManager = new ToastManager(requireActivity());
        if(rocketpayHeaderProvider != null) {
            loadWebViewUrl(webUrl, rocketpayHeaderProvider.getExtraHeader());
        }
        WebViewUtil.initialize(webView);
    }

    /**
     * Request codes share this method: 1 is login, 100 is the payment wrapper, 10001 is the
     * gallery pick and 10002 is camera capture. Any other code is ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        L.info(TAG, "onActivityResult()", requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

        // Leaving login without success finishes the whole screen instead of showing a page that
        // needs a login.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                exit();
            } else {
                onLoyaltyActivityResultAfterLogin();
            }
        } else if (requestCode == REQ_CODE_ROCKET_PAY) {
            // Only an OK result with a non-empty "url_to_load" loads anything. The flag is set
            // after loadUrl, which still works because the page finishes asynchronously, after
            // this method returns.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    final String redirectUrl = data.getStringExtra("url_to_load");
                    if (StringUtil.isNotEmpty(redirectUrl)) {
                        if (webView != null) {
                            webView.loadUrl(redirectUrl);
                            clearHistoryOnLoad = data.getBooleanExtra("clear_web_history", false);
                        }
                    }
                }
            }
        } else if(requestCode == 10001) {
            // A picked image's URI comes in the result data. Without data the URI is left as it
            // was and handleImageCaptureResult reports from that.
            if(data != null) {
                imageUri = data.getData();
            }
            handleImageCaptureResult(resultCode);
        } else if(requestCode == 10002) {
            handleImageCaptureResult(resultCode);
        }
    }

    @Override
    public void onBack() {
        if (backEventListener != null) {
            backEventListener.onBack();
        }
    }

    /**
     * Handles both close button forms, icon and text. With a close message set by the page, the
     * user must confirm through a popup; otherwise the close event, the close-action scheme and
     * finishing run at once.
     */
    @Override
    public void onClick(View view) {
        if(view != null && (view.getId() == com.telvilia.mobile.commonui.R.id.button_close || view.getId() == com.telvilia.mobile.commonui.R.id.button_close_text)){
            if (hasCloseMsg()) {
                showCloseMessage(intentData.title);
            } else {
                addCloseWebEvent();
                handleCloseActionScheme();
                exit();
            }
        }
    }

    /**
     * First creation reads the intent data from the arguments; a recreated fragment reads it and
     * the pending capture URI from the saved state written in onSaveInstanceState.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            intentData = parseIntentData(getArguments());
        } else {
            if (savedInstanceState.containsKey("image_uri")) {
                imageUri = Uri.parse(savedInstanceState.getString("image_uri"));
            }
            intentData = parseIntentData(savedInstanceState);
        }

        rocketpayHeaderProvider = new RocketpayWebHeaderProvider(requireContext(), rocketPayModelProvider);

        trackerLogger = new WebViewTrackerLogger(getActivity(), this.referrerStore);
    }

    /**
     * Reads the flags, builds the view and wires it, then subscribes to web events. If inflation
     * failed the screen is already finishing, and null is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readArguments();
        inflateRootView(inflater, container);
        if (rootView != null) {
            tabMenu = rootView.findViewById(R.id.tab_menu);
            progressBar = rootView.findViewById(R.id.progress_bar);
            webView = rootView.findViewById(R.id.webView);

            setupViews(rootView);
            // Runs on every view creation, giving intentData a fresh event id each time.
            subscribeLoyaltyWebEvents();
            return rootView;
        }
        return null;
    }

    /**
     * Releases the WebView, cancels the running resource read and closes any permission dialog so
     * nothing outlives the fragment's host.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        joinUsCallback = null;
        WebViewUtil.release(webView, rootView);
        if (xmlReadTask != null) {
            xmlReadTask.cancel(true);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // Stops the global store from collecting events for this screen's id.
        if (intentData.webEventId != null) {
            WebEventManager.getEventStore().unsubscribeAllWebEvents(intentData.webEventId);
        }
        // Resets intentData, dropping the close URL and message set by the page.
        intentData = new LoyaltyWebViewIntentData.Builder().build();
        disposables.a();
        // Completing the subject ends every fingerprint subscription; events sent to it later are
        // dropped.
        eventSubject.onComplete();
    }

    /**
     * Callback from the resource read started after the camera grant: a path starts capture, a
     * null path shows the upload failure toast.
     */
    @Override
    public void onFilePathValue(String imagePath) {
        if (imagePath != null) {
            buildLivechatAttachImageUri(imagePath);
        } else {
            showFailedUploadToast();
        }
    }

    /**
     * Loads the return URL saved before login with the payment headers (an empty map if no
     * provider exists). The history is cleared when it finishes so Back cannot return to the page
     * that asked for login.
     */
    @Override
    public void onLoyaltyActivityResultAfterLogin() {
        if (StringUtil.isNotEmpty(pendingUrl)) {
            Map<String, String> extraHeader = rocketpayHeaderProvider != null ? rocketpayHeaderProvider.getExtraHeader() : new HashMap<>();
            loadWebViewUrl(pendingUrl, extraHeader);
            clearHistoryOnLoad = true;
        }
    }

    @Override
    public void onWebViewPageFinished(final WebView view, final String url, final boolean finish) {

    }

    @Override
    public void onWebViewReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {

    }

    @Override
    public void onWebViewReceivedMainFrameError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    /**
     * The page hears appViewOnPause only if it opted in; the ON_PAUSE event tells each fingerprint
     * bridge to stop listening.
     */
    @Override
    public void onPause() {
        super.onPause();
        dispatchJsEvent("appViewOnPause");
        eventSubject.onNext(Lifecycle.Event.ON_PAUSE);
    }

    /**
     * Code 0 comes from the image permission request in requestCameraPermission and code 1 from
     * RuntimePermissions in requestRunCamera; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        switch (requestCode){
            case 0:
            case 1: {
                // Only a grant of the first permission counts. For code 1 only grants are
                // forwarded to RuntimePermissions, which then calls onCameraPermissionGranted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(requestCode == 0){
                        launchCamera();
                    }else if(this.runtimePermissions != null) {
                        this.runtimePermissions.onResult(requestCode, permissions, grantResults);
                    }
                }else{
                    // The toast manager is created in onActivityCreated, so a result arriving
                    // earlier shows no message.
                    if(this.toastManager != null) {
                        this.toastManager.showMessage(getString(com.telvilia.mobile.commonui.R.string.permission_denied));
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Tells an opted-in page about the resume, lets RuntimePermissions recheck a pending request,
     * then replays web events collected while the screen was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        L.debug("trial", "LoyaltyWebViewFragment onResume");
        dispatchJsEvent("appViewOnResume");
        if (runtimePermissions != null) {
            runtimePermissions.onResume();
        }
        dispatchPendingWebEvents();
    }

    /**
     * Saves only the capture URI, event id and external flag; the close URL and close message from
     * the page are not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageUri != null) {
            outState.putString("image_uri", imageUri.toString());
        }
        // Keys match those read by parseIntentData, so onCreate can restore from this bundle
        // directly.
        outState.putParcelable("eventId", intentData.webEventId);
        outState.putBoolean("isClosedSelf", intentData.isExternal);
    }

    /**
     * Logs a start event with the title and URL from the arguments each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (trackerLogger != null) {
            trackerLogger.logStartEvent(this.atTitle, this.webUrl, null);
        }
    }

    @Override
    public void parseUrl(final String url) {
        schemeHandler.handleUrl(getActivity(), url);
    }

    @Override
    public void performCloseBtn() {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().performClick();
        }
    }

    /**
     * A null value, as returned by parseContribution when trAid is missing, is ignored. Otherwise
     * the host activity records the contribution if it implements ContributionContext.
     */
    @Override
    public void processContribution(final LoggingVO loggingVO) {
        if (loggingVO == null) {
            return;
        }

        if (getContext() instanceof ContributionContext) {
            ((ContributionContext) getContext()).setContribution(loggingVO);
        }
    }

    @Override
    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Runs the permission check on the UI thread because the request may come from a JavaScript
     * bridge thread.
     */
    @Override
    public void requestChoosePicture() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(this::requestCameraPermission);
    }

    /**
     * The permission object is kept in a field so that onRequestPermissionsResult and onResume can
     * forward to it. Its callbacks map to the grant, denial, settings-dialog and rationale
     * handlers here, under request code 1.
     */
    @Override
    public void requestRunCamera() {
        if (getActivity() == null) {
            return;
        }
        runtimePermissions = RuntimePermissions.withFragment(this)
                                               .permission("android.permission.CAMERA")
                                               .onGranted(this::onCameraPermissionGranted)
                                               .onDenied(this::onPermissionDenied)
                                               .onSettingsRequired(this::showPermissionSettingsDialog)
                                               .onRationale(this::showPermissionRationale)
                                               .request(1);
    }

    /**
     * Lets a bridge or the useAppEventCallBack scheme turn app-event calls on for the current
     * page; the next onPageStarted turns them off again.
     */
    @Override
    public void setCallJavascriptFuncWhenAppEventFired(final boolean callJsOnAppEvent) {
        this.callJsOnAppEvent = callJsOnAppEvent;
    }

    @Override
    public void setCategoryVO(final CategoryVO categoryVO) {
        if (tabMenu != null) {
            tabMenu.setAvailableInCategorySearch(true);
            tabMenu.setCategoryVO(categoryVO);
        }
    }

    @Override
    public void setResult(final int resultCode) {
        requireActivity().setResult(resultCode);
    }

    @Override
    public void setResultAndExit(final int resultCode) {
        setResult(resultCode);
        exit();
    }


    /**
     * Posted to the UI thread because the title-sync bridge calls it from a JavaScript thread.
     */
    @Override
    public void setTitleName(final String titleName) {
        requireActivity().runOnUiThread(() -> updateTitleText(titleName));
    }

    /**
     * Only the return URL is kept; the cancel URL is not stored.
     */
    @Override
    public void setUrls(final String returnUrl, final String cancelUrl) {
        pendingUrl = returnUrl;
    }

    /**
     * Shows a Yes/No popup that cannot be cancelled by tapping outside. Yes runs onCloseConfirmed,
     * No does nothing. A finishing activity shows nothing.
     */
    @Override
    public void showCloseMessage(final String closeMessage) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        final DialogInterface.OnClickListener onClickPositive = (dialog, which) -> onCloseConfirmed(dialog, which);
        final DialogInterface.OnClickListener onClickNegative = (dialog, which) -> onCancelClicked(dialog, which);
        final Dialog dialog = Popup.builder(getActivity())
                                              .setMessage(closeMessage)
                                              .setRightButton(DialogButtonInfo.createPrimaryTextButton(getActivity().getString(com.telvilia.mobile.commonui.R.string.str_yes), onClickPositive))
                                              .setLeftButton(DialogButtonInfo.createPrimaryTextButton(getActivity().getString(com.telvilia.mobile.commonui.R.string.str_no), onClickNegative))
                                              .setCancelable(false)
                                              .create();

        TouchHookDispatcher.showDialog(dialog);
    }

    @Override
    public void showBackButton(final boolean show) {
        if (titleBar != null && titleBar.getButtonBack() != null) {
            if (show) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showBiometricRegistrationErrorPopup(ErrorUiModel errorUiModel) {

    }

    @Override
    public void showDeviceCredentialConfirmPopup() {

    }

    @Override
    public void showCloseButton(final boolean show) {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            if (show) {
                titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            } else {
                titleBar.getAvailableButtonClose().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLeftIcon(String iconUrl, int resId, int width, int height) {
        TitleBarExtensionKt.loadLeftIcon(titleBar, iconUrl, resId, width, height);
    }

    @Override
    public void showFailedUploadToast() {
        Toast.makeText(getActivity(), requireContext().getString(com.telvilia.mobile.commonui.R.string.webview_review_video_upload_fail_notification_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOverseasLoginRestrictionBottomSheet(String message) {

    }

    @Override
    public void showPopupDialog(RdsPopupDialogVO rdsPopupDialogVO) {

    }

    @Override
    public void showShadowLine(boolean visible) {
        if (titleBar != null) {
            NewGnbUtils.setShadowLineVisible(titleBar, visible);
        }
    }

    @Override
    public void showTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTitleBarCloseButton(final boolean show) {
        showCloseButton(show);
    }

    @Override
    public void showTitleBar(final boolean show) {
        if (titleBar != null) {
            titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void startProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Main-window client. It lets the payment wrapper and the custom scheme parser take
     * navigations first and records login and registration results, then leaves everything else to
     * the base client.
     */
    private class LoginTitleCoupangWebViewClient extends CoupangWebViewClient implements ShouldOverrideCallback {
        private LoginTitleCoupangWebViewClient(@NonNull final Context context, @Nullable final ProgressBar progressBar, @Nullable IWebSecurityChecker pageFilter) {
            super(context, progressBar, null, pageFilter);
            // Passes the title and show flags to the base client's action factory, which uses them
            // for the screens it opens.
            final Bundle bundle = new Bundle();
            bundle.putString("webview_title", atTitle);
            bundle.putBoolean("webview_show_title", titleBarShow);
            bundle.putBoolean("webview_show_tab", tabMenuShow);
            actionFactory.setArguments(bundle);
        }

        /**
         * ShouldOverrideCallback entry that goes straight to the base client's handling and skips
         * the routing in this class's override.
         */
        @Override
        public boolean callback(@Nullable WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Each new page starts with app-event callbacks off until it opts in again.
         */
        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            callJsOnAppEvent = false;
        }

        /**
         * Order matters: payment URLs are checked first, then, inside the try, custom scheme, the
         * fixed close URL, login and identity confirmation URLs, checkout URLs and error result
         * codes. Any exception is logged and the base client decides.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            final Uri uri = Uri.parse(url);

            // A payment "rocketpayAction" host first steps the WebView back, so the page that
            // started the action is shown again after the wrapper handles it.
            if (rocketPayModelProvider.getRocketpayWrapper().isRocketpayHost(uri)) {
                if ("rocketpayAction".equals(uri.getHost()) && view != null) {
                    view.goBack();
                }
                return handleRocketpayResult(view, uri);
            }

            try {
                final String systemFailMessage = LoyaltyWebViewFragment.this.getString(com.telvilia.mobile.commonui.R.string.msg_result_fail);
                final String loginIdCertUrl = hostUrlsProvider.getHostUrls().getLoginUrl() + "/login/certification/complete/kmcis.pang";

                // Every custom-scheme URL is consumed here, so the WebView never tries to load it.
                if (SchemeUtil.isCoupangSchemeUrl(url)) {
                    parseCoupangScheme(url, uri, systemFailMessage);
                    return true;
                } else if ("https://cert.vno.co.kr/MOBILE/close.cb".equals(url)) {
                    // The fixed close URL ends the screen with RESULT_CANCELED.
                    setResultAndExit(Activity.RESULT_CANCELED);
                    return true;
                } else if (url != null && (url.startsWith(loginIdCertUrl)
                        || url.startsWith("https://cert.vno.co.kr/MOBILE/vno_auth.cb")
                )) {
                    // Identity confirmation success only records RESULT_OK for the caller; the URL
                    // is not consumed and keeps loading through the base client.
                    setResult(Activity.RESULT_OK);
                } else if (url != null && (url.contains("/m/cartOrderForm.pang")
                        || url.contains("/m/createCheckout.pang")
                        || isValidOrderUrl(url))) {
                    // Cart, checkout and valid order URLs open in the purchase web view instead of
                    // this one.
                    moveToPurchaseWebView(url);
                    return true;
                } else if (url != null && url.contains("rCode=")) {
                    // A URL whose rCode is not RET0000 is treated as a failure and shows its
                    // rMessage; a RET0000 URL falls through to the base client.
                    if (!url.contains("RET0000")) {
                        onErrorHandling(url, systemFailMessage);
                        return true;
                    }
                }
            } catch (Exception e) {
                L.error(TAG, e);
            }

            // Reached for URLs not consumed above and after any exception.
            return super.shouldOverrideUrlLoading(view, url);
        }

        private boolean isValidOrderUrl(@Nullable String url) {
            return networkUtilProvider.isValidOrderUrl(url);
        }

        /**
         * Takes the text after "rMessage=" up to the next "&" or the end and URL-decodes it as
         * UTF-8. For example "...?rCode=E1&rMessage=Card%20declined&x=1" gives "Card declined".
         * With no match or a failed decode the default message is returned.
         */
        @Nullable
        private String makeAlertMessageForReturnMessagePattern(@Nullable final String url, @Nullable String defaultPatternMessage) {
            final Pattern MESSAGE_PATTERN = Pattern.compile("rMessage=(.*?)(&|$)",
                    Pattern.MULTILINE | Pattern.DOTALL);
            Matcher pm = MESSAGE_PATTERN.matcher(url);

            if (pm.find()) {
                try {
                    defaultPatternMessage = URLDecoder.decode(pm.group(1), "UTF-8");
                } catch (Exception e) {
                    L.error(LoyaltyWebViewFragment.TAG, e.getMessage(), e);
                }
            }

            return defaultPatternMessage;
        }

        /**
         * Shows the page's rMessage, or the system failure text, in an alert whose confirm goes
         * back.
         */
        private void onErrorHandling(@Nullable final String errorUrl, @Nullable final String systemFailMessage) {
            final String notificationMessage = makeAlertMessageForReturnMessagePattern(errorUrl, systemFailMessage);
            makeGenericDialog(notificationMessage);
        }

        /**
         * Registration success (RET0000) is passed to the host activity. RET0003, RET0004 and
         * RET0005 show the failure alert that leads to login; any other result shows the generic
         * alert that goes back.
         */
        private void onRegisterComplete(@Nullable final String url, @Nullable final String systemFailMessage) {
            final String notificationMessage = makeAlertMessageForReturnMessagePattern(url, systemFailMessage);
            if (url != null && url.contains("RET0000")) {
                onJoinUsSuccess(url);
            } else if (url != null && (url.contains("RET0003")
                    || url.contains("RET0004")
                    || url.contains("RET0005"))) {
                makeRegisteredFailDialog(notificationMessage);
            } else {
                makeGenericDialog(notificationMessage);
            }
        }

        /**
         * Builds a non-overridable contribution only when trAid is present. The path joins the
         * pairs with no separator, for example trAid=12 and trCid=34 give "trAid=12trCid=34".
         * Without trAid it returns null.
         */
        @Nullable
        private LoggingVO parseContribution(@NonNull final Uri uri) {
            final String trAid = UrlUtil.decodeUrl(uri.getQueryParameter("trAid"));
            final String trCid = UrlUtil.decodeUrl(uri.getQueryParameter("trCid"));
            LoggingVO loggingVO = null;
            if (StringUtil.isNotEmpty(trAid)) {
                loggingVO = new LoggingVO();
                final ContributionVO contributionVO = new ContributionVO();
                contributionVO.setOverridable(false);
                final StringBuilder sb = new StringBuilder();
                if (StringUtil.isNotEmpty(trAid)) {
                    sb.append(String.format("%s=%s", "trAid", trAid));
                }
                if (StringUtil.isNotEmpty(trCid)) {
                    sb.append(String.format("%s=%s", "trCid", trCid));
                }
                if (StringUtil.isNotEmpty(sb.toString())) {
                    contributionVO.setPath(sb.toString());
                }
                loggingVO.setContribution(contributionVO);
            }
            return loggingVO;
        }

        /**
         * Every custom-scheme URL first updates campaign info (logging a landing event when it
         * changed) and contribution data. Then prefix checks for registration complete, back and
         * error results come before the host-based dispatch.
         */
        private void parseCoupangScheme(@Nullable final String url, @NonNull final Uri uri, @Nullable final String systemFailMessage) {
            if (setCampaignInfoFromUrl(uri)) {
                FluentLogger.createEventBuilder().with(MarketingInboxLanding.builder().build()).send();
            }

            processContribution(parseContribution(uri));

            // The prefix checks use the full URL string, so they apply whatever the query holds.
            if (url != null && url.startsWith("coupang://userRegistComplete")) {
                onRegisterComplete(url, systemFailMessage); // 회원가입 처리 후 성공 실패 팝업 호출
            } else if (url != null && url.startsWith("coupang://back")) {
                onBack();
            } else if (url != null && !url.contains("RET0000")
                            && url.contains("rCode=")) {
                onErrorHandling(url, systemFailMessage);
            } else {
                // A login URL that carries login parameters finishes this screen and logs in
                // directly. Otherwise the rUrl and cUrl query values are stored and login starts
                // for a result, so onActivityResult can load rUrl afterwards.
                if (SchemeUtil.hasHost(uri, "login")) {
                    if (SchemeUtil.hasLoginParams(uri)) {
                        final LoginParam param = new LoginParam.Builder()
                                                                .setUri(uri)
                                                                .build();
                        moveToLogin(param);
                    } else {
                        final String pendingUrl = uri.getQueryParameter("rUrl");
                        final String failUrl    = uri.getQueryParameter("cUrl");
                        setUrls(pendingUrl, failUrl);
                        final String message = uri.getQueryParameter("message");
                        loadLoginActivity("FINISH_ANIMATION", false, message);
                    }
                } else if (SchemeUtil.hasHost(uri, "product")) {
                    handleSdpScheme(uri);
                } else if (SchemeUtil.hasHost(uri, "item")) {
                    // item links are ignored here
                } else if (SchemeUtil.hasHost(uri, "seller")) {
                    parseUrl(url);
                } else if (SchemeUtil.hasHost(uri, "my")) {
                    // "clearStack=Y" (any case) or a missing url parameter opens the target with
                    // CLEAR_TOP and finishes; otherwise it opens without history and this screen
                    // stays.
                    final boolean clearStack = "Y".equalsIgnoreCase(uri.getQueryParameter("clearStack"));
                    final String schemeUrl = uri.getQueryParameter("url");
                    if (clearStack || StringUtil.isEmpty(schemeUrl)) {
                        moveToMyCoupang(url);
                    } else {
                        moveToMyCoupangNoHistory(url);
                    }
                } else if (url != null && (url.startsWith("coupang://verificationResult?result=SUCCESS")
                                  || url.startsWith("coupang://verificationResult?result"))) {
                    // The second prefix also covers the first, so any verificationResult?result
                    // URL, including a failure, ends the screen with RESULT_OK.
                    setResultAndExit(Activity.RESULT_OK);
                } else if (SchemeUtil.hasHost(uri, "closeWebPage")) {
                    exit();
                } else if (SchemeUtil.hasHost(uri, "badge")) {
                    // A missing or non-numeric count becomes -1 and is ignored; zero and positive
                    // counts update the badge.
                    final int count = NumberUtil.parseIntOrDefault(uri.getQueryParameter("count"), -1);
                    if (count >= 0) {
                        countBadgeHandler.handleCountBadge(count);
                    }
                } else if (SchemeUtil.hasHost(uri, "subscription_badge")) {
                    final int count = NumberUtil.parseIntOrDefault(uri.getQueryParameter("count"), -1);
                    if (count >= 0) {
                        countBadgeHandler.handleSubscriptionCountBadge(count);
                    }
                } else if (SchemeUtil.hasHost(uri, "titleBar")) {
                    // Only "Y" and "N" change the title bar; any other value or a missing value
                    // leaves it as it is.
                    final String show = uri.getQueryParameter("show");
                    if (StringUtil.isEqual(show, "Y")) {
                        showTitleBar(true);
                    } else if (StringUtil.isEqual(show, "N")) {
                        showTitleBar(false);
                    }
                } else if (SchemeUtil.hasHost(uri, "useAppEventCallBack")) {
                    setCallJavascriptFuncWhenAppEventFired(true);
                } else {
                    parseUrl(url);
                }
            }
        }

        private boolean setCampaignInfoFromUrl(@NonNull final Uri uri) {
            return campaignLogProvider.setCampaignInfoFromUrl(uri);
        }

        /**
         * Clears the back history once after a page loaded following login or a payment redirect,
         * as flagged by clearHistoryOnLoad.
         */
        @Override
        public void onPageFinished(@Nullable final WebView view, @Nullable final String url) {
            super.onPageFinished(view, url);

            if (clearHistoryOnLoad) {
                clearHistoryOnLoad = false;
                if (webView != null) {
                    webView.clearHistory();
                }
            }
        }
    }

    @Override
    public void setMoveBackpageWhenBackArrowPressed() {

    }

    /**
     * Chrome client for the main WebView and for the child window. It shows JavaScript alerts and
     * confirms as app popups and puts a popup window opened by the page over the main view.
     */
    public class CoupangWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {

        private Dialog chromeDialog;

        @Override
        public void cancelDialog() {
            if (chromeDialog != null) {
                chromeDialog.cancel();
                chromeDialog = null;
            }
        }

        /**
         * Builds the popup window with only the utility and fingerprint bridges. Its fingerprint
         * bridge joins the same eventSubject and disposables as the main one.
         */
        @NonNull
        private CoupangWebView createNewWebView(@Nullable final Context context) {
            final CoupangWebView newCoupangWebView = new CoupangWebView(context);
            final RocketpayWrapper rocketpayWrapper = rocketPayModelProvider.getRocketpayWrapper();

            newCoupangWebView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");

            final WebRocketpayFingerprintInterface rocketPayFingerprintInterface = rocketpayWrapper.createFingerprintInterface(getContext(), newCoupangWebView);
            disposables.add(eventSubject.subscribe(rocketPayFingerprintInterface.createStopListeningAction()));
            newCoupangWebView.addJavascriptInterface(rocketPayFingerprintInterface, "RocketpayFingerprint");

            WebViewUtil.configureChild(newCoupangWebView);

            newCoupangWebView.setWebViewClient(new InformativeWebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(@Nullable final WebView view, @Nullable final String url) {
                    L.debug("URL", "CoupangWebView client child window shouldOverrideUrlLoading " + url);

                    Uri uri = null;
                    try {
                        uri = Uri.parse(url);
                    } catch (Exception e) {
                        L.warn(LoyaltyWebViewFragment.this.getActivity(), e.getMessage(), e);
                    }

                    // Payment URLs in the child are handled by the wrapper and always close the
                    // child, whatever the wrapper returns.
                    if (rocketpayWrapper.isRocketpayHost(Uri.parse(url))) {
                        handleRocketpayResult(view, uri);
                        destroyChildWebView();
                        return true;
                    } else if (url != null && url.startsWith("market://")) {
                        moveToMarket(uri);
                        return true;
                    } else if ("coupang://verificationResult?result=SUCCESS".equals(url)
                        || "coupang://verificationResult?result=FAIL".equals(url)) {
                        // After verification the child is closed and the main page reloaded so it
                        // shows the new state.
                        destroyChildWebView();
                        reloadWebView();
                        return true;
                    }

                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(@Nullable final WebView view, @Nullable final String url) {
                    super.onPageFinished(view, url);
                    // Each finished child page refreshes the session key from the cookies, keeping
                    // the app session in step with a login done in the popup.
                    webViewBehavior.updateSessionKeyByCookie(LoyaltyWebViewFragment.this.getContext());
                }
            });
            newCoupangWebView.setWebChromeClient(new CoupangWebChromeClient());
            newCoupangWebView.requestFocus();
            return newCoupangWebView;
        }

        /**
         * window.close() from the page removes the child and shows the main WebView again.
         */
        @Override
        public void onCloseWindow(@Nullable final WebView window) {
            destroyChildWebView();
            super.onCloseWindow(window);
        }

        /**
         * Only one child window can exist. A second request returns false, so the page gets no new
         * window. The child fills rootView and the main WebView is hidden until
         * destroyChildWebView runs.
         */
        @Override
        public boolean onCreateWindow(@NonNull final WebView view, final boolean isDialog, final boolean isUserGesture,
                                      @Nullable final Message resultMsg) {
            // Because the child uses this chrome client too, a popup opened from inside the child
            // is also refused here.
            if (childWebView != null) {
                return false;
            }

            childWebView = createNewWebView(view.getContext());
            if (rootView != null) {
                rootView.addView(childWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
            // Handing the child to the transport and sending the message lets the WebView load the
            // popup's content into it.
            if (resultMsg != null) {
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(childWebView);
                resultMsg.sendToTarget();
            }
            return true;
        }

        /**
         * Returns true so the WebView shows no dialog of its own. OK confirms the result, and
         * dismissal cancels it so the page's alert call does not stay blocked. If the window token
         * is gone, the result is cancelled at once.
         */
        @Override
        public boolean onJsAlert(@Nullable final WebView view,
                                 @Nullable final String url,
                                 @Nullable final String message,
                                 @Nullable final JsResult result) {

            if (getActivity() != null && !getActivity().isFinishing()) {
                try {
                    chromeDialog = Popup.builder(getActivity())
                                             .setMessage(message)
                                             .setRightButton(DialogButtonInfo.createPrimaryTextButton(getActivity().getString(android.R.string.ok),
                                                                                                      (dialog, which) -> {
                                                                                                          if (result != null) {
                                                                                                              result.confirm();
                                                                                                          }
                                                                                                      }))
                                             .setOnDismissListener(dialog -> {
                                                 if (result != null) {
                                                     result.cancel();
                                                 }
                                             })
                                             .setCancelable(false)
                                             .create();

                    TouchHookDispatcher.showDialog(chromeDialog);
                } catch (final WindowManager.BadTokenException e) {
                    L.error(TAG, e.getMessage(), e);
                    // The popup could not be shown, so the result is released here instead.
                    if (result != null) {
                        result.cancel();
                    }
                }
            }

            return true;
        }

        /**
         * OK maps to confirm (true in the page) and Cancel or dismissal to cancel (false). The
         * popup cannot be cancelled by tapping outside, so only the buttons close it.
         */
        @Override
        public boolean onJsConfirm(@Nullable final WebView view,
                                   @Nullable final String url,
                                   @Nullable final String message,
                                   @Nullable final JsResult result) {

            try {
                chromeDialog = Popup.builder(requireActivity())
                                         .setMessage(message)
                                         .setRightButton(DialogButtonInfo.createPrimaryTextButton(requireActivity().getString(android.R.string.ok), (dialog, which) -> {
                                             if (result != null) {
                                                 result.confirm();
                                             }
                                         }))
                                         .setLeftButton(DialogButtonInfo.createPrimaryTextButton(requireActivity().getString(android.R.string.cancel), (dialog, which) -> {
                                             if (result != null) {
                                                 result.cancel();
                                             }
                                         }))
                                         .setOnDismissListener(dialog -> {
                                             if (result != null) {
                                                 result.cancel();
                                             }
                                         })
                                         .setCancelable(false)
                                         .create();

                TouchHookDispatcher.showDialog(chromeDialog);
            } catch (final WindowManager.BadTokenException e) {
                L.error(TAG, e.getMessage(), e);
                if (result != null) {
                    result.cancel();
                }
            }

            return true;
        }


    }

    /**
     * Receives web events posted by the page. Every event is queued for other screens; trial start
     * and trial cancel events are also sent to marketing analytics.
     */
    private class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void notifyEvent(final WebEvent event) {
            // Queued first, so other screens get the event even if the analytics step fails.
            WebEventManager.getEventQueue().addEvent(event);

            if (LoyaltyWebEventType.LOYALTY_START_WOW_TRIAL.getValue().equals(event.eventName)) {
                // The event parameters and the analytics currency are turned into the trial-start
                // log event.
                final StartWowTrialEvent startWowTrialEvent = StartWowTrialEvent.Companion.fromMap(event.getParameters(), firebaseAnalyticsLogger.currency());
                marketingAnalyticLogger.logStartWowTrial(startWowTrialEvent);
            } else if (LoyaltyWebEventType.LOYALTY_CANCEL_WOW_TRIAL.getValue().equals(event.eventName)) {
                final CancelWowMembershipEvent cancelWowMembershipEvent = new CancelWowMembershipEvent();
                marketingAnalyticLogger.logCancelWowMembership(cancelWowMembershipEvent);
            }
        }
    }

    /**
     * Bridge exposed as window.LoyaltyWebView. Its methods run on a WebView JavaScript thread, so
     * changes to views are posted to the UI thread while field changes are made directly.
     */
    private class LoyaltyWebViewInterface {
        /**
         * When true, a later payment-cancel event replayed in dispatchPendingWebEvents closes the
         * screen.
         */
        @JavascriptInterface
        public void closeOnWowSignupDeclined(boolean close) {
            closeOnSignupDeclined = close;
        }

        /**
         * Stores a URL that handleCloseActionScheme sends to the scheme handler when the screen is
         * closed; null or empty means no action.
         */
        @JavascriptInterface
        public void changeCloseButtonActionScheme(@Nullable final String url) {
            WebViewJavaScriptLogger.logCurrentMethod();
            intentData = new LoyaltyWebViewIntentData.Builder()
                .copyFrom(intentData)
                .setUrl(url)
                .build();
        }

        /**
         * A non-empty title makes the close button ask for confirmation with this text before
         * closing.
         */
        @JavascriptInterface
        public void changeCloseButtonWithAlertMessage(@Nullable final String title) {
            WebViewJavaScriptLogger.logCurrentMethod();
            intentData = new LoyaltyWebViewIntentData.Builder()
                .copyFrom(intentData)
                .setTitle(title)
                .build();
        }

        /**
         * Any exception, such as the fragment no longer having an activity, is swallowed so the
         * page's call always returns normally.
         */
        @JavascriptInterface
        public void showTitleBar(boolean showTitleBar) {
            WebViewJavaScriptLogger.logCurrentMethod();
            try {
                requireActivity().runOnUiThread(() -> showOrHideTitleBar(showTitleBar));
            } catch(Exception e) {
            }
        }

        private void showOrHideTitleBar(boolean showTitleBar) {
            if(showTitleBar) {
                LoyaltyWebViewFragment.this.showTitleBar();
            } else {
                hideTitleBar();
            }
        }
    }

    @Override
    public void executeJs(String script, String... payLoad) {

    }

    @Override
    public void goDirectUrl(String url, String title) {

    }

    @Override
    public void showSnackBar(SnackbarVO snackbarVO) {

    }

    @Override
    public void changeAutoEasyLoginAccount() {

    }

}
