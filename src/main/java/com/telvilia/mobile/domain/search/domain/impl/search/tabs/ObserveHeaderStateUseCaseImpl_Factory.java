/*
 * Creates ObserveHeaderStateUseCaseImpl objects under Dagger's Factory interface. Each one is
 * built on a SearchHeaderSectionsRepository rather than the tab repository.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.tabs;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchHeaderSectionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveHeaderStateUseCaseImpl_Factory implements Factory<ObserveHeaderStateUseCaseImpl> {
  /**
   * Holds the provider for the header sections repository, read only in get().
   */
  private Provider<SearchHeaderSectionsRepository> headerSectionsRepositoryProvider;

  /**
   * Builds directly from a supplied repository; each call returns a separate instance.
   */
  public static ObserveHeaderStateUseCaseImpl newInstance(
      SearchHeaderSectionsRepository headerSectionsRepository) {
    return new ObserveHeaderStateUseCaseImpl(headerSectionsRepository);
  }

  @Override
  public ObserveHeaderStateUseCaseImpl get() {
    // Each get() asks the provider again and constructs a new use case.
    return newInstance(headerSectionsRepositoryProvider.get());
  }
}
