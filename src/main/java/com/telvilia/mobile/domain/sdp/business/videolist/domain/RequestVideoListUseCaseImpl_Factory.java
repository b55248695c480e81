/*
 * Builds the video list use case from a repository provider. get() fetches and casts the
 * repository, then newInstance passes it to the constructor, completing the chain from use case
 * through repository to remote source.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.domain;

import com.telvilia.mobile.domain.sdp.business.videolist.data.repository.SdpVideoListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestVideoListUseCaseImpl_Factory implements Factory<RequestVideoListUseCaseImpl> {
  private Provider repositoryProvider;

  public RequestVideoListUseCaseImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestVideoListUseCaseImpl get() {
    // The repository provider is asked on each get(); with no scope recorded, every call yields a
    // new use case.
    return newInstance((SdpVideoListRepository) repositoryProvider.get());
  }

  /**
   * Proxies to {@code RequestVideoListUseCaseImpl(SdpVideoListRepository)}.
   */
  public static RequestVideoListUseCaseImpl newInstance(SdpVideoListRepository repository) {
    return new RequestVideoListUseCaseImpl(repository);
  }
}
