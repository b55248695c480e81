/*
 * Dagger factory for CheckoutH5HelperImpl. Each get() takes a CrashlyticsWrapper from
 * wrapperProvider and hands it to newInstance, which constructs a fresh helper, so nothing is
 * cached here.
 */
package com.telvilia.mobile.domain.checkout.util;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CheckoutH5HelperImpl_Factory implements Factory<CheckoutH5HelperImpl> {
  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public CheckoutH5HelperImpl get() {
    return newInstance(wrapperProvider.get());
  }

  // Static, so a helper can be built straight from a wrapper without going through a provider.
  public static CheckoutH5HelperImpl newInstance(CrashlyticsWrapper wrapper) {
    return new CheckoutH5HelperImpl(wrapper);
  }
}
