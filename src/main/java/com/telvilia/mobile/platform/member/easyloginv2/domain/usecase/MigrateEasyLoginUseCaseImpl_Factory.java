/*
 * Builds MigrateEasyLoginUseCaseImpl for Dagger from six providers: scheduler, v2 repository,
 * multi-accounts repository, asymmetric key repository, Base64 encoder and logger. It needs fewer
 * collaborators than the login factories, with no member service, login helper, signer or locale
 * and region providers. The constructor stores the providers. get resolves them and calls the
 * static newInstance, which runs the implementation constructor in the same order.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Repository;
import com.telvilia.mobile.platform.member.util.Base64Encoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MigrateEasyLoginUseCaseImpl_Factory implements Factory<MigrateEasyLoginUseCaseImpl> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EasyLoginV2Repository> easyLoginV2RepositoryProvider;

  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<AsymmetricKeyRepository> asymmetricKeyRepositoryProvider;

  private final Provider<Base64Encoder> base64EncoderProvider;

  private final Provider<EasyLoginLogger> easyLoginLoggerProvider;

  /**
   * The parameter order matches the fields and newInstance. Nothing is resolved or checked until
   * get runs.
   */
  public MigrateEasyLoginUseCaseImpl_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<EasyLoginV2Repository> easyLoginV2RepositoryProvider,
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider,
      Provider<AsymmetricKeyRepository> asymmetricKeyRepositoryProvider,
      Provider<Base64Encoder> base64EncoderProvider,
      Provider<EasyLoginLogger> easyLoginLoggerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.easyLoginV2RepositoryProvider = easyLoginV2RepositoryProvider;
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
    this.asymmetricKeyRepositoryProvider = asymmetricKeyRepositoryProvider;
    this.base64EncoderProvider = base64EncoderProvider;
    this.easyLoginLoggerProvider = easyLoginLoggerProvider;
  }

  @Override
  public MigrateEasyLoginUseCaseImpl get() {
    // Every call resolves all six providers and returns a new MigrateEasyLoginUseCaseImpl.
    // Provider failures propagate unchanged to the caller.
    return newInstance(schedulerProvider.get(), easyLoginV2RepositoryProvider.get(), multiAccountsRepositoryProvider.get(), asymmetricKeyRepositoryProvider.get(), base64EncoderProvider.get(), easyLoginLoggerProvider.get());
  }

  /**
   * Lets a caller build the implementation from ready objects without providers. The argument
   * order is the implementation constructor's order, and nulls are passed through.
   */
  public static MigrateEasyLoginUseCaseImpl newInstance(SchedulerProvider schedulerProvider,
      EasyLoginV2Repository easyLoginV2Repository,
      MultiAccountsRepository multiAccountsRepository,
      AsymmetricKeyRepository asymmetricKeyRepository, Base64Encoder base64Encoder,
      EasyLoginLogger easyLoginLogger) {
    return new MigrateEasyLoginUseCaseImpl(schedulerProvider, easyLoginV2Repository, multiAccountsRepository, asymmetricKeyRepository, base64Encoder, easyLoginLogger);
  }
}
