package com.telvilia.mobile.domain.search.domain.impl.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MergeAsyncFilterGroupListUseCaseImpl_Factory implements Factory<MergeAsyncFilterGroupListUseCaseImpl> {
  @Override
  public MergeAsyncFilterGroupListUseCaseImpl get() {
    return newInstance();
  }

  public static MergeAsyncFilterGroupListUseCaseImpl newInstance() {
    return new MergeAsyncFilterGroupListUseCaseImpl();
  }

  /**
   * The shared factory is created on first read of INSTANCE, through lazy class initialization.
   */
  private static final class InstanceHolder {
    static final MergeAsyncFilterGroupListUseCaseImpl_Factory INSTANCE = new MergeAsyncFilterGroupListUseCaseImpl_Factory();
  }
}
