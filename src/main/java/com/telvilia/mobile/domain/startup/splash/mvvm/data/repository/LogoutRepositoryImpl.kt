/*
 * Sends the logout request through the remote data source and clears the locally stored login info
 * as a separate Completable. The two calls are independent, so the caller decides their order.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.startup.splash.mvvm.data.datasource.LogoutRemoteDataSource
import io.reactivex.rxjava3.core.Completable

/**
 * [LogoutRepository] 구현체.
 */
class LogoutRepositoryImpl(
    private val deviceUser: DeviceUser,
    private val logoutRemoteDataSource: LogoutRemoteDataSource
) : LogoutRepository {

    override fun logout(reason: String): Completable =
        logoutRemoteDataSource.requestLogout(reason)

    /**
     * fromAction defers the local removal until subscription.
     */
    override fun removeLoginInfo(): Completable =
        Completable.fromAction { deviceUser.removeLoginInfoFromLocal() }
}
