/*
 * Connects the member login and account module to the app at startup. It copies its collaborators
 * from the Hilt application entry point into fields, gives Member a large set of adapters,
 * callbacks and flag getters built on them, and then registers login-status observers. initialize
 * runs injectDependencies, initializeMember and observeLoginStatus in that order, because the
 * adapters and observers read the lateinit fields that only the first step fills. Most flag
 * arguments are lambdas, so Member reads the current A/B or feature value each time it asks,
 * rather than a value fixed at startup. An exception in any of the three steps marks Member as not
 * initialized and is reported instead of propagating.
 */
package com.telvilia.mobile.business.ecommerce.initializer

import android.app.Application
import android.content.Context

import com.bumptech.glide.load.DataSource
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater
import com.telvilia.mobile.common.dto.member.AuthStrategyConfiguration
import com.telvilia.mobile.common.dto.member.AuthStrategyConfigurationFeatureFlagKey
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.AppLaunchLogger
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
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.applicationcode.ApplicationCode
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.eats.common.data.repository.EatsLiteConfigurationRepository
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.interfaces.module.INotificationInteractor
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionCode
import com.telvilia.mobile.logger.Molly
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.member.authbridge.AuthConfiguration
import com.telvilia.mobile.platform.member.authbridge.AuthEndpointPathSet
import com.telvilia.mobile.platform.member.authbridge.OAuthBridge
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategy
import com.telvilia.mobile.platform.member.authbridge.authstrategy.MemberAuthStrategyConfiguration
import com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.EasyLoginBridgeImpl
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.IMemberApiUrl
import com.telvilia.mobile.platform.member.init.configuration.ILargeImageLogger
import com.telvilia.mobile.platform.member.init.configuration.ILinkParser
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction
import com.telvilia.mobile.platform.member.init.configuration.IRemoveLocalActionProvider
import com.telvilia.mobile.platform.member.init.configuration.IUserInfo
import com.telvilia.mobile.platform.member.init.configuration.NetworkProvider
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import com.telvilia.mobile.platform.member.init.configuration.dto.I18N
import com.telvilia.mobile.platform.member.init.configuration.dto.UserInfo
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.commonui.share.ShareSharedPref
import com.telvilia.mobile.signature.SignatureSdkFacade

import dagger.hilt.android.EntryPointAccessors

import okhttp3.Interceptor

/**
 * A process-wide singleton. Its lateinit fields hold whatever injectDependencies stored last, and
 * reading one before initialize has assigned it throws UninitializedPropertyAccessException.
 */
object EcommerceMemberInitializer {

    private lateinit var appLaunchLogger: AppLaunchLogger
    /**
     * Public fields can be read by other code once initialize has run. Private ones are used only
     * by the adapters and helpers in this object.
     */
    lateinit var localeBehaviorProvider: LocaleBehaviorProvider
    lateinit var regionBehaviorProvider: RegionBehaviorProvider
    lateinit var hostUrlsProvider: HostUrlsProvider
    lateinit var crashlyticsWrapper: CrashlyticsWrapper
    lateinit var deviceUser: DeviceUser
    lateinit var engModeWrapper: EngModeWrapper
    lateinit var referrerStore: ReferrerStore
    lateinit var schemeHandler: SchemeHandler
    lateinit var countBadgeHandler: CountBadgeHandler
    lateinit var cartModelProvider: CartModelProvider
    lateinit var snSNotificationManager: SnSNotificationManager
    lateinit var notificationModelProvider: NotificationModelProvider
    lateinit var pushBehavior: PushBehavior
    private lateinit var currentTimeProvider: CurrentTimeProvider
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
    private lateinit var applicationCodeDataSource: ApplicationCodeDataSource
    private lateinit var featureFlagMap: FeatureFlagMap
    private lateinit var networkUtilProvider: NetworkUtilProvider
    lateinit var appsFlyerLogger: AppsFlyerLogger
    lateinit var homeDataStore: HomeDataStore
    private lateinit var signatureSdkFacade: SignatureSdkFacade
    private lateinit var signatureHeaderOkHttpInterceptor: Interceptor
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger
    private lateinit var contextConfigurationUpdater: ContextConfigurationUpdater
    private lateinit var exposurePresenter: ExposurePresenter
    private lateinit var linkParser: LinkParser
    private lateinit var eatsLiteConfigurationRepository: EatsLiteConfigurationRepository
    /**
     * Sent as the app-id WebView header, and only while the matching A/B flag is on.
     */
    private lateinit var packageName: String
    private lateinit var utNudgeExposureConditionRepository: UTNudgeExposureConditionRepository
    private lateinit var abTestMap: ABTestMap

    /**
     * Runs Member.initialize with the keystore-exception A/B value that StartupAsyncTaskManager
     * reads from the context. It then sets Member.initialized back to false, whatever initialize
     * left there.
     */
    fun syncMemberLogin(context: Context) {
        val isKeyStoreExceptionABTestOn = StartupAsyncTaskManager.isKeystoreExceptionAbEnabled(context)
        Member.initialize(context, Member.AppCode.CORE, isKeyStoreExceptionABTestOn)
        Member.initialized = false
    }

    /**
     * Order matters, because the last two steps read fields that only injectDependencies assigns.
     * The catch covers any Exception, including an unassigned lateinit. A failure skips the
     * remaining steps, leaves Member.initialized false and goes to AmpReporter instead of crashing
     * startup.
     */
    fun initialize(application: Application) {
        try {
            injectDependencies(application.applicationContext)
            initializeMember(application)
            observeLoginStatus(application.applicationContext)
        } catch (e: Exception) {
            Member.initialized = false
            AmpReporter.reportError(e.message, e)
        }
    }

    private fun injectDependencies(context: Context) {
        // Each field is looked up once from the entry point bound to the application. Calling
        // initialize again reassigns all of them.
        val entryPoint = EntryPointAccessors.fromApplication(context, EcommerceMemberInitializerEntryPoint::class.java)
        localeBehaviorProvider = entryPoint.localeBehaviorProvider
        regionBehaviorProvider = entryPoint.regionBehaviorProvider
        hostUrlsProvider = entryPoint.hostUrlsProvider
        crashlyticsWrapper = entryPoint.crashlyticsWrapper
        deviceUser = entryPoint.deviceUser
        referrerStore = entryPoint.referrerStore
        schemeHandler = entryPoint.schemeHandler
        countBadgeHandler = entryPoint.countBadgeHandler
        homeDataStore = entryPoint.homeDataStore
        engModeWrapper = entryPoint.engModeWrapper
        cartModelProvider = entryPoint.cartModelProvider
        snSNotificationManager = entryPoint.snSNotificationManager
        notificationModelProvider = entryPoint.notificationModelProvider
        pushBehavior = entryPoint.pushBehavior
        currentTimeProvider = entryPoint.currentTimeProvider
        firebaseAnalyticsLogger = entryPoint.firebaseAnalyticsLogger
        appsFlyerLogger = entryPoint.appsFlyerLogger
        marketingAnalyticLogger = entryPoint.marketingAnalyticLogger
        linkParser = entryPoint.linkParser
        exposurePresenter = entryPoint.exposurePresenter
        networkUtilProvider = entryPoint.networkUtilProvider
        applicationCodeDataSource = entryPoint.applicationCodeDataSource
        featureFlagMap = entryPoint.featureFlagMap
        contextConfigurationUpdater = entryPoint.contextConfigurationUpdater
        eatsLiteConfigurationRepository = entryPoint.eatsLiteConfigurationRepository
        packageName = entryPoint.packageName
        signatureSdkFacade = entryPoint.signatureSdkFacade
        signatureHeaderOkHttpInterceptor = entryPoint.signatureHeaderOkHttpInterceptor
        abTestMap = entryPoint.abTestMap
        utNudgeExposureConditionRepository = entryPoint.utNudgeExposureConditionRepository
        appLaunchLogger = entryPoint.appLaunchLogger
    }

    private fun initializeMember(application: Application) {
        val context = application.applicationContext
        // I18N receives the providers themselves, not a snapshot of their current behaviors.
        val i18n = I18N(
            localeBehavior = localeBehaviorProvider,
            regionBehavior = regionBehaviorProvider
        )
        // true when the device user has a non-empty wise log key
        val isWiseLogKeyPresent = !deviceUser.wiseLogKey.isNullOrEmpty()
        val isReleaseBuild = "qa".equals("release", ignoreCase = true)
        // Adapters and lambdas passed here delegate to this object's fields and read them when
        // invoked, so they see whatever the latest injectDependencies stored. applicationCode,
        // isReleaseBuild and the OAuth bridge configuration are computed once, at this call.
        // Getters written as { true } or { false } pin that behavior, while the others re-read
        // CommonABTest, CommonABTestMap or FeatureControl on every call.
        Member.initWithDependencies(
            applicationContext = context,
            apiUrl = object : IMemberApiUrl {
                // Host URLs are fetched on every call, so a host change takes effect without
                // reinitializing Member.
                override fun getApiHost(): String = hostUrlsProvider.getHostUrls().mobileApiHttp2Url
                // The this@EcommerceMemberInitializer qualifier reaches the object's field from
                // inside the anonymous adapter.
                override fun getCookieDomain(): String = this@EcommerceMemberInitializer.networkUtilProvider.cookieDomain
                override fun getLoginUrl(): String = hostUrlsProvider.getHostUrls().loginUrl
            },
            logInteractor = object : ILogInteractor {
                // Each schema model becomes a separate FluentLogger event that is built and sent
                // immediately.
                override fun log(schemaModel: SchemaModel) { FluentLogger.createEventBuilder().setSchema(schemaModel).send() }
                override fun logException(throwable: Throwable) { crashlyticsWrapper.logException(throwable) }
                // Sign-ups reported by Member go to the marketing logger with the given method
                // name.
                override fun logSignUp(method: String) {
                    marketingAnalyticLogger.logRegistration(RegistrationEvent(method))
                }
            },
            networkHeaderInfoProvider = { networkUtilProvider.createHeaderInfo() },
            userInfo = object : IUserInfo {
                // Wraps the device UUID in UserInfo and returns its uuid property.
                override fun getUUID(): String = UserInfo(deviceUser.getUuid()).uuid
            },
            referrerStoreAction = object : IReferrerStoreAction {
                // Referrer reads and writes pass straight through to the shared referrerStore, so
                // Member and the rest of the app see the same values.
                override fun recordTracking(view: String) { referrerStore.recordTracking(view) }
                override fun getTrackingReferrer(): String = referrerStore.trackingReferrer
                override fun getEventReferrer(): String = referrerStore.eventReferrer
                override fun setEventReferrer(event: String) { referrerStore.eventReferrer = event }
                // Returns a fixed key and does not consult referrerStore.
                override fun getcurrentViewKey(): String = "currentView"
            },
            i18n = i18n,
            getWebViewHeaderMap = ::getWebviewHeader,
            onLinkClick = schemeHandler::handleUrl,
            networkProvider = object : NetworkProvider {
                // Domain checks are delegated unchanged to networkUtilProvider.
                override fun isCoupangDomain(schemaUrl: String?): Boolean = networkUtilProvider.isCoupangDomain(schemaUrl)
                override fun isOtherWebPage(url: String?): Boolean {
                    // When the A/B check is off, every URL counts as not another web page and
                    // nothing is tracked. When it is on, the result is tracked under the Member
                    // tag, with a null URL tracked as an empty string, and then returned.
                    if (CommonABTestMap.isOtherWebPageCheckEnabled()) {
                        val isOtherWebPage = this@EcommerceMemberInitializer.networkUtilProvider.isOtherWebPage(url)
                        ReportUrl.trackUrl(isOtherWebPage, "Member", url ?: "")
                        return isOtherWebPage
                    }
                    return false
                }
            },
            timeProvider = TimeProvider { currentTimeProvider.getCurrentTimeMillis() },
            removeLocalActionProvider = object : IRemoveLocalActionProvider {
                // Runs when Member removes local login data. Badge zeroing and the main-deal list
                // reset happen only if Member.isLogin2 is still true at that moment. The stored
                // share auth values, the checkbox and the international user info are cleared in
                // every case.
                override fun action() {
                    with(this@EcommerceMemberInitializer) {
                        if (Member.isLogin2) {
                            countBadgeHandler.setBadgeCountZeroWhenRemovingLoginInfoButLoggedIn()
                            homeDataStore.setInitMainDealList(true)
                        }
                        ShareSharedPref.saveFacebookAuth(null, null, 0)
                        ShareSharedPref.setFacebookCheckbox(false)
                        eatsLiteConfigurationRepository.clearInternationalUserInfo()
                    }
                }
            },
            pushBehavior = { pushBehavior.sendSystemPushSettingsToServer(null) },
            reportUnused = { id, map: Map<*, *> -> UnusedChecking.logCheckingUnused(id, extra = map) },
            biometricsBridge = EasyLoginBridgeImpl(),
            emailRequestEnabledGetter = { false },
            ccmBannerEnabledGetter = { FeatureControl.isFeatureEnabled("ECFS-35558/shouldShowCcmBanner") },
            hookKeyboardPreventAbEnabled = { CommonABTest.isKeyboardShowUpOnLoginLandingPrevented() },
            hookHideNaverLogin = { false },
            applicationCode = applicationCodeDataSource.getApplicationCode().name,
            passkeyEndpointUrl = "https://login.shop.example/login/passkey/register.pang",
            isPassKeyEnabled = { CommonABTest.isParityPasskeyEnabled() },
            oAuthBridge = OAuthBridge.createOAuthBridgeImpl(context, buildAuthConfiguration(isWiseLogKeyPresent)),
            metadataGetter = Molly.requireInstance()::getMetadata,
            socialSignInButtonWithIconEnabled = { CommonABTest.isSocialSignInButtonWithIconEnabled() },
            linkParserExt = object : ILinkParser {
                // Query parameters are appended by the app's shared linkParser.
                override fun appendQueryParameters(url: String?, params: Map<String, Any?>): String = linkParser.appendQueryParameters(url, params)
            },
            isPackageRevoked = { isWiseLogKeyPresent },
            signatureSdkFacade = signatureSdkFacade,
            requestInterceptors = listOf(signatureHeaderOkHttpInterceptor),
            isKotlinOauthEnabled = { CommonABTest.isKotlinOauthEnabled() },
            authFlowFeatureEnabled = { authFlowFeatureEnabled },
            isEasyLoginParamFixEnabled = { CommonABTest.isEasyLoginInvalidParameterFixed() },
            isPeqa60497FeatureEnabled = { isPeqa60497Enabled },
            isCommonFeatureFlagKeyEnabled = { isCommonFeatureFlagEnabled },
            isAuth605FeatureEnabled = { isAuth605Enabled },
            lightWalkAction = { true },
            checkSignInErrorM0Action = { CommonABTestMap.isSignInErrorCheckEnabled() },
            doneInVerifyPasswordAbEnabled = { CommonABTest.isDoneInVerifyPasswordEnabled() },
            platformCodeGetter = { true },
            combinedRetryMode = { CommonABTestMap.getCombinedRetryMode() },
            retryUrlModeGetter = { CommonABTestMap.getRetryUrlMode() },
            exceptionDetailRetryModeGetter = { isEnabled: Boolean -> "84722" to CommonABTestMap.getExceptionDetailRetryMode(isEnabled) },
            killSwitchAttempt1 = { CommonABTestMap.isKillSwitchAttemptEnabled() },
            hookDefaultBrowser = { CommonABTestMap.getDefaultBrowserVariant(true) != "A" },
            largeImageLogger = object : ILargeImageLogger {
                // A single tracker is created with this adapter and reused for every call on it.
                private val largeImageTracker: LargeImageTrackerImpl = LargeImageTrackerImpl()

                override fun trackLargeImage(
                    imageUrl: String?,
                    imageRequestTime: Long,
                    width: Int?,
                    height: Int?,
                    source: DataSource?,
                    ttfb: Long?,
                    networkStats: String?
                ) {
                    // All arguments are forwarded unchanged, including nulls.
                    largeImageTracker.trackLargeImageDimensions(
                        imageUrl,
                        imageRequestTime,
                        width,
                        height,
                        source,
                        ttfb,
                        networkStats
                    )
                }

                override fun trackRecentUrl(recentUrl: String?) {
                    // The most recent URL is handed to the same tracker instance.
                    largeImageTracker.trackRecentUrl(recentUrl)
                }

            },
            tingxuanLogEnabled = { CommonABTestMap.isTingxuanLogEnabled() },
            callBackButtonRepairEnabled = { CommonABTestMap.isCallBackButtonRepairEnabled() },
            wrapAndApplyConfigurationArgEnabled = { context: Context -> contextConfigurationUpdater.update(context) },
            accountMarketSwitchEnabled = { CommonABTest.isAccountMarketSwitchEnabled() },
            usePeqa59959Fix = { true },
            usePeqa60187FixEnabled = { false },
            errorExceptionConverterEnhancementEnabled = { CommonABTest.isAuthLibraryUpdate() },
            authSuccessLoginFlagFixEnabled = { CommonABTest.isLogsOnLineSignInOrUpFixed() },
            enableExternalBrowserInCustomTabLogWindow = { false },
            isReleaseBuild = isReleaseBuild,
            pkceEnabled = { true },
            disableCmapiTimeout = { true },
            authErrorHandlingWhenTokenVerificationError = { CommonABTestMap.isTokenVerificationErrorHandlingEnabled() },
            updatedReauthentication = { CommonABTestMap.isUpdatedReauthenticationEnabled() },
            isAdditionalLoginSessionSyncEnabled = { CommonABTestMap.isAdditionalLoginSessionSyncEnabled() },
            enableLogSignInError = { CommonABTestMap.isSignInErrorLogEnabled() },
            oAuthUseLetFlagEnabled = { CommonABTestMap.isOAuthUseLetFlagEnabled() },
            freshSignInOnConditionalUiEnabled = { CommonABTest.isSignInFlowEnhanced() },
            globalTimeoutFeatureKey = "core-app",
            isPiiRegexEnabled = { CommonABTestMap.isPiiRegexEnabled() },
            isLongUserAgentDisabled = { CommonABTestMap.isLongUserAgentDisabled() },
            pkceSuccessLoggingEnabled = { CommonABTest.isCustomTabReturnFailLoggingSuccess() }
        )
        // Runs after Member is configured. The A/B value is read whenever the lambda runs, not at
        // registration.
        with(WebViewInit) {
            setDebugCheck2 { CommonABTestMap.isDebugCheck2Enabled() }
        }
    }

    /**
     * Registers the main login observer and, if an A/B flag is on, a second one. It then
     * initializes the analytics logger. Outside the KR region it clears the analytics user id when
     * no member serial is stored, either right away or as a deferred startup task, depending on an
     * A/B bucket.
     */
    private fun observeLoginStatus(context: Context) {
        Member.addLoginStatusObserver2(object: LoginStatusCallback {
            override fun onSignUp(method: String) {
                marketingAnalyticLogger.logRegistration(RegistrationEvent(method))
            }

            override fun onLogin() {
                // Login refreshes cart and subscription counts for the current session id,
                // requests notifications with the application context, and updates the badge
                // whenever the count callback delivers.
                cartModelProvider.newCartHandler().requestCartCountAndSubscriptionCount(deviceUser.getSid())
                snSNotificationManager.request(context.applicationContext, null, false, null)
                notificationModelProvider.newNotificationInteractor()
                    .getNotiCount(object : INotificationInteractor.Callback {
                        override fun onGetNotiCount(count: Int) {
                            countBadgeHandler.updateNotificationCount(count)
                        }
                    })
                // The login event is logged without waiting for the notification count callback.
                marketingAnalyticLogger.logLogin(LoginEvent)
            }

            override fun onLogout() {
                // Member's login info is removed first. Then the badges, the analytics user id and
                // the stored nudge exposure conditions are cleared.
                Member.removeLoginInfo2()
                countBadgeHandler.removeCountBadge()
                countBadgeHandler.removeSubscriptionCountBadge()
                firebaseAnalyticsLogger.clearUserId()
                utNudgeExposureConditionRepository.clearAll()
            }

            // Withdrawal triggers no extra work here.
            override fun onWithdraw() {
            }
        })

        // The A/B value is read only once, at registration. If it turns on later in the same
        // process, the Alvotia observer is not added until the next initialize.
        if (CommonABTestMap.isAlvotiaLoginObserverEnabled()) {
            // Supplies the member serial as the account id, read from deviceUser each time it is
            // requested.
            Member.addLoginStatusObserver2(object : LoginStatusCallbackForAlvotia() {
                override fun getAccountId(): String {
                    return deviceUser.getMemberSrl()
                }
            })
        }

        // Runs after both observers are registered and before the user id may be cleared below.
        firebaseAnalyticsLogger.init()

        // Example: with region KR nothing below runs. With another region and bucket B, the check
        // becomes the MEMBER_DATA_USE startup task and the launch log records true. With another
        // bucket, it runs immediately and the log records false.
        if (regionBehaviorProvider.regionBehavior.selectedRegion.regionCode != RegionCode.KR) {
            if (abTestMap.isB(CommonABTestMap.MEMBER_DATA_USE_DELAY)) {
                appLaunchLogger.appendParams("isMemberDataUseDelay", true)
                StartupAsyncTaskManager.submitTask(TaskName.MEMBER_DATA_USE, false) {
                    clearUserIdIfNoMemberSrl()
                }
            } else {
                appLaunchLogger.appendParams("isMemberDataUseDelay", false)
                if (deviceUser.getMemberSrl().isEmpty()) {
                    firebaseAnalyticsLogger.clearUserId()
                }
            }
        }

    }

    /**
     * Reads the member serial when it runs, so in the deferred case a login that stores a serial
     * before the task runs keeps the user id.
     */
    private fun clearUserIdIfNoMemberSrl() {
        if (deviceUser.getMemberSrl().isEmpty()) {
            firebaseAnalyticsLogger.clearUserId()
        }
    }

    /**
     * The flag from initializeMember sets isLogoutOnEmptyAuthTokenEnabled. The welcome URL, the
     * strategy configuration and the step-up flag are passed as lambdas, so they are rebuilt from
     * current hosts and flags each time they are read.
     */
    private fun buildAuthConfiguration(isWiseLogKeyPresent: Boolean) : AuthConfiguration {
        return AuthConfiguration(
            clientId = "<OAUTH_CLIENT_ID>",
            coreAuthBaseUrl = "https://login.shop.example/login/login.pang",
            clientUuid = "core-app",
            loginChallengeId = "https://www.shop.example",
            redirectUri = "com.example.mobile.oauth:/oauth2redirect",
            scopes = "openid offline core core-shared pay",
            cmApiBaseUrl = "https://cmapi.shop.example/",
            getEndpointPath = "modular/v1/endpoints/12600/api/v1/authStrategy",
            getMemberInfoPath = "v3/auth/getMemberInfo.pang",
            socialSignInWelcomeUrl = { getLoginWelcomeUrl() },
            axVersion = "V2",
            isLogoutOnEmptyAuthTokenEnabled = isWiseLogKeyPresent,
            authEndpointPathSet = AuthEndpointPathSet.PreDefinedSet.getDefaultSet(),
            authStrategyConfiguration = { buildAuthStrategyConfiguration() },
            shouldUseClientLevelAuthStep = { isAuthStepUpEnabled },
            stepUpAuthorizeUrl = "https://login.shop.example/stepup/authorize"
        )
    }

    private fun buildAuthStrategyConfiguration(): MemberAuthStrategyConfiguration {
        // A flag value equal to the dummy configuration means nothing usable is set, and the
        // default strategy is used. Any other value is converted by the extension below.
        val featureFlagValue = featureFlagMap.get(AuthStrategyConfigurationFeatureFlagKey)
        val strategyConfiguration = if (featureFlagValue == AuthStrategyConfiguration.getDummy()) {
            MemberAuthStrategyConfiguration.getDefault()
        } else {
            featureFlagValue.toMemberAuthStrategyConfiguration()
        }
        return strategyConfiguration
    }

    /**
     * Example: a loginUrl of L gives L/login/m/api/welcome, built from the current hosts on every
     * call.
     */
    private fun getLoginWelcomeUrl(): String = "${hostUrlsProvider.getHostUrls().loginUrl}/login/m/api/welcome"

    /**
     * Evaluated on each read, returning whichever of the two results FeatureControl picks for the
     * key.
     */
    private val authFlowFeatureEnabled: Boolean get() {
        return FeatureControl.runFeature(
            "AUTH-511",
            { true },
            { false }
        )
    }

    /**
     * Uses the same feature key as authFlowFeatureEnabled and is also evaluated on each read.
     */
    private val isAuthStepUpEnabled: Boolean get() {
        return FeatureControl.runFeature(
            "AUTH-511",
            { true },
            { false }
        )
    }

    /**
     * Evaluated on each read through FeatureControl with its own key.
     */
    private val isPeqa60497Enabled: Boolean get() {
        return FeatureControl.runFeature(
            "PEQA-60497",
            { true },
            { false }
        )
    }

    /**
     * Reads a boolean from featureFlagMap on each access, so a flag update applies on the next
     * read.
     */
    private val isCommonFeatureFlagEnabled: Boolean get() {
        return featureFlagMap.get(CommonFeatureFlag.getAuthBackupDbKey())
    }

    /**
     * Evaluated on each read through FeatureControl with its own key.
     */
    private val isAuth605Enabled: Boolean get() {
        return FeatureControl.runFeature(
            "AUTH-605",
            { true },
            { false }
        )
    }

    /**
     * The pipeline is enabled whenever strategy is non-empty. Only the exact, case-sensitive value
     * "E" selects StrategyE with the configured endpoints, and any other value, including "e" or
     * empty, maps to StrategyA. The fallback threshold count and expire seconds are copied
     * unchanged.
     */
    fun AuthStrategyConfiguration.toMemberAuthStrategyConfiguration(): MemberAuthStrategyConfiguration {
        return MemberAuthStrategyConfiguration(
            isStrategyPipelineEnabled = this.strategy.isNotEmpty(),
            strategy = if (this.strategy == "E") {
                AuthStrategy.StrategyE(endpoints = this.authEndpoint)
            } else {
                AuthStrategy.StrategyA
            },
            fallUnsignedThreshold = this.fallbackThresholdCount,
            fallWindowExpireTimeSeconds = this.fallbackExpireTimeSeconds
        )
    }

    /**
     * Builds a fresh map on each call. Extra headers from deviceUser overwrite any fixed header
     * with the same name. The preview and install-market headers are written later, so they
     * overwrite extras of the same name. addAuthHeaders runs last on the finished map.
     */
    private fun getWebviewHeader(): Map<String, String> {
        val map = mutableMapOf<String, String>()

        val localeBehavior = localeBehaviorProvider.localeBehavior
        val regionBehavior = regionBehaviorProvider.regionBehavior

        // The fixed headers carry the user agent, run mode, language tag, app name and the
        // selected region code.
        map["coupang-app"] = deviceUser.userAgent
        map["run-mode"] = engModeWrapper.modeName
        map["X-COUPANG-ACCEPT-LANGUAGE"] = localeBehavior.coupangLanguage.languageTag
        // Origin region and target market both receive the same selected region code name.
        map["X-COUPANG-ORIGIN-REGION"] = regionBehavior.selectedRegion.regionCode.name
        map["X-COUPANG-TARGET-MARKET"] = regionBehavior.selectedRegion.regionCode.name
        map["X-COUPANG-APP-NAME"] = ApplicationCode.COUPANG.value

        if (CommonABTestMap.isAppIdHeaderEnabled()) {
            // The package name is added only while the app-id A/B flag is on.
            map["X-CP-APP-ID"] = packageName
        }

        val extraHeaders: Map<String, String> = deviceUser.extraHeaders
        extraHeaders.forEach { entry ->
            map[entry.key] = entry.value
        }

        // The preview header is added only when the eng-mode bit check passes and its label is
        // non-empty.
        if (engModeWrapper.isPrimaryBitSet(1)) {
            val previewDate = engModeWrapper.label
            if (StringUtil.isNotEmpty(previewDate)) {
                map["x-preview-datetime"] = previewDate
            }
        }

        map["install-market-info"] = deviceUser.installMarketInfo
        NetworkUtil.addAuthHeaders(map, deviceUser)

        return map
    }
}
