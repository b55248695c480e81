/*
 * Runs social login in two stages. SocialIdentityProvider gathers the third-party result and,
 * through identityCallback, hands a SocialLoginIntermediateResult to handleIntermediateResult,
 * which stores it and starts the lazily built OAuth flow. That flow's authorization-code response
 * carries a redirect URL that goes either to the host app (requestMfaFromApp) or to a secure web
 * request (startSecureWebFlow), and both carry the stored social data through buildMfaParams. The
 * host app pushes data in through submitSocialResult and onRedirectUrl. Errors and cancels from
 * both stages reach the one outer callback.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.platform.coupanglogin.AuthNLoginException
import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CommonParams
import com.telvilia.mobile.platform.coupanglogin.CoupangAuthInformation
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.Credential
import com.telvilia.mobile.platform.coupanglogin.SocialLoginDelegate
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.toBaseCredential
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginIntentResolver
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginRequest
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginRequestFragmentFactory
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.RequestProperty
import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.dto.GetAuthorizationCodeResponse
import com.telvilia.mobile.platform.coupanglogin.internal.dto.getRedirectUrl
import com.telvilia.mobile.platform.coupanglogin.internal.dto.resolveCode
import com.telvilia.mobile.platform.coupanglogin.internal.dto.resolveMessage
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONObject

/**
 * Composite flow for social login OAuth authentication
 *
 * This flow chains two steps:
 * 1. Create security context (with provider token) - SocialIdentityProvider
 * 2. Exchange OAuth authorization code - OAuthAuthenticationFlow
 */
class SocialOAuthCompositeFlow(
    private val activity: FragmentActivity,
    private val thirdPartyProvider: SocialLoginDelegate,
    private val providerType: String?,
    requestProperty: RequestProperty,
    private val createSecurityContextUrl: String,
    private val loginUrl: String,
    private val tokenExchangeUrl: String,
    private val useCustomMFA: Boolean,
    connectionBuilder: ConnectionBuilder,
    callback: CoupangLoginCallback<AuthorizationInfo, Exception>,
    private val tokenStorageCallback: ((String) -> Unit)
) : BaseAuthenticationFlow<AuthorizationInfo>(requestProperty, connectionBuilder, callback) {

    /**
     * Null until step 1 succeeds. createCredential and buildMfaParams read it and fall back to
     * null or empty strings while it is unset.
     */
    private var intermediateResult: SocialLoginIntermediateResult? = null

    private val identityProvider: SocialIdentityProvider
    /**
     * Built on first access, from handleIntermediateResult, cancel or onRedirectUrl, so reaching
     * it through cancel or onRedirectUrl creates it even if step 2 never started.
     */
    private val oAuthFlow by lazy {
        object : OAuthAuthenticationFlow<Credential.SocialLoginCredential>(
            loginUrl,
            tokenExchangeUrl,
            tokenStorageCallback,
            requestProperty,
            connectionBuilder,
            callback,
            true
        ) {
            override fun onAuthorizationCodeResponse(response: GetAuthorizationCodeResponse?) {
                // A null response, a missing rData or a null redirect URL all go to onError, with
                // code and message resolved from the response where present.
                val redirectUrl = response?.rData?.getRedirectUrl()

                if (redirectUrl != null) {
                    // useCustomMFA picks who shows the next step: the host app through requestMFA,
                    // or a secure web request started here.
                    if (useCustomMFA) {
                        requestMfaFromApp(redirectUrl)
                    } else {
                        startSecureWebFlow(redirectUrl)
                    }
                } else {
                    callback.onError(
                        AuthNLoginException(
                            response?.resolveCode(),
                            response?.resolveMessage()
                        )
                    )
                }
            }

            /**
             * Combines the social values stored by step 1 with the exchanged auth information. If
             * no result was stored, provider, token and session id are null. Remember-me and the
             * cookie flag are always true here.
             */
            override fun createCredential(authInformation: CoupangAuthInformation): Credential.SocialLoginCredential {
                val intermediateResult = this@SocialOAuthCompositeFlow.intermediateResult
                return Credential.SocialLoginCredential(
                    intermediateResult?.providerType,
                    intermediateResult?.idToken,
                    intermediateResult?.oauthSessionId,
                    authInformation.toBaseCredential(),
                    CommonParams(isRememberMeSelected = true, isCloudFrontCookieIssued = true),
                    requestProperty.market
                )
            }
        }
    }

    /**
     * Callback to handle social login result and pass to step 2
     */
    private val identityCallback = object :
        CoupangLoginCallback<SocialLoginIntermediateResult, java.lang.Exception> {
        // Success moves on to step 2. Errors and cancels of step 1 go straight to the outer
        // callback, so step 2 never runs for them.
        override fun onSuccess(result: SocialLoginIntermediateResult) {
            handleIntermediateResult(result)
        }

        override fun onError(exception: java.lang.Exception) {
            callback.onError(exception)
        }

        override fun onCancel(cancelReason: CancelReason?) {
            callback.onCancel(cancelReason)
        }
    }

    /**
     * Runs after the identityCallback initializer because it is declared later, so the callback is
     * already set when it is handed to the provider.
     */
    init {
        identityProvider = SocialIdentityProvider(
            createSecurityContextUrl,
            thirdPartyProvider,
            providerType,
            requestProperty,
            connectionBuilder,
            identityCallback
        )
    }

    private fun handleIntermediateResult(result: SocialLoginIntermediateResult) {
        // Store the result and trigger step 2
        this.intermediateResult = result

        // The result is stored before this call so that createCredential and buildMfaParams in
        // step 2 see it.
        oAuthFlow.execute()
    }

    /**
     * Copies requestProperty with extra parameters holding the social data and the authorization
     * URL, then runs a CoupangLoginRequest on the activity's fragment manager. Each outcome clears
     * inProgress before forwarding to the outer callback.
     */
    private fun startSecureWebFlow(authorizationUrl: String) {
        Logger.c("Starting sign-up or MFA flow in secure web")

        val extraParameters = buildMfaParams(authorizationUrl)
        val redirectProperty = requestProperty.copy(
            extraParameters = JsonUtils.toJsonString(extraParameters)
        )

        // Checked before the fragment manager is touched. A finishing or destroyed activity ends
        // the flow as a cancel, not an error.
        if (activity.isFinishing || activity.isDestroyed) {
            Logger.f(
                Exception("Activity is finishing or destroyed, cancel sign-up and MFA flow"),
                TrackingLog.ErrorCategory.UNIFIED_SOCIAL_LOGIN
            )
            inProgress = false
            callback.onCancel(CancelReason.Error("Activity is no longer valid"))
            return
        }

        val intentResolver = CoupangLoginIntentResolver()
        val requestFragmentFactory = CoupangLoginRequestFragmentFactory()
        val fragmentManager = activity.supportFragmentManager
        // The pending auth data from OAuthCoreService is passed along with the request.
        val authData = OAuthCoreService.getPendingAuthData()
        val request = CoupangLoginRequest(
            activity,
            fragmentManager,
            intentResolver,
            requestFragmentFactory,
            redirectProperty,
            authData,
            callback = object : CoupangLoginCallback<AuthorizationInfo, Exception> {
                override fun onSuccess(result: AuthorizationInfo) {
                    inProgress = false
                    callback.onSuccess(result)
                }

                override fun onError(exception: Exception) {
                    inProgress = false
                    Logger.f(exception, TrackingLog.ErrorCategory.UNIFIED_SOCIAL_LOGIN)
                    callback.onError(exception)
                }

                override fun onCancel(cancelReason: CancelReason?) {
                    inProgress = false
                    // A null reason is logged with a default message but forwarded unchanged as
                    // null.
                    val reason = cancelReason?.toString() ?: "Authentication request canceled"
                    Logger.f(Exception(reason), TrackingLog.ErrorCategory.UNIFIED_SOCIAL_LOGIN)
                    callback.onCancel(cancelReason)
                }
            })
        request.execute()
    }

    /**
     * Builds a full authorization URL from requestProperty and the pending auth data and hands it
     * to the host app through requestMFA instead of opening it here.
     */
    private fun requestMfaFromApp(authorizationUrl: String) {
        val authData = OAuthCoreService.getPendingAuthData()
        val extraParameters = buildMfaParams(authorizationUrl)

        // nonce, state and the code challenge with its method come from the pending auth data and
        // are null when that data is null. The extra_parameters entry carries the social data as
        // JSON.
        val redirectUrl = Utils.addQueryParameters(
            requestProperty.authorizationUrl,
            mapOf(
                "nonce" to authData?.nonce,
                "code_challenge" to authData?.codeChallenge,
                "max_age" to requestProperty.maxAge,
                "audience" to requestProperty.audience,
                "scope" to requestProperty.scope,
                "response_type" to "code",
                "redirect_uri" to requestProperty.callbackUrl,
                "state" to authData?.state,
                "client_id" to requestProperty.clientId,
                "code_challenge_method" to authData?.codeChallengeMethod,
                "service" to requestProperty.service,
                "platform" to "ANDROID_APP",
                "client_info" to requestProperty.clientInfo,
                "log_info" to requestProperty.logInfo,
                "extra_parameters" to JsonUtils.toJsonString(extraParameters),
                "market" to requestProperty.market,
                "locale" to requestProperty.locale
            )
        )

        // The url carries the identity token, so it is not logged
        Logger.c("return sign up or MFA redirect url to vertical app")
        thirdPartyProvider.requestMFA(redirectUrl)
    }

    /**
     * Starts from requestProperty.extraParameters parsed as a JSON object. A parse failure gives
     * an empty map, so the fixed keys below are present either way and overwrite any input keys of
     * the same name. Example: input {"a":1} yields a, loginFlow, entryType, redirectUrl and
     * socialOAuthData.
     */
    private fun buildMfaParams(authorizationUrl: String): MutableMap<String?, Any?> {
        val extraParameters = try {
            JsonUtils.toMap(JSONObject(requestProperty.extraParameters)).toMutableMap()
        } catch (e: Exception) {
            mutableMapOf()
        }

        extraParameters["loginFlow"] = "unified_api"
        extraParameters["entryType"] = "redirect"
        extraParameters["redirectUrl"] = authorizationUrl

        // Each social field is written, as an empty string when missing, so the nested object
        // always has the same four keys.
        val socialOAuthData = JSONObject()
        socialOAuthData.put("oauthProviderType", intermediateResult?.providerType ?: "")
        socialOAuthData.put("identityToken", intermediateResult?.idToken ?: "")
        socialOAuthData.put("oauthSessionId", intermediateResult?.oauthSessionId ?: "")
        socialOAuthData.put("name", intermediateResult?.name ?: "")
        extraParameters["socialOAuthData"] = socialOAuthData
        return extraParameters
    }

    /**
     * Starts step 1 only. Step 2 begins from identityCallback when step 1 succeeds.
     */
    override fun execute() {
        inProgress = true

        // Start with step 1
        identityProvider.execute()
    }

    /**
     * Calls the base cancel first, then cancels both steps whether or not they have started.
     */
    override fun cancel(cancelReason: CancelReason?) {
        super.cancel(cancelReason)

        // Cancel both steps
        identityProvider.cancel(cancelReason)
        try {
            // Reading oAuthFlow here creates it if step 2 never ran. The caught exception is
            // logged, not rethrown.
            oAuthFlow.cancel(cancelReason)
        } catch (e: UninitializedPropertyAccessException) {
            Logger.f(e, TrackingLog.ErrorCategory.AUTH_REQUEST)
        }

        Logger.c("Social OAuth composite flow canceled")
    }

    // Public methods for data consumers
    fun submitSocialResult(idToken: String?, name: String?, userInfo: Map<*, *>?) {
        // Entry point for the host app to pass the third-party sign-in result into step 1.
        identityProvider.onSocialLoginResult(idToken, name, userInfo)
    }

    fun onRedirectUrl(redirectUrl: String) {
        // Any exception thrown while handing the URL to step 2 is logged and reported to the
        // callback as an error instead of propagating to the caller.
        try {
            oAuthFlow.exchangeTokenFromRedirectUrl(redirectUrl)
        } catch (e: Exception) {
            Logger.f(e, TrackingLog.ErrorCategory.UNIFIED_SOCIAL_LOGIN)
            callback.onError(e)
        }
    }
}
