/*
 * Top-level payment configuration that hands out the URL groups, the ETC, web view and action bar
 * providers, feature switches, an optional OkHttp interceptor, the OCR type and a web event
 * sender.
 */
package com.telvilia.mobile.payment.configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPaymentConfigProvider {

    @NotNull
    IPaymentBaseUrl getPaymentBaseUrl();

    @NotNull
    IPaymentUrl getPaymentUrl();

    @NotNull
    IPayboxApiUrl getPayboxApiUrl();

    boolean getEnablePlayIntegrityAPI();

    @Nullable
    Interceptor getInterceptor();

    boolean getEnableNewPaymentItemDesign();

    @NotNull
    IETCConfigProvider getEtcConfigProvider();

    @NotNull
    IWebviewConfigProvider getWebViewConfigProvider();

    /**
     * A Kotlin function that takes a String and returns Unit; Java callers run it through invoke.
     */
    @NotNull
    Function1<String, Unit> getWebEventSender();

    @NotNull
    PaymentConfiguration.OcrType getOcrType();

    @NotNull
    ICustomActionbarProvider getCustomActionbarProvider();
}
