/*
 * Dagger factory for the action-based product detail use case. Each call to get() asks each of six
 * providers for one value. It passes them in a fixed order to newInstance, which hands them
 * straight to the constructor. The order is recent search list repository, search info repository,
 * search filter repository, device user, search result model and add-to-cart checker. Changing the
 * constructor's parameter list means changing newInstance and get() to match.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoveToProductDetailUsingActionUseCaseImpl_Factory implements Factory<MoveToProductDetailUsingActionUseCaseImpl> {
  /**
   * The provider fields are declared in the same order as the constructor parameters they feed.
   */
  private Provider<RecentSearchListRepository> recentSearchListRepositoryProvider;

  private Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<SearchResultModel> searchResultModelProvider;

  private Provider<FindSimilarProductsAddToCartChecker> findSimilarProductsAddToCartCheckerProvider;

  @SuppressWarnings("unchecked")
  @Override
  public MoveToProductDetailUsingActionUseCaseImpl get() {
    // A value is taken from each provider on every call, so whether instances are shared depends
    // on the providers, not on this factory.
    return newInstance(recentSearchListRepositoryProvider.get(), searchInfoRepositoryProvider.get(), searchFilterRepositoryProvider.get(), deviceUserProvider.get(), searchResultModelProvider.get(), findSimilarProductsAddToCartCheckerProvider.get());
  }

  /**
   * Static entry point for building the use case without providers, for example when all six
   * dependencies are already at hand.
   */
  public static MoveToProductDetailUsingActionUseCaseImpl newInstance(
      RecentSearchListRepository recentSearchListRepository, SearchInfoRepository searchInfoRepository,
      SearchFilterRepository searchFilterRepository, DeviceUser deviceUser,
      SearchResultModel searchResultModel,
      FindSimilarProductsAddToCartChecker findSimilarProductsAddToCartChecker) {
    return new MoveToProductDetailUsingActionUseCaseImpl(recentSearchListRepository, searchInfoRepository, searchFilterRepository, deviceUser, searchResultModel, findSimilarProductsAddToCartChecker);
  }
}
