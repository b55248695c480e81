/*
 * Dagger-generated factory that builds SearchHomeBannerExtractor from the CommonGsonProvider taken
 * from its provider.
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
public final class SearchHomeBannerExtractor_Factory implements Factory<SearchHomeBannerExtractor> {
  private Provider<CommonGsonProvider> providerProvider;

  @Override
  public SearchHomeBannerExtractor get() {
    // Each call resolves the provider again and returns a new extractor instance.
    return newInstance(providerProvider.get());
  }

  public static SearchHomeBannerExtractor newInstance(CommonGsonProvider provider) {
    return new SearchHomeBannerExtractor(provider);
  }
}
