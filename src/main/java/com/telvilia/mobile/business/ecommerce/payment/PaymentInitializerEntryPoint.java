/*
 * Exposes application-wide singleton bindings to code that Hilt does not inject, reachable through
 * Hilt's EntryPoints.get with the application. Each getter returns the instance bound in the
 * singleton component. Together they cover the A/B test map, client info, application code,
 * payment config, scheme handlers, crash reporting, configuration updates, networking, Gson and
 * the signature header interceptor.
 */
package com.telvilia.mobile.business.ecommerce.payment;

import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.Interceptor.SignatureHeaderOkHttpInterceptor;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.webview.common.landing.PopupWebViewSchemeHandler;
import com.telvilia.mobile.payment.configuration.IClientInfoProvider;
import com.telvilia.mobile.payment.configuration.IPaymentConfigProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Installing in SingletonComponent means every getter resolves against application-lifetime
 * bindings, and a missing binding fails the Hilt build.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface PaymentInitializerEntryPoint {
    @NotNull
    ABTestMap getAbTestMap();
    @NotNull
    IClientInfoProvider getClientInfoProvider();
    @NotNull
    ApplicationCodeDataSource getApplicationCodeDataSource();
    /**
     * The payment config comes wrapped in DisparityComponentProvider rather than bare, so callers
     * must take the IPaymentConfigProvider out of that wrapper.
     */
    @NotNull
    DisparityComponentProvider<IPaymentConfigProvider> getPaymentConfigProvider();
    @NotNull
    SchemeHandler getSchemeHandler();
    @NotNull
    PopupWebViewSchemeHandler getPopupWebViewSchemeHandler();
    @NotNull
    CrashlyticsWrapper getCrashlyticsWrapper();
    @NotNull
    ContextConfigurationUpdater getContextConfigurationUpdater();
    @NotNull
    CoupangNetwork getCoupangNetwork();
    @NotNull
    CommonGsonProvider getCommonGsonProvider();
    @NotNull
    SignatureHeaderOkHttpInterceptor getSignatureHeaderOkHttpInterceptor();
}
