/*
 * Reads the stored login status and brings the stored login data in line with it. Each combination
 * of loggedIn, autoLoginEnable and memberSrl leads to a logout with a reason, a removal of login
 * info, or nothing. The returned Completable finishes when the chosen repository call finishes and
 * fails if it fails.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LoginStatusRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LogoutRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Completable

class VerifyAndSyncLoginStatusUseCaseImpl constructor(
    loginStatusRepository: LoginStatusRepository,
    logoutRepository: LogoutRepository
) : VerifyAndSyncLoginStatusUseCase {

    private val loginStatusRepository: LoginStatusRepository

    private val logoutRepository: LogoutRepository

    init {
        this.loginStatusRepository = loginStatusRepository
        this.logoutRepository = logoutRepository
    }

    override fun invoke(params: VoidRequest): Completable {
        return loginStatusRepository.getLoginStatus()
                .flatMapCompletable { loginStatus ->
                    val needLogoutDueToCheckbox = loginStatus.loggedIn && !loginStatus.autoLoginEnable
                    // Being logged in with auto login on but with a null or empty memberSrl also
                    // leads to a logout.
                    val needLogoutDueToInvalidMemberSrl = loginStatus.loggedIn
                            && loginStatus.autoLoginEnable
                            && loginStatus.memberSrl.isNullOrEmpty()
                    // needRemoveLoginData and needNothing together cover every logged-out case, so
                    // removeLoginInfo runs whenever loggedIn is false, whatever autoLoginEnable
                    // is.
                    val needRemoveLoginData = !loginStatus.loggedIn && loginStatus.autoLoginEnable
                    val needNothing = !loginStatus.loggedIn && !loginStatus.autoLoginEnable
                    // Example: loggedIn true, autoLoginEnable true and memberSrl "" give
                    // logout("memberSrlNotAvailable"); with a non-empty memberSrl no flag is set
                    // and the else branch completes at once.
                    when {
                        needLogoutDueToCheckbox || needLogoutDueToInvalidMemberSrl -> {
                            // The two logout flags differ on autoLoginEnable, so at most one is
                            // true and the reason is unambiguous.
                            val reason = if (needLogoutDueToCheckbox) "checkboxUnselected" else "memberSrlNotAvailable"
                            logoutRepository.logout(reason)
                        }
                        needRemoveLoginData || needNothing -> logoutRepository.removeLoginInfo()
                        else -> Completable.complete()
                    }
                }
    }
}
