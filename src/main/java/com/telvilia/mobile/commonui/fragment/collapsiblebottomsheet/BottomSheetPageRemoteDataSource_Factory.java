/*
 * Dagger factory that builds a BottomSheetPageRemoteDataSource from a network client; get()
 * fetches the client from its provider and passes it to newInstance.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomSheetPageRemoteDataSource_Factory implements Factory<BottomSheetPageRemoteDataSource> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public BottomSheetPageRemoteDataSource get() {
    return newInstance(coupangNetworkProvider.get());
  }

  /**
   * Builds with the given client and skips the provider; each call creates a new data source.
   */
  public static BottomSheetPageRemoteDataSource newInstance(CoupangNetwork coupangNetwork) {
    return new BottomSheetPageRemoteDataSource(coupangNetwork);
  }
}
