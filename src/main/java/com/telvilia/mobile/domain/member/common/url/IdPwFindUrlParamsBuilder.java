/*
 * Builds the combined find-ID/password page URL for the app. init takes the network module from
 * its lazy holder, and build() joins that host's base URL with a fixed path and query. init must
 * run before build(), or network is unset when it is read.
 */
package com.telvilia.mobile.domain.member.common.url;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

public class IdPwFindUrlParamsBuilder extends UrlParamsBuilder {

    private String method;
    private CoupangNetwork network;

    @Override
    protected void init(@NonNull UrlParamsBuilderProvider handler,
                        @Nullable StringBuilder baseUrlBuilder,
                        @NonNull ModuleLazy<Context> contextLazy,
                        @NonNull ModuleLazy<DeviceUser> deviceUserLazy,
                        @NonNull ModuleLazy<CoupangNetwork> couponNetworkLazy) {
        // Resolved once at init; later builds reuse this same network instance.
        network = couponNetworkLazy.get();
    }

    @Override
    public String build() {
        return buildIdPwFindUrl().toString();
    }

    public StringBuilder buildIdPwFindUrl() {
        final StringBuilder builder = new StringBuilder();

        builder.append(network.getHostConfig().getBaseUrl())
                .append("/login/m/accountInfoFind.pang")
                .append("?isApp=Y&method=").append(method);

        return builder;
    }

}
