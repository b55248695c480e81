/*
 * Declares how the auth strategy is fetched asynchronously, read from memory and overwritten;
 * DefaultImpl always answers A and ignores setCache.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

import io.reactivex.rxjava3.core.Single

interface AuthStrategyRepository {
    fun get(): Single<AuthStrategy>

    fun getCached(): AuthStrategy

    fun setCache(authStrategy: AuthStrategy)

    object DefaultImpl : AuthStrategyRepository {
        override fun get(): Single<AuthStrategy> = Single.just(AuthStrategy.A)

        override fun getCached(): AuthStrategy = AuthStrategy.A

        override fun setCache(authStrategy: AuthStrategy) {
        }
    }
}
