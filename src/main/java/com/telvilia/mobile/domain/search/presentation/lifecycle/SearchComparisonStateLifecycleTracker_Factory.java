/*
 * Dagger factory that constructs a SearchComparisonStateLifecycleTracker around a
 * ComparisonStateRepository taken from its provider.
 */
package com.telvilia.mobile.domain.search.presentation.lifecycle;

import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded here as metadata; keeping one instance is the component's
 * job, not this factory's.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchComparisonStateLifecycleTracker_Factory implements Factory<SearchComparisonStateLifecycleTracker> {
  private Provider<ComparisonStateRepository> repositoryProvider;

  @Override
  public SearchComparisonStateLifecycleTracker get() {
    // Each call fetches the repository and builds a new tracker.
    return newInstance(repositoryProvider.get());
  }

  public static SearchComparisonStateLifecycleTracker newInstance(
      ComparisonStateRepository repository) {
    return new SearchComparisonStateLifecycleTracker(repository);
  }
}
