/*
 * Dagger factory for OTPPopupLoggerImpl. get() fetches an ILogInteractor from the provider, and
 * newInstance wraps it in a new logger on every call.
 */
package com.telvilia.mobile.auth.otppopup.logger;

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTPPopupLoggerImpl_Factory implements Factory<OTPPopupLoggerImpl> {
  private Provider<ILogInteractor> interactorProvider;

  @Override
  public OTPPopupLoggerImpl get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * Builds the logger directly from an interactor the caller supplies, bypassing the provider.
   */
  public static OTPPopupLoggerImpl newInstance(ILogInteractor interactor) {
    return new OTPPopupLoggerImpl(interactor);
  }
}
