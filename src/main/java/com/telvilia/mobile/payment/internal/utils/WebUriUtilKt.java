/*
 * Decides whether a URL string counts as trusted web content. isTrustedWebUrl parses the URL and
 * requires an http or https scheme. It then accepts the URL if the SDK's webview config provider
 * whitelists it, or if the host passes a check against an entry of the built-in host list or
 * suffix list. Both lists are rebuilt on every call, and nothing is cached.
 */
package com.telvilia.mobile.payment.internal.utils;

import com.telvilia.mobile.payment.CoupangPayment;
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider;

import java.net.URI;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class WebUriUtilKt {
    private static final ArrayList getTrustedSuffixes() {
        return CollectionsKt.arrayListOf(new String[]{".coupangeats.com", ".telvilia.com", ".coupang.co.jp", ".coupang.tw", ".coupangpay.com"});
    }

    private static final ArrayList getTrustedHosts() {
        return CollectionsKt.arrayListOf(new String[]{"coupangeats.com", "telvilia.com", "coupang.co.jp", "coupang.tw", "coupangpay.com"});
    }

    private static final boolean isHttpScheme(String scheme) {
        return StringsKt.E("https", scheme, true) || StringsKt.E("http", scheme, true);
    }

    public static final boolean isTrustedWebUrl(String url) {

        if (url != null && url.length() != 0) {

            String host;
            String scheme;
            try {

                URI uri = URI.create(url);

                host = uri.getHost();

                if (host == null) {
                    return false;
                }
                scheme = uri.getScheme();
                if (scheme == null) {
                    return false;
                }

            } catch (Exception e) {
                return false;
            }

            if (!isHttpScheme(scheme)) {
                return false;
            } else {
                // The provider may be null. When it is present, its whitelist is checked before
                // the built-in lists, so it can accept hosts outside them.
                IWebviewConfigProvider provider = CoupangPayment.Companion.getInstance().getWebviewConfigProvider();
                if (provider != null && provider.isWhiteListedWebUrl(url)) {
                    return true;
                } else {
                        for (Object item : getTrustedHosts()) {
                            if (StringsKt.E(host, (String) item, true)) {
                                return true;
                            }
                        }
                        // subdomains of the trusted hosts
                        for (Object item : getTrustedSuffixes()) {
                            if (StringsKt.C(host, (String) item, true)) {
                                return true;
                            }
                        }
                    return false;
                }
            }
        } else {
            return false;
        }
    }

}
