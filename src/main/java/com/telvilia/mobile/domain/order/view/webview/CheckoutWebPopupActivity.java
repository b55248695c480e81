/*
 * Shows a checkout URL in a popup-style activity with a WebView, controlled by a
 * CheckoutWebPopupPresenter built from the url extra. initView binds the views, sets up click
 * handling and configures the WebView with its clients and four JavaScript bridges. It also shows
 * a title bar unless asked not to. Each navigation is first passed to the presenter's
 * dispatchScheme and then to the base client's decision. JavaScript alerts and confirms appear as
 * non-cancelable Popup dialogs. A loyalty-refresh web event ends the popup with RESULT_OK, and
 * other events are forwarded to WebEventManager. Every finish skips the exit animation.
 */
package com.telvilia.mobile.domain.order.view.webview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.presenter.CheckoutWebPopupPresenter;
import com.telvilia.mobile.domain.order.view.webview.popup.CheckoutPopupWebView;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class CheckoutWebPopupActivity extends CommonActivity<CheckoutPopupWebView, CheckoutWebPopupPresenter>
        implements CheckoutPopupWebView, WebEventInterface.WebEventInterfaceDelegate {
    /**
     * Clicks on this root layout close the popup through the presenter, as the close button does.
     */
    FrameLayout rootLayout;
    FrameLayout webViewContainer;
    CoupangWebView webView;
    ImageButton closeButton;
    CoupangProgressBar progressBar;

    public static final String EXTRA_WEB_URL = "url";
    public static final String EXTRA_IS_SHOW_TITLE = "isShowTitle";

    private BaseTitleBar titleBar;
    /**
     * Checked in onPageFinished. When true, history is cleared after that load and the flag is
     * reset, so it happens once.
     */
    private boolean shouldClearHistory = false;

    protected final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Puts its url into EXTRA_WEB_URL, which createPresenter reads back.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private String url;

        @Override
        protected Class<?> getActivityClass() {
            return CheckoutWebPopupActivity.class;
        }

        @Override
        protected void putExtras(@NonNull final Intent intent) {
            intent.putExtra(EXTRA_WEB_URL, url);
        }
    }

    /**
     * Sends every URL to the presenter before letting the base client decide whether to override
     * the load.
     */
    private class CheckoutPopupWebViewClient extends CoupangWebViewClient implements ShouldOverrideCallback {

        CheckoutPopupWebViewClient(final Context context) {
            super(context);
        }

        /**
         * Delegates to the base class's shouldOverrideUrlLoading. Calling this class's own
         * override here would send the URL to the presenter again and loop.
         */
        @Override
        public boolean callback(@NonNull final WebView view, @NonNull final String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull final WebView view, @NonNull final String url) {
            final Uri uri = Uri.parse(url);
            getPresenter().dispatchScheme(url, uri);
            return callback(view, url);
        }


        @Override
        public void onPageStarted(@NonNull final WebView view, @NonNull final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            L.debug("CheckoutWebPopup", "onPageStarted======url====" + url);
        }

        /**
         * The progress bar is hidden after every finished page, whatever its outcome.
         */
        @Override
        public void onPageFinished(@NonNull final WebView view, @NonNull final String url) {
            super.onPageFinished(view, url);
            showProgress(false);
            if (shouldClearHistory) {
                shouldClearHistory = false;
                if (webView != null) {
                    webView.clearHistory();
                }
            }
        }
    }

    /**
     * Keeps the last dialog it showed so cancelDialog can dismiss it from outside.
     */
    private class CheckoutPopupWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
        private Dialog dialog;

        /**
         * Canceling through here fires the dialog's cancel listener, which resolves the pending
         * JsResult as canceled.
         */
        @Override
        public void cancelDialog() {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        /**
         * Returning true tells the WebView this alert is handled here, so the page waits until
         * result is confirmed or canceled. Each branch below resolves it.
         */
        @Override
        public boolean onJsAlert(@NonNull final WebView view, String url, String message, final JsResult result) {
            if (!isFinishing()) {
                try {
                    // The dialog cannot be dismissed by the user, so it closes only through OK or
                    // cancelDialog.
                    dialog = Popup.with(CheckoutWebPopupActivity.this)
                            .message(message)
                            .positiveButton(DialogButtonInfo.of(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }))
                            .cancelListener(new DialogInterface.OnCancelListener() {

                                @Override
                                public void onCancel(final DialogInterface dialog) {
                                    result.cancel();
                                }
                            })
                            .cancelable(false)
                            .build();
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    // A BadTokenException means the window can no longer show dialogs. The result
                    // is canceled so the page does not wait forever.
                    result.cancel();
                }
            } else {
                // A finishing activity shows no dialog, and the alert is canceled at once.
                result.cancel();
            }
            return true;
        }

        /**
         * Works like onJsAlert but adds a Cancel button. OK makes JavaScript confirm return true,
         * while Cancel or a canceled dialog makes it return false.
         */
        @Override
        public boolean onJsConfirm(@NonNull final WebView view, String url, String message, final JsResult result) {
            if (!isFinishing()) {
                try {
                    dialog = Popup.with(CheckoutWebPopupActivity.this)
                            .message(message)
                            .positiveButton(DialogButtonInfo.of(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            }))
                            .negativeButton(DialogButtonInfo.of(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            }))
                            .cancelListener(new DialogInterface.OnCancelListener() {

                                @Override
                                public void onCancel(final DialogInterface dialog) {
                                    result.cancel();
                                }
                            })
                            .cancelable(false)
                            .build();
                    dialog.show();
                } catch (WindowManager.BadTokenException e) {
                    result.cancel();
                }
            } else {
                result.cancel();
            }
            return true;
        }
    }

    /**
     * One listener serves both views and closes the popup only for the close button id or the root
     * layout id.
     */
    private void setupClickListeners() {
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int viewId = v.getId();
                if (viewId == R.id.close || viewId == com.telvilia.mobile.commonui.R.id.root_layout) {
                    closePopup();
                }
            }
        };
        closeButton.setOnClickListener(clickListener);
        rootLayout.setOnClickListener(clickListener);
    }

    /**
     * Closing goes through the presenter, which ends the activity by calling closeView.
     */
    private void closePopup() {
        getPresenter().closePopup();
    }

    /**
     * Sets the custom clients and adds the four JavaScript bridges the page can reach by name.
     */
    private void setupWebView() {
        webView.setWebViewClient(new CheckoutPopupWebViewClient(this));
        webView.setWebChromeClient(new CheckoutPopupWebChromeClient());
        webView.addJavascriptInterface(new WebAppInterface(this), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(this), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebEventInterface(this), "CoupangWebEvent");
        webView.addJavascriptInterface(new WebViewInterface(this, webView), "CoupangWebView");
        // A transparent WebView background lets the popup's own layout show around the page
        // content.
        webView.setBackground(null);
        webView.setBackgroundColor(Color.TRANSPARENT);

        if(SdpABTest.isSdpEgift3TooltipShowTopLegacy()) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Must run before setupClickListeners and setupWebView, which use these fields without null
     * checks.
     */
    private void bindViews() {
        rootLayout = findViewById(R.id.root_layout);
        webViewContainer = findViewById(R.id.web_view_container);
        webView = findViewById(R.id.web_view);
        closeButton = findViewById(R.id.close);
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    public void hideCloseButton() {
        closeButton.setVisibility(View.GONE);
    }

    /**
     * A missing url extra gives the presenter a null URL.
     */
    @NonNull
    @Override
    public CheckoutWebPopupPresenter createPresenter() {
        String url = getIntent().getStringExtra(EXTRA_WEB_URL);
        return new CheckoutWebPopupPresenter(url);
    }

    @Override
    protected void setupObservers() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.checkout_activity_webview_popup;
    }

    /**
     * Opens the URL through the shared scheme handler, with this activity as the context.
     */
    @Override
    public void handleScheme(final String url) {
        schemeHandlerLazy.get().handle(this, url);
    }

    @Override
    public void setWebViewContainerVisible(final boolean visible) {
        webViewContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeView() {
        finish();
    }

    /**
     * Every close path, including closeView and the loyalty refresh, goes through here, so none of
     * them shows an exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Builds a white title bar with a back button, applies the status bar and title bar styling,
     * and labels the parent screen with the cart string.
     */
    public void setupTitleBar(String title){

        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);

        NewGnbUtils.applyStatusBar(this);
        NewGnbUtils.applyTitleBar(titleBar);

        titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.cart));
        titleBar.setTitle(title, null);
    }

    @Override
    public void loadUrl(final String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onWebEvent(@NonNull final WebEvent event) {
        if(event != null){
            // A loyalty-refresh event returns a true flag under the event's name with RESULT_OK
            // and closes the popup.
            if(event.eventName.equals(LoyaltyWebEventType.LOYALTY_REFRESH.getEventName())){
                Intent intent = new Intent();
                intent.putExtra(LoyaltyWebEventType.LOYALTY_REFRESH.getEventName(), true);
                setResult(RESULT_OK, intent);
                finish();
            }else{
                // Any other event is posted to WebEventManager and the popup stays open.
                WebEventManager.getInstance().post(event);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if( VersionUtils.isOreo()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * The order matters: views are bound first, because listeners and WebView setup use them.
     */
    @Override
    public void initView() {
        bindViews();
        setupClickListeners();
        // Touches outside the window do not finish the activity, so closing still goes through
        // closePopup.
        setFinishOnTouchOutside(false);
        setupWebView();

        // The title bar is shown unless the isShowTitle extra is explicitly false.
        if(getIntent().getBooleanExtra(EXTRA_IS_SHOW_TITLE, true)){
            setupTitleBar(getString(R.string.checkout_default_intent_title));
        }
        View mDecorView = getWindow().getDecorView();
    }

    /**
     * INVISIBLE keeps the bar's layout space, so the content does not shift when loading ends.
     */
    @Override
    public void showProgress(final boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

}
