/*
 * Builds the video list repository from a provider of the remote data source. get() fetches and
 * casts the source, then newInstance passes it to the constructor, which places the repository
 * between the remote source and its callers.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.data.repository;

import com.telvilia.mobile.domain.sdp.business.videolist.data.datasource.SdpVideoListRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpVideoListRepositoryImpl_Factory implements Factory<SdpVideoListRepositoryImpl> {
  private Provider sourceProvider;

  public SdpVideoListRepositoryImpl_Factory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SdpVideoListRepositoryImpl get() {
    // The source provider is queried on each get(); with no scope recorded, every call produces a
    // new repository.
    return newInstance((SdpVideoListRemoteDataSource) sourceProvider.get());
  }

  /**
   * Proxies to {@code SdpVideoListRepositoryImpl(SdpVideoListRemoteDataSource)}.
   */
  public static SdpVideoListRepositoryImpl newInstance(SdpVideoListRemoteDataSource source) {
    return new SdpVideoListRepositoryImpl(source);
  }
}
