/*
 * A stateless singleton RxJava Function that turns an authorization result into a member login
 * value through toMemberLoginVO.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.member.dto.MemberLoginVO

import io.reactivex.rxjava3.functions.Function

internal object ResumeAuthorizationMapper : Function<AuthorizationInfo, MemberLoginVO> {
    override fun apply(authInfo: AuthorizationInfo): MemberLoginVO = authInfo.toMemberLoginVO()
}
