/*
 * Builds EasyLoginViewModel from one DecideEasyLoginPageUseCase. get() reads the use case from its
 * provider on each call and passes it to the static newInstance, which only runs the constructor.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels;

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DecideEasyLoginPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginViewModel_Factory implements Factory<EasyLoginViewModel> {
  private Provider<DecideEasyLoginPageUseCase> decideEasyLoginPageUseCaseProvider;

  @Override
  public EasyLoginViewModel get() {
    return newInstance(decideEasyLoginPageUseCaseProvider.get());
  }

  /**
   * Lets a caller that already holds a use case build the view model directly, without any
   * provider.
   */
  public static EasyLoginViewModel newInstance(DecideEasyLoginPageUseCase decideEasyLoginPageUseCase) {
    return new EasyLoginViewModel(decideEasyLoginPageUseCase);
  }
}
