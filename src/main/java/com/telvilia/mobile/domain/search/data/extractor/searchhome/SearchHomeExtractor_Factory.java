/*
 * Dagger-generated factory that builds SearchHomeExtractor by passing the provider's
 * CommonGsonProvider to its constructor.
 */
package com.telvilia.mobile.domain.search.data.extractor.searchhome;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchHomeExtractor_Factory implements Factory<SearchHomeExtractor> {
  private Provider<CommonGsonProvider> providerProvider;

  @Override
  public SearchHomeExtractor get() {
    // A fresh extractor is constructed on every call, with no caching in this factory.
    return newInstance(providerProvider.get());
  }

  public static SearchHomeExtractor newInstance(CommonGsonProvider provider) {
    return new SearchHomeExtractor(provider);
  }
}
