/*
 * Fills a CommonListEntityBottomSheetFragment's fields. injectMembers takes one value each from
 * three providers and passes the fourth provider along without calling it. Each static setter
 * writes one field directly, so those fields must be visible to this package.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.dialog;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CommonListEntityBottomSheetFragment_MembersInjector implements MembersInjector<CommonListEntityBottomSheetFragment> {
  private Provider<CommonListAdapterFactory> adapterFactoryProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<HomeIntentDispatcher> intentDispatcherProvider;

  /**
   * Raw, untyped provider, and the only one of the four that injectMembers never calls get() on.
   */
  private Provider cartActivityRemoteIntentBuilderProvider;

  @Override
  public void injectMembers(CommonListEntityBottomSheetFragment instance) {
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectIntentDispatcher(instance, intentDispatcherProvider.get());
    // The provider object itself is stored, so the fragment gets an intent builder only when it
    // calls get() on it.
    injectCartActivityRemoteIntentBuilder(instance, cartActivityRemoteIntentBuilderProvider);
  }

  public static void injectAdapterFactory(CommonListEntityBottomSheetFragment instance,
      CommonListAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectSchemeHandler(CommonListEntityBottomSheetFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectIntentDispatcher(CommonListEntityBottomSheetFragment instance,
      HomeIntentDispatcher intentDispatcher) {
    instance.intentDispatcher = intentDispatcher;
  }

  /**
   * Takes the javax.inject.Provider rather than a value, so the field ends up holding the
   * provider.
   */
  public static void injectCartActivityRemoteIntentBuilder(CommonListEntityBottomSheetFragment instance,
      javax.inject.Provider cartActivityRemoteIntentBuilderProvider) {
    instance.cartActivityRemoteIntentBuilder = cartActivityRemoteIntentBuilderProvider;
  }
}
