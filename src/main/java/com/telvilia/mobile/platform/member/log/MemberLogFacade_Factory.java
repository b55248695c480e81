/*
 * Dagger factory that creates MemberLogFacade from an ILogInteractor and an IReferrerStoreAction.
 */
package com.telvilia.mobile.platform.member.log;

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor;
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberLogFacade_Factory implements Factory<MemberLogFacade> {
  private Provider<ILogInteractor> interactorProvider;

  private Provider<IReferrerStoreAction> actionProvider;

  @Override
  public MemberLogFacade get() {
    // Each call reads both providers and constructs a new facade. The interactor comes first to
    // match the constructor's order.
    return newInstance(interactorProvider.get(), actionProvider.get());
  }

  /**
   * Direct construction entry point for when both dependencies are already in hand.
   */
  public static MemberLogFacade newInstance(ILogInteractor interactor,
      IReferrerStoreAction action) {
    return new MemberLogFacade(interactor, action);
  }
}
