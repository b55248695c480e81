/*
 * Translates data between the login library and the member module. Outgoing, it turns the
 * library's auth information into the unified-flow configuration object and flattens extra login
 * parameters into a name-keyed map. Incoming, it builds a MemberLoginVO from the returned
 * authorization info. A second MemberLoginVO can then be merged in for account details. It also
 * bridges the library's callback onto an RxJava Maybe emitter, so a login attempt can be consumed
 * as a Maybe.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangAuthInformation
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.member.authbridge.util.AliasOwner
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.dto.MemberLoginVO

import io.reactivex.rxjava3.core.MaybeEmitter

/**
 * Returns a copy of the receiver in which id, name, adultFlag, accountType and phoneNumber come
 * from withMemberInfo, even when those values are null there. Tokens and every other field stay as
 * the receiver has them.
 */
internal fun MemberLoginVO.mergeMemberInfo(withMemberInfo: MemberLoginVO): MemberLoginVO {
    val emailLogin = withMemberInfo.id
    return copy(
        id = emailLogin,
        name = withMemberInfo.name,
        adultFlag = withMemberInfo.adultFlag,
        accountType = withMemberInfo.accountType,
        phoneNumber = withMemberInfo.phoneNumber
    )
}

/**
 * Copies the fields one to one, except for three. credentialDomain reuses callbackURL, loginInfo
 * takes extraParameters, and credentialAppName takes logInfo.
 */
internal fun CoupangAuthInformation.toAuthConfiguration(): AuthConfigurationInUnifiedFlowVO {
    return AuthConfigurationInUnifiedFlowVO(
        clientId = clientId,
        service = service,
        audience = audience,
        callbackURL = callbackURL,
        scope = scope,
        maxAge = maxAge,
        responseType = responseType,
        state = state,
        nonce = nonce,
        codeChallengeMethod = codeChallengeMethod,
        codeChallenge = codeChallenge,
        credentialDomain = callbackURL,
        platform = platform,
        clientInfo = clientInfo,
        loginInfo = extraParameters,
        credentialAppName = logInfo
    )
}

/**
 * Maps the three callback outcomes onto the Maybe. A result becomes a success, an error becomes an
 * error, and a cancellation becomes an empty completion.
 */
internal fun <T : Any> MaybeEmitter<T>.toCoupangLoginCallback(): CoupangLoginCallback<T, Throwable> {
    return object : CoupangLoginCallback<T, Throwable> {
        override fun onSuccess(result: T) {
            this@toCoupangLoginCallback.onSuccess(result)
        }

        override fun onError(exception: Throwable) {
            // Errors are forwarded only while the subscriber is still attached. After disposal
            // they are dropped instead of being handed to RxJava's global error handler.
            if (!this@toCoupangLoginCallback.isDisposed) {
                this@toCoupangLoginCallback.onError(exception)
            }
        }

        /**
         * The cancel reason is discarded, so subscribers see a cancel only as completion with no
         * value.
         */
        override fun onCancel(reason: CancelReason?) {
            this@toCoupangLoginCallback.onComplete()
        }
    }
}

/**
 * Builds the map through property references, so each key is the Kotlin property name, for example
 * "loginType". Each value is the property's current value passed through AliasOwner.rename. Null
 * values are kept as entries rather than left out.
 */
internal fun CoupangLoginFacade.ExtraParameters.toExtraParameterMap(): Map<String, Any?> {
    return listOf(
        this::loginType,
        this::accountType,
        this::entryType,
        this::sourceType,
        this::encryptedPreInputEmail,
        this::encryptedPreInputPhoneNumber,
        this::subTitle,
        this::message,
        this::defaultLoginTab,
        this::isAutoLogin,
        this::isShowAutoLogin,
        this::isShowWelcomeView,
        this::isShowSignUp,
        this::loginStartTimestamp,
        this::hideBizSignUp,
        this::hideOtpLoginTab,
        this::passwordSetUserPopupTW,
        this::enableSocialApps,
        this::itemId,
        this::productId,
        this::vendorItemId,
        this::src,
        this::addTag,
        this::pageName,
        this::pageLocation,
        this::easyLoginIsSaved,
        this::biometryIsSaved,
        this::mlpPageType,
        this::couponMinAmount,
        this::couponMaxAmount,
        this::simpleLoginEnable,
        this::encryptedSimpleLoginData,
        this::switchEasyLoginAccount,
        this::savedAccountNumber,
        this::disableEasyLoginCheckbox,
        this::otpCtaBtnChangeScope,
        this::improveAutoLoginFailure,
        this::autoPreInputted,
        this::autoTargetAcc,
        this::autoErrorCase,
        this::autoErrorCodeString,
        this::currentLanguage,
        this::otpLoginPopupEntry,
        this::loginDesignHygieneAccountSwitchAndManage
    ).associate { it.name to AliasOwner.rename(it.get()) }
}

/**
 * Missing extraTokens or loginInfo are treated as empty maps, so the matching fields come out null
 * or false.
 */
internal fun AuthorizationInfo.toMemberLoginVO(): MemberLoginVO {
    val tokenMap: Map<String, String> = token.extraTokens
        .orEmpty()
        .mapValues { (_, value) -> value.toString() }

    // Values are turned into strings before lookup. The flag fields are true only for the text
    // "true" in any case, so "TRUE" gives true, while "1" or a missing key gives false.
    val loginInfoMap = loginInfo.orEmpty()
        .mapValues { (_, value) -> value.toString() }

    return MemberLoginVO(
        idToken = token.idToken,
        accessToken = token.accessToken,
        refreshToken = token.refreshToken.orEmpty(),
        oauthAccessToken = tokenMap["accessToken"],
        oauthClientSecret = tokenMap["accessTokenSecret"],
        sessionKey = tokenMap["sessionKey"],
        gAccessToken = tokenMap["updateToken"],
        oauthRefreshToken = tokenMap["refreshToken"],
        id = loginInfoMap["id"],
        autoLogin = loginInfoMap["isAutoLogin"].toBoolean(),
        signup = loginInfoMap["result"] in listOf("signup"),
        agreeMarketing = loginInfoMap["agreeMarketing"].toBoolean(),
        agreeCollect = loginInfoMap["agreeCollect"],
        countryCode = loginInfoMap["language"],
        fdsBlocked = loginInfoMap["fraud"].toBoolean(),
        user_csrn = loginInfoMap["memberSrl"].orEmpty(),
        enableEasyLogin = loginInfoMap["enableEasyLogin"].toBoolean(),
        welcomeScheme = loginInfoMap["welcomeScheme"]
    )
}
