/*
 * Builds RecyclerViewAnimatableItemScanner objects for dependency injection. get() fetches an
 * AnimatedImageExtractor from extractorProvider on each call and hands it to newInstance, so every
 * call yields a new scanner using whatever extractor the provider returns.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecyclerViewAnimatableItemScanner_Factory implements Factory<RecyclerViewAnimatableItemScanner> {
  private Provider<AnimatedImageExtractor> extractorProvider;

  @Override
  public RecyclerViewAnimatableItemScanner get() {
    return newInstance(extractorProvider.get());
  }

  public static RecyclerViewAnimatableItemScanner newInstance(AnimatedImageExtractor extractor) {
    return new RecyclerViewAnimatableItemScanner(extractor);
  }
}
