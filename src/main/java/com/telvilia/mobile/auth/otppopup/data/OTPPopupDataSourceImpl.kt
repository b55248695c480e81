/*
 * Fetches the OTP popup banner by posting to a fixed endpoint, and exposes the reply as a Single
 * that fails unless exactly one response arrives.
 */
package com.telvilia.mobile.auth.otppopup.data

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork

import io.reactivex.rxjava3.core.Single

class OTPPopupDataSourceImpl(private val network: CoupangNetwork) : OTPPopupDataSource {

    /**
     * Declared with a getter, so network.post runs again on every access instead of once at
     * construction.
     */
    private val command
        get() = network.post("/modular/v1/endpoints/12877/auto-login/banner", OTPPopupResponseVO::class.java)

    override fun invoke(memberSrl: String): Single<OTPPopupResponseVO> {
        // The memberSrl parameter is only sent when the experiment is off
        return if (CommonABTest.isAutoLoginMemberSrlRemoved()) {
            command.toObservable().singleOrError()
        } else {
            val params = mutableMapOf<String, String>()
            params["memberSrl"] = memberSrl
            command
                .params(params)
                .toObservable().singleOrError()
        }
    }
}
