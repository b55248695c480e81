/*
 * Builds the web-login URLs that open the product review pages. Both build paths ask the provider
 * for a fresh WebAuthUrlParamsBuilder set to ALL_LOGIN_TRUE, take its auth URL, and append a fixed
 * app-scheme rtnUrl and a targetUrl for a review page. init must run first, because it supplies
 * the provider and network object that both paths read. buildUrlForType stores the tab in an
 * instance field that later getBuilder and getUrl calls reuse, while buildSubmittedUrl works only
 * from its arguments.
 */
package com.telvilia.mobile.domain.webview.common.url;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

public class ReviewUrlParamsBuilder implements UrlParamsBuilder {
    private UrlParamsBuilderProvider urlParamsProvider;
    private CoupangNetwork coupangNetwork;
    /**
     * Null picks the writable-products list; once buildUrlForType sets it, the value stays until
     * the next such call.
     */
    private String tabType = null;

    @Override
    public StringBuilder getBuilder() {
        WebAuthUrlParamsBuilder authBuilder = urlParamsProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
        authBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);

        StringBuilder builder = authBuilder.getBuilder();
        builder.append("&rtnUrl=");
        builder.append("coupang://my");//rtnUrl
        builder.append("&targetUrl=");
        builder.append(coupangNetwork.getCoupangUrl().getMyCoupangUrl());

        // Null and writableProducts both give the writable list; any value other than the two
        // known tabs appends no path, leaving the target at the base my-page URL.
        if (tabType == null || tabType.equals("writableProducts")) {
            builder.append("/m/productreview/writableProducts");
        } else if (tabType.equals("wroteReviews")) {
            builder.append("/m/productreview/wroteReviews");
        }
        return builder;
    }

    @Override
    public String getUrl() {
        return getBuilder().toString();
    }

    @Override
    public void init(UrlParamsBuilderProvider urlParamsProvider, StringBuilder baseUrl,
            Context context, DeviceUser deviceUser, CoupangNetwork coupangNetwork) {
        this.urlParamsProvider = urlParamsProvider;
        this.coupangNetwork = coupangNetwork;
    }

    public StringBuilder appendSubmittedTargetUrl(String targetUrl, boolean isReviewSubmitted) {
        WebAuthUrlParamsBuilder authBuilder = urlParamsProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
        authBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);

        StringBuilder sb = authBuilder.getBuilder();

        targetUrl = Uri.parse(targetUrl).buildUpon()
                .appendQueryParameter("isReviewSubmitted", String.valueOf(isReviewSubmitted)).build().toString();

        sb.append("&rtnUrl=");
        sb.append("coupang://my");//rtnUrl
        sb.append("&targetUrl=");
        // The whole target is percent-encoded so its own ? and & stay inside the targetUrl value
        // instead of splitting the outer query.
        sb.append(Uri.encode(targetUrl));

        return sb;
    }

    public String buildUrlForType(String tabType) {
        this.tabType = tabType;
        return getBuilder().toString();
    }

    public String buildSubmittedUrl(String targetUrl, boolean isReviewSubmitted) {
        return appendSubmittedTargetUrl(targetUrl, isReviewSubmitted).toString();
    }
}
