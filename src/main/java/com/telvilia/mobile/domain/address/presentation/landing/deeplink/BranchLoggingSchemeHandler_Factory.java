/*
 * Dagger factory that builds a BranchLoggingSchemeHandler around a FacebookLogger. get() reads the
 * logger from loggerProvider and forwards it to newInstance.
 */
package com.telvilia.mobile.domain.address.presentation.landing.deeplink;

import com.telvilia.mobile.common.logger.FacebookLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BranchLoggingSchemeHandler_Factory implements Factory<BranchLoggingSchemeHandler> {
  private Provider<FacebookLogger> loggerProvider;

  @Override
  public BranchLoggingSchemeHandler get() {
    // The logger is fetched at the moment of each get() call, so its scoping is decided by
    // loggerProvider, not here.
    return newInstance(loggerProvider.get());
  }

  public static BranchLoggingSchemeHandler newInstance(FacebookLogger logger) {
    return new BranchLoggingSchemeHandler(logger);
  }
}
