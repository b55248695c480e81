/*
 * Hosts a WebView screen whose URL, title bar style, tab menu and close button come from fragment
 * arguments, and serves as the view side of an MVP pair with WebViewFragmentPresenter, which makes
 * the decisions and calls back into the view methods here. Lifecycle callbacks send page events to
 * script, re-authenticate or reload when the login session changes, and clear back history once
 * after login-driven loads. Popup windows open in a single child WebView layered over the main
 * one. Camera, gallery and permission flows report their outcome to the page through script calls
 * and the request codes routed in onActivityResult and onRequestPermissionsResult.
 */
package com.telvilia.mobile.commonui.web.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.resource.ResourceXmlReadTask;
import com.telvilia.mobile.common.resource.ResourceXmlReadTaskFactory;
import com.telvilia.mobile.common.wrapper.rocketpay.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.device.CameraIntentUtil;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.web.IWebViewDialogCancelable;
import com.telvilia.mobile.commonui.web.LiveChatImageUtil;
import com.telvilia.mobile.commonui.web.WebViewBehavior;
import com.telvilia.mobile.commonui.web.WebViewGalleryChooser;
import com.telvilia.mobile.commonui.web.WebViewGalleryChooserHandler;
import com.telvilia.mobile.commonui.web.WebViewLogger;
import com.telvilia.mobile.commonui.web.WebViewUtil;
import com.telvilia.mobile.commonui.web.client.CoupangWebViewClient;
import com.telvilia.mobile.commonui.web.model.WebViewTrackerLogger;
import com.telvilia.mobile.commonui.web.presenter.WebViewFragmentPresenter;
import com.telvilia.mobile.commonui.web.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppCartCountInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppGnbControlInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppLivechatJavaScriptInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppProgressBarControlInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppRecommendInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppSyncTitleNameInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppUtilInterface;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The view methods below are called by the presenter, and several act only on the host activity:
 * hideKeyboard finishes it and setTitleBarColor sets its result code. Read each body before
 * reusing one.
 */
public class WebViewFragmentMVP extends BaseMvpFragment implements View.OnClickListener, ResourceXmlReadTask.XmlAttributeValueCallback, WebViewFragmentView {
    /**
     * Request code handed to the payment wrapper when it handles a URI; the result returns to
     * onActivityResult, which loads the url_to_load extra.
     */
    public static final int REQ_CODE_ROCKET_PAY = 100;
    /**
     * Value for viewType meaning no explicit style; buildTitleBar only looks a style up for values
     * above it.
     */
    public static final int DEFAULT_TITLEBAR_STYLE_ID = -1;
    private static final String logTag = WebViewFragmentMVP.class.getSimpleName();
    @Nullable
    ImageView closeButton;
    @Nullable
    TabMenu tabMenu;
    @NonNull
    ProgressBar progressBar;
    /**
     * Bound from the layout in bindViews; setupWebView, addJsInterfaces and onActivityCreated use
     * it without a null check, so they rely on onCreateView having run first.
     */
    @Nullable
    CoupangWebView webView;
    /**
     * Created in the constructor; the child window client posts its request reactions to it from
     * shouldInterceptRequest.
     */
    protected Handler handler;
    private RuntimePermissions2 runtimePermissions;
    private ResourceXmlReadTask xmlReadTask;
    private WebViewGalleryChooser galleryChooser;
    /**
     * One-shot flag that is set whenever a login, fallback, re-check or result URL is loaded. The
     * main client's onPageFinished consumes it, clearing history once and resetting it.
     */
    private boolean clearHistoryOnFinish;
    /**
     * Last rationale or settings dialog shown; onDetach dismisses it and drops the reference.
     */
    private Dialog permissionDialog;
    /**
     * Together with cachedLoginState, this is the session snapshot isSessionChanged compares
     * against; it is refreshed in buildPresenter, loadWithLogin and the logged-out branch of
     * onResume.
     */
    private String cachedUserKey;
    /**
     * Kept across onCreateView calls, so inflateRootView reuses it instead of inflating again.
     */
    private ViewGroup rootView;
    private WebViewBackEventListener backEventListener;
    private BaseTitleBar titleBar;
    private String webUrl;
    private String pageTitle;
    private String bannerId;
    private boolean showTitleBar;
    private boolean showTabMenu;
    private int viewType;
    private boolean showCloseButton;
    private JoinUsSuccessCallback joinUsCallback;
    /**
     * Page to show after authentication; survives recreation under the rUrl key in
     * onSaveInstanceState and onCreate.
     */
    private String redirectUrl;
    /**
     * Loaded by loadAuthUrl instead of the redirect when there is no auth token; not saved in
     * instance state.
     */
    private String fallbackUrl;
    /**
     * Popup window view created by onCreateWindow; at most one exists at a time, and
     * showShareDialog removes and destroys it.
     */
    private CoupangWebView childWebView;
    private ToastManager toastManager;
    /**
     * Target of the camera flows; saved under image_uri, read by getImageData and deleted through
     * clearImageUri.
     */
    private Uri imageUri;
    /**
     * Gate for sendWebEvent: onPageStarted resets it to false for every new page, and
     * setPullToRefreshEnabled sets it.
     */
    private boolean readyForEvents;
    /**
     * onPause pushes ON_PAUSE into this subject, and it is used when each fingerprint interface is
     * registered.
     */
    private PublishSubject<Lifecycle.Event> lifecycleSubject;
    private CompositeDisposable disposables;
    /**
     * Starts false; buildPresenter stores the real login state here.
     */
    private boolean cachedLoginState;

    /**
     * Only plain defaults are set here; arguments are read later in onCreateView, so the fragment
     * can be built through newInstance.
     */
    public WebViewFragmentMVP() {
        super();
        this.clearHistoryOnFinish = false;
        this.handler = new Handler();
        this.lifecycleSubject = PublishSubject.create();
        this.disposables = new CompositeDisposable();
        this.cachedLoginState = false;
    }

    /**
     * Module collaborators are resolved through ModuleLazy.get() when first used, not at
     * construction.
     */
    private final ModuleLazy<WebViewBehavior> webViewBehaviorLazy = new ModuleLazy<>(CommonUiModule.WEB_VIEW_BEHAVIOR);
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Snapshots the login flag and user key before the presenter is built, so the first onResume
     * compares against the session seen at creation.
     */
    public WebViewFragmentPresenter buildPresenter() {
        cachedLoginState = deviceUserLazy.get().isLoggedIn();
        cachedUserKey = deviceUserLazy.get().getUserKey();
        return new WebViewFragmentPresenter(new WebViewTrackerLogger(getActivity(),
                ModuleManager.get(CommonModule.REFERRER_STORE)), ModuleManager.get(CommonModule.NETWORK));
    }

    /**
     * The bundle should carry the keys read in readArguments and onStart, such as web_url,
     * at_title and access_type; missing booleans and view_type fall back to their defaults.
     */
    public static WebViewFragmentMVP newInstance(@NonNull Bundle args) {
        WebViewFragmentMVP fragment = new WebViewFragmentMVP();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Persists only the camera image URI and the redirect URL. onCreate restores them under the
     * same keys, so renaming a key on one side breaks restoration.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageUri != null) {
            outState.putString("image_uri", imageUri.toString());
        }
        if (redirectUrl != null) {
            outState.putString("rUrl", redirectUrl);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters. Arguments must be read before setup because setupTitleBar, updateTabMenu
        // and the main client's constructor read showTitleBar, showTabMenu, viewType and
        // pageTitle. Views must be bound before setupViews touches webView.
        readArguments();
        inflateRootView(inflater, container);
        bindViews();
        setupViews(rootView);
        initGalleryChooser();
        return rootView;
    }

    private void bindViews() {
        tabMenu = rootView.findViewById(R.id.tab_menu);
        progressBar = rootView.findViewById(R.id.progress_bar);
        webView = rootView.findViewById(R.id.webView);
        closeButton = rootView.findViewById(R.id.close_btn);
    }

    private void initGalleryChooser() {
        // These codes are matched by value later: 5566 in onRequestPermissionsResult and 5567 in
        // onActivityResult, so they must stay in step with those checks.
        galleryChooser = WebViewGalleryChooserHandler.Builder.fromFragment(this)
                .setRequestCodes(5566, 5567)
                .build();
    }

    private void inflateRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // On view recreation the retained root is detached by clearing every child of its previous
        // parent rather than being inflated again; this expects it to still have a parent.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeAllViews();
        } else {
            rootView = (ViewGroup) inflater.inflate(R.layout.common_fragment_webview, container, false);
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Defaults: title bar and close button shown, tab menu hidden, and viewType -1, which
        // means no explicit style.
        webUrl = args.getString("web_url");
        pageTitle = args.getString("at_title");
        bannerId = args.getString("banner_id");
        showTitleBar = args.getBoolean("titlebar_show", true);
        showTabMenu = args.getBoolean("tabmenu_show", false);
        viewType = args.getInt("view_type", DEFAULT_TITLEBAR_STYLE_ID);
        showCloseButton = args.getBoolean("closebutton_show", true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toastManager = new ToastManager(getActivity());
        // The first load happens only after onCreateView has installed the clients and script
        // interfaces, so the first page already sees them.
        webView.loadUrl(webUrl);
        WebViewUtil.afterLoadUrl(webView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values saved in onSaveInstanceState; each key is optional.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("image_uri")) {
            imageUri = Uri.parse(savedInstanceState.getString("image_uri"));
        }
        if ((savedInstanceState != null) && savedInstanceState.containsKey("rUrl")) {
            redirectUrl = savedInstanceState.getString("rUrl");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((WebViewFragmentPresenter) getPresenter()).logEvent(pageTitle, webUrl, bannerId);
        ((WebViewFragmentPresenter) getPresenter()).openMyCoupang(getArguments().getString("access_type"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, titlebar_show false with closebutton_show true gives true, while a shown
        // title bar always gives false. The value goes to the presenter's setLoading.
        setCloseButtonVisible2(!showTitleBar && showCloseButton);
        // Dropped by sendWebEvent unless the page has signalled readiness.
        sendWebEvent("appViewOnResume");
        // When the session changed while the screen was away, the current page is re-authenticated
        // if the user is logged in, or reloaded plainly if not. The web login pages matched below
        // are left alone.
        if (isSessionChanged()) {
            String url = webView.getUrl();
            if (!url.contains("/v3/auth/webViewLogin.pang") && !url.contains("/auth/webViewLogin.pang")) {
                if (deviceUserLazy.get().isLoggedIn()) {
                    // The fallback is empty, so if there is no auth token loadAuthUrl loads
                    // nothing.
                    loadWithLogin(webView.getUrl(), "");
                } else {
                    // The snapshot is refreshed first so the next onResume does not treat the same
                    // logout as a new change.
                    cachedLoginState = deviceUserLazy.get().isLoggedIn();
                    cachedUserKey = deviceUserLazy.get().getUserKey();
                    // App-scheme URLs go to the scheme handler instead of the WebView.
                    if (SchemeUtil.isAppScheme(url)) {
                        schemeHandlerLazy.get().handle(getContext(), url);
                    } else {
                        webView.loadUrl(url);
                    }
                    // Clears the history behind the reloaded page once it finishes, so back cannot
                    // return to pages from the previous session.
                    clearHistoryOnFinish = true;
                }
            }
        }
        // Re-runs the pending permission check if requestCamera has created one.
        if (runtimePermissions != null) {
            runtimePermissions.recheck();
        }
        // Cancels any file chooser still open when the fragment resumes.
        if (galleryChooser != null) {
            galleryChooser.cancelFileChooser();
        }
    }

    /**
     * True when the login flag or the user key differs from the snapshot. For example, cached
     * logged in with key A and now logged in with key B returns true through the key comparison.
     */
    public boolean isSessionChanged() {
        return cachedLoginState != deviceUserLazy.get().isLoggedIn()
                || !cachedUserKey.equals(deviceUserLazy.get().getUserKey());
    }

    /**
     * Takes a fresh snapshot, stores both URLs, then loads through loadAuthUrl, which shows
     * targetUrl when an auth token exists and failoverUrl otherwise.
     */
    public void loadWithLogin(String targetUrl, String failoverUrl) {
        cachedLoginState = deviceUserLazy.get().isLoggedIn();
        cachedUserKey = deviceUserLazy.get().getUserKey();
        redirectUrl = targetUrl;
        fallbackUrl = failoverUrl;
        loadAuthUrl();
    }

    @Override
    public void onPause() {
        super.onPause();
        sendWebEvent("appViewOnPause");
        // Pushes ON_PAUSE into the subject used with the fingerprint interfaces.
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host is kept only if it implements JoinUsSuccessCallback; setHeaderText calls it
        // without a check, so it relies on such a host.
        if (context instanceof JoinUsSuccessCallback) {
            joinUsCallback = (JoinUsSuccessCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        joinUsCallback = null;
        // Tears down the main WebView inside rootView, cancels a running XML read and dismisses
        // any permission dialog.
        WebViewUtil.destroy(webView, rootView);
        if (xmlReadTask != null) {
            xmlReadTask.cancel(true);
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        disposables.a();
        lifecycleSubject.a();
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; hideErrorView registers this fragment as its listener.
        int id = v.getId();
        if (id == R.id.close_btn) {
            ((WebViewFragmentPresenter) getPresenter()).onClose();
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Shows the standalone close button and makes this fragment its click listener; reloadPage
     * hides it again.
     */
    @Override
    public void hideErrorView() {
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void reloadPage() {
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Passes the URI back to the presenter, which decides how to load it.
     */
    @Override
    public void handleWebAction(String uri) {
        ((WebViewFragmentPresenter) getPresenter()).loadUrl(uri);
    }

    @Override
    public void goBackInHistory() {
        // Makes the title bar's close action trigger the activity's back press; does nothing
        // without a title bar.
        if (titleBar != null) {
            titleBar.setCloseCallback(new BaseTitleBar.CloseCallback() {
                @Override
                public void onClose() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Forwards an event to page script through the presenter only when the page is ready and the
     * activity exists and is not finishing.
     */
    private void sendWebEvent(String event) {
        Activity activity = getActivity();
        if (readyForEvents && activity != null && !activity.isFinishing()) {
            ((WebViewFragmentPresenter) getPresenter()).invokeJsCallback(event);
        }
    }

    public void setBackEventListener(WebViewBackEventListener listener) {
        backEventListener = listener;
    }

    /**
     * Null-safe, so the host can call it before goBackWeb to route back presses into page history.
     */
    public boolean canGoBackWeb() {
        return (webView != null && webView.canGoBack());
    }

    public void goBackWeb() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * With the title bar disabled, showErrorView only hides a bar that already exists; the GNB
     * style is applied in both cases.
     */
    private void setupTitleBar(@Nullable View view) {
        if (showTitleBar) {
            buildTitleBar(view);
        } else {
            showErrorView();
        }
        NewGnbUtils.applyGnbStyle(getActivity());
    }

    @Override
    public void showErrorView() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHeaderText(String message) {
        // Forwards the message to the host's join-success callback set in onAttach.
        joinUsCallback.onJoinSuccessWithMessage(message);
    }

    @Override
    public void setShareUrl(String message) {
        // After the user acknowledges, the fixed FINISH_ANIMATION URL is dispatched for a result,
        // and the activity is finished because isFinish is true.
        DialogInterface.OnClickListener posListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPaymentAlert("FINISH_ANIMATION", true, null);
            }
        };
        CommonDialog.showAlert(getActivity(), null, message, R.string.str_identify, -1, posListener);
    }

    @Override
    public void setDeepLink(String message) {
        // Acknowledging the alert runs clearHistory, which only notifies the back event listener.
        DialogInterface.OnClickListener posListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearHistory();
            }
        };
        CommonDialog.showAlert(getActivity(), null, message, R.string.str_identify, -1, posListener);
    }

    @Override
    public void clearHistory() {
        // Does not touch WebView history; it delegates to the listener set through
        // setBackEventListener, if there is one.
        if (backEventListener != null) {
            backEventListener.onBackEvent();
        }
    }

    @Override
    public void setUserAgentSuffix(String suffix) {
        // Dispatches the value as a URL through the global dispatcher, then hideKeyboard finishes
        // the activity.
        globalDispatcherLazy.get().dispatchUrl(getActivity(), suffix);
        hideKeyboard();
    }

    @Override
    public void evaluateScript(String script) {
        // Opens the given string as a URL through the dispatcher; no script is evaluated here.
        globalDispatcherLazy.get().openUrl(getActivity(), script);
    }

    @Override
    public void finishWithResult(int resultCode) {
        // Sets the activity result code through setTitleBarColor, then finishes the activity
        // through hideKeyboard.
        setTitleBarColor(resultCode);
        hideKeyboard();
    }

    @Override
    public void setTitleBarColor(int color) {
        // Uses the value as the activity result code; the fragment must be attached, since
        // getActivity() is used directly.
        getActivity().setResult(color);
    }

    @Override
    public void openUri(Uri uri) {
        // Hands the URI to whichever activity can view it; startActivity throws if none can.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void hideKeyboard() {
        // Finishes the host activity; finishWithResult, setUserAgentSuffix and showPaymentAlert
        // depend on this.
        getActivity().finish();
    }

    @Override
    public void showLoginPage() {
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    private void buildTitleBar(@Nullable View view) {
        TitleBarBuilder builder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER);

        // Two URL fragments force the back-title style before viewType is even considered; a null
        // webUrl is treated as empty.
        if (StringUtil.nullToEmpty(webUrl).contains("/m/viewOptionsNotice.pang?coupangSrl=") || StringUtil.nullToEmpty(webUrl).contains("/login/m/memberJoinFrm.pang")) {
            titleBar = builder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
        } else {
            // Explicit style: viewType 10 is below 48, so it is replaced by the
            // WHITE_GNB_BACK_TITLE id, while 60 goes to fromId unchanged. A failing lookup is
            // logged and leaves titleBar null.
            if (viewType > DEFAULT_TITLEBAR_STYLE_ID) {
                try {
                    if (viewType < 48) {
                        viewType = TitleBarStyle.WHITE_GNB_BACK_TITLE.getId();
                    }
                    TitleBarStyle style = TitleBarStyle.fromId(viewType);
                    titleBar = builder.build(getActivity(), style, view);
                } catch (Exception e) {
                    L.e(logTag, e.getMessage(), e);
                }
            } else if (((WebViewFragmentPresenter) getPresenter()).isInternalUrl(webUrl)) {
                // Without an explicit style, presenter-recognised internal URLs and the host
                // matched next get the back-title style, and any other URL gets the
                // title-with-close style.
                titleBar = builder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
            } else if (StringUtil.nullToEmpty(webUrl).contains("trip.shop.example")) {
                titleBar = builder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
            } else {
                titleBar = builder.build(getActivity(), TitleBarStyle.WHITE_GNB_TITLE_CLOSE, view);
            }
        }
        // titleBar can still be null here after a failed style lookup.
        if (titleBar != null) {
            titleBar.updateTitle(pageTitle, null);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setParentScreen("/web_view");
        }
    }

    /**
     * Visibility follows the tabmenu_show argument; both branches use tabMenu from the layout
     * directly.
     */
    private void updateTabMenu() {
        if (showTabMenu) {
            showTabMenu(tabMenu);
        } else {
            hideTabMenu(tabMenu);
        }
    }

    private void hideTabMenu(TabMenu tabMenu) {
        tabMenu.setVisibility(View.GONE);
    }

    private void showTabMenu(TabMenu tabMenu) {
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen("/web_view");
        // The presenter picks the tab set from the access_type argument.
        TabHelper.setupTabs(tabMenu, ((WebViewFragmentPresenter) getPresenter()).getTabType(getArguments().getString("access_type")));
    }

    private void setupViews(@Nullable View view) {
        setupTitleBar(view);
        updateTabMenu();
        setupWebView();
        addJsInterfaces();
        setupKeyboardListener();
    }

    /**
     * The main client copies fragment fields at construction, so this must run after
     * readArguments.
     */
    private void setupWebView() {
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebChromeClient(new CoupangWebChromeClient());
        webView.setWebViewClient(new LoginTitleCoupangWebViewClient(getActivity(), progressBar));
        WebViewUtil.initSettings(webView);
    }

    private void setupKeyboardListener() {
        // Keyboard visibility changes reach page script as events, subject to the readiness gate
        // in sendWebEvent.
        SoftKeyboardUtil.addListener(getActivity(), new SoftKeyboardUtil.OnSoftKeyBoardHideListener() {
            @Override
            public void onKeyboardChanged(boolean isShow) {
                if (isShow) {
                    sendWebEvent("appKeyboardShow");
                } else {
                    sendWebEvent("appKeyboardHide");
                }
            }
        });
    }

    /**
     * Each object becomes a global with the given name in page script, so renaming one breaks
     * pages that call it. The popup child gets only a subset, registered in createNewWebView.
     */
    private void addJsInterfaces() {
        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(getActivity()), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppRecommendInterface(getActivity()), "CoupangRecommendStore");
        webView.addJavascriptInterface(new WebAppSyncTitleNameInterface(this), "CoupangSyncTitle");
        webView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");
        webView.addJavascriptInterface(new WebAppLivechatJavaScriptInterface(this), "androidNativeImageInterface");

        WebRocketpayFingerprintInterface wrfi =
                ModuleManager.get(CommonModule.ROCKETPAY_WRAPPER).createFingerprintInterface(getContext(), webView);
        disposables.a(lifecycleSubject.c(wrfi.getLifecycleEvents()));
        webView.addJavascriptInterface(wrfi, "RocketpayFingerprint");

        webView.addJavascriptInterface(new WebAppGnbControlInterface(getActivity(), this), "CoupangGnbControl");
        webView.addJavascriptInterface(new WebAppProgressBarControlInterface(getActivity(), this), "CoupangProgressBarControl");
        webView.addJavascriptInterface(new WebAppCartCountInterface(), "CoupangCartCount");
    }

    /**
     * The flag is passed to the presenter's setLoading; nothing here touches the close button
     * directly.
     */
    private void setCloseButtonVisible2(boolean isShowCloseButton) {
        ((WebViewFragmentPresenter) getPresenter()).setLoading(isShowCloseButton);
    }

    @Override
    public void showPaymentAlert(String url, boolean isFinish, String productId) {
        // Refreshes login state first, then dispatches the URL for a result with this fragment as
        // the receiver; when isFinish is true the activity is also finished.
        deviceUserLazy.get().refreshLoginState();
        globalDispatcherLazy.get().dispatchForResult(this, url, productId);
        if (isFinish) {
            hideKeyboard();
        }
    }

    @Override
    public void loadUrlWithReferer(String targetUrl, String failoverUrl) {
        // Only stores the URLs; nothing loads until loadAuthUrl runs, for example after a result
        // with request code 1.
        redirectUrl = targetUrl;
        fallbackUrl = failoverUrl;
    }

    @Override
    public void loadUri(Uri uri) {
        // Routes the URI string to the scheme handler with the activity as context.
        schemeHandlerLazy.get().handle(getActivity(), uri.toString());
    }

    @Override
    public void setCookie(String url) {
        // Routes the URL to the scheme handler with the activity as context; no cookie is written
        // here.
        schemeHandlerLazy.get().handle(getActivity(), url);
    }

    @Override
    public void setPullToRefreshEnabled(boolean enable) {
        // Sets the readiness gate used by sendWebEvent; onPageStarted resets it for every new
        // page.
        readyForEvents = enable;
    }

    @Override
    public void setOriginalUrl(String url) {
        // Dispatches the URL with this fragment as its source.
        globalDispatcherLazy.get().dispatchFromFragment(this, url);
    }

    /**
     * With an auth token, loads the auth entry URL with the target appended; without one, loads
     * fallbackUrl. Either load sets clearHistoryOnFinish so the login hop is dropped from back
     * history. An empty target or fallback loads nothing.
     */
    private void loadAuthUrl() {
        if (StringUtil.isNotEmpty(deviceUserLazy.get().getAuthToken())) {
            // 이미 로그인이 되어있으므로 redirectUrl 을 보여줍니다.
            String targetUrl;
            // A redirect whose boolean query flag checked here is true is used unchanged; any
            // other redirect goes through UrlParamsHandler.appendParams.
            if (StringUtil.isNotEmpty(redirectUrl) && Uri.parse(redirectUrl).getBooleanQueryParameter("noCoupangK", false)) {
                targetUrl = redirectUrl;
            } else {
                targetUrl = UrlParamsHandler.appendParams(redirectUrl);
            }
            if (webView != null && StringUtil.isNotEmpty(targetUrl)) {
                final WebAuthUrlParamsBuilder builder = urlParamsBuilderFactoryLazy.get().createBuilder(WebAuthUrlParamsBuilder.class);
                builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);
                StringBuilder sb = builder.buildUrl();
                // The target is percent-encoded as a single query value, so a/b?c=1 becomes
                // a%2Fb%3Fc%3D1 and its own parameters cannot mix with those of the auth URL.
                sb.append("&").append("targetUrl").append("=").append(Uri.encode(targetUrl));
                webView.loadUrl(sb.toString());
                clearHistoryOnFinish = true;
            }
        } else { // 로그인이 되어있지 않으므로 fallbackUrl 을 로드합니다.
            if (webView != null && StringUtil.isNotEmpty(fallbackUrl)) {
                webView.loadUrl(fallbackUrl);
                clearHistoryOnFinish = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.logValues(logTag, "onActivityResult()", requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 retries the authenticated load with the stored redirect and fallback
        // URLs.
        if (requestCode == 1) {
            loadAuthUrl();
        } else if (requestCode == REQ_CODE_ROCKET_PAY) {
            // A successful payment result may name a page to load and say whether to clear history
            // after it.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String url = data.getStringExtra("url_to_load");
                if (StringUtil.isNotEmpty(url) && webView != null) {
                    webView.loadUrl(url);
                    clearHistoryOnFinish = data.getBooleanExtra("clear_web_history", false);
                }
            }
        } else if (requestCode == 10001) {
            // Camera result (10001): a returned data URI replaces the stored one before the
            // outcome is reported to the page.
            if (data != null) {
                imageUri = data.getData();
            }
            handleCameraResult(resultCode);
        } else if (requestCode == 10002) {
            // Capture started by setJoinUrl (10002) has already stored imageUri, so only the
            // result code is checked.
            handleCameraResult(resultCode);
        } else if (requestCode == 5567) {
            // Gallery result, matching the second code given in initGalleryChooser.
            if (galleryChooser != null) {
                galleryChooser.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The gallery permission code from initGalleryChooser goes straight to the chooser.
        if (requestCode == 5566) {
            if (galleryChooser != null) {
                galleryChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            return;
        }

        // Besides the chooser code, only 0 (requestChoosePicture) and 1 (requestCamera) are
        // handled here.
        if (requestCode != 0 && requestCode != 1) {
            return;
        }

        // Only the first grant result is checked. Code 0 granted opens the camera, code 1 granted
        // is forwarded to the pending permission request, and any denial shows a toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                openCamera();
            } else if (runtimePermissions != null) {
                runtimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else {
            toastManager.show(getString(R.string.permission_denied));
        }
    }

    /**
     * Closes the popup window by removing and destroying the child view, then shows and focuses
     * the main view again; errors are logged and swallowed.
     */
    @Override
    public void showShareDialog() {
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
            L.e("URL", "destroyChildWebView " + e.getMessage());
        }
    }

    @Override
    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Chrome client used by both the main and the popup view. It opens a single popup child, shows
     * script alerts and confirms as app dialogs, and routes file choosing to the gallery chooser.
     */
    public class CoupangWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {

        /**
         * Most recent alert or confirm dialog; cancelDialog cancels it.
         */
        private Dialog popupDialog;

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Only one popup at a time: a second window request is refused while a child exists.
            if (childWebView != null) {
                return false;
            }
            childWebView = createNewWebView(view.getContext());
            // The child fills the root and the main view stays hidden until showShareDialog
            // restores it.
            rootView.addView(childWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            webView.setVisibility(View.GONE);
            // Completes the WebView window handshake by handing the new view back through the
            // message's transport.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            showShareDialog();
            super.onCloseWindow(window);
        }

        @Override
        public boolean onJsAlert(@Nullable WebView view, @Nullable String url, @Nullable String message, @Nullable final JsResult result) {
            // The JsResult must always be confirmed or cancelled, or the page's script stays
            // blocked; each path below settles it.
            if (getActivity() != null && !getActivity().isFinishing()) {
                WebViewLogger.append2(WebViewLogger.WebViewEvent.JsAlert, url);
                try {
                    popupDialog = Popup.builder(getActivity())
                            .message(message)
                            .positiveButton(DialogButtonInfo.create(getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }))
                            .cancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    result.cancel();
                                }
                            })
                            .cancelable(false).build();
                    popupDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    // Showing fails when the activity window is gone, so the alert is cancelled to
                    // let the page continue.
                    L.e(logTag, e.getMessage(), e);
                    result.cancel();
                }
            } else {
                result.cancel();
            }

            // Returning true tells WebView the app handled the alert, so it shows no dialog of its
            // own.
            return true;
        }

        @Override
        public boolean onJsConfirm(@Nullable WebView view, @Nullable String url, @Nullable String message, @Nullable final JsResult result) {
            // Same flow as onJsAlert with an added cancel button; OK confirms, while the cancel
            // button and the cancel listener both cancel.
            if (getActivity() != null && !getActivity().isFinishing()) {
                WebViewLogger.append2(WebViewLogger.WebViewEvent.JsConfirm, url);
                try {
                    popupDialog = Popup.builder(getActivity())
                            .message(message)
                            .positiveButton(DialogButtonInfo.create(getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }))
                            .negativeButton(DialogButtonInfo.create(getActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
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
                            })
                            .cancelable(false).build();
                    popupDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    L.e(logTag, e.getMessage(), e);
                    result.cancel();
                }
            } else {
                result.cancel();
            }

            return true;
        }

        @Override
        public void cancelDialog() {
            if (popupDialog != null) {
                popupDialog.cancel();
                popupDialog = null;
            }
        }

        /**
         * Builds the popup child with a reduced set of script interfaces, child settings, its own
         * client and a fresh chrome client; the caller attaches it to the layout.
         */
        private CoupangWebView createNewWebView(Context context) {
            CoupangWebView newWebView = new CoupangWebView(context);
            newWebView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");

            WebRocketpayFingerprintInterface wrfi = ModuleManager.get(CommonModule.ROCKETPAY_WRAPPER).createFingerprintInterface(getContext(), newWebView);
            disposables.a(lifecycleSubject.c(wrfi.getLifecycleEvents()));
            newWebView.addJavascriptInterface(wrfi, "RocketpayFingerprint");

            WebViewUtil.initChildSettings(newWebView);

            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    L.e("URL", "CoupangWebView client child window shouldOverrideUrlLoading " + url);
                    Uri uri;
                    try {
                        uri = Uri.parse(url);
                    } catch (Exception e) {
                        L.logError(getActivity(), e.getMessage(), e);
                        uri = null;
                    }

                    // Payment-wrapper URIs are handled and the popup is closed at once, without
                    // waiting for another page.
                    if (ModuleManager.get(CommonModule.ROCKETPAY_WRAPPER).isRocketpayUri(Uri.parse(url))) {
                        handleRocketpayUri(view, uri);

                        //로켓페이 결과를 받으면 즉시 팝업 삭제
                        showShareDialog();

                        return true;
                    }

                    // The presenter gets the parsed URI, which is null if parsing failed, together
                    // with the base client's default answer.
                    return ((WebViewFragmentPresenter) getPresenter()).handleMarketOrVerification(url, uri, super.shouldOverrideUrlLoading(view, url));
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Every page finished in the child also triggers openHome on the module
                    // behaviour.
                    webViewBehaviorLazy.get().openHome(getContext());

                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
                    L.e("URL", "CoupangWebviewClient child window shouldInterceptRequest " + url);
                    // shouldInterceptRequest runs on a WebView background thread, so the reaction
                    // is posted to the handler. The request itself is never changed, and the
                    // default response is returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 마켓링크 처리
                            if (url != null && url.startsWith("market://")) {
                                try {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    L.logError(getActivity(), e.getMessage(), e);
                                }
                            } else if ("shopapp://verificationResult?result=SUCCESS".equals(url) || "shopapp://verificationResult?result=FAIL".equals(url)) {
                                // A verification success or failure URL closes the popup and
                                // reloads the main page.
                                showShareDialog();

                                if (webView != null) {
                                    webView.reload();
                                }
                            }
                        }
                    });

                    return super.shouldInterceptRequest(view, url);
                }
            });
            // A fresh chrome client gives the child its own dialog state; its onCreateWindow still
            // refuses nested popups while this child exists.
            newWebView.setWebChromeClient(new CoupangWebChromeClient());
            newWebView.requestFocus();
            return newWebView;
        }

        /**
         * Every chooser overload ends in the two-argument form, which ignores acceptType and hands
         * the callback to the gallery chooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMessage) {
            openFileChooser(uploadMessage, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // The chooser is created here if it does not exist yet.
            if (galleryChooser == null) {
                initGalleryChooser();
            }
            galleryChooser.setUploadCallback(uploadMsg);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, "");
        }

        /**
         * Returns the chooser's answer, which tells WebView whether the callback will be invoked.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (galleryChooser == null) {
                initGalleryChooser();
            }
            return galleryChooser.showFileChooser(filePathCallback);
        }
    }

    /**
     * Client for the main view. It passes the title and GNB flags to the action factory, routes
     * URL decisions through shouldOverrideUrl, and handles the readiness gate and one-shot history
     * clearing.
     */
    private class LoginTitleCoupangWebViewClient extends CoupangWebViewClient implements ShouldOverrideCallback {

        private LoginTitleCoupangWebViewClient(Context context, ProgressBar progressBar) {
            super(context, progressBar);

            // Arguments for the inherited action factory; they copy the field values at
            // construction, so later changes to pageTitle or the flags are not seen.
            Bundle arguments = new Bundle();
            arguments.putString("webview_title", pageTitle);
            arguments.putBoolean("webview_show_title", showTitleBar);
            arguments.putBoolean("webview_show_tab", showTabMenu);
            actionFactory.setArguments(arguments);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return shouldOverrideUrl(view, url, this);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page must signal readiness again before lifecycle and keyboard events are
            // sent to it.
            readyForEvents = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Clearing after the page has finished keeps the newly loaded page while dropping
            // everything behind it.
            if (clearHistoryOnFinish) {
                clearHistoryOnFinish = false;
                if (webView != null) {
                    webView.clearHistory();
                }
            }
        }

        @Override
        public boolean callback(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Goes back inside the popup, and closes the popup once it has no history left. It expects a
     * child to exist, so call hasChildWebView first.
     */
    public void goBackChild() {
        if (childWebView.canGoBack()) {
            childWebView.goBack();
        } else {
            showShareDialog();
        }
    }

    public boolean hasChildWebView() {
        return childWebView != null;
    }

    /**
     * Payment-wrapper URIs are handled here, first stepping back when the host matches the action
     * checked. Other URLs go to the presenter with a localized failure message and the callback
     * for default handling.
     */
    protected boolean shouldOverrideUrl(WebView view, String url, ShouldOverrideCallback callback) {
        Uri uri = Uri.parse(url);

        if (ModuleManager.get(CommonModule.ROCKETPAY_WRAPPER).isRocketpayUri(uri)) {
            if ("rocketpayAction".equals(uri.getHost())) {
                view.goBack();
            }
            return handleRocketpayUri(view, uri);
        }

        String failResult = view.getResources().getString(R.string.msg_result_fail);

        return ((WebViewFragmentPresenter) getPresenter()).shouldOverrideUrl(url, uri, failResult, callback, view);
    }

    private boolean handleRocketpayUri(WebView view, Uri uri) {
        // The verification-complete action is consumed without further work.
        if (SchemeUtil.matchesAction(uri, "rocketpayVerificationComplete")) {
            // 제3자인증 완료
            return true;
        }

        // Other wrapper URIs are handled with this fragment and the payment request code, so their
        // result returns to the code-100 branch of onActivityResult.
        return ModuleManager.get(CommonModule.ROCKETPAY_WRAPPER).handleUri(this, view, null, uri, REQ_CODE_ROCKET_PAY);
    }

    /**
     * Dialog explaining the permission request, kept in permissionDialog so onDetach can dismiss
     * it.
     */
    private void showPermissionRationale() {
        if (getContext() != null) {
            permissionDialog = RuntimePermissionDialog.createRationaleDialog(getContext(), runtimePermissions);
            permissionDialog.show();
        }
    }

    /**
     * Dialog pointing to system settings after a permanent denial, kept for dismissal in onDetach.
     */
    private void showPermissionDenied() {
        if (getContext() != null) {
            permissionDialog = RuntimePermissionDialog.createSettingsDialog(getContext(), runtimePermissions);
            permissionDialog.show();
        }
    }

    private void onXmlPermissionGranted() {
        startXmlRead();
    }

    /**
     * The task reports back through this fragment as its callback, and onDetach cancels it.
     */
    private void startXmlRead() {
        xmlReadTask = ResourceXmlReadTaskFactory.create(getContext(), this);
        xmlReadTask.execute();
    }

    /**
     * The result arrives in onActivityResult with code 10001.
     */
    public void openCamera() {
        CameraIntentUtil.startCamera(WebViewFragmentMVP.this, 10001);
    }

    /**
     * Builds the result string for the stored image, then deletes the temp image and clears the
     * URI, so a second call works with a null URI.
     */
    @Override
    public String getImageData() {
        String imageData = LiveChatImageUtil.buildImageResult(getActivity(), imageUri);
        clearImageUri();

        return imageData;
    }

    /**
     * Builds a camera and storage permission request with code 1 and keeps it, so onResume can
     * recheck it and onRequestPermissionsResult can forward grants. Without an activity nothing
     * happens.
     */
    @Override
    public void requestCamera() {
        if (getActivity() == null) {
            return;
        }
        // 런타임 권한 체크
        runtimePermissions = RuntimePermissions2.with(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new RuntimePermissions2.Callback() {
                    // 권한획득성공
                    @Override
                    public void call() {
                        // Granting starts the resource XML read.
                        onXmlPermissionGranted();
                    }
                }).onDenied(new RuntimePermissions2.Callback() {
                    // 권한거부응답
                    @Override
                    public void call() {
                        // A plain denial does nothing; only a permanent denial shows the settings
                        // dialog.
                        doNothing();
                    }
                }).onNeverAskAgain(new RuntimePermissions2.Callback() {
                    // 권한거부후 단말설정에서 권한체크해제
                    @Override
                    public void call() {
                        showPermissionDenied();
                    }
                }).onRationale(new RuntimePermissions2.Callback() {
                    // 권한거부응답반환시 보여줄 뷰
                    @Override
                    public void call() {
                        showPermissionRationale();
                    }
                })
                .request(1);
    }

    /**
     * The check is posted to the UI thread. If permission is already held the camera opens now;
     * otherwise the code-0 result in onRequestPermissionsResult opens it on grant.
     */
    @Override
    public void requestChoosePicture() {
        final Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PermissionHelper.checkAndRequest(WebViewFragmentMVP.this, 0)) {
                    openCamera();
                }
            }
        });
    }

    /**
     * Deletes the temp image for the current URI and forgets the URI.
     */
    private void clearImageUri() {
        LiveChatImageUtil.deleteTempImage(getActivity(), imageUri);
        imageUri = null;
    }

    /**
     * Reports to the page: cancelled (and the temp image removed) for any non-OK code, error when
     * no image URI is known, and ready otherwise. After ready, getImageData can supply the image.
     */
    private void handleCameraResult(int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            notifyJsImageProcess("cancelled");
            clearImageUri();
            return;
        }

        if (imageUri == null) {
            notifyJsImageProcess("error");
            return;
        }

        notifyJsImageProcess("ready");
    }

    /**
     * Calls the page's onAndroidNativeImageProcess function with the status as a quoted string;
     * only the fixed status literals above are passed in.
     */
    private void notifyJsImageProcess(String status) {
        if (webView != null) {
            webView.loadUrl("javascript:onAndroidNativeImageProcess(\"" + status + "\")");
        }
    }

    /**
     * The update is posted to the UI thread, and a title equal to the current one is not applied
     * again.
     */
    @Override
    public void setTitleName(final String newName) {
        getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (titleBar != null) {
                            if (!StringUtil.isEqual(titleBar.getTitleText(), newName)) {
                                titleBar.updateTitle(newName, null);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Returns false only when the title bar is enabled, built and visible; for example,
     * titlebar_show false always gives true.
     */
    @Override
    public boolean isTitleFixed() {
        if (showTitleBar && titleBar != null) {
            if (titleBar.getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts image capture with code 10002 and keeps the returned URI, which handleCameraResult
     * later checks.
     */
    @Override
    public void setJoinUrl(String targetUrl) {
        imageUri = CameraIntentUtil.startCapture(this, 10002, targetUrl);
    }

    /**
     * Only shows a short toast with the upload-failure text; nothing is reloaded.
     */
    @Override
    public void refreshPage() {

        Toast.makeText(getActivity(), getContext().getString(R.string.webview_review_video_upload_fail_notification_text), Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies dimming to the title bar and the tab menu together.
     */
    @Override
    public void setGnbDimVisible(boolean isDimVisible) {
        NewGnbUtils.setDimVisible(titleBar, tabMenu, isDimVisible);
    }

    @Override
    public void setShadowLineVisible(boolean isVisible) {
        if (titleBar != null) {
            NewGnbUtils.setShadowLineVisible(titleBar, isVisible);
        }
    }

    @Override
    public void setBackButtonVisible(boolean isVisible) {
        // Changes nothing when there is no title bar or no back button.
        if (titleBar != null && titleBar.getButtonBack() != null) {
            if (isVisible) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
            }
        }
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
     * Null events are ignored, and an event is forwarded only when the host context is a
     * ContributionContext.
     */
    @Override
    public void sendLoggingEvent(@Nullable LoggingVO loggingVO) {
        if (loggingVO == null) {
            return;
        }

        if (getContext() instanceof ContributionContext) {
            ((ContributionContext) getContext()).addLogging(loggingVO);
        }
    }

    /**
     * Empty callback used for the plain-denial case in requestCamera.
     */
    private void doNothing() {
    }
}
