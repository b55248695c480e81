package com.telvilia.mobile.platform.member.biz.core.login.model

import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.CountryInfo
import java.util.UUID

/**
 *  로그인 루틴 작업간에 오가는 데이터들을 저장 및 읽기 위한 모델 클래스
 */
internal data class LoginModel(
    val loginVisitKey: String = UUID.randomUUID().toString(),

    var email: String? = null,
    var password: String? = null,
    var isAutoLogin: Boolean = false,
    var isShowPassword: Boolean = false,
    var isShowAdult: Boolean = false,
    var hasPasswordVisibilityChanged: Boolean = false,

    var signOutMessage: String? = null,
    var subTitle: String? = null,
    var isShowAutoLogin: Boolean = false,
    var isShowSignUp: Boolean = false,
    var isShowWelcomeView: Boolean = false,

    var accountType: AccountType? = null,
    var reactivateToken: String? = null,

    var phoneNumber: String? = null,
    var currentCountryInfo: CountryInfo? = null
)
