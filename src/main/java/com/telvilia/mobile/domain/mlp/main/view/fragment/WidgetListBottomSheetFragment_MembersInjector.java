/*
 * Fills the dependency fields of an already built WidgetListBottomSheetFragment. injectMembers
 * takes a value from each of twenty-four typed Provider fields via get() and passes it to a public
 * static method, which assigns one field on the fragment. It also hands the untyped injectProvider
 * to the fragment directly, without calling get(). The sequence is fixed. Apart from the providers
 * no state is kept, and each static method can be used alone to set one field.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase;
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WidgetListBottomSheetFragment_MembersInjector implements MembersInjector<WidgetListBottomSheetFragment> {
    /**
     * A raw Provider with no type argument. It is the only field handed to the fragment as is
     * rather than resolved here, so the fragment decides when, and how often, to call get() on it.
     */
    private Provider injectProvider;

    private Provider<CartCountObserver> cartCountObserverProvider;

    private Provider<CartModelProvider> cartModelProviderProvider;

    private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

    private Provider<ICartService> cartServiceProvider;

    /**
     * Feeds the fragment's categoryHelperV2 field; the provider's name has no V2 suffix.
     */
    private Provider<CategoryHelperV2> categoryHelperProvider;

    private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

    private Provider<CoupangNetwork> coupangNetworkProvider;

    private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

    private Provider<DeviceUser> deviceUserProvider;

    private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

    private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

    /**
     * Feeds getEasyLoginNudgeExposureUseCase on the fragment. The get prefix is missing from this
     * provider's name but present on the field and the static method.
     */
    private Provider<GetEasyLoginNudgeExposureUseCase> easyLoginNudgeExposureUseCaseProvider;

    private Provider<GlobalDispatcher> globalDispatcherProvider;

    private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

    private Provider<JsonExtractorManager> jsonExtractorManagerProvider;

    private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

    private Provider<MemberManager> memberManagerProvider;

    private Provider<PlpModelProvider> plpModelProviderProvider;

    private Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider;

    private Provider<SchemeHandler> schemeHandlerProvider;

    private Provider<TTILoggerProvider> ttiLoggerProviderProvider;

    /**
     * The title bar builder and the widget data store below are dependencies this fragment
     * receives but the V2 fragment does not.
     */
    private Provider<TitleBarBuilder> titleBarBuilderProvider;

    private Provider<UpdateEasyLoginNudgeExposureUseCase> updateEasyLoginNudgeExposureUseCaseProvider;

    private Provider<WidgetDataStore> widgetDataStoreProvider;

    /**
     * Values are fetched one at a time, right before each assignment. An exception from any get()
     * ends the sequence with only the earlier fields set. Calling this again replaces every field
     * with new results from the providers.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(WidgetListBottomSheetFragment instance) {
        injectCartCountObserver(instance, this.cartCountObserverProvider.get());
        injectHorizontalWidgetImpressionHandler(instance, this.horizontalWidgetImpressionHandlerProvider.get());
        // Passes the provider object itself, so nothing is resolved for this dependency here. Its
        // value is obtained only when the fragment calls get() on it.
        injectInjectProvider(instance, this.injectProvider);
        injectCartTooltipWrapper(instance, this.cartTooltipWrapperProvider.get());
        injectSchemeHandler(instance, this.schemeHandlerProvider.get());
        injectDeviceUser(instance, this.deviceUserProvider.get());
        injectCoupangNetwork(instance, this.coupangNetworkProvider.get());
        injectJsonExtractorManager(instance, this.jsonExtractorManagerProvider.get());
        injectCrashlyticsWrapper(instance, this.crashlyticsWrapperProvider.get());
        injectCartModelProvider(instance, this.cartModelProviderProvider.get());
        injectPlpModelProvider(instance, this.plpModelProviderProvider.get());
        injectQATCUseCaseProvider(instance, this.qatcUseCaseProviderProvider.get());
        injectMemberManager(instance, this.memberManagerProvider.get());
        // The widget data store and title bar builder are injected only here. The V2 injector
        // instead sets GnbBehavior, an auto easy login logger and a snooze repository.
        injectWidgetDataStore(instance, this.widgetDataStoreProvider.get());
        injectTitleBarBuilder(instance, this.titleBarBuilderProvider.get());
        injectGlobalDispatcher(instance, this.globalDispatcherProvider.get());
        injectTTILoggerProvider(instance, this.ttiLoggerProviderProvider.get());
        injectCategoryHelperV2(instance, this.categoryHelperProvider.get());
        injectCommonListAdapterFactory(instance, this.commonListAdapterFactoryProvider.get());
        // Goes through injectICartService into the fragment field named cartService.
        injectICartService(instance, this.cartServiceProvider.get());
        injectFirebaseAnalyticsLogger(instance, this.firebaseAnalyticsLoggerProvider.get());
        injectMarketingAnalyticLogger(instance, this.marketingAnalyticLoggerProvider.get());
        injectGetEasyLoginNudgeExposureUseCase(instance, this.easyLoginNudgeExposureUseCaseProvider.get());
        injectUpdateEasyLoginNudgeExposureUseCase(instance, this.updateEasyLoginNudgeExposureUseCaseProvider.get());
        // The font scale provider is the final step. There is no logger or repository step after
        // it, unlike in the V2 injector.
        injectFontScaleInfoProvider(instance, this.fontScaleInfoProviderProvider.get());
    }

    /**
     * The parameter is typed javax.inject.Provider while the field passed in is a
     * dagger.internal.Provider, so the call in injectMembers depends on the latter being
     * assignable to the former. Because the type is raw, the fragment gets no compile-time check
     * on what get() returns.
     */
    public static void injectInjectProvider(WidgetListBottomSheetFragment instance, javax.inject.Provider injectProvider2) {
        instance.injectProvider = injectProvider2;
    }

    /**
     * Stores the argument directly, with no null check, so a null argument makes the field null.
     * The fragment field must be reachable from this package for the assignment to compile.
     */
    public static void injectCartCountObserver(WidgetListBottomSheetFragment instance, CartCountObserver cartCountObserver) {
        instance.cartCountObserver = cartCountObserver;
    }

    public static void injectHorizontalWidgetImpressionHandler(WidgetListBottomSheetFragment instance, HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
        instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
    }

    public static void injectCartTooltipWrapper(WidgetListBottomSheetFragment instance, CartTooltipWrapper cartTooltipWrapper) {
        instance.cartTooltipWrapper = cartTooltipWrapper;
    }

    public static void injectSchemeHandler(WidgetListBottomSheetFragment instance, SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }

    public static void injectDeviceUser(WidgetListBottomSheetFragment instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    public static void injectCoupangNetwork(WidgetListBottomSheetFragment instance, CoupangNetwork coupangNetwork) {
        instance.coupangNetwork = coupangNetwork;
    }

    public static void injectJsonExtractorManager(WidgetListBottomSheetFragment instance, JsonExtractorManager jsonExtractorManager) {
        instance.jsonExtractorManager = jsonExtractorManager;
    }

    public static void injectCrashlyticsWrapper(WidgetListBottomSheetFragment instance, CrashlyticsWrapper crashlyticsWrapper) {
        instance.crashlyticsWrapper = crashlyticsWrapper;
    }

    public static void injectCartModelProvider(WidgetListBottomSheetFragment instance, CartModelProvider cartModelProvider) {
        instance.cartModelProvider = cartModelProvider;
    }

    public static void injectPlpModelProvider(WidgetListBottomSheetFragment instance, PlpModelProvider plpModelProvider) {
        instance.plpModelProvider = plpModelProvider;
    }

    public static void injectQATCUseCaseProvider(WidgetListBottomSheetFragment instance, QATCUseCaseProvider qATCUseCaseProvider) {
        instance.qatcUseCaseProvider = qATCUseCaseProvider;
    }

    public static void injectMemberManager(WidgetListBottomSheetFragment instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Sets the widget data store, a field that only this fragment, not the V2 one, receives.
     */
    public static void injectWidgetDataStore(WidgetListBottomSheetFragment instance, WidgetDataStore widgetDataStore) {
        instance.widgetDataStore = widgetDataStore;
    }

    /**
     * Sets the title bar builder. It can be called alone, and a repeat call overwrites the earlier
     * builder.
     */
    public static void injectTitleBarBuilder(WidgetListBottomSheetFragment instance, TitleBarBuilder titleBarBuilder) {
        instance.titleBarBuilder = titleBarBuilder;
    }

    public static void injectGlobalDispatcher(WidgetListBottomSheetFragment instance, GlobalDispatcher globalDispatcher) {
        instance.globalDispatcher = globalDispatcher;
    }

    /**
     * The parameter is spelled tTILoggerProvider and lands in the field ttiLoggerProvider without
     * change.
     */
    public static void injectTTILoggerProvider(WidgetListBottomSheetFragment instance, TTILoggerProvider tTILoggerProvider) {
        instance.ttiLoggerProvider = tTILoggerProvider;
    }

    public static void injectCategoryHelperV2(WidgetListBottomSheetFragment instance, CategoryHelperV2 categoryHelperV2) {
        instance.categoryHelperV2 = categoryHelperV2;
    }

    public static void injectCommonListAdapterFactory(WidgetListBottomSheetFragment instance, CommonListAdapterFactory commonListAdapterFactory) {
        instance.commonListAdapterFactory = commonListAdapterFactory;
    }

    public static void injectICartService(WidgetListBottomSheetFragment instance, ICartService iCartService) {
        instance.cartService = iCartService;
    }

    public static void injectFirebaseAnalyticsLogger(WidgetListBottomSheetFragment instance, FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
        instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
    }

    public static void injectMarketingAnalyticLogger(WidgetListBottomSheetFragment instance, MarketingAnalyticLogger marketingAnalyticLogger) {
        instance.marketingAnalyticLogger = marketingAnalyticLogger;
    }

    /**
     * Writes the field that the easyLoginNudgeExposureUseCaseProvider value reaches during
     * injectMembers.
     */
    public static void injectGetEasyLoginNudgeExposureUseCase(WidgetListBottomSheetFragment instance, GetEasyLoginNudgeExposureUseCase getEasyLoginNudgeExposureUseCase) {
        instance.getEasyLoginNudgeExposureUseCase = getEasyLoginNudgeExposureUseCase;
    }

    public static void injectUpdateEasyLoginNudgeExposureUseCase(WidgetListBottomSheetFragment instance, UpdateEasyLoginNudgeExposureUseCase updateEasyLoginNudgeExposureUseCase) {
        instance.updateEasyLoginNudgeExposureUseCase = updateEasyLoginNudgeExposureUseCase;
    }

    public static void injectFontScaleInfoProvider(WidgetListBottomSheetFragment instance, FontScaleInfoProvider fontScaleInfoProvider) {
        instance.fontScaleInfoProvider = fontScaleInfoProvider;
    }
}
