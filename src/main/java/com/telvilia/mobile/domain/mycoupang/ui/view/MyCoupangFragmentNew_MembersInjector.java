/*
 * Members injector for MyCoupangFragmentNew. injectMembers takes one value from each stored
 * provider and writes it into the fragment. It first sets the web view fields through the static
 * setters of EcommerceWebviewFragment_MembersInjector, then the fragment's own fields through this
 * class's static setters. Each static setter assigns one fragment field directly, so code that
 * injects a single member can also call them alone. The two intent-builder providers are passed on
 * unresolved, so the fragment asks them for instances itself. The provider fields are raw, so
 * every resolved value is cast before it is set.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.SubmitProductSummaryFeedbackUseCase;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.mycoupang.domain.CreateDeviceAccountStatusUseCase;
import com.telvilia.mobile.domain.mycoupang.domain.usecase.GetGwLingoPopupCountUseCase;
import com.telvilia.mobile.domain.mycoupang.monitoring.logger.ServiceSelectionLogger;
import com.telvilia.mobile.domain.mycoupang.util.DeviceLanguageProvider;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface;
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewFragment_MembersInjector;
import com.telvilia.mobile.domain.webview.common.rebuild.data.EcommerceWebViewUrlProvider;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.RegisterBiometricUseCase;
import com.telvilia.mobile.platform.member.biometric.domain.usecase.UpdateBiometricPopupExposureUseCase;
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricLogger;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * A component calls injectMembers on a fragment that is already constructed, so these fields are
 * filled after construction and the fragment's constructor sees none of them.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangFragmentNew_MembersInjector implements MembersInjector<MyCoupangFragmentNew> {
    /**
     * Each field is a raw Provider, so get() yields Object and injectMembers casts each result to
     * its setter's parameter type; a provider bound to another type fails at that cast with
     * ClassCastException.
     */
    private Provider webViewBehaviorProvider;
    private Provider pushBehaviorProvider;
    private Provider viewableImpressionWrapperProvider;
    private Provider coupangNetworkProvider;
    private Provider tabMenuHelperProvider;
    private Provider applicationThemeProviderProvider;
    private Provider webViewAdTrackingProviderProvider;
    private Provider urlParamsBuilderProviderProvider;
    private Provider rocketPayModelProviderProvider;
    private Provider optInHandlerProvider;
    private Provider optInDataProviderProvider;
    private Provider optInStateHandlerProvider;
    private Provider pushTokenProvider;
    private Provider commonGsonProviderProvider;
    private Provider globalDispatcherProvider;
    private Provider ecommerceWebViewUrlProviderProvider;
    private Provider gnbBehaviorProvider;
    private Provider abTestMapProvider;
    private Provider hostUrlsProviderProvider;
    private Provider schemeHandlerProvider;
    private Provider titleBarBuilderProvider;
    private Provider geolocationJavaScriptInterfaceProvider;
    private Provider submitProductSummaryFeedbackUseCaseProvider;
    private Provider fontScaleInfoProviderProvider;
    private Provider networkUtilProviderProvider;
    private Provider deviceUserProvider;
    private Provider myCoupangIntentUtilProvider;
    private Provider resourceWrapperProvider;
    private Provider referrerStoreProvider;
    private Provider getAccountsUseCaseProvider;
    private Provider memberInfoCacheProvider;
    private Provider logoutUseCaseProvider;
    private Provider biometricAuthenticatorProvider;
    private Provider createDeviceAccountStatusUseCaseProvider;
    private Provider updateBiometricPopupExposureUseCaseProvider;
    private Provider registerBiometricUseCaseProvider;
    private Provider deleteAccountUseCaseProvider;
    private Provider biometricLoggerProvider;
    private Provider featureFlagMapProvider;
    private Provider memberManagerProvider;
    /**
     * This field and the next are handed to the fragment as providers and never resolved in this
     * class.
     */
    private Provider passkeyRemoteIntentBuilderProvider;
    private Provider biometricRemoteIntentBuilderProvider;
    private Provider saveAccountUseCaseProvider;
    private Provider cartTooltipWrapperProvider;
    private Provider localeBehaviorProviderProvider;
    private Provider deviceLanguageProviderProvider;
    private Provider getGwLingoPopupCountUseCaseProvider;
    private Provider serviceSelectionLoggerProvider;
    private Provider registerEasyLoginV2UseCaseProvider;

    /**
     * Assigns the fragment field directly, so every field these setters write must be non-private;
     * injectMembers passes it biometricAuthenticatorProvider.get().
     */
    public static void injectBiometricAuthenticator(MyCoupangFragmentNew instance, BiometricAuthenticator biometricAuthenticator) {
        instance.biometricAuthenticator = biometricAuthenticator;
    }

    /**
     * Overwrites any earlier value without checks, and a null argument is stored as is.
     */
    public static void injectBiometricLogger(MyCoupangFragmentNew instance, BiometricLogger biometricLogger) {
        instance.biometricLogger = biometricLogger;
    }

    /**
     * Stores the provider object in biometricRemoteIntentBuilderProvider, leaving the fragment to
     * call get() when it needs an instance.
     */
    public static void injectPrimaryProvider(MyCoupangFragmentNew instance, javax.inject.Provider provider) {
        instance.biometricRemoteIntentBuilderProvider = provider;
    }

    /**
     * The argument is stored in the field cartTooltipManager, so renaming that field means
     * changing this line too.
     */
    public static void injectCartTooltipWrapper(MyCoupangFragmentNew instance, CartTooltipWrapper cartTooltipWrapper) {
        instance.cartTooltipManager = cartTooltipWrapper;
    }

    /**
     * Touches only its own field, so it does not rely on any other setter having run first.
     */
    public static void injectCreateDeviceAccountStatusUseCase(MyCoupangFragmentNew instance, CreateDeviceAccountStatusUseCase createDeviceAccountStatusUseCase) {
        instance.createDeviceAccountStatusUseCase = createDeviceAccountStatusUseCase;
    }

    /**
     * Public and static, so code outside injectMembers can set just this one field on an existing
     * fragment.
     */
    public static void injectDeleteAccountUseCase(MyCoupangFragmentNew instance, DeleteAccountUseCase deleteAccountUseCase) {
        instance.deleteAccountUseCase = deleteAccountUseCase;
    }

    public static void injectDeviceLanguageProvider(MyCoupangFragmentNew instance, DeviceLanguageProvider deviceLanguageProvider) {
        instance.deviceLanguageProvider = deviceLanguageProvider;
    }

    /**
     * Fed from deviceUserProvider right after networkUtilProvider, which is the first of the
     * fragment's own fields to be set.
     */
    public static void injectDeviceUser(MyCoupangFragmentNew instance, DeviceUser deviceUser) {
        instance.deviceUser = deviceUser;
    }

    /**
     * Separate from the ABTestMap that the base-class injector sets earlier in injectMembers; each
     * comes from its own provider.
     */
    public static void injectFeatureFlagMap(MyCoupangFragmentNew instance, FeatureFlagMap featureFlagMap) {
        instance.featureFlagMap = featureFlagMap;
    }

    /**
     * Writes getAccountUseCase, the fragment's field name, with the value from
     * getAccountsUseCaseProvider.
     */
    public static void injectGetAccountsUseCase(MyCoupangFragmentNew instance, GetAccountsUseCase getAccountsUseCase) {
        instance.getAccountUseCase = getAccountsUseCase;
    }

    public static void injectGetGwLingoPopupCountUseCase(MyCoupangFragmentNew instance, GetGwLingoPopupCountUseCase getGwLingoPopupCountUseCase) {
        instance.getGwLingoPopupCountUseCase = getGwLingoPopupCountUseCase;
    }

    /**
     * Set just before the device language provider; neither setter reads the other's field, so
     * that order is not required.
     */
    public static void injectLocaleBehaviorProvider(MyCoupangFragmentNew instance, LocaleBehaviorProvider localeBehaviorProvider) {
        instance.localeBehaviorProvider = localeBehaviorProvider;
    }

    /**
     * Resolved once per injectMembers call and then held by the fragment until the next injection
     * overwrites it.
     */
    public static void injectLogoutUseCase(MyCoupangFragmentNew instance, LogoutUseCase logoutUseCase) {
        instance.logoutUseCase = logoutUseCase;
    }

    public static void injectMemberInfoCache(MyCoupangFragmentNew instance, MemberInfoCache memberInfoCache) {
        instance.memberInfoCache = memberInfoCache;
    }

    /**
     * Runs after featureFlagMap and before the two intent-builder providers are handed over.
     */
    public static void injectMemberManager(MyCoupangFragmentNew instance, MemberManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectMyCoupangIntentUtil(MyCoupangFragmentNew instance, MyCoupangIntentUtil myCoupangIntentUtil) {
        instance.myCoupangIntentUtil = myCoupangIntentUtil;
    }

    /**
     * injectMembers calls this first among the fragment's own setters, so all base-class fields
     * are already set when it runs.
     */
    public static void injectNetworkUtilProvider(MyCoupangFragmentNew instance, NetworkUtilProvider networkUtilProvider) {
        instance.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Stores the provider object in passkeyRemoteIntentBuilderProvider; injectMembers calls this
     * before injectPrimaryProvider, though the two write different fields.
     */
    public static void injectSecondaryProvider(MyCoupangFragmentNew instance, javax.inject.Provider provider) {
        instance.passkeyRemoteIntentBuilderProvider = provider;
    }

    /**
     * The value comes from referrerStoreProvider.get(), resolved after the resource wrapper.
     */
    public static void injectReferrerStore(MyCoupangFragmentNew instance, ReferrerStore referrerStore) {
        instance.referrerStore = referrerStore;
    }

    public static void injectRegisterBiometricUseCase(MyCoupangFragmentNew instance, RegisterBiometricUseCase registerBiometricUseCase) {
        instance.registerBiometricUseCase = registerBiometricUseCase;
    }

    /**
     * injectMembers calls this setter last, so its field is the final one assigned.
     */
    public static void injectRegisterEasyLoginV2UseCase(MyCoupangFragmentNew instance, RegisterEasyLoginV2UseCase registerEasyLoginV2UseCase) {
        instance.registerEasyLoginV2UseCase = registerEasyLoginV2UseCase;
    }

    public static void injectResourceWrapper(MyCoupangFragmentNew instance, ResourceWrapper resourceWrapper) {
        instance.resourceWrapper = resourceWrapper;
    }

    public static void injectSaveAccountUseCase(MyCoupangFragmentNew instance, SaveAccountUseCase saveAccountUseCase) {
        instance.saveAccountUseCase = saveAccountUseCase;
    }

    /**
     * Fed from serviceSelectionLoggerProvider near the end of injectMembers, after the popup count
     * use case.
     */
    public static void injectServiceSelectionLogger(MyCoupangFragmentNew instance, ServiceSelectionLogger serviceSelectionLogger) {
        instance.serviceSelectionLogger = serviceSelectionLogger;
    }

    public static void injectUpdateBiometricPopupExposureUseCase(MyCoupangFragmentNew instance, UpdateBiometricPopupExposureUseCase updateBiometricPopupExposureUseCase) {
        instance.updateBiometricPopupExposureUseCase = updateBiometricPopupExposureUseCase;
    }

    /**
     * Resolves the providers in a fixed order and writes each result into the fragment; running it
     * again on the same fragment calls every get() again and overwrites every field.
     */
    @Override
    public void injectMembers(MyCoupangFragmentNew myCoupangFragmentNew) {
        // Fields shared with the web view base fragment come first, set through
        // EcommerceWebviewFragment_MembersInjector so its setters keep ownership of those
        // assignments.
        EcommerceWebviewFragment_MembersInjector.injectWebViewBehavior(myCoupangFragmentNew, (WebViewBehavior) this.webViewBehaviorProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectPushBehavior(myCoupangFragmentNew, (PushBehavior) this.pushBehaviorProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectViewableImpressionWrapper(myCoupangFragmentNew, (ViewableImpressionWrapper) this.viewableImpressionWrapperProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectCoupangNetwork(myCoupangFragmentNew, (CoupangNetwork) this.coupangNetworkProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectTabMenuHelper(myCoupangFragmentNew, (TabMenuHelper) this.tabMenuHelperProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectApplicationThemeProvider(myCoupangFragmentNew, (ApplicationThemeProvider) this.applicationThemeProviderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectWebViewAdTrackingProvider(myCoupangFragmentNew, (WebViewAdTrackingProvider) this.webViewAdTrackingProviderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectUrlParamsBuilderProvider(myCoupangFragmentNew, (UrlParamsBuilderProvider) this.urlParamsBuilderProviderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectRocketPayModelProvider(myCoupangFragmentNew, (RocketPayModelProvider) this.rocketPayModelProviderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectOptInHandler(myCoupangFragmentNew, (OptInHandler) this.optInHandlerProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectOptInDataProvider(myCoupangFragmentNew, (OptInDataProvider) this.optInDataProviderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectOptInStateHandler(myCoupangFragmentNew, (OptInStateHandler) this.optInStateHandlerProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectPushToken(myCoupangFragmentNew, (PushToken) this.pushTokenProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectCommonGsonProvider(myCoupangFragmentNew, (CommonGsonProvider) this.commonGsonProviderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectGlobalDispatcher(myCoupangFragmentNew, (GlobalDispatcher) this.globalDispatcherProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectEcommerceWebViewUrlProvider(myCoupangFragmentNew, (EcommerceWebViewUrlProvider) this.ecommerceWebViewUrlProviderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectGnbBehavior(myCoupangFragmentNew, (GnbBehavior) this.gnbBehaviorProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectABTestMap(myCoupangFragmentNew, (ABTestMap) this.abTestMapProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectHostUrlsProvider(myCoupangFragmentNew, (HostUrlsProvider) this.hostUrlsProviderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectSchemeHandler(myCoupangFragmentNew, (SchemeHandler) this.schemeHandlerProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectTitleBarBuilder(myCoupangFragmentNew, (TitleBarBuilder) this.titleBarBuilderProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectGeolocationJavaScriptInterface(myCoupangFragmentNew, (GeolocationJavaScriptInterface) this.geolocationJavaScriptInterfaceProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectSubmitProductSummaryFeedbackUseCase(myCoupangFragmentNew, (SubmitProductSummaryFeedbackUseCase) this.submitProductSummaryFeedbackUseCaseProvider.get());
        EcommerceWebviewFragment_MembersInjector.injectFontScaleInfoProvider(myCoupangFragmentNew, (FontScaleInfoProvider) this.fontScaleInfoProviderProvider.get());
        // From here on the fragment's own fields are set with this class's static setters, after
        // all base-class fields are in place.
        injectNetworkUtilProvider(myCoupangFragmentNew, (NetworkUtilProvider) this.networkUtilProviderProvider.get());
        injectDeviceUser(myCoupangFragmentNew, (DeviceUser) this.deviceUserProvider.get());
        injectMyCoupangIntentUtil(myCoupangFragmentNew, (MyCoupangIntentUtil) this.myCoupangIntentUtilProvider.get());
        injectResourceWrapper(myCoupangFragmentNew, (ResourceWrapper) this.resourceWrapperProvider.get());
        injectReferrerStore(myCoupangFragmentNew, (ReferrerStore) this.referrerStoreProvider.get());
        injectGetAccountsUseCase(myCoupangFragmentNew, (GetAccountsUseCase) this.getAccountsUseCaseProvider.get());
        injectMemberInfoCache(myCoupangFragmentNew, (MemberInfoCache) this.memberInfoCacheProvider.get());
        injectLogoutUseCase(myCoupangFragmentNew, (LogoutUseCase) this.logoutUseCaseProvider.get());
        injectBiometricAuthenticator(myCoupangFragmentNew, (BiometricAuthenticator) this.biometricAuthenticatorProvider.get());
        injectCreateDeviceAccountStatusUseCase(myCoupangFragmentNew, (CreateDeviceAccountStatusUseCase) this.createDeviceAccountStatusUseCaseProvider.get());
        injectUpdateBiometricPopupExposureUseCase(myCoupangFragmentNew, (UpdateBiometricPopupExposureUseCase) this.updateBiometricPopupExposureUseCaseProvider.get());
        injectRegisterBiometricUseCase(myCoupangFragmentNew, (RegisterBiometricUseCase) this.registerBiometricUseCaseProvider.get());
        injectDeleteAccountUseCase(myCoupangFragmentNew, (DeleteAccountUseCase) this.deleteAccountUseCaseProvider.get());
        injectBiometricLogger(myCoupangFragmentNew, (BiometricLogger) this.biometricLoggerProvider.get());
        injectFeatureFlagMap(myCoupangFragmentNew, (FeatureFlagMap) this.featureFlagMapProvider.get());
        injectMemberManager(myCoupangFragmentNew, (MemberManager) this.memberManagerProvider.get());
        // These two calls pass the provider fields themselves, with no get() and no cast, so no
        // intent builder is created during injection.
        injectSecondaryProvider(myCoupangFragmentNew, this.passkeyRemoteIntentBuilderProvider);
        injectPrimaryProvider(myCoupangFragmentNew, this.biometricRemoteIntentBuilderProvider);
        injectSaveAccountUseCase(myCoupangFragmentNew, (SaveAccountUseCase) this.saveAccountUseCaseProvider.get());
        injectCartTooltipWrapper(myCoupangFragmentNew, (CartTooltipWrapper) this.cartTooltipWrapperProvider.get());
        injectLocaleBehaviorProvider(myCoupangFragmentNew, (LocaleBehaviorProvider) this.localeBehaviorProviderProvider.get());
        injectDeviceLanguageProvider(myCoupangFragmentNew, (DeviceLanguageProvider) this.deviceLanguageProviderProvider.get());
        injectGetGwLingoPopupCountUseCase(myCoupangFragmentNew, (GetGwLingoPopupCountUseCase) this.getGwLingoPopupCountUseCaseProvider.get());
        injectServiceSelectionLogger(myCoupangFragmentNew, (ServiceSelectionLogger) this.serviceSelectionLoggerProvider.get());
        // Once this returns, every field this injector supplies to the fragment has been assigned.
        injectRegisterEasyLoginV2UseCase(myCoupangFragmentNew, (RegisterEasyLoginV2UseCase) this.registerEasyLoginV2UseCaseProvider.get());
    }
}
