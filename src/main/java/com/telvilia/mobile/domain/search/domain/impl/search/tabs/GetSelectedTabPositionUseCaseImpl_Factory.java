/*
 * Creates GetSelectedTabPositionUseCaseImpl objects under Dagger's Factory interface. Each one
 * reads from a SearchHeaderSectionsRepository, the same dependency type that
 * ApplyTabSelectionUseCaseImpl receives.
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
public final class GetSelectedTabPositionUseCaseImpl_Factory implements Factory<GetSelectedTabPositionUseCaseImpl> {
  /**
   * Source of the header sections repository, consulted once per get().
   */
  private Provider<SearchHeaderSectionsRepository> headerSectionsRepositoryProvider;

  /**
   * Direct construction from a repository already in hand; one new instance per call.
   */
  public static GetSelectedTabPositionUseCaseImpl newInstance(
      SearchHeaderSectionsRepository headerSectionsRepository) {
    return new GetSelectedTabPositionUseCaseImpl(headerSectionsRepository);
  }

  @Override
  public GetSelectedTabPositionUseCaseImpl get() {
    // No instance is kept in this factory; each get() builds afresh.
    return newInstance(headerSectionsRepositoryProvider.get());
  }
}
