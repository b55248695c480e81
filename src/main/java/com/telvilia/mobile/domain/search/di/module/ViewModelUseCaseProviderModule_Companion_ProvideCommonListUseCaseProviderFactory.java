/*
 * Assembles the CommonListUseCaseProvider from five common-list use cases: get-current, update,
 * insert, observe and clear. get() reads each from its Provider in that order. The static create
 * method forwards all five unchanged to ViewModelUseCaseProviderModule's companion and returns its
 * result after Preconditions.d. Two inputs come from the common domain package and the other three
 * from the search domain contracts.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCase;
import com.telvilia.mobile.common.domain.ObserveCommonListUseCase;
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.ClearCommonListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.InsertCommonListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateCommonListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideCommonListUseCaseProviderFactory implements Factory<CommonListUseCaseProvider> {
  private Provider<GetCurrentCommonListUseCase> getCurrentCommonListUseCaseProvider;

  private Provider<UpdateCommonListUseCase> updateCommonListUseCaseProvider;

  private Provider<InsertCommonListUseCase> insertCommonListUseCaseProvider;

  private Provider<ObserveCommonListUseCase> observeCommonListUseCaseProvider;

  private Provider<ClearCommonListUseCase> clearCommonListUseCaseProvider;

  @Override
  public CommonListUseCaseProvider get() {
    // Java evaluates these five calls left to right, so the get-current use case is resolved first
    // and clear last; if any Provider throws, none after it run and no provider object is built.
    return createCommonListUseCaseProvider(getCurrentCommonListUseCaseProvider.get(), updateCommonListUseCaseProvider.get(), insertCommonListUseCaseProvider.get(), observeCommonListUseCaseProvider.get(), clearCommonListUseCaseProvider.get());
  }

  /**
   * The five parameters have five distinct types, so a reordering mistake shows up at compile
   * time; the order must still mirror the companion method's.
   */
  public static CommonListUseCaseProvider createCommonListUseCaseProvider(
      GetCurrentCommonListUseCase getCurrentCommonListUseCase,
      UpdateCommonListUseCase updateCommonListUseCase,
      InsertCommonListUseCase insertCommonListUseCase,
      ObserveCommonListUseCase observeCommonListUseCase,
      ClearCommonListUseCase clearCommonListUseCase) {
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideCommonListUseCaseProvider(getCurrentCommonListUseCase, updateCommonListUseCase, insertCommonListUseCase, observeCommonListUseCase, clearCommonListUseCase));
  }
}
