/*
 * Dagger members injector for the slide container view. injectMembers takes one manager from the
 * provider and passes it to the static helper, which writes it directly into the view's
 * viewVisibilityStateManager field.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutSlideSDUIContainerView_MembersInjector implements MembersInjector<CheckoutSlideSDUIContainerView> {
  private Provider<ViewVisibilityStateManager> viewVisibilityStateManagerProvider;

  @Override
  public void injectMembers(CheckoutSlideSDUIContainerView instance) {
    injectViewVisibilityStateManager(instance, viewVisibilityStateManagerProvider.get());
  }

  /**
   * Static, so other injection code can set the field without an injector instance. For that to
   * work, the field must be visible within this package.
   */
  public static void injectViewVisibilityStateManager(CheckoutSlideSDUIContainerView instance,
      ViewVisibilityStateManager viewVisibilityStateManager) {
    instance.viewVisibilityStateManager = viewVisibilityStateManager;
  }
}
