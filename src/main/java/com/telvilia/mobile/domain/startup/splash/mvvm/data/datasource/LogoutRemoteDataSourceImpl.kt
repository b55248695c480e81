package com.telvilia.mobile.domain.startup.splash.mvvm.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.platform.member.schema.core.MemberLogoutImpression
import io.reactivex.rxjava3.core.Completable

/**
 * fluency 로깅 후 [MemberManager]를 통해 로그아웃 API를 호출한다.
 * 응답 값은 사용하지 않고 [Completable]만 반환한다.
 */
class LogoutRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val memberManager: MemberManager
) : LogoutRemoteDataSource {

    /**
     * The logout event is logged as soon as this is called, even if the returned Completable is
     * never subscribed.
     */
    override fun requestLogout(reason: String): Completable {
        // 로그아웃 이력을 fluency 로깅으로 기록
        FluentLogger.createEventBuilder()
            .withEvent(MemberLogoutImpression.Builder("home", reason).build())
            .log()

        // ignoreElements drops any emitted value and passes through only completion or error.
        return memberManager.logoutWithObservable(reason).ignoreElements()
    }
}
