/*
 * Supplies UploadVideoAttachmentUseCaseImpl to Dagger from one AttachmentRepository provider,
 * which get() resolves before newInstance calls the constructor.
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
public final class UploadVideoAttachmentUseCaseImpl_Factory implements Factory<UploadVideoAttachmentUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  public UploadVideoAttachmentUseCaseImpl_Factory(
      Provider<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadVideoAttachmentUseCaseImpl get() {
    // Each call constructs a fresh use case; the factory keeps only the provider it was given.
    return newInstance(repositoryProvider.get());
  }

  public static UploadVideoAttachmentUseCaseImpl newInstance(AttachmentRepository repository) {
    return new UploadVideoAttachmentUseCaseImpl(repository);
  }
}
