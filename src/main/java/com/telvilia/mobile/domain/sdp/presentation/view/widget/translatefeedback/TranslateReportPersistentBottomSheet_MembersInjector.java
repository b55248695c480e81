/*
 * Sets the view model factory field on a translate report bottom sheet, taking the value from a
 * provider.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.translatefeedback;

import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.TranslateReportViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TranslateReportPersistentBottomSheet_MembersInjector implements MembersInjector<TranslateReportPersistentBottomSheet> {
  private Provider<TranslateReportViewModelFactory> viewModelFactoryProvider;

  public static void injectViewModelFactory(TranslateReportPersistentBottomSheet instance,
      TranslateReportViewModelFactory viewModelFactory) {
    // Static, so other generated code can set the field without an injector instance; the field
    // must therefore be visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(TranslateReportPersistentBottomSheet instance) {
    // Asks the provider for one factory for each instance injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
