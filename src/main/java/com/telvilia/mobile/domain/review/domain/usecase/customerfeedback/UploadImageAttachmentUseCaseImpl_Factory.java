/*
 * Supplies UploadImageAttachmentUseCaseImpl to Dagger: get() resolves one AttachmentRepository
 * provider and newInstance passes it to the constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback;

import com.telvilia.mobile.domain.review.data.repository.customerfeedback.AttachmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadImageAttachmentUseCaseImpl_Factory implements Factory<UploadImageAttachmentUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  public UploadImageAttachmentUseCaseImpl_Factory(
      Provider<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadImageAttachmentUseCaseImpl get() {
    // No caching here; each call builds a new use case around the repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static UploadImageAttachmentUseCaseImpl newInstance(AttachmentRepository repository) {
    return new UploadImageAttachmentUseCaseImpl(repository);
  }
}
