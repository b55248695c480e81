/*
 * Dagger-generated factory for SellerShareBuilderImpl, whose only dependency is a ResourceWrapper.
 * Each get() call pulls a wrapper from the provider and hands it to newInstance.
 */
package com.telvilia.mobile.domain.seller.util;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerShareBuilderImpl_Factory implements Factory<SellerShareBuilderImpl> {
  private Provider<ResourceWrapper> wrapperProvider;

  @Override
  public SellerShareBuilderImpl get() {
    return newInstance(wrapperProvider.get());
  }

  /**
   * Static construction path that get() uses; callers that already hold a wrapper can call it
   * directly.
   */
  public static SellerShareBuilderImpl newInstance(ResourceWrapper wrapper) {
    return new SellerShareBuilderImpl(wrapper);
  }
}
