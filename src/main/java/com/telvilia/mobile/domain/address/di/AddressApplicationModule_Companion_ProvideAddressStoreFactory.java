/*
 * Dagger factory for the singleton-scoped IAddressStore binding: get() takes a Context from its
 * provider and leaves construction to the module companion's provideAddressStore.
 */
package com.telvilia.mobile.domain.address.di;

import android.content.Context;

import com.telvilia.mobile.domain.address.common.IAddressStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressApplicationModule_Companion_ProvideAddressStoreFactory implements Factory<IAddressStore> {
  private Provider contextProvider;

  @Override
  public IAddressStore get() {
    // The context provider is raw, so its value is cast to Context, and the class's qualifier
    // metadata names the application Context as the dependency.
    return provideAddressStore((Context) contextProvider.get());
  }

  public static IAddressStore provideAddressStore(Context context) {
    // The module's result goes through Preconditions.d and is then cast to IAddressStore.
    return (IAddressStore) Preconditions.d(AddressApplicationModule.Companion.provideAddressStore(context));
  }
}
