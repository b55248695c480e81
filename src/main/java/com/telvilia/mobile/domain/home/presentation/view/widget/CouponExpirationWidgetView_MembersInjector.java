/*
 * Writes a SchemeHandler and a CommonListAdapterFactory into a CouponExpirationWidgetView.
 * injectMembers reads one value from each provider and routes it through a static setter that
 * assigns the view's field directly, so those fields must stay visible to this package.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CouponExpirationWidgetView_MembersInjector implements MembersInjector<CouponExpirationWidgetView> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  @Override
  public void injectMembers(CouponExpirationWidgetView instance) {
    // The order is scheme handler, then adapter factory; each value comes from its provider's
    // get() at the time injectMembers runs.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
  }

  public static void injectSchemeHandler(CouponExpirationWidgetView instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectCommonListAdapterFactory(CouponExpirationWidgetView instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }
}
