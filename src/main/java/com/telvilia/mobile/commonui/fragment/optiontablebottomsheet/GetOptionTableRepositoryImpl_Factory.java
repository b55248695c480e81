/*
 * Creates GetOptionTableRepositoryImpl from a remote and a local data source. get asks each
 * provider for an instance and passes both, remote first, to create, which builds a new repository
 * on every call.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet;

import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetLocalDataSource;
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GetOptionTableRepositoryImpl_Factory implements Factory<GetOptionTableRepositoryImpl> {
  private Provider<OptionTableBottomSheetRemoteDataSource> remoteDataSourceProvider;

  private Provider<OptionTableBottomSheetLocalDataSource> localDataSourceProvider;

  public static GetOptionTableRepositoryImpl create(
      OptionTableBottomSheetRemoteDataSource remoteDataSource,
      OptionTableBottomSheetLocalDataSource localDataSource) {
    // Argument order matters: the constructor takes the remote source first, then the local one.
    return new GetOptionTableRepositoryImpl(remoteDataSource, localDataSource);
  }

  @Override
  public GetOptionTableRepositoryImpl get() {
    return create(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }
}
