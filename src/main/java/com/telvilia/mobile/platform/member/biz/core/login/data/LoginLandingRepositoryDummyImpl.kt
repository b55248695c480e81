/*
 * Supplies login landing data without any request, emitting a new default LoginLandingDto on every
 * call.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.biz.core.login.domain.LoginLandingRepository
import com.telvilia.mobile.platform.member.biz.core.login.dto.LoginLandingDto
import io.reactivex.rxjava3.core.Single

class LoginLandingRepositoryDummyImpl : LoginLandingRepository {
    override fun get(): Single<LoginLandingDto> =
        Single.just(LoginLandingDto())
}
