/*
 * Dagger Factory for GetSearchFilterMessageBoxUseCaseImpl, which pairs a SearchResultModel with a
 * BannerEntityParser. Both arrive as providers in the constructor and are resolved only in get,
 * which passes them to newInstance in that order.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.util.BannerEntityParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchFilterMessageBoxUseCaseImpl_Factory implements Factory<GetSearchFilterMessageBoxUseCaseImpl> {
  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<BannerEntityParser> bannerEntityParserProvider;

  public GetSearchFilterMessageBoxUseCaseImpl_Factory(
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<BannerEntityParser> bannerEntityParserProvider) {
    this.searchResultModelProvider = searchResultModelProvider;
    this.bannerEntityParserProvider = bannerEntityParserProvider;
  }

  @Override
  public GetSearchFilterMessageBoxUseCaseImpl get() {
    // Every call resolves both providers again and returns a new use case object.
    return newInstance(searchResultModelProvider.get(), bannerEntityParserProvider.get());
  }

  /**
   * Static way to build the use case from values already in hand.
   */
  public static GetSearchFilterMessageBoxUseCaseImpl newInstance(
      SearchResultModel searchResultModel, BannerEntityParser bannerEntityParser) {
    return new GetSearchFilterMessageBoxUseCaseImpl(searchResultModel, bannerEntityParser);
  }
}
