/*
 * Supplies PickUpWhereYouLeftRepositoryImpl to Dagger. get() pulls a PickUpWhereYouLeftDataSource
 * from its provider and passes it to newInstance(), which wraps it in a new repository on every
 * call.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.pickupwhereyouleft;

import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickUpWhereYouLeftRepositoryImpl_Factory implements Factory<PickUpWhereYouLeftRepositoryImpl> {
  /**
   * Queried on each get() call. The data source's own scope decides whether repositories share it.
   */
  private Provider<PickUpWhereYouLeftDataSource> sourceProvider;

  @Override
  public PickUpWhereYouLeftRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static PickUpWhereYouLeftRepositoryImpl newInstance(
      PickUpWhereYouLeftDataSource source) {
    return new PickUpWhereYouLeftRepositoryImpl(source);
  }
}
