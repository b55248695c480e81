/*
 * Supplies CloseNoticePopupUseCaseImpl with a notice popup repository. The repository provider is
 * captured once and dereferenced on every get(). newInstance hands that value to the constructor,
 * so this factory never shares an instance between calls.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.NoticePopupRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CloseNoticePopupUseCaseImpl_Factory implements Factory<CloseNoticePopupUseCaseImpl> {
  private final Provider<NoticePopupRepository> noticePopupRepositoryProvider;

  public CloseNoticePopupUseCaseImpl_Factory(
      Provider<NoticePopupRepository> noticePopupRepositoryProvider) {
    this.noticePopupRepositoryProvider = noticePopupRepositoryProvider;
  }

  @Override
  public CloseNoticePopupUseCaseImpl get() {
    // Any exception thrown by the provider propagates out of get() unchanged, because nothing here
    // catches it.
    return newInstance(noticePopupRepositoryProvider.get());
  }

  public static CloseNoticePopupUseCaseImpl newInstance(
      NoticePopupRepository noticePopupRepository) {
    return new CloseNoticePopupUseCaseImpl(noticePopupRepository);
  }
}
