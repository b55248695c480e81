/*
 * Contract for an object that assembles a URL. A provider creates it and calls init once, passing
 * an optional StringBuilder to continue from plus the context, user and network. Afterwards getUrl
 * and getBuilder expose the result, and either may return null.
 */
package com.telvilia.mobile.common.network.url.builder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;

public interface UrlParamsBuilder {

    void init(@NonNull UrlParamsBuilderProvider urlParamsBuilderProvider, @Nullable StringBuilder copyBuilder, @NonNull Context context, @NonNull DeviceUser deviceUser, @NonNull CoupangNetwork network);

    @Nullable
    String getUrl();

    @Nullable
    StringBuilder getBuilder();
}
