/*
 * Creates ApplyTabSelectionUseCaseImpl objects under Dagger's Factory interface. Each one is wired
 * to a SearchHeaderSectionsRepository instead of a SearchTabRepository.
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
public final class ApplyTabSelectionUseCaseImpl_Factory implements Factory<ApplyTabSelectionUseCaseImpl> {
  /**
   * The only dependency source, read once per get().
   */
  private Provider<SearchHeaderSectionsRepository> headerSectionsRepositoryProvider;

  /**
   * Constructs the use case straight from a supplied repository without the provider; each call
   * yields a new instance.
   */
  public static ApplyTabSelectionUseCaseImpl newInstance(
      SearchHeaderSectionsRepository headerSectionsRepository) {
    return new ApplyTabSelectionUseCaseImpl(headerSectionsRepository);
  }

  @Override
  public ApplyTabSelectionUseCaseImpl get() {
    // The provider is queried on every get(), so this factory holds no instance of its own.
    return newInstance(headerSectionsRepositoryProvider.get());
  }
}
