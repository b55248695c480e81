/*
 * Dagger Factory for LoginUseCaseImpl, which has the widest dependency set here: an
 * EasyAuthRepository, a MultiAccountsRepository, a MemberLoginHelper, a MemberService, locale and
 * region behavior providers, and an EasyLoginLogger. get() draws one value from each of the seven
 * providers and forwards them through newInstance to the constructor. newInstance can also be
 * called directly with explicit arguments to build the use case outside the object graph.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.service.MemberService;
import com.telvilia.mobile.platform.member.util.MemberLoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  private Provider<EasyAuthRepository> easyAuthRepositoryProvider;

  private Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private Provider<MemberLoginHelper> memberLoginHelperProvider;

  private Provider<MemberService> memberServiceProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private Provider<EasyLoginLogger> easyLoginLoggerProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  @Override
  public LoginUseCaseImpl get() {
    // All seven providers are resolved in declaration order on every call. Because the seven types
    // all differ, passing an argument in the wrong position fails to compile instead of wiring the
    // wrong dependency.
    return newInstance(easyAuthRepositoryProvider.get(), multiAccountsRepositoryProvider.get(), memberLoginHelperProvider.get(), memberServiceProvider.get(), localeBehaviorProvider.get(), easyLoginLoggerProvider.get(), regionBehaviorProvider.get());
  }

  public static LoginUseCaseImpl newInstance(EasyAuthRepository easyAuthRepository,
      MultiAccountsRepository multiAccountsRepository, MemberLoginHelper memberLoginHelper,
      MemberService memberService, LocaleBehaviorProvider localeBehaviorProvider,
      EasyLoginLogger easyLoginLogger, RegionBehaviorProvider regionBehaviorProvider) {
    return new LoginUseCaseImpl(easyAuthRepository, multiAccountsRepository, memberLoginHelper, memberService, localeBehaviorProvider, easyLoginLogger, regionBehaviorProvider);
  }
}
