/*
 * Builds SendViewTypeLoggingUseCaseImpl objects for Dagger. Its single dependency is another use
 * case, a ViewToggleListUseCase, which get() takes from viewToggleListUseCaseProvider and passes
 * to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype;

import com.telvilia.mobile.domain.search.domain.contract.viewtype.ViewToggleListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendViewTypeLoggingUseCaseImpl_Factory implements Factory<SendViewTypeLoggingUseCaseImpl> {
  private Provider<ViewToggleListUseCase> viewToggleListUseCaseProvider;

  /**
   * Each call creates a new logging use case rather than reusing an earlier one.
   */
  @Override
  public SendViewTypeLoggingUseCaseImpl get() {
    return newInstance(viewToggleListUseCaseProvider.get());
  }

  public static SendViewTypeLoggingUseCaseImpl newInstance(
      ViewToggleListUseCase viewToggleListUseCase) {
    return new SendViewTypeLoggingUseCaseImpl(viewToggleListUseCase);
  }
}
