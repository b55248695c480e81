/*
 * Runs the first half of a social login. It obtains a security context from the server, then asks
 * the app's SocialLoginDelegate to log in with the chosen provider using the server nonce. The
 * provider's answer comes back through onSocialLoginResult, which merges the id token and user
 * data into the intermediate result created by execute() and delivers it to the callback. The
 * running flag covers only the security-context request, and execute() must come before
 * onSocialLoginResult.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.SocialLoginDelegate
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.RequestProperty
import com.telvilia.mobile.platform.coupanglogin.internal.dto.CreateSecurityContextResponseVO
import com.telvilia.mobile.platform.coupanglogin.internal.request.CreateSecurityContextRequestTask
import net.openid.appauth.connectivity.ConnectionBuilder

class SocialIdentityProvider(
    private val createSecurityContextUrl: String,
    private val socialLoginDelegate: SocialLoginDelegate,
    private val providerType: String?,
    requestProperty: RequestProperty,
    connectionBuilder: ConnectionBuilder,
    callback: CoupangLoginCallback<SocialLoginIntermediateResult, Exception>
) : BaseAuthenticationFlow<SocialLoginIntermediateResult>(requestProperty, connectionBuilder, callback) {

    /**
     * Created by each execute() call and filled in two steps: the session id on security-context
     * success, then the login info on the provider result.
     */
    private var intermediateResult: SocialLoginIntermediateResult? = null

    override fun cancel(reason: CancelReason?) {
        super.cancel(reason)
        Logger.event(
            message = "Social identity provider flow canceled",
            extra = mapOf("providerType" to (providerType ?: "null"))
        )
    }

    override fun execute() {
        Logger.info("start create security context")
        setInProgress(true)
        val intermediateResult = SocialLoginIntermediateResult().also {
            it.setProviderType(providerType)
        }
        this.intermediateResult = intermediateResult

        val createSecurityContextTask = CreateSecurityContextRequestTask(createSecurityContextUrl, connectionBuilder, object : CoupangLoginCallback<CreateSecurityContextResponseVO, Exception> {
            override fun onSuccess(result: CreateSecurityContextResponseVO) {
                // The flag is cleared before the delegate runs, so a cancel() during the provider
                // login no longer reports onCancel.
                setInProgress(false)
                Logger.info("create security context success")
                // Reads the field rather than the local, so the session id goes to whichever
                // result the latest execute() stored.
                this@SocialIdentityProvider.intermediateResult?.setOauthSessionId(result.data?.oauthSessionId)
                socialLoginDelegate.requestSocialLogin(providerType, result.data?.nonce)
            }

            override fun onCancel(reason: CancelReason?) {
                setInProgress(false)
                val exception = RuntimeException(reason?.toString() ?: "create security context canceled")
                Logger.error(exception, TrackingLog.ErrorCategory.SECURITY_CONTEXT)
                callback.onCancel(reason)
            }

            override fun onError(exception: Exception) {
                setInProgress(false)

                Logger.error(exception, TrackingLog.ErrorCategory.SECURITY_CONTEXT)
                callback.onError(exception)
            }

        })

        createSecurityContextTask.execute()
    }

    fun onSocialLoginResult(
        idToken: String?,
        name: String?,
        userInfo: Map<String, Any?>?
    ) {
        Logger.info("received social login result from social login delegate")
        // A null id token ends the flow with onError; with providerType null the message reads
        // idToken is null, is null login.
        if (idToken == null) {
            setInProgress(false)
            val exception = RuntimeException("idToken is null, is $providerType login")
            Logger.error(exception, TrackingLog.ErrorCategory.UNIFIED_SOCIAL_LOGIN)
            callback.onError(exception)
            return
        }

        intermediateResult?.let {
            it.setLoginInfo(idToken,name, userInfo)
        }
        intermediateResult?.let {
            setInProgress(false)
            callback.onSuccess(it)
        }
            ?: run {
                setInProgress(false)
                val exception = RuntimeException("no saved social login intermediate result")
                Logger.error(exception, TrackingLog.ErrorCategory.UNIFIED_SOCIAL_LOGIN)
                callback.onError(exception)
            }
    }
}
