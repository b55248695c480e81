/*
 * Creates AttachmentRepositoryImpl objects by taking an AttachmentDataSource from sourceProvider
 * in get() and passing it to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback;

import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.AttachmentDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttachmentRepositoryImpl_Factory implements Factory<AttachmentRepositoryImpl> {
  private Provider<AttachmentDataSource> sourceProvider;

  @Override
  public AttachmentRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Calls the constructor every time, so each get() yields a separate repository holding whatever
   * data source the provider returned for that call.
   */
  public static AttachmentRepositoryImpl newInstance(AttachmentDataSource source) {
    return new AttachmentRepositoryImpl(source);
  }
}
