/*
 * Dagger factory that asks measurerProvider for a ViewVisibilityMeasurer on every get() and passes
 * it to a new VisibleAnimationFilterImpl.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VisibleAnimationFilterImpl_Factory implements Factory<VisibleAnimationFilterImpl> {
  private Provider<ViewVisibilityMeasurer> measurerProvider;

  @Override
  public VisibleAnimationFilterImpl get() {
    return newInstance(measurerProvider.get());
  }

  /**
   * Builds the filter straight from a given measurer, with no provider involved.
   */
  public static VisibleAnimationFilterImpl newInstance(ViewVisibilityMeasurer measurer) {
    return new VisibleAnimationFilterImpl(measurer);
  }
}
