/*
 * Builds an access URL from a base URL supplied at init, with the shared common parameters
 * appended. init must run before build(), because it is the only place baseUrl is set.
 * createUrlBuilder returns a fresh builder on each call, so callers can append more before
 * converting it.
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
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.foundation.util.StringUtil;

public class AccessUrlParamsBuilder extends UrlParamsBuilder {
    private String baseUrl;

    @Override
    protected void init(@NonNull UrlParamsBuilderProvider handler,
                        @Nullable StringBuilder baseUrlBuilder,
                        @NonNull ModuleLazy<Context> contextLazy,
                        @NonNull ModuleLazy<DeviceUser> deviceUserLazy,
                        @NonNull ModuleLazy<CoupangNetwork> couponNetworkLazy) {
        // Only a non-empty builder replaces baseUrl. A null or empty builder leaves whatever value
        // the field already has.
        if (StringUtil.isNotEmpty(baseUrlBuilder)) {
            // Stored as a String, so later edits to the passed builder do not change the URL built
            // here.
            baseUrl = baseUrlBuilder.toString();
        }
    }

    @Override
    public String build() {
        StringBuilder builder = createUrlBuilder();
        return builder.toString();
    }

    public StringBuilder createUrlBuilder() {
        final StringBuilder builder = new StringBuilder();
        builder.append(baseUrl);
        // Common parameters are appended straight after the base URL, so any query separator has
        // to come from the base URL or the handler.
        UrlParamsHandler.appendCommonParams(builder);
        return builder;
    }
}
