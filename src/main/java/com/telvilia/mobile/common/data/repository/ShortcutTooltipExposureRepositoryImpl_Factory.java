/*
 * Builds ShortcutTooltipExposureRepositoryImpl objects for Dagger from a shortcut tooltip shared
 * preference and a local session manager. get() takes one value from each stored provider and
 * passes both to newInstance, which calls the constructor directly. Every get() call therefore
 * yields a new repository object.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.sharedpref.ShortcutTooltipSharedPreference;
import com.telvilia.mobile.common.module.LocalSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShortcutTooltipExposureRepositoryImpl_Factory implements Factory<ShortcutTooltipExposureRepositoryImpl> {
  private final Provider<ShortcutTooltipSharedPreference> preferenceProvider;

  private final Provider<LocalSessionManager> managerProvider;

  public ShortcutTooltipExposureRepositoryImpl_Factory(
      Provider<ShortcutTooltipSharedPreference> preferenceProvider,
      Provider<LocalSessionManager> managerProvider) {
    this.preferenceProvider = preferenceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ShortcutTooltipExposureRepositoryImpl get() {
    // Java evaluates arguments left to right, so the preference provider is asked before the
    // session manager provider.
    return newInstance(preferenceProvider.get(), managerProvider.get());
  }

  public static ShortcutTooltipExposureRepositoryImpl newInstance(
      ShortcutTooltipSharedPreference preference, LocalSessionManager manager) {
    return new ShortcutTooltipExposureRepositoryImpl(preference, manager);
  }
}
