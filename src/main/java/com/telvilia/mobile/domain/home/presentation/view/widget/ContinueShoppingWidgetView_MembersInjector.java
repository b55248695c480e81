/*
 * Fills the schemeHandler field of a ContinueShoppingWidgetView with one instance taken from its
 * Provider when injectMembers runs.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContinueShoppingWidgetView_MembersInjector
    implements MembersInjector<ContinueShoppingWidgetView> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  @Override
  public void injectMembers(ContinueShoppingWidgetView instance) {
    injectSchemeHandler(instance, schemeHandlerProvider.get());
  }

  /**
   * Writes the field directly, so schemeHandler must be non-private in the view class of this
   * package.
   */
  public static void injectSchemeHandler(ContinueShoppingWidgetView instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
}
