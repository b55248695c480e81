/*
 * Builds the deal share link: the base URL from UrlParamsHandler, then the sharing path, then the
 * coupangSrl set beforehand. toUrl returns the link as a String.
 */
package com.telvilia.mobile.domain.sdp.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SharePageUrlParamsBuilder extends UrlParamsBuilder {
    private String coupangSrl;

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public String toUrl() {
        return buildUrl().toString();
    }

    public StringBuilder buildUrl() {
        StringBuilder builder = UrlParamsHandler.getBaseUrlBuilder();
        builder.append("/m/getSharingCoupang.pang?coupangSrl=");
        // An empty coupangSrl leaves the parameter without a value, so the URL ends in
        // coupangSrl=.
        if (StringUtil.isNotEmpty(this.coupangSrl)) {
            builder.append(this.coupangSrl);
        }
        return builder;
    }
}
