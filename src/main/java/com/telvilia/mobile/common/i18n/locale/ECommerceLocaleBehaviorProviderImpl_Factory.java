/*
 * Dagger factory for ECommerceLocaleBehaviorProviderImpl, which needs no dependencies. get
 * delegates to newInstance, so each call yields a new provider with its own cache.
 */
package com.telvilia.mobile.common.i18n.locale;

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
public final class ECommerceLocaleBehaviorProviderImpl_Factory implements Factory<ECommerceLocaleBehaviorProviderImpl> {
  @Override
  public ECommerceLocaleBehaviorProviderImpl get() {
    return newInstance();
  }

  public static ECommerceLocaleBehaviorProviderImpl newInstance() {
    return new ECommerceLocaleBehaviorProviderImpl();
  }

  // Lazy holder idiom: the JVM creates INSTANCE only when this nested class is first used, and
  // class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    static final ECommerceLocaleBehaviorProviderImpl_Factory INSTANCE = new ECommerceLocaleBehaviorProviderImpl_Factory();
  }
}
