/*
 * Fills the TitleBarBuilder field of the fragment. injectMembers takes one value from the provider
 * for each call and assigns it straight to the field.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelDetailFacilityDialogFragment_MembersInjector implements MembersInjector<TravelDetailFacilityDialogFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  public TravelDetailFacilityDialogFragment_MembersInjector(
      Provider<TitleBarBuilder> titleBarBuilderProvider) {
    this.titleBarBuilderProvider = titleBarBuilderProvider;
  }

  @Override
  public void injectMembers(TravelDetailFacilityDialogFragment instance) {
    // get() is called again for each injection; whether every call returns the same builder
    // depends on how the binding is scoped.
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It relies on the field being
   * visible within the package.
   */
  public static void injectTitleBarBuilder(TravelDetailFacilityDialogFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
