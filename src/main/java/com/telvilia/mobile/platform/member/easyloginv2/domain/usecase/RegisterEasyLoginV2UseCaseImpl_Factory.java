/*
 * Builds RegisterEasyLoginV2UseCaseImpl for Dagger from ten providers. Beyond the scheduler,
 * repositories, encoder and logger shared with the migrate factory, registration also needs the
 * member info cache, a time provider, the refresh-token acknowledgement data source and the region
 * behavior provider. The constructor keeps the providers unresolved. get pulls a value from each
 * in a fixed order and forwards them to the static newInstance, which invokes the implementation
 * constructor.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginAckRefreshTokenDataSource;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Repository;
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider;
import com.telvilia.mobile.platform.member.util.Base64Encoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterEasyLoginV2UseCaseImpl_Factory implements Factory<RegisterEasyLoginV2UseCaseImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EasyLoginV2Repository> easyLoginV2RepositoryProvider;

  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<AsymmetricKeyRepository> asymmetricKeyRepositoryProvider;

  private final Provider<MemberInfoCache> memberInfoCacheProvider;

  private final Provider<Base64Encoder> base64EncoderProvider;

  private final Provider<EasyLoginLogger> easyLoginLoggerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<EasyLoginAckRefreshTokenDataSource> easyLoginAckRefreshTokenDataSourceProvider;

  private final Provider<RegionBehaviorProvider> regionBehaviorProvider;

  /**
   * Only stores the ten providers. A missing or null provider goes unnoticed until get
   * dereferences it.
   */
  public RegisterEasyLoginV2UseCaseImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<EasyLoginV2Repository> easyLoginV2RepositoryProvider,
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider,
      Provider<AsymmetricKeyRepository> asymmetricKeyRepositoryProvider,
      Provider<MemberInfoCache> memberInfoCacheProvider,
      Provider<Base64Encoder> base64EncoderProvider,
      Provider<EasyLoginLogger> easyLoginLoggerProvider, Provider<TimeProvider> timeProvider,
      Provider<EasyLoginAckRefreshTokenDataSource> easyLoginAckRefreshTokenDataSourceProvider,
      Provider<RegionBehaviorProvider> regionBehaviorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.easyLoginV2RepositoryProvider = easyLoginV2RepositoryProvider;
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
    this.asymmetricKeyRepositoryProvider = asymmetricKeyRepositoryProvider;
    this.memberInfoCacheProvider = memberInfoCacheProvider;
    this.base64EncoderProvider = base64EncoderProvider;
    this.easyLoginLoggerProvider = easyLoginLoggerProvider;
    this.timeProvider = timeProvider;
    this.easyLoginAckRefreshTokenDataSourceProvider = easyLoginAckRefreshTokenDataSourceProvider;
    this.regionBehaviorProvider = regionBehaviorProvider;
  }

  @Override
  public RegisterEasyLoginV2UseCaseImpl get() {
    // Resolves all ten providers on each call, in declaration order, and builds a new
    // RegisterEasyLoginV2UseCaseImpl. If any provider throws, construction stops and the exception
    // reaches the caller.
    return newInstance(schedulerProvider.get(), easyLoginV2RepositoryProvider.get(), multiAccountsRepositoryProvider.get(), asymmetricKeyRepositoryProvider.get(), memberInfoCacheProvider.get(), base64EncoderProvider.get(), easyLoginLoggerProvider.get(), timeProvider.get(), easyLoginAckRefreshTokenDataSourceProvider.get(), regionBehaviorProvider.get());
  }

  /**
   * The order must match the RegisterEasyLoginV2UseCaseImpl constructor. Adding a dependency there
   * requires a new field, constructor parameter, get argument and newInstance parameter here.
   */
  public static RegisterEasyLoginV2UseCaseImpl newInstance(SchedulerProvider schedulerProvider,
      EasyLoginV2Repository easyLoginV2Repository,
      MultiAccountsRepository multiAccountsRepository,
      AsymmetricKeyRepository asymmetricKeyRepository, MemberInfoCache memberInfoCache,
      Base64Encoder base64Encoder, EasyLoginLogger easyLoginLogger, TimeProvider timeProvider,
      EasyLoginAckRefreshTokenDataSource easyLoginAckRefreshTokenDataSource,
      RegionBehaviorProvider regionBehaviorProvider) {
    // Forwards every argument as given, without null checks or copies of its own.
    return new RegisterEasyLoginV2UseCaseImpl(schedulerProvider, easyLoginV2Repository, multiAccountsRepository, asymmetricKeyRepository, memberInfoCache, base64Encoder, easyLoginLogger, timeProvider, easyLoginAckRefreshTokenDataSource, regionBehaviorProvider);
  }
}
