/*
 * Fills the single injected network field of ProductPidPickerFragment from its provider.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductPidPickerFragment_MembersInjector implements MembersInjector<ProductPidPickerFragment> {
  private Provider<CoupangNetwork> coupangNetworkProvider;

  @Override
  public void injectMembers(ProductPidPickerFragment instance) {
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the fragment needs no setter.
   */
  public static void injectCoupangNetwork(ProductPidPickerFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
