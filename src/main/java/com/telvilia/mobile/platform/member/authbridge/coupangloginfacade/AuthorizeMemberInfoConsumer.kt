/*
 * Success consumer for the authorize flow: it merges fetched member info into the login value
 * built from the authorization and passes the result on.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.member.dto.MemberLoginVO

import io.reactivex.rxjava3.functions.Consumer

internal class AuthorizeMemberInfoConsumer(
    private val onSuccess: (MemberLoginVO) -> Unit,
    private val loginVo: MemberLoginVO,
) : Consumer<MemberLoginVO> {
    override fun accept(t: MemberLoginVO) {
        onSuccess(loginVo.mergeMemberInfo(t))
    }
}
