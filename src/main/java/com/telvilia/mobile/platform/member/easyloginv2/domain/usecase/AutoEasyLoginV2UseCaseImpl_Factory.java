/*
 * Builds AutoEasyLoginV2UseCaseImpl for Dagger from twelve dependency providers. The constructor
 * only stores the providers and resolves nothing. get pulls one value from each provider in a
 * fixed order and hands them to newInstance, which calls the implementation constructor with that
 * same order. The static newInstance also lets a caller build the use case directly from ready
 * instances, without any providers.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biometric.data.AsymmetricKeyRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.easyloginv2.data.EasyLoginV2Repository;
import com.telvilia.mobile.platform.member.security.sign.SignerFactory;
import com.telvilia.mobile.platform.member.service.MemberService;
import com.telvilia.mobile.platform.member.util.Base64Encoder;
import com.telvilia.mobile.platform.member.util.MemberLoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoEasyLoginV2UseCaseImpl_Factory implements Factory<AutoEasyLoginV2UseCaseImpl> {
  private final Provider<EasyAuthRepository> easyAuthRepositoryProvider;

  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<MemberLoginHelper> memberLoginHelperProvider;

  private final Provider<MemberService> memberServiceProvider;

  private final Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private final Provider<EasyLoginLogger> easyLoginLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EasyLoginV2Repository> easyLoginV2RepositoryProvider;

  private final Provider<AsymmetricKeyRepository> asymmetricKeyRepositoryProvider;

  private final Provider<SignerFactory> signerFactoryProvider;

  private final Provider<Base64Encoder> base64EncoderProvider;

  private final Provider<RegionBehaviorProvider> regionBehaviorProvider;

  /**
   * Stores the providers unresolved, so building the factory creates no dependency. A null
   * provider is not checked here and only fails with a NullPointerException when get calls it.
   */
  public AutoEasyLoginV2UseCaseImpl_Factory(Provider<EasyAuthRepository> easyAuthRepositoryProvider,
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider,
      Provider<MemberLoginHelper> memberLoginHelperProvider,
      Provider<MemberService> memberServiceProvider,
      Provider<LocaleBehaviorProvider> localeBehaviorProvider,
      Provider<EasyLoginLogger> easyLoginLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EasyLoginV2Repository> easyLoginV2RepositoryProvider,
      Provider<AsymmetricKeyRepository> asymmetricKeyRepositoryProvider,
      Provider<SignerFactory> signerFactoryProvider, Provider<Base64Encoder> base64EncoderProvider,
      Provider<RegionBehaviorProvider> regionBehaviorProvider) {
    this.easyAuthRepositoryProvider = easyAuthRepositoryProvider;
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
    this.memberLoginHelperProvider = memberLoginHelperProvider;
    this.memberServiceProvider = memberServiceProvider;
    this.localeBehaviorProvider = localeBehaviorProvider;
    this.easyLoginLoggerProvider = easyLoginLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.easyLoginV2RepositoryProvider = easyLoginV2RepositoryProvider;
    this.asymmetricKeyRepositoryProvider = asymmetricKeyRepositoryProvider;
    this.signerFactoryProvider = signerFactoryProvider;
    this.base64EncoderProvider = base64EncoderProvider;
    this.regionBehaviorProvider = regionBehaviorProvider;
  }

  @Override
  public AutoEasyLoginV2UseCaseImpl get() {
    // Each call asks all twelve providers again and builds a new AutoEasyLoginV2UseCaseImpl.
    // Unscoped dependencies therefore arrive as fresh objects, while scoped ones come back shared.
    return newInstance(easyAuthRepositoryProvider.get(), multiAccountsRepositoryProvider.get(), memberLoginHelperProvider.get(), memberServiceProvider.get(), localeBehaviorProvider.get(), easyLoginLoggerProvider.get(), schedulerProvider.get(), easyLoginV2RepositoryProvider.get(), asymmetricKeyRepositoryProvider.get(), signerFactoryProvider.get(), base64EncoderProvider.get(), regionBehaviorProvider.get());
  }

  /**
   * The parameter order here mirrors the implementation constructor. Adding or removing a
   * constructor dependency means changing this signature, the field list, the factory constructor
   * and the call in get together.
   */
  public static AutoEasyLoginV2UseCaseImpl newInstance(EasyAuthRepository easyAuthRepository,
      MultiAccountsRepository multiAccountsRepository, MemberLoginHelper memberLoginHelper,
      MemberService memberService, LocaleBehaviorProvider localeBehaviorProvider,
      EasyLoginLogger easyLoginLogger, SchedulerProvider schedulerProvider,
      EasyLoginV2Repository easyLoginV2Repository,
      AsymmetricKeyRepository asymmetricKeyRepository, SignerFactory signerFactory,
      Base64Encoder base64Encoder, RegionBehaviorProvider regionBehaviorProvider) {
    // Passes the arguments straight through without null checks, so a null given to newInstance
    // reaches the constructor unchanged.
    return new AutoEasyLoginV2UseCaseImpl(easyAuthRepository, multiAccountsRepository, memberLoginHelper, memberService, localeBehaviorProvider, easyLoginLogger, schedulerProvider, easyLoginV2Repository, asymmetricKeyRepository, signerFactory, base64Encoder, regionBehaviorProvider);
  }
}
