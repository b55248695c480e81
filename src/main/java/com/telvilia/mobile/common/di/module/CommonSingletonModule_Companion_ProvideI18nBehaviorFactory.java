/*
 * Creates an I18nBehavior from a RegionSharedPreference, a RegionBehaviorProvider and a
 * LocaleBehaviorProvider. get() reads the three providers in parameter order and forwards their
 * values to CommonSingletonModule.Companion.provideI18nBehavior. Its result goes through
 * Preconditions.d.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreference;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata makes the binding unscoped, and no qualifier is recorded. Every get()
 * therefore builds a new I18nBehavior from newly fetched dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideI18nBehaviorFactory implements Factory<I18nBehavior> {
  private Provider<RegionSharedPreference> regionSharedPreferenceProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  @Override
  public I18nBehavior get() {
    // The region preference is fetched first, then the region and locale behavior providers. If
    // any fetch throws, the module method is skipped.
    return provideI18nBehavior(regionSharedPreferenceProvider.get(), regionBehaviorProvider.get(), localeBehaviorProvider.get());
  }

  public static I18nBehavior provideI18nBehavior(RegionSharedPreference regionSharedPreference,
      RegionBehaviorProvider regionBehaviorProvider, LocaleBehaviorProvider localeBehaviorProvider) {
    return Preconditions.d(CommonSingletonModule.Companion.provideI18nBehavior(regionSharedPreference, regionBehaviorProvider, localeBehaviorProvider));
  }
}
