package com.telvilia.mobile.platform.member.biz.core.easylogin.logger

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.service.dto.LoginParam

/**
 * The login click and login success events in the named form the easy-login view models call.
 * Each hands its values on, in slot order, to the EasyLoginLogger method that logs the same
 * schema; the marketing source and ad tag travel as referral and syid.
 */
fun EasyLoginLogger.logMemberLoginClick(
    memberSrl: String,
    loginVisitKey: String?,
    pageName: LoginParam.PageName,
    pageLocation: String?,
    referral: String? = null,
    syid: String? = null,
    isAccountSwitch: Boolean? = null,
    eventName: MemberLoginClick.EventName? = null,
    loginBy: MemberLoginClick.LoginBy? = null,
    separatedPageName: String? = null,
    autoLogin: Boolean? = null,
    accountQuantity: AccountQuantity? = null,
) = logEasyLoginClick(
    memberSrl, pageLocation, pageName, referral, null, syid, loginVisitKey, isAccountSwitch,
    eventName, loginBy, separatedPageName, autoLogin, accountQuantity,
)

fun EasyLoginLogger.logMemberLoginSuccessImpression(
    memberSrl: String,
    loginVisitKey: String,
    pageName: LoginParam.PageName,
    pageLocation: String?,
    fromDeeplink: Boolean? = null,
    referral: String? = null,
    syid: String? = null,
    separatedPageName: String? = null,
    loginBy: MemberLoginSuccessImpression.LoginBy? = null,
    autoLogin: Boolean? = null,
    accountQuantity: AccountQuantity? = null,
) = logEasyLoginSuccess(
    memberSrl, loginVisitKey, pageName, pageLocation, fromDeeplink, referral, syid,
    separatedPageName, loginBy, null, autoLogin, accountQuantity,
)
