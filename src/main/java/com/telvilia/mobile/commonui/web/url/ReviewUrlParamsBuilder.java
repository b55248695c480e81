/*
 * Builds a web-login URL that signs the WebView in and then lands on a product review page. It
 * asks the factory for a WebAuthUrlParamsBuilder set to full login parameters, then appends a
 * fixed app return link and a target on the review web host. initialize must run before
 * buildUrlParams, because it stores the factory and the network module.
 */
package com.telvilia.mobile.commonui.web.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;

public class ReviewUrlParamsBuilder extends UrlParamsBuilder {

    private UrlParamsBuilderFactory paramsBuilderFactory;
    private CoupangNetwork network;
    private String reviewType = null;

    @Override
    protected void initialize(UrlParamsBuilderFactory paramsBuilderFactory, StringBuilder baseUrl,
                              ModuleLazy<Context> contextLazy,
                              ModuleLazy<DeviceUser> accountLazy,
                              ModuleLazy<CoupangNetwork> networkLazy) {

        this.paramsBuilderFactory = paramsBuilderFactory;
        network = networkLazy.get();
    }

    public String buildUrl(String type) {
        this.reviewType = type;
        return buildUrlParams().toString();
    }

    public StringBuilder buildUrlParams() {
        final WebAuthUrlParamsBuilder builder = paramsBuilderFactory.createBuilder(WebAuthUrlParamsBuilder.class);
        builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);

        final StringBuilder builderUrl = builder.buildUrl();
        builderUrl.append("&rtnUrl=");
        builderUrl.append("coupang://my");

        builderUrl.append("&targetUrl=");
        builderUrl.append(network.getUrlConfig().getReviewWebUrl());

        // Both null and writableProducts select the writable list; any other value except
        // wroteReviews appends no path, so for example type "x" leaves targetUrl as the bare
        // review host.
        if (reviewType == null || reviewType.equals("writableProducts")) {
            builderUrl.append("/m/productreview/writableProducts");
        } else if (reviewType.equals("wroteReviews")) {
            builderUrl.append("/m/productreview/wroteReviews");
        }

        return builderUrl;
    }
}
