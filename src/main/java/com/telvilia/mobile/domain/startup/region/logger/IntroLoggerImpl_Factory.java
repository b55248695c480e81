/*
 * Dagger factory that builds an IntroLoggerImpl from a SchemeModelSender and a
 * PendingLogRepository. get reads both providers on every call and hands their values to
 * newInstance, so each call creates a new logger.
 */
package com.telvilia.mobile.domain.startup.region.logger;

import com.telvilia.mobile.common.logger.SchemeModelSender;
import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroLoggerImpl_Factory implements Factory<IntroLoggerImpl> {
  private Provider senderProvider;

  private Provider repositoryProvider;

  /**
   * Direct construction path from dependencies already in hand; get delegates here after resolving
   * its providers.
   */
  public static IntroLoggerImpl newInstance(SchemeModelSender sender,
      PendingLogRepository repository) {
    return new IntroLoggerImpl(sender, repository);
  }

  @Override
  public IntroLoggerImpl get() {
    return newInstance((SchemeModelSender) senderProvider.get(), (PendingLogRepository) repositoryProvider.get());
  }
}
