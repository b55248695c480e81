/*
 * Builds a BranchLoggerImpl for dependency injection. get() takes one value from each of four
 * providers and passes them to newInstance: a Context, a RegionBehaviorProvider, a
 * BranchLoggerTracker and a GoogleAdvertisingIdProvider. newInstance calls the constructor with
 * the arguments in that same order. The QualifierMetadata names the Hilt ApplicationContext
 * qualifier, so the Context it receives is the application context.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import android.content.Context;

import com.telvilia.mobile.common.logger.BranchLoggerTracker;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BranchLoggerImpl_Factory implements Factory<BranchLoggerImpl> {
  private Provider<Context> contextProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<BranchLoggerTracker> branchLoggerTrackerProvider;

  private Provider<GoogleAdvertisingIdProvider> googleAdvertisingIdProvider;

  @Override
  public BranchLoggerImpl get() {
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers and not on this factory.
    return newInstance(contextProvider.get(), regionBehaviorProvider.get(), branchLoggerTrackerProvider.get(), googleAdvertisingIdProvider.get());
  }

  /**
   * Static, so the constructor can also be reached with values already in hand, without going
   * through the providers.
   */
  public static BranchLoggerImpl newInstance(Context context,
      RegionBehaviorProvider regionBehaviorProvider, BranchLoggerTracker branchLoggerTracker,
      GoogleAdvertisingIdProvider googleAdvertisingIdProvider) {
    return new BranchLoggerImpl(context, regionBehaviorProvider, branchLoggerTracker, googleAdvertisingIdProvider);
  }
}
