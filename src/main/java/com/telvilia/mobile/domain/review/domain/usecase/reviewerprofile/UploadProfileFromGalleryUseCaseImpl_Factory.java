/*
 * Builds UploadProfileFromGalleryUseCaseImpl objects under Dagger's Factory contract, each using a
 * ProfileImageUploadRepository drawn from one provider.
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
public final class UploadProfileFromGalleryUseCaseImpl_Factory implements Factory<UploadProfileFromGalleryUseCaseImpl> {
  // Supplies the upload repository; get() asks it once for each new use case.
  private Provider<ProfileImageUploadRepository> profileImageUploadRepositoryProvider;

  @Override
  public UploadProfileFromGalleryUseCaseImpl get() {
    // Every call returns a distinct use case object; whether they share one repository depends on
    // the provider.
    return newInstance(profileImageUploadRepositoryProvider.get());
  }

  // Builds the use case from a caller-supplied upload repository without consulting the provider
  // field.
  public static UploadProfileFromGalleryUseCaseImpl newInstance(
      ProfileImageUploadRepository profileImageUploadRepository) {
    return new UploadProfileFromGalleryUseCaseImpl(profileImageUploadRepository);
  }
}
