/*
 * Fills the visibilityManager field of FadeInOutAgreementView. injectMembers takes a
 * ViewVisibilityStateManager from the provider and passes it to the static
 * injectViewVisibilityStateManager, which assigns the field directly; this is why the field cannot
 * be private.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview.ViewVisibilityStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FadeInOutAgreementView_MembersInjector implements MembersInjector<FadeInOutAgreementView> {
  private Provider<ViewVisibilityStateManager> viewVisibilityStateManagerProvider;

  @Override
  public void injectMembers(FadeInOutAgreementView instance) {
    injectViewVisibilityStateManager(instance, viewVisibilityStateManagerProvider.get());
  }

  public static void injectViewVisibilityStateManager(FadeInOutAgreementView instance,
      ViewVisibilityStateManager viewVisibilityStateManager) {
    // A direct field write, so the view's own code can use the manager only after this has run.
    instance.visibilityManager = viewVisibilityStateManager;
  }
}
