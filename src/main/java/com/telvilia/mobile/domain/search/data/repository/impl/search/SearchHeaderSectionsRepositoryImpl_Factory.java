/*
 * Creates SearchHeaderSectionsRepositoryImpl objects for Dagger through a no-argument constructor,
 * so get() and newInstance need no dependencies.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchHeaderSectionsRepositoryImpl_Factory implements Factory<SearchHeaderSectionsRepositoryImpl> {

  /**
   * Holder-class idiom: the JVM builds the one shared factory only when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final SearchHeaderSectionsRepositoryImpl_Factory instance = new SearchHeaderSectionsRepositoryImpl_Factory();
  }

  public static SearchHeaderSectionsRepositoryImpl newInstance() {
    return new SearchHeaderSectionsRepositoryImpl();
  }

  @Override
  public SearchHeaderSectionsRepositoryImpl get() {
    return newInstance();
  }
}
