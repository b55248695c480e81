/*
 * Injects nine fields into AlternativePageFragment. injectMembers resolves each provider in turn
 * and assigns the result through a static helper, one helper per field. Two fields receive the
 * provider objects themselves, so those dependencies are resolved only when the fragment calls
 * get() on them. The helpers write the fragment's fields directly, so those fields must be visible
 * from this package.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.sdp.business.alternative.di.factory.AlternativePageViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AlternativePageFragment_MembersInjector implements MembersInjector<AlternativePageFragment> {
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<AlternativePageViewModelFactory> viewModelFactoryProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CommonListAdapterFactory> adapterFactoryProvider;

  /**
   * These raw provider fields have no type argument. They are handed over whole and never resolved
   * here.
   */
  private Provider dependencyProviderProvider;

  private Provider secondDependencyProviderProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;

  /**
   * Each helper only assigns a field, so the order of the calls carries no dependency. Every value
   * is resolved eagerly except the two raw providers.
   */
  @Override
  public void injectMembers(AlternativePageFragment instance) {
    injectDeviceUser(instance, deviceUserProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    // The provider object is passed as-is, so nothing is created at injection time. The fragment
    // decides when to call get(), and each call may return a new instance.
    injectDependencyProvider(instance, dependencyProviderProvider);
    injectSecondDependencyProvider(instance, secondDependencyProviderProvider);
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProviderProvider.get());
  }

  /**
   * The parameter is typed as javax.inject.Provider, so the dagger.internal provider from
   * injectMembers is accepted here.
   */
  public static void injectSecondDependencyProvider(AlternativePageFragment instance,
      javax.inject.Provider secondDependencyProvider) {
    instance.secondDependencyProvider = secondDependencyProvider;
  }

  public static void injectAdapterFactory(AlternativePageFragment instance,
      CommonListAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectDeviceUser(AlternativePageFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * Receives the factory that AlternativePageViewModelFactory_Factory builds from its five
   * dependencies.
   */
  public static void injectViewModelFactory(AlternativePageFragment instance,
      AlternativePageViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectReferrerStore(AlternativePageFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectSchemeHandler(AlternativePageFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectDependencyProvider(AlternativePageFragment instance,
      javax.inject.Provider dependencyProvider) {
    instance.dependencyProvider = dependencyProvider;
  }

  public static void injectTitleBarBuilder(AlternativePageFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectUrlParamsBuilderProvider(AlternativePageFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }
}
