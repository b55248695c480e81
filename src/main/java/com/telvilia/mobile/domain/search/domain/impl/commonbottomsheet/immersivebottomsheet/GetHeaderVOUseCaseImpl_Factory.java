/*
 * Dagger factory for GetHeaderVOUseCaseImpl, which depends on an
 * ImmersiveBottomSheetHeaderRepository; get resolves that repository from its provider and passes
 * it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet.immersivebottomsheet;

import com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet.ImmersiveBottomSheetHeaderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetHeaderVOUseCaseImpl_Factory implements Factory<GetHeaderVOUseCaseImpl> {
  private Provider<ImmersiveBottomSheetHeaderRepository> repositoryProvider;

  @Override
  public GetHeaderVOUseCaseImpl get() {
    // The provider is asked on every call and the factory stores no instance, so whether
    // repositories are shared depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetHeaderVOUseCaseImpl newInstance(
      ImmersiveBottomSheetHeaderRepository repository) {
    return new GetHeaderVOUseCaseImpl(repository);
  }
}
