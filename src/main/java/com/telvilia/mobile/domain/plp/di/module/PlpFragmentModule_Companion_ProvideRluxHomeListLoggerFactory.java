/*
 * Dagger factory for RluxHomeListLogger that combines a ReferrerStore with RluxSharedPref through
 * PlpFragmentModule.Companion.createRluxHomeListLogger. get() resolves both inputs from providers
 * and delegates to the static method, which holds the actual construction call.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.plp.common.RluxSharedPref;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class PlpFragmentModule_Companion_ProvideRluxHomeListLoggerFactory implements Factory<RluxHomeListLogger> {
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<RluxSharedPref> rluxSharedPrefProvider;

  @Override
  public RluxHomeListLogger get() {
    // A new logger is built on each call even though the metadata names FragmentScoped.
    return provideRluxHomeListLogger(referrerStoreProvider.get(), rluxSharedPrefProvider.get());
  }

  public static RluxHomeListLogger provideRluxHomeListLogger(ReferrerStore referrerStore,
      RluxSharedPref rluxSharedPref) {
    // The companion creator's result passes through Preconditions.d before it is returned.
    return Preconditions.d(PlpFragmentModule.Companion.createRluxHomeListLogger(referrerStore, rluxSharedPref));
  }
}
