/*
 * Returns a caller-supplied URL unchanged: init copies the input text into params, and getUrl
 * builds a string from it. Every other init argument is ignored.
 */
package com.telvilia.mobile.domain.checkout.common.url;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 전달받은 URL을 그대로 반환하는 URL builder 클래스
 */
public class AccessUrlParamsBuilder implements UrlParamsBuilder {

    private String params;

    @Override
    public StringBuilder getBuilder() {
        return new StringBuilder().append(params);
    }

    @Override
    public String getUrl() {
        return getBuilder().toString();
    }

    @Override
    public void init(UrlParamsBuilderProvider urlParamsBuilderProvider, StringBuilder urlInput, Context context, DeviceUser deviceUser, CoupangNetwork coupangNetwork) {
        // params is written only when StringUtil.u accepts the input. Otherwise params keeps its
        // prior value, which is null at first, and append writes that as the text null.
        if (StringUtil.u(urlInput)) {
            params = urlInput.toString();
        }
    }
}
