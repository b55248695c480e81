/*
 * Performs member injection for MlpBaseFragment. Each dependency comes from its own Provider
 * field, and injectMembers pulls a value from each one and stores it through a public static
 * setter that writes the matching fragment field directly. Because the setters assign fields on
 * the instance, those fields must be visible from this package. The setters hold nothing beyond
 * the assignment, so any one of them can also be called on its own.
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
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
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
public final class MlpBaseFragment_MembersInjector implements MembersInjector<MlpBaseFragment> {
    /**
     * Every Provider field supplies one fragment field, and names follow the target with a
     * Provider suffix, so this one feeds cartCountObserver.
     */
    private Provider<CartCountObserver> cartCountObserverProvider;
    /**
     * The doubled suffix means this supplies a CartModelProvider object; get() yields that object,
     * not a further Provider to unwrap, and the same holds for the plp, qatc, tti and font-scale
     * ones.
     */
    private Provider<CartModelProvider> cartModelProviderProvider;
    private Provider<ICartService> cartServiceProvider;
    private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;
    /**
     * Typed for CategoryHelperV2 but stored into the fragment's categoryHelper field.
     */
    private Provider<CategoryHelperV2> categoryHelperProvider;
    private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;
    /**
     * Feeds the fragment field named network, not one named after this type.
     */
    private Provider<CoupangNetwork> coupangNetworkProvider;
    private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;
    private Provider<DeviceUser> deviceUserProvider;
    /**
     * Holds the Get use case; the Update counterpart has its own provider further down.
     */
    private Provider<GetEasyLoginNudgeExposureUseCase> easyLoginNudgeExposureUseCaseProvider;
    private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;
    private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;
    private Provider<GlobalDispatcher> globalDispatcherProvider;
    private Provider<GnbBehavior> gnbBehaviorProvider;
    private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;
    /**
     * Raw type, and unlike every other provider it is never unwrapped: the fragment receives the
     * provider object itself and can call get() later.
     */
    private Provider injectedProviderProvider;
    private Provider<JsonExtractorManager> jsonExtractorManagerProvider;
    private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;
    private Provider<MemberManager> memberManagerProvider;
    private Provider<PlpModelProvider> plpModelProviderProvider;
    private Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider;
    private Provider<SchemeHandler> schemeHandlerProvider;
    private Provider<TitleBarBuilder> titleBarBuilderProvider;
    private Provider<TTILoggerProvider> ttiLoggerProviderProvider;
    private Provider<UpdateEasyLoginNudgeExposureUseCase> updateEasyLoginNudgeExposureUseCaseProvider;
    /**
     * Last provider field; the 26 fields pair one-to-one with the 26 assignments in injectMembers.
     */
    private Provider<WidgetDataStore> widgetDataStoreProvider;

    /**
     * instance must be non-null, since the first setter dereferences it.
     */
    @Override
    public void injectMembers(MlpBaseFragment instance) {
        // Values are fetched and assigned in this order, which matches neither the field list nor
        // the setter list. If a get() throws partway, earlier fields are already set and later
        // ones keep their old values.
        injectSetCartCountObserver(instance, (CartCountObserver) this.cartCountObserverProvider.get());
        injectSetHorizontalWidgetImpressionHandler(instance, (HorizontalWidgetImpressionHandler) this.horizontalWidgetImpressionHandlerProvider.get());
        // Passes the provider rather than a value, so no instance is created here for this
        // dependency.
        injectSetInjectedProvider(instance, this.injectedProviderProvider);
        // Whether each get() returns a shared or a new object depends on how the binding is
        // scoped, not on this class.
        injectSetSchemeHandler(instance, (SchemeHandler) this.schemeHandlerProvider.get());
        injectSetDeviceUser(instance, (DeviceUser) this.deviceUserProvider.get());
        injectSetCoupangNetwork(instance, (CoupangNetwork) this.coupangNetworkProvider.get());
        injectSetJsonExtractorManager(instance, (JsonExtractorManager) this.jsonExtractorManagerProvider.get());
        injectSetCrashlyticsWrapper(instance, (CrashlyticsWrapper) this.crashlyticsWrapperProvider.get());
        injectSetCartTooltipWrapper(instance, (CartTooltipWrapper) this.cartTooltipWrapperProvider.get());
        // The cart and plp model providers and the qatc use-case provider are fetched in a run,
        // and each is stored as the single object get() returns.
        injectSetCartModelProvider(instance, (CartModelProvider) this.cartModelProviderProvider.get());
        injectSetPlpModelProvider(instance, (PlpModelProvider) this.plpModelProviderProvider.get());
        injectSetQatcUseCaseProvider(instance, (QATCUseCaseProvider) this.qatcUseCaseProviderProvider.get());
        injectSetWidgetDataStore(instance, (WidgetDataStore) this.widgetDataStoreProvider.get());
        // The fragment receives the TitleBarBuilder itself; nothing here builds a title bar.
        injectSetTitleBarBuilder(instance, (TitleBarBuilder) this.titleBarBuilderProvider.get());
        injectSetGlobalDispatcher(instance, (GlobalDispatcher) this.globalDispatcherProvider.get());
        injectSetGnbBehavior(instance, (GnbBehavior) this.gnbBehaviorProvider.get());
        injectSetTtiLoggerProvider(instance, (TTILoggerProvider) this.ttiLoggerProviderProvider.get());
        injectSetCategoryHelper(instance, (CategoryHelperV2) this.categoryHelperProvider.get());
        injectSetMemberManager(instance, (MemberManager) this.memberManagerProvider.get());
        injectSetCommonListAdapterFactory(instance, (CommonListAdapterFactory) this.commonListAdapterFactoryProvider.get());
        injectSetCartService(instance, (ICartService) this.cartServiceProvider.get());
        injectSetFirebaseAnalyticsLogger(instance, (FirebaseAnalyticsLogger) this.firebaseAnalyticsLoggerProvider.get());
        injectSetMarketingAnalyticLogger(instance, (MarketingAnalyticLogger) this.marketingAnalyticLoggerProvider.get());
        // The Get and Update use cases are separate bindings, fetched back to back.
        injectSetEasyLoginNudgeExposureUseCase(instance, (GetEasyLoginNudgeExposureUseCase) this.easyLoginNudgeExposureUseCaseProvider.get());
        injectSetUpdateEasyLoginNudgeExposureUseCase(instance, (UpdateEasyLoginNudgeExposureUseCase) this.updateEasyLoginNudgeExposureUseCaseProvider.get());
        // Last assignment; only once this returns is every field set. Calling injectMembers again
        // on the same instance fetches fresh values and overwrites all 26 fields.
        injectSetFontScaleInfoProvider(instance, (FontScaleInfoProvider) this.fontScaleInfoProviderProvider.get());
    }

    /**
     * Each setter below is a bare field write with no null check: a null from a provider is stored
     * as null, and a later call replaces the earlier value.
     */
    public static void injectSetWidgetDataStore(MlpBaseFragment instance, WidgetDataStore widgetDataStore) {
        instance.widgetDataStore = widgetDataStore;
    }

    /**
     * Takes javax.inject.Provider while the field that feeds it is dagger.internal.Provider; this
     * compiles because the Dagger type extends the javax one.
     */
    public static void injectSetInjectedProvider(MlpBaseFragment instance, javax.inject.Provider injectedProvider) {
        // Stores the provider reference, so each later get() on it is governed by that binding's
        // scope, not by this injection.
        instance.injectedProvider = injectedProvider;
    }

    public static void injectSetCartCountObserver(MlpBaseFragment instance, CartCountObserver cartCountObserver) {
        instance.cartCountObserver = cartCountObserver;
    }

    public static void injectSetCartModelProvider(MlpBaseFragment instance, CartModelProvider cartModelProvider) {
        instance.cartModelProvider = cartModelProvider;
    }

    public static void injectSetCartService(MlpBaseFragment instance, ICartService cartService) {
        instance.cartService = cartService;
    }

    public static void injectSetCartTooltipWrapper(MlpBaseFragment instance, CartTooltipWrapper cartTooltipWrapper) {
        instance.cartTooltipWrapper = cartTooltipWrapper;
    }

    public static void injectSetCategoryHelper(MlpBaseFragment instance, CategoryHelperV2 categoryHelper) {
        instance.categoryHelper = categoryHelper;
    }

    public static void injectSetCommonListAdapterFactory(MlpBaseFragment instance, CommonListAdapterFactory commonListAdapterFactory) {
        instance.commonListAdapterFactory = commonListAdapterFactory;
    }

    public static void injectSetCrashlyticsWrapper(MlpBaseFragment instance, CrashlyticsWrapper crashlyticsWrapper) {
        instance.crashlyticsWrapper = crashlyticsWrapper;
    }

    public static void injectSetDeviceUser(MlpBaseFragment instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    public static void injectSetFirebaseAnalyticsLogger(MlpBaseFragment instance, FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
        instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
    }

    public static void injectSetFontScaleInfoProvider(MlpBaseFragment instance, FontScaleInfoProvider fontScaleInfoProvider) {
        instance.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    /**
     * The setter name drops the Get prefix; the value is the GetEasyLoginNudgeExposureUseCase
     * taken from easyLoginNudgeExposureUseCaseProvider.
     */
    public static void injectSetEasyLoginNudgeExposureUseCase(MlpBaseFragment instance, GetEasyLoginNudgeExposureUseCase easyLoginNudgeExposureUseCase) {
        instance.easyLoginNudgeExposureUseCase = easyLoginNudgeExposureUseCase;
    }

    public static void injectSetGlobalDispatcher(MlpBaseFragment instance, GlobalDispatcher globalDispatcher) {
        instance.globalDispatcher = globalDispatcher;
    }

    public static void injectSetGnbBehavior(MlpBaseFragment instance, GnbBehavior gnbBehavior) {
        instance.gnbBehavior = gnbBehavior;
    }

    public static void injectSetHorizontalWidgetImpressionHandler(MlpBaseFragment instance, HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
        instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
    }

    public static void injectSetJsonExtractorManager(MlpBaseFragment instance, JsonExtractorManager jsonExtractorManager) {
        instance.jsonExtractorManager = jsonExtractorManager;
    }

    public static void injectSetMarketingAnalyticLogger(MlpBaseFragment instance, MarketingAnalyticLogger marketingAnalyticLogger) {
        instance.marketingAnalyticLogger = marketingAnalyticLogger;
    }

    public static void injectSetMemberManager(MlpBaseFragment instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * Parameter and field are both named network; this is the setter to change when renaming that
     * field.
     */
    public static void injectSetCoupangNetwork(MlpBaseFragment instance, CoupangNetwork network) {
        instance.network = network;
    }

    public static void injectSetPlpModelProvider(MlpBaseFragment instance, PlpModelProvider plpModelProvider) {
        instance.plpModelProvider = plpModelProvider;
    }

    public static void injectSetQatcUseCaseProvider(MlpBaseFragment instance, QATCUseCaseProvider qatcUseCaseProvider) {
        instance.qatcUseCaseProvider = qatcUseCaseProvider;
    }

    public static void injectSetSchemeHandler(MlpBaseFragment instance, SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }

    public static void injectSetTitleBarBuilder(MlpBaseFragment instance, TitleBarBuilder titleBarBuilder) {
        instance.titleBarBuilder = titleBarBuilder;
    }

    public static void injectSetTtiLoggerProvider(MlpBaseFragment instance, TTILoggerProvider ttiLoggerProvider) {
        instance.ttiLoggerProvider = ttiLoggerProvider;
    }

    public static void injectSetUpdateEasyLoginNudgeExposureUseCase(MlpBaseFragment instance, UpdateEasyLoginNudgeExposureUseCase updateEasyLoginNudgeExposureUseCase) {
        instance.updateEasyLoginNudgeExposureUseCase = updateEasyLoginNudgeExposureUseCase;
    }
}
