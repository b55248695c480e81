/*
 * Fills the dependency fields of a TravelDetailPageActivity after it is built, taking one value
 * from each held provider. The two dependencies declared on the common activity base are set
 * through the shared CommonActivity injector. The five fields declared on the travel page itself
 * are written by the static setters here. injectMembers calls get() on each provider once per
 * injection, in a fixed order, so whether an instance is fresh or shared depends on how that
 * provider is bound.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelDetailPageActivity_MembersInjector implements MembersInjector<TravelDetailPageActivity> {
  /**
   * This provider and the font scale one serve fields of the common activity base, so their values
   * go through the base class's injector rather than a setter here.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CommonGsonProvider> commonGsonProviderProvider;

  private Provider<TravelAdultAuthManager> adultAuthManagerProvider;

  private Provider<TravelFragmentEventManager> fragmentEventManagerProvider;

  @Override
  public void injectMembers(TravelDetailPageActivity instance) {
    // Base-class fields are set first and the page's own fields after, following the class
    // hierarchy.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectCommonGsonProvider(instance, commonGsonProviderProvider.get());
    injectAdultAuthManager(instance, adultAuthManagerProvider.get());
    injectFragmentEventManager(instance, fragmentEventManagerProvider.get());
  }

  /**
   * Each static setter writes straight into a package-visible field of the activity, so only code
   * in this package can use it. There is no null check, so a null argument is stored as is.
   */
  public static void injectDeviceUser(TravelDetailPageActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectCommonGsonProvider(TravelDetailPageActivity instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectCoupangNetwork(TravelDetailPageActivity instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectAdultAuthManager(TravelDetailPageActivity instance,
      TravelAdultAuthManager adultAuthManager) {
    instance.adultAuthManager = adultAuthManager;
  }

  public static void injectFragmentEventManager(TravelDetailPageActivity instance,
      TravelFragmentEventManager fragmentEventManager) {
    instance.fragmentEventManager = fragmentEventManager;
  }
}
