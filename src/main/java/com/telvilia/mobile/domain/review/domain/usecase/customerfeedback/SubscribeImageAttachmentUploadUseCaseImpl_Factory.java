/*
 * Supplies SubscribeImageAttachmentUploadUseCaseImpl to Dagger from one AttachmentRepository
 * provider, resolved in get() and passed to the constructor by newInstance.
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
public final class SubscribeImageAttachmentUploadUseCaseImpl_Factory implements Factory<SubscribeImageAttachmentUploadUseCaseImpl> {
  private final Provider<AttachmentRepository> repositoryProvider;

  public SubscribeImageAttachmentUploadUseCaseImpl_Factory(
      Provider<AttachmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeImageAttachmentUploadUseCaseImpl get() {
    // The repository is fetched per call; whether this subscriber sees the same one as the upload
    // use cases depends on its binding.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeImageAttachmentUploadUseCaseImpl newInstance(
      AttachmentRepository repository) {
    return new SubscribeImageAttachmentUploadUseCaseImpl(repository);
  }
}
