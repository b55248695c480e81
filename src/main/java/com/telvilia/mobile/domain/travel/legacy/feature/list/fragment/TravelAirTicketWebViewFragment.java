/*
 * Hosts the air-ticket booking web flow in a fragment: one main WebView plus, when a page opens a
 * new window, a single full-screen child WebView that hides the main one until it closes. The main
 * view's client intercepts URLs in the app's custom scheme (back, login, title bar, close, event
 * opt-in) and order URLs, and lets air-ticket section URLs load in place. Login is started for a
 * result, and the stored return or close URL is loaded when it comes back. A pending flag makes
 * the next finished page clear history. Lifecycle and keyboard events reach page JavaScript only
 * after the current page opts in.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.list.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.ListenerWrappers;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.dto.legacy.data.TravelAirTicketSectionInfoData;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.rebuild.client.InformativeWebViewClient;
import com.telvilia.mobile.domain.webview.common.schema.MarketingInboxLanding;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import dagger.hilt.android.AndroidEntryPoint;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

@AndroidEntryPoint
public class TravelAirTicketWebViewFragment extends Hilt_TravelAirTicketWebViewFragment {
    private static final String TAG = "TravelAirTicketWebViewFragment";
    /**
     * Request code passed to the login screen; onActivityResult handles only this code.
     */
    private static final int REQUEST_CODE_LOGIN = 1;

    private CoupangWebView webView;
    private String webUrl;
    private String atTitle;
    /**
     * Set from the rUrl query parameter of a login scheme URL and turned into a bridge URL once
     * login succeeds.
     */
    private String returnUrl;
    /**
     * Set from the cUrl query parameter of a login scheme URL and loaded when the login screen
     * returns with no member serial.
     */
    private String closeUrl;

    private BaseTitleBar titleBar;
    private TravelAirTicketSectionInfoData sectionInfo;
    private ViewGroup webViewContainer;
    /**
     * Popup window created in onCreateWindow; non-null exactly while the popup is shown and the
     * main view is hidden.
     */
    private CoupangWebView childWebView;
    /**
     * When true, the next onPageFinished of the main client clears the main view's history once
     * and resets the flag, so Back cannot return to pages loaded before a jump.
     */
    private boolean historyResetPending = false;
    /**
     * Opt-in from the current page for lifecycle and keyboard callbacks; set by the
     * useAppEventCallBack scheme host and reset on every page start, so each page must opt in
     * again.
     */
    private boolean appEventCallbackEnabled;
    /**
     * Called for the back scheme URL and when the result-error dialog is dismissed; may be null,
     * and every call site checks for that.
     */
    private WebViewBackEventListener backEventListener;

    @Inject UrlParamsBuilderProvider urlParamsBuilderProvider;
    @Inject CoupangNetwork network;
    @Inject NetworkUtilProvider networkUtilProvider;
    @Inject WebViewBehavior webViewBehavior;
    @Inject SchemeHandler schemeHandler;
    @Inject CampaignLogProvider campaignLogProvider;
    @Inject TitleBarBuilder titleBarBuilder;
    @Inject ReferrerStore referrerStore;
    @Inject DeviceUser deviceUser;
    @Inject Provider<PurchaseRemoteIntentBuilder> purchaseRemoteIntentProvider;

    protected Handler handler = new Handler();

    /**
     * Builds the popup view for onCreateWindow with its own settings, a utility JavaScript bridge
     * and the same chrome client class, so alerts raised in the popup use the same dialogs.
     */
    private CoupangWebView buildChildWebView(Context parentContext) {
        CoupangWebView webView = new CoupangWebView(parentContext);
        webView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Lets script in the popup open further windows; onCreateWindow still refuses them while a
        // child exists.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new InformativeWebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each popup page, the session key is refreshed from cookies so the main
                // view and app state follow a login or logout done inside the popup.
                webViewBehavior.updateSessionKeyByCookie(getContext());
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.debug("URL", "CoupangWebView client child window shouldOverrideUrlLoading" + " " + url);
                // Store links are handed to the system with ACTION_VIEW instead of loading; true
                // is returned even when starting the activity throws, so the popup never tries to
                // load such a URL.
                if (url != null && url.startsWith("market://")) {
                    try {
                        Uri myuri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, myuri);
                        startActivity(intent);
                    } catch (Exception e) {
                        L.error(getActivity(), e.getMessage(), e);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new CoupangWebChromeClient());
        webView.requestFocus();

        return webView;
    }

    /**
     * Main-view client: routes custom-scheme URLs to app actions, sends order pages to the
     * purchase screen, keeps air-ticket section URLs inside this view, and shows a dialog for
     * result codes other than success.
     */
    private class LoginTitleCoupangWebViewClient extends CoupangWebViewClient {

        /**
         * With login parameters the landing URI goes straight to the member login and the activity
         * finishes; otherwise the return and close URLs are stored for onActivityResult and login
         * is started for a result.
         */
        private void onLoginHandling(@NonNull Uri uri, @NonNull String url) {
            if (SchemeUtil.hasLoginParams(uri)) {
                moveToLogin(new LoginParam.Builder().setLandingUri(uri).build());
            } else {
                returnUrl = uri.getQueryParameter("rUrl");
                closeUrl = uri.getQueryParameter("cUrl");
                launchLogin("FINISH_ANIMATION", false);
            }
        }

        private void moveToLogin(@NonNull LoginParam loginParam) {
            getActivity().finish();
            Member.INSTANCE.login(getActivity(), loginParam, null);
        }

        /**
         * Only the exact values Y and N change visibility; a missing or other show value leaves
         * the title bar as it is.
         */
        private void onTitleBarHandling(@NonNull Uri uri) {
            final String show = uri.getQueryParameter("show");
            if (StringUtil.isEqual(show, "Y")) {
                showTitleBar(true);
            } else if (StringUtil.isEqual(show, "N")) {
                showTitleBar(false);
            }
        }

        private void finishActivityWithRightSwipe() {
            if (context instanceof Activity) {
                ActivityUtil.finishWithTransition((Activity) context);
            }
        }

        /**
         * A URL is an error when it carries an rCode= parameter and does not contain RET0000; for
         * example ...?rCode=E100 is an error, while ...?rCode=RET0000 or a URL without rCode is
         * not.
         */
        private boolean hasNetworkError(@Nullable String url) {
            boolean hasError = false;
            if (url != null) {
                if (url.contains("rCode=") && !url.contains("RET0000")) {
                    hasError = true;
                }
            }
            return hasError;
        }

        private boolean isValidOrderUrl(@Nullable String url) {
            return networkUtilProvider.isValidOrderUrl(url);
        }

        /**
         * Custom-scheme URLs are checked in order: campaign logging, back, error code, then host
         * routing; every branch except login returns true. The login branch and non-matching
         * ordinary URLs fall through to the superclass, and any exception is logged and also falls
         * through.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Uri uri = Uri.parse(url);
                if (SchemeUtil.isCoupangSchemeUrl(url)) {
                    // When campaign info is found in the URL, a marketing-inbox landing event is
                    // sent before the URL is routed.
                    if (campaignLogProvider.setCampaignInfoFromUrl(uri)) {
                        FluentLogger.createEventBuilder()
                                .withData(MarketingInboxLanding.builder().build())
                                .send();
                    }
                    // Back is checked before the error test, so a back URL carrying a failing
                    // rCode still only calls the listener.
                    if (url.startsWith("coupang://back")) {
                        if (backEventListener != null) {
                            backEventListener.onBack();
                        }
                        return true;
                    }

                    if (hasNetworkError(url)) {
                        showResultErrorDialog(url);
                        return true;
                    }

                    if (SchemeUtil.isCoupangSchemeHost(uri, "login")) {
                        onLoginHandling(uri, url);
                    } else if (SchemeUtil.isCoupangSchemeHost(Uri.parse(url), "my")) {
                        schemeHandler.handleUrl(context, url);
                        finishActivityWithRightSwipe();
                        return true;
                    } else if (SchemeUtil.isCoupangSchemeHost(uri, "closeWebPage")) {
                        finishActivityWithRightSwipe();
                        return true;
                    } else if (SchemeUtil.isCoupangSchemeHost(uri, "titleBar")) {
                        onTitleBarHandling(uri);
                        return true;
                    } else if (SchemeUtil.isCoupangSchemeHost(uri, "useAppEventCallBack")) {
                        appEventCallbackEnabled = true;
                        return true;
                    } else {
                        schemeHandler.handleUrl(context, url);
                        return true;
                    }
                } else {
                    // Cart, checkout and other order URLs open the purchase screen with CLEAR_TOP
                    // instead of loading here, and the main view stays on its current page.
                    if (url.contains("/m/cartOrderForm.pang") || url.contains("/m/createCheckout.pang") || isValidOrderUrl(url)) {
                        purchaseRemoteIntentProvider.get()
                                .setWebUrl(url)
                                .setAtTitle(getResources().getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                                .setType("direct")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .startFromFragment(TravelAirTicketWebViewFragment.this);
                        return true;
                    } else if (getOrCreateSectionInfo().hasAirTicketSectionHost(url)) {
                        // False makes the WebView load section URLs itself; this test runs before
                        // the error test, so section URLs never open the error dialog.
                        return false;
                    } else if (hasNetworkError(url)) {
                        showResultErrorDialog(url);
                        return true;
                    }
                }
            } catch (Exception e) {
                L.warn(TAG, e);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Consumes historyResetPending after the page requested by the bottom bar or by the login
         * result has finished, so its history entry is the only one left.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (historyResetPending) {
                historyResetPending = false;
                if (webView != null) {
                    webView.clearHistory();
                }
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every new page starts without the callback opt-in; a page that wants lifecycle
            // events must send the opt-in scheme again.
            appEventCallbackEnabled = false;
        }

        /**
         * Passes the current atTitle to the inherited action factory with the show-title flag set;
         * atTitle must already be read from the arguments, which onCreateView does before
         * setupWebView.
         */
        private LoginTitleCoupangWebViewClient(Context context, ProgressBar progressBar) {
            super(context, progressBar);
            Bundle titleBarArgs = new Bundle();
            titleBarArgs.putString("webview_title", atTitle);
            titleBarArgs.putBoolean("webview_show_title", true);
            actionFactory.setArguments(titleBarArgs);
        }
    }

    /**
     * Bridge object that lets page script replace the title bar text.
     */
    private class WebAppSyncTitleNameInterface {
        @JavascriptInterface
        public void setTitleName(final String titleName) {
            // Calls arrive off the UI thread and may come after the fragment has detached; with no
            // activity the call is dropped.
            if (getActivity() == null) {
                return;
            }

            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Title text is replaced only when it differs, so repeated calls with the same
                    // name do not reset the title bar.
                    if ((titleBar != null) && !StringUtil.isEqual(titleBar.getTitleText(), titleName)) {
                        titleBar.setTitleTexts(titleName, null);
                    }
                }
            });
        }

    }

    /**
     * Uses the section info from arguments when present; otherwise builds a default once from the
     * network's base API URL and caches it in sectionInfo.
     */
    private TravelAirTicketSectionInfoData getOrCreateSectionInfo() {
        if (sectionInfo == null) {
            sectionInfo = TravelAirTicketSectionInfoData.create(null, network.getBaseApiUrl());
        }
        return sectionInfo;
    }

    /**
     * Shows the bottom bar with two buttons that load bridge URLs in the main view: the
     * reservation list and the air-ticket home.
     */
    private void bindBookingButtons(View view) {
        View bar = view.findViewById(R.id.bottom_bar);
        bar.setVisibility(View.VISIBLE);

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl(getOrCreateSectionInfo().getCustomBridgeUrlWithReservationListUrl());
                // Only the reservation-list jump clears earlier history when it finishes; the home
                // button keeps the back stack.
                historyResetPending = true;
            }
        };
        View line = view.findViewById(R.id.btn_air_booking);
        ClickHookDispatcher.setOnClickListener(line, onClickListener);
        line = view.findViewById(R.id.btn_air_home);
        ClickHookDispatcher.setOnClickListener(line, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl(getOrCreateSectionInfo().getCustomBridgeUrlWithHomeUrl());
            }
        });
    }

    private void setupTitleBar(View view) {
        // The builder may return null; the white status bar is still applied, but the rest of the
        // setup and later title changes are skipped.
        titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_CLOSE_BAR_TYPE, view);
        NewGnbUtils.setWhiteStatusBar(getActivity());

        if (titleBar == null) {
            return;
        }

        titleBar.setTitleTexts(atTitle, null);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setParentScreen("/web_view");

        // Closing asks for confirmation; only the positive button finishes the activity, and any
        // other choice keeps the booking page open.
        titleBar.setCloseCallback(new BaseTitleBar.CloseCallback() {
            @Override
            public void onClose() {
                CommonDialog.showAlertByResIds(getActivity(), -1,
                        com.telvilia.mobile.commonui.R.string.msg_reservation_finish,
                        com.telvilia.mobile.commonui.R.string.str_yes,
                        com.telvilia.mobile.commonui.R.string.str_no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int btnId) {
                                if (btnId == Dialog.BUTTON_POSITIVE) {
                                    getActivity().finish();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Sets up the title bar first so the page client and title bridge can use it, then the bottom
     * bar, then the main WebView's clients, bridges and settings, and finally the keyboard
     * listener.
     */
    private void setupWebView(View view) {
        setupTitleBar(view);

        // 에어텔 웹뷰 예약 목록으로 가기 / 처음으로 가기 바텀 바 처리
        bindBookingButtons(view);

        // 웹뷰 처리
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.coupang_progress_bar);
        webView = (CoupangWebView) view.findViewById(R.id.webView);

        webView.setVerticalScrollbarOverlay(true);
        webView.setWebChromeClient(new CoupangWebChromeClient());
        // Hooks URL routing, login and error handling, and the history reset above to the main
        // view.
        webView.setWebViewClient(new LoginTitleCoupangWebViewClient(getActivity(), progressBar));
        webView.addJavascriptInterface(new WebAppInterface(getActivity()), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(getActivity()), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppSyncTitleNameInterface(), "CoupangSyncTitle");
        webView.addJavascriptInterface(new WebAppUtilInterface(getActivity()), "CoupangAppUtil");

        // Multiple-window support is turned on here; without it onCreateWindow would not be called
        // and popup pages could not open.
        configureWebSettings();

        // Keyboard visibility changes are forwarded to page JavaScript, subject to the same opt-in
        // as lifecycle events.
        SoftKeyboardUtil.setOnSoftKeyboardListener(getActivity(), new SoftKeyboardUtil.OnSoftKeyBoardHideListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean show) {
                if (show) {
                    dispatchAppViewEvent("appKeyboardShow");
                } else {
                    dispatchAppViewEvent("appKeyboardHide");
                }
            }
        });
    }

    /**
     * Starts login from this fragment with CLEAR_TOP so the result comes back to onActivityResult
     * under REQUEST_CODE_LOGIN.
     */
    private void launchLogin(String animationPref, boolean hasEventSrl) {
        LoginParam loginParam = new LoginParam.Builder()
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();
        Member.INSTANCE.login(this, loginParam, REQUEST_CODE_LOGIN);
    }

    /**
     * Expects web_url, at_title and optionally travel_air_ticket_section_info in the bundle;
     * onCreateView reads them.
     */
    public static TravelAirTicketWebViewFragment newInstance(Bundle arguments) {
        final TravelAirTicketWebViewFragment fragment = new TravelAirTicketWebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Lets the host screen react to the back scheme URL and to dismissal of the result-error
     * dialog.
     */
    public interface WebViewBackEventListener {
        void onBack();
    }

    /**
     * Uses the text of the rMessage parameter when present, otherwise the generic failure text;
     * the lazy pattern stops at the next & or at the end. For example
     * ...&rMessage=Seat%20sold%20out&x=1 yields Seat sold out, and if decoding throws the generic
     * text is kept.
     */
    private void showResultErrorDialog(String url) {
        String message = getResources().getString(com.telvilia.mobile.commonui.R.string.msg_result_fail);
        Pattern p = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.MULTILINE | Pattern.DOTALL);
        Matcher m = p.matcher(url);
        if (m.find()) {
            try {
                message = URLDecoder.decode(m.group(1), "UTF-8");
            } catch (Exception e) {
                L.error(getActivity(), e.getMessage(), e);
            }
        }

        // Confirming the dialog is treated like a back request, so the host decides where to go
        // after the error.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                if (backEventListener != null) {
                    backEventListener.onBack();
                }
            }
        };

        CommonDialog.showAlertMixed(getActivity(), null, message, com.telvilia.mobile.commonui.R.string.str_identify, -1, listener);
    }

    /**
     * Chrome client shared by the main and popup views: it manages the single popup window and
     * shows native dialogs for JavaScript alert and confirm, remembering the last dialog so it can
     * be cancelled from outside.
     */
    public class CoupangWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
        private Dialog dialog;

        public void cancelDialog() {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            destroyChildWebView();
            super.onCloseWindow(window);
        }

        @Override
        public boolean onCreateWindow(WebView inView, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            // Only one popup at a time: while one exists, returning false refuses the new window
            // request.
            if (childWebView != null) {
                return false;
            }

            childWebView = buildChildWebView(inView.getContext());
            webViewContainer.addView(childWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.setVisibility(View.GONE);

            // The new view must be placed in the transport and the message sent, or the opener
            // page never receives its window.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            if ((getActivity() == null) || getActivity().isFinishing()) {
                result.cancel();
            } else {
                try {
                    dialog = Popup.with(getActivity())
                            .setMessage(message)
                            .setRightButton(DialogButtonInfo.createPrimaryTextButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }))
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    result.cancel();
                                }
                            })
                            .setCancelable(false)
                            .create();
                    TouchHookDispatcher.showDialog(dialog);
                } catch (WindowManager.BadTokenException e) {
                    L.warn(TAG, e.getMessage(), e);
                    result.cancel();
                }
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, ListenerWrappers.wrapDialogClick(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }));
            builder.setNegativeButton(android.R.string.cancel, ListenerWrappers.wrapDialogClick(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            }));
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            builder.setCancelable(false);

            dialog = builder.create();
            try {
                TouchHookDispatcher.showDialog((AlertDialog) dialog);
            } catch (WindowManager.BadTokenException e) {
                L.warn(TAG, e.getMessage(), e);
                result.cancel();
            }
            return true;
        }
    }

    /**
     * Disables saved passwords and form data, turns on multiple-window support needed for
     * onCreateWindow popups, and enables zoom.
     */
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();

        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setSupportMultipleWindows(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
    }

    /**
     * Run right after the first loadUrl in onActivityCreated so no earlier entries or stored form
     * data remain in the view.
     */
    private void clearWebHistory() {
        webView.clearHistory();
        webView.clearFormData();
    }

    /**
     * Also used by childViewBack and onCloseWindow; removes the popup before destroying it, then
     * shows and focuses the main view even when no popup existed.
     */
    private void destroyChildWebView() {
        try {
            if (childWebView != null) {
                webViewContainer.removeView(childWebView);
                childWebView.destroy();
                childWebView = null;
            }
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                webView.requestFocus();
            }
        } catch (Exception e) {
            L.warn("URL", "destroyChildWebView " + e.getMessage());
        }
    }

    private void showTitleBar(boolean show) {
        if (titleBar == null) {
            return;
        }

        if (show) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void setBackEventListener(WebViewBackEventListener listener) {
        backEventListener = listener;
    }

    /**
     * False when the view is not yet created, so the host can fall back to its own back handling.
     */
    public boolean canGoBack() {
        return (webView != null) && webView.canGoBack();
    }

    /**
     * Requires an existing popup, which isChildWebViewVisible reports; goes back inside the popup
     * while it has history, and closes it on the first page.
     */
    public void childViewBack() {
        if (childWebView.canGoBack()) {
            childWebView.goBack();
        } else {
            destroyChildWebView();
        }
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public boolean isChildWebViewVisible() {
        return (childWebView != null);
    }

    /**
     * Loads the start URL only after the view is created by onCreateView, since webView is
     * assigned there.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView.loadUrl(webUrl);
        clearWebHistory();
    }

    /**
     * On login result the member serial decides the path: with a serial, the return URL is turned
     * into a bridge URL and wrapped in an authenticated URL as its encoded targetUrl; without one,
     * the stored close URL is loaded. Both loads clear history when they finish, and nothing loads
     * if the needed URL is empty.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.info(TAG, "onActivityResult()", requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (StringUtil.isNotEmpty(deviceUser.getMemberSrl())) {
                String finalUrl = getOrCreateSectionInfo().getCustomBridgeUrl(returnUrl);
                if ((webView != null) && StringUtil.isNotEmpty(finalUrl)) {
                    WebAuthUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
                    builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);
                    StringBuilder authUrl = builder.getBuilder().append("&targetUrl=").append(Uri.encode(finalUrl));
                    webView.loadUrl(authUrl.toString());
                    historyResetPending = true;
                }
            } else {
                if ((webView != null) && StringUtil.isNotEmpty(closeUrl)) {
                    webView.loadUrl(closeUrl);
                    historyResetPending = true;
                }
            }
        }
    }

    /**
     * Reads the start URL, title and section info from the arguments before any view setup, since
     * the page client and title bar use them.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();

        if (arguments != null) {
            webUrl = arguments.getString("web_url");
            atTitle = arguments.getString("at_title");
            sectionInfo = (TravelAirTicketSectionInfoData) arguments.getSerializable("travel_air_ticket_section_info");
        }

        // A container kept from an earlier view creation is reused instead of inflating again;
        // setupWebView still runs each time.
        if (webViewContainer != null) {
            ((ViewGroup) webViewContainer.getParent()).removeAllViews();
        } else {
            webViewContainer = (ViewGroup) inflater.inflate(R.layout.fragment_travel_air_ticket_webview, container, false);
        }
        setupWebView(webViewContainer);
        return webViewContainer;
    }

    public void onDetach() {
        super.onDetach();
        if (webView != null) {
            // Destroys the main view together with its container when the fragment detaches.
            WebViewUtil.destroyWebView(webView, webViewContainer);
        }
    }

    public void onPause() {
        super.onPause();
        dispatchAppViewEvent("appViewOnPause");
    }

    public void onResume() {
        super.onResume();
        dispatchAppViewEvent("appViewOnResume");
    }

    /**
     * Keeps the section info under the same key used in the arguments.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (sectionInfo != null) {
            outState.putSerializable("travel_air_ticket_section_info", sectionInfo);
        }
    }

    /**
     * Each start records this screen in the referrer store and sends a page view event for the
     * start URL.
     */
    public void onStart() {
        super.onStart();
        referrerStore.recordTracking("/web_view");
        TravelLogger.empty()
                .event()
                .url(webUrl)
                .build()
                .send(SchemaModelTarget.TRAVEL_AIR_TICKET_WEB_PAGE_VIEW);
    }

    //region : appViewLifecycleEvent dispatch to JS
    private void dispatchAppViewEvent(String eventName) {
        if (!appEventCallbackEnabled)
            return;

        if ((getActivity() != null) && !getActivity().isFinishing()) {
            webView.loadUrl(String.format("javascript:if(typeof window.%1$s === 'function'){ window.%1$s(); }", eventName));
        }
    }
    //endregion
}
