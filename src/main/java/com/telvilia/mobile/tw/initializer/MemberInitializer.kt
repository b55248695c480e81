/*
 * Wires the member (login and account) module into the app. initialize builds many adapters over
 * the caller's services and hands them to Member.init in one call. It then registers a
 * login-status observer and settles the analytics user id. Many settings go in as lambdas, so
 * their A/B and feature-control flags are read each time Member calls them. Values computed inside
 * init, such as the step-up flag, the redirect URL and the application code, stay fixed after that
 * call. The object keeps no mutable state of its own, only header-name constants and helpers.
 */
package com.telvilia.mobile.tw.initializer

import android.content.Context
import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.business.ecommerce.initializer.EcommerceMemberInitializer
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater
import com.telvilia.mobile.common.dto.member.AuthStrategyConfiguration
import com.telvilia.mobile.common.dto.member.AuthStrategyConfigurationFeatureFlagKey
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.ReportUrl
import com.telvilia.mobile.common.logger.event.LoginEvent
import com.telvilia.mobile.common.logger.event.RegistrationEvent
import com.telvilia.mobile.common.logger.image.LargeImageTrackerImpl
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.applicationcode.ApplicationCode
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.commonui.share.ShareSharedPref
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.eats.common.data.repository.EatsLiteConfigurationRepository
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.interfaces.module.INotificationInteractor
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.logger.Molly
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.authbridge.AuthConfiguration
import com.telvilia.mobile.platform.member.authbridge.AuthEndpointPathSet
import com.telvilia.mobile.platform.member.authbridge.LandingPageConfiguration
import com.telvilia.mobile.platform.member.authbridge.OAuthBridge
import com.telvilia.mobile.platform.member.authbridge.authstrategy.MemberAuthStrategyConfiguration
import com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.EasyLoginBridgeImpl
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.ILargeImageLogger
import com.telvilia.mobile.platform.member.init.configuration.ILinkParser
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.init.configuration.IMemberApiUrl
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction
import com.telvilia.mobile.platform.member.init.configuration.IRemoveLocalActionProvider
import com.telvilia.mobile.platform.member.init.configuration.IUserInfo
import com.telvilia.mobile.platform.member.init.configuration.NetworkProvider
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import com.telvilia.mobile.platform.member.init.configuration.dto.I18N
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.signature.SignatureSdkFacade
import okhttp3.Interceptor

object MemberInitializer {

    /**
     * Brings up the member module under the global app code and then sets its initialized flag to
     * false. None of the adapters, observers or headers that initialize supplies are set on this
     * path.
     */
    fun initializeGlobal(context: Context, isKorea: Boolean) {
        Member.initialize(context, Member.AppCode.GLOBAL, isKorea)
        Member.setInitialized(false)
    }

    /**
     * Public entry point that splits its arguments between init, which configures Member, and
     * observeLoginStatus, which reacts to login changes. It runs init first, so Member is
     * configured before the observer is added to it.
     */
    fun initialize(
        applicationContext: Context,
        localeBehaviorProvider: LocaleBehaviorProvider,
        regionBehaviorProvider: RegionBehaviorProvider,
        hostUrlsProvider: HostUrlsProvider,
        crashlyticsWrapper: CrashlyticsWrapper,
        deviceUser: DeviceUser,
        referrerStore: ReferrerStore,
        schemeHandler: SchemeHandler,
        countBadgeHandler: CountBadgeHandler,
        homeDataStore: HomeDataStore,
        pushBehavior: PushBehavior,
        cartModelProvider: CartModelProvider,
        notificationModelProvider: NotificationModelProvider,
        facebookLogger: FacebookLogger,
        firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
        appsFlyerLogger: AppsFlyerLogger,
        marketingAnalyticLogger: MarketingAnalyticLogger,
        engModeWrapper: EngModeWrapper,
        network: CoupangNetwork,
        currentTimeProvider: CurrentTimeProvider,
        featureFlagMap: FeatureFlagMap,
        applicationCodeDataSource: ApplicationCodeDataSource,
        networkUtilProvider: NetworkUtilProvider,
        contextConfigurationUpdater: ContextConfigurationUpdater,
        eatsLiteConfigurationRepository: EatsLiteConfigurationRepository,
        packageName: String,
        networkInterceptors: List<Interceptor>,
        signatureSdkFacade: SignatureSdkFacade,
        utNudgeExposureConditionRepository: UTNudgeExposureConditionRepository,
        isTrackMigrate: () -> Boolean,
        asyncClearUserId: () -> Boolean
    ) {
        init(
            applicationContext,
            localeBehaviorProvider,
            regionBehaviorProvider,
            hostUrlsProvider,
            crashlyticsWrapper,
            deviceUser,
            referrerStore,
            schemeHandler,
            countBadgeHandler,
            homeDataStore,
            pushBehavior,
            currentTimeProvider,
            engModeWrapper,
            firebaseAnalyticsLogger,
            marketingAnalyticLogger,
            applicationCodeDataSource,
            featureFlagMap,
            networkUtilProvider,
            contextConfigurationUpdater,
            eatsLiteConfigurationRepository,
            packageName,
            networkInterceptors,
            signatureSdkFacade,
            isTrackMigrate
        )

        // asyncClearUserId is passed on as a function and is invoked only once inside
        // observeLoginStatus, where it picks background or inline clearing.
        observeLoginStatus(
            cartModelProvider,
            deviceUser,
            notificationModelProvider,
            countBadgeHandler,
            facebookLogger,
            firebaseAnalyticsLogger,
            appsFlyerLogger,
            marketingAnalyticLogger,
            crashlyticsWrapper,
            utNudgeExposureConditionRepository,
            asyncClearUserId
        )
    }

    /**
     * Builds every adapter Member needs from the injected services and passes them in a single
     * Member.init call. Afterwards it sets the web-view debug check.
     */
    private fun init(
        applicationContext: Context,
        localeBehaviorProvider: LocaleBehaviorProvider,
        regionBehaviorProvider: RegionBehaviorProvider,
        hostUrlsProvider: HostUrlsProvider,
        crashlyticsWrapper: CrashlyticsWrapper,
        user: DeviceUser,
        referrerStore: ReferrerStore,
        schemeHandler: SchemeHandler,
        countBadgeHandler: CountBadgeHandler,
        homeDataStore: HomeDataStore,
        pushBehavior: PushBehavior,
        currentTimeProvider: CurrentTimeProvider,
        engModeWrapper: EngModeWrapper,
        firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
        marketingAnalyticLogger: MarketingAnalyticLogger,
        applicationCodeDataSource: ApplicationCodeDataSource,
        featureFlagMap: FeatureFlagMap,
        networkUtilProvider: NetworkUtilProvider,
        contextConfigurationUpdater: ContextConfigurationUpdater,
        eatsLiteConfigurationRepository: EatsLiteConfigurationRepository,
        packageName: String,
        networkInterceptors: List<Interceptor>,
        signatureSdkFacade: SignatureSdkFacade,
        isTrackMigrate: () -> Boolean
    ) {
        val i18N = I18N(localeBehaviorProvider, regionBehaviorProvider)
        val wiseLogKey: CharSequence? = user.wiseLogKey
        // Computed once here. Both useStepUp in the OAuth configuration and the
        // shouldAskIndividualPrivacyConsent lambda capture this boolean. A wise-log key that
        // appears later therefore changes neither until init runs again. A null or empty key gives
        // false.
        val hasWiseLogKey = !wiseLogKey.isNullOrEmpty()

        val appPackageName = getAppPackageName((applicationContext))
        // getAppPackageName returns an empty string, never null, when the context is missing or
        // fails, so this check is what selects the built-in fallback. With a package named a.b,
        // the redirect becomes a.b.oauth:/oauth2redirect.
        val callbackUrl = if (appPackageName.isNullOrEmpty()) {
            "com.telvilia.mobile.lightspeed.oauth:/oauth2redirect"
        } else {
            "$appPackageName.oauth:/oauth2redirect"
        }

        // Plain-value arguments are fixed at this call: applicationCode, the OAuth configuration
        // and the metadata method reference. Lambda arguments are evaluated whenever Member
        // invokes them, so they follow live flag state. Molly.requireInstance() is called while
        // binding the reference, so that instance must be obtainable before this runs.
        Member.init(
            context = applicationContext,
            apiUrlProvider = object : IMemberApiUrl {
                // Read through hostUrlsProvider on every call, so a host change made after init is
                // picked up.
                override fun getApiHost(): String {
                    return hostUrlsProvider.hostUrls.mobileApiHttp2Url
                }

                override fun getCookieDomain(): String {
                    return networkUtilProvider.cookieDomain
                }

                // Also read live, like the API host, rather than captured at init.
                override fun getLoginUrl(): String {
                    return hostUrlsProvider.hostUrls.loginUrl
                }
            },
            logInteractor = object : ILogInteractor {
                // Each schema model is sent as its own event through a newly created event
                // builder.
                override fun log(model: SchemaModel) {
                    FluentLogger.createEventBuilder()
                        .withSchema(model)
                        .send()
                }

                override fun logException(e: Throwable) {
                    crashlyticsWrapper.logException(e)
                }

                // Sign-up events reported by Member are forwarded to marketing analytics wrapped
                // in a RegistrationEvent.
                override fun logSignUp(event: String) {
                    marketingAnalyticLogger.logRegistration(RegistrationEvent(event))
                }
            },
            headerInfoFeatureMap = { createHeaderInfoFeatureMap(networkUtilProvider) },
            userInfoInteractor = object : IUserInfo {
                override fun getUUID(): String {
                    return user.uuid
                }
            },
            referrerStoreAction = object : IReferrerStoreAction {
                override fun getEventReferrer(): String {
                    return referrerStore.eventReferrer
                }

                override fun getTrackingReferrer(): String {
                    return referrerStore.trackingReferrer
                }

                // Returns a fixed key instead of a value taken from referrerStore.
                override fun getcurrentViewKey(): String {
                    return "currentView"
                }

                override fun recordTracking(pageKey: String) {
                    referrerStore.recordTracking(pageKey)
                }

                override fun setEventReferrer(pageKey: String) {
                    referrerStore.setEventReferrer(pageKey)
                }
            },
            i18N = i18N,
            buildRequestHeaders = {
                buildRequestHeaders(
                    localeBehaviorProvider,
                    regionBehaviorProvider,
                    user,
                    engModeWrapper,
                    packageName
                )
            },
            handleDeeplink = { context, url -> schemeHandler.handleUrl(context, url) },
            networkProvider = object : NetworkProvider {
                // Delegates the domain check to networkUtilProvider, passing a null url through
                // unchanged.
                override fun isCoupangDomain(url: String?): Boolean {
                    return networkUtilProvider.isCoupangDomain(url)
                }

                override fun isOtherWebPage(url: String?): Boolean {
                    // When the report A/B flag is off, every URL counts as not another web page
                    // and nothing is reported. When the flag is on, the result is both reported
                    // and returned, and a null url is reported as an empty string.
                    return if (CommonABTestMap.isOtherWebPageReportEnabled()) {
                        val isOtherWebPage = networkUtilProvider.isOtherWebPage(url)
                        ReportUrl.trackUrl(isOtherWebPage, "Member", url ?: "")
                        isOtherWebPage
                    } else {
                        false
                    }
                }
            },
            timeProvider = TimeProvider {
                // Member reads time through the injected provider rather than the system clock
                // directly.
                currentTimeProvider.getCurrentTimeMillis()
            },
            removeLocalActionProvider = object : IRemoveLocalActionProvider {
                // Runs when Member removes local login data. The badge reset and the main-deal
                // reinit happen only if Member still reports a login at that moment. The stored
                // social auth, its checkbox and the international eats user info are cleared on
                // every call.
                override fun action() {
                    if (Member.isLogin2()) {
                        countBadgeHandler.setBadgeCountZeroWhenRemovingLoginInfoButLoggedIn()
                        homeDataStore.setInitMainDealList(true)
                    }

                    ShareSharedPref.saveFacebookAuth(null, null, 0)
                    ShareSharedPref.setFacebookCheckbox(false)
                    eatsLiteConfigurationRepository.clearInternationalUserInfo()
                }
            },
            sendSystemPushSettings = { pushBehavior.sendSystemPushSettingsToServer(null) },
            reportUnusedCheck = { key, extra -> UnusedChecking.logCheckingUnused(key, extra = extra) },
            ssoSDKProvider = EasyLoginBridgeImpl(),
            isGuestLoginEnabled = { false },
            isSsoLoginEnabled = { true },
            isDebugLoginEnabled = { false },
            socialLoginProviders = listOf(SocialLoginProvider.LINE, SocialLoginProvider.GOOGLE),
            applicationCode = applicationCodeDataSource.getApplicationCode().name,
            passkeyEnrollUrl = "https://member.tw.shop.example/login/passkey/register.pang",
            isParityPasskeyEnabled = { CommonABTest.isParityPasskeyEnabled() },
            isAlwaysEnabled = true,
            oAuthBridge = OAuthBridge.configureLazyBridge(
                context = applicationContext,
                authConfiguration = AuthConfiguration(
                    clientId = "YOUR_OAUTH_CLIENT_ID",
                    loginUrl = "https://member.tw.shop.example/login/login.pang",
                    applicationCode = "core-app",
                    baseUrl = "https://www.tw.shop.example",
                    redirectUrl = callbackUrl,
                    requestScopes = "openid offline core core-shared pay",
                    moduleChannelUrl = "https://cmapi.tw.shop.example/",
                    authStrategyApiUrl = "modular/v1/endpoints/12600/api/v1/authStrategy",
                    mobileLoginPath = "v3/auth/getMemberInfo.pang",
                    welcomeUri = { getWelcomeUrl(hostUrlsProvider) },
                    authProtocolVersion = "V2",
                    useStepUp = hasWiseLogKey,
                    endpointPathSet = AuthEndpointPathSet.PreDefinedSet.defaultSet,
                    authStrategyConfiguration = { getAuthStrategyConfiguration(featureFlagMap = featureFlagMap) },
                    stepUpRelativeUri = "https://member.tw.shop.example/stepup/authorize"
                ),
                landingPageConfiguration = LandingPageConfiguration,
            ),
            getCleverTapMetaData = Molly.requireInstance()::getMetadata,
            isQaRelease = "qa".equals("release", ignoreCase = true),
            isTrackMigrate = isTrackMigrate,
            largeImageLogger = object : ILargeImageLogger {
                // One tracker belongs to this adapter; it is created when init builds the object
                // and is shared by both tracking methods.
                private val largeImageTracker = LargeImageTrackerImpl()

                override fun trackLargeImage(
                    url: String?,
                    imageSize: Long,
                    width: Int?,
                    height: Int?,
                    dataSource: DataSource?,
                    startedAt: Long?,
                    targetSize: String?
                ) {
                    largeImageTracker.trackLargeImageDimensions(
                        url,
                        imageSize,
                        width,
                        height,
                        dataSource,
                        startedAt,
                        targetSize
                    )
                }

                override fun trackRecentUrl(url: String?) {
                    largeImageTracker.trackRecentUrl(url)
                }
            },
            linkParser = object : ILinkParser {
                override fun appendQueryParameters(url: String?, params: Map<String, String>): String {
                    // A null url yields an empty string rather than null, matching the non-null
                    // String return type.
                    return url?.let { UrlUtil.appendQueryParams(it, params) } ?: ""
                }
            },
            shouldAskIndividualPrivacyConsent = { hasWiseLogKey },
            signatureSdkFacade = signatureSdkFacade,
            interceptors = networkInterceptors,
            isPeqaFeatureControlEnabled = {
                FeatureControl.runFeatureOrFallback("PEQA-60497", { true }, { false })
            },
            isAuthFeatureControlEnabled = {
                FeatureControl.runFeatureOrFallback("AUTH-605", { true }, { false })
            },
            isEasyLoginFailureRcEnabled = { CommonABTest.isEasyLoginFailureRcEnabled() },
            isEasyLoginFailureRcV2Enabled = { CommonABTest.isEasyLoginFailureRcV2Enabled() },
            isLogoutOnEmptyAuthTokenTwEnabled = { CommonABTest.isLogoutOnEmptyAuthTokenTwEnabled() },
            isAccountMarketSwitchEnabled = { CommonABTest.isAccountMarketSwitchEnabled() },
            isSecureStorageEnabled = { true },
            isSocialLoginAbTestEnabled = { CommonABTestMap.isSocialLoginAbTestEnabled() },
            isEasyLoginInvalidParameterFixed = { CommonABTest.isEasyLoginInvalidParameterFixed() },
            isTokenSyncEnabled = { true },
            getLoginAbTestValue = { CommonABTestMap.getLoginAbTestValue() },
            getOnboardingAbTestValue = { CommonABTestMap.getOnboardingAbTestValue() },
            getABTestValue = { createAbTestPair(it) },
            isCommonAbTestEnabled = { CommonABTestMap.isLoginAbTestEnabled() },
            isAbTestMainStringConverterEnabled = { CommonABTestMap.getMainStringConverterGroup(true) != "A" },
            isTokenRefreshAbTestEnabled = { CommonABTestMap.isTokenRefreshAbTestEnabled() },
            isCommonAbTestMapEnabled = { CommonABTestMap.isMemberInfoAbTestEnabled() },
            updateContextConfiguration = { context -> contextConfigurationUpdater.update(context) },
            isOnboardingPasskeyEnabled = { CommonABTest.isOnboardingPasskeyEnabled() },
            isAuthStrategyAbTestEnabled = { CommonABTestMap.isAuthStrategyAbTestEnabled() },
            isStepUpAbTestEnabled = { CommonABTestMap.isStepUpAbTestEnabled() },
            isWebViewLoginAbTestEnabled = { CommonABTestMap.isWebViewLoginAbTestEnabled() },
            isSignUpAbTestEnabled = { CommonABTestMap.isSignUpAbTestEnabled() },
            isLogoutAbTestEnabled = { CommonABTestMap.isLogoutAbTestEnabled() },
            isCookieSyncEnabled = { true },
            isDeviceBindingEnabled = { true },
            isEnabledByDefault = true,
            isDisabledByDefault = { false },
            isLogsOnLineSignInOrUpFixed = {
                CommonABTest.isLogsOnLineSignInOrUpFixed()
            },
            platform = "core-app",
            isWithdrawAbTestEnabled = { CommonABTestMap.isWithdrawAbTestEnabled() },
            isSessionAbTestEnabled = { CommonABTestMap.isSessionAbTestEnabled() },
            isPasskeyAbTestEnabled = { CommonABTestMap.isPasskeyAbTestEnabled() },
            isCrmBannerEnhanced = { CommonABTest.isCrmBannerEnhanced() }
        )

        // Set after Member.init; the flag is read through the lambda each time the check runs.
        WebViewInit.setDebugCheck { CommonABTestMap.isWebViewDebugCheckEnabled() }
    }

    /**
     * Chooses the header map by the named feature control. When the feature runs, the result is
     * the default headers plus referrer-service; otherwise it is the default headers alone. It is
     * reached through the headerInfoFeatureMap lambda, so the choice is made each time Member asks
     * for headers.
     */
    private fun createHeaderInfoFeatureMap(networkUtilProvider: NetworkUtilProvider): Map<String, String> =
        FeatureControl.runFeatureOrDefault(
            "PEQA-55931",
            { createReferrerHeaderMap(networkUtilProvider) },
            { createDefaultHeaderInfo(networkUtilProvider) }
        )

    /**
     * Registers the login-status observer first, then initializes analytics and decides how to
     * clear the user id.
     */
    private fun observeLoginStatus(
        cartModelProvider: CartModelProvider,
        user: DeviceUser,
        notificationModelProvider: NotificationModelProvider,
        countBadgeHandler: CountBadgeHandler,
        facebookLogger: FacebookLogger,
        firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
        appsFlyerLogger: AppsFlyerLogger,
        marketingAnalyticLogger: MarketingAnalyticLogger,
        crashlyticsWrapper: CrashlyticsWrapper,
        utNudgeExposureConditionRepository: UTNudgeExposureConditionRepository,
        asyncClearUserId: () -> Boolean,
    ) {
        Member.addLoginStatusObserver2(object : LoginStatusCallback {

            // Each login creates a fresh cart handler and notification interactor. Cart and
            // subscription counts are requested by the user's sid. The notification badge is
            // updated inside the count callback, not directly here.
            override fun onLogin() {
                val cartHandler = cartModelProvider.newCartHandler()
                cartHandler.requestCartCountAndSubscriptionCount(user.sid)
                val notificationInteractor = notificationModelProvider.newNotificationInteractor()
                notificationInteractor.getNotiCount(object : INotificationInteractor.Callback {
                    override fun onGetNotiCount(count: Int) {
                        countBadgeHandler.updateNotificationCount(count)
                    }
                })
                marketingAnalyticLogger.logLogin(LoginEvent)
            }

            // Logout clears the analytics user id and every stored nudge exposure condition; cart
            // and badge state are not touched here.
            override fun onLogout() {
                firebaseAnalyticsLogger.clearUserId()
                utNudgeExposureConditionRepository.clearAll()
            }

            override fun onSignUp(event: String) {
                marketingAnalyticLogger?.logRegistration(RegistrationEvent("$event"))
            }

            // A withdrawal gets no app-side reaction from this observer.
            override fun onWithdraw() {}
        })

        // Initialized after the observer is registered and before the user-id check below.
        firebaseAnalyticsLogger.init()

        // If asyncClearUserId returns true, the memberSrl check runs as a startup task through the
        // file-level helper; otherwise it runs inline. Either way the id is cleared only when
        // memberSrl is empty. For example, memberSrl "" leads to clearUserId, while "123" keeps
        // the current id.
        if (asyncClearUserId()) {
            StartupAsyncTaskManager.submitTask(TaskName.MEMBER_DATA_USE, false) {
                clearUserIdIfNoMemberSrl(user, firebaseAnalyticsLogger)
            }
        } else if (user.memberSrl.isEmpty()) {
            firebaseAnalyticsLogger.clearUserId()
        }
    }

    /**
     * Returns whatever networkUtilProvider builds, without changes.
     */
    private fun createDefaultHeaderInfo(networkUtilProvider: NetworkUtilProvider): HashMap<String, String> =
        networkUtilProvider.createHeaderInfo()

    /**
     * apply changes the newly built map and returns it, so only the referrer-service entry is
     * added or replaced.
     */
    private fun createReferrerHeaderMap(networkUtilProvider: NetworkUtilProvider): HashMap<String, String> =
        networkUtilProvider.createHeaderInfo().apply {
            put("referrer-service", "COUPANG")
        }

    /**
     * Builds a new map on each call, which happens whenever Member invokes the buildRequestHeaders
     * lambda. On duplicate keys the later put wins. extraHeaders overrides the fixed entries
     * written before it: user agent, run mode, language, region, app name and app id. The preview
     * datetime and install-market-info entries written after it override extraHeaders. Whatever
     * addAuthHeaders writes comes last.
     */
    private fun buildRequestHeaders(
        localeBehaviorProvider: LocaleBehaviorProvider,
        regionBehaviorProvider: RegionBehaviorProvider,
        user: DeviceUser,
        engModeWrapper: EngModeWrapper,
        appId: String
    ): Map<String, String> {
        val localeBehavior = localeBehaviorProvider.getLocaleBehavior()
        val regionBehavior = regionBehaviorProvider.getRegionBehavior()

        val headerMap = mutableMapOf<String, String>()
        headerMap["coupang-app"] = user.userAgent
        headerMap["run-mode"] = engModeWrapper.modeName
        headerMap[HEADER_KEY_ACCEPT_LANGUAGE] = localeBehavior.coupangLanguage.languageTag
        // Origin region and target market both receive the same selected region code name.
        headerMap[HEADER_KEY_ORIGIN_REGION] = regionBehavior.selectedRegion.regionCode.name
        headerMap[HEADER_KEY_TARGET_MARKET] = regionBehavior.selectedRegion.regionCode.name
        headerMap[HEADER_KEY_APP_NAME] = ApplicationCode.COUPANG.value
        // The app id header is added only when its A/B flag is on; appId is the packageName passed
        // to initialize.
        if (CommonABTestMap.isAppIdHeaderEnabled()) {
            headerMap[HEADER_KEY_APP_ID] = appId
        }

        headerMap.putAll(user.extraHeaders)

        // The preview header needs bit 1 of the eng-mode primary bits set and a non-empty label.
        // If the bit is set but the label is empty, no header is added.
        if (engModeWrapper.isPrimaryBitSet(1)) {
            val previewDateTime = engModeWrapper.label
            if (StringUtil.isNotEmpty(previewDateTime)) {
                headerMap[HEADER_KEY_PREVIEW_DATETIME] = previewDateTime
            }
        }
        headerMap[HEADER_KEY_INSTALL_MARKET_INFO] = user.installMarketInfo
        NetworkUtil.addAuthHeaders(headerMap, user)
        return headerMap
    }

    /**
     * The feature-flag value is compared with the dummy configuration. If equal, the member
     * module's default strategy is used; anything else is converted by EcommerceMemberInitializer.
     * It is reached through a lambda, so the flag is read again on each call.
     */
    private fun getAuthStrategyConfiguration(featureFlagMap: FeatureFlagMap): MemberAuthStrategyConfiguration {
        val flagValue =
            featureFlagMap.get(key = AuthStrategyConfigurationFeatureFlagKey)
        return if (flagValue == AuthStrategyConfiguration.dummy) {
            MemberAuthStrategyConfiguration.default
        } else {
            EcommerceMemberInitializer.toMemberAuthStrategyConfiguration(flagValue)
        }
    }

    /**
     * Backs the getABTestValue lambda. For example, createAbTestPair(true) gives AB_TEST_LOG_LAYER
     * paired with getLogLayerAbTestValue(true).
     */
    private fun createAbTestPair(isEnabled: Boolean) =
        AB_TEST_LOG_LAYER to CommonABTestMap.getLogLayerAbTestValue(isEnabled)

    /**
     * Appends the welcome path to the login URL read at call time, since welcomeUri is supplied as
     * a lambda.
     */
    private fun getWelcomeUrl(hostUrlsProvider: HostUrlsProvider) =
        hostUrlsProvider.hostUrls.loginUrl + "/login/m/api/welcome"

    /**
     * A null context and any throwable both give an empty string, so although the return type
     * allows null, this body never returns it.
     */
    fun getAppPackageName(context: Context?): String? {
        return try {
            context?.packageName ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * First element of the pair built in createAbTestPair.
     */
    private const val AB_TEST_LOG_LAYER = "84724"
    /**
     * Header names written only by buildRequestHeaders.
     */
    private const val HEADER_KEY_ACCEPT_LANGUAGE = "X-COUPANG-ACCEPT-LANGUAGE"
    private const val HEADER_KEY_ORIGIN_REGION = "X-COUPANG-ORIGIN-REGION"
    private const val HEADER_KEY_TARGET_MARKET = "X-COUPANG-TARGET-MARKET"
    private const val HEADER_KEY_APP_NAME = "X-COUPANG-APP-NAME"
    private const val HEADER_KEY_APP_ID = "X-CP-APP-ID"
    private const val HEADER_KEY_PREVIEW_DATETIME = "x-preview-datetime"
    private const val HEADER_KEY_INSTALL_MARKET_INFO = "install-market-info"
}

/**
 * File-private helper run by the startup task. It clears the analytics user id only when memberSrl
 * is empty, the same condition as the inline branch in observeLoginStatus.
 */
private fun clearUserIdIfNoMemberSrl(user: DeviceUser, firebaseAnalyticsLogger: FirebaseAnalyticsLogger) {
    if (user.memberSrl.isEmpty()) {
        firebaseAnalyticsLogger.clearUserId()
    }
}
