/*
 * Dagger Factory that builds IntroBehaviorImpl. It holds one Provider per constructor dependency,
 * and get() resolves all of them and passes the results to newInstance, which calls the
 * package-private constructor from inside the same package. Providers are asked again on every
 * get(), so whether a dependency is shared or new each time depends on how it is bound, not on
 * this class. newInstance also lets callers build the object directly from ready instances.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference;
import com.telvilia.mobile.common.domainmodel.category.CategoryManager;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.webview.common.cache.WebCacheSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped, and the empty qualifier metadata means
 * no dependency carries a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class IntroBehaviorImpl_Factory implements Factory<IntroBehaviorImpl> {
  // The provider fields mirror the constructor parameters of IntroBehaviorImpl one to one and in
  // the same order.
  private final Provider<AdSharedPref> adSharedPrefProvider;

  private final Provider<WebCacheSharedPref> webCacheSharedPrefProvider;

  private final Provider<HomeDataStore> homeDataStoreProvider;

  private final Provider<WidgetDataStore> widgetDataStoreProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<StaticPolicySharedPreference> staticPolicySharedPreferenceProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  public IntroBehaviorImpl_Factory(Provider<AdSharedPref> adSharedPrefProvider,
      Provider<WebCacheSharedPref> webCacheSharedPrefProvider,
      Provider<HomeDataStore> homeDataStoreProvider,
      Provider<WidgetDataStore> widgetDataStoreProvider, Provider<DeviceUser> deviceUserProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<StaticPolicySharedPreference> staticPolicySharedPreferenceProvider,
      Provider<CategoryManager> categoryManagerProvider) {
    this.adSharedPrefProvider = adSharedPrefProvider;
    this.webCacheSharedPrefProvider = webCacheSharedPrefProvider;
    this.homeDataStoreProvider = homeDataStoreProvider;
    this.widgetDataStoreProvider = widgetDataStoreProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.staticPolicySharedPreferenceProvider = staticPolicySharedPreferenceProvider;
    this.categoryManagerProvider = categoryManagerProvider;
  }

  @Override
  public IntroBehaviorImpl get() {
    // Each provider is resolved in constructor-parameter order. Swapping two arguments of the same
    // type would compile but wire the wrong dependency.
    return newInstance(adSharedPrefProvider.get(), webCacheSharedPrefProvider.get(), homeDataStoreProvider.get(), widgetDataStoreProvider.get(), deviceUserProvider.get(), crashlyticsWrapperProvider.get(), staticPolicySharedPreferenceProvider.get(), categoryManagerProvider.get());
  }

  public static IntroBehaviorImpl newInstance(AdSharedPref adSharedPref,
      WebCacheSharedPref webCacheSharedPref, HomeDataStore homeDataStore,
      WidgetDataStore widgetDataStore, DeviceUser deviceUser,
      CrashlyticsWrapper crashlyticsWrapper, StaticPolicySharedPreference staticPolicySharedPreference,
      CategoryManager categoryManager) {
    // This works only because the factory sits in the same package as the package-private
    // constructor.
    return new IntroBehaviorImpl(adSharedPref, webCacheSharedPref, homeDataStore, widgetDataStore, deviceUser, crashlyticsWrapper, staticPolicySharedPreference, categoryManager);
  }
}
