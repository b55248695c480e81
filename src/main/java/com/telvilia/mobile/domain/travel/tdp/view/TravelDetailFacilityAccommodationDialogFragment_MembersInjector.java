/*
 * Field injector for the facility dialog. It holds one provider, for the title bar builder, and
 * injectMembers assigns the provided value straight to the dialog's package-visible field.
 * setupTitleBar depends on that field being set.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelDetailFacilityAccommodationDialogFragment_MembersInjector implements MembersInjector<TravelDetailFacilityAccommodationDialogFragment> {
  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  public TravelDetailFacilityAccommodationDialogFragment_MembersInjector(
      Provider<TitleBarBuilder> titleBarBuilderProvider) {
    this.titleBarBuilderProvider = titleBarBuilderProvider;
  }

  @Override
  public void injectMembers(
      TravelDetailFacilityAccommodationDialogFragment travelDetailFacilityAccommodationDialogFragment) {
    injectTitleBarBuilder(travelDetailFacilityAccommodationDialogFragment, titleBarBuilderProvider.get());
  }

  /**
   * A direct field assignment, which this class can make because it shares the dialog's package.
   */
  public static void injectTitleBarBuilder(
      TravelDetailFacilityAccommodationDialogFragment instance, TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
