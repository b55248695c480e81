/*
 * Builds SubscribeImageUploadUseCaseImpl objects under Dagger's Factory contract, backing each
 * with a ProfileImageUploadRepository from one provider.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile;

import com.telvilia.mobile.domain.review.data.repository.reviewprofile.ProfileImageUploadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscribeImageUploadUseCaseImpl_Factory implements Factory<SubscribeImageUploadUseCaseImpl> {
  // Supplies the upload repository; get() reads it once for each object it builds.
  private Provider<ProfileImageUploadRepository> profileImageUploadRepositoryProvider;

  @Override
  public SubscribeImageUploadUseCaseImpl get() {
    // Each call yields a separate use case; whether their repository is shared rests on the
    // provider's scoping.
    return newInstance(profileImageUploadRepositoryProvider.get());
  }

  // Constructs the use case directly around a given upload repository, with no provider lookup.
  public static SubscribeImageUploadUseCaseImpl newInstance(
      ProfileImageUploadRepository profileImageUploadRepository) {
    return new SubscribeImageUploadUseCaseImpl(profileImageUploadRepository);
  }
}
