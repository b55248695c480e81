/*
 * Builds the find-password page URL for the app. init pulls the network module from its lazy
 * holder, and build() joins that host's base URL with a fixed path and query. init must run first,
 * or network is unset when build() reads it.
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

public class FindPwUrlParamsBuilder extends UrlParamsBuilder {

    private String method;
    private CoupangNetwork network;

    @Override
    protected void init(@NonNull UrlParamsBuilderProvider handler,
                        @Nullable StringBuilder baseUrlBuilder,
                        @NonNull ModuleLazy<Context> contextLazy,
                        @NonNull ModuleLazy<DeviceUser> deviceUserLazy,
                        @NonNull ModuleLazy<CoupangNetwork> couponNetworkLazy) {
        // Resolves the lazy holder once, so this builder always uses the network instance present
        // at init.
        network = couponNetworkLazy.get();
    }

    @Override
    public String build() {
        return buildFindPwUrl().toString();
    }

    public StringBuilder buildFindPwUrl() {
        final StringBuilder builder = new StringBuilder();

        builder.append(network.getHostConfig().getBaseUrl())
                .append("/login/m/findPassword.pang")
                .append("?isApp=Y")
                .append("&method=").append(method);

        return builder;
    }

}
