/*
 * Saves a login result to local storage through the injected helper, then starts the
 * token-generation step on Member.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.MemberLoginHelper

class MemberInformationRepositoryImpl(
    private val memberDataSource: MemberLoginHelper
) : MemberInformationRepository {

    override fun save(memberLoginVO: MemberLoginVO) {
        memberDataSource.setLoginInfoToLocal(memberLoginVO, null, null)
        // This runs only after the local save has returned, so token generation always follows
        // storing the login.
        Member.processGenerateTokenStep()
    }
}
