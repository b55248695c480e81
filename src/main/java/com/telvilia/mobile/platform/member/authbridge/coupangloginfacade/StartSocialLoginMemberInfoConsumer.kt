/*
 * Success consumer for the social-login start flow: it merges fetched member info into the login
 * value and passes the merged value to successHandler.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.member.dto.MemberLoginVO

import io.reactivex.rxjava3.functions.Consumer

internal class StartSocialLoginMemberInfoConsumer(
    private val successHandler: (MemberLoginVO) -> Unit,
    private val loginVo: MemberLoginVO,
) : Consumer<MemberLoginVO> {
    override fun accept(t: MemberLoginVO) {
        successHandler(loginVo.mergeMemberInfo(t))
    }
}
