/*
 * Assigns a SchemeHandler to the package-private schemeHandler field of a MultiSeeMoreItemViewV2.
 * injectMembers takes one handler from schemeHandlerProvider on each call and passes it to the
 * static injectSchemeHandler. injectSchemeHandler can also be called directly when a handler is
 * already at hand.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiSeeMoreItemViewV2_MembersInjector implements MembersInjector<MultiSeeMoreItemViewV2> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  @Override
  public void injectMembers(MultiSeeMoreItemViewV2 instance) {
    injectSchemeHandler(instance, schemeHandlerProvider.get());
  }

  public static void injectSchemeHandler(MultiSeeMoreItemViewV2 instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
}
