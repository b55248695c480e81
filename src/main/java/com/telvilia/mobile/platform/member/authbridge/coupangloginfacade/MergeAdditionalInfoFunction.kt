/*
 * Adapts mergeMemberInfo to an RxJava Function, merging each additional member info into the
 * captured initial member info.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import io.reactivex.rxjava3.functions.Function

class MergeAdditionalInfoFunction(private val memberInfo: MemberLoginVO) : Function<MemberLoginVO, MemberLoginVO> {
    override fun apply(additionalMemberInfo: MemberLoginVO) = memberInfo.mergeMemberInfo(additionalMemberInfo)
}
