/*
 * Fills OfferListActivity's fields. injectMembers takes each dependency from its provider and
 * assigns it: the two fields inherited from BaseMvvmActivity go through that class's injector, and
 * five activity fields go through the static methods here. Those methods write the activity's
 * fields directly, so the fields must be visible from this package.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfferListActivity_MembersInjector implements MembersInjector<OfferListActivity> {
  // These are raw Providers, so each get() result is cast in injectMembers, and a binding of the
  // wrong type fails there with a ClassCastException.
  private Provider intentValidatorProvider;

  private Provider fontScaleInfoProvider;

  private Provider cartCountObserverProvider;

  private Provider badgeSharedPrefProvider;

  private Provider schemeHandlerProvider;

  private Provider tabMenuHelperProvider;

  private Provider commonGsonProvider;

  // Each static method assigns one field with no checks, so a null argument is stored as given.
  public static void injectBadgeSharedPref(OfferListActivity instance,
      BadgeSharedPref badgeSharedPref) {
    instance.badgeSharedPref = badgeSharedPref;
  }

  public static void injectCartCountObserver(OfferListActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectCommonGsonProvider(OfferListActivity instance,
      CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectSchemeHandler(OfferListActivity instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTabMenuHelper(OfferListActivity instance, TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  // Base-class fields are set before the subclass's. Each provider's get() is called once per
  // injection, so whether instances are shared depends on how they are scoped.
  @Override
  public void injectMembers(OfferListActivity instance) {
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, (IntentValidator)intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, (FontScaleInfoProvider)fontScaleInfoProvider.get());
    OfferListActivity_MembersInjector.injectCartCountObserver(instance, (CartCountObserver)cartCountObserverProvider.get());
    OfferListActivity_MembersInjector.injectBadgeSharedPref(instance, (BadgeSharedPref)badgeSharedPrefProvider.get());
    OfferListActivity_MembersInjector.injectSchemeHandler(instance, (SchemeHandler)schemeHandlerProvider.get());
    OfferListActivity_MembersInjector.injectTabMenuHelper(instance, (TabMenuHelper)tabMenuHelperProvider.get());
    OfferListActivity_MembersInjector.injectCommonGsonProvider(instance, (CommonGsonProvider)commonGsonProvider.get());
  }
}
