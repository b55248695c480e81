/*
 * Fills two fields of a BundleProductBillingFragment: injectMembers fetches a view-model factory
 * and a title bar builder from their providers and passes each one to a static setter that writes
 * the fragment field directly.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.sdp.business.lockedphone.di.factory.BundleProductBillingViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BundleProductBillingFragment_MembersInjector implements MembersInjector<BundleProductBillingFragment> {
  /**
   * Supplies BundleProductBillingViewModelFactory, a type distinct from the attribute screen's
   * factory.
   */
  private final Provider<BundleProductBillingViewModelFactory> viewModelFactoryProvider;

  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  public BundleProductBillingFragment_MembersInjector(
      Provider<BundleProductBillingViewModelFactory> viewModelFactoryProvider,
      Provider<TitleBarBuilder> titleBarBuilderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.titleBarBuilderProvider = titleBarBuilderProvider;
  }

  @Override
  public void injectMembers(BundleProductBillingFragment instance) {
    // The factory is set before the title bar builder, and each call reads both providers anew.
    injectBundleProductBillingViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  public static void injectBundleProductBillingViewModelFactory(
      BundleProductBillingFragment instance,
      BundleProductBillingViewModelFactory bundleProductBillingViewModelFactory) {
    // The target field is viewModelFactory, while the attribute fragment's matching field is named
    // factory.
    instance.viewModelFactory = bundleProductBillingViewModelFactory;
  }

  public static void injectTitleBarBuilder(BundleProductBillingFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
