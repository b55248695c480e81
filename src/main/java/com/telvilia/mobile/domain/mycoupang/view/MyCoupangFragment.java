/*
 * Hosts a WebView page inside an MVP fragment whose presenter comes from createPresenter. The view
 * callbacks showTitleBarPage and showCloseablePage each wire up the WebView and load a URL. They
 * return early while container is null, so onCreateView must run first. Nested WebView and chrome
 * clients send page-finished, error, link and file-chooser events to the presenter, a login flow,
 * deep-link handling or a shared gallery chooser. Activity and permission results are routed by
 * request code to those same helpers, and every onResume re-reports the current URL and refreshes
 * tab badges.
 */
package com.telvilia.mobile.domain.mycoupang.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.mycoupang.R;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangABTest;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangSchemeUtil;
import com.telvilia.mobile.domain.mycoupang.model.MyCoupangArgumentDTO;
import com.telvilia.mobile.domain.mycoupang.model.interactor.MyCoupangDefaultWebInteractor;
import com.telvilia.mobile.domain.mycoupang.presenter.MyCoupangEventListener;
import com.telvilia.mobile.domain.mycoupang.presenter.MyCoupangFragmentPresenter;
import com.telvilia.mobile.domain.mycoupang.util.MyCoupangModelUtil;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.optin.OptInData;
import com.telvilia.mobile.domain.notification.common.optin.OptInHandler;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewGalleryChooser;
import com.telvilia.mobile.domain.webview.common.WebViewGalleryChooserHandler;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.action.BaseLoginActionSetting;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebChromeClient;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppOptInInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.foundation.mvp.MvpFragment;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class MyCoupangFragment extends MvpFragment<MyCoupangFragmentMvpView, MyCoupangFragmentPresenter> implements MyCoupangFragmentMvpView {
    public static final String TAG = MyCoupangFragment.class.getSimpleName();

    private CoupangWebView webView;
    private WebViewGalleryChooser galleryChooser;
    private TabMenu tabMenu;
    private MyCoupangEventListener eventListener;
    /**
     * Request code 502 identifies this handler's login results; onActivityResult asks it first,
     * before any other routing, while the web-login test flag is on.
     */
    private MyCoupangLoginHandler loginHandler = new MyCoupangLoginHandler(502);
    private ViewGroup container;
    /**
     * Resolved on first use; it is needed only to open an access_url returned with request code
     * 200.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    @NonNull
    private final PushBehavior pushBehavior;
    @NonNull
    private final OptInHandler optInHandler;
    @NonNull
    private final OptInData optInData;

    /**
     * The notification dependencies are resolved eagerly here and kept in final non-null fields.
     * Their providers must therefore be registered before any instance is built, including when
     * the framework recreates the fragment through this no-argument constructor.
     */
    public MyCoupangFragment() {
        pushBehavior = ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).get();
        optInHandler = ModuleManager.get(NotificationModule.OPTIN_HANDLER_PROVIDER).get();
        optInData = ModuleManager.get(NotificationModule.OPTIN_DATA_PROVIDER).get();
    }

    /**
     * Login action used by the WebView client only when MyCoupangABTest.isAndroidWebViewLogin() is
     * true; it is attached in setupWebView.
     */
    private class MyCoupangLoginHandler extends BaseLoginActionSetting {

        public MyCoupangLoginHandler(int requestCode) {
            super(requestCode);
        }

        @Override
        public Fragment getFragment() {
            return MyCoupangFragment.this;
        }

        @Override
        public boolean handleUrl(String url) {
            // After a login, the presenter reloads the given URL, and returning true marks the URL
            // as handled.
            getPresenter().refreshPage(url);
            return true;
        }
    }

    private class MyCoupangWebViewClient extends CoupangWebViewClient {

        @NonNull
        private final PushBehavior pushBehavior;

        /**
         * Keeps its own PushBehavior so the current push state can be passed to deep-link handling
         * on each navigation.
         */
        private MyCoupangWebViewClient(@NonNull Context context, @NonNull ProgressBar progressBar,
                                       @NonNull final PushBehavior pushBehavior) {
            super(context, progressBar);
            this.pushBehavior = pushBehavior;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            getPresenter().onPageLoaded(url);
            // Clearing history after every finished page drops earlier pages from the back list,
            // and canGoBack and goBack depend on that list.
            view.clearHistory();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The progress bar is hidden for every error, even for codes that are ignored below.
            progressBar.setVisibility(View.GONE);

            // Only these connection-level codes go on to the blocking popup; any other code
            // returns here and leaves the WebView visible.
            switch (errorCode) {
                case ERROR_UNKNOWN:
                case ERROR_HOST_LOOKUP:
                case ERROR_PROXY_AUTHENTICATION:
                case ERROR_CONNECT:
                case ERROR_IO:
                case ERROR_TIMEOUT:
                case ERROR_REDIRECT_LOOP:
                    break;
                default:
                    return;
            }
            // Stopping and hiding the WebView keeps a partial or error page from showing behind
            // the popup.
            webView.stopLoading();
            webView.setVisibility(View.INVISIBLE);
            try {
                FragmentActivity activity = getActivity();
                // The activity can be gone once the fragment is detached, and then no popup is
                // shown.
                if (activity != null) {
                    // The popup cannot be cancelled, so the user must either reload the WebView or
                    // close the hosting activity.
                    Popup.with(activity).message(com.telvilia.mobile.commonui.R.string.msg_data_request)
                            .positiveButton(DialogButtonInfo.create(getActivity().getString(com.telvilia.mobile.commonui.R.string.str_reload), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    webView.reload();
                                }
                            }))
                            .negativeButton(DialogButtonInfo.create(getActivity().getString(com.telvilia.mobile.commonui.R.string.str_close), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            })).cancelable(false).build().show();
                }
            } catch (WindowManager.BadTokenException e) {
                // Showing a dialog on a window that is no longer valid throws this exception; it
                // is only logged, so the page stays hidden.
                L.d(this.getClass().getSimpleName(), e);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with an rCode parameter is sent to the presenter unless it contains RET0000,
            // and returning false still lets the WebView load it. For example, "...?rCode=X" goes
            // to handleResponse, while "...?rCode=RET0000" continues to the checks below.
            if (!url.contains("RET0000") && url.contains("rCode=")) {
                getPresenter().handleResponse(url);
                return false;
            }
          
            // The checks run in order: the login requirement first, then deep links, then default
            // handling. The first two return true, which stops the WebView from loading the URL
            // itself.
            if (!getPresenter().isLoggedIn() && MyCoupangSchemeUtil.needsLogin(url)) {
                MyCoupangIntentUtil.startLogin(MyCoupangFragment.this, url);
            } else if (MyCoupangSchemeUtil.handleDeepLink(getActivity(), url, pushBehavior.isPushEnabled())) {
                // A deep link that was handled outside the page sets the presenter's refreshing
                // flag.
                getPresenter().setRefreshing(true);
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }
    }

    private class MyCoupangWebViewChromeClient extends CoupangWebChromeClient {

        public MyCoupangWebViewChromeClient(@NonNull Context context) {
            super(context);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The chooser is also built in onCreateView, but it is created here if it is still
            // missing, so a file request always has one.
            if (galleryChooser == null) {
                initGalleryChooser();
            }

            // With no params or no accept types, null is passed as the MIME filter.
            String[] mimeTypes = null;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
                mimeTypes = fileChooserParams.getAcceptTypes();
            }

            return galleryChooser.showFileChooser(filePathCallback, mimeTypes);
        }

        /**
         * Legacy single-URI chooser entry points; each one wraps its MIME type in a one-element
         * array for the shared chooser.
         */
        public void openFileChooser(ValueCallback<Uri> filePathCallback) {
            openFileChooser(filePathCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String mimetype) {
            if (galleryChooser == null) {
                initGalleryChooser();
            }

            galleryChooser.openFileChooser(filePathCallback, new String[]{mimetype});
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String mimetype, String capture) {
            // The MIME type and capture hint are not forwarded; an empty MIME type is passed
            // instead.
            openFileChooser(filePathCallback, "");
        }
    }

    /**
     * Request code 1001 is the one that onActivityResult sends back to the chooser.
     */
    private void initGalleryChooser() {
        galleryChooser = WebViewGalleryChooserHandler.Builder.with(this)
                .setRequestCodes(0, 1001)
                .build();
    }

    /**
     * Called by both page-setup callbacks, so each call installs fresh clients and JavaScript
     * bridges on the WebView found in root.
     */
    private void setupWebView(@NonNull final View root) {
        ProgressBar progressBar = root.findViewById(R.id.progress_bar);
        webView = root.findViewById(R.id.webView);
        CoupangWebViewClient client = new MyCoupangWebViewClient(getActivity(), progressBar, pushBehavior);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new MyCoupangWebViewChromeClient(getActivity()));
        // Page scripts reach these bridges through the names CoupangApp, CoupangAppTracking and
        // CoupangOptIn.
        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(getActivity()), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppOptInInterface(getActivity(), webView, optInHandler, optInData), "CoupangOptIn");
        configureSettings();

        if (MyCoupangABTest.isAndroidWebViewLogin()) {
            client.setLoginActionSetting(loginHandler);
        }
    }

    private void configureSettings() {
        WebSettings settings = webView.getSettings();
        // Form data is not stored, and pages may open extra windows, which the chrome client is
        // asked to handle.
        settings.setSaveFormData(false);
        settings.setSupportMultipleWindows(true);
    }

    public static MyCoupangFragment newInstance() {
        return newInstance(null);
    }

    /**
     * A null argument becomes an empty Bundle, so createPresenter always has arguments to convert.
     */
    public static MyCoupangFragment newInstance(Bundle args) {
        Bundle bundle = (args != null) ? args : new Bundle();
        MyCoupangFragment fragment = new MyCoupangFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing before setupWebView has run; otherwise it asks the presenter to refresh
     * whatever URL the WebView is showing.
     */
    private void updateCurrentUrl() {
        if (webView == null)
            return;

        getPresenter().refreshPage(webView.getUrl());
    }

    @Override
    public void showToast(@NonNull final String message) {
        // Posting to the UI thread lets callers on any thread use this, but the fragment must
        // still be attached because getActivity() is called directly.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showTitleBarPage(@NonNull final TitleBarStyle titleBarStyle, @NonNull final String url) {
        if (container == null)
            return;

        setupWebView(container);
        loadUrl(url);

        // The style is turned into its value and back through fromValue before it is handed to the
        // title bar builder.
        final int titleBarValue = titleBarStyle.getValue();

        BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(getActivity(), TitleBarStyle.fromValue(titleBarValue), container);
        titleBar.setParentScreen("/web_view");
        // The title bar is created with the container but kept hidden; this layout shows the tab
        // menu instead.
        titleBar.setVisibility(View.GONE);

        NewGnbUtils.setupGnb(getActivity());

        tabMenu = container.findViewById(R.id.tab_menu);
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen("/web_view");
        // Selects the MYCOUPANG tab by looking it up again through its own key.
        TabType tab = TabType.fromKey(TabType.MYCOUPANG.getKey());
        TabHelper.selectTab(tabMenu, tab);
    }

    @Override
    @NonNull
    public MyCoupangFragmentPresenter createPresenter() {
        // Fragment arguments are converted into the DTO the presenter is built from, which is why
        // newInstance never leaves them null.
        MyCoupangArgumentDTO argument = MyCoupangModelUtil.toArgument(getArguments());
        return new MyCoupangFragmentPresenter(ModuleManager.get(CommonModule.RESOURCE_WRAPPER), argument,
                ModuleManager.get(CommonModule.DEVICE_USER), ModuleManager.get(CommonModule.NETWORK), new MyCoupangDefaultWebInteractor());
    }

    /**
     * Requires tabMenu to have been assigned by one of the page-setup callbacks. The MYCOUPANG2
     * tab view is tried first and MYCOUPANG second, and whichever is found is updated to the
     * MYCOUPANG2 type.
     */
    @Override
    public void updateTabMenuState(boolean unloadWebView) {
        View view = tabMenu.findTabView(TabType.MYCOUPANG2);
        if (view == null) {
            view = tabMenu.findTabView(TabType.MYCOUPANG);
        }
        if (view != null) {
            tabMenu.updateTabView(view, TabType.MYCOUPANG2, TabType.MYCOUPANG2, unloadWebView);
        }
    }

    @Override
    public void loadUrl(@NonNull final String url) {
        // Calls made before the WebView is set up are dropped, not queued.
        if (webView == null)
            return;

        webView.loadUrl(url);
    }

    @Override
    public void showConfirmDialog(@NonNull final String message) {
        // Confirming asks the event listener to go back; with no listener set, the dialog only
        // closes.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (eventListener != null) {
                    eventListener.onBackRequested();
                }
            }
        };
        CommonDialog.showConfirm(getActivity(), null, message, com.telvilia.mobile.commonui.R.string.str_identify,-1, listener);
    }

    public void setEventListener(MyCoupangEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void showCloseablePage(@NonNull final String url) {
        if (container == null)
            return;

        setupWebView(container);
        loadUrl(url);

        ImageView closeButton = container.findViewById(R.id.close_btn);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        tabMenu = container.findViewById(R.id.tab_menu);
        tabMenu.setVisibility(View.GONE);
    }

    @Override
    public boolean canGoBack() {
        return (webView != null && webView.canGoBack());
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Runs on every resume: the presenter gets the WebView's current URL again, and the tab badges
     * are refreshed.
     */
    public void refreshState() {
        updateCurrentUrl();
        TabHelper.refreshBadges(tabMenu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.debug(TAG, "onActivityResult()", requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Routing order: the login handler gets the first chance when the test flag is on. Then a
        // successful request 200 opens its non-empty access_url through the scheme handler, and
        // request 1001 goes to the gallery chooser. Any other request code is ignored.
        if (MyCoupangABTest.isAndroidWebViewLogin() && loginHandler.handleActivityResult(requestCode, resultCode)) {
            return;
        }
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String accessUrl = data.getStringExtra("access_url");
                if (StringUtil.isNotEmpty(accessUrl))
                    schemeHandlerLazy.get().handleScheme(getContext(), accessUrl);
            }
        } else if (requestCode == 1001) {
            if (galleryChooser != null)
                galleryChooser.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // If a container from an earlier view creation still exists and has a parent, the views
        // are removed from that parent and the same container is returned again, so the existing
        // WebView is kept.
        if (this.container != null && this.container.getParent() != null) {
            ((ViewGroup) this.container.getParent()).removeAllViews();
        } else {
            // With this flag on, an inflation failure is caught. A missing-WebView error shows a
            // toast and sends the user home, and any other exception is swallowed. In both cases
            // container stays null, and the page callbacks then do nothing.
            if (MyCoupangABTest.isCatchWebViewNotInstall()) {
                try {
                    this.container = (ViewGroup) inflater.inflate(R.layout.fragment_mycoupang_webview, container, false);
                } catch (Exception e) {
                    if (WebviewUtil.INSTANCE.isWebViewNotInstalledError(e)) {
                        showToast(getString(R.string.my_coupang_page_error));
                        ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).goHome(getActivity(), true);
                    }
                }
            } else {
                this.container = (ViewGroup) inflater.inflate(R.layout.fragment_mycoupang_webview, container, false);
            }
        }

        // The chooser is rebuilt on every view creation, which replaces any earlier instance.
        initGalleryChooser();

        return this.container;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The WebView is released together with the container when the fragment detaches, but only
        // if setupWebView ever ran.
        if (webView != null) {
            WebViewUtil.release(webView, this.container);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to the gallery chooser, and nothing is done when it does not
        // exist.
        if (galleryChooser != null) {
            galleryChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The state is refreshed before the chooser gets its own resume callback.
        refreshState();

        if (galleryChooser != null)
            galleryChooser.onResume();
    }
}
