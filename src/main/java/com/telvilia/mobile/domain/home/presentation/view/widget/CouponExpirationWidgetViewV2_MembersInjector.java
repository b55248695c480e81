/*
 * Fills the schemeHandler and commonListAdapterFactory fields of a CouponExpirationWidgetViewV2.
 * injectMembers takes one instance from each provider and passes it to the matching static setter,
 * which writes the field directly. The setters are static and public, so they can also be called
 * on their own with any value.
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
public final class CouponExpirationWidgetViewV2_MembersInjector implements MembersInjector<CouponExpirationWidgetViewV2> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  @Override
  public void injectMembers(CouponExpirationWidgetViewV2 instance) {
    // The scheme handler is set first, then the adapter factory; each get() asks its provider for
    // an instance at the moment of injection.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
  }

  public static void injectSchemeHandler(CouponExpirationWidgetViewV2 instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectCommonListAdapterFactory(CouponExpirationWidgetViewV2 instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }
}
