/*
 * Builds RealNameVerificationUriCallbackHandler instances for Dagger. get() pulls a MemberManager
 * from the injected provider and hands it to newInstance, which callers can also use to construct
 * the handler from a manager they already have.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.realnameverification;

import com.telvilia.mobile.common.module.MemberManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealNameVerificationUriCallbackHandler_Factory implements Factory<RealNameVerificationUriCallbackHandler> {
  private final Provider<MemberManager> managerProvider;

  public RealNameVerificationUriCallbackHandler_Factory(Provider<MemberManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RealNameVerificationUriCallbackHandler get() {
    // Nothing is cached here, so every call yields a new handler built from whatever MemberManager
    // the provider returns at that moment.
    return newInstance(managerProvider.get());
  }

  public static RealNameVerificationUriCallbackHandler newInstance(MemberManager manager) {
    return new RealNameVerificationUriCallbackHandler(manager);
  }
}
