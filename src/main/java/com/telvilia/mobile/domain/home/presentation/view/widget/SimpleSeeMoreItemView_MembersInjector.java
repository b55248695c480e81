/*
 * Assigns a SchemeHandler to the package-private schemeHandler field of a SimpleSeeMoreItemView.
 * injectMembers takes one handler from handlerProvider on each call and passes it to the static
 * injectHandler. injectHandler can also be called directly with a handler.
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
public final class SimpleSeeMoreItemView_MembersInjector implements MembersInjector<SimpleSeeMoreItemView> {
  private Provider<SchemeHandler> handlerProvider;

  @Override
  public void injectMembers(SimpleSeeMoreItemView instance) {
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectHandler(SimpleSeeMoreItemView instance, SchemeHandler handler) {
    instance.schemeHandler = handler;
  }
}
