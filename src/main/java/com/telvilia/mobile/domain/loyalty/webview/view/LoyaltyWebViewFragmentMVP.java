/*
 * Shows a web page in an Android fragment using the MVP pattern: the presenter decides what to
 * load and how to react to URLs, and this fragment owns the views and carries out the presenter's
 * requests. onCreateView reads the arguments, inflates or reuses the root view, sets up the title
 * bar, tab menu and WebView, and registers the JavaScript bridges; onActivityCreated then asks the
 * presenter to load the start URL with headers. A custom WebViewClient sends pay deep links to the
 * pay wrapper and every other URL to the presenter. A WebChromeClient shows JavaScript dialogs and
 * hosts at most one child popup WebView over the main one. Lifecycle events reach page scripts
 * through notifyAppEvent and reach the fingerprint bridges through a shared PublishSubject;
 * camera, permission and login results come back through onActivityResult and
 * onRequestPermissionsResult.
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
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.resource.ResourceXmlReadTask;
import com.telvilia.mobile.common.resource.ResourceXmlReadTaskFactory;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.loyalty.webview.model.LoyaltyWebViewIntentData;
import com.telvilia.mobile.domain.loyalty.webview.model.RocketpayWebHeaderProvider;
import com.telvilia.mobile.domain.loyalty.webview.presenter.LoyaltyWebViewFragmentPresenter;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.LiveChatImageUtil;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.model.WebViewTrackerLogger;
import com.telvilia.mobile.domain.webview.common.module.WebViewModule;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.JoinUsSuccessCallback;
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
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class LoyaltyWebViewFragmentMVP extends BaseMvpFragment<LoyaltyWebViewFragmentView, LoyaltyWebViewFragmentPresenter>
        implements LoyaltyWebViewFragmentView, View.OnClickListener, ResourceXmlReadTask.XmlAttributeValueCallback {
    /**
     * Request code handed to the pay wrapper when it opens its screen. The matching branch in
     * onActivityResult loads the URL that the result returns.
     */
    public static final int REQ_CODE_ROCKET_PAY = 100;

    private static final String logTag = LoyaltyWebViewFragmentMVP.class.getSimpleName();

    /**
     * Stays null when titlebar_show is false or when the builder returns nothing, so title-bar
     * methods check for null before using it.
     */
    @Nullable
    private BaseTitleBar titleBar;
    private TabMenu tabMenu;
    private ProgressBar progressBar;
    private CoupangWebView webView;
    private ViewGroup rootView;

    private String title;
    private String webUrl;
    private String sourceParam;
    /**
     * Set by the presenter through setPendingUrl and loaded by loadPendingUrl. Loading it also
     * arms clearHistoryOnLoad.
     */
    private String pendingUrl;
    private String pendingParam;

    /**
     * Gate for notifyAppEvent. The presenter sets it through setPageActive, and onPageStarted
     * resets it to false on every navigation, so page scripts get keyboard and lifecycle events
     * only after the presenter marks the new page active.
     */
    private boolean isActive;
    private boolean tabMenuShow;
    private boolean titleBarShow;
    private boolean closeButtonShow;

    private int viewType;
    private Dialog permissionDialog;
    private JoinUsSuccessCallback joinUsCallback;
    private WebViewBackEventListener backEventListener;
    private ToastManager toastManager;
    /**
     * One-shot flag. The next onPageFinished clears the WebView history and resets the flag, so
     * back navigation cannot return to pages loaded before the pending URL or the URL returned by
     * the pay flow.
     */
    private boolean clearHistoryOnLoad = false;
    private RuntimePermissions2 permissions;

    /**
     * Points at the image picked from the gallery or captured by the camera. It survives
     * recreation through onSaveInstanceState, and clearImageUri deletes the file once the image is
     * consumed or the pick is cancelled.
     */
    private Uri imageUri;
    //이미지 업로드 관련

    protected Handler handler = new Handler();

    /**
     * Kept so that onDetach can cancel a read that is still running.
     */
    private ResourceXmlReadTask xmlReadTask;

    // About life cycle
    private PublishSubject<Lifecycle.Event> lifecycleSubject = PublishSubject.create();
    /**
     * Holds each fingerprint bridge's subscription to lifecycleSubject, for the main WebView and
     * any popup. onDetach disposes them before it completes the subject.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    //웹에서 팝업을 열때 사용할 웹뷰.
    private CoupangWebView childWebView;

    /**
     * Module lookups are deferred until the first get() call.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<WebViewBehavior> webViewBehaviorLazy = new ModuleLazy<>(WebViewModule.WEB_VIEW_BEHAVIOR);
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<RocketpayWrapper> rocketpayWrapperLazy = new ModuleLazy<>(RocketpayModule.ROCKETPAY_WRAPPER);

    /**
     * Must run after readArguments and after the tabMenu, progressBar and webView fields are bound
     * in onCreateView, because each step reads those flags or views. The JavaScript bridges are
     * registered only after the WebView clients and settings are in place.
     */
    private void setupViews(@NonNull View view) {
        updateTitleBarVisibility(view);
        updateTabMenuVisibility();
        setupWebView();
        registerJavascriptInterfaces();
        registerKeyboardListener();
    }

    @SuppressWarnings("deprecation")
    private void setupWebView() {
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebChromeClient(new CoupangWebChromeClient());
        // The client's constructor copies the current title and visibility flags into its page
        // logger, so these must already be read from the arguments.
        webView.setWebViewClient(new LoginTitleCoupangWebViewClient(getActivity(), progressBar));
        WebViewUtil.configure(webView);
    }

    private void setupTabMenu(final TabMenu tabMenu) {
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen("/web_view");
        // The presenter maps the "access_type" argument to the tab to select.
        TabHelper.selectTab(tabMenu, getPresenter().toTabType(getArguments().getString("access_type")));
    }

    private void setupTitleBar(@NonNull View rootView) {
        // The builder may return null. The title bar is then absent, and the null checks elsewhere
        // skip every title-bar update.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE_CLOSE, rootView);
        if (titleBar == null) {
            return;
        }

        titleBar.setTitle(title, null);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setParentScreen("/web_view");

        // closebutton_show defaults to true, so the close button appears unless the arguments turn
        // it off.
        if (closeButtonShow) {
            showCloseButton();
        }
    }

    @Override
    @NonNull
    public LoyaltyWebViewFragmentPresenter createPresenter() {
        // The intent data comes from the "eventId" argument; after recreation, onCreate replaces
        // it with the saved state.
        return new LoyaltyWebViewFragmentPresenter(new WebViewTrackerLogger(getActivity(), ModuleManager.get(CommonModule.REFERRER_STORE)),
                createIntentData(getArguments()), new RocketpayWebHeaderProvider(getActivity()));
    }

    public static LoyaltyWebViewFragmentMVP newInstance(Bundle bundle) {
        final LoyaltyWebViewFragmentMVP fragment = new LoyaltyWebViewFragmentMVP();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each object is exposed to page scripts as a global under the given name. The fingerprint
     * bridge also subscribes to lifecycleSubject so it receives ON_PAUSE from onPause, and that
     * subscription is released in onDetach.
     */
    private void registerJavascriptInterfaces() {
        // coupang app interfaces
        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(getActivity()), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppRecommendInterface(getActivity()), "CoupangRecommendStore");
        webView.addJavascriptInterface(new WebAppSyncTitleNameInterface(this), "CoupangSyncTitle");
        webView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");
        webView.addJavascriptInterface(new WebAppLivechatJavaScriptInterface(this), "androidNativeImageInterface");
        final WebRocketpayFingerprintInterface webRocketpayFingerprintInterface = rocketpayWrapperLazy.get().createFingerprintInterface(getContext(), webView);
        disposables.add(lifecycleSubject.subscribe(webRocketpayFingerprintInterface.getLifecycleConsumer()));
        webView.addJavascriptInterface(webRocketpayFingerprintInterface, "RocketpayFingerprint");
        webView.addJavascriptInterface(new WebAppGnbControlInterface(getActivity(), this), "CoupangGnbControl");
        webView.addJavascriptInterface(new WebAppProgressBarControlInterface(getActivity(), this), "CoupangProgressBarControl");
        webView.addJavascriptInterface(new WebAppPromotionHeaderInterface(getActivity()), "CoupangPromotionHeader");
        // Page web events are forwarded through a static delegate to the global WebEventManager.
        webView.addJavascriptInterface(new WebEventInterface(new WebEventInterfaceDelegateImpl()), "CoupangWebEvent");
        // loyalty web view interfaces
        webView.addJavascriptInterface(new LoyaltyWebViewInterface(), "LoyaltyWebView");
    }

    /**
     * The task reads a resource XML value and calls back onValueRead, which hands the value to the
     * presenter as the title. It starts only from the permission-granted callback.
     */
    private void startXmlRead() {
        xmlReadTask = ResourceXmlReadTaskFactory.create(getContext(), this);
        xmlReadTask.execute();
    }

    /**
     * Callback for a permanently blocked permission; it shows nothing.
     */
    private void onPermissionBlocked() {
    }

    private void onStoragePermissionGranted() {
        startXmlRead();
    }

    /**
     * Forwards a named event to the page through the presenter. The event is dropped when the page
     * is not active or the activity is gone or finishing; for example, an onPause that arrives
     * while a new page is still loading sends nothing.
     */
    private void notifyAppEvent(final String eventType) {
        final Activity activity = getActivity();
        if (!isActive || activity == null || activity.isFinishing()) {
            return;
        }
        getPresenter().runJavascriptFunction(eventType);
    }

    /**
     * The dialog is kept in permissionDialog so that onDetach can dismiss it.
     */
    private void showPermissionRationale() {
        if (getContext() != null) {
            permissionDialog = RuntimePermissionDialog.createRationaleDialog(getContext(), permissions);
            permissionDialog.show();
        }
    }

    /**
     * Reports the outcome to the page. A non-OK result sends "cancelled" and deletes the image. An
     * OK result with no URI sends "error". An OK result with a URI sends "ready" and keeps the
     * image until consumeImageData encodes and clears it.
     */
    private void handleCameraResult(int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            notifyImageProcessResult("cancelled");
            clearImageUri();
            return;
        }

        if (imageUri == null) {
            notifyImageProcessResult("error");
            return;
        }

        notifyImageProcessResult("ready");
    }

    private void showPermissionDenied() {
        if (getContext() != null) {
            permissionDialog = RuntimePermissionDialog.createDeniedDialog(getContext(), permissions);
            permissionDialog.show();
        }
    }

    /**
     * Builds presenter intent data from the "eventId" parcelable. A null bundle gives empty intent
     * data. onSaveInstanceState writes the same key, so arguments and saved state are read the
     * same way.
     */
    private LoyaltyWebViewIntentData createIntentData(final Bundle bundle) {
        if (bundle != null) {
            return new LoyaltyWebViewIntentData.Builder().eventId((IWebEventId) bundle.getParcelable("eventId")).build();
        } else {
            return new LoyaltyWebViewIntentData.Builder().build();
        }
    }

    /**
     * Expects arguments to be set, as newInstance does. Defaults: title bar shown, tab menu
     * hidden, close button shown; view_type falls back to -1.
     */
    private void readArguments() {
        final Bundle bundle = getArguments();
        webUrl = bundle.getString("web_url");
        title = bundle.getString("at_title");
        titleBarShow = bundle.getBoolean("titlebar_show", true);
        tabMenuShow = bundle.getBoolean("tabmenu_show", false);
        viewType = bundle.getInt("view_type", -1);
        closeButtonShow = bundle.getBoolean("closebutton_show", true);
    }

    /**
     * A URI with the verification-complete host is consumed (returns true) without opening
     * anything. Any other URI asks the wrapper to open the pay screen for result
     * REQ_CODE_ROCKET_PAY, and the return value says whether it did.
     */
    private boolean handleRocketpayUri(final WebView webView, final Uri uri) {
        final RocketpayWrapper rocketpayWrapper = rocketpayWrapperLazy.get();
        if (SchemeUtil.matchesHost(uri, "rocketpayVerificationComplete")) {
            return true;
        }
        final boolean requestOpenRocketpay = rocketpayWrapperLazy.get().openRocketpay(
                this, webView, (String) null, uri, LoyaltyWebViewFragmentMVP.REQ_CODE_ROCKET_PAY);
        return requestOpenRocketpay;
    }

    private void hideTabMenu(final TabMenu tabMenu) {
        tabMenu.setVisibility(View.GONE);
    }

    /**
     * When the fragment view is recreated, the retained rootView still sits in its old parent.
     * Removing it from there lets it be returned again, because Android throws if a view with a
     * parent is added elsewhere. Only the first creation inflates the layout.
     */
    private void inflateRootView(final LayoutInflater inflater, final ViewGroup container) {
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeAllViews();
        } else {
            rootView = (ViewGroup) inflater.inflate(R.layout.webview_fragment, container, false);
        }
    }

    /**
     * Deletes the image through the util, then forgets the URI.
     */
    private void clearImageUri() {
        LiveChatImageUtil.deleteImage(getActivity(), imageUri);
        imageUri = null;
    }

    private void updateTabMenuVisibility() {
        if (tabMenuShow) {
            setupTabMenu(tabMenu);
        } else {
            hideTabMenu(tabMenu);
        }
    }

    /**
     * Keyboard changes become appKeyboardShow or appKeyboardHide page events, subject to the
     * notifyAppEvent gate.
     */
    private void registerKeyboardListener() {
        if (getActivity() != null) {
            SoftKeyboardUtil.setKeyboardListener(getActivity(), new SoftKeyboardUtil.OnSoftKeyBoardHideListener() {
                @Override
                public void onKeyboardVisibilityChanged(boolean isShown) {
                    if (isShown) {
                        notifyAppEvent("appKeyboardShow");
                    } else {
                        notifyAppEvent("appKeyboardHide");
                    }
                }
            });
        }
    }

    /**
     * The GNB style is applied whether or not a title bar was built.
     */
    private void updateTitleBarVisibility(final View rootView) {
        if (titleBarShow) {
            setupTitleBar(rootView);
        } else {
            hideTitleBar();
        }
        NewGnbUtils.applyGnbStyle(getActivity());
    }

    /**
     * The result goes to the page as a JavaScript string argument; for "ready" the loaded URL is
     * javascript:onAndroidNativeImageProcess("ready"). Nothing happens before the WebView is
     * bound.
     */
    private void notifyImageProcessResult(final String result) {
        if (webView != null) {
            webView.loadUrl("javascript:onAndroidNativeImageProcess(\"" + result + "\")");
        }
    }

    /**
     * A null value is ignored. The value is stored only when the host context implements
     * ContributionContext.
     */
    @Override
    public void logContribution(@Nullable LoggingVO loggingVO) {
        if (loggingVO == null) {
            return;
        }
        if (getContext() instanceof ContributionContext) {
            ((ContributionContext) getContext()).setContribution(loggingVO);
        }
    }

    public void setBackEventListener(WebViewBackEventListener listener) {
        this.backEventListener = listener;
    }

    /**
     * Encodes the current image, then deletes it and clears the URI, so each captured image is
     * handed out once.
     */
    @Override
    public String consumeImageData() {
        final String encodedImageData = LiveChatImageUtil.encodeImage(getActivity(), imageUri);
        clearImageUri();
        return encodedImageData;
    }

    /**
     * Request code 10001 selects the gallery branch in onActivityResult, which takes the image URI
     * from the result intent.
     */
    public void openCamera() {
        CameraIntentUtil.pickImage(this, 10001);
    }

    @Override
    public void destroyChildWebView() {
        // Removes and destroys the popup WebView, then shows and focuses the main WebView again.
        // Any exception is logged instead of thrown, so teardown never fails the caller.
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
        } catch (Exception e) {
            L.error("URL", "destroyChildWebView " + e.getMessage());
        }
    }

    @Override
    public void handleBack() {
        // Expects a popup to exist, as hasChildWebView reports. The popup steps back through its
        // own history and closes only when it has none left.
        if (childWebView.canGoBack()) {
            childWebView.goBack();
        } else {
            destroyChildWebView();
        }
    }

    @Override
    public boolean isBackHandled() {
        // Whether back is handled here depends on the presenter holding a URL.
        return presenter.hasUrl();
    }

    @Override
    public void captureImage(final String chooserTitle) {
        // The camera util returns the target URI before capture. That is why the 10002 branch in
        // onActivityResult checks only the result code.
        imageUri = CameraIntentUtil.captureImage(this, 10002, chooserTitle);
    }

    @Override
    public void reloadPage() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void showCloseButton() {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            titleBar.getAvailableButtonClose().setOnClickListener(this);
        }
    }

    @Override
    public void hideCloseButton() {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().setVisibility(View.GONE);
        }
    }

    @Override
    public void onWebViewBack() {
        if (backEventListener != null) {
            backEventListener.onWebViewBack();
        }
    }

    @Override
    public void setTitleBarVisible(boolean showFlag) {
        if (titleBar != null) {
            titleBar.setVisibility(showFlag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadUrlWithHeaders(final String targetUrl, @NonNull final Map<String, String> headers) {
        webView.loadUrl(targetUrl, headers);
    }

    @Override
    public void loadUrl(final String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setTitleText(final String title) {
        // Posted to the UI thread so it can be called from any thread, such as a JavaScript bridge
        // callback. The title is set only when it differs from the current text.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null && !StringUtil.isEqual(titleBar.getTitleText(), title)) {
                    titleBar.setTitle(title, null);
                }
            }
        });
    }

    @Override
    public boolean shouldFinishOnBack() {
        // True when the title bar is disabled by argument, was never built, or is currently
        // hidden. For example, titlebar_show is true but the page called showTitleBar(false).
        return !titleBarShow || (titleBar == null || titleBar.getVisibility() != View.VISIBLE);
    }

    @Override
    public void checkCameraPermission() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The 0 matches the request-code branch in onRequestPermissionsResult that opens
                // the camera once access is granted. When permission is already held, the camera
                // opens right away.
                if (PermissionHelper.checkCameraPermission(LoyaltyWebViewFragmentMVP.this, 0)) {
                    openCamera();
                }
            }
        });
    }

    @Override
    public void refreshState() {
        presenter.showMessageIfPresent();
    }

    @Override
    public void showAlert(final String message) {
        // Confirming the alert passes the back event to the registered listener.
        DialogInterface.OnClickListener finishActivityEventListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                onWebViewBack();
            }
        };
        CommonDialog.showDialog(getActivity(), null, message, com.telvilia.mobile.commonui.R.string.str_identify, -1, finishActivityEventListener);
    }

    @Override
    public void showConfirmDialog(final String message) {
        // Nothing is shown once the activity is gone or finishing. The dialog cannot be cancelled,
        // so the user must pick Yes or No.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        Popup.with(getActivity()).message(message)
                .positiveButton(DialogButtonInfo.of(getActivity().getString(com.telvilia.mobile.commonui.R.string.str_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // Yes sends the close event, then asks the presenter to close the web
                        // view; No tells the presenter to detach.
                        refreshLogin();
                        ((LoyaltyWebViewFragmentPresenter) presenter).closeWebView();
                    }
                }))
                .negativeButton(DialogButtonInfo.of(getActivity().getString(com.telvilia.mobile.commonui.R.string.str_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        ((LoyaltyWebViewFragmentPresenter) presenter).onDetach();
                    }
                }))
                .cancelable(false).create().show();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void requestPermissions() {
        if (getActivity() == null) {
            return;
        }

        // Requests camera and storage access with code 1. onRequestPermissionsResult hands that
        // result to this helper, which picks the granted, blocked, denied or rationale callback; a
        // grant starts the XML read.
        permissions = RuntimePermissions2.with(this)
                .permissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new RuntimePermissions2.Callback() {
                    @Override
                    public void call() {
                        onStoragePermissionGranted();
                    }
                })
                .onBlocked(new RuntimePermissions2.Callback() {
                    @Override
                    public void call() {
                        onPermissionBlocked();
                    }
                })
                .onDenied(new RuntimePermissions2.Callback() {
                    @Override
                    public void call() {
                        showPermissionDenied();
                    }
                })
                .onShowRationale(new RuntimePermissions2.Callback() {
                    @Override
                    public void call() {
                        showPermissionRationale();
                    }
                })
                .request(1);
    }

    @Override
    public void setGnbVisible(boolean shouldShow) {
        NewGnbUtils.setGnbVisible(titleBar, tabMenu, shouldShow);
    }

    @Override
    public void openUri(Uri uri) {
        schemeHandlerLazy.get().handleUri(getActivity(), uri);
    }

    @Override
    public void handleScheme(String uriString) {
        schemeHandlerLazy.get().handleScheme(getActivity(), uriString);
    }

    @Override
    public void setGnbEnabled(boolean enabled) {
        if (titleBar != null) {
            NewGnbUtils.setGnbEnabled(titleBar, enabled);
        }
    }

    @Override
    public void loadPendingUrl() {
        // A null or empty pending URL does nothing. Otherwise, the history before the pending URL
        // is cleared once it finishes loading.
        if (StringUtil.isNotEmpty(pendingUrl)) {
            presenter.loadUrl(pendingUrl);
            clearHistoryOnLoad = true;
        }
    }

    @Override
    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void showFinishDialog(final String message) {
        // Confirming logs the device user out, opens login and finishes this activity, because
        // showFinish is true.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                openLogin("FINISH_ANIMATION", true, null);
            }
        };
        CommonDialog.showDialog(getActivity(), null, message, com.telvilia.mobile.commonui.R.string.str_identify, -1, listener);
    }

    @Override
    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    @Override
    public void setCloseButtonVisible(boolean isVisible) {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            if (isVisible) {
                titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            } else {
                titleBar.getAvailableButtonClose().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setResultAndFinish(int event) {
        // The result is set on the host activity before it finishes.
        setResult(event);
        finishActivity();
    }

    @Override
    public void setBackButtonVisible(boolean isVisible) {
        if (titleBar != null && titleBar.getButtonBack() != null) {
            if (isVisible) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openExternalUri(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void openMyCoupang(String targetUrl) {
        // Opens the target URL with CLEAR_TOP and finishes this activity. openMyCoupangTask below
        // uses NO_HISTORY and leaves this screen open.
        MyCoupangRemoteIntentBuilder.create()
                .url(targetUrl)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(getActivity());
        finishActivity();
    }

    @Override
    public void openMyCoupangTask(String targetUrl) {
        MyCoupangRemoteIntentBuilder.create()
                .url(targetUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .start(getActivity());
    }

    @Override
    public void refreshLogin() {
        // Sends the close event through the presenter; does nothing if no presenter is attached.
        if (presenter != null) {
            presenter.sendCloseEvent();
        }
    }

    @Override
    public void openLogin(String loginUrl, boolean showFinish, String source) {
        // Logs the device user out before login starts. The result comes back with code 1, and
        // onActivityResult reloads the page. With showFinish, the activity finishes right after
        // login is launched.
        deviceUserLazy.get().logout();
        LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .type(loginUrl)
                .source(source)
                .startForResult(this, 1);
        if (showFinish) {
            finishActivity();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toastManager = new ToastManager(getActivity());

        // The first load happens here, after onCreateView bound the WebView; the presenter adds
        // the request headers.
        presenter.reloadWithHeaders(webUrl);

        WebViewUtil.initialize(webView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        L.verbose(logTag, "onActivityResult()", requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 is the login return and reloads the page. REQ_CODE_ROCKET_PAY loads "url_to_load"
        // when it is non-empty and clears history after it when "clear_web_history" is true. 10001
        // is the gallery and takes the URI from the intent. 10002 is the camera, whose URI was
        // stored by captureImage.
        switch (requestCode) {
            case 1:
                presenter.reloadPage();
                break;
            case LoyaltyWebViewFragmentMVP.REQ_CODE_ROCKET_PAY:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    final String urlToLoad = intent.getStringExtra("url_to_load");
                    if (StringUtil.isNotEmpty(urlToLoad) && webView != null) {
                        webView.loadUrl(urlToLoad);
                        clearHistoryOnLoad = intent.getBooleanExtra("clear_web_history", false);
                    }
                }
                break;
            case 10001:
                if (intent != null) {
                    imageUri = intent.getData();
                }
                handleCameraResult(resultCode);
                break;
            case 10002:
                handleCameraResult(resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The join-us callback is set only when the host implements it; onJoinUsSuccess relies on
        // it.
        if (context instanceof JoinUsSuccessCallback) {
            joinUsCallback = (JoinUsSuccessCallback) context;
        }
    }

    @Override
    public void clickCloseButton() {
        if (titleBar != null
                && titleBar.getAvailableButtonClose() != null) {
            // Simulates a tap so a scripted close follows the same path as a user tap: onClick,
            // then the presenter's back handling.
            titleBar.getAvailableButtonClose().performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Both the close icon and the close text count as the close button.
        if (v.getId() == com.telvilia.mobile.commonui.R.id.button_close
                || v.getId() == com.telvilia.mobile.commonui.R.id.button_close_text) {
            getPresenter().onBackPressed();
        }
    }

    @Override
    public void onJoinUsSuccess(String url) {
        joinUsCallback.onJoinUsSuccess(url);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the saved image URI and event id replace the state built from the
        // arguments.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("image_uri")) {
                imageUri = Uri.parse(savedInstanceState.getString("image_uri"));
            }
            presenter.setIntentData(createIntentData(savedInstanceState));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Order matters: flags first, then the root view, then the view fields that setupViews
        // reads.
        readArguments();
        inflateRootView(inflater, container);
        tabMenu = rootView.findViewById(R.id.tab_menu);
        progressBar = rootView.findViewById(R.id.progress_bar);
        webView = rootView.findViewById(R.id.webView);
        setupViews(rootView);
        presenter.registerRocketPayEvent();
        return rootView;
    }

    @Override
    public void onDetach() {
        // Releases the WebView and cancels background work and dialogs. Subscriptions are disposed
        // before the lifecycle subject completes, so bridges get no completion signal after their
        // subscriptions end.
        super.onDetach();

        joinUsCallback = null;
        WebViewUtil.release(webView, rootView);
        if (xmlReadTask != null) {
            xmlReadTask.cancel(true);
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }

        presenter.resetIntentData();
        disposables.dispose();
        lifecycleSubject.onComplete();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page hears about the pause first, if active; the fingerprint bridges get ON_PAUSE
        // after.
        notifyAppEvent("appViewOnPause");
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final @NonNull String[] permissions, final @NonNull int[] grantResults) {
        // Code 0 comes from checkCameraPermission and opens the camera. Code 1 comes from
        // requestPermissions and is passed to the helper. Only the first entry is checked: for
        // code 1, [GRANTED, DENIED] counts as granted and is forwarded, while an empty array or a
        // denied first entry shows a toast.
        switch (requestCode) {
            case 0:
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == 0) {
                        openCamera();
                    } else if (this.permissions != null) {
                        this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                } else {
                    toastManager.show(getString(com.telvilia.mobile.commonui.R.string.permission_denied));
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        notifyAppEvent("appViewOnResume");
        if (permissions != null) {
            permissions.onResume();
        }
        // Asked on every resume, so a pay URL the presenter is holding is opened when the screen
        // returns.
        presenter.openRocketPayUrl();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageUri != null) {
            // Stored as a string and parsed back in onCreate.
            outState.putString("image_uri", imageUri.toString());
        }
        // Saved under the same key that createIntentData reads.
        outState.putParcelable("eventId", ((LoyaltyWebViewIntentData) presenter.getIntentData()).eventId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs tracking with the title and URL from the arguments.
        getPresenter().logTrackingEvent(title, webUrl, sourceParam);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openPurchase(String url) {
        PurchaseRemoteIntentBuilder.create()
                .url(url)
                .title(getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                .purchaseType("direct")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(this);
    }

    @Override
    public void showUploadFailToast() {
        Toast.makeText(getActivity(), getContext().getString(com.telvilia.mobile.commonui.R.string.webview_review_video_upload_fail_notification_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageNavigation(WebView webView, String targetUrl, boolean isHandled) {
    }

    @Override
    public void onDefaultAction() {
    }

    @Override
    public void onResourceResponse(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public void onWebResourceError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onValueRead(String message) {
        // The XML value read by xmlReadTask becomes the title through the presenter.
        getPresenter().updateTitle(message);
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
    public void onPopupReceived(@NonNull RdsPopupDialogVO vo) {
    }

    @Override
    public void setPendingUrl(String url, String param) {
        pendingUrl = url;
        pendingParam = param;
    }

    @Override
    public void setPageActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public boolean hasChildWebView() {
        return childWebView != null;
    }

    @Override
    public void setResult(final int eventId) {
        getActivity().setResult(eventId);
    }

    /**
     * Exposed to page scripts as LoyaltyWebView. Each bridge method logs the call, then hands its
     * argument to the presenter.
     */
    private class LoyaltyWebViewInterface {

        private void applyTitleBarVisibility(final boolean visible) {
            getPresenter().setTitleBarVisible(visible);
        }

        @JavascriptInterface
        public void changeCloseButtonActionScheme(final String message) {
            WebViewJavaScriptLogger.log();
            getPresenter().updateIntentMessage(message);
        }

        @JavascriptInterface
        public void changeCloseButtonWithAlertMessage(final String url) {
            WebViewJavaScriptLogger.log();
            getPresenter().updateIntentUrl(url);
        }

        @JavascriptInterface
        public void showTitleBar(final boolean visible) {
            WebViewJavaScriptLogger.log();
            try {
                // Bridge calls arrive off the UI thread, so the change is posted to it.
                // requireActivity throws once the fragment is detached; the exception is
                // swallowed, so a late call from the page does nothing.
                requireActivity().runOnUiThread(() -> applyTitleBarVisibility(visible));
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Main WebView client. As a ShouldOverrideCallback it lets the presenter fall back to the base
     * client's URL handling through callback().
     */
    private class LoginTitleCoupangWebViewClient extends CoupangWebViewClient implements ShouldOverrideCallback {

        private LoginTitleCoupangWebViewClient(Context context, ProgressBar progressBar) {
            super(context, progressBar);
            // Copies the title and flags at construction; later changes to them do not reach the
            // page logger.
            Bundle bundleParam = new Bundle();
            bundleParam.putString("webview_title", title);
            bundleParam.putBoolean("webview_show_title", titleBarShow);
            bundleParam.putBoolean("webview_show_tab", tabMenuShow);
            pageLogger.setPageInfo(bundleParam);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The flag is reset before history is cleared, so only the first page finished after
            // arming is affected.
            if (clearHistoryOnLoad) {
                clearHistoryOnLoad = false;
                if (webView != null) {
                    webView.clearHistory();
                }
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The page is treated as inactive while it loads, until the presenter marks it active
            // again.
            isActive = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {

            final Uri uri = Uri.parse(url);

            // Pay deep links are checked first. For the action host, the WebView first steps back
            // one page; the pay URI helper then decides whether loading is overridden.
            if (rocketpayWrapperLazy.get().handleDeepLink(uri)) {
                final RocketpayWrapper rocketpayWrapper = rocketpayWrapperLazy.get();
                if ("rocketpayAction".equals(uri.getHost())) {
                    webView.goBack();
                }
                return handleRocketpayUri(webView, uri);
            }

            // Every other URL goes to the presenter, which gets a failure message and this client
            // as the fallback for default handling.
            return getPresenter().shouldOverrideUrl(url, uri, getResources().getString(com.telvilia.mobile.commonui.R.string.msg_result_fail), this, webView);
        }

        @Override
        public boolean callback(final WebView webView, final String url) {
            // Default decision of the base client, used when the presenter does not handle the URL
            // itself.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    public class CoupangWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {

        /**
         * The last shown JavaScript dialog, kept so cancelDialog can close it.
         */
        private Dialog jsDialog;

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // OK confirms the alert and a cancel cancels it. If the window is gone, showing throws
            // BadTokenException; that is logged and the result cancelled so the page script is not
            // left waiting. Returning true tells the WebView the app handled the alert.
            if (getActivity() != null && !getActivity().isFinishing()) {
                try {
                    jsDialog =
                            Popup.with(getActivity()).message(message)
                                    .positiveButton(DialogButtonInfo.of(getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            result.confirm();
                                        }
                                    }))
                                    .cancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(final DialogInterface dialog) {
                                            result.cancel();
                                        }
                                    }).cancelable(false).create();
                    jsDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    L.error(logTag, e.getMessage(), e);
                    result.cancel();
                }
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            try {
                jsDialog = Popup.with(getActivity()).message(message)
                        .positiveButton(DialogButtonInfo.of(getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }))
                        .negativeButton(DialogButtonInfo.of(getActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        }))
                        .cancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        }).cancelable(false).create();
                jsDialog.show();
            } catch (WindowManager.BadTokenException e) {
                L.error(logTag, e.getMessage(), e);
                result.cancel();
            }
            return true;
        }

        @Override
        public void cancelDialog() {
            // Cancelling fires the dialog's cancel listener, which cancels the pending JavaScript
            // result.
            if (jsDialog != null) {
                jsDialog.cancel();
                jsDialog = null;
            }
        }

        /**
         * The popup gets only the utility and fingerprint bridges, not the full set on the main
         * WebView. Its fingerprint subscription shares the fragment's disposables and lifecycle
         * subject.
         */
        private CoupangWebView createNewWebView(Context context) {
            final CoupangWebView newView = new CoupangWebView(context);
            newView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");

            final WebRocketpayFingerprintInterface webRocketpayFingerprintInterface = rocketpayWrapperLazy.get().createFingerprintInterface(getContext(), newView);
            disposables.add(lifecycleSubject.subscribe(webRocketpayFingerprintInterface.getLifecycleConsumer()));
            newView.addJavascriptInterface(webRocketpayFingerprintInterface, "RocketpayFingerprint");

            WebViewUtil.configureChildWebView(newView);

            newView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    // Notifies the WebView behavior module each time a popup page finishes.
                    webViewBehaviorLazy.get().onChildPageFinished(getContext());
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    L.debug("URL", "CoupangWebView client child window shouldOverrideUrlLoading " + url);

                    Uri uri;
                    try {
                        uri = Uri.parse(url);
                    } catch (Exception e) {
                        L.report(getActivity(), e.getMessage(), e);
                        uri = null;
                    }

                    // A pay deep link is handled by the pay URI helper, then the popup is closed
                    // and loading is cancelled.
                    if (rocketpayWrapperLazy.get().handleDeepLink(Uri.parse(url))) {
                        handleRocketpayUri(webView, uri);
                        destroyChildWebView();
                        return true;
                    }

                    // Other URLs are decided by the presenter's verification check, with the base
                    // client's decision passed in as the fallback.
                    return getPresenter().handleVerificationUrl(url, uri, super.shouldOverrideUrlLoading(webView, url));
                }
            });

            newView.setWebChromeClient(new CoupangWebChromeClient());
            newView.requestFocus();

            return newView;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Only one popup at a time: a second window request is refused by returning false.
            if (childWebView != null) {
                return false;
            }

            childWebView = createNewWebView(view.getContext());
            // The popup fills the root view and the main WebView is hidden until
            // destroyChildWebView shows it again.
            rootView.addView(childWebView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.setVisibility(View.GONE);

            // Handing the new view to the transport and sending the message completes window
            // creation for the page that asked.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();

            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            // The popup is torn down before the base close runs.
            destroyChildWebView();
            super.onCloseWindow(window);
        }

    }

    /**
     * Static, so it holds no reference to the fragment; page events are posted to the global
     * WebEventManager.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void onWebEvent(final WebEvent event) {
            WebEventManager.getInstance().post(event);
        }
    }
}
