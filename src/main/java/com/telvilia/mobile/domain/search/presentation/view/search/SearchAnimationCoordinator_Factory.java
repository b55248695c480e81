/*
 * Builds SearchAnimationCoordinator objects for dependency injection from three parts: a
 * RecyclerViewAnimatableItemScanner, a DrawableAnimationFilter and an AnimationRunner. get() reads
 * each part from its provider on every call, in scanner, filter, runner order, and passes them to
 * newInstance, which callers already holding the parts can call directly.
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
public final class SearchAnimationCoordinator_Factory implements Factory<SearchAnimationCoordinator> {
  private Provider<RecyclerViewAnimatableItemScanner> scannerProvider;

  private Provider<DrawableAnimationFilter> filterProvider;

  private Provider<AnimationRunner> runnerProvider;

  @Override
  public SearchAnimationCoordinator get() {
    return newInstance(scannerProvider.get(), filterProvider.get(), runnerProvider.get());
  }

  public static SearchAnimationCoordinator newInstance(
      RecyclerViewAnimatableItemScanner scanner, DrawableAnimationFilter filter,
      AnimationRunner runner) {
    return new SearchAnimationCoordinator(scanner, filter, runner);
  }
}
