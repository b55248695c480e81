/*
 * Lists what the paybox feature needs from its host: an HTTP client, an API URL for each
 * PayboxEndpoint, debug, preference, logging and test-flag providers, and a scheme handler taking
 * an Activity and a String. The TTI logger and the web event store are supplied as Function0
 * factories that callers must invoke to obtain them.
 */
package com.telvilia.mobile.paybox.foundation.config;

import android.app.Activity;

import com.telvilia.mobile.paybox.foundation.data.network.HttpClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface PayboxConfig {
    @NotNull
    HttpClient getHttpClient();

    @NotNull
    String getApiUrl(@NotNull PayboxEndpoint endPoint);

    @NotNull
    DebugProvider getDebugProvider();

    @NotNull
    Function2<Activity, String, Unit> getSchemeHandler();

    @NotNull
    Function0<TtiLogger> getLazyTtiLogger();

    @NotNull
    Function0<IWebEventStoreOwner> getLazyWebEventStoreOwner();

    @NotNull
    PreferenceProvider getPreferenceProvider();

    @NotNull
    Logger getLogger();

    @NotNull
    PayboxAbTest getAbTest();
}
