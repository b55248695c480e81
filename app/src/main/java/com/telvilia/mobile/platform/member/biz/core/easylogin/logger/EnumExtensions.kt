/*
 * Turns a raw login-method string into the matching LoginBy entry of one of four event schemas,
 * each function searching its own enum so callers get a typed value or null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.logger

import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchClick
import com.telvilia.mobile.platform.member.schema.core.MemberAccountSwitchImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression

/**
 * Entries are checked in declaration order and the first equal value wins; with no match the
 * result is null, and a null input matches only a null-valued entry.
 */
fun findAccountSwitchClickLoginBy(value: String?): MemberAccountSwitchClick.LoginBy? {
    return MemberAccountSwitchClick.LoginBy.entries.firstOrNull {
        it.value == value
    }
}

fun findAccountSwitchImpressionLoginBy(value: String?): MemberAccountSwitchImpression.LoginBy? {
    return MemberAccountSwitchImpression.LoginBy.entries.firstOrNull {
        it.value == value
    }
}

fun findLoginClickLoginBy(value: String?): MemberLoginClick.LoginBy? {
    return MemberLoginClick.LoginBy.entries.firstOrNull {
        it.value == value
    }
}

/**
 * Same first-match rule, applied to the login-success impression enum.
 */
fun findLoginSuccessImpressionLoginBy(value: String?): MemberLoginSuccessImpression.LoginBy? {
    return MemberLoginSuccessImpression.LoginBy.entries.firstOrNull {
        it.value == value
    }
}
