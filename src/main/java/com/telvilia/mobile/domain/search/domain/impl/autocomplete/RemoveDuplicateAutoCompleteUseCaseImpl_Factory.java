/*
 * Dagger factory for RemoveDuplicateAutoCompleteUseCaseImpl; since it has no dependencies, get()
 * simply delegates to newInstance(), which calls the no-argument constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveDuplicateAutoCompleteUseCaseImpl_Factory implements Factory<RemoveDuplicateAutoCompleteUseCaseImpl> {
  @Override
  public RemoveDuplicateAutoCompleteUseCaseImpl get() {
    return newInstance();
  }

  public static RemoveDuplicateAutoCompleteUseCaseImpl newInstance() {
    return new RemoveDuplicateAutoCompleteUseCaseImpl();
  }

  /**
   * Lazy holder idiom: the JVM initialises this nested class, and so creates the shared INSTANCE,
   * only on its first use.
   */
  private static final class InstanceHolder {
    static final RemoveDuplicateAutoCompleteUseCaseImpl_Factory INSTANCE = new RemoveDuplicateAutoCompleteUseCaseImpl_Factory();
  }
}
