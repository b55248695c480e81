/*
 * Fills the dependency fields of an activity instance from Dagger providers. injectMembers takes
 * one value from each provider and hands it to a static setter that writes the field directly.
 * Setters for six of the fields come from CommonActivity_MembersInjector and
 * EcommerceWebviewActivity_MembersInjector, which accept this activity as their instance argument,
 * while this class defines the setters for the remaining sixteen. The providers are the only
 * state; the setters keep none, so a single setter can be called on its own, the same way this
 * class calls the other two injectors.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.member.GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase;
import com.telvilia.mobile.common.domain.member.UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.mycoupang.domain.CreateDeviceAccountStatusUseCase;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity_MembersInjector;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyCoupangNewActivity_MembersInjector implements MembersInjector<MyCoupangNewActivity> {
  /**
   * Each of the twenty-two provider fields feeds exactly one setter call in injectMembers, and
   * get() runs once per injection, so whether the activity receives a fresh or a shared object
   * depends on the binding's scope, not on this class.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<WebViewBehavior> webViewBehaviorProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<SharerPickerEventManager> sharerPickerEventManagerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<MyCoupangIntentUtil> myCoupangIntentUtilProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  private Provider<CreateDeviceAccountStatusUseCase> createDeviceAccountStatusUseCaseProvider;

  private Provider<CurrentTimeProvider> currentTimeProvider;

  private Provider<GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase> getUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseProvider;

  private Provider<UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase> updateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseProvider;

  /**
   * Runs the setters in a fixed order: the two CommonActivity fields, then the four
   * EcommerceWebviewActivity fields, then the sixteen set by this class. Each get() runs just
   * before its setter, so if a provider throws, the fields set earlier keep their new values and
   * the later ones stay as they were; a second call overwrites all twenty-two fields with fresh
   * get() results.
   */
  @Override
  public void injectMembers(final MyCoupangNewActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    EcommerceWebviewActivity_MembersInjector.injectWebViewBehavior(instance, webViewBehaviorProvider.get());
    EcommerceWebviewActivity_MembersInjector.injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    EcommerceWebviewActivity_MembersInjector.injectSharerPickerEventManager(instance, sharerPickerEventManagerProvider.get());
    EcommerceWebviewActivity_MembersInjector.injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    MyCoupangNewActivity_MembersInjector.injectPushBehavior(instance, pushBehaviorProvider.get());
    MyCoupangNewActivity_MembersInjector.injectCoupangNetwork(instance, coupangNetworkProvider.get());
    MyCoupangNewActivity_MembersInjector.injectSchemeHandler(instance, schemeHandlerProvider.get());
    MyCoupangNewActivity_MembersInjector.injectDeviceUser(instance, deviceUserProvider.get());
    MyCoupangNewActivity_MembersInjector.injectCartCountObserver(instance, cartCountObserverProvider.get());
    MyCoupangNewActivity_MembersInjector.injectMyCoupangIntentUtil(instance, myCoupangIntentUtilProvider.get());
    MyCoupangNewActivity_MembersInjector.injectResourceWrapper(instance, resourceWrapperProvider.get());
    MyCoupangNewActivity_MembersInjector.injectReferrerStore(instance, referrerStoreProvider.get());
    MyCoupangNewActivity_MembersInjector.injectRocketPayModelProvider(instance, rocketPayModelProvider.get());
    MyCoupangNewActivity_MembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    MyCoupangNewActivity_MembersInjector.injectNetworkUtilProvider(instance, networkUtilProvider.get());
    MyCoupangNewActivity_MembersInjector.injectApplicationThemeProvider(instance, applicationThemeProvider.get());
    MyCoupangNewActivity_MembersInjector.injectCreateDeviceAccountStatusUseCase(instance, createDeviceAccountStatusUseCaseProvider.get());
    MyCoupangNewActivity_MembersInjector.injectCurrentTimeProvider(instance, currentTimeProvider.get());
    MyCoupangNewActivity_MembersInjector.injectGetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase(instance, getUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseProvider.get());
    MyCoupangNewActivity_MembersInjector.injectUpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase(instance, updateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null; the
   * direct write from this class needs the field to be non-private, which the language enforces.
   */
  public static void injectApplicationThemeProvider(final MyCoupangNewActivity instance,
      final ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }

  /**
   * Plain assignment that replaces any observer set before, so calling it twice keeps only the
   * second argument.
   */
  public static void injectCartCountObserver(final MyCoupangNewActivity instance,
      final CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  /**
   * Assigns the network field as given, with no validation and no return value.
   */
  public static void injectCoupangNetwork(final MyCoupangNewActivity instance,
      final CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  /**
   * Stores the use case object itself, not the result of running it; nothing is invoked here, so
   * the use case does no work at injection time.
   */
  public static void injectCreateDeviceAccountStatusUseCase(final MyCoupangNewActivity instance,
      final CreateDeviceAccountStatusUseCase createDeviceAccountStatusUseCase) {
    instance.createDeviceAccountStatusUseCase = createDeviceAccountStatusUseCase;
  }

  /**
   * Any CurrentTimeProvider is accepted, so a caller invoking this setter directly can supply one
   * that reports a fixed time.
   */
  public static void injectCurrentTimeProvider(final MyCoupangNewActivity instance,
      final CurrentTimeProvider currentTimeProvider) {
    instance.currentTimeProvider = currentTimeProvider;
  }

  /**
   * The fragment injector also sets a DeviceUser through its own provider, so whether the two
   * share one instance depends on the binding's scope.
   */
  public static void injectDeviceUser(final MyCoupangNewActivity instance, final DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * The get and update use cases for the same suppress setting are stored as two separate fields
   * by two separate setters, and neither is run here.
   */
  public static void injectGetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase(final MyCoupangNewActivity instance,
      final GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase getUserIntendedEasyLoginRegistrationNudgeSuppressUseCase) {
    instance.getUserIntendedEasyLoginRegistrationNudgeSuppressUseCase = getUserIntendedEasyLoginRegistrationNudgeSuppressUseCase;
  }

  /**
   * Assignment only; no member state is read or changed during injection.
   */
  public static void injectMemberManager(final MyCoupangNewActivity instance, final MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  /**
   * Writes the intent helper reference; because the method is public and static, it can also be
   * called outside injectMembers to put a different helper in place.
   */
  public static void injectMyCoupangIntentUtil(final MyCoupangNewActivity instance,
      final MyCoupangIntentUtil myCoupangIntentUtil) {
    instance.myCoupangIntentUtil = myCoupangIntentUtil;
  }

  public static void injectNetworkUtilProvider(final MyCoupangNewActivity instance,
      final NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  /**
   * Stores the push behavior object; injectMembers calls this first among this class's own
   * setters, right after the six delegated ones.
   */
  public static void injectPushBehavior(final MyCoupangNewActivity instance, final PushBehavior pushBehavior) {
    instance.pushBehavior = pushBehavior;
  }

  /**
   * Assigns the referrer store reference only; no referrer data is read or written during
   * injection.
   */
  public static void injectReferrerStore(final MyCoupangNewActivity instance, final ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectResourceWrapper(final MyCoupangNewActivity instance,
      final ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectRocketPayModelProvider(final MyCoupangNewActivity instance,
      final RocketPayModelProvider rocketPayModelProvider) {
    instance.rocketPayModelProvider = rocketPayModelProvider;
  }

  /**
   * Assigns the scheme handler as given; nothing is registered or dispatched at this point.
   */
  public static void injectSchemeHandler(final MyCoupangNewActivity instance,
      final SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  /**
   * Last setter called by injectMembers; like its get counterpart, it only stores the object.
   */
  public static void injectUpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase(final MyCoupangNewActivity instance,
      final UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase updateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase) {
    instance.updateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase = updateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase;
  }
}
