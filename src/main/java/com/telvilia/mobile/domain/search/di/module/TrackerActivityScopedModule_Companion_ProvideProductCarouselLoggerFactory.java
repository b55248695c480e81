/*
 * Creates the ProductCarouselLogger from an ActivityContext-qualified Context and the
 * ReferrerStore: get() reads both from their Providers, Context first, and the static create
 * method forwards them to TrackerActivityScopedModule's companion, returning the result after
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import android.content.Context;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class TrackerActivityScopedModule_Companion_ProvideProductCarouselLoggerFactory implements Factory<ProductCarouselLogger> {
  private Provider<Context> contextProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public ProductCarouselLogger get() {
    return createProductCarouselLogger(contextProvider.get(), referrerStoreProvider.get());
  }

  /**
   * Parameter order is Context then ReferrerStore, matching the companion method; the two types
   * differ, so swapping them would not compile.
   */
  public static ProductCarouselLogger createProductCarouselLogger(Context context,
      ReferrerStore referrerStore) {
    return Preconditions.d(TrackerActivityScopedModule.Companion.provideProductCarouselLogger(context, referrerStore));
  }
}
