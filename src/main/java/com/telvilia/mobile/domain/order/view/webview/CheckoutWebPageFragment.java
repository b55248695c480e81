/*
 * A checkout WebView fragment that tags its malfunction reports with the page's access type and
 * exposes three JavaScript bridges to the page. The advertising bridge fills a concurrent map of
 * viewed items, which is turned into viewable-impression logs on destroy. The post-checkout bridge
 * shares a PostCheckoutActionManager that the host activity flushes on back press. The close
 * button opens the closeAction scheme when one is set, and otherwise defers to the presenter.
 * Internal URLs get extra request headers from the Rocketpay module.
 */
package com.telvilia.mobile.domain.order.view.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.logger.viewable.WebViewableInterface;
import com.telvilia.mobile.domain.advertising.logger.viewable.WebViewedItemInfo;
import com.telvilia.mobile.domain.order.util.CheckoutMalfunctionReporter;
import com.telvilia.mobile.domain.order.util.PostCheckoutActionManager;
import com.telvilia.mobile.domain.order.view.WebCheckoutInterface;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentMVP;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CheckoutWebPageFragment extends WebViewFragmentMVP {

    /**
     * Shared with the PostCheckoutInterface added in addJavascriptInterfaces. The page fills it
     * through that interface, and flushPostCheckoutActions reads it.
     */
    private final PostCheckoutActionManager postCheckoutActionManager = new PostCheckoutActionManager();
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Only non-empty values are stored, so once set it cannot be cleared back to empty.
     */
    @Nullable
    private String closeAction;
    /**
     * Written by WebViewableInterface. JavascriptInterface methods run on a WebView background
     * thread, so the map is concurrent and can be read on the main thread in onDestroy.
     */
    @NonNull
    private final ConcurrentHashMap<String, WebViewedItemInfo> viewedItemInfoMap = new ConcurrentHashMap<>();


    /**
     * Builds the fragment with the given bundle as its arguments.
     */
    @Nullable
    public static WebViewFragmentMVP createInstance(@Nullable Bundle bundle) {

        WebViewFragmentMVP fragment = new CheckoutWebPageFragment();
        fragment.setArguments(bundle);

        // Example: a bundle with is_tohome_page=true gets access_type "THANK_YOU_PAGE_TO_MAIN". A
        // bundle where the flag is false or absent is left unchanged.
        if (bundle != null && bundle.containsKey(CheckoutWebPageActivity.EXTRA_IS_TOHOME_PAGE) && bundle.getBoolean(CheckoutWebPageActivity.EXTRA_IS_TOHOME_PAGE, false)) {
            bundle.putString("access_type", "THANK_YOU_PAGE_TO_MAIN");
        }

        return fragment;
    }

    /**
     * Resource errors are reported with the current access type so failures can be grouped by
     * checkout entry point.
     */
    @Override
    public void onResourceError(@NonNull final WebView view, @NonNull final WebResourceRequest request,
                                @NonNull final WebResourceError error) {
        CheckoutMalfunctionReporter.INSTANCE.reportWebResourceError(getAccessType(), request, error, true);
    }

    @Override
    protected Map<String, String> getExtraHeaders(String url) {
        // Only internal URLs get the Rocketpay headers. Other URLs, or a missing wrapper, give
        // null, which means no extra headers.
        if (NetworkUtil.isInternalUrl(url)) {
            RocketpayWrapper rocketpayWrapper = ModuleManager.get(RocketpayModule.ROCKETPAY_WRAPPER);
            if (rocketpayWrapper != null) {
                return rocketpayWrapper.getHeaders(getContext());
            }
        }
        return null;
    }

    @Override
    public void onClick(@NonNull final View view) {
        if (view.getId() == R.id.close_btn) {
            // With a scheme close action, the host activity is finished and then the scheme is
            // handled with this fragment's context. Otherwise the presenter decides how to close.
            if (!TextUtils.isEmpty(closeAction) && SchemeUtil.isScheme(closeAction)) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                schemeHandlerLazy.get().handle(getContext(), closeAction);
            } else {
                getPresenter().onCloseButtonClicked();
            }
        }
    }

    @Override
    public void onPageLoadFinished(@NonNull final WebView view, @NonNull final String url, final boolean isMainFrame) {
        // When the malfunction filter test is on, page loads for the payment-method-change-result
        // access type are not reported at all.
        if (CommonABTest.isMalfunctionFilterEnabled()) {
            if (CheckoutMalfunctionReporter.CheckoutAction.PAYMENT_METHOD_CHANGE_RESULT.getActionName().equals(getAccessType())) {
                return;
            }
        }
        // Only main-frame loads on Marshmallow or later count as page loads, so iframe loads do
        // not add reports.
        if (isMainFrame && VersionUtils.isAtLeastMarshmallow()) {
            CheckoutMalfunctionReporter.INSTANCE.reportPageLoad(getAccessType());
        }
    }

    @Override
    public void setCloseButtonVisible(boolean shouldShowTitleBar) {
        if (closeButton != null) {
            // The click listener is attached only when the button is shown. A hidden button keeps
            // whatever listener it already had.
            if (shouldShowTitleBar) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else {
                closeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * HTTP error responses are reported the same way as resource errors, tagged with the access
     * type.
     */
    @Override
    public void onHttpError(@NonNull WebView webView, @NonNull WebResourceRequest webResourceRequest, @NonNull WebResourceResponse webResourceResponse) {
        CheckoutMalfunctionReporter.INSTANCE.reportHttpError(getAccessType(), webResourceRequest, webResourceResponse, true);
    }

    /**
     * Adds three bridges, which the page can reach in JavaScript as CoupangCheckout,
     * CoupangAdvertising and CoupangPostCheckout.
     */
    @Override
    public void addJavascriptInterfaces(@NonNull CoupangWebView webView) {
        webView.addJavascriptInterface(new WebCheckoutInterface(this), "CoupangCheckout");
        webView.addJavascriptInterface(new WebViewableInterface(viewedItemInfoMap), "CoupangAdvertising");
        // The interface gets this fragment's action manager, so actions the page queues are the
        // ones flushPostCheckoutActions later opens.
        PostCheckoutInterface postCheckoutInterface = new PostCheckoutInterface(getContext());
        postCheckoutInterface.setActionManager(postCheckoutActionManager);
        webView.addJavascriptInterface(postCheckoutInterface, "CoupangPostCheckout");
    }

    public void setCloseAction(@Nullable String closeAction) {
        // Empty values are ignored. A non-empty value is also copied to the host activity when the
        // fragment is already attached to a CheckoutWebPageActivity.
        if (!TextUtils.isEmpty(closeAction)) {
            this.closeAction = closeAction;
            if (getActivity() instanceof CheckoutWebPageActivity) {
                ((CheckoutWebPageActivity) getActivity()).setCloseAction(closeAction);
            }
        }
    }

    //  flush post checkout actions
    public void flushPostCheckoutActions() {
        // Opens the manager's URL through the scheme handler and counts it, but only while
        // isUnderLimit holds. Once the limit is reached, further flushes do nothing, and without a
        // context nothing is opened or counted.
        if (getContext() != null && postCheckoutActionManager != null && postCheckoutActionManager.isUnderLimit()) {
            schemeHandlerLazy.get().handle(getContext(), postCheckoutActionManager.getUrl());
            postCheckoutActionManager.incrementCount();
        }
    }

    /**
     * Impressions are logged after the base class is destroyed, from whatever the map holds at
     * that point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        logViewableImpressions();
    }

    /**
     * Goes through every viewed item and sends a log only for those that isViewable accepts, based
     * on their exposed and viewed times.
     */
    public void logViewableImpressions() {
        for (ConcurrentHashMap.Entry<String, WebViewedItemInfo> mapItem : viewedItemInfoMap.entrySet()) {
            if (ViewableImpressionLogManager.Companion.isViewable(mapItem.getValue().getExposedTime(), mapItem.getValue().getViewedTime())) {
                ViewableImpressionLogManager.Companion.sendViewableLog(mapItem.getKey(), mapItem.getValue().getExposedTime(), mapItem.getValue().getViewedTime());
            }
        }
    }

}
