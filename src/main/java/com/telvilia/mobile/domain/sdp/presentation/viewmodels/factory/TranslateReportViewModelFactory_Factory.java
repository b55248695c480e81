/*
 * Supplies TranslateReportViewModelFactory through Dagger's Factory interface from a
 * TranslateReportUseCase and a HostUrlsProvider.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.domain.sdp.domain.TranslateReportUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslateReportViewModelFactory_Factory implements Factory<TranslateReportViewModelFactory> {
  private Provider<TranslateReportUseCase> translateReportUseCaseProvider;

  /**
   * This field is a Dagger Provider that wraps HostUrlsProvider. In newInstance, the parameter
   * with the same name is the HostUrlsProvider itself.
   */
  private Provider<HostUrlsProvider> hostUrlsProvider;

  @Override
  public TranslateReportViewModelFactory get() {
    // Resolves the use case first and the host URLs provider second, building a new factory on
    // each call.
    return newInstance(translateReportUseCaseProvider.get(), hostUrlsProvider.get());
  }

  public static TranslateReportViewModelFactory newInstance(
      TranslateReportUseCase translateReportUseCase, HostUrlsProvider hostUrlsProvider) {
    return new TranslateReportViewModelFactory(translateReportUseCase, hostUrlsProvider);
  }
}
