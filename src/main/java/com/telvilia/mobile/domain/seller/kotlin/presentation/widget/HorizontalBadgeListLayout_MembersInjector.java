/*
 * Dagger members injector that fills HorizontalBadgeListLayout's schemeHandler field from its
 * provider.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HorizontalBadgeListLayout_MembersInjector implements MembersInjector<HorizontalBadgeListLayout> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  @Override
  public void injectMembers(HorizontalBadgeListLayout instance) {
    // One provider get() per call, passed to the static setter.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
  }

  public static void injectSchemeHandler(HorizontalBadgeListLayout instance,
      SchemeHandler schemeHandler) {
    // Plain assignment, so a null argument is stored as null.
    instance.schemeHandler = schemeHandler;
  }
}
