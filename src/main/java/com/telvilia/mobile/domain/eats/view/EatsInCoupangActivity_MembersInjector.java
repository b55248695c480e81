/*
 * Fills the activity's injected fields from providers. injectMembers first sets the two fields of
 * the common activity base through CommonActivity_MembersInjector, then the eight fields this
 * activity declares, each from one get() call on its provider. Every static inject method writes
 * exactly one field by direct access, so those fields must not be private. The order mirrors the
 * class hierarchy: base-class dependencies are set before the subclass's own.
 */
package com.telvilia.mobile.domain.eats.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.eats.common.FamilyAppSelectorHandler;
import com.telvilia.mobile.domain.eats.domain.usecase.RequestLiteConfigurationUseCase;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EatsInCoupangActivity_MembersInjector implements MembersInjector<EatsInCoupangActivity> {
  /**
   * Providers for the base activity's intent validator and font scale info, used only by
   * injectMembers.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  /**
   * One provider per activity field. Because get() is called on each injectMembers call, an
   * injection receives whatever instance the provider yields at that moment, which is fresh or
   * shared depending on its binding.
   */
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<NetworkUtilProvider> networkUtilProviderProvider;

  private Provider<FamilyAppSelectorHandler> familyAppSelectorHandlerProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<MemberInfoCache> memberInfoCacheProvider;

  private Provider<SchedulersProvider> schedulersProviderProvider;

  private Provider<RequestLiteConfigurationUseCase> requestLiteConfigurationUseCaseProvider;

  /**
   * Calls run in a fixed sequence: base-class fields first, then the activity's own fields in the
   * order listed. Each provider is queried exactly once per call.
   */
  @Override
  public void injectMembers(EatsInCoupangActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectNetwork(instance, coupangNetworkProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProviderProvider.get());
    injectFamilyAppSelectorHandler(instance, familyAppSelectorHandlerProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectMemberInfoCache(instance, memberInfoCacheProvider.get());
    injectSchedulersProvider(instance, schedulersProviderProvider.get());
    injectRequestLiteConfigurationUseCase(instance, requestLiteConfigurationUseCaseProvider.get());
  }

  /**
   * Each static setter only assigns its field, so a caller can set a single dependency without
   * going through the providers.
   */
  public static void injectDeviceUser(EatsInCoupangActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectFamilyAppSelectorHandler(EatsInCoupangActivity instance,
      FamilyAppSelectorHandler familyAppSelectorHandler) {
    instance.familyAppSelectorHandler = familyAppSelectorHandler;
  }

  public static void injectMemberInfoCache(EatsInCoupangActivity instance,
      MemberInfoCache memberInfoCache) {
    instance.memberInfoCache = memberInfoCache;
  }

  /**
   * The parameter is stored in the activity's network field, even though its type name differs
   * from the method name.
   */
  public static void injectNetwork(EatsInCoupangActivity instance, CoupangNetwork network) {
    instance.network = network;
  }

  public static void injectNetworkUtilProvider(EatsInCoupangActivity instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  public static void injectRequestLiteConfigurationUseCase(EatsInCoupangActivity instance,
      RequestLiteConfigurationUseCase requestLiteConfigurationUseCase) {
    instance.requestLiteConfigurationUseCase = requestLiteConfigurationUseCase;
  }

  public static void injectSchedulersProvider(EatsInCoupangActivity instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectSchemeHandler(EatsInCoupangActivity instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
}
