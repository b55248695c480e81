/*
 * Result of a dormant-account reactivation, either success or a required second factor, and each
 * case carries a MemberLoginVO that callers read through getMemberLoginVO.
 */
package com.telvilia.mobile.platform.member.dto

//휴면복귀 요청 시 받는 응답
sealed class ReactivateDormantData(private val memberLoginVO: MemberLoginVO) {
    //휴면복귀 성공
    data class ReactivationSucceed(private val memberLoginVO: MemberLoginVO) : ReactivateDormantData(memberLoginVO) {
        override fun getMemberLoginVO(): MemberLoginVO {
            return memberLoginVO
        }
    }

    //2차 인증 필요
    data class TwoFactorAuthRequired(private val memberLoginVO: MemberLoginVO) : ReactivateDormantData(memberLoginVO) {
        override fun getMemberLoginVO(): MemberLoginVO {
            return memberLoginVO
        }
    }

    /**
     * Both subclasses override this and return the same value they passed to the base constructor.
     */
    open fun getMemberLoginVO(): MemberLoginVO {
        return memberLoginVO
    }
}
