/*
 * Dagger factory that builds PostCheckoutActionManager instances from a CheckoutSharedPreference
 * provider.
 */
package com.telvilia.mobile.domain.checkout.util;

import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostCheckoutActionManager_Factory implements Factory<PostCheckoutActionManager> {
  private Provider<CheckoutSharedPreference> preferenceProvider;

  @Override
  public PostCheckoutActionManager get() {
    // Each get call pulls a preference from the provider and constructs a new manager, so no
    // instance is cached here.
    return newInstance((CheckoutSharedPreference) preferenceProvider.get());
  }

  public static PostCheckoutActionManager newInstance(CheckoutSharedPreference preference) {
    return new PostCheckoutActionManager(preference);
  }
}
