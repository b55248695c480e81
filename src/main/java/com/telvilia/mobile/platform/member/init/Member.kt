/*
 * Holds the process-wide state of the member (login) module in one Kotlin object and exposes it
 * both to the app and to the module's own classes. Setup takes two calls in order. initialize
 * builds the MemberConfiguration, the data accessor, the database access and the info cache. init
 * then fills that configuration, sets up WebViewInit and creates the login helper. Flags passed to
 * init as functions are stored as functions, so getters that call them re-evaluate the flag each
 * time. Login, logout and token calls go to the AuthBridge set by init, and service calls go to a
 * MemberService built lazily from the AppCode and the login helper. Members that read a lateinit
 * field throw UninitializedPropertyAccessException if called before the setup step that assigns
 * it.
 */
package com.telvilia.mobile.platform.member.init

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.di.EasyLoginEntryPoint
import com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.EasyLoginBridge
import com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.deeplink.EasyLoginRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.member.biz.core.easylogin.util.EasyLoginHelper
import com.telvilia.mobile.platform.member.biz.core.easylogin.util.EasyLoginHelperImpl
import com.telvilia.mobile.platform.member.cache.MemberDBDataAccess
import com.telvilia.mobile.platform.member.cache.MemberDataAccessor
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.cache.MemberInfoCacheImpl
import com.telvilia.mobile.platform.member.cache.MemberInfoCacheInternal
import com.telvilia.mobile.platform.member.deeplink.core.LoginRemoteIntentBuilderImpl
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo
import com.telvilia.mobile.platform.member.init.configuration.ILargeImageLogger
import com.telvilia.mobile.platform.member.init.configuration.ILinkParser
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.init.configuration.IMemberApiUrl
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction
import com.telvilia.mobile.platform.member.init.configuration.IRemoveLocalActionProvider
import com.telvilia.mobile.platform.member.init.configuration.IUserInfo
import com.telvilia.mobile.platform.member.init.configuration.NetworkProvider
import com.telvilia.mobile.platform.member.init.configuration.SsoAuthProvider
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import com.telvilia.mobile.platform.member.init.configuration.dto.I18N
import com.telvilia.mobile.platform.member.init.configuration.dto.MemberConfiguration
import com.telvilia.mobile.platform.member.interactor.MemberInteractorImpl
import com.telvilia.mobile.platform.member.service.LoginInterface
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.service.auth.AuthBridge
import com.telvilia.mobile.platform.member.service.auth.DefaultAuthBridge
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.service.impl.UrlProviderFactory
import com.telvilia.mobile.platform.member.service.impl.core.MemberServiceImpl
import com.telvilia.mobile.platform.member.service.impl.core.UrlProviderImpl
import com.telvilia.mobile.platform.member.service.impl.superapp.MemberServiceExtImpl
import com.telvilia.mobile.platform.member.service.impl.superapp.MemberUrlProviderImpl
import com.telvilia.mobile.platform.member.util.CookieManagerHelperImpl
import com.telvilia.mobile.platform.member.util.LoginStatusSubjectImpl
import com.telvilia.mobile.platform.member.util.MemberLoginHelper
import com.telvilia.mobile.platform.member.util.MemberLoginHelperImpl
import com.telvilia.mobile.platform.member.util.MemberLoginHelperInternal
import com.telvilia.mobile.platform.member.view.SsoUiCallback
import com.telvilia.mobile.platform.member.webview.MemberWebviewActivityIntentBuilderImpl
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.rds.parts.util.getActivity
import com.telvilia.mobile.signature.SignatureSdkFacade
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import okhttp3.Interceptor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 *
 * Member The entry point for initialize Member module & change member configuration
 */
object Member : LoginInterface {
    /**
     * Created empty by initialize and filled field by field in init. It is public and writable, so
     * assigning it from outside replaces every value init stored.
     */
    lateinit var memberConfiguration: MemberConfiguration
    /**
     * Chosen in initialize and read only when the lazy memberService is first built. A later value
     * therefore does not switch the service implementation already created.
     */
    private lateinit var appCode: AppCode
    /**
     * Built in initialize over the data accessor and the database access, then handed to the login
     * helper and to the service.
     */
    private lateinit var memberInfoCache: MemberInfoCacheInternal
    private lateinit var memberDataAccessor: MemberDataAccessor
    private lateinit var memberDBDataAccess: MemberDBDataAccess
    /**
     * Becomes true only at the end of init or through setInitialized. In this object it is read
     * only in the log messages about the login helper.
     */
    private var initialized = false
    /**
     * Null until init supplies one; hasEasyLoginBridge reports whether it did.
     */
    private var easyLoginBridge : EasyLoginBridge? = null
    private var debug: Boolean = false
    /**
     * Every login, logout and token call in this object delegates here. It stays DefaultAuthBridge
     * until init replaces it.
     */
    private var authBridge: AuthBridge = DefaultAuthBridge
    /**
     * Anyone can read it, but only init replaces it. The default returns an empty map.
     */
    var weblogMetadataProvider: () -> Map<String, Any?> = { emptyMap() }
        private set
    private var networkInterceptors: List<Interceptor> = emptyList()
    private var signatureSdkFacade: SignatureSdkFacade = SignatureSdkFacade.Dummy
    /**
     * Checked by migrateToken and processGenerateTokenStep before each call; when it returns true,
     * both do nothing. init sets it, with a default that returns false.
     */
    private var deprecateLegacyTokenMigration: () -> Boolean = { false }

    /**
     * Assigned by init, or created on demand by ensureMemberLoginHelper when something reads it
     * earlier.
     */
    private lateinit var memberLoginHelper: MemberLoginHelperInternal

    /**
     * Built once, on first access, and then kept. createService reads memberLoginHelper directly,
     * so the first access must come after init. A later init that replaces the helper does not
     * reach a service that already exists.
     */
    private val memberService: MemberService by lazy { createMemberService() }

    private fun createMemberService(): MemberService = createService(appCode)

    /**
     * Both overloads only forward to the service, so the first call creates it through the lazy
     * delegate.
     */
    @JvmStatic
    fun openPhoneNumberVerification(context: Context, requestCode: Int) {
        memberService.openPhoneNumberVerification(context, requestCode)
    }

    @JvmStatic
    fun openPhoneNumberVerification(fragment: Fragment, requestCode: Int) {
        memberService.openPhoneNumberVerification(fragment, requestCode)
    }

    /**
     * Exposes the cache through its public interface; getMemberInfoCacheInternal returns the same
     * object typed by its internal interface.
     */
    @JvmStatic
    fun getMemberInfoCache(): MemberInfoCache = memberInfoCache

    @JvmStatic
    fun checkPhoneNumberVerification(): Single<*> = memberService.checkPhoneNumberVerification()

    /**
     * Returns the helper that init created. If init has not run, it logs an exception through the
     * configured log interactor, when one is set, and builds a helper. That path still needs
     * initialize to have run, because building the helper reads memberInfoCache and
     * memberConfiguration.
     */
    private fun ensureMemberLoginHelper(): MemberLoginHelperInternal {
        if (!::memberLoginHelper.isInitialized) {
            logInteractor?.logException(Exception("memberLoginHelper is not isInitialized. isInit:$initialized"))
            memberLoginHelper = createMemberLoginHelper()
        }
        return memberLoginHelper
    }

    /**
     * The when covers both AppCode values, so adding an enum value requires a branch here. GLOBAL
     * gets MemberServiceExtImpl with a URL provider over memberConfiguration.url and a webview
     * intent builder. CORE gets MemberServiceImpl with the login remote intent builder. Each
     * branch creates a new MemberInteractorImpl and shares the login status subject, the helper,
     * the cache and the easy-login intent builder.
     */
    private fun createService(appCode: AppCode): MemberService {
        return when (appCode) {
            AppCode.GLOBAL -> MemberServiceExtImpl(
                MemberInteractorImpl(),
                LoginStatusSubjectImpl.instance,
                memberLoginHelper,
                memberInfoCache,
                MemberUrlProviderImpl(memberConfiguration.url),
                MemberWebviewActivityIntentBuilderImpl.provider(),
                EasyLoginRemoteIntentBuilderImpl.getProvider()
            )
            AppCode.CORE -> MemberServiceImpl(
                MemberInteractorImpl(),
                LoginStatusSubjectImpl.instance,
                memberLoginHelper,
                memberInfoCache,
                LoginRemoteIntentBuilderImpl.getProvider(),
                EasyLoginRemoteIntentBuilderImpl.getProvider()
            )
        }
    }

    /**
     * Builds the SSO UI callback. loginParam, reqCode and isV3Enabled are captured when
     * tryLoginWithSso runs, so the V3 flag is read at that moment rather than when the user
     * clicks.
     */
    private fun createSsoCallback(loginParam: LoginParam?, reqCode: Int?, isV3Enabled: Boolean) = object : SsoUiCallback {
        override fun onLoginClick(context: Context) {
            authBridge.login(context, loginParam, reqCode)
        }

        override fun onRegisterClick(context: Context) {
            // Sets isSignUp on the captured LoginParam object itself before delegating, so the
            // object the other handlers hold is changed as well. A null loginParam is passed on as
            // null.
            authBridge.login(context, loginParam?.apply { isSignUp = true }, reqCode)
        }

        override fun onSsoLoginClick(context: Context) {
            // Picks the app-based SSO path. Version "V3" is used only when the captured flag is on
            // and the bridge's V3 check passes. Otherwise the default "V2" is used when the
            // bridge's other check passes, and if neither applies the store fallback below runs.
            // Example: flag on, V3 check false and V2 check true leads to the "V2" call.
            if (isV3Enabled && canLoginWithCoupangV3(context)) {
                loginWithCoupang(context, loginParam, emptyMap(), reqCode, "V3")
            } else {
                if (canLoginWithCoupang(context)) {
                    loginWithCoupang(context, loginParam, emptyMap(), reqCode)
                } else {
                    // Opens a store page with an ACTION_VIEW intent, then finishes the hosting
                    // activity when the context resolves to one. Any exception, such as no app
                    // handling the intent, is passed to L.d and swallowed.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")))
                        context.getActivity()?.finish()
                    } catch (e : Exception) {
                        L.d(javaClass.simpleName, e)
                    }
                }
            }
        }

        override fun onCancel(context: Context) {
            // do nothing.
        }
    }

    /**
     * Forwards to the service; the caller starts the returned intent itself.
     */
    fun getLoginIntent(context: Context, loginParam: LoginParam?): Intent = memberService.getLoginIntent(context, loginParam)

    /**
     * A null callback is passed on unchanged.
     */
    fun acceptPolicy(url: String, callback: AcceptPolicyCallback?) {
        memberService.acceptPolicy(url, callback)
    }

    /**
     * Resolves the three use cases through the Hilt entry point of
     * memberConfiguration.application. It must therefore run after initialize, in an app set up
     * with Hilt. Here it runs only through the Lazy handed to the login helper.
     */
    private fun createEasyLoginHelper(): EasyLoginHelper {
        val holderEntryPoint = EntryPointAccessors.fromApplication(memberConfiguration.application, EasyLoginEntryPoint::class.java)
        val getAccountUseCase = holderEntryPoint.getAccountsUseCase
        val deleteAccountUseCase = holderEntryPoint.deleteAccountUseCase
        val registerEasyLoginV2UseCase = holderEntryPoint.registerEasyLoginV2UseCase

        return EasyLoginHelperImpl(memberInfoCache, getAccountUseCase, deleteAccountUseCase, registerEasyLoginV2UseCase = registerEasyLoginV2UseCase)
    }

    private fun createMemberLoginHelper(): MemberLoginHelperImpl {
        // Passes a function reference, so CookieManager.getInstance runs only when that function
        // is called, not when the helper is built.
        val cookieManagerHelper = CookieManagerHelperImpl(::getCookieManager, null)
        return MemberLoginHelperImpl(
            memberInfoCache,
            cookieManagerHelper,
            memberConfiguration.removeLocalActionProvider,
            memberConfiguration.url,
            lazy { getEasyLoginHelperForLazy() },
            timeProvider,
            i18n?.regionBehaviorProvider
        )
    }

    private fun getCookieManager(): CookieManager {
        return CookieManager.getInstance()
    }

    private fun getEasyLoginHelperForLazy(): EasyLoginHelper = createEasyLoginHelper()

    /**
     * common functions
     */
    val timeProvider: TimeProvider
        get() = memberConfiguration.timeProvider ?: TimeProvider { System.currentTimeMillis() }

    /**
     * Null when init supplied no I18N; the login helper then receives no region behavior provider.
     */
    val i18n: I18N?
        get() = memberConfiguration.i18N

    val logInteractor: ILogInteractor?
        get() = memberConfiguration.logInteractor

    /* *************************************************************************
     *
     * private function
     *
     **************************************************************************/
    private fun tryLoginWithSso(context: Context, loginParam: LoginParam?, reqCode: Int?): Boolean {
        // Returns true whenever showSsoDialog() is true, even if ssoAuthProvider is null and
        // nothing starts; login then returns without using authBridge. The callback is registered
        // before startSsoLogin, so it is in place when the SSO flow begins.
        return if (memberConfiguration.showSsoDialog()) {
            memberConfiguration.ssoAuthProvider?.setSsoUiCallback(
                createSsoCallback(loginParam, reqCode, memberConfiguration.enableSsoV3())
            )
            memberConfiguration.ssoAuthProvider?.startSsoLogin(context, reqCode)
            true
        } else {
            false
        }
    }

    /**
     * Follows the same rule as the Context overload; only the target passed to startSsoLogin
     * differs.
     */
    private fun tryLoginWithSso(fragment: Fragment, loginParam: LoginParam?, reqCode: Int?): Boolean {
        return if (memberConfiguration.showSsoDialog()) {
            memberConfiguration.ssoAuthProvider?.setSsoUiCallback(
                createSsoCallback(loginParam, reqCode, memberConfiguration.enableSsoV3())
            )
            memberConfiguration.ssoAuthProvider?.startSsoLogin(fragment, reqCode)
            true
        } else {
            false
        }
    }

    internal fun fixEasyLoginInvalidParameter() = memberConfiguration.fixEasyLoginInvalidParameter()

    /**
     * Calls the configured function with false and keeps the first element of the pair.
     * getAutoEasyLoginMultiV1 calls it with true by default and keeps the second element, which is
     * "A" with the init default.
     */
    internal fun autoEasyLoginMultiV1Key() = memberConfiguration.autoEasyLoginMultiV1(false).first

    internal fun fixLogsOnLineSignInOrUp() = memberConfiguration.fixLogsOnLineSignInOrUp()

    internal fun isParityPasskey() = memberConfiguration.isParityPasskey()
    val networkProvider: NetworkProvider?
        get() = memberConfiguration.networkProvider

    internal fun getApiHost2(): String = memberConfiguration.url.apiHost

    internal fun isRemovingMemberSrlFromAuthDomainApis() = memberConfiguration.isRemovingMemberSrlFromAuthDomainApis()

    val application2: Context
        get() = memberConfiguration.application

    internal fun getContextConfigurationUpdater() = memberConfiguration.contextConfigurationUpdater

    internal fun isRemovingMemberSrlFromMemberDomainApis() = memberConfiguration.isRemovingMemberSrlFromMemberDomainApis()

    internal fun isSimplifySignUpSecureWeb() = memberConfiguration.isSimplifySignUpSecureWeb()

    val easyLoginBridgeValue: EasyLoginBridge?
        get() = easyLoginBridge

    /**
     * Returns the stored lambda itself, not its result; callers must invoke it. The same applies
     * to getAutoLoginManagementTarget and enableAccountMarketSwitch.
     */
    internal fun isTrackMissingAuthToken() = memberConfiguration.isTrackMissingAuthToken()

    internal fun getEnabledSocialLoginProviders() = memberConfiguration.enabledSocialLoginProviders

    /**
     * Turns the extras into a map, and a repeated key keeps its last pair. Example: ("a" to 1, "a"
     * to 2) gives {a=2}.
     */
    internal fun unusedChecking(key: String, vararg extra: Pair<String, Any>) {
        memberConfiguration.unusedChecking(key, extra.toMap())
    }

    /**
     * Called on the MemberDataAccessor type rather than on the instance built by initialize, so it
     * reads none of this object's state.
     */
    internal fun getMemberDataAccessorKey() = MemberDataAccessor.getKey()

    internal fun getGson(): Gson = memberConfiguration.gson

    /**
     * clearData here and clearCache in clearMemberCache both act on the accessor built by
     * initialize.
     */
    internal fun clearMemberData() {
        memberDataAccessor.clearData()
    }

    /**
     * Returns the configured function itself; the handleScheme method further down invokes it.
     */
    val handleScheme: ((Context, String?) -> Boolean)
        get() = memberConfiguration.handleScheme

    internal fun migrateSPApplyToCommit() = memberConfiguration.migrateSPApplyToCommit()

    /**
     * This and the other members ending in 2 that reach memberService create the service on first
     * use.
     */
    internal fun notifyLogout2() = memberService.notifyLogout()

    /**
     * Builds a new UrlProviderImpl through getUrlProvider on each call and reads only its
     * signUpUrl.
     */
    internal fun getSignUpUrl2(): String = getUrlProvider(UrlProviderImpl.getFactory()).signUpUrl

    internal fun notifyOnWithdraw2() {
        memberService.notifyOnWithdraw()
    }
    internal fun getLargeImageLogger(): ILargeImageLogger = memberConfiguration.largeImageLogger

    internal fun getMemberConfiguration(): MemberConfiguration = memberConfiguration

    val linkParser
        get() = memberConfiguration.linkParser

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun clearMemberCache() {
        memberDataAccessor.clearCache()
    }

    internal fun removeLoginInfo2() = memberService.removeLoginInfo()

    /**
     * Reads the URL straight from the configuration without building the service.
     */
    internal fun getLoginUrl2() = memberConfiguration.url.loginUrl

    internal fun removeLoginStatusObserver2(loginStatusCallback: LoginStatusCallback) {
        memberService.removeLoginStatusObserver(loginStatusCallback)
    }

    /**
     * Replaces only the access token; the bridge receives null for the other four values.
     */
    fun replaceAccessTokenDirectly(accessToken: String?) {
        authBridge.replaceAccessTokenDirectly(accessToken, null, null, null, null)
    }

    /**
     * Updates the cache before the bridge, in this order: session key, refresh token, secret,
     * update token. Only refreshToken is skipped when null; the others reach their setters even as
     * null. Example: (a, null, null, u, s) keeps the stored refresh token, passes null for the
     * secret, then hands all five values, nulls included, to the bridge.
     */
    fun updateMemberInfoCache(accessToken: String?, refreshToken: String?, accessTokenSecret: String?, updateToken: String?, sessionKey: String?) {
        // Reads the lateinit field once into a local, so the method throws before any write if
        // initialize has not run.
        @Suppress("NAME_SHADOWING") val memberInfoCache = memberInfoCache
        memberInfoCache.setSessionKey(sessionKey)
        if (refreshToken != null) {
            memberInfoCache.setRefreshToken(refreshToken)
        }
        memberInfoCache.setAccessTokenSecret(accessTokenSecret)
        memberInfoCache.setUpdateToken(updateToken)
        authBridge.replaceAccessTokenDirectly(accessToken, refreshToken, accessTokenSecret, updateToken, sessionKey)
    }

    fun getMemberInfoCacheInternal(): MemberInfoCacheInternal = memberInfoCache

    val sendSystemPushSettingsToServer: (() -> Unit)?
        get() = memberConfiguration.sendSystemPushSettingsToServer

    /**
     * Both helper getters go through ensureMemberLoginHelper and return the same instance, typed
     * by the public or the internal interface.
     */
    fun getMemberLoginHelperValue(): MemberLoginHelper = ensureMemberLoginHelper()

    fun getMemberLoginHelperInternal(): MemberLoginHelperInternal = ensureMemberLoginHelper()

    /**
     * Passing false also resets WebViewInit. Passing true only sets the flag and does not rerun
     * WebViewInit.init.
     */
    fun setInitialized(initialized: Boolean) {
        Member.initialized = initialized
        if (!initialized) {
            WebViewInit.setInitialized(false)
        }
    }

    fun shouldFallbackToWebViewLogin() = memberConfiguration.shouldFallbackToWebViewLogin()

    /**
     * Reading this creates the service on first use.
     */
    val memberServiceInstance: MemberService
        get() = memberService

    val hideBizSignUp: Boolean
        get() = memberConfiguration.hideBizSignUp

    val hideOtpLoginTab: Boolean
        get() = memberConfiguration.hideOtpLoginTab()

    /**
     * Returns the list init stored, which is empty before init.
     */
    fun getNetworkInterceptorsValue(): List<Interceptor> = networkInterceptors

    val shouldPreventKeyboardShowUpOnLanding: Boolean
        get() = memberConfiguration.shouldPreventKeyboardShowUpOnLanding()

    fun getPassKeyRegisterUrl(): String = memberConfiguration.passKeyRegisterUrl

    fun shouldShowCcmBanner(): Boolean = memberConfiguration.shouldShowCcmBanner()

    fun getPasskeyServiceType(): String = memberConfiguration.passkeyServiceType

    internal fun showEasyLogin2(fragment: Fragment, memberParams: LoginParam?, triggerIndex: Int?) = memberService.showEasyLogin(fragment, memberParams, triggerIndex)

    /**
     * Both checks come from authBridge; the SSO callback uses them to choose the version.
     */
    fun canLoginWithCoupang(context: Context): Boolean = authBridge.canLoginWithCoupang(context)

    fun canLoginWithCoupangV3(context: Context): Boolean = authBridge.canLoginWithCoupangV3(context)

    fun createLoginSession(onSuccess: (CoupangAuthInfo) -> Unit, onError: (Throwable) -> Unit) {
        authBridge.createLoginSession(onSuccess, onError)
    }

    fun actByOAuth(context: Context, actionByOAuth: () -> Unit, actionByLegacy: () -> Unit) {
        authBridge.actByOAuth(context, actionByOAuth, actionByLegacy)
    }

    fun passwordSetUserPopup(): Boolean = memberConfiguration.passwordSetUserPopup

    fun socialLogin(type: Int, providerType: String, fragment: Fragment, socialLoginInfo: Map<String, String>?, useActivityResult: Boolean) {
        authBridge.socialLogin(type, providerType, fragment, socialLoginInfo, useActivityResult)
    }

    fun addEasyLoginAnnounce() = memberConfiguration.addEasyLoginAnnounce()

    internal fun getReferrerStoreAction() = memberConfiguration.referrerStoreAction
    /**
     * The three trailing parameters default to null and reach the bridge unchanged.
     */
    fun stepUpAuthentication(
        context: Context,
        requestCode: Int,
        acrValues: String,
        stepUpSessionId: String,
        webViewProperties: Map<String, String>? = null,
        errorTitle: String? = null,
        errorMessage: String? = null
    ) {
        authBridge.stepUpAuthentication(context, requestCode, acrValues, stepUpSessionId, webViewProperties, errorTitle, errorMessage)
    }

    fun exchangeToken(authorizationCode: String, state: String, codeVerifier: String, onSuccess: (MemberLoginVO) -> Unit, onError: (Throwable) -> Unit) {
        authBridge.exchangeToken(authorizationCode, state, codeVerifier, onSuccess, onError)
    }

    internal fun addLoginStatusObserver2(loginStatusCallback: LoginStatusCallback) = memberService.addLoginStatusObserver(loginStatusCallback)

    internal fun getRequestHeaderProvider(): (() -> Map<String, Any>?) = memberConfiguration.requestHeaderProvider

    fun tcEasyLoginMigration() = memberConfiguration.tcEasyLoginMigration()

    fun applyBackupStorageForAuthToken() = memberConfiguration.applyBackupStorageForAuthToken()

    fun tcEasyLoginMigrationOnSchemeLanding() = memberConfiguration.tcEasyLoginMigrationOnSchemeLanding()

    fun getAuthConfigurationInUnifiedFlow(params: Map<String, Any>?): AuthConfigurationInUnifiedFlowVO? = authBridge.getAuthConfigurationInUnifiedFlow(params)

    internal fun getAutoEasyLogin() = memberConfiguration.autoEasyLogin()

    internal fun tcEnhanceCrmBanner() = memberConfiguration.tcEnhanceCrmBanner()

    /**
     * The return only passes on the bridge's Unit result; loginMethod defaults to null.
     */
    fun handleRedirectUrlInUnifiedFlow(
        redirectUrl: String,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Throwable) -> Unit,
        loginMethod: String? = null
    ) {
        return authBridge.handleRedirectUrlInUnifiedFlow(redirectUrl, onSuccess, onError, loginMethod)
    }

    internal fun getAutoEasyLoginSingleV2() = memberConfiguration.autoEasyLoginSingleV2()

    internal fun getMultipleAccountGroup() = memberConfiguration.multipleAccountGroup()

    internal fun getEasyLoginExperimentGroup() = memberConfiguration.easyLoginExperimentGroup()

    internal fun getParityVariant() = memberConfiguration.parityVariant()

    fun tcFixWebviewCrashInLoginSKD() = memberConfiguration.tcFixWebviewCrashInLoginSKD()

    /**
     * Null when no userInfo is configured; otherwise userInfo is asked again on each read.
     */
    val userUuid: String?
        get() = memberConfiguration.userInfo?.getUUID()

    val tcPasskey: Boolean
        get() = memberConfiguration.tcPasskey()

    /**
     * Creates a new provider from the current url and userInfo on each call; the factory decides
     * the concrete type T.
     */
    fun <T> getUrlProvider(factory: UrlProviderFactory<T>): T = factory.create(memberConfiguration.url, memberConfiguration.userInfo)

    /**
     * Goes through getMemberLoginHelperValue, so it works before init as long as initialize has
     * run.
     */
    internal fun updateSessionKey2(context: Context, oldSessionKey: String?, newSessionKey: String?) = getMemberLoginHelperValue().updateSessionKey(context, oldSessionKey, newSessionKey)

    fun updateSessionKeyByCookie2(context: Context) = getMemberLoginHelperValue().updateSessionKeyByCookie(context)

    /**
     * Tries the SSO dialog first; authBridge.login runs only when showSsoDialog() returns false.
     */
    override fun login(context: Context, loginParam: LoginParam?, reqCode: Int?) {
        if (tryLoginWithSso(context, loginParam, reqCode)) return
        authBridge.login(context, loginParam, reqCode)
    }

    override fun login(fragment: Fragment, loginParam: LoginParam?, reqCode: Int?) {
        if (tryLoginWithSso(fragment, loginParam, reqCode)) return
        authBridge.login(fragment, loginParam, reqCode)
    }

    /**
     * ssoVersion defaults to "V2". In this object, the SSO callback is the caller that passes
     * "V3".
     */
    fun loginWithCoupang(context: Context, loginParam: LoginParam?, extraParameters: Map<String, String>, reqCode: Int?, ssoVersion: String = "V2") {
        authBridge.loginWithCoupang(context, loginParam, extraParameters, reqCode, ssoVersion)
    }

    fun logout() {
        authBridge.logout()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun logoutWithObservable(type: String?): Observable<*> = authBridge.logoutWithObservable(type)

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun handleScheme(context: Context, scheme: String?) : Boolean = memberConfiguration.handleScheme(context, scheme)

    /**
     * Skipped when the stored deprecateLegacyTokenMigration function returns true. Before init the
     * stored default returns false, so the bridge, then still DefaultAuthBridge, is called.
     */
    fun migrateToken() {
        if (!deprecateLegacyTokenMigration()) {
            authBridge.migrateToken()
        }
    }

    fun improveAutoEasyLoginFailureForRCV2(): Boolean {
        return memberConfiguration.improveAutoEasyLoginFailureForRCV2()
    }

    fun improveAutoEasyLoginFailureForRCV2Cgroup(): Boolean {
        return memberConfiguration.improveAutoEasyLoginFailureForRCV2Cgroup()
    }

    /**
     * Initialize module
     */
    fun initialize(applicationContext: Context, appCode: AppCode, isTestServer: Boolean) {
        // A fresh configuration is created on every call, so calling initialize after init
        // discards every value init stored.
        memberConfiguration = MemberConfiguration(applicationContext)
        Member.appCode = appCode
        // The accessor is chosen according to isTestServer, and the cache receives this one
        // instance in both of its first two parameter positions.
        memberDataAccessor = MemberDataAccessor.getInstance(applicationContext, isTestServer)
        memberDBDataAccess = MemberDBDataAccess
            .create(applicationContext)
        memberInfoCache = MemberInfoCacheImpl(
            applicationContext,
            memberDataAccessor,
            memberDataAccessor,
            dbDataAccess = memberDBDataAccess
        )
    }

    fun improveAutoEasyLoginFailureForV4(): Boolean {
        return memberConfiguration.improveAutoEasyLoginFailureForV4()
    }

    fun isAuthFallbackOff() : Boolean {
        return memberConfiguration.isAuthFallbackOff()
    }

    /**
     * Uses the same gate as migrateToken.
     */
    fun processGenerateTokenStep() {
        if (!deprecateLegacyTokenMigration()) {
            authBridge.processGenerateTokenStep()
        }
    }

    /**
     * Must follow initialize, because it writes into memberConfiguration. Function-valued flags
     * are stored as given and evaluated later by the getters. The values Member keeps itself, such
     * as authBridge, easyLoginBridge and the interceptors, are assigned after the login helper is
     * created.
     */
    @Suppress("UnusedPrivateMember")
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun init(
        applicationContext: Context,
        url: IMemberApiUrl,
        logInteractor: ILogInteractor,
        requestHeader: () -> Map<String, Any>?,
        userInfo: IUserInfo,
        iReferrerStoreAction: IReferrerStoreAction,
        i18N: I18N,
        webviewHeader: () -> Map<String, Any>?,
        handleScheme: (Context, String?) -> Boolean,
        networkProvider: NetworkProvider,
        timeProvider: TimeProvider,
        removeLocalActionProvider: IRemoveLocalActionProvider,
        sendSystemPushSettingsToServer: (() -> Unit)?,
        unusedChecking: (String, Map<String, Any?>) -> Unit,
        easyLoginBridge: EasyLoginBridge? = null,
        deprecateLegacyAuthToken: () -> Boolean = { false },
        shouldShowCcmBanner: () -> Boolean = { false },
        shouldPreventKeyboardShowUpOnLanding: () -> Boolean = { false },

        isAuthFallbackOff: () -> Boolean = { false },
        hideBizSignUp: Boolean = false,
        hideOtpLoginTab: () -> Boolean = { false },
        enabledSocialLoginProviders: List<SocialLoginProvider> = emptyList(),
        channel: String = "",
        passKeyRegisterUrl: String = "",
        isParityPasskey: () -> Boolean = { false },
        passwordSetUserPopup: Boolean = false,
        authBridge: AuthBridge = DefaultAuthBridge,
        weblogMetadataProvider: () -> Map<String, Any?> = { emptyMap() },
        logoutWhenAuthTokenIsEmpty: () -> Boolean = { false },
        linkParser: ILinkParser = ILinkParser.NoOpImpl,
        isDebug: () -> Boolean,
        signatureSdkFacade: SignatureSdkFacade = SignatureSdkFacade.Dummy,
        networkInterceptors: List<Interceptor> = emptyList(),
        isSimplifySignUpSecureWeb: () -> Boolean = { false },
        isTrackMissingAuthToken: () -> Boolean = { false },
        loginWithInternational: () -> Boolean = { false },
        applyConvertToLocalizedContext: () -> Boolean = { false },
        applyBackupStorageForAuthToken: () -> Boolean = { false },
        deprecateLegacyTokenMigration: () -> Boolean = { false },
        showSsoDialog: () -> Boolean = { false },
        enableSsoV3: () -> Boolean = { false },
        ssoAuthProvider: SsoAuthProvider? = null,
        theme: Theme? = null,
        enableEasyLoginByServer: () -> Boolean = { false },
        enhanceEasyLoginApiTracking: () -> Boolean = { false },
        fixEasyLoginInvalidParameter: () -> Boolean = { false },
        easyLoignLogging: () -> Boolean = { false },
        autoEasyLogin: () -> String = { "A" },
        autoEasyLoginSingleV2: () -> String = { "A" },
        multipleAccountGroup: () -> String = { "A" },
        easyLoginExperimentGroup: () -> String = { "A" },
        parityVariant: () -> String = { "A" },
        autoEasyLoginMultiV1: (Boolean) -> Pair<String, String> = { Pair("", "A") },
        migrateSPApplyToCommit: () -> Boolean = { false },
        fixRemainingAutoLoginIssues: () -> Boolean = { false },
        fixAuthorizationTokenIsMissingIssues: () -> Boolean = { false },
        autoLoginManagementTarget: () -> Boolean = { false },
        largeImageLogger: ILargeImageLogger = ILargeImageLogger.NoopLargeImageLogger.INSTANCE,
        isLargeImageLoggerEnabled: () -> Boolean = { false },
        tcValidateCrmPromotion: () -> Boolean = { false },
        contextConfigurationUpdater: (Context) -> Context = { it },
        enableAccountMarketSwitch: () -> Boolean = { false },

        improveAutoEasyLoginFailureForV4: () -> Boolean = { false },
        enablePasskeyLogin: () -> Boolean = { false },

        improveAutoEasyLoginFailureForRCV2: () -> Boolean = { false },
        improveAutoEasyLoginFailureForRCV2Cgroup: () -> Boolean = { false },

        isEnableWebSecurityCheck: () -> Boolean = { false },
        debugOrQA: Boolean = false,
        addEasyLoginAnnounce: () -> Boolean = { false },
        shouldFallbackToWebViewLogin: () -> Boolean = { false },
        isTrackMigrate: () -> Boolean = { false },
        enableEasyLoginMigration: () -> Boolean = { false },

        tcEasyLoginMigration: () -> Boolean = { false },
        tcEasyLoginMigrationOnSchemeLanding: () -> Boolean = { false },
        isRemovingMemberSrlFromMemberDomainApis: () -> Boolean = { false },
        isRemovingMemberSrlFromAuthDomainApis: () -> Boolean = { false },
        fixLogsOnLineSignInOrUp: () -> Boolean = { false },

        passkeyServiceType: String = "",

        tcPasskey:() -> Boolean = {false},

        tcFixWebviewCrashInLoginSKD:() -> Boolean = {false},
        isEnableLineOAMlpUrl:  () -> Boolean = { false },
        tcEnhanceCrmBanner: () -> Boolean = { false }
    ) {
        // Each assignment overwrites the matching configuration field, so a repeated init replaces
        // earlier values instead of merging with them.
        memberConfiguration.url = url
        memberConfiguration.i18N = i18N
        memberConfiguration.logInteractor = logInteractor
        memberConfiguration.requestHeaderProvider = requestHeader
        memberConfiguration.userInfo = userInfo
        memberConfiguration.referrerStoreAction = iReferrerStoreAction
        memberConfiguration.webviewHeaderProvider = webviewHeader
        memberConfiguration.handleScheme = handleScheme
        memberConfiguration.networkProvider = networkProvider
        memberConfiguration.timeProvider = timeProvider
        memberConfiguration.removeLocalActionProvider = removeLocalActionProvider
        memberConfiguration.sendSystemPushSettingsToServer = sendSystemPushSettingsToServer
        memberConfiguration.unusedChecking = unusedChecking
        memberConfiguration.isAuthFallbackOff = isAuthFallbackOff
        memberConfiguration.hideBizSignUp = hideBizSignUp
        memberConfiguration.hideOtpLoginTab = hideOtpLoginTab
        memberConfiguration.channel = channel
        memberConfiguration.passKeyRegisterUrl = passKeyRegisterUrl
        memberConfiguration.isParityPasskey = isParityPasskey
        memberConfiguration.passwordSetUserPopup = passwordSetUserPopup
        memberConfiguration.enabledSocialLoginProviders = enabledSocialLoginProviders
        memberConfiguration.logoutWhenAuthTokenIsEmpty = logoutWhenAuthTokenIsEmpty
        memberConfiguration.linkParser = linkParser
        memberConfiguration.isSimplifySignUpSecureWeb = isSimplifySignUpSecureWeb
        memberConfiguration.shouldShowCcmBanner = shouldShowCcmBanner
        memberConfiguration.shouldPreventKeyboardShowUpOnLanding = shouldPreventKeyboardShowUpOnLanding
        memberConfiguration.deprecateLegacyAuthToken = deprecateLegacyAuthToken
        memberConfiguration.isTrackMissingAuthToken = isTrackMissingAuthToken
        memberConfiguration.loginWithInternational = loginWithInternational
        memberConfiguration.applyConvertToLocalizedContext = applyConvertToLocalizedContext
        memberConfiguration.applyBackupStorageForAuthToken = applyBackupStorageForAuthToken
        memberConfiguration.showSsoDialog = showSsoDialog
        memberConfiguration.enableSsoV3 = enableSsoV3
        memberConfiguration.ssoAuthProvider = ssoAuthProvider
        memberConfiguration.theme = theme
        memberConfiguration.enableEasyLoginByServer = enableEasyLoginByServer
        memberConfiguration.enhanceEasyLoginApiTracking = enhanceEasyLoginApiTracking
        memberConfiguration.fixEasyLoginInvalidParameter = fixEasyLoginInvalidParameter
        memberConfiguration.easyLoignLogging = easyLoignLogging
        memberConfiguration.autoEasyLogin = autoEasyLogin
        memberConfiguration.autoEasyLoginSingleV2 = autoEasyLoginSingleV2
        memberConfiguration.multipleAccountGroup = multipleAccountGroup
        memberConfiguration.easyLoginExperimentGroup = easyLoginExperimentGroup
        memberConfiguration.parityVariant = parityVariant
        memberConfiguration.autoEasyLoginMultiV1 = autoEasyLoginMultiV1
        memberConfiguration.migrateSPApplyToCommit = migrateSPApplyToCommit
        memberConfiguration.fixAuthorizationTokenIsMissingIssues = fixAuthorizationTokenIsMissingIssues
        memberConfiguration.autoLoginManagementTarget = autoLoginManagementTarget
        memberConfiguration.largeImageLogger = largeImageLogger
        memberConfiguration.isLargeImageLoggerEnabled = isLargeImageLoggerEnabled
        memberConfiguration.tcValidateCrmPromotion = tcValidateCrmPromotion
        memberConfiguration.contextConfigurationUpdater = contextConfigurationUpdater
        memberConfiguration.enableAccountMarketSwitch = enableAccountMarketSwitch
        memberConfiguration.improveAutoEasyLoginFailureForV4 = improveAutoEasyLoginFailureForV4

        memberConfiguration.improveAutoEasyLoginFailureForRCV2 = improveAutoEasyLoginFailureForRCV2
        memberConfiguration.improveAutoEasyLoginFailureForRCV2Cgroup = improveAutoEasyLoginFailureForRCV2Cgroup

        memberConfiguration.enablePasskeyLogin = enablePasskeyLogin
        memberConfiguration.isEnableWebSecurityCheck = isEnableWebSecurityCheck

        // Stored as a plain Boolean, unlike the function-valued flags, so it is fixed when init
        // runs.
        memberConfiguration.isDebugOrQA = debugOrQA
        memberConfiguration.addEasyLoginAnnounce = addEasyLoginAnnounce
        memberConfiguration.shouldFallbackToWebViewLogin = shouldFallbackToWebViewLogin
        memberConfiguration.isTrackMigrate = isTrackMigrate
        memberConfiguration.enableEasyLoginMigration = enableEasyLoginMigration

        memberConfiguration.tcEasyLoginMigration = tcEasyLoginMigration
        memberConfiguration.tcEasyLoginMigrationOnSchemeLanding  = tcEasyLoginMigrationOnSchemeLanding
        memberConfiguration.isRemovingMemberSrlFromMemberDomainApis = isRemovingMemberSrlFromMemberDomainApis
        memberConfiguration.isRemovingMemberSrlFromAuthDomainApis = isRemovingMemberSrlFromAuthDomainApis
        memberConfiguration.fixLogsOnLineSignInOrUp = fixLogsOnLineSignInOrUp

        memberConfiguration.passkeyServiceType = passkeyServiceType

        memberConfiguration.tcPasskey = tcPasskey

        memberConfiguration.isEnableLineOAMlpUrl = isEnableLineOAMlpUrl

        memberConfiguration.tcFixWebviewCrashInLoginSKD = tcFixWebviewCrashInLoginSKD

        memberConfiguration.tcEnhanceCrmBanner = tcEnhanceCrmBanner

        // Adapts this module's log interactor and referrer store to the webview module's
        // interfaces, with logInstall doing nothing. The webview header provider, the signature
        // facade and the scheme handler are passed straight through.
        WebViewInit.init(application = applicationContext, object : com.telvilia.mobile.platform.webview.config.ILogInteractor {
            override fun log(model: SchemaModel) {
                logInteractor.log(model)
            }

            override fun logInstall() {}
        }, webviewHeader, signatureSdkFacade, object : com.telvilia.mobile.platform.webview.config.IReferrerStoreAction {

            override fun getEventReferrer(): String {
                return iReferrerStoreAction.eventReferrer
            }

            override fun getTrackingReferrer(): String {
                return iReferrerStoreAction.eventReferrer
            }

            override fun getcurrentViewKey(): String {
                return iReferrerStoreAction.getcurrentViewKey()
            }

            override fun recordTracking(view: String) {
                iReferrerStoreAction.recordTracking(view)
            }

            override fun setEventReferrer(event: String) {
                // Writes straight through to the referrer store's property.
                iReferrerStoreAction.eventReferrer = event

            }
        }, handleScheme)
        // A repeated init logs an exception and still replaces the helper; a memberService built
        // earlier keeps the old one.
        if (::memberLoginHelper.isInitialized) {
            logInteractor.logException(Exception("memberLoginHelper already isInitialized. isInit:$initialized"))
        }
        // Created after the configuration fields are set, because the helper reads url,
        // removeLocalActionProvider, timeProvider and i18n from the configuration when it is
        // built.
        memberLoginHelper = createMemberLoginHelper()
        Member.authBridge = authBridge
        Member.easyLoginBridge = easyLoginBridge
        Member.weblogMetadataProvider = weblogMetadataProvider
        // isDebug is called once here, so the isDebug property keeps this value until the next
        // init.
        Member.debug = isDebug()
        Member.networkInterceptors = networkInterceptors
        Member.deprecateLegacyTokenMigration = deprecateLegacyTokenMigration
        // Set last, so it becomes true only after every step above has finished without throwing.
        initialized = true
    }

    /**
     * With the init default, the returned function yields false.
     */
    internal fun getAutoLoginManagementTarget() = memberConfiguration.autoLoginManagementTarget

    /**
     * Evaluates the configured function on each read; it is a separate flag from the
     * deprecateLegacyTokenMigration gate that this object keeps.
     */
    val deprecateLegacyAuthToken: Boolean
        get() = memberConfiguration.deprecateLegacyAuthToken()

    val isDebug: Boolean
        get() = debug

    /**
     * A plain Boolean taken from init's debugOrQA parameter, false by default.
     */
    internal fun isDebugOrQA() = memberConfiguration.isDebugOrQA

    internal fun getEasyLoignLogging() = memberConfiguration.easyLoignLogging()

    val hasEasyLoginBridge: Boolean
        get() = easyLoginBridge != null

    internal fun enableAccountMarketSwitch() = memberConfiguration.enableAccountMarketSwitch

    fun isEnableLineOAMlpUrl(): Boolean = memberConfiguration.isEnableLineOAMlpUrl()

    fun updateAuthorizationToken(context: Context, authType: String?, fromStorage: Boolean, checkSum: String?) {
        authBridge.updateAuthorizationToken(context, authType, fromStorage, checkSum)
    }

    fun getEnableEasyLoginByServer(): Boolean = memberConfiguration.enableEasyLoginByServer()

    fun getEnableWebSecurityCheck(): Boolean = memberConfiguration.isEnableWebSecurityCheck()

    fun enableEasyLoginMigration() = memberConfiguration.enableEasyLoginMigration()

    val isLogin2: Boolean
        get() = memberService.isLogin

    fun enablePasskeyLogin() = memberConfiguration.enablePasskeyLogin()

    fun loginWithInternational(): Boolean = memberConfiguration.loginWithInternational()

    internal fun enhanceEasyLoginApiTracking(): Boolean = memberConfiguration.enhanceEasyLoginApiTracking()

    /**
     * Calls the configured function with isRelease, which is true unless given, and keeps the
     * second element; with the init default this is "A".
     */
    internal fun getAutoEasyLoginMultiV1(isRelease: Boolean = true) = memberConfiguration.autoEasyLoginMultiV1(isRelease).second

    internal fun fixAuthorizationTokenIsMissingIssues() = memberConfiguration.fixAuthorizationTokenIsMissingIssues()

    /**
     * Selects the MemberService implementation in createService; it is read once, when the lazy
     * service is built.
     */
    enum class AppCode {
        CORE, GLOBAL
    }
}
