/*
 * Dagger factory for RluxCategoryTreeNavigationRemoteDataSourceImpl. Unlike the other data-source
 * factories, it takes a category URL shared-preference store instead of the URL provider, and it
 * adds a latency interactor. The four dependencies are resolved and passed to the constructor in a
 * fixed order.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.category.data.sharedpref.CategoryUrlSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.category.di.qualifier.CategoryLatencyTracker")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RluxCategoryTreeNavigationRemoteDataSourceImpl_Factory implements Factory<RluxCategoryTreeNavigationRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<CategoryUrlSharedPref> prefProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<LatencyInteractor> interactorProvider;

  // Order matters: network, pref, user, interactor must match the newInstance and constructor
  // parameter order.
  @Override
  public RluxCategoryTreeNavigationRemoteDataSourceImpl get() {
    return newInstance(networkProvider.get(), prefProvider.get(), userProvider.get(), interactorProvider.get());
  }

  public static RluxCategoryTreeNavigationRemoteDataSourceImpl newInstance(
      CoupangNetwork network, CategoryUrlSharedPref pref, DeviceUser user,
      LatencyInteractor interactor) {
    return new RluxCategoryTreeNavigationRemoteDataSourceImpl(network, pref, user, interactor);
  }
}
