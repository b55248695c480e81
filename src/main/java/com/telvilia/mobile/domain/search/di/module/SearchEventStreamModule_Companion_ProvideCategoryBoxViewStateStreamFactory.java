/*
 * Supplies the activity-retained CategoryBoxViewStateStream from the SearchEventStreamModule
 * companion. bindPublisherCategoryBoxViewStateStream exposes that stream as a
 * Publisher<CategoryBoxViewState> carrying plain states.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.stream.CategoryBoxViewStateStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchEventStreamModule_Companion_ProvideCategoryBoxViewStateStreamFactory implements Factory<CategoryBoxViewStateStream> {
  /**
   * Holds no cached stream; every call asks the companion for a new one, and the retained scope
   * decides how often that happens.
   */
  @Override
  public CategoryBoxViewStateStream get() {
    return provideCategoryBoxViewStateStream();
  }

  /**
   * Static route callable without a factory; the companion's stream passes through Preconditions.d
   * before it is returned.
   */
  public static CategoryBoxViewStateStream provideCategoryBoxViewStateStream() {
    return Preconditions.d(SearchEventStreamModule.companion.createCategoryBoxViewStateStream());
  }

  private static final class InstanceHolder {
    static final SearchEventStreamModule_Companion_ProvideCategoryBoxViewStateStreamFactory INSTANCE = new SearchEventStreamModule_Companion_ProvideCategoryBoxViewStateStreamFactory();
  }
}
