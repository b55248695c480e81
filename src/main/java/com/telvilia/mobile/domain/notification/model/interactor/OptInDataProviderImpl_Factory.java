/*
 * Dagger factory for OptInDataProviderImpl that resolves a PushBehavior and an OptInStateHandler
 * from their providers on each get() call and hands them to newInstance. No instance is cached
 * here, so every get() creates a new object, and newInstance also serves callers that build one by
 * hand.
 */
package com.telvilia.mobile.domain.notification.model.interactor;

import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptInDataProviderImpl_Factory implements Factory<OptInDataProviderImpl> {
  private Provider<PushBehavior> behaviorProvider;

  private Provider<OptInStateHandler> handlerProvider;

  @Override
  public OptInDataProviderImpl get() {
    return newInstance(behaviorProvider.get(), handlerProvider.get());
  }

  public static OptInDataProviderImpl newInstance(PushBehavior behavior,
      OptInStateHandler handler) {
    return new OptInDataProviderImpl(behavior, handler);
  }
}
