/*
 * Routes login, authorization, logout and token calls from Android screens to one of several
 * flows: a member-service screen, a landing page, a multi-account or biometric picker, an OTP
 * popup, SSO and step-up bridge screens, or a login facade. The two `login` entry points first
 * look up saved biometric and saved accounts asynchronously, then run `runLoginChain`, which tests
 * ordered conditions and launches the first flow whose condition holds. When neither the
 * parameters nor the local strategy configuration decide the flow, the strategy is fetched from
 * `authStrategyRepository` behind a loading dialog and dispatched by its variant. The `authorize`
 * paths may first encrypt a pre-filled email or phone number and fall back to unencrypted
 * parameters when encryption reports an error. The repositories are built on one Retrofit
 * instance, and the two encryption repositories lazily clone it onto other base URLs.
 */
package com.telvilia.mobile.platform.member.authbridge

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import autodispose2.MaybeSubscribeProxy
import autodispose2.androidx.lifecycle.autoDispose
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.platform.coupanglogin.SocialLoginDelegate
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthBridgeSharedPreference
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategy
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategyLocalDataStore
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategyRepository
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategyRepositoryImpl
import com.telvilia.mobile.platform.member.authbridge.coupangloginfacade.CoupangLoginFacade
import com.telvilia.mobile.platform.member.authbridge.coupangloginfacade.CoupangLoginFacadeFactory
import com.telvilia.mobile.platform.member.authbridge.coupangloginfacade.toAuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.authbridge.coupangloginfacade.toAuthorizationEndpointSet
import com.telvilia.mobile.platform.member.authbridge.deeplink.AuthBridgeRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.member.authbridge.deeplink.AuthSSOV2BridgeRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.member.authbridge.deeplink.SocialLoginBridgeRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.member.authbridge.deeplink.StepUpAuthenticationBridgeRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.member.authbridge.encrypt.EncryptResult
import com.telvilia.mobile.platform.member.authbridge.encrypt.PiiEncryptRepository
import com.telvilia.mobile.platform.member.authbridge.joinus.repository.JoinUsDoneMainImageRepository
import com.telvilia.mobile.platform.member.authbridge.joinus.repository.JoinUsDoneMainImageRepositoryImpl
import com.telvilia.mobile.platform.member.authbridge.otppopup.deeplink.OTPPopupService
import com.telvilia.mobile.platform.member.authbridge.simplelogin.SimpleLoginEncryptRepository
import com.telvilia.mobile.platform.member.authbridge.simplelogin.SimpleLoginEncryptResult
import com.telvilia.mobile.platform.member.authbridge.view.LoadingAnimationDialog
import com.telvilia.mobile.platform.member.authbridge.weblog.AuthBridgeLogger
import com.telvilia.mobile.platform.member.authbridge.weblog.AuthBridgeLoggerImpl
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MobileCoupangLoginSdkTrackingLog
import com.telvilia.mobile.platform.member.biometric.di.BiometricLoginEntryPoint
import com.telvilia.mobile.platform.member.biometric.navigation.BiometricLoginRemoteIntentBuilder
import com.telvilia.mobile.platform.member.biz.core.easylogin.di.EasyLoginEntryPoint
import com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.deeplink.EasyLoginRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.dto.I18N
import com.telvilia.mobile.platform.member.network.NetworkResponse
import com.telvilia.mobile.platform.member.service.auth.AuthBridge
import com.telvilia.mobile.platform.member.service.auth.DefaultAuthBridge
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.service.impl.superapp.MemberUrlProvider
import com.telvilia.mobile.platform.member.service.impl.superapp.MemberUrlProviderImpl
import com.telvilia.mobile.platform.member.webview.MemberWebviewActivityIntentBuilderImpl
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Kotlin runs the `DefaultAuthBridge` constructor before these property initializers, and the
 * initializers run in declaration order. So `retrofit` must stay declared above every repository
 * that takes it, and `logger` above every component that receives it.
 */
@Suppress("TooManyFunctions")
class OAuthBridgeImpl(
    applicationContext: Context,
    private val authConfiguration: AuthConfiguration,
    landingPageConfiguration: LandingPageConfiguration?
) : DefaultAuthBridge() {

    /**
     * One logger instance is handed to `authStrategyRepository`, `authStrategyLocalDataStore` and
     * `coupangLoginFacade`, so their events all go through the same `preferences`-backed sink.
     */
    private val logger: AuthBridgeLogger = AuthBridgeLoggerImpl(preferences)

    // region: Original Services
    private val memberServiceBridge = MemberServiceBridge(memberLoginHelper) { AuthBridgeRemoteIntentBuilderImpl() }
    /**
     * The service registered under `MemberUrlProviderImpl.serviceKey()` must be a
     * `MemberUrlProvider`. The `as` cast throws while this class is being constructed if it is
     * not. The intent builder is passed as a lambda, so it is created only when the service asks
     * for it.
     */
    private val landingPageService = LandingPageService(
        memberLoginHelper,
        Member.getService(MemberUrlProviderImpl.serviceKey()) as MemberUrlProvider,
        { MemberWebviewActivityIntentBuilderImpl() },
    )
    /**
     * Started when an account or login id is preselected in the parameters, or when the
     * saved-account lookup finds at least one account.
     */
    private val multiAccountsLoginService = MultiAccountsLoginService(
        memberLoginHelper, EasyLoginRemoteIntentBuilderImpl.create()
    )
    /**
     * Started only when the biometric account lookup succeeds.
     */
    private val biometricLoginService = BiometricLoginService(memberLoginHelper, BiometricLoginRemoteIntentBuilder.create())
    /**
     * Reached from the login chain when `showOtpPopup` or `isOtpLogin` is set on the parameters.
     */
    private val otpPopupService = OTPPopupService(memberLoginHelper)
    // endregion

    // region: Landing Page
    private val landingPageConfiguration: LandingPageConfiguration? = landingPageConfiguration
    // endregion

    // region: Component Dependencies
    private val retrofit = Retrofit.Builder()
        .baseUrl(authConfiguration.retrofitBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(
            OkHttpClient.Builder().apply {
                // The 5-second connect, write and read limits apply to every repository built on
                // this Retrofit. They also apply to the encryption repositories, because
                // `newBuilder()` keeps the same OkHttp client.
                connectTimeout(5000L, TimeUnit.MILLISECONDS)
                writeTimeout(5000L, TimeUnit.MILLISECONDS)
                readTimeout(5000L, TimeUnit.MILLISECONDS)
                // Interceptors are added in the iteration order of `networkInterceptors`, and
                // OkHttp calls network interceptors in the order they were added.
                networkInterceptors.forEach { addNetworkInterceptor(it) }
            }.build(),
        ).build()
    /**
     * Three uses here: `get()` fetches the strategy behind the loading dialog, `setCache` records
     * an E strategy before an OAuth action runs, and `getCached()` gates
     * `processGenerateTokenStep`.
     */
    private val authStrategyRepository: AuthStrategyRepository = AuthStrategyRepositoryImpl(
        authConfiguration, retrofit, this::obtainRequestHeader, logger,
    )
    /**
     * Passed only to the facade below.
     */
    private val memberInfoRepository: MemberInfoRepository = MemberInfoRepositoryImpl(
        authConfiguration, retrofit
    )
    /**
     * Uses the same Retrofit and the same request-header function as the strategy repository.
     */
    val joinUsDoneMainImageRepository: JoinUsDoneMainImageRepository = JoinUsDoneMainImageRepositoryImpl(
        authConfiguration, retrofit, this::obtainRequestHeader,
    )
    /**
     * Lazy, so the cloned Retrofit with the encryption base URL is built only on the first
     * `authorize` call that has an email or phone number to encrypt. Kotlin's default `lazy` is
     * synchronized, so concurrent first calls build the repository once.
     */
    private val piiEncryptRepositoryLazy = lazy { createPiiEncryptRepository() }
    /**
     * Built on first use by `prefilledOtpLogin`, with the base URL taken from
     * `getAuthConfiguration()`.
     */
    private val simpleLoginEncryptRepositoryLazy = lazy { createSimpleLoginEncryptRepository() }
    /**
     * `needOAuthFallback()` on this store decides whether a configured E strategy still falls back
     * to legacy, unless `OAuthBridge.isFallbackDisabled` is set.
     */
    val authStrategyLocalDataStore = AuthStrategyLocalDataStore(
        authConfiguration.authStrategyConfiguration,
        AuthBridgeSharedPreference(applicationContext),
        logger,
    )
    /**
     * Header and weblog providers are passed as function references, so the facade reads their
     * current values on each call rather than values captured at construction. The endpoint set
     * combines `OAuthBridge.authHost` with the configured path set.
     */
    private val coupangLoginFacade: CoupangLoginFacade = CoupangLoginFacadeFactory.create(
        authConfig = authConfiguration,
        authorizationEndpointSet = OAuthBridge.authHost.toAuthorizationEndpointSet(
            authConfiguration.authorizationEndpointPathSet
        ),
        requestHeaders = this::obtainRequestHeader,
        weblogPayload = this::obtainWeblogMetadata,
        weblogService = logger,
        memberInfoCache = memberInfoCache,
        memberInfoRepository = memberInfoRepository,
        authStrategyRepository = authStrategyRepository,
    )
    // endregion

    // region: Remote Intent Builder
    private val authSSOV2BridgeRemoteIntentBuilder = AuthSSOV2BridgeRemoteIntentBuilderImpl()
    // endregion

    // region: Legacy Login
    override fun login(context: Context, param: LoginParam?, requestCode: Int?) {
        // `findActivity` may return null, for example for an application context. The call is then
        // logged and no login screen opens.
        val activity = ActivityUtil.findActivity(context)
        if (activity == null) {
            logger.logEvent("android_no_activity")
            return
        }

        // Deferred so that the biometric and saved-account checks below can decide whether to run
        // it at all. In this activity variant the chain's legacy slot is the member-service
        // launcher, its OAuth slot is the plain member-service bridge, and the landing page and
        // OTP slots are the activity launchers.
        val proceedLogin = {
            checkSavedLoginAccounts(context, param)

            runLoginChain(
                context,
                { loginViaMemberServiceActivity(activity, param, requestCode, context) },
                { loginViaLandingPageActivity(activity, param, requestCode) },
                { loginViaMemberServiceDefault(activity, param, requestCode) },
                { loginViaOtpPopupActivity(activity, param, requestCode) },
                param,
                requestCode,
            )
        }

        when {
            // Direct login and the sign-up scene skip both account lookups and go straight to the
            // chain. Every other call tries biometric first: a found biometric account opens
            // biometric login, and no biometric account leads to the saved-account fallback.
            param?.isDirectLogin == true || param?.isShowSignUpScene == true -> proceedLogin()
            else -> checkSavedBiometricAccounts(
                context = context,
                hasAccount = { loginViaBiometricContext(context, param, requestCode) },
                noAccount = { loginWithSavedAccountFallback(param, context, requestCode, proceedLogin) },
            )
        }
    }

    /**
     * Called when no biometric account is saved.
     * Opens the multi-account login for a given or saved account, otherwise runs [proceedLogin].
     */
    private fun loginWithSavedAccountFallback(
        param: LoginParam?,
        context: Context,
        requestCode: Int?,
        proceedLogin: () -> Unit,
    ) {
        // An account was already given in the login parameters
        val shouldUseNewFlow = param?.selectedAccountId != null || param?.selectedLoginId != null
        // A preselected account or login id means the target account is already known, so the
        // multi-account screen opens without any lookup.
        if (shouldUseNewFlow) {
            multiAccountsLoginService.startFromContext(context, param, requestCode)
            return
        }

        // Saved accounts are not looked up
        if (param?.skipSavedAccountCheck == true) {
            // The caller asked for no saved-account lookup, so the chain runs immediately.
            proceedLogin()
            return
        }

        // Runs only when the saved-account lookup returns a non-empty list. An empty list or a
        // lookup error runs `proceedLogin` instead.
        val loginWithMultiAccounts = { loginWithMultiAccountsActivity(context, param, requestCode) }

        checkSavedAccounts(
            context = context,
            hasAccount = loginWithMultiAccounts,
            noAccount = proceedLogin,
        )
    }

    private fun loginWithMultiAccountsActivity(
        context: Context,
        param: LoginParam?,
        requestCode: Int?,
    ) {
        multiAccountsLoginService.startFromContext(context, param, requestCode)
    }

    private fun loginViaOtpPopupActivity(
        activity: Activity, loginParam: LoginParam?, requestCode: Int?
    ) = otpPopupService.start(activity, loginParam, requestCode)

    /**
     * `requireContext()` throws when the fragment is not attached. `runCatching` turns that into a
     * logged event and an early return, so no flow starts.
     */
    override fun login(fragment: Fragment, param: LoginParam?, requestCode: Int?) {
        val context = runCatching { fragment.requireContext() }
            .getOrElse {
                logger.logExceptionWithEventName("android_context_not_attached", it)
                return
            }

        // Same ordering as the activity variant, but every launcher starts from the fragment. The
        // OAuth slot starts `memberServiceBridge` from the fragment.
        val proceedLogin = {
            checkSavedLoginAccounts(context, param)
            runLoginChain(
                context,
                { loginViaMemberServiceFragment(fragment, param, requestCode) },
                { loginViaLandingPageFragment(fragment, param, requestCode) },
                { loginViaMemberServiceBridgeFragment(fragment, param, requestCode) },
                { loginViaOtpPopupFragment(fragment, param, requestCode) },
                param,
                requestCode,
            )
        }

        when {
            // Same rule as the activity `login`: direct login or the sign-up scene bypasses the
            // biometric and saved-account lookups.
            param?.isDirectLogin == true || param?.isShowSignUpScene == true -> proceedLogin()
            else -> loginWithSavedBiometricAccountFragment(context, fragment, param, requestCode, proceedLogin)
        }
    }

    private fun loginWithSavedBiometricAccountFragment(
        context: Context,
        fragment: Fragment,
        param: LoginParam?,
        requestCode: Int?,
        proceedLogin: () -> Unit,
    ) {
        // A found biometric account opens biometric login from the fragment. Otherwise control
        // moves to `loginFragmentFallback`.
        checkSavedBiometricAccounts(
            context = context,
            hasAccount = { loginViaBiometricFragment(fragment, param, requestCode) },
            noAccount = { loginFragmentFallback(param, fragment, requestCode, proceedLogin, context) }
        )
    }

    private fun loginFragmentFallback(
        param: LoginParam?,
        fragment: Fragment,
        requestCode: Int?,
        proceedLogin: () -> Unit,
        context: Context,
    ) {
        // Same decision order as `loginWithSavedAccountFallback`: preselected account first, then
        // `skipSavedAccountCheck`, then the saved-account lookup.
        val shouldUseMultiAccountFlow = param?.selectedAccountId != null || param?.selectedLoginId != null
        if (shouldUseMultiAccountFlow) {
            loginWithMultiAccountsFragment(fragment, param, requestCode)
            return
        }

        // Saved accounts are not looked up
        if (param?.skipSavedAccountCheck == true) {
            proceedLogin()
        } else {
            checkSavedAccounts(
                context = context,
                hasAccount = { loginWithMultiAccountsFragment(fragment, param, requestCode) },
                noAccount = proceedLogin,
            )
        }
    }

    private fun loginWithMultiAccountsFragment(
        fragment: Fragment,
        param: LoginParam?,
        requestCode: Int?
    ) {
        multiAccountsLoginService.startFromFragment(fragment, param, requestCode)
    }

    private fun loginViaBiometricFragment(
        fragment: Fragment,
        loginParam: LoginParam?,
        requestCode: Int?
    ) = biometricLoginService.startFromFragment(fragment, loginParam, requestCode)

    /**
     * `fragment.activity` is nullable and is handed to the OTP service as is.
     */
    private fun loginViaOtpPopupFragment(
        fragment: Fragment,
        loginParam: LoginParam?,
        requestCode: Int?
    ) = otpPopupService.start(fragment.activity, loginParam, requestCode)

    private fun loginViaBiometricContext(
        context: Context, loginParam: LoginParam?, requestCode: Int?
    ) {
        biometricLoginService.startFromContext(context, loginParam, requestCode)
    }

    /**
     * Records on [param] whether saved accounts and a saved biometric account exist.
     */
    private fun checkSavedLoginAccounts(context: Context, param: LoginParam?) {
        // With the global check disabled, `hasSavedAccounts` and `hasBiometricAccount` keep
        // whatever values `param` already had.
        if (!OAuthBridge.isSavedAccountCheckEnabled) return
        // Both lookups run independently and write their flags whenever they deliver. Nothing here
        // waits for them, so `runLoginChain`, which runs right after this method, sees the flags
        // only if the lookups deliver during `subscribe`. A null `param` makes both writes no-ops.
        checkSavedAccounts(
            context = context,
            hasAccount = { param?.hasSavedAccounts = true },
            noAccount = { param?.hasSavedAccounts = false },
        )
        checkSavedBiometricAccounts(
            context = context,
            hasAccount = { param?.hasBiometricAccount = true },
            noAccount = { param?.hasBiometricAccount = false },
        )
    }

    /**
     * Each emitted list selects a callback: non-empty calls `hasAccount` and empty calls
     * `noAccount`. A lookup error is treated as no account. The returned subscription is not kept.
     */
    private fun checkSavedAccounts(context: Context, hasAccount: () -> Unit, noAccount: () -> Unit) {
        EntryPointAccessors.fromApplication(context, EasyLoginEntryPoint::class.java)
            .getAccountsUseCase
            .getAccounts()
            .subscribe(
                { accounts -> (if (accounts.isNotEmpty()) hasAccount else noAccount)() },
                { noAccount() },
            )
    }

    /**
     * Any successful result counts as having a biometric account, whatever its value, and an error
     * counts as none.
     */
    private fun checkSavedBiometricAccounts(context: Context, hasAccount: () -> Unit, noAccount: () -> Unit) {
        EntryPointAccessors.fromApplication(context, BiometricLoginEntryPoint::class.java)
            .getAccountUseCase
            .getAccount()
            .subscribe(
                { hasAccount() },
                { noAccount() },
            )
    }

    /**
     * Picks the first login flow whose condition holds; falls back to [loginByLegacy].
     */
    private fun runLoginChain(
        context: Context,
        loginByLegacy: () -> Unit,
        loginByLandingPage: () -> Unit,
        loginByOAuth: () -> Unit,
        loginByOtpPopup: () -> Unit,
        param: LoginParam?,
        requestCode: Int?,
    ) {
        // Local login info is removed before any branch is chosen, whenever `param` is null or
        // `clearLoginInfoOnLogin` is true, so it also happens when legacy login wins.
        clearLoginInfoIfNeeded(param)
        // Order matters because the first match wins. For example, a `param` with both
        // `useLegacyLogin` and `showOtpPopup` set opens legacy login, not the OTP popup. Legacy
        // triggers are checked first, then OTP, then the landing page, then the configured
        // strategy, and last the fetched strategy.
        if (tryLegacyLoginByFlag(param, loginByLegacy)) return
        if (tryLegacyLoginByRequestCode(requestCode, param, loginByLegacy)) return
        if (tryLegacyLoginByLoginParam(param, loginByLegacy)) return
        if (tryOtpPopupLogin(param, loginByOtpPopup)) return
        if (tryLandingPageLogin(param, loginByLandingPage)) return
        if (tryLoginByConfiguredAuthStrategy(param, loginByOAuth, loginByLegacy)) return
        if (tryLoginByFetchedAuthStrategy(param, loginByOAuth, context, loginByLegacy)) return
        // Reached only when the fetched-strategy step returns false, which happens when the
        // context does not resolve to a `ComponentActivity`.
        loginByLegacy()
    }

    private fun clearLoginInfoIfNeeded(param: LoginParam?) {
        if (param == null || param.clearLoginInfoOnLogin) {
            memberLoginHelper.removeLoginInfoFromLocal()
        }
    }

    private fun tryLegacyLoginByFlag(param: LoginParam?, loginByLegacy: () -> Unit): Boolean {
        if (param?.useLegacyLogin != true) return false
        loginByLegacy()
        return true
    }

    private fun tryLegacyLoginByRequestCode(
        requestCode: Int?, param: LoginParam?, loginByLegacy: () -> Unit
    ): Boolean {
        // Request code 3000 or `useMemberServiceLogin` forces legacy login, whatever the other
        // flags say.
        if (requestCode != 3000 && param?.useMemberServiceLogin != true) return false
        loginByLegacy()
        return true
    }

    private fun tryLegacyLoginByLoginParam(param: LoginParam?, loginByLegacy: () -> Unit): Boolean {
        // Before launching legacy, records a tracking event with the sign-up-scene flag and the
        // account type name. The name is an empty string when `accountType` is null.
        if (!param.shouldUseLegacyLogin()) return false
        trackEvent(
            "MEMBER-5607/shouldUseLegacyLoginByLoginParam",
            "isShowSignUpScene" to param.isShowSignUpScene.toString(),
            "accountType" to (param.accountType?.name ?: ""),
        )
        loginByLegacy()
        return true
    }

    private fun tryOtpPopupLogin(param: LoginParam?, loginByOtpPopup: () -> Unit): Boolean {
        // Either flag is enough to open the OTP popup.
        if (param?.showOtpPopup != true && param?.isOtpLogin != true) return false
        loginByOtpPopup()
        return true
    }

    private fun tryLandingPageLogin(param: LoginParam?, loginByLandingPage: () -> Unit): Boolean {
        // The landing page requires all three: a configured landing page, a non-null `param`, and
        // `skipLandingPage` false. A null `param` therefore never reaches the landing page.
        if (landingPageConfiguration == null || param == null || param.skipLandingPage) return false
        loginByLandingPage()
        return true
    }

    private fun tryLoginByConfiguredAuthStrategy(
        param: LoginParam?, loginByOAuth: () -> Unit, loginByLegacy: () -> Unit
    ): Boolean {
        // `useOAuthLogin` overrides the configured strategy entirely.
        if (param?.useOAuthLogin == true) {
            loginByOAuth()
            return true
        }
        val configuration = authConfiguration.authStrategyConfiguration()
        // A disabled configuration returns false, so the chain moves on to fetching the strategy
        // remotely.
        if (!configuration.isEnabled) return false
        if (configuration.authStrategy is AuthStrategy.A) {
            loginByLegacy()
            return true
        }
        // Strategies other than A and E are not decided from configuration; they fall through to
        // the fetched-strategy step.
        if (configuration.authStrategy !is AuthStrategy.E) return false

        // Debug and QA builds cache the strategy before deciding on the fallback
        if (isDebugOrQA()) {
            // In debug and QA builds, the E strategy is cached and the start time stamped before
            // the fallback check, so both happen even when legacy login is chosen. In other builds
            // they happen only on the OAuth path.
            authStrategyRepository.setCache(configuration.authStrategy)
            param?.loginStartTimeMillis = System.currentTimeMillis()
            if (!OAuthBridge.isFallbackDisabled && authStrategyLocalDataStore.needOAuthFallback()) {
                loginByLegacy()
            } else {
                loginByOAuth()
            }
        } else {
            // The fallback applies only while `OAuthBridge.isFallbackDisabled` is false and the
            // local store reports that a fallback is needed.
            if (!OAuthBridge.isFallbackDisabled && authStrategyLocalDataStore.needOAuthFallback()) {
                loginByLegacy()
                return true
            }
            authStrategyRepository.setCache(configuration.authStrategy)
            param?.loginStartTimeMillis = System.currentTimeMillis()
            loginByOAuth()
        }
        return true
    }

    private fun tryLoginByFetchedAuthStrategy(
        param: LoginParam?, loginByOAuth: () -> Unit, context: Context, loginByLegacy: () -> Unit
    ): Boolean {
        if (param?.useOAuthLogin == true) {
            loginByOAuth()
            return true
        }
        // If the context does not resolve to a `ComponentActivity`, this returns false and
        // `runLoginChain` ends in legacy login, because the loading dialog and fetch need one.
        val activity = ActivityUtil.findActivity(context)
        if (activity !is ComponentActivity) {
            logger.logEvent("android_not_a_component_activity")
            return false
        }
        // The start time is stamped before the strategy fetch begins, so any time measured from it
        // includes the fetch and the dialog.
        param?.loginStartTimeMillis = System.currentTimeMillis()
        actWithLoadingDialog(activity, loginByLegacy, loginByOAuth)
        return true
    }

    override fun loginWithCoupang(
        context: Context,
        param: LoginParam?,
        extraParameters: Map<String, String?>,
        requestCode: Int?,
        ssoVersion: String,
    ) {
        // Without an activity, the event is logged and no SSO screen starts.
        val activity = ActivityUtil.findActivity(context)
        if (activity == null) {
            logger.logEvent("android_no_activity")
            return
        }
        // `FLAG_ACTIVITY_CLEAR_TOP` reuses an existing instance of the bridge screen in the task
        // and closes the activities above it instead of stacking a new copy.
        val authSSOV2BridgeRemoteIntentBuilder = AuthSSOV2BridgeRemoteIntentBuilderImpl().apply {
            setSSOVersion(ssoVersion)
            setLoginParam(param)
            setExtraParams(extraParameters)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // A null request code starts the screen without expecting a result. A non-null one starts
        // it for a result on `activity`.
        if (requestCode != null) {
            authSSOV2BridgeRemoteIntentBuilder.startForResult(activity, requestCode)
        } else {
            authSSOV2BridgeRemoteIntentBuilder.start(activity)
        }
    }

    override fun loginWithCoupang(
        fragment: Fragment,
        param: LoginParam?,
        extraParameters: Map<String, String?>,
        requestCode: Int?,
        ssoVersion: String,
    ) {
        // The context value is discarded. The call only confirms that the fragment is attached
        // before it launches anything.
        runCatching { fragment.requireContext() }
            .getOrElse {
                logger.logExceptionWithEventName("android_context_not_attached", it)
                return
            }
        val authSSOV2BridgeRemoteIntentBuilder = AuthSSOV2BridgeRemoteIntentBuilderImpl().apply {
            setSSOVersion(ssoVersion)
            setLoginParam(param)
            setExtraParams(extraParameters)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        if (requestCode != null) {
            authSSOV2BridgeRemoteIntentBuilder.startFromFragmentForResult(fragment, requestCode)
        } else {
            authSSOV2BridgeRemoteIntentBuilder.startFromFragment(fragment)
        }
    }

    override fun stepUpAuthentication(
        fragment: Fragment,
        requestCode: Int?,
        acrValues: String,
        stepUpSessionId: String,
        extraParams: Map<String, String?>?,
        returnUrl: String?,
        cancelUrl: String?
    ) {
        // A detached fragment is logged and nothing starts.
        runCatching { fragment.requireContext() }.getOrElse { e ->
            logger.logExceptionWithEventName("android_context_not_attached", e)
            return
        }
        // The ACR values and step-up session id always go to the bridge screen, while extra params
        // and the return and cancel URLs go as given, nulls included.
        val stepUpAuthenticationBridgeRemoteIntentBuilder =
            StepUpAuthenticationBridgeRemoteIntentBuilderImpl().apply {
                setAcrValues(acrValues)
                setStepUpSessionId(stepUpSessionId)

                setExtraParams(extraParams)

                setReturnUrl(returnUrl)
                setCancelUrl(cancelUrl)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        if (requestCode != null) {
            stepUpAuthenticationBridgeRemoteIntentBuilder.startFromFragmentForResult(fragment, requestCode)
        } else {
            stepUpAuthenticationBridgeRemoteIntentBuilder.startFromFragment(fragment)
        }
    }

    private fun loginViaMemberServiceActivity(
        activity: Activity, loginParam: LoginParam?, requestCode: Int?, context: Context
    ) {
        when {
            // Debug and QA builds open the member-service bridge with `isForDirectUse = true`.
            // Other builds call `DefaultAuthBridge.login`, which is the base implementation, not
            // this override, so the login chain is not entered again.
            isDebugOrQA() -> {
                memberServiceBridge.startFromActivity(
                    activity = activity,
                    loginParam = loginParam,
                    requestCode = requestCode,
                    isForDirectUse = true,
                )
            }

            else -> {
                super.login(context, loginParam, requestCode)
            }
        }
    }

    private fun loginViaMemberServiceFragment(
        fragment: Fragment, loginParam: LoginParam?, requestCode: Int?
    ) {
        when {
            // Fragment counterpart: debug and QA use the bridge directly, and other builds defer
            // to the base `login(fragment, ...)`.
            isDebugOrQA() -> {
                memberServiceBridge.startFromFragment(
                    fragment = fragment,
                    loginParam = loginParam,
                    requestCode = requestCode,
                    isForDirectUse = true,
                )
            }

            else -> {
                super.login(fragment, loginParam, requestCode)
            }
        }
    }

    private fun loginViaLandingPageActivity(
        activity: Activity, loginParam: LoginParam?, requestCode: Int?
    ) {
        landingPageService.startFromActivity(activity, loginParam, requestCode)
    }

    private fun loginViaLandingPageFragment(
        fragment: Fragment, loginParam: LoginParam?, requestCode: Int?
    ) {
        landingPageService.startFromFragment(fragment, loginParam, requestCode)
    }

    /**
     * Fills the OAuth slot of the activity chain. It starts the same bridge as the debug branch
     * above, but without passing `isForDirectUse`.
     */
    private fun loginViaMemberServiceDefault(
        activity: Activity, loginParam: LoginParam?, requestCode: Int?
    ) {
        memberServiceBridge.startFromActivity(activity, loginParam, requestCode)
    }

    private fun loginViaMemberServiceBridgeFragment(
        fragment: Fragment, loginParam: LoginParam?, requestCode: Int?
    ) {
        memberServiceBridge.startFromFragment(fragment, loginParam, requestCode)
    }
    // endregion

    // region: Authorize
    override fun authorize(
        fragmentActivity: FragmentActivity,
        extraParameters: AuthBridge.ExtraParameters,
        onFinish: () -> Unit,
        onCancel: (Error?) -> Unit,
        onError: (Error?) -> Unit,
        onSuccess: (Authenticated?) -> Unit,
    ) {
        // A pre-filled OTP login handles the whole call itself, including its asynchronous
        // encryption, and returns true. All other calls continue below.
        if (prefilledOtpLogin(fragmentActivity, extraParameters, onFinish, onCancel, onError, onSuccess)) return

        // The value to encrypt is chosen by `preInputType`: "email" takes `email` and "phone"
        // takes `phoneNumber`. Any other type, or a null value for the chosen type, leaves nothing
        // to encrypt.
        val encryptInput = when (extraParameters.preInputType) {
            PARAM_KEY_EMAIL -> extraParameters.email
            PARAM_KEY_PHONE -> extraParameters.phoneNumber
            else -> null
        }

        // Converted once and shared by both the plain path and the encrypted path.
        val coupangExtraParameters = extraParameters.toExtraParameters()
        val latencyData = extraParameters.toLatencyData()

        // Used when there is nothing to encrypt or when encryption reports an error, so the facade
        // always gets called, in those cases with unencrypted parameters.
        val authorizeWithRegionCode = {
            coupangLoginFacade.authorize(
                fragmentActivity,
                coupangExtraParameters,
                latencyData,
                regionCodeName(this.i18n),
                extraParameters.useAnotherAccount,
                onFinish,
                onCancel,
                onError,
                onSuccess,
            )
        }

        if (encryptInput == null) {
            authorizeWithRegionCode()
            return
        }

        // Encryption runs on the IO scheduler and the result is handled on the main thread.
        // `autoDispose(fragmentActivity)` disposes the subscription when the activity's lifecycle
        // ends, in which case no `authorize` call is made.
        piiEncryptRepository
            .encrypt(encryptInput)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(fragmentActivity)
            .subscribe { response ->
                when (response) {
                    is EncryptResult.Success -> {
                        // The type reported in the response, not the input key, picks the field.
                        // For example, a response with type "EMAIL" fills `encryptedEmail` and
                        // sets `loginMethod` to "password", while "PHONE_NUMBER" fills
                        // `encryptedPhoneNumber` with "otp". A null encrypted value becomes an
                        // empty string, and an unknown type keeps the parameters unchanged.
                        val parameters = when (response.preInputType) {
                            "EMAIL" -> coupangExtraParameters.copy(
                                encryptedEmail = response.encryptedPreInput ?: "",
                                loginMethod = "password",
                            )

                            "PHONE_NUMBER" -> coupangExtraParameters.copy(
                                encryptedPhoneNumber = response.encryptedPreInput ?: "",
                                loginMethod = "otp",
                            )

                            else -> coupangExtraParameters
                        }
                        coupangLoginFacade.authorize(
                            fragmentActivity,
                            parameters,
                            latencyData,
                            regionCodeName(this.i18n),
                            extraParameters.useAnotherAccount,
                            onFinish,
                            onCancel,
                            onError,
                            onSuccess,
                        )
                    }

                    is EncryptResult.Error -> authorizeWithRegionCode()
                }
            }
    }

    /**
     * Returns false, letting `authorize` carry on, when the call is not a pre-filled OTP login or
     * when `phoneNumber` is null. Otherwise it starts the phone encryption and returns true at
     * once.
     */
    private fun prefilledOtpLogin(
        activity: FragmentActivity,
        parameters: AuthBridge.ExtraParameters,
        onFinish: () -> Unit,
        onCancel: (Error?) -> Unit,
        onError: (Error?) -> Unit,
        onSuccess: (Authenticated?) -> Unit,
    ): Boolean {
        if (!parameters.isPrefilledOtpLogin) return false
        val phone = parameters.phoneNumber ?: return false

        val coupangExtraParameters = parameters.toExtraParameters()

        val latencyData = parameters.toLatencyData()

        // Takes replacement parameters. Passing null uses the unmodified converted parameters.
        val authorizeWithRegion = { updatedParameters: CoupangLoginFacade.ExtraParameters? ->
            coupangLoginFacade.authorize(
                activity,
                updatedParameters ?: coupangExtraParameters,
                latencyData,
                regionCodeName(i18n),
                parameters.useAnotherAccount,
                onFinish,
                onCancel,
                onError,
                onSuccess,
            )
        }

        // The phone number is encrypted off the main thread, and the subscription is tied to the
        // activity's lifecycle. On success, the encrypted data (empty string when null) is added
        // to the parameters. On error, `prefilledValues` is emptied and `isPrefilledOtpLogin` is
        // cleared, so the facade runs an ordinary authorization.
        simpleLoginEncryptRepository.encrypt(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(activity)
            .subscribe { response ->
                when (response) {
                    is SimpleLoginEncryptResult.Success -> {
                        val encryptedParameters = coupangExtraParameters.copy(
                            encryptedSimpleLoginData = response.encryptedSimpleLoginData ?: "",
                        )
                        coupangLoginFacade.authorize(
                            activity,
                            encryptedParameters,
                            latencyData,
                            regionCodeName(i18n),
                            parameters.useAnotherAccount,
                            onFinish,
                            onCancel,
                            onError,
                            onSuccess,
                        )
                    }

                    is SimpleLoginEncryptResult.Error -> authorizeWithRegion(
                        coupangExtraParameters.copy(
                            prefilledValues = emptyList(),
                            isPrefilledOtpLogin = false,
                        )
                    )
                }
            }

        // Returns true before encryption finishes. The facade is called later from the subscriber,
        // or not at all if the activity's lifecycle ends first.
        return true
    }
    // endregion

    // region: Other
    override fun actByOAuth(
        context: Context, actionByOAuth: () -> Unit, actionByLegacy: () -> Unit
    ) {
        // The configured strategy is tried first. Only when it does not decide does the strategy
        // get fetched behind the loading dialog.
        if (tryActByAuthStrategy(actionByLegacy, actionByOAuth)) return

        // Unlike the login chain, a context without a `ComponentActivity` runs neither action
        // here; the event is only logged.
        val activity = ActivityUtil.findActivity(context) as? ComponentActivity
        if (activity == null) {
            logger.logEvent("android_not_a_component_activity")
            return
        }

        actWithLoadingDialog(activity, actionByLegacy, actionByOAuth)
    }

    /**
     * Same decision as `tryLoginByConfiguredAuthStrategy`, but with no debug/QA branch and no
     * start-time stamp. A disabled configuration, or any strategy other than A or E, returns
     * false.
     */
    private fun tryActByAuthStrategy(
        actionByLegacy: () -> Unit,
        actionByOAuth: () -> Unit
    ): Boolean {
        val configuration = authConfiguration.authStrategyConfiguration()

        if (!configuration.isEnabled) return false

        when (configuration.authStrategy) {
            is AuthStrategy.A -> {
                actionByLegacy()
                return true
            }

            is AuthStrategy.E -> {
                if (!OAuthBridge.isFallbackDisabled && authStrategyLocalDataStore.needOAuthFallback()) {
                    actionByLegacy()
                    return true
                }
                authStrategyRepository.setCache(configuration.authStrategy)
                actionByOAuth()
                return true
            }

            else -> return false
        }
    }

    /**
     * The dialog is always created but shown only while the activity is at least started and
     * neither finishing nor destroyed. Dismissal is attempted after dispatch in either case.
     */
    private fun actWithLoadingDialog(
        activity: ComponentActivity,
        actionByLegacy: () -> Unit,
        actionByOAuth: () -> Unit
    ) {
        val dialog = LoadingAnimationDialog.create(activity)
        if (activity.isActivityAlive()) {
            showLoadingDialog(dialog)
        }

        actByAuthStrategy { authStrategy: AuthStrategy ->
            dispatchByAuthStrategy(
                dialog,
                authStrategy,
                actionByLegacy,
                actionByOAuth,
            )
        }
    }

    /**
     * Results are delivered on the main thread, so the chosen action and the dialog dismissal run
     * there. Errors go to an empty handler, so a failed fetch runs neither action.
     */
    private fun actByAuthStrategy(action: (AuthStrategy) -> Unit): Disposable =
        authStrategyRepository.get()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(action, {})

    private fun dispatchByAuthStrategy(
        dialog: Dialog,
        authStrategy: AuthStrategy,
        actionByLegacy: () -> Unit,
        actionByOAuth: () -> Unit,
    ) {
        // A and C choose the legacy action; B, D and E choose the OAuth action.
        when (authStrategy) {
            is AuthStrategy.A, is AuthStrategy.C -> actionByLegacy()
            is AuthStrategy.B,
            is AuthStrategy.D,
            is AuthStrategy.E -> actionByOAuth()
        }
        // Dismissed only after the chosen action has been started.
        dismissLoadingDialog(dialog)
    }

    /**
     * STARTED or above excludes an activity that is only created or already stopped. The finishing
     * and destroyed checks cover an activity that is being torn down while still reporting a
     * started state.
     */
    private fun ComponentActivity.isActivityAlive(): Boolean =
        lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isFinishing && !isDestroyed

    /**
     * Any exception thrown while showing the dialog is logged and not rethrown, so the strategy
     * fetch still proceeds.
     */
    private fun showLoadingDialog(dialog: Dialog) {
        runCatching {
            TouchHookDispatcher.showDialog(dialog)
            logger.logForDebug("spinner: show", emptyMap())
        }.onFailure {
            logger.logExceptionWithEventName("android_dialog_show", it)
        }
    }

    /**
     * Dismissal failures are logged and not rethrown.
     */
    private fun dismissLoadingDialog(dialog: Dialog) {
        runCatching {
            dialog.dismiss()
            logger.logForDebug("spinner: dismiss", emptyMap())
        }.onFailure {
            logger.logExceptionWithEventName("android_dialog_dismiss", it)
        }
    }

    /**
     * Fire-and-forget: the emitted response and any error are both ignored.
     */
    override fun logout() {
        logoutWithObservable(null).subscribe({}, {})
    }

    /**
     * The chain is a Completable: the refresh token is deleted first, then the facade logout runs.
     * For example, a reason of "expired" sends `mapOf("reason" to "expired")` and a null reason
     * sends an empty map. Local state is cleared only after both complete. The one emitted item is
     * `NetworkConstants.defaultResponse`, appended after completion, so an error in either step
     * skips both the clearing and that item.
     */
    override fun logoutWithObservable(reason: String?): Observable<NetworkResponse> =
        memberLoginHelper.deleteRefreshToken()
            .andThen(coupangLoginFacade.logout(reason?.let { mapOf("reason" to it) } ?: emptyMap()))
            .doOnComplete { clearLoginStateOnLogout() }
            .toObservable<NetworkResponse>()
            .concatWith(Observable.just(NetworkConstants.defaultResponse))

    /**
     * Local login info is removed before listeners are told about the logout, so listeners see the
     * cleared state.
     */
    private fun clearLoginStateOnLogout() {
        memberLoginHelper.removeLoginInfoFromLocal()
        loginStateListener.notifyLogout()
    }

    override fun replaceAccessTokenDirectly(
        accessToken: String?,
        refreshToken: String?,
        clientId: String?,
        userId: String?,
        onieLevel: String?
    ) {
        // Only the access token is used. A null access token does nothing, and the other arguments
        // are ignored.
        if (accessToken != null) {
            coupangLoginFacade.replaceAccessToken(accessToken)
        }
    }

    override fun loginWithCoupang(
        context: Context,
        extraParameters: Map<String, String?>,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Exception) -> Unit,
        onCancel: () -> Unit
    ) {
        // Local login info is cleared before the facade starts. On error or cancel it stays
        // cleared, because only the success wrapper saves new info.
        memberLoginHelper.removeLoginInfoFromLocal()
        // On success the wrapper saves the login info, then notifies `member`, then calls the
        // caller's `onSuccess`, in that order.
        val onSuccessWrapper = { memberLoginVO: MemberLoginVO ->
            memberLoginHelper.saveLoginInfo(memberLoginVO)
            member.notifyLogin()
            onSuccess(memberLoginVO)
        }

        coupangLoginFacade.loginWithCoupang(context, extraParameters, onSuccessWrapper, onError, onCancel)
    }

    override fun loginWithCoupangV3(
        context: Context,
        params: Map<String, String?>?,
        extraParameters: Map<String, String?>,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Exception) -> Unit,
        onCancel: () -> Unit
    ) {
        // Same clear-then-wrap pattern as the other variant, passing `params` through to the V3
        // facade call.
        memberLoginHelper.removeLoginInfoFromLocal()
        val onSuccessWrapper = { memberLoginVO: MemberLoginVO ->
            memberLoginHelper.saveLoginInfo(memberLoginVO)
            member.notifyLogin()
            onSuccess(memberLoginVO)
        }
        coupangLoginFacade.loginWithCoupangV3(context, params, extraParameters, onSuccessWrapper, onError, onCancel)
    }

    override fun updateAuthorizationToken(
        context: Context,
        accessToken: String?,
        isWebViewAuth: Boolean,
        clientId: String?
    ) {
        // A null token, or a cache check that fails, leaves everything unchanged.
        if (accessToken == null) return
        if (!memberInfoCache.isCoupangLogin()) return

        // An empty token is treated as a forced logout, recorded in the tracking log when SDK
        // tracking is enabled.
        if (accessToken.isEmpty()) {
            if (authConfiguration.isSdkTrackingLogEnabled()) {
                preferences.log(
                    MobileCoupangLoginSdkTrackingLog.Builder(
                        "mobile_coupang_login_sdk_tracking_log",
                        "doForceLogout",
                    ).build()
                )
            }
            // The second argument is the same cache check that guarded entry above, so it is true
            // at this point.
            memberLoginHelper.doForceLogout(context, memberInfoCache.isCoupangLogin())
            return
        }

        // If no token can be extracted from the authorization value, nothing is updated.
        val token = accessToken.tokenFromAuthorization() ?: return

        // A client id routes the update to that client; without one, the general token is updated.
        if (clientId != null) {
            coupangLoginFacade.updateAuthorizationTokenForClient(token, clientId)
        } else {
            coupangLoginFacade.updateAuthorizationToken(token)
        }
    }

    override fun startSocialLogin(
        providerType: String,
        fragmentActivity: FragmentActivity,
        param: Map<String, String?>?,
        onCancel: (Error?) -> Unit,
        onError: (Error?) -> Unit,
        onSuccess: (Authenticated?) -> Unit,
        useCustomMfa: Boolean,
        requestSocialLogin: (String?, String?) -> Unit
    ) {
        // Adapts the caller's `requestSocialLogin` callback to the facade's delegate interface.
        // MFA requests from the facade are not forwarded.
        val socialLoginDelegate = object : SocialLoginDelegate {
            override fun requestSocialLogin(providerType: String?, payload: String?) {
                requestSocialLogin(providerType, payload)
            }

            override fun requestMFA(url: String) {
                // Not handled here
            }
        }

        // The region falls back to "UNKNOWN" when any link in the i18n chain is null. The locale
        // falls back to English.
        coupangLoginFacade.startSocialLogin(
            provider = providerType,
            fragmentActivity = fragmentActivity,
            param = param,
            cancel = onCancel,
            error = onError,
            loginSuccessBlock = onSuccess,
            region = regionCodeName(this.i18n) ?: DEFAULT_REGION,
            locale = localeValue(OAuthBridge.i18n),
            useCustomMfa = useCustomMfa,
            delegate = socialLoginDelegate
        )
    }

    override fun startStepUpAuthentication(
        fragmentActivity: FragmentActivity,
        stepUpParams: Map<String, String?>,
        extraParams: Map<String, String?>?,
        onCancel: (Error?) -> Unit,
        onError: (Error?) -> Unit,
        onSuccess: (Authenticated?) -> Unit
    ) {
        // Passes the current locale so the step-up screen uses the selected language.
        coupangLoginFacade.startStepUpAuthentication(
            fragmentActivity = fragmentActivity,
            param = stepUpParams,
            extraParams = extraParams,
            locale = localeValue(OAuthBridge.i18n),
            loginSuccessBlock = onSuccess,
            errorBlock = onError,
            cancelBlock = onCancel
        )
    }

    override fun createLoginSession(onSuccess: (Session) -> Unit, onError: (Error) -> Unit) {
        coupangLoginFacade.createLoginSession(onSuccess, onError)
    }

    override fun exchangeToken(
        authorizationCode: String,
        state: String,
        codeVerifier: String,
        onSuccess: (Token?) -> Unit,
        onError: (Error?) -> Unit
    ) {
        coupangLoginFacade.exchangeToken(authorizationCode, state, codeVerifier, onSuccess, onError)
    }

    override fun migrateToken() {
        // Migrates only when the cache check passes but the stored access token is empty.
        if (memberInfoCache.isCoupangLogin() && memberInfoCache.getToken().accessToken.isEmpty()) {
            coupangLoginFacade.migrateToken()
        }
    }

    override fun canLoginWithCoupang(context: Context): Boolean =
        coupangLoginFacade.canLoginWithCoupang(context)

    override fun canLoginWithCoupangV3(context: Context): Boolean =
        coupangLoginFacade.canLoginWithCoupangV3(context)

    override fun handleSocialLoginResult(
        requestUrl: String?,
        redirectUrl: String?,
        socialLoginData: Map<String, String?>?,
    ): Boolean {
        return coupangLoginFacade.handleSocialLoginResult(requestUrl, redirectUrl, socialLoginData)
    }

    override fun handleRedirectUrlInUnifiedFlow(
        redirectUrl: String,
        onSuccess: (Authenticated?) -> Unit,
        onError: (Error?) -> Unit,
        clientId: String?,
    ) {
        coupangLoginFacade.handleRedirectUrlInUnifiedFlow(
            clientId,
            redirectUrl,
            onSuccess,
            onError,
        )
    }

    override fun getAuthConfigurationInUnifiedFlow(
        param: Map<String, String?>?
    ): AuthConfigurationInUnifiedFlowVO {
        return coupangLoginFacade.getAuthConfigurationInUnifiedFlow(param).toAuthConfigurationInUnifiedFlowVO()
    }

    override fun processGenerateTokenStep() {
        // Runs only when the cached strategy is C. Any other cached value, or none, skips the
        // step.
        if (authStrategyRepository.getCached() is AuthStrategy.C) {
            coupangLoginFacade.processGenerateTokenStep()
        }
    }

    override fun resumeAuthorization(fragmentActivity: FragmentActivity): MaybeSubscribeProxy<Authenticated> =
        coupangLoginFacade.resumeAuthorization(fragmentActivity)

    override fun handleSSOUniversalLink(url: String): Boolean =
        coupangLoginFacade.handleSSOUniversalLink(url)

    override fun stepUpAuthentication(
        context: Context,
        requestCode: Int?,
        acrValues: String,
        stepUpSessionId: String,
        extraParams: Map<String, String>?,
        returnUrl: String?,
        cancelUrl: String?
    ) {
        // Without an activity, the event is logged and no step-up screen starts.
        val activity = ActivityUtil.findActivity(context)
        if (activity == null) {
            logger.logEvent("android_no_activity")
            return
        }
        // Same builder setup as the fragment overload, started from the activity instead.
        val stepUpAuthenticationBridgeRemoteIntentBuilder =
            StepUpAuthenticationBridgeRemoteIntentBuilderImpl().apply {
                setAcrValues(acrValues)
                setStepUpSessionId(stepUpSessionId)

                setExtraParams(extraParams)

                setReturnUrl(returnUrl)
                setCancelUrl(cancelUrl)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        if (requestCode != null) {
            stepUpAuthenticationBridgeRemoteIntentBuilder.startForResult(activity, requestCode)
        } else {
            stepUpAuthenticationBridgeRemoteIntentBuilder.start(activity)
        }
    }

    override fun socialLogin(
        requestCode: Int?,
        providerType: String,
        fragment: Fragment,
        extraParameters: Map<String, String>?,
        useCustomMFA: Boolean
    ) {
        // A detached fragment is logged and nothing starts.
        runCatching { fragment.requireContext() }
            .getOrElse {
                logger.logExceptionWithEventName("android_context_not_attached", it)
                return
            }
        val intentBuilder = SocialLoginBridgeRemoteIntentBuilderImpl().apply {
            setUseCustomMFA(useCustomMFA)
            // `mapValues { it.value }` builds a new map with the same entries, and a null map
            // stays null.
            setExtraParams(extraParameters?.mapValues { it.value })
            setIdentityProviderType(providerType)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        if (requestCode != null) {
            intentBuilder.startFromFragmentForResult(fragment, requestCode)
        } else {
            intentBuilder.startFromFragment(fragment)
        }
    }
    // endregion

    // region: Helper
    private val piiEncryptRepository: PiiEncryptRepository get() = piiEncryptRepositoryLazy.value
    /**
     * Both getters read through their `lazy` holders, so the first access builds the repository.
     */
    private val simpleLoginEncryptRepository: SimpleLoginEncryptRepository get() = simpleLoginEncryptRepositoryLazy.value

    /**
     * `newBuilder()` keeps the client, converter and call adapter and replaces only the base URL
     * with the value from `getAuthConfiguration()`.
     */
    private fun createSimpleLoginEncryptRepository(): SimpleLoginEncryptRepository {
        val baseUrlChangedRetrofit = retrofit
            .newBuilder()
            .baseUrl(getAuthConfiguration())
            .build()
        return SimpleLoginEncryptRepository(
            retrofit = baseUrlChangedRetrofit,
            requestHeaders = this::obtainRequestHeader,
        )
    }

    /**
     * Same cloning as above, but the base URL comes from `OAuthBridge.piiEncryptBaseUrl`.
     */
    private fun createPiiEncryptRepository(): PiiEncryptRepository {
        val baseUrlChangedRetrofit = retrofit
            .newBuilder()
            .baseUrl(OAuthBridge.piiEncryptBaseUrl)
            .build()
        return PiiEncryptRepository(
            retrofit = baseUrlChangedRetrofit,
            requestHeaders = this::obtainRequestHeader,
        )
    }
    // endregion

    // region: Static
    private companion object {
        /**
         * Matched against `preInputType` in `authorize` to decide whether the email or the phone
         * number gets encrypted.
         */
        private const val PARAM_KEY_EMAIL = "email"
        private const val PARAM_KEY_PHONE = "phone"

        /**
         * Region sent to the social login facade when the region chain yields null.
         */
        private const val DEFAULT_REGION = "UNKNOWN"

        /**
         * Null-safe chain: a null anywhere, including a null `i18n`, gives a null region name.
         */
        private fun regionCodeName(i18n: I18N?) = i18n
            ?.regionBehaviorProvider
            ?.regionBehavior
            ?.selectedRegion
            ?.regionCode
            ?.name

        /**
         * Resolves the selected language to its locale value. If the language or its locale is
         * missing, it falls back to the ENGLISH constant's locale, and to an empty string if that
         * too is null.
         */
        private fun localeValue(i18n: I18N?): String {
            val coupangLanguage = i18n
                ?.localeBehaviorProvider
                ?.localeBehavior
                ?.selectedLanguage
            val locale = coupangLanguage?.toLocale()
            return locale?.value ?: CoupangLanguage.ENGLISH.toLocale()?.value.orEmpty()
        }
    }
    // endregion
}
