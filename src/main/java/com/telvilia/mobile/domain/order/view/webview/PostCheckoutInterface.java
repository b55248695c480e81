/*
 * Lets a checkout page in a WebView register a close action and later report that the WebView
 * closed; both methods are exposed to page script through @JavascriptInterface. The
 * PostCheckoutActionManager given to setActionManager holds the state both methods share:
 * changeCloseActionScheme writes the landing URL, scheme and quantity into it, and
 * notifyWebViewCloseEvent reads its URL back. Until a manager is set, both calls do nothing. On a
 * close event, the stored URL goes to the SchemeHandler and the manager's count is then
 * incremented.
 */
package com.telvilia.mobile.domain.order.view.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.order.util.PostCheckoutActionManager;
import com.telvilia.mobile.foundation.util.StringUtil;

public class PostCheckoutInterface {
    public static final String JAVASCRIPT_NAME = "CoupangPostCheckout";

    /**
     * Held as a ModuleLazy keyed by CommonModule.SCHEME_HANDLER and read with get() only when a
     * close event is acted on.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final Context context;
    private PostCheckoutActionManager actionManager;

    public PostCheckoutInterface(@NonNull Context context) {
        this.context = context;
    }

    public void setActionManager(@NonNull PostCheckoutActionManager actionManager) {
        this.actionManager = actionManager;
    }

    @JavascriptInterface
    public void changeCloseActionScheme(@Nullable String landingUrl, @Nullable String scheme, int duplicationQuantity) {
        // A null or empty landing URL or scheme leaves the manager untouched, so any action set
        // earlier stays in place.
        if (actionManager != null && StringUtil.isNotEmpty(landingUrl) && StringUtil.isNotEmpty(scheme)) {
            actionManager.setAction(landingUrl, scheme, duplicationQuantity);
        }
    }

    @JavascriptInterface
    public void notifyWebViewCloseEvent() {
        // Handling depends on isUnderLimit, and the count is raised only after the handler runs,
        // so each handled close adds one toward that limit.
        if ((context != null) & (actionManager != null) && actionManager.isUnderLimit()) {
            schemeHandler.get().handle(context, actionManager.getUrl());
            actionManager.incrementCount();
        }
    }
}
