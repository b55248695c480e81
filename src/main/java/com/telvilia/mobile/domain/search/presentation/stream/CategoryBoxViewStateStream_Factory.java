/*
 * Dagger Factory for CategoryBoxViewStateStream; get calls newInstance, which uses the no-argument
 * constructor, so each request gets a distinct stream.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
})
public final class CategoryBoxViewStateStream_Factory implements Factory<CategoryBoxViewStateStream> {
  @Override
  public CategoryBoxViewStateStream get() {
    return newInstance();
  }

  public static CategoryBoxViewStateStream newInstance() {
    return new CategoryBoxViewStateStream();
  }

  // The nested holder defers creating the one shared factory until the class is first used.
  private static final class InstanceHolder {
    static final CategoryBoxViewStateStream_Factory INSTANCE = new CategoryBoxViewStateStream_Factory();
  }
}
