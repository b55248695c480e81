/*
 * Success consumer for the redirect flow: it writes a debug log naming the flow, then merges
 * fetched member info into the login value and passes the result to successHandler.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.member.dto.MemberLoginVO

import io.reactivex.rxjava3.functions.Consumer

internal class HandleRedirectMemberInfoConsumer(
    private val facade: CoupangLoginFacade,
    private val flowName: String,
    private val successHandler: (MemberLoginVO) -> Unit,
    private val loginVo: MemberLoginVO,
) : Consumer<MemberLoginVO> {
    override fun accept(t: MemberLoginVO) {
        facade.logger.logForDebug("$flowName get member info successfully", emptyMap())
        successHandler(loginVo.mergeMemberInfo(t))
    }
}
