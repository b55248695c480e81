/*
 * Builds a configured CoupangLogin facade and wraps it in a CoupangLoginFacade. The wrapper also
 * holds the shared token storage, header provider, logger and repositories. Fixed configuration
 * values go into the CoupangLogin builder once. The authorization URL, every service endpoint and
 * the step-up URL are passed as lambdas instead, which read the strategy cache, the endpoint set
 * or the configuration each time they are invoked. The locale is applied only when the whole i18n
 * chain resolves, and log info is rebuilt from fresh weblog metadata on each request.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.coupanglogin.CoupangLogin
import com.telvilia.mobile.platform.member.authbridge.AuthConfiguration
import com.telvilia.mobile.platform.member.authbridge.MemberInfoRepository
import com.telvilia.mobile.platform.member.authbridge.OAuthBridge
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategy
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategyRepository
import com.telvilia.mobile.platform.member.authbridge.toLocale
import com.telvilia.mobile.platform.member.authbridge.weblog.AuthBridgeLogger
import com.telvilia.mobile.platform.member.biz.core.auth.buildLoginLogInfo
import com.telvilia.mobile.platform.member.cache.MemberInfoCache

object CoupangLoginFacadeFactory {
    fun createFacade(
            // configuration
            authConfiguration: AuthConfiguration,
            authorizationEndpointSet: AuthorizationEndpointSet,
            requestHeaderProvider: () -> Map<String, String>,
            weblogMetadataProvider: () -> Map<String, String>,
            // dependency
            authBridgeLogger: AuthBridgeLogger,
            memberInfoCache: MemberInfoCache,
            memberInfoRepository: MemberInfoRepository,
            authStrategyRepository: AuthStrategyRepository
    ): CoupangLoginFacade {
        // One storage instance is handed to both the login builder and the returned facade, so the
        // login flow and the facade share the same MemberInfoCache-backed token store.
        val tokenStorageImpl = TokenStorageImpl(memberInfoCache)
        // Each provider lambda reads its value at call time, so a change to the cached auth
        // strategy or the endpoint set takes effect without rebuilding. Each setter is fed the
        // endpoint-set field that matches its own name, whatever the helper is called; for
        // example, the logout provider returns logoutEndpoint and the ack provider returns
        // ackTokenRefreshEndpoint.
        val loginBuilder = CoupangLogin.Builder()
                .setClientId(authConfiguration.clientId)
                .setAuthorizationUrlProvider { resolveStrategyValue(authStrategyRepository, authConfiguration) }
                .setService(authConfiguration.service)
                .setAudience(authConfiguration.audience)
                .setScope(authConfiguration.scope)
                .setCallbackUrl(authConfiguration.callbackUrl)
                .setLoginSessionUrlProvider { authorizeEndpoint(authorizationEndpointSet) }
                .setTokenExchangeUrlProvider { tokenEndpoint(authorizationEndpointSet) }
                .setLogoutUrlProvider { userInfoEndpoint(authorizationEndpointSet) }
                .setAckUrlProvider { logoutEndpoint(authorizationEndpointSet) }
                .setGenerateTokenUrlProvider { revokeEndpoint(authorizationEndpointSet) }
                .setCreateSecurityContextUrlProvider { refreshEndpoint(authorizationEndpointSet) }
                .setLoginEndpointUrlProvider { loginEndpoint(authorizationEndpointSet) }
                .setStepUpAuthenticationUrlProvider { getOAuthDomain(authConfiguration) }
                .setRequestHeaderProvider(requestHeaderProvider)
                .setTokenStorage(tokenStorageImpl)
                .setTrackingLog(TrackingLogImpl(authBridgeLogger))

        // If i18n, its provider, the locale behavior, coupangLanguage or the toLocale result is
        // null, setLocale is skipped entirely.
        OAuthBridge.i18n?.localeBehaviorProvider?.localeBehavior?.coupangLanguage?.toLocale()?.let {
            loginBuilder.setLocale(it)
        }
        // facadeBuilder is the same builder instance, with app name and link added after the
        // optional locale.
        val facadeBuilder = loginBuilder
                .setAppName(authConfiguration.appName)
                .setAppLink(authConfiguration.appLink)


        // logInfoBuilder is a lambda, so buildLogInfo and the weblog metadata provider run again
        // on every call rather than once here.
        return CoupangLoginFacade(
                loginFacade = facadeBuilder.build(),
                tokenStorage = tokenStorageImpl,
                requestHeaderProvider = requestHeaderProvider,
                logInfoBuilder = { buildLogInfo(weblogMetadataProvider, authConfiguration) },
                logger = authBridgeLogger,
                memberInfoRepository = memberInfoRepository,
                authStrategyRepository = authStrategyRepository
        )
    }

    /**
     * A cached CustomEndpoint or AlternateEndpoint yields its own authEndpoint; any other result
     * of getCached falls back to authConfiguration.authorizationUrl.
     */
    private fun resolveStrategyValue(authStrategyRepository: AuthStrategyRepository,
                                     authConfiguration: AuthConfiguration) =
            when (val strategy = authStrategyRepository.getCached()) {
                is AuthStrategy.CustomEndpoint -> strategy.authEndpoint
                is AuthStrategy.AlternateEndpoint -> strategy.authEndpoint
                else -> authConfiguration.authorizationUrl
            }

    private fun authorizeEndpoint(authorizationEndpointSet: AuthorizationEndpointSet) =
            authorizationEndpointSet.loginSessionEndpoint
    private fun tokenEndpoint(authorizationEndpointSet: AuthorizationEndpointSet) =
            authorizationEndpointSet.tokenExchangeEndpoint
    private fun userInfoEndpoint(authorizationEndpointSet: AuthorizationEndpointSet) =
            authorizationEndpointSet.logoutEndpoint
    private fun logoutEndpoint(authorizationEndpointSet: AuthorizationEndpointSet) =
            authorizationEndpointSet.ackTokenRefreshEndpoint
    private fun revokeEndpoint(authorizationEndpointSet: AuthorizationEndpointSet) =
            authorizationEndpointSet.generateTokenEndpoint
    private fun refreshEndpoint(authorizationEndpointSet: AuthorizationEndpointSet) =
            authorizationEndpointSet.createSecurityContextEndpoint
    private fun loginEndpoint(authorizationEndpointSet: AuthorizationEndpointSet) =
            authorizationEndpointSet.loginEndpoint
    private fun getOAuthDomain(authConfiguration: AuthConfiguration) =
            authConfiguration.stepUpAuthenticationUrl

    /**
     * launchPhase is "develop" when isDebug is true and "production" otherwise; baseLogInfo is
     * whatever the metadata provider returns at the moment of the call.
     */
    private fun buildLogInfo(
            weblogMetadataProvider: () -> Map<String, String>,
            authConfiguration: AuthConfiguration
    ) = buildLoginLogInfo(
            baseLogInfo = weblogMetadataProvider(),
            launchPhase = if (authConfiguration.isDebug) "develop" else "production",
            apiVersion = authConfiguration.lumberjackApiVersion
    )
}
