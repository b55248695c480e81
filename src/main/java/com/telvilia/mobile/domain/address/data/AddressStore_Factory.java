/*
 * Dagger factory for AddressStore: get() fetches an AddressSharedPreference from the raw provider,
 * casts it and passes it to newInstance, which invokes the constructor.
 */
package com.telvilia.mobile.domain.address.data;

import com.telvilia.mobile.domain.address.data.sharedpref.AddressSharedPreference;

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
    "rawtypes"
})
public final class AddressStore_Factory implements Factory<AddressStore> {
  private Provider pref1Provider;

  @Override
  public AddressStore get() {
    return newInstance((AddressSharedPreference) pref1Provider.get());
  }

  // Each call constructs a new AddressStore around the given preference object.
  public static AddressStore newInstance(AddressSharedPreference pref1) {
    return new AddressStore(pref1);
  }
}
