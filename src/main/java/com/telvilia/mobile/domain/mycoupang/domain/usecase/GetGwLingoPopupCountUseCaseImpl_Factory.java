/*
 * Builds GetGwLingoPopupCountUseCaseImpl for Dagger. get() resolves a MyCoupangLingoRepository
 * from its provider and passes it to the constructor through newInstance().
 */
package com.telvilia.mobile.domain.mycoupang.domain.usecase;

import com.telvilia.mobile.domain.mycoupang.data.repository.MyCoupangLingoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetGwLingoPopupCountUseCaseImpl_Factory implements Factory<GetGwLingoPopupCountUseCaseImpl> {
  private Provider<MyCoupangLingoRepository> myCoupangLingoRepositoryProvider;

  @Override
  public GetGwLingoPopupCountUseCaseImpl get() {
    // The repository is resolved at each get(), so whether it is shared depends on how the
    // repository is scoped in the graph, not on this factory.
    return newInstance(myCoupangLingoRepositoryProvider.get());
  }

  /** Proxies {@link GetGwLingoPopupCountUseCaseImpl#GetGwLingoPopupCountUseCaseImpl} . */
  public static GetGwLingoPopupCountUseCaseImpl newInstance(
      MyCoupangLingoRepository MyCoupangLingoRepository) {
    return new GetGwLingoPopupCountUseCaseImpl(MyCoupangLingoRepository);
  }
}
