/*
 * Builds the find-password page URL on the login host with a fixed isApp=Y flag and an optional
 * email parameter. init must run before getBuilder or getUrl, because only init sets the network
 * that getBuilder dereferences.
 */
package com.telvilia.mobile.domain.checkout.util.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 비밀번호 찾기 파라미터 빌더
 */

public class FindPasswordUrlParamsBuilder implements UrlParamsBuilder {

    private CoupangNetwork mNetwork;
    private String mEmail;

    @Override
    public void init(UrlParamsBuilderProvider provider, StringBuilder url, Context context,
                     DeviceUser user, CoupangNetwork network) {
        // Only the network is kept; the provider, url, context and user arguments are ignored.
        mNetwork = network;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public StringBuilder getBuilder() {
        StringBuilder builder = new StringBuilder();

        builder.append(mNetwork.getCoupangUrl().getLoginUrl())
               .append("/login/m/findPassword.pang")
               .append("?isApp=Y");

        if (StringUtil.isNotEmpty(mEmail)) {
            builder.append("&").append("email=").append(mEmail);
        }

        return builder;
    }

    @Override
    public String getUrl() {
        // Nothing is cached, so each call rebuilds the URL from the current email value.
        return getBuilder().toString();
    }
}
