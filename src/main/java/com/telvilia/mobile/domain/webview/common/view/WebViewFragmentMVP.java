/*
 * Hosts one web page in a fragment and wires it to native screens, login, payment, camera, gallery
 * and logging. Startup runs in order: onCreate restores saved values, onCreateView reads the
 * arguments and builds the title bar, tab menu, web view and JavaScript bridges, and
 * onActivityCreated loads the start URL. The two inner client classes pass page events to
 * WebViewFragmentPresenter, which decides URL overrides, popups and logs and calls back through
 * the WebViewFragmentView methods here. Login state is snapshotted and compared on resume and
 * after login results, so the page can be reloaded through an auth URL. clearHistoryPending makes
 * the next finished page drop the back history, and lifecycleSubject with disposables lets bridge
 * objects stop on pause and be released on detach.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.account.UserCertificate;
import com.telvilia.mobile.common.account.UserCertificateKt;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter;
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTask;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTaskFactory;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.TitleBarUtilKt;
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInData;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken;
import com.telvilia.mobile.domain.webview.common.IScreenCaptureListener;
import com.telvilia.mobile.domain.webview.common.IWebSecurityChecker;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.LiveChatImageUtil;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.ScreenCaptureHandler;
import com.telvilia.mobile.domain.webview.common.WebSecurityChecker;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewGalleryChooser;
import com.telvilia.mobile.domain.webview.common.WebViewGalleryChooserHandler;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.WebViewLogger;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.extension.TitleBarExtensionKt;
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface;
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider;
import com.telvilia.mobile.domain.webview.common.model.WebViewTrackerLogger;
import com.telvilia.mobile.domain.webview.common.presenter.WebViewFragmentPresenter;
import com.telvilia.mobile.domain.webview.common.rebuild.client.InformativeWebViewClient;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.download.WebFileDownloadBridge;
import com.telvilia.mobile.domain.webview.common.view.serviceSelect.ServiceSelectionDialog;
import com.telvilia.mobile.domain.webview.common.webviewjs.CloseControlCallbackInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartCountInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartRefreshInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCloseControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppDirectPurchaseInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppGnbControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppLivechatJavaScriptInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppOptInInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppProgressBarControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppRecommendInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppSyncTitleNameInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebMemberInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebObserveViewLife;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewableInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewedItemInfo;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.i18n.locale.CoupangLanguage;
import com.telvilia.mobile.i18n.locale.LocaleBehavior;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.Region;
import com.telvilia.mobile.i18n.region.RegionBehavior;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionCode;
import com.telvilia.mobile.monitoring.AmpReporter;
import com.telvilia.mobile.payment.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.payment.common.module.RocketpayWrapper;
import com.telvilia.mobile.permission.RuntimePermissions;
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator;
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.DeleteBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger;
import com.telvilia.mobile.platform.member.biometric.presentation.BiometricPopupExtensionKt;
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoEasyLoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.SwitchWithEasyLoginBottomSheetDialogFragment;
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.network.NetworkResponse;
import com.telvilia.mobile.platform.member.passkey.PasskeyDialogController;
import com.telvilia.mobile.platform.member.passkey.PasskeyRegistrationResult;
import com.telvilia.mobile.platform.member.passkey.StandardPasskeyDialogController;
import com.telvilia.mobile.platform.member.passkey.navigation.PasskeyRemoteIntentBuilder;
import com.telvilia.mobile.platform.member.service.LoginStatusCallback;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.SnackBarUtil;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.util.ThemeHelperKt;
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.telvilia.mobile.rds.units.popup.CloseIconType;
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment;
import com.telvilia.mobile.rds.units.popup.RdsPopup;
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Besides the view contract, the class implements the region and language selection listeners, the
 * XML read callback, the direct purchase listener, the click listener and FragmentResultListener,
 * so each of those flows calls back into this same instance.
 */
@AndroidEntryPoint
public class WebViewFragmentMVP extends Hilt_WebViewFragmentMVP<WebViewFragmentView, WebViewFragmentPresenter> implements WebViewFragmentView, View.OnClickListener, ResourceXmlReadTask.XmlAttributeValueCallback, ServiceSelectionDialog.RegionSelectListener, ServiceSelectionDialog.LanguageSelectListener, WebAppDirectPurchaseInterface.DirectPurchaseListener, FragmentResultListener {

    private static final String LOG_TAG = "WebViewFragmentMVP";

    /**
     * setupTitleBar treats only viewType values above this as explicit style codes. It is also the
     * default viewType when the "view_type" argument is absent, so a missing argument falls
     * through to the URL-based title bar choices.
     */
    public static final int DEFAULT_TITLEBAR_STYLE_ID = -1;
    /**
     * Passed to the payment wrapper as the request code. A RESULT_OK result with this code and a
     * non-empty "url_to_load" extra is loaded into the main web view.
     */
    public static final int REQ_CODE_ROCKET_PAY = 100;
    /**
     * Request code for the gallery pick started by openCamera. When the result carries data, its
     * URI replaces imageUri before the JavaScript side is told the outcome.
     */
    private static final int REQ_CODE_OPEN_CAMERA = 10001;
    /**
     * Request code for the capture started by buildLivechatAttachImageUri. The result carries no
     * URI of its own, so the outcome depends on the imageUri stored when the capture began.
     */
    private static final int REQ_CODE_IMAGE_CAPTURE = 10002;

    /**
     * A raw Provider. moveToRegisterPasskey casts each value it returns to
     * PasskeyRemoteIntentBuilder, so the binding must supply that type.
     */
    @Inject Provider passkeyIntentProvider;
    /**
     * Set in setupWebView only when Member.INSTANCE enables web security checks. Otherwise it
     * stays null, and null is passed to the main web view client.
     */
    WebSecurityChecker webSecurityChecker;
    private BaseTitleBar titleBar;
    private Dialog permissionDialog;
    private String bannerId;
    private String webUrl;
    private String webTitle;
    private boolean tabMenuShown;
    private boolean titleBarShown;
    /**
     * Gates dispatchAppEvent. The page turns it on through setCallJavascriptFuncWhenAppEventFired,
     * and the main client turns it off at every page start, so each newly loaded page must ask
     * again for keyboard and resume/pause callbacks.
     */
    private boolean callJsOnAppEvent;
    /**
     * Location of the live-chat image being picked or captured. It is saved under "image_uri" in
     * onSaveInstanceState and restored in onCreate, so it survives the fragment being recreated
     * while the camera or gallery activity is in front.
     */
    private Uri imageUri;
    private String actionTypeForLog;
    private ResourceXmlReadTask xmlReadTask;
    private int viewType;
    private ToastManager toastManager;
    private WebViewGalleryChooser galleryChooser;
    /**
     * Emits Lifecycle.Event.ON_PAUSE from onPause. Each payment fingerprint bridge subscribes its
     * stop-listening action here, for the main web view and for every popup web view.
     */
    private PublishSubject lifecycleSubject = PublishSubject.create();
    /**
     * Holds the fingerprint subscriptions and the logout subscription from observeLoginStatus. It
     * is released in onDetach, right before lifecycleSubject completes.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The popup window opened by the page through onCreateWindow. Only one exists at a time: while
     * it is non-null, further window requests are refused, and destroyChildWebView clears it.
     */
    private CoupangWebView childWebView;
    private boolean closeButtonShown;
    /**
     * Read from "should_sync_cookie". When true, the main client asks webViewBehavior to sync
     * cookies after every finished page.
     */
    private boolean shouldSyncCookie = false;
    /**
     * Kept across view recreation, because inflateLayout inflates only while this is null. Child
     * web views and snack bar containers are added straight onto it.
     */
    private ViewGroup rootView;

    CoupangWebView webView;

    @Inject RegionBehaviorProvider regionBehaviorProvider;
    private RegionBehavior regionBehavior;
    @Inject LocaleBehaviorProvider localeBehaviorProvider;
    private LocaleBehavior localeBehavior;
    @Inject RocketPayModelProvider rocketPayModelProvider;
    private RocketpayWrapper rocketpayWrapper;
    @Inject FeatureFlagMap featureFlagMap;

    @Inject GlobalDispatcher globalDispatcher;

    @Inject SchemeHandler schemeHandler;

    @Inject ReferrerStore referrerStore;

    @Inject CoupangNetwork coupangNetwork;

    @Inject NetworkUtilProvider networkUtilProvider;
    @Inject DeviceUser deviceUser;
    /**
     * Snapshot taken with wasLoggedIn. isCertificateChanged compares it with a fresh certificate
     * built from deviceUser using Objects.equals, so a changed account is noticed even when the
     * logged-in flag stays the same.
     */
    private UserCertificate userCertificate;
    /**
     * Redirect and target URLs set by the presenter through setUrls or by goDirectUrl.
     * reloadAfterLogin uses redirectUrl for a logged-in member and targetUrl otherwise; only
     * redirectUrl is saved in the instance state.
     */
    private String redirectUrl;
    private String targetUrl;
    /**
     * Login flag at the last snapshot, taken in createPresenter, goDirectUrl and the logged-out
     * branch of onResume. isLoginStatusChanged reports a change whenever the current flag differs
     * from it.
     */
    private boolean wasLoggedIn = false;
    private RuntimePermissions runtimePermissions;
    protected Handler handler = new Handler();
    /**
     * True between onPause and the next onResume. dispatchAppEvent skips JavaScript callbacks
     * while it is set.
     */
    private boolean paused = false;
    @Inject OptInHandler optInHandler;
    @Inject OptInDataProvider optInDataProvider;
    @Inject OptInStateHandler optInStateHandler;
    @Inject PushToken pushToken;
    @Inject CommonGsonProvider gsonProvider;
    @Inject CountBadgeHandler countBadgeHandler;
    @Inject CampaignLogProvider campaignLogProvider;
    @Inject UrlParamsBuilderProvider urlParamsBuilderProvider;
    @Inject BadgeSharedPref badgeSharedPref;
    @Inject BiometricAuthenticator biometricAuthenticator;
    @Inject GetBiometricAccountUseCase getBiometricAccountUseCase;
    @Inject DeleteBiometricUseCase deleteBiometricUseCase;
    @Inject GetAccountsUseCase getAccountsUseCase;
    @Inject RegisterBiometricUseCase registerBiometricUseCase;
    @Inject BiometricRepository biometricRepository;
    @Inject BiometricLogger biometricLogger;
    @Inject MemberInfoCache memberInfoCache;
    @Inject MemberManager memberManager;
    @Inject DirectPurchaseRouter directPurchaseRouter;
    @Inject DirectPurchaseUseCase directPurchaseUseCase;
    @Inject ABTestMap abTestMap;
    @Inject EasyLoginLogger easyLoginLogger;
    @Inject GetAutoEasyLoginEnableUseCase getAutoEasyLoginEnableUseCase;
    @Inject UpdateAutoEasyLoginUseCase updateAutoEasyLoginUseCase;
    @Inject DeleteAccountUseCase deleteAccountUseCase;
    @Inject LogoutUseCase logoutUseCase;

    protected ImageView closeButton;
    ProgressBar progressBar;
    /**
     * Action name stored by the page through the close-control bridge. runCloseAction sends it
     * with closeActionArgument to the event log when the title bar close is pressed.
     */
    protected String closeAction;
    TabMenu tabMenu;

    private JoinUsSuccessCallback joinUsSuccessCallback;
    @Inject TitleBarBuilder titleBarBuilder;

    private MemberJoinUsSuccessCallback memberJoinUsCallback;

    private LoginStatusCallback loginStatusCallback = null;
    private WebViewBackEventListener backEventListener;
    @Inject TabMenuHelper tabMenuHelper;
    @Inject ApplicationThemeProvider applicationThemeProvider;
    private Theme theme;
    @Inject HostUrlsProvider hostUrlsProvider;
    @Inject GeolocationJavaScriptInterface geolocationInterface;
    /**
     * Given to the main JavaScript bridge. Bridge calls can arrive off the main thread, so each
     * call is moved to the UI thread before a snack bar is built.
     */
    private final SnackBarListener snackBarListener = this::showSnackBarOnUiThread;
    /**
     * Created lazily and shared by showSnackBar and the passkey controller, so those two paths add
     * at most one full-size CoordinatorLayout to rootView.
     */
    private CoordinatorLayout snackBarContainer = null;

    @Inject ViewableImpressionWrapper viewableImpressionWrapper;
    @Inject WebViewAdTrackingProvider adTrackingProvider;
    /**
     * Set after loads that replace the page, such as reloads after login, payment results with
     * "clear_web_history" and logout reloads. The main client's next onPageFinished clears the
     * back history once and resets the flag.
     */
    private boolean clearHistoryPending = false;
    /**
     * Read from "allow_font_scale", true by default. When false, setupWebView skips both the
     * font-scale exposure logs and the text zoom.
     */
    private boolean allowFontScale = true;
    @Inject FontScaleInfoProvider fontScaleInfoProvider;
    @Inject WebViewBehavior webViewBehavior;

    /**
     * Supplies context, page name, message ids and the snack bar host to the standard passkey
     * dialog flow. onActivityResult hands it the registration result for request code 1004.
     */
    private final PasskeyDialogController passkeyDialogController = new StandardPasskeyDialogController() {
        @NonNull
        @Override
        protected Context getContext() {
            return requireContext();
        }

        @NonNull
        @Override
        protected PageName getPageName() {
            return PageName.SECURITY_AND_LOGIN;
        }

        @Override
        protected int getSnackBarOffset() {
            // The return value is a string resource id for the success message, not a measurement;
            // the AB flag picks which message is used.
            if (CommonABTest.isParityPasskeyEnabled()) {
                return R.string.passkey_unified_success_message_added;
            } else {
                return R.string.passkey_success_message_added;
            }
        }

        @Nullable
        @Override
        protected SnackBarLocation getSnackBarLocation() {
            if (CommonABTestMap.isPasskeyTC()) {
                return SnackBarLocation.BOTTOM;
            } else {
                return SnackBarLocation.TOP;
            }
        }

        @NonNull
        @Override
        protected ViewGroup getSnackBarContainer() {
            // Creates the shared snack bar container on first use, with an AppCompat-themed
            // context, and adds it to rootView at full size. showSnackBar makes the same lazy
            // check, so whichever runs first creates it.
            if (snackBarContainer == null) {
                snackBarContainer = new CoordinatorLayout(new ContextThemeWrapper(getContext(), com.google.android.material.R.style.Theme_AppCompat));
                rootView.addView(snackBarContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return snackBarContainer;
        }

        @Override
        protected int getFailMessageId() {
            if (CommonABTest.isParityPasskeyEnabled()) {
                return R.string.passkey_unified_fail_message;
            } else {
                return R.string.passkey_fail_message;
            }
        }
    };

    /**
     * Receives close-control calls from the page bridge registered under "CoupangCloseControl". It
     * stores the close action for logging and forwards close warnings to the presenter.
     */
    private final CloseControlCallbackInterface closeControlCallback = new CloseControlCallbackInterface() {
        @Override
        public void setCloseAction(final String action, final String args) {
            // The page can replace these at any time; the values are read only when runCloseAction
            // runs.
            closeAction = action;
            closeActionArgument = args;
        }

        @Override
        public void onResponse(@Nullable final RdsPopupDialogVO closeWarning) {
            // A null warning is passed through as is; the presenter decides what to show.
            getPresenter().handleCloseWarning(closeWarning);
        }

        @Override
        public void isClosedByEvent(final boolean isClosedByEvent) {
        }
    };

    /**
     * Argument paired with closeAction in the event log sent by runCloseAction.
     */
    private String closeActionArgument;

    @Override
    public WebViewFragmentPresenter createPresenter() {
        // Login state is snapshotted here, before the presenter exists, so the first
        // isLoginStatusChanged check compares against the state at presenter creation. The
        // presenter then receives the injected network, member, biometric, purchase and logging
        // dependencies.
        this.wasLoggedIn = deviceUser.isCoupangLogin();
        this.userCertificate = UserCertificateKt.toUserCertificate(deviceUser);

        return new WebViewFragmentPresenter(
                new WebViewTrackerLogger(getActivity(), referrerStore),
                coupangNetwork,
                networkUtilProvider,
                gsonProvider.getDefaultGson(), countBadgeHandler,
                campaignLogProvider,
                biometricAuthenticator,
                getBiometricAccountUseCase,
                deleteBiometricUseCase,
                getAccountsUseCase,
                registerBiometricUseCase,
                biometricRepository,
                biometricLogger,
                memberInfoCache,
                memberManager,
                directPurchaseRouter,
                directPurchaseUseCase,
                abTestMap,
                hostUrlsProvider,
                easyLoginLogger,
                getAutoEasyLoginEnableUseCase,
                updateAutoEasyLoginUseCase,
                deleteAccountUseCase,
                logoutUseCase
                );
    }

    /**
     * The Bundle supplies every key read in readArguments, plus "access_type" for the tab menu and
     * back-page setup.
     */
    public static WebViewFragmentMVP newInstance(final Bundle bundle) {
        final WebViewFragmentMVP fragment = new WebViewFragmentMVP();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Kept only when the host activity implements the join callback. onJoinUsSuccess calls it
        // directly.
        if (context instanceof MemberJoinUsSuccessCallback) {
            memberJoinUsCallback = (MemberJoinUsSuccessCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Teardown order matters here: the web view is destroyed with rootView, the XML read is
        // cancelled, the permission dialog is dismissed, and only then are subscriptions released
        // and lifecycleSubject completed. After onComplete the subject ignores any further onNext.
        joinUsSuccessCallback = null;
        memberJoinUsCallback = null;
        WebViewUtil.destroyWebView(webView, rootView);
        if (xmlReadTask != null) {
            xmlReadTask.cancel(true);
        }

        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }

        disposables.a();
        lifecycleSubject.onComplete();
    }

    /**
     * Bound as the title bar close callback in setupTitleBar. The presenter shows its close popup
     * or exits, and the page-supplied close action is logged.
     */
    private void runCloseAction() {
        getPresenter().showPopupOrExit();
        getPresenter().handleEventLog(closeAction, closeActionArgument);
    }

    @Override
    public void onBack() {
        if (backEventListener != null) {
            backEventListener.onBack();
        }
    }

    @Override
    public boolean onBackPressed() {
        // The presenter decides whether back is consumed, for example by web history or a close
        // warning, and the boolean goes back to the caller.
        return getPresenter().handleBackPressed();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the live-chat image URI and redirect URL written by onSaveInstanceState. Each
        // key is read only if present, so a first creation leaves both null.
        if (savedInstanceState != null && savedInstanceState.containsKey("image_uri")) {
            imageUri = Uri.parse(savedInstanceState.getString("image_uri"));
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("rUrl")) {
            redirectUrl = savedInstanceState.getString("rUrl");
        }

        // Region, locale and payment helpers are fetched once here. The region and language
        // listeners and the URL override path use them later.
        regionBehavior = regionBehaviorProvider.getRegionBehavior();
        localeBehavior = localeBehaviorProvider.getLocaleBehavior();
        rocketpayWrapper = rocketPayModelProvider.getRocketpayWrapper();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The steps depend on each other: arguments decide the layout choices, views must be bound
        // before setup, and bridges need the web view. Any exception thrown during these steps is
        // caught, and whatever rootView holds is returned.
        try {
            readArguments();
            inflateLayout(inflater, container);
            bindViews();
            setupViews(rootView);
            createGalleryChooser();
        } catch (Exception e) {
        }

        return rootView;
    }

    /**
     * Copies the launch arguments into fields, with their defaults: title bar shown, tab menu
     * hidden, no cookie sync, viewType -1, close button shown, font scale allowed.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        webUrl = bundle.getString("web_url");
        webTitle = bundle.getString("at_title");
        bannerId = bundle.getString("banner_id");
        titleBarShown = bundle.getBoolean("titlebar_show", true);
        tabMenuShown = bundle.getBoolean("tabmenu_show", false);
        shouldSyncCookie = bundle.getBoolean("should_sync_cookie", false);
        viewType = bundle.getInt("view_type", -1);
        closeButtonShown = bundle.getBoolean("closebutton_show", true);
        actionTypeForLog = bundle.getString("action_type_for_log");
        allowFontScale = bundle.getBoolean("allow_font_scale", true);

        // The app-wide RLUX theme overrides the argument. Otherwise the "theme" string from the
        // arguments is parsed into a Theme.
        theme = applicationThemeProvider.getTheme() == Theme.RLUX ? Theme.RLUX : ThemeHelperKt.parseTheme(bundle.getString("theme"));
    }

    /**
     * Inflates the layout only on the first call. When rootView already exists, the views of its
     * current parent are removed so the same root can be returned again. Any exception here is
     * treated as the web view being unavailable, which shows a toast and finishes the activity.
     */
    private void inflateLayout(final LayoutInflater inflater, final ViewGroup container) {
        try {
            if (rootView != null) {
                ((ViewGroup) rootView.getParent()).removeAllViews();
            } else {
                rootView = (ViewGroup) inflater.inflate(R.layout.webview_fragment, container, false);
            }
        } catch (Exception e) {
            webviewNotInstall();
        }
    }

    private void bindViews() {
        tabMenu = rootView.findViewById(R.id.tab_menu);
        progressBar = rootView.findViewById(R.id.progress_bar);
        webView = rootView.findViewById(R.id.webView);
        closeButton = rootView.findViewById(R.id.close_btn);
    }

    /**
     * setupWebView must run before addJavascriptInterfaces, because the bridges are attached to
     * the configured webView. onWebViewConfigured is called at the end of that chain.
     */
    private void setupViews(final View rootView) {
        setupTitleBarAndGnb(rootView);
        setupTabMenuVisibility();
        setupWebView();
        addJavascriptInterfaces();
        registerKeyboardListener();
    }

    private void setupTabMenuVisibility() {
        if (tabMenuShown) {
            setupTabMenu(tabMenu);
        } else {
            hideTabMenu(tabMenu);
        }
    }

    private void hideTabMenu(final TabMenu tabMenu) {
        tabMenu.setVisibility(View.GONE);
    }

    /**
     * The tab menu data comes from the presenter based on the "access_type" argument, and the tab
     * menu's parent screen is reported as "/web_view".
     */
    private void setupTabMenu(final TabMenu tabMenu) {
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen("/web_view");
        tabMenuHelper.bindData(tabMenu, getPresenter().getTabMenuData(getArguments().getString("access_type")));
    }

    private void setupTitleBarAndGnb(final View rootView) {
        // Status bar style follows the theme even when the title bar is hidden.
        if (titleBarShown) {
            setupTitleBar(rootView);
        } else {
            hideTitleBar();
        }

        if (theme == Theme.RLUX) {
            NewGnbUtils.setDefaultStatusBar(getActivity());
        } else {
            NewGnbUtils.setWhiteStatusBar(getActivity());
        }
    }

    private void setupTitleBar(final View rootView) {

        // Two URL patterns force the back-title-close style with the close button hidden; they
        // take precedence over viewType.
        if (StringUtil.nullToEmpty(webUrl).contains("/m/viewOptionsNotice.pang?coupangSrl=")
                || StringUtil.nullToEmpty(webUrl).contains("/login/m/memberJoinFrm.pang")) {
            titleBar = titleBarBuilder.build(getActivity(), TitleBarUtilKt.toRluxStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE_CLOSE, theme), rootView);
            showCloseButton(false);
        } else if (viewType > DEFAULT_TITLEBAR_STYLE_ID) {
            try {
                // Any explicit code below 48 is replaced by the code of the back-title style, so
                // only codes from 48 upward are looked up directly. A lookup failure is logged and
                // leaves titleBar null.
                if (viewType < 48) viewType = TitleBarUtilKt.toRluxStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, theme).getCode();
                final TitleBarStyle titleBarStyle = TitleBarStyle.getTitleBarStyle(viewType);
                titleBar = titleBarBuilder.build(getActivity(), TitleBarUtilKt.toRluxStyle(titleBarStyle, theme), rootView);
            } catch (final Exception e) {
                L.error(LOG_TAG, e.getMessage(), e);
            }
        } else if (getPresenter().isSubscriptionPurchaseUrl(webUrl)){
            titleBar = titleBarBuilder.build(getActivity(), TitleBarUtilKt.toRluxStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, theme), rootView);
        } else if (StringUtil.nullToEmpty(webUrl).contains("trip.telvilia.com")) {
            // trip.telvilia.com: no close button
            titleBar = titleBarBuilder.build(getActivity(), TitleBarUtilKt.toRluxStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, theme), rootView);
        } else {
            // Default style: back, title and close, then the back button is hidden, so only the
            // close button shows and the title is shifted right by showBackButton.
            titleBar = titleBarBuilder.build(getActivity(), TitleBarUtilKt.toRluxStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE_CLOSE, theme), rootView);
            showBackButton(false);
        }

        if (titleBar != null) {
            titleBar.setTitleTexts(webTitle, null);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setParentScreen("/web_view");
            // Every built title bar starts with runCloseAction as its close callback.
            // setMoveBackpageWhenBackArrowPressed can replace it later.
            titleBar.setCloseCallback(this::runCloseAction);
        }
    }

    @Override
    public void showTitleBarCloseButton(final boolean isVisible) {
        if (titleBar != null) {
            final View closeButton = titleBar.getAvailableButtonClose();
            if (closeButton != null) {
                if (isVisible) {
                    ViewExtensionKt.setVisible(closeButton);
                } else {
                    ViewExtensionKt.setGone(closeButton);
                }
            }
        }
    }

    public void setBackEventListener(final WebViewBackEventListener listener) {
        backEventListener = listener;
    }

    @Override
    public void onFilePathValue(final String filePath) {
        getPresenter().buildLivechatImageUri(filePath);
    }

    /**
     * An empty hook, called after all bridges are attached to the main web view, so an overriding
     * class sees a fully configured view.
     */
    public void onWebViewConfigured(final CoupangWebView webView) {
        // 상속받는 곳에서 적절하게 override 하여 설정 사용
    }

    /**
     * Each object is exposed to page JavaScript under the quoted name. The presenter's
     * exposed-item and pending-state maps are shared with the advertising bridge, and onPause
     * later reads the same maps to send exposure logs.
     */
    private void addJavascriptInterfaces() {
        OptInData optInData = optInDataProvider.getOptInData();
        webView.addJavascriptInterface(new WebAppInterface(getActivity(), this, this, snackBarListener, null, null, null, null, webView), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(getActivity()), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppRecommendInterface(getActivity()), "CoupangRecommendStore");
        webView.addJavascriptInterface(new WebAppSyncTitleNameInterface(this), "CoupangSyncTitle");
        webView.addJavascriptInterface(new WebAppUtilInterface(getActivity(), webView), "CoupangAppUtil");
        webView.addJavascriptInterface(new WebAppLivechatJavaScriptInterface(this), "androidNativeImageInterface");
        // The fingerprint bridge's stop action is subscribed to lifecycleSubject, so it runs on
        // every onPause until onDetach releases the subscription.
        final WebRocketpayFingerprintInterface wrfi = rocketpayWrapper.createFingerprintInterface(getContext(), webView);
        disposables.add(lifecycleSubject.subscribe(wrfi.createStopListeningAction()));
        webView.addJavascriptInterface(wrfi, "RocketpayFingerprint");
        webView.addJavascriptInterface(new WebAppGnbControlInterface(getActivity(), this), "CoupangGnbControl");
        webView.addJavascriptInterface(new WebAppProgressBarControlInterface(getActivity(), this), "CoupangProgressBarControl");
        webView.addJavascriptInterface(new WebAppCartCountInterface(badgeSharedPref), "CoupangCartCount");
        webView.addJavascriptInterface(new WebAppCartRefreshInterface(), "CoupangCartRefresh");
        webView.addJavascriptInterface(new WebAppOptInInterface(getActivity(), webView, optInHandler, optInData, optInStateHandler, pushToken), "CoupangOptIn");
        webView.addJavascriptInterface(new WebAppCloseControlInterface(closeControlCallback), "CoupangCloseControl");
        webView.addJavascriptInterface(new WebViewableInterface(getActivity(), getPresenter().getExposedItemMap(), getPresenter().getPendingStateMap(), viewableImpressionWrapper, adTrackingProvider), "CoupangAdvertising");
        webView.addJavascriptInterface(new WebMemberInterface(getActivity(), getPresenter()), "CoupangMember");
        webView.addJavascriptInterface(createViewLifeInterface(), "CoupangObserveViewLife");
        webView.addJavascriptInterface(new WebAppDirectPurchaseInterface(this, gsonProvider), "WebAppDirectPurchaseInterface");
        // The download bridge is attached only when the affiliate download AB flag is on.
        if (CommonABTestMap.enableAffiliateDownloadTC()) {
            L.debug("WebFileDownloadBridge", "addJavascriptInterface downloadFiles AndroidJSBridge");
            WebFileDownloadBridge webFileDownloadBridge = new WebFileDownloadBridge(getActivity(), webView);
            webView.addJavascriptInterface(webFileDownloadBridge, "AndroidJSBridge");
        }
        addGeolocationInterface(webView);
        onWebViewConfigured(webView);
    }

    private void addGeolocationInterface(WebView webView) {
        // Geolocation replies are posted to the web view's message queue, so evaluateJavascript
        // runs on the UI thread whatever thread produced the script. onDestroy clears the
        // callback.
        geolocationInterface.setJsCallback(script -> postEvaluateJs(webView, script));
        webView.addJavascriptInterface(geolocationInterface, "CoupangAppGeolocation");
    }

    private WebObserveViewLife createViewLifeInterface() {
        return new WebObserveViewLife(this::onViewLifeEvent);
    }

    private static void evaluateJs(final WebView webView, final String script) {
        webView.evaluateJavascript(script, null);
    }

    /**
     * Returns Unit.INSTANCE so the static method fits the Kotlin function type expected by
     * setJsCallback.
     */
    private static Unit postEvaluateJs(final WebView webView, final String script) {
        webView.post(() -> evaluateJs(webView, script));
        return Unit.INSTANCE;
    }

    /**
     * The page's view-life script is stored in the presenter, which runs it later. Unit is
     * returned for the Kotlin callback type.
     */
    private Unit onViewLifeEvent(final String script) {
        getPresenter().setCallbackScript(script);
        return Unit.INSTANCE;
    }

    /**
     * The chrome client handles JavaScript dialogs, file choosers and popup windows; the
     * login-aware client handles page loads and URL overrides. Theme settings are applied with
     * light mode whenever the theme is not RLUX.
     */
    private void setupWebView() {
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebChromeClient(new CoupangWebChromeClient());
        if (Member.INSTANCE.isEnableWebSecurityCheck()) {
            // The checker and the capture handler receive method references instead of the view,
            // so they always reach the current webView field.
            webSecurityChecker = new WebSecurityChecker(this::getSecurityWebView);
        }
        webView.setWebViewClient(new LoginTitleCoupangWebViewClient(requireActivity(), progressBar, new ScreenCaptureHandler(this::getCaptureWebView), webSecurityChecker));
        WebViewUtil.applyThemeSetting(webView, theme != Theme.RLUX);

        if (allowFontScale) {
            // One exposure log is sent per AB test number of the font-scale test, recording the
            // test's group, the applied font scale and the system font scale.
            for (Integer abKey : CommonABTestMap.AB_APPLY_FONT_SCALE_FOR_PLP.getNumbers()) {
                AbTestExposureLog abTestExposureLog = new AbTestExposureLog.Builder("webview", "webview")
                        .setAbTestId(String.valueOf(abKey))
                        .setAbGroup(ABTestManagerHolder.fetchManager().getOption(abKey))
                        .setAppliedFontScale(String.valueOf(fontScaleInfoProvider.getFontScale()))
                        .setSystemFontScale(String.valueOf(fontScaleInfoProvider.getSystemFontScale()))
                        .build();
                FluentLogger.createEventBuilder().with(abTestExposureLog).send();
            }

            FontScaleInfoProvider.trackChangeFontScaleForPlp(getContext());
            FontScaleInfoProvider.trackChangeFontScaleForMyCoupang(getContext());
            if (FontScaleInfoProvider.applyFontScaleForPlp(getContext()) || FontScaleInfoProvider.applyFontScaleForMyCoupang(getContext())) {
                // Text zoom is a percentage, so a font scale of 1.3 gives (int)(1.3 * 100) = 130.
                // Zoom is changed only when the page-list or my-page font-scale flag applies; the
                // two track calls run first either way.
                webView.getSettings().setTextZoom((int) (fontScaleInfoProvider.getFontScale() * 100));
            }
        }
    }

    /**
     * True when the current device user's certificate differs from the snapshot, with
     * Objects.equals treating two nulls as equal.
     */
    private boolean isCertificateChanged() {
        return !Objects.equals(userCertificate, UserCertificateKt.toUserCertificate(deviceUser));
    }

    private WebView getSecurityWebView() {
        return webView;
    }

    private WebView getCaptureWebView() {
        return webView;
    }

    private void createGalleryChooser() {
        // Gallery permission and activity results come back with 5566 and 5567;
        // onRequestPermissionsResult and onActivityResult route those codes to this chooser.
        galleryChooser = WebViewGalleryChooserHandler.Builder.from(this).setRequestCodes(5566, 5567).build();
    }

    private void registerKeyboardListener() {
        // Keyboard show and hide become JavaScript app events, sent only while the page has
        // enabled them and the fragment is not paused.
        SoftKeyboardUtil.setSoftKeyboardListener(getActivity(), new SoftKeyboardUtil.OnSoftKeyBoardHideListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible) {
                if (visible) {
                    dispatchAppEvent("appKeyboardShow");
                } else {
                    dispatchAppEvent("appKeyboardHide");
                }
            }
        });
    }

    /**
     * paused is cleared first so the resume event below can reach the page. Every step sits in one
     * try, so a failure in one step skips the steps after it.
     */
    @Override
	public void onResume() {
        super.onResume();

        paused = false;

        try {
            // The presenter is told a separate close button is wanted only when the title bar is
            // hidden and the close button argument allows it.
            updateTitleBarState(!titleBarShown && closeButtonShown);
            dispatchAppEvent("appViewOnResume");

            // Pages on the web login endpoints are not reloaded. Otherwise, a user who is now
            // logged in gets the current URL as redirect for an auth reload. A user now logged out
            // gets a fresh snapshot, and the current URL is handed to the scheme handler or
            // reloaded, with history cleared afterwards.
            if (isLoginStatusChanged()) {
                // 로그인 상태 변경 확인 후 페이지 리로드
                String url = webView.getUrl();
                String logMsg = LOG_TAG + " onResume rUrl = " + redirectUrl;
                AmpReporter.INSTANCE.reportError(LOG_TAG, new Exception(logMsg), null);
                if (!url.contains("/v3/auth/webViewLogin.pang") && !url.contains("/v4/auth/webViewLogin.pang")
                        && !url.contains("/auth/webViewLogin.pang")) {
                    if (deviceUser.isCoupangLogin()) {
                        // goDirectUrl re-snapshots login state itself, so this branch needs no
                        // snapshot before the call.
                        goDirectUrl(webView.getUrl(), "");
                    }
                    else {
                        // Re-snapshotting before the reload stops the next resume from seeing the
                        // same change again.
                        wasLoggedIn = deviceUser.isCoupangLogin();
                        userCertificate = UserCertificateKt.toUserCertificate(deviceUser);
                        if (SchemeUtil.isCoupangSchemeUrl(url)) {
                            schemeHandler.handleUrl(getContext(), url);
                        } else {
                            webView.loadUrl(url);
                        }
                        clearHistoryPending = true;
                    }
                }
            }
            if (runtimePermissions != null) {
                runtimePermissions.onResume();
            }

            if (this.galleryChooser != null) {
                this.galleryChooser.onResume();
            }

            // JavaScript queued by the presenter while the fragment was away runs after the other
            // resume work.
            getPresenter().loadPendingJavascript();
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean isLoginStatusChanged() {
        // A change in the logged-in flag or in the user certificate both count, so an account
        // switch with the same flag still triggers a reload.
        return wasLoggedIn != deviceUser.isCoupangLogin() || isCertificateChanged();
    }

    private void updateTitleBarState(boolean isCloseButtonShow) {
        getPresenter().setCloseButtonShown(isCloseButtonShow);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        if (imageUri != null) {
            outState.putString("image_uri", imageUri.toString());
        }

        if (redirectUrl != null) {
            outState.putString("rUrl", redirectUrl);
        }
    }

    @Override
    public void setCallJavascriptFuncWhenAppEventFired(final boolean shouldCall) {
        // Set by a page bridge; the main client resets it to false at each page start.
        callJsOnAppEvent = shouldCall;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getUrlHeaders returns null here, so the plain load is used unless an overriding class
        // supplies headers. Image URLs are always loaded without headers.
        toastManager = new ToastManager(getActivity());
        final Map<String, String> promotionTokenHeader = getUrlHeaders(webUrl);

        if (webView != null) {
            if (!UrlUtil.isImageUrl(webUrl) && promotionTokenHeader != null) {
                webView.loadUrl(webUrl, promotionTokenHeader);
            } else {
                webView.loadUrl(webUrl);
            }

            // Runs after the initial load call, and only when the web view was bound.
            WebViewUtil.onUrlLoaded(webView);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        L.trace(LOG_TAG, "onActivityResult()", requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Codes not listed are ignored after the super call. Code 1 is the login request made by
        // loadLoginActivity; 5567, 1004 and 1008 match the gallery chooser, passkey registration
        // and device-credential requests started in this class.
        switch (requestCode) {
            // Any result code reloads through reloadAfterLogin, which itself picks the auth URL or
            // targetUrl based on whether a member id exists now.
            case 1:
                String logMsg = LOG_TAG + " onActivityResult, resultCode = " + resultCode + " rUrl=" + redirectUrl;
                AmpReporter.INSTANCE.reportError(LOG_TAG, new Exception(logMsg), null);
                reloadAfterLogin();
                break;

            // Only a successful result with a non-empty url is loaded, and history is cleared
            // after it only if the result asks for it.
            case REQ_CODE_ROCKET_PAY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String urlToLoad = data.getStringExtra("url_to_load");
                    if (StringUtil.isNotEmpty(urlToLoad)) {
                        if (webView != null) {
                            webView.loadUrl(urlToLoad);
                            clearHistoryPending = data.getBooleanExtra("clear_web_history", false);
                        }
                    }
                }
                break;

            // The gallery pick returns its image as the intent's data. Without data, the previous
            // imageUri is kept and decides between "error" and "ready".
            case REQ_CODE_OPEN_CAMERA:
                if (data != null) {
                    imageUri = data.getData();
                }

                onImageCaptureResult(resultCode);

                break;
            case REQ_CODE_IMAGE_CAPTURE:
                onImageCaptureResult(resultCode);
                break;
            // Only the result code is forwarded here; the chooser also handles its permission code
            // 5566 in onRequestPermissionsResult.
            case 5567:
                if (galleryChooser != null) {
                    galleryChooser.onActivityResult(requestCode, resultCode, data);
                }
                break;

            // The controller always receives the mapped result. Success always reloads, while
            // cancel and failure reload only when the unified passkey flag is on.
            case 1004:
                passkeyDialogController.onResult(PasskeyRegistrationResult.fromResultCode(resultCode));
                if (resultCode == PasskeyRegistrationResult.SUCCESS.getResultCode()) {
                    reloadWebView();
                } else if ((resultCode == PasskeyRegistrationResult.CANCEL.getResultCode() || resultCode == PasskeyRegistrationResult.FAIL.getResultCode()) && CommonABTest.isParityPasskeyEnabled()) {
                    reloadWebView();
                }
                break;

            // A confirmed device credential continues into biometric authentication in the
            // presenter; any other result ends the flow.
            case 1008:
                if (resultCode == Activity.RESULT_OK) {
                    getPresenter().startBiometricAuthentication();
                }
                break;
        }
    }

    /**
     * Maps the result to one of three words sent to the page: a non-OK result gives "cancelled"
     * and deletes the temp file, an OK result without a URI gives "error", and an OK result with a
     * URI gives "ready".
     */
    private void onImageCaptureResult(final int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            sendImageProcessResult("cancelled");
            clearCapturedImage();
        } else if (imageUri == null) {
            sendImageProcessResult("error");
        } else {
            sendImageProcessResult("ready");
        }
    }

    private void sendImageProcessResult(final String result) {
        if (webView != null) {
            // The result word is placed inside double quotes in a javascript: URL, so the page
            // receives a string argument.
            webView.loadUrl("javascript:onAndroidNativeImageProcess(\"" + result + "\")");
        }
    }

    private void clearCapturedImage() {
        // Deletes the temp image file, then drops the reference so later reads see no image.
        LiveChatImageUtil.deleteTempFile(getActivity(), imageUri);
        imageUri = null;
    }

    public boolean canGoBack() {
        // Only the main web view's history is checked; a popup web view has its own back handling
        // in childViewBack.
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void setResult(final int resultCode) {
        // Uses getActivity() directly, so it must only be called while attached.
        getActivity().setResult(resultCode);
    }

    @Override
    public void setResultAndExit(final int resultCode) {
        setResult(resultCode);
        exit();
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * Shows a short error toast and finishes the host activity; inflateLayout uses it when
     * inflation fails.
     */
    private void webviewNotInstall() {
        Toast.makeText(getActivity(), getContext().getString(R.string.webview_page_error), Toast.LENGTH_SHORT).show();
        exit();
    }

    @Override
    public void setCategoryVO(final CategoryVO categoryVO) {
        // Turns on category search in the tab menu before handing it the category, and does
        // nothing without a tab menu.
        if (tabMenu != null) {
            tabMenu.setAvailableInCategorySearch(true);
            tabMenu.setCategoryVO(categoryVO);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start logs title, URL and banner id, and resets the back page for the tab from the
        // "access_type" argument.
        getPresenter().logStartEvent(webTitle, webUrl, bannerId);

        getPresenter().setBackPageForTab(getArguments().getString("access_type"));
    }

    @Override
	public void onPause() {
        super.onPause();

        // The pause event is sent before paused is set, because dispatchAppEvent drops events once
        // paused is true.
        dispatchAppEvent("appViewOnPause");
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);

        paused = true;

        //노출
        sendExposureLogs();
        // Exposure and viewed-item logs are flushed from the presenter's maps on each pause.
        sendViewedItems();
    }

    @Override
	public void onDestroy() {

        // Removes the observer registered in observeLoginStatus, if one was registered.
        if (loginStatusCallback != null) {
            Member.INSTANCE.removeLoginStatusObserver2(loginStatusCallback);
        }
        // Clearing the callback stops the geolocation bridge from posting scripts to a web view
        // that is being destroyed.
        geolocationInterface.setJsCallback(null);

        super.onDestroy();
    }

    public void evaluateJavascriptOnUiThread(final String script) {
        WebViewJavaScriptLogger.logCurrentMethod();

        final Activity activity = getActivity();
        // Returns quietly when detached or before the view is bound; otherwise the script runs on
        // the UI thread with its result ignored.
        if (activity == null || webView == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    //TitleBar ------------------------------------------------------------------------------
    @Override
    public void showBackButton(boolean showBackButton) {
        // show/hide TitleBar backButton
        if ((titleBar != null) && (titleBar.getButtonBack() != null)) {
            // Showing the back button removes the title's left padding, and hiding it pads the
            // title by 16 dp so the text does not touch the edge.
            if (showBackButton) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
                if (titleBar.getTextMainTitle() != null) {
                    titleBar.getTextMainTitle().setPadding(0, 0, 0, 0);
                }
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
                if (titleBar.getTextMainTitle() != null) {
                    titleBar.getTextMainTitle().setPadding(Dp.convertToPixels(getContext(), 16), 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void showCloseButton(boolean showCloseButton) {
        // show/hide TitleBar closeButton
        if ((titleBar != null) && (titleBar.getAvailableButtonClose() != null)) {
            // Nothing happens when the title bar or its available close button is missing.
            if (showCloseButton) {
                titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            } else {
                titleBar.getAvailableButtonClose().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showBiometricRegistrationErrorPopup(@NonNull final ErrorUiModel errorUiModel) {
        BiometricPopupExtensionKt.showErrorPopup(getContext(), getParentFragmentManager(), errorUiModel);
    }

    @Override
    public void showLeftIcon(@Nullable final String url, final int width, final int height, final int rightMargin) {
        TitleBarExtensionKt.loadLeftIcon(titleBar, url, width, height, rightMargin);
    }

    @Override
    public boolean isHiddenTitleBar(){
        // Treated as hidden when the argument hid it, when no title bar was built, or when the bar
        // is not VISIBLE at the moment.
        return !titleBarShown || titleBar == null || titleBar.getVisibility() != View.VISIBLE;
    }

    @Override
    public void gnbDim(boolean showBackgroundWhite) {
        NewGnbUtils.setTitleBarAndTabMenuState(titleBar, tabMenu, showBackgroundWhite);
    }

    //Login ------------------------------------------------------------------------------
    @Override
    public void setUrls(final String redirectUrl, final String targetUrl) {
        // Stored only; they are used at the next reloadAfterLogin, which runs after the login
        // result with request code 1.
        this.redirectUrl = redirectUrl;
        this.targetUrl = targetUrl;
    }

    @Override
    public void loadLoginActivity(String action, boolean singleTask, @Nullable final String resumePage) {
        // action and singleTask are not used. The login starts with FLAG_ACTIVITY_CLEAR_TOP, and
        // its result comes back as request code 1.
        LoginParam param = new LoginParam.Builder()
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setResumePage(resumePage)
                .build();
        Member.INSTANCE.login(this, param, 1);
    }

    @Override
    public void moveToLogin(LoginParam param) {
        // The host activity is finished before login starts, and the login is started without a
        // request code, so no result returns here.
        getActivity().finish();
        Member.INSTANCE.login(getActivity(), param, null);
    }

    @Override
    public void processContribution(@Nullable final LoggingVO loggingVO) {
        if (loggingVO == null) {
            return;
        }

        // The contribution is recorded only when the fragment's context implements
        // ContributionContext, and skipped for null input.
        if (getContext() instanceof ContributionContext) {
            ((ContributionContext) getContext()).setContribution(loggingVO);
        }
    }

    @Override
    public void moveToMyCoupang(final String resumeUrl) {
        // Finishes the host activity after navigating; the no-history variant below leaves it
        // open.
        globalDispatcher.moveToMyCoupang(getActivity(), resumeUrl);
        exit();
    }

    @Override
    public void moveToMyCoupangNoHistory(final String resumeUrl) {
        globalDispatcher.moveToMyCoupangNoHistory(getActivity(), resumeUrl);
    }

    @Override
    public void moveToPurchaseWebView(final String redirectUrl) {
        globalDispatcher.moveToPurchaseWebView(this, redirectUrl);
    }

    public boolean isChildWebViewVisible() {
        return childWebView != null;
    }

    /**
     * Snapshots login state, stores both URLs and reloads them through reloadAfterLogin. onResume
     * calls it with the current URL and an empty target.
     */
    @Override
    public void goDirectUrl(String redirectUrl, String targetUrl) {
        wasLoggedIn = deviceUser.isCoupangLogin();
        userCertificate = UserCertificateKt.toUserCertificate(deviceUser);

        this.redirectUrl = redirectUrl;
        this.targetUrl = targetUrl;
        String logMsg = LOG_TAG + "--> goDirectUrl --> rUrl = " + redirectUrl;
        AmpReporter.INSTANCE.reportError(LOG_TAG, new Exception(logMsg), null);
        reloadAfterLogin();
    }

    /**
     * Starts passkey registration with the security page name; the result returns to
     * onActivityResult as request code 1004.
     */
    @Override
    public void moveToRegisterPasskey() {
        ((PasskeyRemoteIntentBuilder) passkeyIntentProvider.get())
                .registerPasskey(true)
                .pageName("security_and_login")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startFromFragmentForResult(this, 1004);
    }

    /**
     * With a member id, the redirect URL is wrapped in the auth URL as its targetUrl; without one,
     * targetUrl is loaded directly. Either load clears history once the page finishes.
     */
    private void reloadAfterLogin() {
        if (StringUtil.isNotEmpty(deviceUser.getMemberSrl())) {
            String returnUrl = redirectUrl;
            // The bridge wrapping is skipped only when redirectUrl is non-empty and has
            // noCoupangK=true. An empty redirectUrl is still passed to wrapWithBridge.
            if (!StringUtil.isNotEmpty(redirectUrl) || !Uri.parse(redirectUrl).getBooleanQueryParameter("noCoupangK", false)) {
                returnUrl = UrlParamsHandler.wrapWithBridge(redirectUrl, coupangNetwork);
            }
            String logMsg = LOG_TAG + "--->reloadAfterLogin ---> redirectUrl = " + returnUrl;
            AmpReporter.INSTANCE.reportError(LOG_TAG, new Exception(logMsg), null);
            if (webView != null && StringUtil.isNotEmpty(returnUrl)) {
                WebAuthUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
                builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);
                // The return URL is percent-encoded before appending, so "a/b?c=1" becomes
                // "targetUrl=a%2Fb%3Fc%3D1" and its own query does not merge into the auth URL.
                StringBuilder authUrl = builder
                        .getBuilder()
                        .append("&targetUrl=")
                        .append(Uri.encode(returnUrl));
                webView.loadUrl(authUrl.toString());
                clearHistoryPending = true;
            }
        } else {
            if (webView != null && StringUtil.isNotEmpty(targetUrl)) {
                webView.loadUrl(targetUrl);
                clearHistoryPending = true;
            }
        }
    }

    private static void onLogoutResponse(@NonNull final NetworkResponse response) {
        //no op
    }

    private static void onLogoutError(@NonNull final Throwable error) {
        //no op
    }

    /**
     * Subscribes to the logout observable with empty handlers and registers a login observer whose
     * onLogout restarts the app. onDestroy removes the observer.
     */
    private void observeLoginStatus() {
        disposables.add(Member.INSTANCE.logoutWithObservable(null)
                .subscribe(response -> onLogoutResponse(response), error -> onLogoutError(error))
        );

        Member.INSTANCE.addLoginStatusObserver2(loginStatusCallback = new LoginStatusCallback() {
            @Override
            public void onLogin() {
            }

            @Override
            public void onLogout() {
                restartApp();
            }

            @Override
            public void onSignUp(@Nullable String contents) {
            }

            @Override
            public void onWithdraw() {
            }
        });
    }

    /**
     * Called after a region change. A logged-in user goes through observeLoginStatus; otherwise
     * the app restarts after a short delay.
     */
    private void checkLoginAndReload() {
        if (Member.INSTANCE.isLogin2()) {
            observeLoginStatus();
            return;
        }
        scheduleLoginCheck();
    }

    private void scheduleLoginCheck() {
        // The delay is 300 ms, posted on the tab menu view's queue, so tabMenu must be bound.
        tabMenu.postDelayed(() -> restartAppDelayed(), 300);
    }

    private void restartAppDelayed() {
        restartApp();
    }

    /**
     * finishAffinity closes this activity and those below it in the same task, then the process
     * exits with status 0.
     */
    private void restartApp() {
        getActivity().finishAffinity();
        Runtime.getRuntime().exit(0);
    }

    /**
     * The protected hook returns null here, which makes onActivityCreated use a plain load.
     */
    protected Map<String, String> getUrlHeaders(String url) {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 comes from requestChoosePicture and opens the gallery when granted. Code 1 comes
        // from requestRunCamera and is forwarded to runtimePermissions when granted. A denial for
        // either code only shows the denied toast, and code 5566 goes to the gallery chooser.
        if ((requestCode == 0) || (requestCode == 1)) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (requestCode == 0) {
                    openCamera();
                } else if (runtimePermissions != null) {
                    runtimePermissions.onResult(requestCode, permissions, grantResults);
                }
            } else {
                toastManager.showMessage(getString(com.telvilia.mobile.commonui.R.string.permission_denied));
            }
        } else if (requestCode == 5566) {
            if (galleryChooser != null) {
                galleryChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onWebViewPageFinished(final WebView view, final String url, final boolean onFinishedWithNoReverseMessage) {
    }

    @Override
    public void onWebViewReceivedHttpError(final WebView webView, final WebResourceRequest request, final WebResourceResponse errorResponse) {
    }

    @Override
    public void onWebViewReceivedMainFrameError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
    }

    /**
     * Payment URLs are handled first; everything else goes to the presenter, which can fall back
     * to the base client's default through the callback.
     */
    protected boolean handleUrlOverride(WebView view, String url, ShouldOverrideCallback shouldOverrideCallback) {
        Uri uri = Uri.parse(url);
        // 로켓페이 스키마 처리
        if (rocketpayWrapper.isRocketpayHost(uri)) {
            // For the "rocketpayAction" host, the web view steps back before the URI is handled.
            if ("rocketpayAction".equals(uri.getHost())) {
                view.goBack();
            }
            return handleRocketpayUri(view, uri);
        }

        String failMessage = view.getResources().getString(com.telvilia.mobile.commonui.R.string.msg_result_fail);
        return getPresenter().shouldOverrideUrlLoading(url, uri, failMessage, shouldOverrideCallback, view);
    }

    private boolean handleRocketpayUri(final WebView webView, final Uri uri) {
        // The verification-complete scheme host counts as handled at once; any other payment URI
        // is handled by the wrapper, which can start an activity for REQ_CODE_ROCKET_PAY.
        return SchemeUtil.isCoupangSchemeHost(uri, "rocketpayVerificationComplete") ||
                rocketpayWrapper.handleDefaultForActivityResult(this, webView, null, uri, REQ_CODE_ROCKET_PAY);
    }

    @Override
    public void makeGenericDialog(final String alertText) {
        // Confirming the generic alert runs onBack, which notifies the back listener if one is
        // set.
        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                onBack();
            }
        };
        CommonDialog.showAlertMixed(getActivity(), null, alertText, com.telvilia.mobile.commonui.R.string.str_identify, -1, onClickListener);
    }

    @Override
    public void makeRegisteredFailDialog(final String alertText) {
        // Confirming the registration failure alert opens the login screen; its result returns
        // with request code 1.
        final DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                loadLoginActivity("FINISH_ANIMATION", true, null);
            }
        };
        CommonDialog.showAlertMixed(getActivity(), null, alertText, com.telvilia.mobile.commonui.R.string.str_identify, -1, onClickListener);
    }

    @Override
    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void loadWebViewUrl(String url) {
        webView.loadUrl(url);
    }

    //Gnb ------------------------------------------------------------------------------
    @Override
    public void showTitleBar(boolean showTitleBar) {
        if (titleBar != null) {
            titleBar.setVisibility(showTitleBar ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayCloseButton() {
        // Showing the close button also attaches this fragment as its click listener through the
        // click hook; onClick then asks the presenter to show a popup or exit.
        closeButton.setVisibility(View.VISIBLE);
        ClickHookDispatcher.setOnClickListener(closeButton, this);
    }

    @Override
    public void hideCloseButton() {
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void showShadowLine(boolean showShadowLine) {
        if (titleBar != null) {
            NewGnbUtils.setShadowLineVisible(titleBar, showShadowLine);
        }
    }

    @Override
    public void showPopupDialog(@NonNull RdsPopupDialogVO dialogVO) {
        // A popup with neither title nor message is not shown: its logging is started and the
        // activity exits.
        if (TextUtils.isEmpty(dialogVO.getTitle()) && TextUtils.isEmpty(dialogVO.getMessage())) {
            getPresenter().logComponentStart(dialogVO.getLogging());
            exit();
            return;
        }

        RdsPopup.DefaultBuilder builder = new RdsPopup.DefaultBuilder();
        String title = dialogVO.getTitle();
        if (title != null) {
            builder.setTitle(title);
        }
        String message = dialogVO.getMessage();
        if (message != null) {
            builder.setMessage(message);
        }
        // The close icon appears only when the close button is present and marked to show.
        if (dialogVO.getCloseButton() != null && dialogVO.getCloseButton().isShow()) {
            builder.setCloseIconType(CloseIconType.BLACK);
            builder.setCloseButtonClickListener((view, popupFragment) -> onPopupCloseClicked(dialogVO, view, popupFragment));
        }

        if (dialogVO.getConfirmButton() != null) {
            builder.setPositiveButtonText(dialogVO.getConfirmButton().getTitle());
            builder.setPositiveButtonClickListener((view, popupFragment) -> onPopupConfirmClicked(dialogVO, view, popupFragment));
        }
        if (dialogVO.getCancelButton() != null) {
            builder.setNegativeButtonText(dialogVO.getCancelButton().getTitle());
            builder.setNegativeButtonClickListener((view, popupFragment1) -> onPopupCancelClicked(dialogVO, view, popupFragment1));
        }
        RdsFixDialogFragment fixDialogFragment = builder.build();
        // The popup cannot be dismissed by back or outside touch, so one of its buttons must close
        // it.
        fixDialogFragment.setCancelable(false);
        fixDialogFragment.showWithDefaultTag(getActivity());
        LoggingVO loggingVO = dialogVO.getLogging();
        if (loggingVO != null) {
            loggingVO.setLogSent(false);
        }
        getPresenter().logComponentEnd(dialogVO.getLogging());
    }

    /**
     * The popup is dismissed before the button's action runs, and the button's own logging is
     * started afterwards. The handlers return null in place of Unit.
     */
    private Unit onPopupCloseClicked(RdsPopupDialogVO popupVO, View view, RdsPopupFragment popupFragment) {
        popupFragment.dismiss();
        getPresenter().handlePopupButtonAction(popupVO.getCloseButton(), getString(com.telvilia.mobile.commonui.R.string.msg_result_fail));
        getPresenter().logComponentStart(popupVO.getCloseButton().getLogging());
        return null;
    }

    private Unit onPopupConfirmClicked(RdsPopupDialogVO popupVO, View view, RdsPopupFragment popupFragment) {
        popupFragment.dismiss();
        getPresenter().handlePopupButtonAction(popupVO.getConfirmButton(), getString(com.telvilia.mobile.commonui.R.string.msg_result_fail));
        getPresenter().logComponentStart(popupVO.getConfirmButton().getLogging());
        return null;
    }

    private Unit onPopupCancelClicked(RdsPopupDialogVO popupVO, View view, RdsPopupFragment popupFragment) {
        popupFragment.dismiss();
        getPresenter().handlePopupButtonAction(popupVO.getCancelButton(), getString(com.telvilia.mobile.commonui.R.string.msg_result_fail));
        getPresenter().logComponentStart(popupVO.getCancelButton().getLogging());
        return null;
    }

    //Camera ------------------------------------------------------------------------------
    @Override
    public void requestChoosePicture() {
        // The permission request must run on the UI thread. requestImagePermissionForFragment
        // returning true opens the gallery at once; otherwise the result arrives with request code
        // 0.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean requested = PermissionHelper.requestImagePermissionForFragment(WebViewFragmentMVP.this, 0);
                if (requested) {
                    openCamera();
                }
            }
        });
    }

    @Override
    public void requestRunCamera() {
        if (getActivity() == null) {
            return;
        }
        // The built request is kept in runtimePermissions, so onResume and
        // onRequestPermissionsResult can forward to it. Camera requests use code 1.
        runtimePermissions = RuntimePermissions.withFragment(this).permissions("android.permission.CAMERA")
                .onGranted(this::onCameraPermissionGranted)
                .onDenied(this::onCameraPermissionDenied)
                .onNeverAskAgain(this::showCameraPermissionSettings)
                .onShowRationale(this::showCameraPermissionDialog).request(1);
    }

    private void onCameraPermissionGranted() {
        startXmlRead();
    }

    private void onCameraPermissionDenied() {
    }

    private void showCameraPermissionSettings() {
        if (getContext() != null) {
            // Keeps the dialog in permissionDialog so onDetach can dismiss it; the rationale
            // dialog below is stored the same way.
            TouchHookDispatcher.showDialog(permissionDialog = RuntimePermissionDialog.createIdentifyDialog(getContext(), runtimePermissions));
        }
    }

    private void showCameraPermissionDialog() {
        if (getContext() != null) {
            TouchHookDispatcher.showDialog(permissionDialog = RuntimePermissionDialog.createIntroDialog(getContext(), runtimePermissions));
        }
    }

    /**
     * Despite the name, this starts a gallery pick; the chosen image returns with
     * REQ_CODE_OPEN_CAMERA.
     */
    public void openCamera() {
        CameraIntentUtil.pickImageFromGallery(this, REQ_CODE_OPEN_CAMERA);
    }

    @Override
    public void buildLivechatAttachImageUri(final String imageSource) {
        // The URI returned when the capture starts is kept. The capture result gives no URI, so
        // onImageCaptureResult relies on this one.
        imageUri = CameraIntentUtil.captureImageUri(this, REQ_CODE_IMAGE_CAPTURE, imageSource);
    }

    @Override
    public String getImageData() {
        // Reading the data also deletes the temp file and clears imageUri, so a second call no
        // longer finds the image.
        final String result = LiveChatImageUtil.toJsonResult(getActivity(), imageUri);
        clearCapturedImage();
        return result;
    }

    private void dispatchAppEvent(final String functionName) {
        final Activity activity = getActivity();
        // Only a page that enabled app events receives them, and nothing is sent between onPause
        // and onResume.
        if (callJsOnAppEvent && !paused) {
            getPresenter().loadJavascriptFunction(functionName);
        }
    }

    private void startXmlRead() {
        // A new task is created for every grant; its callback is onFilePathValue, and onDetach
        // cancels the latest one.
        xmlReadTask = ResourceXmlReadTaskFactory.create(getContext(), this);
        xmlReadTask.execute();
    }

    private void loadJavascript(final String functionName, final String argStr) {
        // functionName is joined directly to the argument text built by executeJs and loaded as a
        // javascript: URL.
        webView.loadUrl("javascript:" + functionName + argStr);
    }

    /**
     * Arguments are inserted as raw script text, so callers must pass quoted strings themselves.
     * executeJs("f", "1", "'a'") builds "(1,'a');" and loads "javascript:f(1,'a');", while no
     * arguments give "f();".
     */
    @Override
    public void executeJs(final String functionName, final String... args) {
        final StringBuilder arguments = new StringBuilder();

        arguments.append("("); // make arguments.

        for (int i = 0; i < args.length; i++) {
            final String arg = args[i];
            arguments.append(arg);
            if (i < args.length - 1) {
                arguments.append(","); // filter last comma in arguments.
            }
        }

        arguments.append(");"); // make arguments.

        if (webView != null) { // if webView is null, no action.
            // Posting runs the load on the web view's UI thread; with no web view, nothing runs.
            webView.post(() -> loadJavascript(functionName, arguments.toString()));
        }
    }

    @Override
    public void moveToMarket(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onRegionSelected(final RegionCode regionCode) {
        // Choosing the region already selected does nothing; any other region asks for a restart
        // first.
        if (regionBehavior.getSelectedRegion().getRegionCode() != regionCode) {
            showRestartRegionDialog(regionCode);
        }
    }

    private void showRestartRegionDialog(final RegionCode regionCode) {
        RdsPopup.DefaultBuilder builder = new RdsPopup.DefaultBuilder();
        builder.setTitle(getResources().getString(R.string.restart_app_dialog_title));
        builder.setMessage(getResources().getString(R.string.restart_app_dialog_desc));
        builder.setPositiveButtonText(getResources().getString(R.string.ok));
        // Confirming dismisses the dialog and then changes the region; the dialog has no negative
        // button.
        builder.setPositiveButtonClickListener((view, dialog) -> onRestartRegionConfirmed(regionCode, view, dialog));
        RdsFixDialogFragment alertDialogFragment = builder.build();
        alertDialogFragment.show(getChildFragmentManager(), null);
    }

    private Unit onRestartRegionConfirmed(RegionCode regionCode, View positiveButton, RdsPopupFragment dialog) {
        dialog.dismiss();
        changeRegion(regionCode);
        return null;
    }

    @Override
    public void onLanguageSelected(final CoupangLanguage coupangLanguage) {
        if (localeBehavior.getCoupangLanguage() != coupangLanguage) {
            showRestartLanguageDialog(coupangLanguage);
        }
    }

    private void showRestartLanguageDialog(final CoupangLanguage coupangLanguage) {
        RdsPopup.DefaultBuilder builder = new RdsPopup.DefaultBuilder();
        builder.setTitle(getResources().getString(R.string.restart_app_dialog_title));
        builder.setMessage(getResources().getString(com.telvilia.mobile.commonui.R.string.restart_app_dialog_desc_for_language));
        builder.setPositiveButtonText(getResources().getString(R.string.ok));
        builder.setPositiveButtonClickListener((view, dialog) -> onRestartLanguageConfirmed(coupangLanguage, view, dialog));
        RdsFixDialogFragment alertDialogFragment = builder.build();
        alertDialogFragment.show(getChildFragmentManager(), null);
    }

    private Unit onRestartLanguageConfirmed(CoupangLanguage coupangLanguage, View positiveButton, RdsPopupFragment dialog) {
        dialog.dismiss();
        changeLanguage(coupangLanguage);
        return null;
    }

    private void changeRegion(RegionCode regionCode) {
        // The first registered region whose code matches is selected. With no match the selection
        // stays unchanged, but checkLoginAndReload still runs.
        Set<Region> registeredRegionList = regionBehavior.getRegisteredRegions();

        if (!registeredRegionList.isEmpty()) {
            for (Region region : registeredRegionList) {
                if (region.getRegionCode() == regionCode) {
                    regionBehavior.setSelectedRegion(region);
                    break;
                }
            }
        }
        checkLoginAndReload();
    }

    private void changeLanguage(CoupangLanguage coupangLanguage) {
        // The language tag is saved, a short toast is shown, and the process restarts at once.
        if (localeBehavior.getCoupangLanguage() != coupangLanguage) {
            String language = coupangLanguage.getLanguageTag();
            localeBehavior.selectLanguage(language);
            Toast.makeText(getContext(), com.telvilia.mobile.commonui.R.string.restart_done_for_language, Toast.LENGTH_SHORT).show();
            restartApp();
        }
    }

    private void sendExposureLogs() {
        for (Map.Entry<String, WebViewedItemInfo> item : getPresenter().getExposedItemMap().entrySet()) {
            // An item is logged only when the wrapper accepts its exposed and viewed times as a
            // loggable pair.
            if (viewableImpressionWrapper.isLoggableTimeUrl(item.getValue().getExposedTime(), item.getValue().getViewedTime())) {
                viewableImpressionWrapper.sendLogWithParams(item.getKey(), item.getValue().getExposedTime(), item.getValue().getViewedTime());
            }
        }
    }

    private void sendViewedItems() {
        // The pending states are copied into a new list before sending, so the presenter's map
        // itself is not handed over.
        viewableImpressionWrapper.send(new ArrayList<>(getPresenter().getPendingStateMap().values()));
    }

    @Override
    public void destroyChildWebView() {
        // Removes and destroys the popup web view, then shows and focuses the main web view again.
        // An exception is logged and the rest of the steps are skipped.
        try {
            if (childWebView != null) {
                rootView.removeView(childWebView);
                childWebView.destroy();
                childWebView = null;
            }

            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                webView.requestFocus();
            }

        } catch (Exception exception) {
            L.error("URL", "destroyChildWebView " + exception.getMessage());
        }
    }

    /**
     * Goes back inside the popup while it has history, and closes it once there is none.
     * childWebView must be non-null when this is called.
     */
    public void childViewBack() {
        if (childWebView.canGoBack()) {
            childWebView.goBack();
        } else {
            destroyChildWebView();
        }
    }

    @Override
    public void onClick(final View view) {
        // Only the separate close button shown by displayCloseButton is handled.
        if (view.getId() == R.id.close_btn) {
            getPresenter().showPopupOrExit();
        }
    }

    @Override
    public void setTitleName(final String title) {
        // Title updates come from a page bridge, so they are moved to the UI thread; the title bar
        // may be absent.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null) {
                    titleBar.setTitleTexts(title, null);
                }
            }
        });
    }

    @Override
    public void setMoveBackpageWhenBackArrowPressed() {
        if (titleBar != null) {
            // Replaces runCloseAction as the close callback, so the title bar's close button acts
            // like the system back button.
            titleBar.setCloseCallback(new BaseTitleBar.CloseCallback() {
                @Override
                public void onClose() {
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    @Override
    public void handleSdpScheme(final Uri uri) {
        schemeHandler.handleUrl(getActivity(), uri.toString());
    }

    @Override
    public void parseUrl(final String uri) {
        schemeHandler.handleUrl(getActivity(), uri);
    }

    @Override
    public void showSnackBar(@Nullable SnackbarVO vo) {
        if (vo == null) {
            return;
        }

        // Shares the lazily created container with the passkey controller.
        if (snackBarContainer == null) {
            snackBarContainer = new CoordinatorLayout(new ContextThemeWrapper(getContext(), com.google.android.material.R.style.Theme_AppCompat));
            rootView.addView(snackBarContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Location defaults to "BOTTOM". valueOf throws IllegalArgumentException for a name that
        // is not a SnackBar.Location constant.
        final String location = vo.getLocation() != null ? vo.getLocation() : "BOTTOM";
        SnackBar snackBar = SnackBar.makeWithLayoutFix(snackBarContainer, null, 0, SnackBar.Location.valueOf(location), null, true);
        SnackBarUtil.showSnackBarWithManager(snackBar, vo, null, null, RdsExtensionServiceProvider.Companion.getInstance());
        snackBar.show();
    }

    /**
     * Does nothing when detached; otherwise the JSON string from the bridge is handled on the UI
     * thread.
     */
    private void showSnackBarOnUiThread(@NonNull final String snackabrData) {
        final Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> showSnackBarMessage(snackabrData));
    }

    private void showSnackBarMessage(@NonNull final String snackbarData) {
        // a new layout is added on every call
        CoordinatorLayout snackBarLayout = new CoordinatorLayout(new ContextThemeWrapper(getContext(), com.google.android.material.R.style.Theme_AppCompat));
        rootView.addView(snackBarLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Parsing is left to the presenter. When it returns null, no snack bar is shown, yet the
        // layout added above stays in rootView.
        SnackbarVO snackbarVO = getPresenter().parseSnackbarVO(snackbarData);
        if (snackbarVO != null) {
            final String location = snackbarVO.getLocation() != null ? snackbarVO.getLocation() : "BOTTOM";
            SnackBar snackBar = SnackBar.makeWithLocation(snackBarLayout, null, 0, SnackBar.Location.valueOf(location));
            SnackBarUtil.showSnackBarWithManager(snackBar, snackbarVO, null, null, RdsExtensionServiceProvider.Companion.getInstance());
            snackBar.show();
        }
    }

    @Override
    public void onDirectPurchase(@NonNull WebAppDirectPurchaseInterface.RequestVO requestVO) {
        // The page's request is split into URL, post data and an error snack bar for the
        // presenter.
        getPresenter().requestDirectPurchase(requestVO.getUrl(), requestVO.getPostData(), requestVO.getErrorSnackBarVO());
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

    @Override
    public void onJoinUsSuccess(final String joinUsResumeUrl) {
        memberJoinUsCallback.memberSuccessMyJoinUsDone(joinUsResumeUrl);
    }

    @Override
    public void showFailedUploadToast() {
        Toast.makeText(getActivity(), getContext().getString(com.telvilia.mobile.commonui.R.string.webview_review_video_upload_fail_notification_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOverseasLoginRestrictionBottomSheet(String message) {
        OverseasIpRestrictionDialogFragment.showPopup(getParentFragmentManager(), webView, message, networkUtilProvider);
    }

    @Override
    public void changeAutoEasyLoginAccount() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Opens the account switch sheet and listens on the activity's fragment manager under
            // the same key, tied to this view's lifecycle so the listener goes away with the view.
            SwitchWithEasyLoginBottomSheetDialogFragment.Companion.newInstance(
                    LoginParam.PageName.SECURITY_AND_LOGIN, null, EasyLoginStyle.SWITCH_AUTO_LOGIN_WHEN_CLICKED,
                    false, false, "account_switch", "switch_auto_login", null, "mycoupang", true
            ).show(getActivity().getSupportFragmentManager(), "SwitchAccountBottomSheetDialogFragment");
            getActivity().getSupportFragmentManager().setFragmentResultListener("SwitchAccountBottomSheetDialogFragment",
                    getViewLifecycleOwner(), this);
        }
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
        // Only the switch sheet's key is handled. A true RESULT_KEY_AUTO_ACCOUNT_SWITCH reloads
        // the auto easy-login account through the presenter.
        if (!requestKey.equals("SwitchAccountBottomSheetDialogFragment")) return;
        if (bundle.getBoolean("RESULT_KEY_AUTO_ACCOUNT_SWITCH", false)) {
            getPresenter().loadAutoEasyLoginAccount();
        }
    }

    @Override
    public void showDeviceCredentialConfirmPopup() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // createConfirmDeviceCredentialIntent returns null when the device has no secure lock
        // screen, and then no screen is shown. The result returns as request code 1008.
        final KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null) {
            return;
        }

        final Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(
                getString(com.telvilia.mobile.platform.member.R.string.request_device_credential_title),
                getString(com.telvilia.mobile.platform.member.R.string.request_device_credential_message)
        );
        if (intent != null) {
            startActivityForResult(intent, 1008);
        }
    }

    /**
     * Handles JavaScript alert and confirm dialogs, file choosers, permission requests and popup
     * windows for the main web view and for each popup web view. dialog holds the latest alert or
     * confirm so cancelDialog can cancel it.
     */
    public class CoupangWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
        private Dialog dialog;

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

            // With no usable activity, the JavaScript call is cancelled and marked handled, so the
            // page's alert returns without a dialog.
            if (getActivity() == null || getActivity().isFinishing()) {
                result.cancel();
                return true;
            }
            WebViewLogger.logEvent(WebViewLogger.WebViewEvent.JsAlert, url);
            try {
                // The dialog cannot be dismissed by the user, so only the OK button completes it,
                // unless cancelDialog cancels it and the cancel listener cancels the result.
                dialog = Popup.with(getActivity())
                        .setMessage(message)
                        .setRightButton(DialogButtonInfo.createPrimaryTextButton(getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }))
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false)
                        .create();
                TouchHookDispatcher.showDialog(dialog);
            } catch (WindowManager.BadTokenException e) {
                L.error(LOG_TAG, e.getMessage(), e);
                result.cancel();
            }
            // Returning true tells the web view this client handles the dialog and will confirm or
            // cancel the result.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {

            if (getActivity() == null || getActivity().isFinishing()) {
                result.cancel();
                return true;
            }
            WebViewLogger.logEvent(WebViewLogger.WebViewEvent.JsConfirm, url);
            try {
                // Same flow as the alert, with a cancel button that reports false to the page's
                // confirm call.
                dialog = Popup.with(getActivity())
                        .setMessage(message)
                        .setRightButton(DialogButtonInfo.createPrimaryTextButton(getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }))
                        .setLeftButton(DialogButtonInfo.createPrimaryTextButton(getActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        }))
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        })
                        .setCancelable(false)
                        .create();
                TouchHookDispatcher.showDialog(dialog);
            } catch (WindowManager.BadTokenException e) {
                L.error(LOG_TAG, e.getMessage(), e);
                result.cancel();
            }
            return true;
        }

        /**
         * The chooser is created on demand in case the view setup did not create it; the single
         * accept type is passed as a one-item array.
         */
        public void openFileChooser(final ValueCallback<Uri> filePathCallback, final String acceptType) {
            if (galleryChooser == null) {
                createGalleryChooser();
            }
            galleryChooser.openFileChooser(filePathCallback, new String[]{acceptType});
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            openFileChooser(filePathCallback, "");
        }

        /**
         * The accept type and capture values are not passed on; an empty accept type is used
         * instead.
         */
        public void openFileChooser(final ValueCallback<Uri> filePathCallback, final String acceptType, final String capture) {
            openFileChooser(filePathCallback, "");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (galleryChooser == null) {
                createGalleryChooser();
            }

            // Null params or null accept types give a null array to the chooser.
            String[] acceptTypes = null;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
                acceptTypes = fileChooserParams.getAcceptTypes();
            }
            return galleryChooser.onShowFileChooser(filePathCallback, acceptTypes);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            if (request != null) {
                request.grant(request.getResources());
            }
        }

        /**
         * Cancels the open alert or confirm, which runs its cancel listener and cancels the
         * JavaScript result, then forgets it.
         */
        @Override
        public void cancelDialog() {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        /**
         * Builds the popup web view with only the util and payment fingerprint bridges, default
         * settings, its own client and a fresh chrome client. It can therefore open dialogs and
         * file choosers, but a second window request is refused while this one exists.
         */
        private CoupangWebView createNewWebView(Context context) {
            CoupangWebView coupangWebView = new CoupangWebView(context);
            coupangWebView.addJavascriptInterface(new WebAppUtilInterface(getActivity(), coupangWebView), "CoupangAppUtil");
            final WebRocketpayFingerprintInterface wrfi = rocketpayWrapper.createFingerprintInterface(getContext(), coupangWebView);

            // Like the main bridge, this fingerprint bridge stops on each pause; its subscription
            // lasts until onDetach, even after the popup is destroyed.
            disposables.add(lifecycleSubject.subscribe(wrfi.createStopListeningAction()));

            coupangWebView.addJavascriptInterface(wrfi, "RocketpayFingerprint");
            WebViewUtil.initSettings(coupangWebView);
            // After each popup page finishes, the session key is updated from cookies.
            coupangWebView.setWebViewClient(new InformativeWebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    webViewBehavior.updateSessionKeyByCookie(WebViewFragmentMVP.this.getContext());
                }

                @Override
                public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // A page view is reported with the URL and the hosting activity's class name,
                    // null when no activity is found, and the URL is recorded as the popup's last
                    // visit.
                    if (view != null && view.getContext() != null) {
                        final Activity currentActivity = ActivityUtil.findActivity(view.getContext());
                        String className = null;
                        if (currentActivity != null) {
                            className = currentActivity.getComponentName().getClassName();
                        }
                        AmpReporter.INSTANCE.reportWebviewPv(view.getContext(), url, className);
                        if (view instanceof CoupangWebView) {
                            ((CoupangWebView) view).setLastVisitUrl(url);
                        }
                    }
                }

                // Returning true marks the renderer loss as handled, so the web view does not end
                // the app's process.
                @Override
                public boolean onRenderProcessGone(@Nullable WebView view, @Nullable RenderProcessGoneDetail detail) {
                    // no op
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    L.debug("URL", "CoupangWebView client child window shouldOverrideUrlLoading " + url);
                    Uri requestUri = null;
                    try {
                        requestUri = Uri.parse(url);
                    } catch (Exception exception) {
                        L.warn(WebViewFragmentMVP.this.getActivity(), exception.getMessage(), exception);
                    }
                    final Uri uri = Uri.parse(url);
                    // A payment URL is handed to the payment handling and then the popup is
                    // closed, with the load always marked overridden.
                    if (rocketpayWrapper.isRocketpayHost(uri)) {
                        handleRocketpayUri(view, requestUri);
                        destroyChildWebView();
                        return true;
                    }

                    // The base client's own decision is computed first and passed in, so the
                    // presenter can keep it for URLs it does not treat specially.
                    boolean shouldOverride = getPresenter().shouldOverrideSpecialUrl(url, requestUri, super.shouldOverrideUrlLoading(view, url));
                    return shouldOverride;
                }
            });
            coupangWebView.setWebChromeClient(new CoupangWebChromeClient());
            coupangWebView.requestFocus();
            return coupangWebView;
        }

        /**
         * The popup is removed before the default close handling runs.
         */
        @Override
        public void onCloseWindow(WebView window) {
            destroyChildWebView();
            super.onCloseWindow(window);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            // Returning false refuses the new window, keeping at most one popup at a time.
            if (childWebView != null) {
                return false;
            }

            childWebView = createNewWebView(view.getContext());

            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            // The popup covers rootView at full size and the main web view is hidden. The
            // transport then carries the new view back to the web view that asked for it, and
            // sending the message completes the window creation.
            rootView.addView(childWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            webView.setVisibility(View.GONE);
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }

    /**
     * The main web view's client. It clears pending history, reports the first finished page to
     * the presenter, syncs cookies when asked, and sends URL overrides through handleUrlOverride,
     * with callback as the fallback to the base behaviour.
     */
    private class LoginTitleCoupangWebViewClient extends CoupangWebViewClient implements ShouldOverrideCallback {

        private boolean loginPageReported;
        private boolean hasMainFrameError = false;

        private LoginTitleCoupangWebViewClient(@NonNull Context context,
                                               @Nullable ProgressBar progressBar,
                                               @Nullable IScreenCaptureListener screenCaptureListener,
                                               @Nullable IWebSecurityChecker securityChecker) {
            super(context, progressBar, screenCaptureListener, securityChecker);

            Bundle webViewArguments = new Bundle();
            webViewArguments.putString("webview_title", webTitle);
            webViewArguments.putBoolean("webview_show_title", titleBarShown);
            webViewArguments.putBoolean("webview_show_tab", tabMenuShown);

            // The title and visibility flags are copied into the page report info kept by the base
            // client; the fields are already set because the client is built during onCreateView.
            pageReportInfo.setArguments(webViewArguments);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The flag is reset before clearHistory, so only the first finished page after a
            // reload clears the back list.
            if (clearHistoryPending) {
                clearHistoryPending = false;
                if (webView != null) {
                    webView.clearHistory();
                }
            }

            // Only the first finished page is reported. Success means no main-frame error or HTTP
            // error has been seen by then.
            if (!loginPageReported) {
                getPresenter().onPageFinished(view, url, !hasMainFrameError);
                loginPageReported = true;
            }

            // Cookies are synced after every finished page when the argument asked for it.
            if (shouldSyncCookie) {
                webViewBehavior.syncCookie(WebViewFragmentMVP.this.getContext());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page must turn app events back on through the bridge.
            callJsOnAppEvent = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame errors count; subresource failures do not set the flag or reach the
            // presenter.
            if (request != null && request.isForMainFrame()) {
                hasMainFrameError = true;
                getPresenter().onReceivedMainFrameError(view, request, error);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (request != null && request.isForMainFrame()) {
                hasMainFrameError = true;
                getPresenter().onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrlOverride(view, url, this);
        }

        /**
         * Gives the presenter the base client's decision without going back through
         * handleUrlOverride.
         */
        @Override
        public boolean callback(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
