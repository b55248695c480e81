/*
 * Dagger factory for UpdateSmallHitInfoOnDealListUseCaseImpl, which has no dependencies, so the
 * factory holds no providers and get just returns a new instance via newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateSmallHitInfoOnDealListUseCaseImpl_Factory implements Factory<UpdateSmallHitInfoOnDealListUseCaseImpl> {
  @Override
  public UpdateSmallHitInfoOnDealListUseCaseImpl get() {
    return newInstance();
  }

  public static UpdateSmallHitInfoOnDealListUseCaseImpl newInstance() {
    return new UpdateSmallHitInfoOnDealListUseCaseImpl();
  }

  // Lazy holder idiom: the JVM creates INSTANCE only when InstanceHolder is first used, and class
  // initialization runs once, so at most one factory is made this way.
  private static final class InstanceHolder {
    static final UpdateSmallHitInfoOnDealListUseCaseImpl_Factory INSTANCE = new UpdateSmallHitInfoOnDealListUseCaseImpl_Factory();
  }
}
