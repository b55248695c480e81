/*
 * Dagger Factory for CommonABTestMapHoldout. Each call to get takes a HoldoutChecker from its
 * provider and passes it to newInstance, which constructs a new CommonABTestMapHoldout around that
 * checker.
 */
package com.telvilia.mobile.common.abtest.holdout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CommonABTestMapHoldout_Factory implements Factory<CommonABTestMapHoldout> {
  private Provider<HoldoutChecker> checkerProvider;

  @Override
  public CommonABTestMapHoldout get() {
    return newInstance(checkerProvider.get());
  }

  public static CommonABTestMapHoldout newInstance(HoldoutChecker checker) {
    return new CommonABTestMapHoldout(checker);
  }
}
