/*
 * Dagger factory for StepUpAuthenticationSchemeHandler, which takes no dependencies. get delegates
 * to newInstance, which constructs a new handler on every call instead of reusing one.
 */
package com.telvilia.mobile.domain.member.login.landing;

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
public final class StepUpAuthenticationSchemeHandler_Factory implements Factory<StepUpAuthenticationSchemeHandler> {
  // Lazy holder: the single shared factory is created only when INSTANCE is first accessed,
  // because that is when this nested class gets loaded.
  private static final class InstanceHolder {
    static final StepUpAuthenticationSchemeHandler_Factory INSTANCE = new StepUpAuthenticationSchemeHandler_Factory();
  }

  @Override
  public StepUpAuthenticationSchemeHandler get() {
    return newInstance();
  }

  public static StepUpAuthenticationSchemeHandler newInstance() {
    return new StepUpAuthenticationSchemeHandler();
  }
}
