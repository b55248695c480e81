/*
 * Dagger-generated factory for RecommendationListViewStateMapperImpl that keeps no mapper cached:
 * get calls newInstance, which runs the no-argument constructor, so every call returns a fresh
 * mapper.
 */
package com.telvilia.mobile.domain.plp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationListViewStateMapperImpl_Factory implements Factory<RecommendationListViewStateMapperImpl> {
  @Override
  public RecommendationListViewStateMapperImpl get() {
    return newInstance();
  }

  public static RecommendationListViewStateMapperImpl newInstance() {
    return new RecommendationListViewStateMapperImpl();
  }

  /**
   * The holder class creates one shared factory instance on its first access.
   */
  private static final class InstanceHolder {
    static final RecommendationListViewStateMapperImpl_Factory INSTANCE = new RecommendationListViewStateMapperImpl_Factory();
  }
}
