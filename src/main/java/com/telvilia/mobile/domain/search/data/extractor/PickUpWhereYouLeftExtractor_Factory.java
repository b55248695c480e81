/*
 * Dagger-generated factory that builds PickUpWhereYouLeftExtractor from the CommonGsonProvider its
 * provider supplies.
 */
package com.telvilia.mobile.domain.search.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PickUpWhereYouLeftExtractor_Factory implements Factory<PickUpWhereYouLeftExtractor> {
  private Provider<CommonGsonProvider> providerProvider;

  @Override
  public PickUpWhereYouLeftExtractor get() {
    // Each call resolves the provider and constructs a new extractor. No instance is kept between
    // calls.
    return newInstance(providerProvider.get());
  }

  public static PickUpWhereYouLeftExtractor newInstance(CommonGsonProvider provider) {
    return new PickUpWhereYouLeftExtractor(provider);
  }
}
