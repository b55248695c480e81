/*
 * Builds a LoginStatus snapshot from DeviceUser's two login flags and its memberSrl.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.LoginStatus
import io.reactivex.rxjava3.core.Single

/**
 * [LoginStatusRepository] 구현체.
 * [DeviceUser] 에 동기 접근하여 즉시 [Single] 로 감싼다.
 */
class LoginStatusRepositoryImpl(private val deviceUser: DeviceUser) : LoginStatusRepository {
    override fun getLoginStatus(): Single<LoginStatus> {
        // Single.just reads the fields when getLoginStatus runs, not at subscription, so a Single
        // that is subscribed later still carries the earlier values.
        return Single.just(
            LoginStatus(
                isCoupangLogin = deviceUser.isCoupangLogin,
                isCoupangAutoLogin = deviceUser.isCoupangAutoLogin,
                memberSrl = deviceUser.memberSrl
            )
        )
    }
}
