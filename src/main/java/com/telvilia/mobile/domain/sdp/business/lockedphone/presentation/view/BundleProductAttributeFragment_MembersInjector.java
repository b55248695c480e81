/*
 * Fills six fields of a BundleProductAttributeFragment: a view-model factory, scope provider, URL
 * parameter builder provider, scheme handler, title bar builder and dialog wrapper. injectMembers
 * pulls one value per provider and routes it through a matching static setter, which assigns the
 * fragment's package-visible field directly. The static setters let code set any single field with
 * its own value.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.provider.ActivityScopeProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.sdp.business.lockedphone.di.factory.BundleProductAttributeViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BundleProductAttributeFragment_MembersInjector implements MembersInjector<BundleProductAttributeFragment> {
  /**
   * Provides the view-model factory, which the fragment stores in a field named factory.
   */
  private final Provider<BundleProductAttributeViewModelFactory> viewModelFactoryProvider;

  private final Provider<ActivityScopeProvider> scopeProviderProvider;

  private final Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  /**
   * Title bar builder source; both pager injectors take this same type.
   */
  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  private final Provider<DialogWrapper> dialogWrapperProvider;

  public BundleProductAttributeFragment_MembersInjector(
      Provider<BundleProductAttributeViewModelFactory> viewModelFactoryProvider,
      Provider<ActivityScopeProvider> scopeProviderProvider,
      Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider,
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<DialogWrapper> dialogWrapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.scopeProviderProvider = scopeProviderProvider;
    this.urlParamsBuilderProvider = urlParamsBuilderProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.dialogWrapperProvider = dialogWrapperProvider;
  }

  @Override
  public void injectMembers(BundleProductAttributeFragment instance) {
    // Each call makes six provider reads in constructor order. Nothing is cached, so a second
    // injectMembers call on the same fragment overwrites every field with newly fetched values.
    injectBundleProductAttributeViewModelFactory(instance, viewModelFactoryProvider.get());
    injectActivityScopeProvider(instance, scopeProviderProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectDialogWrapper(instance, dialogWrapperProvider.get());
  }

  public static void injectBundleProductAttributeViewModelFactory(
      BundleProductAttributeFragment instance,
      BundleProductAttributeViewModelFactory bundleProductAttributeViewModelFactory) {
    // The target field is named factory, shorter than the setter's name; both must change
    // together.
    instance.factory = bundleProductAttributeViewModelFactory;
  }

  public static void injectActivityScopeProvider(BundleProductAttributeFragment instance,
      ActivityScopeProvider activityScopeProvider) {
    instance.activityScopeProvider = activityScopeProvider;
  }

  public static void injectUrlParamsBuilderProvider(BundleProductAttributeFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    // This class and the fragment both use the name urlParamsBuilderProvider, but on the fragment
    // it holds a UrlParamsBuilderProvider value, not a Provider.
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectSchemeHandler(BundleProductAttributeFragment instance,
      SchemeHandler schemeHandler) {
    // Stores the SchemeHandler as passed, with no checks.
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTitleBarBuilder(BundleProductAttributeFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectDialogWrapper(BundleProductAttributeFragment instance,
      DialogWrapper dialogWrapper) {
    // This field is set last: dialogWrapper is written only after the other five.
    instance.dialogWrapper = dialogWrapper;
  }
}
