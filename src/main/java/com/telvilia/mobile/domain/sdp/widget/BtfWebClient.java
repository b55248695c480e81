/*
 * Routes app-scheme links clicked inside a BTF web view to a BtfActionListener instead of loading
 * them. shouldOverrideUrlLoading picks an action code from the link's host or from substrings of
 * the link. It then collects the query parameters through parseParameters and reports the action.
 * Links it does not recognize fall back to the base web view client. Load errors are also reported
 * to the listener. Render-process crashes go to SdpBtfView when the A/B flag allows.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpBtfView;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BtfAction;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Set;

import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_ADD_CART;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_COUPON_LIST;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_INFO;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_LIVE_STREAM;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_LOAD_URL;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_OFFER_LIST;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_PRODUCT_IMAGE;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_SHOW_HANDLE_BAR;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_ACTION_UNKNOWN;
import static com.telvilia.mobile.domain.sdp.widget.BtfActionListener.BTF_LOAD_ERROR;

public class BtfWebClient extends CoupangWebViewClient {

    @NonNull
    private final BtfActionListener actionListener;

    public BtfWebClient(@NonNull Context context, @NonNull BtfActionListener actionListener) {
        super(context);
        this.actionListener = actionListener;
    }

    /**
     * The scheme and host must equal the two literals exactly; a null scheme or host fails the
     * equals check and gives false.
     */
    private boolean isBrandShopDeepLink(Uri uri) {
        return "coupang".equals(uri.getScheme()) && "brandShop".equals(uri.getHost());
    }

    @NonNull
    private StringMap parseParameters(@NonNull Uri uri) {
        final StringMap paramMap = new StringMap();
        Set<String> paramNames = null;
        // getQueryParameterNames throws for opaque (non-hierarchical) URIs, so such a link yields
        // an empty map rather than an error.
        try {
            paramNames = uri.getQueryParameterNames();
        } catch (Exception ignore) {
            // paramMap stays empty
        }

        if (CollectionUtil.isEmpty(paramNames)) {
            return paramMap;
        }

        // When a name repeats in the query, getQueryParameter returns its first value, so each
        // name maps to one string.
        for (String name : paramNames) {
            paramMap.put(name, uri.getQueryParameter(name));
        }

        return paramMap;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The base handling runs first; the listener then gets the numeric error code as a decimal
        // string, with the description and failing URL.
        StringMap myMap = new StringMap();
        myMap.put("errorCode", String.valueOf(errorCode));
        myMap.put("description", description);
        myMap.put("failingUrl", failingUrl);
        actionListener.handleAction(BTF_LOAD_ERROR, myMap);
    }

    @Override
    public boolean onRenderProcessGone(@Nullable final WebView view, @Nullable final RenderProcessGoneDetail detail) {
        // With the flag on, returning true tells WebView the crash is handled, so the app process
        // is not killed. A view that is not an SdpBtfView gets no recovery but is still reported
        // as handled.
        if (SdpABTest.isRenderProcessGoneHandlingEnabled()) {
            if (view instanceof SdpBtfView) {
                ((SdpBtfView) view).handleRenderProcessGone();
            }

            return true;
        }

        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @Nullable String url) {
        Uri uri = null;
        // Uri.parse throws on a null url, so in that case uri stays null and the check below sends
        // the url to the default path.
        try {
            uri = Uri.parse(url);
        } catch (Exception ignore) {
        }

        // Only app-scheme links are examined here; a null, unparseable or non-app link keeps the
        // base client's behaviour.
        if (url == null || uri == null || !SchemeUtil.isAppScheme(uri)) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        String webviewAction = uri.getQueryParameter("action");

        @BtfAction int action = BTF_ACTION_UNKNOWN;

        // Branch order matters. A webview-host link with an action parameter is judged only by
        // that parameter, so action=other stays unknown even if the url also contains show-more.
        // The substring tests below can match anywhere in the url, including its query.
        if (SchemeUtil.matchesHost(url, "webview") && StringUtil.isNotEmpty(webviewAction)) {
            if (webviewAction.equals("loadUrl")) {
                action = BTF_ACTION_LOAD_URL;
            }
        } else if (url.contains("webview") && url.contains("show-more")) {
            // Applies, for example, to a link containing both webview and show-more that has no
            // action parameter.
            action = BTF_ACTION_LOAD_URL;
        } else if (url.contains("buyTogether")) { // BuyTogether
            // buyTogether anywhere in the url reports the same action as the addCart host.
            action = BTF_ACTION_ADD_CART;
        } else if (url.contains("sdp_review_live")) {
            // notify the listener, then let the default handling load the url
            actionListener.handleAction(BTF_ACTION_LIVE_STREAM, parseParameters(uri));
        } else if (SchemeUtil.matchesHost(url, "handleBar")) {
            action = BTF_ACTION_SHOW_HANDLE_BAR;
        } else if (SchemeUtil.matchesHost(url, "offerList")) {
            action = BTF_ACTION_OFFER_LIST;
        } else if (SchemeUtil.matchesHost(url, "addCart")) {
            action = BTF_ACTION_ADD_CART;
        } else if (SchemeUtil.matchesHost(url, "productImage")) {
            action = BTF_ACTION_PRODUCT_IMAGE;
        } else if (SchemeUtil.matchesHost(url, "info")) {
            action = BTF_ACTION_INFO;
        } else if (SchemeUtil.matchesHost(url, "couponList")) {
            action = BTF_ACTION_COUPON_LIST;
        }

        // A recognized action is consumed: returning true stops the web view from loading the link
        // itself. The live-stream branch leaves action unknown, so it continues below.
        if (action != BTF_ACTION_UNKNOWN) {
            actionListener.handleAction(action, parseParameters(uri));
            return true;
        }

        // The source marker is appended only for links passing isBrandShopDeepLink, before the
        // default handling.
        if (isBrandShopDeepLink(uri)) {
            url += "&sourceType=SDP";
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
