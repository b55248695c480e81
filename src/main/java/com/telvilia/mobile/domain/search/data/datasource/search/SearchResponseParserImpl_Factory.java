/*
 * Builds SearchResponseParserImpl for Dagger from a Gson instance chosen by the DealListGson
 * qualifier and a deal list JSON extractor. Each get call resolves both from their providers and
 * creates a new parser.
 */
package com.telvilia.mobile.domain.search.data.datasource.search;

import com.telvilia.mobile.common.network.data.extractor.json.JsonDealListExtractor;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.DealListGson")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResponseParserImpl_Factory implements Factory<SearchResponseParserImpl> {
  private Provider<Gson> gsonProvider;

  private Provider<JsonDealListExtractor> extractorProvider;

  @Override
  public SearchResponseParserImpl get() {
    // Both dependencies are resolved eagerly here, unlike the lazy parser used by the data source
    // factories.
    return newInstance(gsonProvider.get(), extractorProvider.get());
  }

  public static SearchResponseParserImpl newInstance(Gson gson,
      JsonDealListExtractor extractor) {
    return new SearchResponseParserImpl(gson, extractor);
  }
}
