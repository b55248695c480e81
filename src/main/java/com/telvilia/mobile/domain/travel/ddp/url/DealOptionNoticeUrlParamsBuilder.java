/*
 * Builds the mobile-web URL of a deal's option notice page from the network's mobile-web base and
 * a coupangSrl query value. The value comes from setCoupangSrl and is read only when getBuilder or
 * getUrl runs, so it must be set before either call.
 */
package com.telvilia.mobile.domain.travel.ddp.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;

public class DealOptionNoticeUrlParamsBuilder implements UrlParamsBuilder {
    private CoupangNetwork network;
    private String coupangSrl;

    public DealOptionNoticeUrlParamsBuilder(CoupangNetwork coupangNetwork) {
        this.network = coupangNetwork;
    }

    /**
     * Starts from the builder UrlParamsHandler creates for the network, then appends the page path
     * and coupangSrl. Java appends a null value as the text "null".
     */
    @Override
    public StringBuilder getBuilder() {
        StringBuilder builder = UrlParamsHandler.createMobileWebBuilder(network);
        builder.append("/m/viewOptionsNotice.pang?coupangSrl=")
                .append(coupangSrl);
        return builder;
    }

    /**
     * Goes through getBuilder on every call, so the URL carries the coupangSrl that is set at the
     * moment of the call.
     */
    @Override
    public String getUrl() {
        return getBuilder().toString();
    }

    @Override
    public void init(UrlParamsBuilderProvider provider, StringBuilder builder, Context context, DeviceUser user,
                     CoupangNetwork network) {

    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }
}
