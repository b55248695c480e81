/*
 * Builds I18nBehaviorImpl objects for Dagger injection from three providers. Each get call pulls a
 * region shared preference, a region behavior and a locale behavior, then passes them to the
 * constructor. newInstance is the static route for callers that already hold the three
 * dependencies.
 */
package com.telvilia.mobile.common.i18n;

import com.telvilia.mobile.common.i18n.data.sharedpref.RegionSharedPreference;
import com.telvilia.mobile.i18n.locale.LocaleBehavior;
import com.telvilia.mobile.i18n.region.RegionBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class I18nBehaviorImpl_Factory implements Factory<I18nBehaviorImpl> {
  /**
   * The providers are only read inside get, and none is null-checked here.
   */
  private final Provider<RegionSharedPreference> regionSharedPreferenceProvider;

  private final Provider<RegionBehavior> regionBehaviorProvider;

  private final Provider<LocaleBehavior> localeBehaviorProvider;

  public I18nBehaviorImpl_Factory(Provider<RegionSharedPreference> regionSharedPreferenceProvider,
      Provider<RegionBehavior> regionBehaviorProvider,
      Provider<LocaleBehavior> localeBehaviorProvider) {
    this.regionSharedPreferenceProvider = regionSharedPreferenceProvider;
    this.regionBehaviorProvider = regionBehaviorProvider;
    this.localeBehaviorProvider = localeBehaviorProvider;
  }

  @Override
  public I18nBehaviorImpl get() {
    // The providers are queried on every call, so whether repeated calls share dependency objects
    // depends on the providers, not on this factory.
    return newInstance(regionSharedPreferenceProvider.get(), regionBehaviorProvider.get(), localeBehaviorProvider.get());
  }

  public static I18nBehaviorImpl newInstance(RegionSharedPreference regionSharedPreference,
      RegionBehavior regionBehavior, LocaleBehavior localeBehavior) {
    // The argument order must match the I18nBehaviorImpl constructor: shared preference, then
    // region behavior, then locale behavior.
    return new I18nBehaviorImpl(regionSharedPreference, regionBehavior, localeBehavior);
  }
}
