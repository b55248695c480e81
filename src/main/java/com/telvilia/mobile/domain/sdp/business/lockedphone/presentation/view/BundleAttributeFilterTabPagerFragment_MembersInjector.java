/*
 * Fills three fields of a BundleAttributeFilterTabPagerFragment: injectMembers takes one value
 * from each stored provider and passes it to a static setter for each field. The setters assign
 * package-visible fields directly, so they can also be called on their own with values made by
 * hand.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

import com.telvilia.mobile.common.module.provider.ActivityScopeProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BundleAttributeFilterTabPagerFragment_MembersInjector implements MembersInjector<BundleAttributeFilterTabPagerFragment> {
  private final Provider<BundleAttributeLogger> bundleAttributeLoggerProvider;

  private final Provider<ActivityScopeProvider> scopeProviderProvider;

  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  public BundleAttributeFilterTabPagerFragment_MembersInjector(
      Provider<BundleAttributeLogger> bundleAttributeLoggerProvider,
      Provider<ActivityScopeProvider> scopeProviderProvider,
      Provider<TitleBarBuilder> titleBarBuilderProvider) {
    this.bundleAttributeLoggerProvider = bundleAttributeLoggerProvider;
    this.scopeProviderProvider = scopeProviderProvider;
    this.titleBarBuilderProvider = titleBarBuilderProvider;
  }

  @Override
  public void injectMembers(BundleAttributeFilterTabPagerFragment instance) {
    // Each call fetches values from the providers in the order logger, scope provider, title bar
    // builder; whether instances are shared depends on their bindings.
    injectBundleAttributeLogger(instance, bundleAttributeLoggerProvider.get());
    injectActivityScopeProvider(instance, scopeProviderProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  public static void injectBundleAttributeLogger(
      BundleAttributeFilterTabPagerFragment instance, BundleAttributeLogger attributeLogger) {
    // The fragment field is named attributeLogger, so renaming it on the fragment means renaming
    // it here too.
    instance.attributeLogger = attributeLogger;
  }

  public static void injectActivityScopeProvider(BundleAttributeFilterTabPagerFragment instance,
      ActivityScopeProvider activityScopeProvider) {
    // The value is stored in activityScopeProvider, although the provider field here is named
    // scopeProviderProvider.
    instance.activityScopeProvider = activityScopeProvider;
  }

  public static void injectTitleBarBuilder(BundleAttributeFilterTabPagerFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
