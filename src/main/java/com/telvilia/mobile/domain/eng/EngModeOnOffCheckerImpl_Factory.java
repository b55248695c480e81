/*
 * Dagger factory that builds EngModeOnOffCheckerImpl in two steps: a no-argument constructor, then
 * field injection of EngSharedPref through the members injector. A fresh EngSharedPref is
 * requested from the provider on each get call.
 */
package com.telvilia.mobile.domain.eng;

import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EngModeOnOffCheckerImpl_Factory implements Factory<EngModeOnOffCheckerImpl> {
  private final Provider<EngSharedPref> engSharedPrefProvider;

  public EngModeOnOffCheckerImpl_Factory(Provider<EngSharedPref> engSharedPrefProvider) {
    this.engSharedPrefProvider = engSharedPrefProvider;
  }

  @Override
  public EngModeOnOffCheckerImpl get() {
    // Order matters: the constructor leaves engSharedPref unset until the members injector writes
    // it.
    EngModeOnOffCheckerImpl instance = newInstance();
    EngModeOnOffCheckerImpl_MembersInjector.injectEngSharedPref(instance, engSharedPrefProvider.get());
    return instance;
  }

  /**
   * Returns an instance whose engSharedPref is still unset; direct callers must inject it
   * themselves.
   */
  public static EngModeOnOffCheckerImpl newInstance() {
    return new EngModeOnOffCheckerImpl();
  }
}
