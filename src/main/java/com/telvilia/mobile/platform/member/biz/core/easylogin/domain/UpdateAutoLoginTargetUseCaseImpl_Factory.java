/*
 * Dagger Factory for UpdateAutoLoginTargetUseCaseImpl, built from a MultiAccountsRepository, an
 * EasyLoginLogger and a RegionBehaviorProvider. get() pulls each one from its provider and hands
 * them to newInstance, which invokes the constructor.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAutoLoginTargetUseCaseImpl_Factory implements Factory<UpdateAutoLoginTargetUseCaseImpl> {
  private Provider<MultiAccountsRepository> repositoryProvider;

  private Provider<EasyLoginLogger> loggerProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  @Override
  public UpdateAutoLoginTargetUseCaseImpl get() {
    // Providers are read afresh on each call, in the order repository, logger, region, and this
    // order must match the constructor's parameters.
    return newInstance(repositoryProvider.get(), loggerProvider.get(), regionBehaviorProvider.get());
  }

  public static UpdateAutoLoginTargetUseCaseImpl newInstance(MultiAccountsRepository repository,
      EasyLoginLogger logger, RegionBehaviorProvider regionBehaviorProvider) {
    return new UpdateAutoLoginTargetUseCaseImpl(repository, logger, regionBehaviorProvider);
  }
}
