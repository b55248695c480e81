/*
 * Keeps one compass data object in memory and clears it when the member logs out or withdraws. The
 * clearing comes from a login observer registered at construction, and availability needs both a
 * login and stored data.
 */
package com.telvilia.mobile.common.domain.compass

import com.telvilia.mobile.common.dto.widget.CompassDataVO
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import javax.inject.Singleton

@Singleton
class CompassDataControllerImpl(
        private val memberManager: MemberManager) : CompassDataController {

    override var compassDataVO: CompassDataVO? = null

    init {
        memberManager.addLoginStatusObserver(object : LoginStatusCallback {
            override fun onLogin() {

            }

            // Logout and withdrawal clear the stored data so it is not kept after the member
            // leaves; login and sign-up leave it as it is.
            override fun onLogout() {
                compassDataVO = null
            }

            override fun onWithdraw() {
                compassDataVO = null
            }

            override fun onSignUp(method: String) {

            }
        })
    }

    /**
     * Availability is false if either no member is logged in or no data has been set.
     */
    override fun availableCompass(): Boolean {
        return memberManager.isLogin() && compassDataVO != null
    }
}
