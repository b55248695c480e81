/*
 * Fills five fields of a BundleAttributeFilterTabPagerV2Fragment: the same logger, scope provider
 * and title bar builder as the first pager fragment, plus a billing use case and an attribute URL
 * provider. injectMembers reads each provider once per call and hands the value to a static setter
 * that writes the fragment's package-visible field. Each setter works alone, so one field can be
 * set without the others.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

import com.telvilia.mobile.common.module.provider.ActivityScopeProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleBillingUseCase;
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger;
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model.BundleAttributeUrlProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BundleAttributeFilterTabPagerV2Fragment_MembersInjector implements MembersInjector<BundleAttributeFilterTabPagerV2Fragment> {
  private final Provider<BundleAttributeLogger> bundleAttributeLoggerProvider;

  private final Provider<ActivityScopeProvider> scopeProviderProvider;

  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  /**
   * Source of the billing use case; of the two pager injectors, only this one carries it.
   */
  private final Provider<GetBundleBillingUseCase> getBundleBillingUseCaseProvider;

  /**
   * Supplies a value of the BundleAttributeUrlProvider interface type, not a concrete class.
   */
  private final Provider<BundleAttributeUrlProvider> bundleAttributeUrlProviderProvider;

  public BundleAttributeFilterTabPagerV2Fragment_MembersInjector(
      Provider<BundleAttributeLogger> bundleAttributeLoggerProvider,
      Provider<ActivityScopeProvider> scopeProviderProvider,
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<GetBundleBillingUseCase> getBundleBillingUseCaseProvider,
      Provider<BundleAttributeUrlProvider> bundleAttributeUrlProviderProvider) {
    this.bundleAttributeLoggerProvider = bundleAttributeLoggerProvider;
    this.scopeProviderProvider = scopeProviderProvider;
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.getBundleBillingUseCaseProvider = getBundleBillingUseCaseProvider;
    this.bundleAttributeUrlProviderProvider = bundleAttributeUrlProviderProvider;
  }

  @Override
  public void injectMembers(BundleAttributeFilterTabPagerV2Fragment instance) {
    // The order follows the constructor parameters. Values are not kept here, so every
    // injectMembers call asks the providers again.
    injectBundleAttributeLogger(instance, bundleAttributeLoggerProvider.get());
    injectActivityScopeProvider(instance, scopeProviderProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectGetBundleBillingUseCase(instance, getBundleBillingUseCaseProvider.get());
    injectBundleAttributeUrlProvider(instance, bundleAttributeUrlProviderProvider.get());
  }

  public static void injectBundleAttributeLogger(
      BundleAttributeFilterTabPagerV2Fragment instance, BundleAttributeLogger attributeLogger) {
    // Fragment field names differ from the setter names: attributeLogger here, and urlProvider
    // below.
    instance.attributeLogger = attributeLogger;
  }

  public static void injectActivityScopeProvider(
      BundleAttributeFilterTabPagerV2Fragment instance, ActivityScopeProvider activityScopeProvider) {
    instance.activityScopeProvider = activityScopeProvider;
  }

  public static void injectTitleBarBuilder(BundleAttributeFilterTabPagerV2Fragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectGetBundleBillingUseCase(
      BundleAttributeFilterTabPagerV2Fragment instance,
      GetBundleBillingUseCase getBundleBillingUseCase) {
    // Writes getBundleBillingUseCase exactly as passed, with no check of the value.
    instance.getBundleBillingUseCase = getBundleBillingUseCase;
  }

  public static void injectBundleAttributeUrlProvider(
      BundleAttributeFilterTabPagerV2Fragment instance,
      BundleAttributeUrlProvider bundleAttributeUrlProvider) {
    // The field is typed by the BundleAttributeUrlProvider interface, so the binding behind the
    // provider decides which implementation lands in urlProvider; this class does not.
    instance.urlProvider = bundleAttributeUrlProvider;
  }
}
