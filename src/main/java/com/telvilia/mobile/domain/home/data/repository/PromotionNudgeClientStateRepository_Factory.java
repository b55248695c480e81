/*
 * Dagger factory for PromotionNudgeClientStateRepository, which has no constructor dependencies;
 * get() and newInstance both just call the no-argument constructor.
 */
package com.telvilia.mobile.domain.home.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PromotionNudgeClientStateRepository_Factory implements Factory<PromotionNudgeClientStateRepository> {
  @Override
  public PromotionNudgeClientStateRepository get() {
    return newInstance();
  }

  public static PromotionNudgeClientStateRepository newInstance() {
    return new PromotionNudgeClientStateRepository();
  }

  private static final class InstanceHolder {
    static final PromotionNudgeClientStateRepository_Factory INSTANCE = new PromotionNudgeClientStateRepository_Factory();
  }
}
