/*
 * Builds the login host's find-password URL, which always carries isApp=Y and adds an email
 * parameter when one is set. initialize keeps only the network module, and buildFindPasswordUrl
 * reads its host provider. initialize must therefore run before getUrl or buildFindPasswordUrl,
 * and setEmail must be called before them for the email to appear.
 */
package com.telvilia.mobile.domain.checkout.common.url;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.StringUtil;

public class FindPasswordUrlParamsBuilder extends UrlParamsBuilder {

    private CoupangNetwork network;
    private String email;

    @Override
    public String getUrl() {
        return buildFindPasswordUrl().toString();
    }

    @Override
    protected void initialize(@NonNull final UrlParamsBuilderProvider urlParamsBuilderProvider, @Nullable final StringBuilder builder,
                              @NonNull final ModuleLazy<Context> contextLazy, @NonNull final ModuleLazy<DeviceUser> userLazy,
                              @NonNull final ModuleLazy<CoupangNetwork> networkLazy) {
        // The context, user and builder arguments are ignored, and only the network is kept.
        network = networkLazy.get();
    }

    /**
     * Each call builds a new StringBuilder. getUrl turns it into a String.
     */
    public StringBuilder buildFindPasswordUrl() {
        final StringBuilder createBuilder = new StringBuilder();
        createBuilder.append(network.getHostProvider().getLoginHost());
        createBuilder.append("/login/m/findPassword.pang");
        createBuilder.append("?isApp=Y");
        if (StringUtil.isNotEmpty(email)) {
            createBuilder.append("&email=");
            createBuilder.append(email);
        }

        return createBuilder;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
