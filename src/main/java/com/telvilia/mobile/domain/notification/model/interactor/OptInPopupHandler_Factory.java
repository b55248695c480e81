/*
 * Dagger factory for OptInPopupHandler. Each get() asks the PushBehavior provider for a value and
 * constructs a new handler from it through newInstance, which can also be called directly with an
 * existing behavior.
 */
package com.telvilia.mobile.domain.notification.model.interactor;

import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptInPopupHandler_Factory implements Factory<OptInPopupHandler> {
  private Provider<PushBehavior> behaviorProvider;

  @Override
  public OptInPopupHandler get() {
    return newInstance(behaviorProvider.get());
  }

  public static OptInPopupHandler newInstance(PushBehavior behavior) {
    return new OptInPopupHandler(behavior);
  }
}
