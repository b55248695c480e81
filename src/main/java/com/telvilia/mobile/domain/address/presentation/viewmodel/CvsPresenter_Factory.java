/*
 * Builds CvsPresenter from two caller-supplied values, a current Address and an entry-point
 * string, plus six dependencies taken from providers. CvsPresenter_Factory_Impl forwards
 * CvsPresenter.Factory.create to createPresenter, which calls get on every provider and passes
 * everything to newInstance. It has no argument-free get, because two constructor arguments come
 * only from the caller.
 */
package com.telvilia.mobile.domain.address.presentation.viewmodel;

import com.telvilia.mobile.domain.address.common.dto.Address;
import com.telvilia.mobile.domain.address.domain.CvsApplyUseCase;
import com.telvilia.mobile.domain.address.domain.CvsListUseCase;
import com.telvilia.mobile.domain.address.domain.CvsOtherListUseCase;
import com.telvilia.mobile.domain.address.domain.CvsUseMyLocationUseCase;
import com.telvilia.mobile.domain.address.monitoring.LogInteractor;
import com.telvilia.mobile.domain.address.presentation.mapper.ICvsViewDataMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CvsPresenter_Factory {
  private Provider<CvsListUseCase> cvsListUseCaseProvider;

  private Provider<CvsApplyUseCase> cvsApplyUseCaseProvider;

  private Provider<CvsOtherListUseCase> cvsOtherListUseCaseProvider;

  private Provider<CvsUseMyLocationUseCase> cvsUseMyLocationUseCaseProvider;

  private Provider<ICvsViewDataMapper> mapperProvider;

  private Provider<LogInteractor> logInteractorProvider;

  /**
   * The argument order is the constructor's: the two runtime values first, then the four use
   * cases, the mapper and the log interactor.
   */
  public static CvsPresenter newInstance(Address currentAddress, String entryPoint,
      CvsListUseCase cvsListUseCase, CvsApplyUseCase cvsApplyUseCase,
      CvsOtherListUseCase cvsOtherListUseCase, CvsUseMyLocationUseCase cvsUseMyLocationUseCase,
      ICvsViewDataMapper iCvsViewDataMapper, LogInteractor logInteractor) {
    return new CvsPresenter(currentAddress, entryPoint, cvsListUseCase, cvsApplyUseCase, cvsOtherListUseCase, cvsUseMyLocationUseCase, iCvsViewDataMapper, logInteractor);
}

  public CvsPresenter createPresenter(Address currentAddress, String entryPoint) {
    // Each call asks every provider for a value again, so what each presenter receives depends on
    // each provider's own scoping.
    return newInstance(currentAddress, entryPoint, cvsListUseCaseProvider.get(), cvsApplyUseCaseProvider.get(), cvsOtherListUseCaseProvider.get(), cvsUseMyLocationUseCaseProvider.get(), mapperProvider.get(), logInteractorProvider.get());
}
}
