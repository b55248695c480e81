/*
 * Builds PreBuildGsonTypeAdapterUseCaseImpl objects for Dagger, passing a JsonExtractorManager
 * rather than a repository into the constructor.
 */
package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreBuildGsonTypeAdapterUseCaseImpl_Factory implements Factory<PreBuildGsonTypeAdapterUseCaseImpl> {
  private Provider<JsonExtractorManager> managerProvider;

  @Override
  public PreBuildGsonTypeAdapterUseCaseImpl get() {
    return newInstance(managerProvider.get());
  }

  /**
   * Static entry point that skips the provider entirely; callers holding a manager can construct
   * the use case directly, getting a new object each call.
   */
  public static PreBuildGsonTypeAdapterUseCaseImpl newInstance(JsonExtractorManager manager) {
    return new PreBuildGsonTypeAdapterUseCaseImpl(manager);
  }
}
