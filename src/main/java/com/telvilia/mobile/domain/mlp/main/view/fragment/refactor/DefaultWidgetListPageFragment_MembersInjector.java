/*
 * Fills the dependency fields of a DefaultWidgetListPageFragment under Dagger's MembersInjector
 * contract. The constructor stores one Provider for each of thirty-three dependencies and never
 * calls them. Only injectMembers calls get() on each provider, once per call, and hands the result
 * to the matching public static inject method. That method writes exactly one field on the
 * fragment. The static methods use no injector state, so any one of them can be called on its own
 * to set a single field. Fields are written one at a time in a fixed order, so the fragment is
 * fully populated only after injectMembers returns without an exception.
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
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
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
public final class DefaultWidgetListPageFragment_MembersInjector implements MembersInjector<DefaultWidgetListPageFragment> {
  /**
   * Each field below keeps a provider rather than a value, so nothing is resolved until
   * injectMembers runs, and each run asks every provider again. Whether get() returns a shared or
   * a new object depends on how the binding is scoped, which this class does not decide.
   */
  private final Provider<CartCountObserver> cartCountObserverProvider;

  private final Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<JsonExtractorManager> jsonExtractorManagerProvider;

  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  private final Provider<GnbBehavior> gnbBehaviorProvider;

  private final Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  /**
   * Despite the missing Provider suffix, this is a Provider<CartModelProvider>; its get() yields
   * the CartModelProvider object that ends up on the fragment.
   */
  private final Provider<CartModelProvider> cartModelProvider;

  private final Provider<PlpModelProvider> plpModelProvider;

  private final Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<TTILoggerProvider> ttiLoggerProvider;

  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  private final Provider<CommonGsonProvider> commonGsonProvider;

  private final Provider<TooltipManager> tooltipManagerProvider;

  private final Provider<CategoryHelperV2> categoryHelperV2Provider;

  private final Provider<NetworkInfoProvider> networkInfoProvider;

  private final Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private final Provider<ICartService> cartServiceProvider;

  private final Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  private final Provider<CommonListPopupBuilder> commonListPopupBuilderProvider;

  private final Provider<CheckoutRemoteIntentBuilder> checkoutRemoteIntentBuilderProvider;

  private final Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private final Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private final Provider<MultiAccountsLocalDataSource> multiAccountsLocalDataSourceProvider;

  private final Provider<AutoEasyLoginLogger> autoEasyLoginLoggerProvider;

  private final Provider<GetEasyLoginNudgeExposureUseCase> getEasyLoginNudgeExposureUseCaseProvider;

  private final Provider<UpdateEasyLoginNudgeExposureUseCase> updateEasyLoginNudgeExposureUseCaseProvider;

  private final Provider<SimpleLoginRepository> simpleLoginRepositoryProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  /**
   * Takes the providers positionally, in the same order as the fields. Every parameter has a
   * different Provider type argument, so passing two in the wrong order fails to compile instead
   * of injecting the wrong object. Nothing is checked for null here, so a null provider only shows
   * up later as a NullPointerException inside injectMembers.
   */
  public DefaultWidgetListPageFragment_MembersInjector(
      Provider<CartCountObserver> cartCountObserverProvider,
      Provider<CartTooltipWrapper> cartTooltipWrapperProvider,
      Provider<SchemeHandler> schemeHandlerProvider, Provider<DeviceUser> deviceUserProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<JsonExtractorManager> jsonExtractorManagerProvider,
      Provider<GlobalDispatcher> globalDispatcherProvider, Provider<GnbBehavior> gnbBehaviorProvider,
      Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<CartModelProvider> cartModelProvider, Provider<PlpModelProvider> plpModelProvider,
      Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider,
      Provider<MemberManager> memberManagerProvider, Provider<TTILoggerProvider> ttiLoggerProvider,
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<CommonGsonProvider> commonGsonProvider,
      Provider<TooltipManager> tooltipManagerProvider,
      Provider<CategoryHelperV2> categoryHelperV2Provider,
      Provider<NetworkInfoProvider> networkInfoProvider,
      Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider,
      Provider<ICartService> cartServiceProvider,
      Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider,
      Provider<CommonListPopupBuilder> commonListPopupBuilderProvider,
      Provider<CheckoutRemoteIntentBuilder> checkoutRemoteIntentBuilderProvider,
      Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider,
      Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider,
      Provider<MultiAccountsLocalDataSource> multiAccountsLocalDataSourceProvider,
      Provider<AutoEasyLoginLogger> autoEasyLoginLoggerProvider,
      Provider<GetEasyLoginNudgeExposureUseCase> getEasyLoginNudgeExposureUseCaseProvider,
      Provider<UpdateEasyLoginNudgeExposureUseCase> updateEasyLoginNudgeExposureUseCaseProvider,
      Provider<SimpleLoginRepository> simpleLoginRepositoryProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    // Plain assignments of each argument to its final field; no provider is called, so building
    // the injector resolves no dependency.
    this.cartCountObserverProvider = cartCountObserverProvider;
    this.cartTooltipWrapperProvider = cartTooltipWrapperProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.jsonExtractorManagerProvider = jsonExtractorManagerProvider;
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.gnbBehaviorProvider = gnbBehaviorProvider;
    this.horizontalWidgetImpressionHandlerProvider = horizontalWidgetImpressionHandlerProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.cartModelProvider = cartModelProvider;
    this.plpModelProvider = plpModelProvider;
    this.qatcUseCaseProviderProvider = qatcUseCaseProviderProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.ttiLoggerProvider = ttiLoggerProvider;
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.commonGsonProvider = commonGsonProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.categoryHelperV2Provider = categoryHelperV2Provider;
    this.networkInfoProvider = networkInfoProvider;
    this.commonListAdapterFactoryProvider = commonListAdapterFactoryProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.viewableImpressionLogManagerProvider = viewableImpressionLogManagerProvider;
    this.commonListPopupBuilderProvider = commonListPopupBuilderProvider;
    this.checkoutRemoteIntentBuilderProvider = checkoutRemoteIntentBuilderProvider;
    this.firebaseAnalyticsLoggerProvider = firebaseAnalyticsLoggerProvider;
    this.marketingAnalyticLoggerProvider = marketingAnalyticLoggerProvider;
    this.multiAccountsLocalDataSourceProvider = multiAccountsLocalDataSourceProvider;
    this.autoEasyLoginLoggerProvider = autoEasyLoginLoggerProvider;
    this.getEasyLoginNudgeExposureUseCaseProvider = getEasyLoginNudgeExposureUseCaseProvider;
    this.updateEasyLoginNudgeExposureUseCaseProvider = updateEasyLoginNudgeExposureUseCaseProvider;
    this.simpleLoginRepositoryProvider = simpleLoginRepositoryProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  /**
   * Fills all thirty-three fields of the given fragment in the listed order, calling each
   * provider's get() just before its field is written. The argument is evaluated before the static
   * call, so a null instance still triggers cartCountObserverProvider.get() and then fails with a
   * NullPointerException at the first field write. If any get() throws, the fields before it are
   * already replaced and the ones after it keep their earlier values. Calling this twice replaces
   * every field with fresh get() results.
   */
  @Override
  public void injectMembers(DefaultWidgetListPageFragment instance) {
    DefaultWidgetListPageFragment_MembersInjector.injectCartCountObserver(instance, cartCountObserverProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectSchemeHandler(instance, schemeHandlerProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectDeviceUser(instance, deviceUserProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCoupangNetwork(instance, coupangNetworkProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectJsonExtractorManager(instance, jsonExtractorManagerProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectGnbBehavior(instance, gnbBehaviorProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectHorizontalWidgetImpressionHandler(instance, horizontalWidgetImpressionHandlerProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCartModelProvider(instance, cartModelProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectPlpModelProvider(instance, plpModelProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectQatcUseCaseProvider(instance, qatcUseCaseProviderProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectMemberManager(instance, memberManagerProvider.get());
    // The injector field and the fragment field are both named ttiLoggerProvider but hold
    // different types: Provider<TTILoggerProvider> here, and the plain TTILoggerProvider on the
    // fragment.
    DefaultWidgetListPageFragment_MembersInjector.injectTtiLoggerProvider(instance, ttiLoggerProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCommonGsonProvider(instance, commonGsonProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectTooltipManager(instance, tooltipManagerProvider.get());
    // The CategoryHelperV2 value goes into a fragment field named categoryHelper, so searching the
    // fragment for the type name alone will not find its target.
    DefaultWidgetListPageFragment_MembersInjector.injectCategoryHelperV2(instance, categoryHelperV2Provider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectNetworkInfoProvider(instance, networkInfoProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCartService(instance, cartServiceProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCommonListPopupBuilder(instance, commonListPopupBuilderProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectCheckoutRemoteIntentBuilder(instance, checkoutRemoteIntentBuilderProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectMarketingAnalyticLogger(instance, marketingAnalyticLoggerProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectMultiAccountsLocalDataSource(instance, multiAccountsLocalDataSourceProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectAutoEasyLoginLogger(instance, autoEasyLoginLoggerProvider.get());
    // The Get use case lands in the fragment field easyLoginNudgeExposureUseCase, which drops the
    // Get prefix carried by the provider and the method.
    DefaultWidgetListPageFragment_MembersInjector.injectGetEasyLoginNudgeExposureUseCase(instance, getEasyLoginNudgeExposureUseCaseProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectUpdateEasyLoginNudgeExposureUseCase(instance, updateEasyLoginNudgeExposureUseCaseProvider.get());
    DefaultWidgetListPageFragment_MembersInjector.injectSimpleLoginRepository(instance, simpleLoginRepositoryProvider.get());
    // Thirty-third and last write; only after this returns does the fragment hold a value from
    // every provider.
    DefaultWidgetListPageFragment_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  /**
   * Writes the cartCountObserver field directly, with no null check on either argument. It is the
   * first write in each injectMembers pass.
   */
  public static void injectCartCountObserver(DefaultWidgetListPageFragment instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  /**
   * Stores the CartTooltipWrapper as given; a null value is stored, not rejected.
   */
  public static void injectCartTooltipWrapper(DefaultWidgetListPageFragment instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  /**
   * Being public and static, this can set the scheme handler on a fragment without an injector
   * instance.
   */
  public static void injectSchemeHandler(DefaultWidgetListPageFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  /**
   * Reaches deviceUser by name from the same package, so that field must be at least
   * package-visible in DefaultWidgetListPageFragment.
   */
  public static void injectDeviceUser(DefaultWidgetListPageFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * Sets the field named after the type; a null instance throws a NullPointerException at this
   * assignment.
   */
  public static void injectCoupangNetwork(DefaultWidgetListPageFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  /**
   * Overwrites any earlier jsonExtractorManager value; the previous value is neither read nor
   * released.
   */
  public static void injectJsonExtractorManager(DefaultWidgetListPageFragment instance,
      JsonExtractorManager jsonExtractorManager) {
    instance.jsonExtractorManager = jsonExtractorManager;
  }

  /**
   * Only stores the reference; no GlobalDispatcher method is invoked during injection.
   */
  public static void injectGlobalDispatcher(DefaultWidgetListPageFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  /**
   * This is the eighth of the thirty-three writes in injectMembers, and the assignment is its only
   * effect.
   */
  public static void injectGnbBehavior(DefaultWidgetListPageFragment instance,
      GnbBehavior gnbBehavior) {
    instance.gnbBehavior = gnbBehavior;
  }

  /**
   * Stores the HorizontalWidgetImpressionHandler reference, not a copy, so the fragment shares
   * whatever object the provider returned.
   */
  public static void injectHorizontalWidgetImpressionHandler(DefaultWidgetListPageFragment instance,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
  }

  /**
   * Tenth write: it runs after the impression handler and before the cart model provider.
   */
  public static void injectCrashlyticsWrapper(DefaultWidgetListPageFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  /**
   * The fragment receives the CartModelProvider object itself, not a Dagger Provider.
   */
  public static void injectCartModelProvider(DefaultWidgetListPageFragment instance,
      CartModelProvider cartModelProvider) {
    instance.cartModelProvider = cartModelProvider;
  }

  /**
   * Follows the same pattern as injectCartModelProvider: the fragment gets the PlpModelProvider
   * value resolved in this pass.
   */
  public static void injectPlpModelProvider(DefaultWidgetListPageFragment instance,
      PlpModelProvider plpModelProvider) {
    instance.plpModelProvider = plpModelProvider;
  }

  /**
   * The method name spells Qatc while the type is QATCUseCaseProvider; the target field is
   * qatcUseCaseProvider.
   */
  public static void injectQatcUseCaseProvider(DefaultWidgetListPageFragment instance,
      QATCUseCaseProvider qatcUseCaseProvider) {
    instance.qatcUseCaseProvider = qatcUseCaseProvider;
  }

  /**
   * A plain field write: it neither registers the fragment with the MemberManager nor calls it.
   */
  public static void injectMemberManager(DefaultWidgetListPageFragment instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  /**
   * The target field shares its name with the injector's Provider field, but here it holds the
   * TTILoggerProvider value.
   */
  public static void injectTtiLoggerProvider(DefaultWidgetListPageFragment instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  /**
   * Sixteenth write in the fixed order, after ttiLoggerProvider and before commonGsonProvider.
   */
  public static void injectTitleBarBuilder(DefaultWidgetListPageFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  /**
   * The fragment receives the CommonGsonProvider instance; the Dagger Provider that wraps it stays
   * inside the injector.
   */
  public static void injectCommonGsonProvider(DefaultWidgetListPageFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  /**
   * As with every setter here, the previous TooltipManager field value is simply overwritten.
   */
  public static void injectTooltipManager(DefaultWidgetListPageFragment instance,
      TooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  /**
   * The CategoryHelperV2 argument goes into the field categoryHelper, which is the name to look
   * for in the fragment.
   */
  public static void injectCategoryHelperV2(DefaultWidgetListPageFragment instance,
      CategoryHelperV2 categoryHelper) {
    instance.categoryHelper = categoryHelper;
  }

  /**
   * Receives the value from the injector field of the same name, unwrapped from its Provider.
   */
  public static void injectNetworkInfoProvider(DefaultWidgetListPageFragment instance,
      NetworkInfoProvider networkInfoProvider) {
    instance.networkInfoProvider = networkInfoProvider;
  }

  /**
   * Only the factory is stored; no adapter is built during injection.
   */
  public static void injectCommonListAdapterFactory(DefaultWidgetListPageFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  /**
   * The parameter is declared as ICartService, so any object of that interface type is accepted
   * and stored in cartService.
   */
  public static void injectCartService(DefaultWidgetListPageFragment instance,
      ICartService cartService) {
    instance.cartService = cartService;
  }

  /**
   * Twenty-third write: it comes after cartService and before the popup builder.
   */
  public static void injectViewableImpressionLogManager(DefaultWidgetListPageFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }

  /**
   * Stores the CommonListPopupBuilder reference exactly as received.
   */
  public static void injectCommonListPopupBuilder(DefaultWidgetListPageFragment instance,
      CommonListPopupBuilder commonListPopupBuilder) {
    instance.commonListPopupBuilder = commonListPopupBuilder;
  }

  /**
   * Stores the CheckoutRemoteIntentBuilder; no intent is built during injection.
   */
  public static void injectCheckoutRemoteIntentBuilder(DefaultWidgetListPageFragment instance,
      CheckoutRemoteIntentBuilder checkoutRemoteIntentBuilder) {
    instance.checkoutRemoteIntentBuilder = checkoutRemoteIntentBuilder;
  }

  /**
   * Twenty-sixth write, followed directly by the marketing logger.
   */
  public static void injectFirebaseAnalyticsLogger(DefaultWidgetListPageFragment instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
  }

  /**
   * The two analytics loggers are separate fields, filled from separate providers.
   */
  public static void injectMarketingAnalyticLogger(DefaultWidgetListPageFragment instance,
      MarketingAnalyticLogger marketingAnalyticLogger) {
    instance.marketingAnalyticLogger = marketingAnalyticLogger;
  }

  /**
   * Stores the MultiAccountsLocalDataSource reference; nothing is read from it here.
   */
  public static void injectMultiAccountsLocalDataSource(DefaultWidgetListPageFragment instance,
      MultiAccountsLocalDataSource multiAccountsLocalDataSource) {
    instance.multiAccountsLocalDataSource = multiAccountsLocalDataSource;
  }

  /**
   * Written just before the two nudge-exposure use cases.
   */
  public static void injectAutoEasyLoginLogger(DefaultWidgetListPageFragment instance,
      AutoEasyLoginLogger autoEasyLoginLogger) {
    instance.autoEasyLoginLogger = autoEasyLoginLogger;
  }

  /**
   * The method and provider carry the Get prefix, but the target field is
   * easyLoginNudgeExposureUseCase.
   */
  public static void injectGetEasyLoginNudgeExposureUseCase(DefaultWidgetListPageFragment instance,
      GetEasyLoginNudgeExposureUseCase easyLoginNudgeExposureUseCase) {
    instance.easyLoginNudgeExposureUseCase = easyLoginNudgeExposureUseCase;
  }

  /**
   * The field name matches its type, unlike the companion Get use case field.
   */
  public static void injectUpdateEasyLoginNudgeExposureUseCase(DefaultWidgetListPageFragment instance,
      UpdateEasyLoginNudgeExposureUseCase updateEasyLoginNudgeExposureUseCase) {
    instance.updateEasyLoginNudgeExposureUseCase = updateEasyLoginNudgeExposureUseCase;
  }

  /**
   * Thirty-second write, storing the SimpleLoginRepository reference.
   */
  public static void injectSimpleLoginRepository(DefaultWidgetListPageFragment instance,
      SimpleLoginRepository simpleLoginRepository) {
    instance.simpleLoginRepository = simpleLoginRepository;
  }

  /**
   * This is the last setter injectMembers calls; once it returns, no field is left for that pass
   * to write.
   */
  public static void injectFontScaleInfoProvider(DefaultWidgetListPageFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
