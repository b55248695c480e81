/*
 * Builds an ImmersiveBottomSheetViewModel for the dependency container from one provider of
 * GetHeaderVOUseCase.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet;

import com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet.immersivebottomsheet.GetHeaderVOUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImmersiveBottomSheetViewModel_Factory implements Factory<ImmersiveBottomSheetViewModel> {
  private Provider<GetHeaderVOUseCase> getHeaderVOUseCaseProvider;

  @Override
  public ImmersiveBottomSheetViewModel get() {
    // A value is taken from the provider on every call, so each ViewModel gets whatever the
    // provider supplies at that moment.
    return newInstance(getHeaderVOUseCaseProvider.get());
  }

  /**
   * Builds the ViewModel directly from a use case the caller already holds, without a provider,
   * and passes the argument through unchecked.
   */
  public static ImmersiveBottomSheetViewModel newInstance(
      GetHeaderVOUseCase getHeaderVOUseCase) {
    return new ImmersiveBottomSheetViewModel(getHeaderVOUseCase);
  }
}
