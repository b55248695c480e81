/*
 * Supplies the OptionTableBottomSheetUseCaseProvider built around one GetOptionTableUseCase: get()
 * reads that use case from its Provider and the static create method passes it to
 * ViewModelUseCaseProviderModule's companion, returning the result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.OptionTableBottomSheetUseCaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideOptionTableBottomSheetUseCaseProviderFactory implements Factory<OptionTableBottomSheetUseCaseProvider> {
  private Provider<GetOptionTableUseCase> getOptionTableUseCaseProvider;

  @Override
  public OptionTableBottomSheetUseCaseProvider get() {
    return createOptionTableBottomSheetUseCaseProvider(getOptionTableUseCaseProvider.get());
  }

  /**
   * Usable directly with an existing GetOptionTableUseCase; each call reaches the companion again,
   * because this class holds no built provider.
   */
  public static OptionTableBottomSheetUseCaseProvider createOptionTableBottomSheetUseCaseProvider(
      GetOptionTableUseCase getOptionTableUseCase) {
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideOptionTableBottomSheetUseCaseProvider(getOptionTableUseCase));
  }
}
