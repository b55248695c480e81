package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.WishAdsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWishAdsBottomSheetUseCaseImpl_Factory implements Factory<GetWishAdsBottomSheetUseCaseImpl> {
  private Provider<WishAdsRepository> repositoryProvider;

  @Override
  public GetWishAdsBottomSheetUseCaseImpl get() {
    // Resolves the provider on every call, so each get() builds a separate
    // GetWishAdsBottomSheetUseCaseImpl.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case from a WishAdsRepository instance, bypassing the Provider.
   */
  public static GetWishAdsBottomSheetUseCaseImpl newInstance(WishAdsRepository repository) {
    return new GetWishAdsBottomSheetUseCaseImpl(repository);
  }
}
