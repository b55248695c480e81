/*
 * Dagger factory for AddressHomeViewDataSearchMapper, which has no constructor arguments; get()
 * forwards to newInstance, which returns a new mapper each time.
 */
package com.telvilia.mobile.domain.address.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressHomeViewDataSearchMapper_Factory implements Factory<AddressHomeViewDataSearchMapper> {
  @Override
  public AddressHomeViewDataSearchMapper get() {
    return newInstance();
  }

  public static AddressHomeViewDataSearchMapper newInstance() {
    return new AddressHomeViewDataSearchMapper();
  }

  /**
   * One shared factory object, built by the JVM the first time this nested class is loaded.
   */
  private static final class InstanceHolder {
    static final AddressHomeViewDataSearchMapper_Factory INSTANCE = new AddressHomeViewDataSearchMapper_Factory();
  }
}
