/*
 * Dagger factory for PaymentConfigProvider that gathers thirteen dependencies. They range from the
 * application context and RocketPay model to networking, web view behaviour, member, A/B test and
 * host URL sources. get reads each provider once per call and passes the values to newInstance,
 * which hands them straight to the constructor in the same order.
 */
package com.telvilia.mobile.business.ecommerce.payment.config;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier means the Context supplied is Hilt's application context
 * binding rather than an activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PaymentConfigProvider_Factory implements Factory<PaymentConfigProvider> {
  private Provider<Context> contextProvider;

  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<WebViewBehavior> webViewBehaviorProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<SecureBrowsingInterceptorProvider> secureBrowsingInterceptorProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  /**
   * ABTestMap is passed here as an injected object, unlike the static lookups that the A/B test
   * provider classes use.
   */
  private Provider<ABTestMap> abTestMapProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<ApplicationCodeDataSource> applicationCodeDataSourceProvider;

  @Override
  public PaymentConfigProvider get() {
    // No scope is declared, so each call builds a new PaymentConfigProvider and reads every
    // provider again.
    return newInstance(contextProvider.get(), rocketPayModelProvider.get(), deviceUserProvider.get(), webViewBehaviorProvider.get(), schemeHandlerProvider.get(), urlParamsBuilderProvider.get(), memberManagerProvider.get(), secureBrowsingInterceptorProvider.get(), networkUtilProvider.get(), coupangNetworkProvider.get(), abTestMapProvider.get(), hostUrlsProvider.get(), applicationCodeDataSourceProvider.get());
  }

  /**
   * Builds the object directly from values, and its parameter list mirrors the constructor one to
   * one, so a constructor change must be reflected here and in get.
   */
  public static PaymentConfigProvider newInstance(Context context,
      RocketPayModelProvider rocketPayModelProvider, DeviceUser deviceUser,
      WebViewBehavior webViewBehavior, SchemeHandler schemeHandler,
      UrlParamsBuilderProvider urlParamsBuilderProvider, MemberManager memberManager,
      SecureBrowsingInterceptorProvider secureBrowsingInterceptorProvider,
      NetworkUtilProvider networkUtilProvider, CoupangNetwork coupangNetwork,
      ABTestMap abTestMap, HostUrlsProvider hostUrlsProvider,
      ApplicationCodeDataSource applicationCodeDataSource) {
    return new PaymentConfigProvider(context, rocketPayModelProvider, deviceUser, webViewBehavior, schemeHandler, urlParamsBuilderProvider, memberManager, secureBrowsingInterceptorProvider, networkUtilProvider, coupangNetwork, abTestMap, hostUrlsProvider, applicationCodeDataSource);
  }
}
