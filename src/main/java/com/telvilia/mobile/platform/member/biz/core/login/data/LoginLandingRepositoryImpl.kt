/*
 * Loads login landing data from the member API and unwraps rData. When that field is null it
 * substitutes a default LoginLandingDto, so the Single emits a value instead of failing. API
 * errors pass through unchanged.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.biz.core.login.domain.LoginLandingRepository
import com.telvilia.mobile.platform.member.biz.core.login.dto.LoginLandingDto
import com.telvilia.mobile.platform.member.network.api.MemberApi
import io.reactivex.rxjava3.core.Single

class LoginLandingRepositoryImpl(
    private val memberApi: MemberApi
) : LoginLandingRepository {

    override fun get(): Single<LoginLandingDto> =
        memberApi.loginLanding
            .map { it.rData ?: LoginLandingDto() }
}
