/*
 * Injects ProductPushListFragment's single member, the network client from its provider, once on
 * each injectMembers call.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductPushListFragment_MembersInjector implements MembersInjector<ProductPushListFragment> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(ProductPushListFragment instance) {
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private; the value is stored without a null
   * check.
   */
  public static void injectCoupangNetwork(ProductPushListFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
