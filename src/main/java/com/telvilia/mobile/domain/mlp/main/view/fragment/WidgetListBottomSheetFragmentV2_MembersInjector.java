/*
 * Fills the dependency fields of an existing WidgetListBottomSheetFragmentV2 for Dagger.
 * injectMembers asks each of twenty-five Provider fields for a value with get() and hands it to a
 * public static method, which assigns one matching field on the fragment. The steps run in one
 * fixed sequence, and the static methods can also be called one at a time to set a single field.
 * Besides its providers the injector holds no state. Values are written into the fragment's fields
 * rather than passed to a constructor, so the fragment must already be built.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment;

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
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.mlp.common.MlpNudgeSnoozeRepository;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Each Provider field is read only inside injectMembers, once per injection. Whether the fragment
 * receives a shared instance or a fresh one is decided by that provider's own scoping, not by this
 * class.
 */
@QualifierMetadata
@DaggerGenerated
public final class WidgetListBottomSheetFragmentV2_MembersInjector implements MembersInjector<WidgetListBottomSheetFragmentV2> {
    private Provider<AutoEasyLoginLogger> autoEasyLoginLoggerProvider;

    private Provider<CartCountObserver> cartCountObserverProvider;

    private Provider<CartModelProvider> cartModelProviderProvider;

    private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

    private Provider<ICartService> cartServiceProvider;

    /**
     * Feeds the fragment's categoryHelperV2 field, although the provider's name here has no V2
     * suffix.
     */
    private Provider<CategoryHelperV2> categoryHelperProvider;

    private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

    private Provider<CoupangNetwork> coupangNetworkProvider;

    private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

    private Provider<DeviceUser> deviceUserProvider;

    private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

    private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

    /**
     * Feeds the fragment's getEasyLoginNudgeExposureUseCase field. The provider's name leaves out
     * the get prefix that both the field and the static method carry.
     */
    private Provider<GetEasyLoginNudgeExposureUseCase> easyLoginNudgeExposureUseCaseProvider;

    private Provider<GlobalDispatcher> globalDispatcherProvider;

    private Provider<GnbBehavior> gnbBehaviorProvider;

    private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

    private Provider<JsonExtractorManager> jsonExtractorManagerProvider;

    private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

    private Provider<MemberManager> memberManagerProvider;

    /**
     * Supplies the snooze repository. Among the two fragment injectors in this package, only this
     * V2 one carries that dependency.
     */
    private Provider<MlpNudgeSnoozeRepository> mlpNudgeSnoozeRepositoryProvider;

    private Provider<PlpModelProvider> plpModelProviderProvider;

    private Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider;

    private Provider<SchemeHandler> schemeHandlerProvider;

    private Provider<TTILoggerProvider> ttiLoggerProviderProvider;

    private Provider<UpdateEasyLoginNudgeExposureUseCase> updateEasyLoginNudgeExposureUseCaseProvider;

    /**
     * Each provider is resolved right before its value is stored. If a get() throws, the sequence
     * stops partway: fields set earlier keep their values and later ones stay untouched. A
     * fragment whose injection failed should therefore not be used. Running this again overwrites
     * every field with whatever the providers return at that time.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(WidgetListBottomSheetFragmentV2 instance) {
        // No step reads a field that an earlier step set. The order therefore only decides which
        // fields are already filled if a later get() fails.
        injectCartCountObserver(instance, this.cartCountObserverProvider.get());
        injectHorizontalWidgetImpressionHandler(instance, this.horizontalWidgetImpressionHandlerProvider.get());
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
        injectGlobalDispatcher(instance, this.globalDispatcherProvider.get());
        // GnbBehavior is injected here but not into WidgetListBottomSheetFragment, which instead
        // receives a title bar builder and a widget data store.
        injectGnbBehavior(instance, this.gnbBehaviorProvider.get());
        injectTTILoggerProvider(instance, this.ttiLoggerProviderProvider.get());
        injectCategoryHelperV2(instance, this.categoryHelperProvider.get());
        injectCommonListAdapterFactory(instance, this.commonListAdapterFactoryProvider.get());
        // The value goes through injectICartService into the fragment field named cartService.
        injectICartService(instance, this.cartServiceProvider.get());
        injectFirebaseAnalyticsLogger(instance, this.firebaseAnalyticsLoggerProvider.get());
        injectMarketingAnalyticLogger(instance, this.marketingAnalyticLoggerProvider.get());
        injectGetEasyLoginNudgeExposureUseCase(instance, this.easyLoginNudgeExposureUseCaseProvider.get());
        injectUpdateEasyLoginNudgeExposureUseCase(instance, this.updateEasyLoginNudgeExposureUseCaseProvider.get());
        injectFontScaleInfoProvider(instance, this.fontScaleInfoProviderProvider.get());
        injectAutoEasyLoginLogger(instance, this.autoEasyLoginLoggerProvider.get());
        // This is the last step. The auto easy login logger above and this snooze repository are
        // the two dependencies the non-V2 fragment does not receive.
        injectMlpNudgeSnoozeRepository(instance, this.mlpNudgeSnoozeRepositoryProvider.get());
    }

    /**
     * Assigns straight into the fragment's field with no null check, so a null argument leaves the
     * field null. Because the assignment is direct, the field must be visible from this package;
     * making it private would stop this class from compiling.
     */
    public static void injectCartCountObserver(WidgetListBottomSheetFragmentV2 instance, CartCountObserver cartCountObserver) {
        instance.cartCountObserver = cartCountObserver;
    }

    public static void injectHorizontalWidgetImpressionHandler(WidgetListBottomSheetFragmentV2 instance, HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
        instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
    }

    public static void injectCartTooltipWrapper(WidgetListBottomSheetFragmentV2 instance, CartTooltipWrapper cartTooltipWrapper) {
        instance.cartTooltipWrapper = cartTooltipWrapper;
    }

    public static void injectSchemeHandler(WidgetListBottomSheetFragmentV2 instance, SchemeHandler schemeHandler) {
        instance.schemeHandler = schemeHandler;
    }

    /**
     * Like every static method here, this can be called on its own to set just this one field. A
     * second call replaces the earlier value.
     */
    public static void injectDeviceUser(WidgetListBottomSheetFragmentV2 instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    public static void injectCoupangNetwork(WidgetListBottomSheetFragmentV2 instance, CoupangNetwork coupangNetwork) {
        instance.coupangNetwork = coupangNetwork;
    }

    public static void injectJsonExtractorManager(WidgetListBottomSheetFragmentV2 instance, JsonExtractorManager jsonExtractorManager) {
        instance.jsonExtractorManager = jsonExtractorManager;
    }

    public static void injectCrashlyticsWrapper(WidgetListBottomSheetFragmentV2 instance, CrashlyticsWrapper crashlyticsWrapper) {
        instance.crashlyticsWrapper = crashlyticsWrapper;
    }

    public static void injectCartModelProvider(WidgetListBottomSheetFragmentV2 instance, CartModelProvider cartModelProvider) {
        instance.cartModelProvider = cartModelProvider;
    }

    public static void injectPlpModelProvider(WidgetListBottomSheetFragmentV2 instance, PlpModelProvider plpModelProvider) {
        instance.plpModelProvider = plpModelProvider;
    }

    /**
     * The parameter is spelled qATCUseCaseProvider but is stored in the field qatcUseCaseProvider.
     * Only the spelling differs; the argument is stored unchanged.
     */
    public static void injectQATCUseCaseProvider(WidgetListBottomSheetFragmentV2 instance, QATCUseCaseProvider qATCUseCaseProvider) {
        instance.qatcUseCaseProvider = qATCUseCaseProvider;
    }

    public static void injectMemberManager(WidgetListBottomSheetFragmentV2 instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectGlobalDispatcher(WidgetListBottomSheetFragmentV2 instance, GlobalDispatcher globalDispatcher) {
        instance.globalDispatcher = globalDispatcher;
    }

    public static void injectGnbBehavior(WidgetListBottomSheetFragmentV2 instance, GnbBehavior gnbBehavior) {
        instance.gnbBehavior = gnbBehavior;
    }

    /**
     * The parameter is spelled tTILoggerProvider and the target field ttiLoggerProvider. The
     * argument is assigned as is.
     */
    public static void injectTTILoggerProvider(WidgetListBottomSheetFragmentV2 instance, TTILoggerProvider tTILoggerProvider) {
        instance.ttiLoggerProvider = tTILoggerProvider;
    }

    public static void injectCategoryHelperV2(WidgetListBottomSheetFragmentV2 instance, CategoryHelperV2 categoryHelperV2) {
        instance.categoryHelperV2 = categoryHelperV2;
    }

    public static void injectCommonListAdapterFactory(WidgetListBottomSheetFragmentV2 instance, CommonListAdapterFactory commonListAdapterFactory) {
        instance.commonListAdapterFactory = commonListAdapterFactory;
    }

    public static void injectICartService(WidgetListBottomSheetFragmentV2 instance, ICartService iCartService) {
        instance.cartService = iCartService;
    }

    public static void injectFirebaseAnalyticsLogger(WidgetListBottomSheetFragmentV2 instance, FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
        instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
    }

    public static void injectMarketingAnalyticLogger(WidgetListBottomSheetFragmentV2 instance, MarketingAnalyticLogger marketingAnalyticLogger) {
        instance.marketingAnalyticLogger = marketingAnalyticLogger;
    }

    /**
     * Writes the field that the easyLoginNudgeExposureUseCaseProvider value reaches during
     * injectMembers.
     */
    public static void injectGetEasyLoginNudgeExposureUseCase(WidgetListBottomSheetFragmentV2 instance, GetEasyLoginNudgeExposureUseCase getEasyLoginNudgeExposureUseCase) {
        instance.getEasyLoginNudgeExposureUseCase = getEasyLoginNudgeExposureUseCase;
    }

    public static void injectUpdateEasyLoginNudgeExposureUseCase(WidgetListBottomSheetFragmentV2 instance, UpdateEasyLoginNudgeExposureUseCase updateEasyLoginNudgeExposureUseCase) {
        instance.updateEasyLoginNudgeExposureUseCase = updateEasyLoginNudgeExposureUseCase;
    }

    public static void injectFontScaleInfoProvider(WidgetListBottomSheetFragmentV2 instance, FontScaleInfoProvider fontScaleInfoProvider) {
        instance.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    public static void injectAutoEasyLoginLogger(WidgetListBottomSheetFragmentV2 instance, AutoEasyLoginLogger autoEasyLoginLogger) {
        instance.autoEasyLoginLogger = autoEasyLoginLogger;
    }

    /**
     * Only the V2 fragment holds this repository. WidgetListBottomSheetFragment_MembersInjector
     * has no matching method.
     */
    public static void injectMlpNudgeSnoozeRepository(WidgetListBottomSheetFragmentV2 instance, MlpNudgeSnoozeRepository mlpNudgeSnoozeRepository) {
        instance.mlpNudgeSnoozeRepository = mlpNudgeSnoozeRepository;
    }
}
