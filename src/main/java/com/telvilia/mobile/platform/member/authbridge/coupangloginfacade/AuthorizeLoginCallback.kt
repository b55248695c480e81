/*
 * Turns the login SDK's authorize result into a member login for the caller. On success it
 * converts the authorization into a login value, fetches member info with headers built from that
 * value, and merges the two through AuthorizeMemberInfoConsumer. Cancels and errors go straight to
 * their handlers. finishHandler runs after a cancel, after an error, or after the member-info
 * request terminates.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import androidx.fragment.app.FragmentActivity

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.member.dto.MemberLoginVO

class AuthorizeLoginCallback(
    private val cancelHandler: (String) -> Unit,
    private val finishHandler: () -> Unit,
    private val errorHandler: (Throwable) -> Unit,
    private val facade: CoupangLoginFacade,
    private val activity: FragmentActivity,
    private val successHandler: (MemberLoginVO) -> Unit,
) : CoupangLoginCallback<AuthorizationInfo, Exception> {
    /**
     * Lets a () -> Unit be passed as a method reference to doAfterTerminate, which expects an
     * Action.
     */
    private fun (() -> Unit).invokeAction() = this.invoke()

    override fun onCancel(reason: CancelReason?) {
        // A null reason falls to the else branch and is reported as the string "null".
        when (reason) {
            is CancelReason.BySocialLogin -> {
                cancelHandler(reason.provider)
            }

            is CancelReason.AuthCanceled -> {
                cancelHandler(reason.message)
            }

            else -> {
                cancelHandler("$reason")
            }
        }
        finishHandler()
    }

    override fun onSuccess(result: AuthorizationInfo) {
        val loginVo = result.toMemberLoginVO()
        // AutoDispose ties the request to the activity lifecycle. If the request is disposed,
        // doOnDispose clears the token, but doAfterTerminate does not fire, so finishHandler is
        // skipped on that path.
        facade.createHeaderMapFor(loginVo = loginVo)
            .let(facade.memberInfoRepository::get)
            .doAfterTerminate(finishHandler::invokeAction)
            .doOnDispose { facade.clearToken() }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
            .subscribe(
                AuthorizeMemberInfoConsumer(successHandler, loginVo),
                AuthorizeFailureConsumer(facade, errorHandler))
    }

    override fun onError(exception: Exception) {
        errorHandler(exception)
        finishHandler()
    }
}
