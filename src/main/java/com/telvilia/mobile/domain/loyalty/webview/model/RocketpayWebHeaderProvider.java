/*
 * Supplies extra HTTP headers for a web view by asking the payment model provider's wrapper for
 * its header map, built with the context held here.
 */
package com.telvilia.mobile.domain.loyalty.webview.model;

import android.content.Context;

import com.telvilia.mobile.domain.webview.common.model.WebViewHeaderPrvider;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import java.util.Map;

public class RocketpayWebHeaderProvider implements WebViewHeaderPrvider {
    private final Context context;
    private final RocketPayModelProvider rocketPayModelProvider;

    public RocketpayWebHeaderProvider(Context context, RocketPayModelProvider rocketPayModelProvider) {
        this.context = context;
        this.rocketPayModelProvider = rocketPayModelProvider;
    }

    /**
     * The map is fetched from the wrapper again on every call; the raw Map type gives callers no
     * key or value types.
     */
    @Override
    public Map getExtraHeader() {
        return rocketPayModelProvider.getRocketpayWrapper().getHeader(context);
    }
}
