/*
 * Handles the outcome of a social login started through the CoupangLogin library. On success, the
 * authorization info becomes a MemberLoginVO, request headers are built from it, and the
 * member-info fetch is bound to the activity lifecycle. The token is cleared if that fetch fails
 * or is disposed. Cancellations are reduced to a single string for cancelHandler.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import androidx.fragment.app.FragmentActivity
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import io.reactivex.rxjava3.functions.Consumer

class StartSocialLoginCallback(
        private val cancelHandler: (String?) -> Unit,
        private val errorHandler: (Throwable) -> Unit,
        private val facade: CoupangLoginFacade,
        private val activity: FragmentActivity,
        private val acceptHandler: (MemberLoginVO) -> Unit
) : CoupangLoginCallback<AuthorizationInfo, Exception> {
    override fun onError(exception: Exception) {
        errorHandler(exception)
    }

    override fun onSuccess(result: AuthorizationInfo) {
        val memberInfoVO = result.toMemberLoginVO()
        val requestHeaderMap = facade.createHeaderMapFor(memberLoginVO = memberInfoVO)
        facade.memberInfoRepository.get(requestHeaderMap)
                .doOnDispose {
                    facade.clearToken()
                }
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(
                        AcceptMemberInfo(acceptHandler = acceptHandler, initMemberInfo = memberInfoVO),
                        Consumer {
                    // The token is cleared before logging under "user_info" and reporting, so a
                    // failed fetch leaves no stored token.
                    facade.clearToken()
                    facade.logger.logError("user_info", it)
                    errorHandler(it)
                })
    }

    override fun onCancel(reason: CancelReason) {
        // Social-login cancels pass the provider, auth cancels pass the message, and any other
        // reason passes its toString().
        when (reason) {
            is CancelReason.BySocialLogin -> cancelHandler(reason.provider)
            is CancelReason.AuthCanceled -> cancelHandler(reason.message)
            else -> cancelHandler(reason.toString())
        }
    }
}
