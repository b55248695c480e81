/*
 * Dagger factory for GroupAutoCompletesToSectionsUseCaseImpl, which has no dependencies, so every
 * get() builds a new instance through the no-argument constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GroupAutoCompletesToSectionsUseCaseImpl_Factory implements Factory<GroupAutoCompletesToSectionsUseCaseImpl> {
  @Override
  public GroupAutoCompletesToSectionsUseCaseImpl get() {
    return newInstance();
  }

  public static GroupAutoCompletesToSectionsUseCaseImpl newInstance() {
    return new GroupAutoCompletesToSectionsUseCaseImpl();
  }

  /**
   * Lazy holder: the JVM creates the single factory INSTANCE only when this nested class is first
   * initialised.
   */
  private static final class InstanceHolder {
    static final GroupAutoCompletesToSectionsUseCaseImpl_Factory INSTANCE = new GroupAutoCompletesToSectionsUseCaseImpl_Factory();
  }
}
