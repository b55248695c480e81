/*
 * Hosts a review web page in an EcommerceWebView and lets the page drive native navigation and the
 * host activity's result. inflateBodyContent builds navigator2, finds the web view, registers two
 * JavaScript bridges and a URL override hook. After that, onActivityCreated reads the URL and
 * optional theme from the arguments and loads the built URL, so the body must already be inflated
 * by then. Page calls on WebAppInterfaceImpl open checkout or product detail, show a coupon
 * dialog, or put result extras on the activity. Page web events from the second bridge are pushed
 * onto the injected webEventQueue.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.event.webevent.IWebEventQueue;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangWebViewUrlParamsBuilder;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWebViewLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.IntentUtilKt;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewWebViewViewModel;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt fills the package-visible fields when the fragment attaches, so they are set before any
 * content is inflated or loaded.
 */
@AndroidEntryPoint
public class ReviewWebViewFragment extends Hilt_ReviewWebViewFragment {

    /**
     * Package-visible so the members injector can assign it; used only to build navigator2.
     */
    ReviewModelProvider modelProvider2;
    /**
     * Source of the URL params builder in loadWebUrl; if it hands back null, no page is loaded at
     * all.
     */
    UrlParamsBuilderProvider urlParamsBuilderProvider;

    /**
     * Set only in inflateBodyContent; loadWebUrl dereferences it, so loading depends on the body
     * being inflated first.
     */
    private EcommerceWebView webView;
    /**
     * Built from modelProvider2 for this fragment; checkout and product detail navigation both go
     * through it.
     */
    private ReviewNavigator navigator2;

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance survives
     * configuration changes.
     */
    private ReviewWebViewViewModel viewModel;

    /**
     * Handed to the log interactor when getLogInteractor first builds it.
     */
    ReferrerStore referrerStore;
    /**
     * Stays null until getLogInteractor is first called, so read it only through that method.
     */
    private ReviewWebViewLogInteractor logInteractor;

    /**
     * Receives each WebEvent the page posts through the web event bridge.
     */
    IWebEventQueue webEventQueue;

    @Override
    protected void inflateTopContent(LayoutInflater inflater, View parent) {
        // The top slot is a ViewStub: its layout must be set before inflate(), which replaces the
        // stub in the hierarchy and can only succeed once.
        final ViewStub contentTop = (ViewStub) parent.findViewById(R.id.content_view_multi_fragment);
        contentTop.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_webview);

        contentTop.inflate();
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View contentsView) {
        // Bridges and the URL hook are installed here, before onActivityCreated loads the page, so
        // the first page load already sees them.
        navigator2 = modelProvider2.newReviewNavigator(this);
        webView = contentsView.findViewById(com.telvilia.mobile.domain.review.R.id.ecommerce_webview);
        // Exposes the @JavascriptInterface methods of WebAppInterfaceImpl to page script under the
        // object name ProductReview.
        webView.addJavascriptInterface(new WebAppInterfaceImpl(), "ProductReview");
        // The second bridge forwards page web events into webEventQueue through
        // WebEventInterfaceDelegateImpl.
        webView.addJavascriptInterface(new WebEventInterface(new WebEventInterfaceDelegateImpl(webEventQueue)), "CoupangWebEvent");
        // Every navigation request from the page passes through handleUrlOverride before the web
        // view acts on it.
        webView.setShouldOverrideUrlLoadingCallback(this::handleUrlOverride);
    }

    /**
     * Creates the interactor on first use and reuses it afterwards; referrerStore must already be
     * injected, which holds once the fragment is attached.
     */
    private ReviewWebViewLogInteractor getLogInteractor() {
        if (logInteractor == null) {
            logInteractor = new ReviewWebViewLogInteractor(referrerStore);
        }
        return logInteractor;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment must be created with an arguments bundle holding web_url; the serialized
        // theme entry is optional.
        Bundle arguments = getArguments();
        String url = arguments.getString("web_url");
        Theme theme = (Theme) IntentUtilKt.getSerializableFromBundle(arguments, "theme");

        // Only the enum constant's name reaches the URL builder; a missing theme is passed on as
        // null.
        if (theme != null) {
            loadWebUrl(url, theme.name());
        } else {
            loadWebUrl(url, null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ReviewWebViewViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed explicitly only when this flag is on, and before the
        // superclass teardown runs.
        if (CommonABTestMap.applyChromiumCrashFixing()) {
            WebViewUtil.destroyWebView(webView, null);
        }

        super.onDestroyView();
    }

    /**
     * Consumes the load and finishes the activity when the URL starts with the app's back scheme;
     * any other URL returns false so the web view loads it itself.
     */
    private boolean handleUrlOverride(WebView view, String url) {
        if (url.startsWith("coupang://back")) {
            finishActivity();
            return true;
        }
        return false;
    }

    /**
     * Confirm handler of the coupon dialog: it opens product detail first, then dismisses and
     * finishes, so the new screen starts before this activity closes.
     */
    private void onCouponDialogConfirm(String productId, DialogInterface dialog, int i) {
        openProductDetail(productId);
        dialog.dismiss();
        finishActivity();
    }

    private void openProductCheckout(String productId) {
        navigator2.toProductCheckoutActivity(productId);
    }

    /**
     * An empty id is ignored and no navigation happens.
     */
    private void openProductDetail(String productId) {
        if (StringUtil.isEmpty(productId)) {
            return;
        }

        navigator2.toProductDetailActivity(this, productId);
    }

    /**
     * Does nothing once the fragment has no activity, since the popup is built from it.
     */
    private void showDialog(final String message, final DialogInterface.OnClickListener listener) {
        if (getActivity() == null) return;

        // Neither cancelable nor closable by an outside touch, so the confirm button and its
        // listener are the only way out.
        final Dialog dialog = Popup.with(getActivity())
                .setTitleResId(com.telvilia.mobile.domain.review.R.string.coupang_explorer)
                .setCancelable(false)
                .setMessage(message)
                .setRightButton(DialogButtonInfo.of(getString(R.string.str_identify), listener))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        TouchHookDispatcher.showDialog(dialog);
    }

    private void showCouponIssuedDialog(final String productId) {
        // The listener captures productId so that confirming navigates to that same product.
        showDialog(getString(R.string.coupon_issued), (dialog, i) -> onCouponDialogConfirm(productId, dialog, i));
    }

    private void loadWebUrl(String url, String theme) {
        // The builder is requested by class; a null result skips loading entirely.
        MyCoupangWebViewUrlParamsBuilder urlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(MyCoupangWebViewUrlParamsBuilder.class);
        if (urlParamsBuilder == null) {
            return;
        }

        // The target URL and theme are set on the builder, and getUrl() then returns the combined
        // address that is loaded.
        urlParamsBuilder.setTargetUrl(url);
        urlParamsBuilder.setTheme(theme);

        webView.loadUrl(urlParamsBuilder.getUrl());
    }

    /**
     * Page script calls these methods on the ProductReview object, and the WebView runs them on
     * its own background thread, not the main thread.
     */
    private class WebAppInterfaceImpl {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void finishPage() {
            finishActivity();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showToastMessage(String message) {
            // Returns quietly when there is no toast manager or the message is empty.
            if (toastManager == null) return;
            if (StringUtil.isNotEmpty(message)) {
                toastManager.show(message);
            }
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void callCheckOutPage(String productId) {
            // The result is set before finishing so the caller sees RESULT_OK; navigation starts
            // before finishActivity, and the click is logged last.
            getActivity().setResult(Activity.RESULT_OK);
            openProductCheckout(productId);
            finishActivity();
            getLogInteractor().logCheckOutClick();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void callProductDetailPage(long productId, boolean showCoupon) {
            // Negative ids are rejected; zero passes and is sent on as the string 0.
            if (productId < 0) {
                return;
            }
            String productIdString = String.valueOf(productId);
            getActivity().setResult(Activity.RESULT_OK);
            // Without a coupon the product opens and the activity finishes at once; with a coupon
            // the dialog is shown, and both steps wait for its confirm button.
            if (!showCoupon) {
                openProductDetail(productIdString);
                finishActivity();
            } else {
                showCouponIssuedDialog(productIdString);
            }
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void callMyReviewerTab(String productId) {
            getActivity().setResult(Activity.RESULT_OK);
            finishActivity();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void realNameDisplayGranted(boolean grant) {
            // Sets the result without finishing, so a later plain setResult(RESULT_OK) from
            // another bridge call replaces it and drops this extra.
            Intent data = new Intent();
            data.putExtra("realNameGranted", grant);
            getActivity().setResult(Activity.RESULT_OK, data);
        }

        /**
         * 완료 메시지를 결과 Intent에 담아 호출한 화면으로 전달한다
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void finishWebViewAndShowSnackBar(@Nullable String message) {
            // Logs the bridge call, then stores the message under reportCompleteMessage with
            // RESULT_OK; the activity is not finished here, and a null message is stored as a null
            // extra.
            WebViewJavaScriptLogger.logCall();
            final Activity activity = getActivity();
            if (activity != null) {
                final Intent intent = new Intent();
                intent.putExtra("reportCompleteMessage", message);
                activity.setResult(Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * Static, so it holds only the queue and no reference to the fragment.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        private final IWebEventQueue eventQueue;

        public WebEventInterfaceDelegateImpl(IWebEventQueue eventQueue) {
            this.eventQueue = eventQueue;
        }

        @Override
        public void notifyEvent(WebEvent event) {
            // Each event is handed to the queue unchanged.
            eventQueue.addEvent(event);
        }
    }
}
