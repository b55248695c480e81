/*
 * Supplies a FamilyAppListSelectorView with its SchemeHandler. injectMembers fetches an instance
 * from the provider and passes it to injectSchemeHandler, which writes the view's schemeHandler
 * field directly, so that field must be visible within this package.
 */
package com.telvilia.mobile.domain.eats.widget;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FamilyAppListSelectorView_MembersInjector implements MembersInjector<FamilyAppListSelectorView> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  @Override
  public void injectMembers(FamilyAppListSelectorView instance) {
    injectSchemeHandler(instance, schemeHandlerProvider.get());
  }

  public static void injectSchemeHandler(FamilyAppListSelectorView instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
}
