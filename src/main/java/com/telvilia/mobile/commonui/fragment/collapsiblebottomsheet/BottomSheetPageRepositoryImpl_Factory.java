/*
 * Dagger factory that builds a BottomSheetPageRepositoryImpl on top of a
 * BottomSheetPageDataSource; get() takes the data source from its provider and passes it to
 * newInstance.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomSheetPageRepositoryImpl_Factory implements Factory<BottomSheetPageRepositoryImpl> {
  private Provider<BottomSheetPageDataSource> bottomSheetPageDataSourceProvider;

  @Override
  public BottomSheetPageRepositoryImpl get() {
    return newInstance(bottomSheetPageDataSourceProvider.get());
  }

  /**
   * Builds the repository around the given data source; each call creates a new repository.
   */
  public static BottomSheetPageRepositoryImpl newInstance(
      BottomSheetPageDataSource bottomSheetPageDataSource) {
    return new BottomSheetPageRepositoryImpl(bottomSheetPageDataSource);
  }
}
