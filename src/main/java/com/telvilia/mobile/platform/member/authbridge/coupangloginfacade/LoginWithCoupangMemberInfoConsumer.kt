/*
 * Success consumer for this login flow: it writes a debug log with an empty attribute map, then
 * merges fetched member info into the login value and passes the merged result to successHandler.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.member.dto.MemberLoginVO

import io.reactivex.rxjava3.functions.Consumer

internal class LoginWithCoupangMemberInfoConsumer(
    private val facade: CoupangLoginFacade,
    private val successHandler: (MemberLoginVO) -> Unit,
    private val loginVo: MemberLoginVO,
) : Consumer<MemberLoginVO> {
    override fun accept(t: MemberLoginVO) {
        facade.logger.logForDebug("ssov2_finish_get_member_info_success", emptyMap())
        successHandler(loginVo.mergeMemberInfo(t))
    }
}
