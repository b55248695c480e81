/*
 * Builds a URL from a base string and a parameter map through UrlUtil.appendParams. It implements
 * UrlParamsBuilder, and its init does nothing.
 */
package com.telvilia.mobile.domain.plp.util.url;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class CategoryTabUrlParamsBuilder implements UrlParamsBuilder {
    private String baseUrl = "";
    private Map<String, String> params = new HashMap<>();

    /**
     * Ignores every argument, so the URL depends only on baseUrl and params as they currently
     * stand.
     */
    @Override
    public void init(@NonNull UrlParamsBuilderProvider urlParamsBuilderProvider,
                     @NonNull StringBuilder url,
                     @NonNull Context context,
                     @NonNull DeviceUser deviceUser,
                     @NonNull CoupangNetwork coupangNetwork) {
    }

    /**
     * Builds the result again on each call from the current baseUrl and params; getUrl turns this
     * result into a String.
     */
    @Override
    public StringBuilder getBuilder() {
        return UrlUtil.appendParams(baseUrl, params);
    }

    @Override
    public String getUrl() {
        return getBuilder().toString();
    }
}
