/*
 * Hosts a two-factor authentication web page in a WebView and hands its outcome to
 * TwoFactorPresenter. onCreateView reads the URL and title from the arguments, inflates or reuses
 * the layout, builds the title bar, installs the chrome and web view clients and registers the
 * JavaScript bridges; onActivityCreated then loads the URL. Page scripts call back through the
 * nested bridge class, whose methods post onto the shared Handler before touching the WebView or
 * presenter. Every navigation is first offered to the presenter, which gets the web view client as
 * a ShouldOverrideCallback whose callback method runs the base client's default handling. The
 * presenter drives the screen through the TwoFactorView methods for dialogs, title bar and close
 * button.
 */
package com.telvilia.mobile.domain.member.login.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.inspection.InspectionRemoteInteractorForB;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.member.R;
import com.telvilia.mobile.domain.member.login.logger.LoginTrackerLogger;
import com.telvilia.mobile.domain.member.login.model.interactor.SnsNotificationInteractorImpl;
import com.telvilia.mobile.domain.member.login.model.interactor.TwoFactorRemoteInteractor;
import com.telvilia.mobile.domain.member.login.model.source.CartRemoteCountInteractorImpl;
import com.telvilia.mobile.domain.member.login.model.source.LoginPreferencesDataStore;
import com.telvilia.mobile.domain.member.login.presenter.TwoFactorPresenter;
import com.telvilia.mobile.domain.notification.common.module.NotificationModelProvider;
import com.telvilia.mobile.domain.security.common.module.SecurityModule;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.WebViewLogger;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.model.WebViewTrackerLogger;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppGnbControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppSyncTitleNameInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface;
import com.telvilia.mobile.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TwoFactorFragment extends BaseMvpFragment<TwoFactorView, TwoFactorPresenter>
        implements TwoFactorView, View.OnClickListener {

    /**
     * Argument keys read by readArguments: callers of newInstance put the page URL under
     * EXTRA_WEB_URL and the title bar text under EXTRA_AT_TITLE; a missing key leaves the matching
     * field null.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_AT_TITLE = "at_title";

    private static final String TAG = TwoFactorFragment.class.getSimpleName();

    private ViewGroup rootView;
    private String webUrl;
    private String title;
    /**
     * readArguments always sets this to true and reloadOnResume to false, so setupTitleBar always
     * builds a title bar and onResume always passes false (!true && false) to showResultView.
     */
    private boolean useTitleBar;
    private boolean reloadOnResume;
    private CoupangWebView webView;
    private ProgressBar progressBar;
    /**
     * The title bar builder can return null, so the methods that read this field check it first.
     */
    @Nullable
    private BaseTitleBar titleBar;
    private ImageView closeButton;
    // Set when the page asks for a history reset; history is cleared once the next page has finished loading.
    private boolean historyClearPending = false;

    private Handler handler = new Handler();
    /**
     * Resolved on first get(), which happens only when showToast is called.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public static TwoFactorFragment newInstance(Bundle args) {
        final TwoFactorFragment fragment = new TwoFactorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires arguments to be set, as newInstance does; getArguments() returning null would fail
     * on the first getString.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        webUrl = args.getString(EXTRA_WEB_URL);
        title = args.getString(EXTRA_AT_TITLE);
        useTitleBar = true;
        reloadOnResume = false;
    }

    /**
     * Must run after bindViews has set webView; objects added with addJavascriptInterface become
     * visible to the page on its next load, so these are registered in onCreateView, before
     * onActivityCreated loads webUrl.
     */
    private void addJavascriptInterfaces() {
        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(getActivity()), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppSyncTitleNameInterface(this), "CoupangSyncTitle");
        webView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");
        webView.addJavascriptInterface(new WebViewInterface(getActivity(), webView), "CoupangWebView");
        webView.addJavascriptInterface(new WebAppGnbControlInterface(getActivity(), this), "CoupangGnbControl");
        // Exposed under the same name as TwoFactorWebViewInterface.JAVASCRIPT_NAME; the page calls
        // clearHistory and successTwoFactor through it.
        webView.addJavascriptInterface(new TwoFactorWebViewInterface(), "CoupangTwoFactor");
    }

    private void bindViews() {
        progressBar = rootView.findViewById(R.id.progress_bar);
        webView = rootView.findViewById(R.id.webView);
        closeButton = rootView.findViewById(R.id.close_btn);
    }

    private void refreshPresenterState(boolean needReload) {
        getPresenter().showResultView(needReload);
    }

    /**
     * On a repeat onCreateView the already inflated rootView is kept: its old parent's children
     * are removed so the same view can be returned again; only the first call inflates, with
     * attachToRoot false so the fragment manager does the attaching.
     */
    private void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeAllViews();
        } else {
            rootView = (ViewGroup) inflater.inflate(R.layout.member_fragment_twofactor, container, false);
        }
    }

    /**
     * NewGnbUtils.applyGnb runs after the title bar is built or hidden, on either branch.
     */
    private void setupTitleBar(View rootView) {
        if (useTitleBar) {
            createTitleBar(rootView);
        } else {
            hideTitleBar();
        }
        NewGnbUtils.applyGnb(getActivity());
    }

    /**
     * Order matters: setupTitleBar fills titleBar before anything reads it, and setupWebView
     * installs the clients before the bridges are added and the URL is loaded.
     */
    private void setupViews(View rootView) {
        setupTitleBar(rootView);
        setupWebView();
        addJavascriptInterfaces();
    }

    /**
     * The chrome client replaces the page's JavaScript alert and confirm dialogs; the web view
     * client routes navigation through the presenter and performs pending history clears.
     */
    private void setupWebView() {
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebChromeClient(new TwoFactorWebChromeClient());
        webView.setWebViewClient(new TwoFactorCoupangWebViewClient(getActivity(), progressBar));
        WebViewUtil.initSettings(webView);
    }

    /**
     * The title bar is placed in rootView with the stored title and reports "/web_view" as its
     * parent screen; the result is kept in the field even when null.
     */
    private void createTitleBar(View rootView) {
        final BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, rootView);

        this.titleBar = titleBar;
        if (titleBar != null) {
            titleBar.setTitleText(title, null);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setParentScreen("/web_view");
        }
    }

    @Override
    public void hideCloseButton() {
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void setTitleBarVisible(boolean show) {
        if (titleBar != null) {
            titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reachable from the sync-title bridge registered with this fragment, which runs off the UI
     * thread, so the update is posted with runOnUiThread; it is dropped when the fragment has no
     * activity, and an unchanged title is not set again.
     */
    @Override
    public void syncTitle(final String title) {
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null && !StringUtil.isEqual(titleBar.getTitleText(), title)) {
                    titleBar.setTitleText(title, null);
                }
            }
        });
    }

    /**
     * Hands the message string, with the activity, to the lazily resolved SchemeHandler.
     */
    @Override
    public void showToast(final String message) {
        schemeHandlerLazy.get().handle(getActivity(), message);
    }

    /**
     * Builds the parsed Uri and the localized failure text and lets the presenter decide;
     * returning true tells the WebView not to load the URL itself, false lets it load normally.
     */
    protected boolean handleUrlLoading(final WebView webView, String url, final ShouldOverrideCallback callback) {
        final Uri uri = Uri.parse(url);
        final String msgError = webView.getResources().getString(com.telvilia.mobile.commonui.R.string.msg_result_fail);
        return getPresenter().shouldOverrideUrl(url, uri, msgError, callback, webView);
    }

    /**
     * Only valid while the host activity is a LoginActivity; any other host fails the cast.
     */
    @Override
    public void closeLoginActivity() {
        ((LoginActivity) getActivity()).handleAccessType();
    }

    /**
     * The OK button runs onConfirmBack, which goes through onBackPressed: the WebView steps back
     * one page if it can, otherwise nothing else happens here.
     */
    @Override
    public void showConfirmDialog(String message) {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirmBack();
            }
        };

        CommonDialog.showDialog(getActivity(), null, message, com.telvilia.mobile.commonui.R.string.str_identify, -1,
                onClickListener);
    }

    @Override
    public void showAlertDialog(String message) {
        // Same dialog shape as showConfirmDialog but with an empty title and no click listener, so
        // OK only closes it.
        CommonDialog.showDialog(getActivity(), "", message, com.telvilia.mobile.commonui.R.string.str_identify, -1, null);
    }

    /**
     * Collaborators are resolved from ModuleManager and the host activity; the activity must
     * implement InspectionContext for the cast to succeed.
     */
    @NonNull
    @Override
    public TwoFactorPresenter createPresenter() {
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        final CartHandler cartHandler = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).getCartHandler();
        return new TwoFactorPresenter(
                new TwoFactorRemoteInteractor(getActivity(), deviceUser),
                new LoginTrackerLogger(referrerStore),
                new LoginPreferencesDataStore(),
                new CartRemoteCountInteractorImpl(getActivity(), deviceUser, cartHandler),
                new SnsNotificationInteractorImpl(getActivity()),
                new InspectionRemoteInteractorForB((InspectionContext) getActivity()),
                new WebViewTrackerLogger(getActivity(), referrerStore),
                ModuleManager.get(NotificationModelProvider.class).getNotificationInteractor(),
                ModuleManager.get(SecurityModule.SECURITY_TOOL_MANAGER)
        );
    }

    @Override
    public void applyGnbStyle(boolean isBlack) {
        NewGnbUtils.applyTitleBarStyle(titleBar, null, isBlack);
    }

    @Override
    public void setBackButtonVisible(boolean isRender) {
        if (titleBar != null && titleBar.getButtonBack() != null) {
            if (isRender) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDataFailError() {
        CommonDialog.showResourceDialog(getActivity(), -1, com.telvilia.mobile.commonui.R.string.msg_data_fail,
                com.telvilia.mobile.commonui.R.string.str_identify, -1, null);
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * Logs through the presenter on every back press, then consumes the press by stepping back in
     * WebView history; false means there was no history and the host should handle back itself.
     */
    @Override
    public boolean onBackPressed() {
        if (getPresenter() != null) {
            getPresenter().logTwoFactorShown();
        }

        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    @Override
    public void setCloseButtonVisible(boolean isRender) {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            if (isRender) {
                titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            } else {
                titleBar.getAvailableButtonClose().setVisibility(View.GONE);
            }
        }
    }

    public void closeScreen() {
        getActivity().finish();
    }

    /**
     * Loading here, after onCreateView, ensures the clients, settings and JavaScript bridges are
     * already installed when the first page starts.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView.loadUrl(webUrl);
        WebViewUtil.onUrlLoaded(webView);
    }

    /**
     * Only receives clicks after showCloseButton has registered this fragment as the close
     * button's listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            closeScreen();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readArguments();
        inflateLayout(inflater, container);
        bindViews();
        setupViews(rootView);
        return rootView;
    }

    /**
     * The WebView and rootView are released here, so a fragment attached again needs a fresh
     * rootView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        WebViewUtil.destroy(webView, rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPresenterState(!useTitleBar && reloadOnResume);
    }

    /**
     * Logged with the title and URL from the arguments and an empty third value, each time the
     * fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        getPresenter().logPageEvent(title, webUrl, "");
    }

    /**
     * The listener is attached only here, so the close button does nothing until the presenter
     * calls this.
     */
    @Override
    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
    }

    public void onConfirmBack() {
        onBackPressed();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        final String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    /**
     * Inner (non-static) class so its posted runnables can read the fragment's webView, handler,
     * flag and presenter; each method re-checks the fragment state inside the runnable because the
     * fragment may have lost its activity by the time it runs.
     */
    class TwoFactorWebViewInterface {
        public static final String JAVASCRIPT_NAME = "CoupangTwoFactor";

        @JavascriptInterface
        public void clearHistory(final String json) {
            WebViewJavaScriptLogger.log();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && webView != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String jsonUrl = jsonObject.getString("url");
                            if (!isWebUrl(jsonUrl)) {
                                return;
                            }
                            historyClearPending = true;
                            loadUrl(jsonUrl);
                        } catch (JSONException e) {
                            getPresenter().reportException(e);
                        }
                    }
                }
            });
        }

        /**
         * All three keys "key", "accountType" and "approvalStatus" must be present; getString
         * throws on any missing one and the exception is reported instead of calling the
         * presenter, so a partial result never reaches requestTwoFactorAuth.
         */
        @JavascriptInterface
        public void successTwoFactor(final String json) {
            WebViewJavaScriptLogger.log();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String resultKey = jsonObject.getString("key");
                        String currentType = jsonObject.getString("accountType");
                        String approvalStatus = jsonObject.getString("approvalStatus");

                        getPresenter().requestTwoFactorAuth(resultKey, currentType, approvalStatus);
                    } catch (JSONException e) {
                        getPresenter().reportException(e);
                    }
                }
            });
        }
    }

    private class TwoFactorCoupangWebViewClient extends CoupangWebViewClient implements ShouldOverrideCallback {

        private TwoFactorCoupangWebViewClient(Context context, ProgressBar progressBar) {
            super(context, progressBar);
        }

        /**
         * Runs the base client's own override logic, bypassing the presenter, for the presenter to
         * fall back on when it does not handle a URL itself.
         */
        @Override
        public boolean callback(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrlLoading(view, url, this);
        }

        /**
         * The flag is reset before clearing so a single clearHistory request clears once; clearing
         * after the target page finishes leaves that page as the only history entry, so back
         * cannot return to the earlier pages.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (historyClearPending) {
                historyClearPending = false;
                if (webView != null) {
                    webView.clearHistory();
                }
            }
        }
    }

    /**
     * Shows page alert and confirm dialogs with Popup and keeps the latest one in dialog so
     * cancelDialog can cancel it from outside.
     */
    public class TwoFactorWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
        private Dialog dialog;

        /**
         * Only the most recently shown dialog is tracked; after a cancel the field is null, so a
         * second call does nothing.
         */
        @Override
        public void cancelDialog() {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        /**
         * Returning true tells the WebView this client owns the dialog, and the page's script
         * stays blocked until the JsResult is confirmed or cancelled; every path here resolves it,
         * including a finishing activity and a BadTokenException when the window can no longer
         * show a dialog. cancelable(false) keeps back presses and outside taps from dismissing it.
         */
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult result) {
            if (getActivity() == null || getActivity().isFinishing()) {
                result.cancel();
                return true;
            }
            WebViewLogger.log(WebViewLogger.WebViewEvent.JsAlert, url);
            try {
                dialog = Popup.with(getActivity()).message(message).positiveButton(
                        DialogButtonInfo.of(getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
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
                        .cancelable(false)
                        .create();
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                result.cancel();
            }
            return true;
        }

        /**
         * Same pattern as onJsAlert with a second button: OK confirms, so the page's confirm()
         * returns true, while Cancel or a cancel of the dialog makes it return false.
         */
        @Override
        public boolean onJsConfirm(WebView webview, String url, String message, final JsResult result) {
            if (getActivity() == null || getActivity().isFinishing()) {
                result.cancel();
                return true;
            }
            WebViewLogger.log(WebViewLogger.WebViewEvent.JsConfirm, url);
            try {
                dialog = Popup.with(getActivity()).message(message).positiveButton(
                        DialogButtonInfo.of(getActivity().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })).negativeButton(
                        DialogButtonInfo.of(getActivity().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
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
                        .cancelable(false)
                        .create();
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                result.cancel();
            }
            return true;
        }
    }

    /**
     * Reports hidden unless all three hold: the title bar is in use, it was built, and it is
     * currently VISIBLE.
     */
    @Override
    public boolean isTitleBarHidden() {
        return !(useTitleBar && titleBar != null && titleBar.getVisibility() == View.VISIBLE);
    }

    @Override
    public void renderGnb(boolean isRender) {
        if (titleBar != null) {
            NewGnbUtils.renderTitleBar(titleBar, isRender);
        }
    }
}
