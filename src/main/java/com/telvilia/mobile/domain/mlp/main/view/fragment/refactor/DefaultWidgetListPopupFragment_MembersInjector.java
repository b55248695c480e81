/*
 * Fills the dependency fields of a DefaultWidgetListPopupFragment under Dagger's MembersInjector
 * contract. The constructor keeps one Provider for each of thirty-one dependencies without calling
 * any of them. injectMembers then resolves each provider once per call and passes the value to the
 * matching public static inject method, which performs a single field assignment on the fragment.
 * The static setters touch no injector state, so each can be used alone to set one field. Writes
 * happen in a fixed order, and the fragment is complete only once injectMembers returns normally.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase;
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository;
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DefaultWidgetListPopupFragment_MembersInjector implements MembersInjector<DefaultWidgetListPopupFragment> {
  /**
   * Each field holds a provider, not a value, so dependencies are resolved only when injectMembers
   * runs, and again on every call. Whether get() hands back a shared or a fresh object is up to
   * the binding's scope, not this class.
   */
  private final Provider<CartCountObserver> cartCountObserverProvider;

  private final Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  /**
   * This Provider<CoupangNetwork> is easy to confuse with networkInfoProvider below, which
   * supplies NetworkInfoProvider; they feed different fragment fields, network and
   * networkInfoProvider.
   */
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<JsonExtractorManager> jsonExtractorManagerProvider;

  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  private final Provider<GnbBehavior> gnbBehaviorProvider;

  private final Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<CartModelProvider> cartModelProvider;

  private final Provider<PlpModelProvider> plpModelProvider;

  /**
   * Unlike the similar field in the page injector, this name has no doubled Provider suffix; it
   * still holds a Provider<QATCUseCaseProvider>.
   */
  private final Provider<QATCUseCaseProvider> qatcUseCaseProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<TTILoggerProvider> ttiLoggerProvider;

  private final Provider<CategoryHelperV2> categoryHelperV2Provider;

  private final Provider<NetworkInfoProvider> networkInfoProvider;

  private final Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private final Provider<ICartService> cartServiceProvider;

  private final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private final Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private final Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  private final Provider<CommonListPopupBuilder> commonListPopupBuilderProvider;

  private final Provider<CheckoutRemoteIntentBuilder> checkoutRemoteIntentBuilderProvider;

  private final Provider<MultiAccountsLocalDataSource> multiAccountsLocalDataSourceProvider;

  private final Provider<AutoEasyLoginLogger> autoEasyLoginLoggerProvider;

  private final Provider<GetEasyLoginNudgeExposureUseCase> getEasyLoginNudgeExposureUseCaseProvider;

  private final Provider<UpdateEasyLoginNudgeExposureUseCase> updateEasyLoginNudgeExposureUseCaseProvider;

  private final Provider<SimpleLoginRepository> simpleLoginRepositoryProvider;

  /**
   * The doubled suffix marks a Provider<FontScaleInfoProvider>; its get() result goes into the
   * fragment field fontScaleInfoProvider.
   */
  private final Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  /**
   * This dependency is specific to the popup fragment and is injected last.
   */
  private final Provider<NudgeSnoozeRepository> nudgeSnoozeRepositoryProvider;

  /**
   * Takes the providers positionally, in field order. Because each parameter has a distinct
   * Provider type argument, a swapped pair fails to compile rather than mis-injecting. No null
   * checks are made, so a null provider fails only when injectMembers calls it.
   */
  public DefaultWidgetListPopupFragment_MembersInjector(
      Provider<CartCountObserver> cartCountObserverProvider,
      Provider<CartTooltipWrapper> cartTooltipWrapperProvider,
      Provider<SchemeHandler> schemeHandlerProvider, Provider<DeviceUser> deviceUserProvider,
      Provider<CoupangNetwork> networkProvider,
      Provider<JsonExtractorManager> jsonExtractorManagerProvider,
      Provider<GlobalDispatcher> globalDispatcherProvider, Provider<GnbBehavior> gnbBehaviorProvider,
      Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<CartModelProvider> cartModelProvider, Provider<PlpModelProvider> plpModelProvider,
      Provider<QATCUseCaseProvider> qatcUseCaseProvider, Provider<MemberManager> memberManagerProvider,
      Provider<TTILoggerProvider> ttiLoggerProvider,
      Provider<CategoryHelperV2> categoryHelperV2Provider,
      Provider<NetworkInfoProvider> networkInfoProvider,
      Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider,
      Provider<ICartService> cartServiceProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider,
      Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider,
      Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider,
      Provider<CommonListPopupBuilder> commonListPopupBuilderProvider,
      Provider<CheckoutRemoteIntentBuilder> checkoutRemoteIntentBuilderProvider,
      Provider<MultiAccountsLocalDataSource> multiAccountsLocalDataSourceProvider,
      Provider<AutoEasyLoginLogger> autoEasyLoginLoggerProvider,
      Provider<GetEasyLoginNudgeExposureUseCase> getEasyLoginNudgeExposureUseCaseProvider,
      Provider<UpdateEasyLoginNudgeExposureUseCase> updateEasyLoginNudgeExposureUseCaseProvider,
      Provider<SimpleLoginRepository> simpleLoginRepositoryProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider,
      Provider<NudgeSnoozeRepository> nudgeSnoozeRepositoryProvider) {
    // Only stores the providers; nothing is resolved while the injector is being built.
    this.cartCountObserverProvider = cartCountObserverProvider;
    this.cartTooltipWrapperProvider = cartTooltipWrapperProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.networkProvider = networkProvider;
    this.jsonExtractorManagerProvider = jsonExtractorManagerProvider;
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.gnbBehaviorProvider = gnbBehaviorProvider;
    this.horizontalWidgetImpressionHandlerProvider = horizontalWidgetImpressionHandlerProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.cartModelProvider = cartModelProvider;
    this.plpModelProvider = plpModelProvider;
    this.qatcUseCaseProvider = qatcUseCaseProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.ttiLoggerProvider = ttiLoggerProvider;
    this.categoryHelperV2Provider = categoryHelperV2Provider;
    this.networkInfoProvider = networkInfoProvider;
    this.commonListAdapterFactoryProvider = commonListAdapterFactoryProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
    this.marketingAnalyticLoggerProvider = marketingAnalyticLoggerProvider;
    this.viewableImpressionLogManagerProvider = viewableImpressionLogManagerProvider;
    this.commonListPopupBuilderProvider = commonListPopupBuilderProvider;
    this.checkoutRemoteIntentBuilderProvider = checkoutRemoteIntentBuilderProvider;
    this.multiAccountsLocalDataSourceProvider = multiAccountsLocalDataSourceProvider;
    this.autoEasyLoginLoggerProvider = autoEasyLoginLoggerProvider;
    this.getEasyLoginNudgeExposureUseCaseProvider = getEasyLoginNudgeExposureUseCaseProvider;
    this.updateEasyLoginNudgeExposureUseCaseProvider = updateEasyLoginNudgeExposureUseCaseProvider;
    this.simpleLoginRepositoryProvider = simpleLoginRepositoryProvider;
    this.fontScaleInfoProviderProvider = fontScaleInfoProviderProvider;
    this.nudgeSnoozeRepositoryProvider = nudgeSnoozeRepositoryProvider;
  }

  /**
   * Writes all thirty-one fields of the fragment in the listed order, resolving each provider
   * immediately before its write. The argument is evaluated first, so with a null instance
   * cartCountObserverProvider.get() still runs before the NullPointerException at the first
   * assignment. If a get() throws partway, earlier fields already hold new values and later ones
   * keep their old values. A repeated call overwrites every field again with fresh results.
   */
  @Override
  public void injectMembers(DefaultWidgetListPopupFragment instance) {
    DefaultWidgetListPopupFragment_MembersInjector.injectCartCountObserver(instance, cartCountObserverProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectSchemeHandler(instance, schemeHandlerProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectDeviceUser(instance, deviceUserProvider.get());
    // The value from networkProvider goes into the fragment field network, through a setter named
    // after the type.
    DefaultWidgetListPopupFragment_MembersInjector.injectCoupangNetwork(instance, networkProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectJsonExtractorManager(instance, jsonExtractorManagerProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectGnbBehavior(instance, gnbBehaviorProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectHorizontalWidgetImpressionHandler(instance, horizontalWidgetImpressionHandlerProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectCartModelProvider(instance, cartModelProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectPlpModelProvider(instance, plpModelProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectQatcUseCaseProvider(instance, qatcUseCaseProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    // The injector's ttiLoggerProvider is a Provider<TTILoggerProvider>; the fragment field of the
    // same name receives the unwrapped TTILoggerProvider.
    DefaultWidgetListPopupFragment_MembersInjector.injectTtiLoggerProvider(instance, ttiLoggerProvider.get());
    // The CategoryHelperV2 value is stored under the field name categoryHelper.
    DefaultWidgetListPopupFragment_MembersInjector.injectCategoryHelperV2(instance, categoryHelperV2Provider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectNetworkInfoProvider(instance, networkInfoProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectCartService(instance, cartServiceProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectMarketingAnalyticLogger(instance, marketingAnalyticLoggerProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectCommonListPopupBuilder(instance, commonListPopupBuilderProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectCheckoutRemoteIntentBuilder(instance, checkoutRemoteIntentBuilderProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectMultiAccountsLocalDataSource(instance, multiAccountsLocalDataSourceProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectAutoEasyLoginLogger(instance, autoEasyLoginLoggerProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectGetEasyLoginNudgeExposureUseCase(instance, getEasyLoginNudgeExposureUseCaseProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectUpdateEasyLoginNudgeExposureUseCase(instance, updateEasyLoginNudgeExposureUseCaseProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectSimpleLoginRepository(instance, simpleLoginRepositoryProvider.get());
    DefaultWidgetListPopupFragment_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    // Thirty-first and final write; the fragment holds a value from every provider only after this
    // returns.
    DefaultWidgetListPopupFragment_MembersInjector.injectNudgeSnoozeRepository(instance, nudgeSnoozeRepositoryProvider.get());
  }

  /**
   * Direct field write with no null check; it is the first assignment of each injectMembers pass.
   */
  public static void injectCartCountObserver(DefaultWidgetListPopupFragment instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  /**
   * Stores the CartTooltipWrapper as given; a null value is kept, not rejected.
   */
  public static void injectCartTooltipWrapper(DefaultWidgetListPopupFragment instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  /**
   * Public and static, so a caller can set the scheme handler without an injector instance.
   */
  public static void injectSchemeHandler(DefaultWidgetListPopupFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  /**
   * Accessed by name from this package, so deviceUser must be at least package-visible in the
   * fragment.
   */
  public static void injectDeviceUser(DefaultWidgetListPopupFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * The parameter and target field are named network, not after the type as the method name is.
   */
  public static void injectCoupangNetwork(DefaultWidgetListPopupFragment instance,
      CoupangNetwork network) {
    instance.network = network;
  }

  /**
   * Replaces any earlier jsonExtractorManager reference without reading it.
   */
  public static void injectJsonExtractorManager(DefaultWidgetListPopupFragment instance,
      JsonExtractorManager jsonExtractorManager) {
    instance.jsonExtractorManager = jsonExtractorManager;
  }

  /**
   * Only stores the GlobalDispatcher reference; none of its methods is called here.
   */
  public static void injectGlobalDispatcher(DefaultWidgetListPopupFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  /**
   * Eighth of the thirty-one writes, and the assignment is its only effect.
   */
  public static void injectGnbBehavior(DefaultWidgetListPopupFragment instance,
      GnbBehavior gnbBehavior) {
    instance.gnbBehavior = gnbBehavior;
  }

  /**
   * Stores the HorizontalWidgetImpressionHandler reference, not a copy, so the fragment shares the
   * provider's object.
   */
  public static void injectHorizontalWidgetImpressionHandler(
      DefaultWidgetListPopupFragment instance,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
  }

  /**
   * Tenth write, between the impression handler and the cart model provider.
   */
  public static void injectCrashlyticsWrapper(DefaultWidgetListPopupFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  /**
   * The fragment gets the CartModelProvider object itself, not a Dagger Provider.
   */
  public static void injectCartModelProvider(DefaultWidgetListPopupFragment instance,
      CartModelProvider cartModelProvider) {
    instance.cartModelProvider = cartModelProvider;
  }

  /**
   * Mirrors injectCartModelProvider: the fragment receives the PlpModelProvider value resolved in
   * this pass.
   */
  public static void injectPlpModelProvider(DefaultWidgetListPopupFragment instance,
      PlpModelProvider plpModelProvider) {
    instance.plpModelProvider = plpModelProvider;
  }

  /**
   * The method spells Qatc while the type is QATCUseCaseProvider; the target field is
   * qatcUseCaseProvider.
   */
  public static void injectQatcUseCaseProvider(DefaultWidgetListPopupFragment instance,
      QATCUseCaseProvider qatcUseCaseProvider) {
    instance.qatcUseCaseProvider = qatcUseCaseProvider;
  }

  /**
   * A plain assignment: the MemberManager is neither called nor told about the fragment.
   */
  public static void injectMemberManager(DefaultWidgetListPopupFragment instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  /**
   * The TTILoggerProvider value goes into the field that shares its name with the injector's
   * Provider field.
   */
  public static void injectTtiLoggerProvider(DefaultWidgetListPopupFragment instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  /**
   * The target field is categoryHelper, which does not match the CategoryHelperV2 type name.
   */
  public static void injectCategoryHelperV2(DefaultWidgetListPopupFragment instance,
      CategoryHelperV2 categoryHelper) {
    instance.categoryHelper = categoryHelper;
  }

  /**
   * Seventeenth write, directly after categoryHelper and before the list adapter factory.
   */
  public static void injectNetworkInfoProvider(DefaultWidgetListPopupFragment instance,
      NetworkInfoProvider networkInfoProvider) {
    instance.networkInfoProvider = networkInfoProvider;
  }

  /**
   * Only the CommonListAdapterFactory is stored; no adapter is created during injection.
   */
  public static void injectCommonListAdapterFactory(DefaultWidgetListPopupFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  /**
   * Declared against the ICartService interface, so any implementation supplied by the provider is
   * stored in cartService.
   */
  public static void injectCartService(DefaultWidgetListPopupFragment instance,
      ICartService cartService) {
    instance.cartService = cartService;
  }

  /**
   * Twentieth write; in this class the two analytics loggers come before the viewable impression
   * manager.
   */
  public static void injectFirebaseAnalyticsLogger(DefaultWidgetListPopupFragment instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
  }

  /**
   * Fills marketingAnalyticLogger, a field separate from the other analytics logger and fed by its
   * own provider.
   */
  public static void injectMarketingAnalyticLogger(DefaultWidgetListPopupFragment instance,
      MarketingAnalyticLogger marketingAnalyticLogger) {
    instance.marketingAnalyticLogger = marketingAnalyticLogger;
  }

  /**
   * Twenty-second write, after both analytics loggers.
   */
  public static void injectViewableImpressionLogManager(DefaultWidgetListPopupFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }

  /**
   * Stores the CommonListPopupBuilder reference exactly as received.
   */
  public static void injectCommonListPopupBuilder(DefaultWidgetListPopupFragment instance,
      CommonListPopupBuilder commonListPopupBuilder) {
    instance.commonListPopupBuilder = commonListPopupBuilder;
  }

  /**
   * Stores the CheckoutRemoteIntentBuilder; building an intent is not part of injection.
   */
  public static void injectCheckoutRemoteIntentBuilder(DefaultWidgetListPopupFragment instance,
      CheckoutRemoteIntentBuilder checkoutRemoteIntentBuilder) {
    instance.checkoutRemoteIntentBuilder = checkoutRemoteIntentBuilder;
  }

  /**
   * Stores the MultiAccountsLocalDataSource reference; nothing is read from it here.
   */
  public static void injectMultiAccountsLocalDataSource(DefaultWidgetListPopupFragment instance,
      MultiAccountsLocalDataSource multiAccountsLocalDataSource) {
    instance.multiAccountsLocalDataSource = multiAccountsLocalDataSource;
  }

  /**
   * Written just before the two nudge-exposure use cases.
   */
  public static void injectAutoEasyLoginLogger(DefaultWidgetListPopupFragment instance,
      AutoEasyLoginLogger autoEasyLoginLogger) {
    instance.autoEasyLoginLogger = autoEasyLoginLogger;
  }

  /**
   * Here the field name getEasyLoginNudgeExposureUseCase keeps the Get prefix, matching the method
   * and the provider.
   */
  public static void injectGetEasyLoginNudgeExposureUseCase(DefaultWidgetListPopupFragment instance,
      GetEasyLoginNudgeExposureUseCase getEasyLoginNudgeExposureUseCase) {
    instance.getEasyLoginNudgeExposureUseCase = getEasyLoginNudgeExposureUseCase;
  }

  /**
   * Writes the update use case right after its Get counterpart, as the twenty-eighth assignment.
   */
  public static void injectUpdateEasyLoginNudgeExposureUseCase(
      DefaultWidgetListPopupFragment instance,
      UpdateEasyLoginNudgeExposureUseCase updateEasyLoginNudgeExposureUseCase) {
    instance.updateEasyLoginNudgeExposureUseCase = updateEasyLoginNudgeExposureUseCase;
  }

  /**
   * Twenty-ninth write, storing the SimpleLoginRepository reference.
   */
  public static void injectSimpleLoginRepository(DefaultWidgetListPopupFragment instance,
      SimpleLoginRepository simpleLoginRepository) {
    instance.simpleLoginRepository = simpleLoginRepository;
  }

  /**
   * Fills fontScaleInfoProvider from the injector field fontScaleInfoProviderProvider.
   */
  public static void injectFontScaleInfoProvider(DefaultWidgetListPopupFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  /**
   * Last setter called by injectMembers; this NudgeSnoozeRepository field has no counterpart in
   * the page injector.
   */
  public static void injectNudgeSnoozeRepository(DefaultWidgetListPopupFragment instance,
      NudgeSnoozeRepository nudgeSnoozeRepository) {
    instance.nudgeSnoozeRepository = nudgeSnoozeRepository;
  }
}
