package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.dto.AutoEasyLoginConditionNotMetReason
import com.telvilia.mobile.platform.member.dto.AutoEasyLoginConditionNotMetReason.AUTO_LOGIN_NOT_ENABLED_ON_AUTO_LOGIN_V3
import com.telvilia.mobile.platform.member.dto.AutoEasyLoginConditionNotMetReason.AUTO_LOGIN_SINGLE_ACCOUNTS_NOT_ENABLED
import com.telvilia.mobile.platform.member.dto.AutoEasyLoginConditionNotMetReason.BIOMETRIC_LOGIN_ENABLED
import com.telvilia.mobile.platform.member.dto.AutoEasyLoginConditionNotMetReason.CONDITION_NOT_MET_ON_MKT
import com.telvilia.mobile.platform.member.dto.AutoEasyLoginConditionNotMetReason.NO_EASY_LOGIN_ACCOUNTS
import com.telvilia.mobile.platform.member.init.Member

/**
 * Auto Easy Login v2 Handler 구현
 *
 * 단일 계정 사용자의 자동 간편 로그인 플로우를 관리한다.
 *
 * - 자동로그인 조건을 평가하여 v2 플로우 적용 여부를 결정한다.
 * - 계정 타입에 따라 UI 변형(ECFS-145407-B/C/D)을 분류한다.
 *
 * @param getAccountsUseCase 사용자의 간편 로그인 계정 조회 유스케이스
 * @param getAutoEasyLoginEnableUseCase 자동 간편 로그인 활성화 여부 조회 유스케이스
 * @param getBiometricAccountUseCase 생체인증 계정 존재 여부 조회 유스케이스
 */
internal class AutoEasyLoginV2HandlerImpl(
    private val getAccountsUseCase: GetAccountsUseCase,
    private val getAutoEasyLoginEnableUseCase: GetAutoEasyLoginEnableUseCase,
    private val getBiometricAccountUseCase: GetBiometricAccountUseCase,
) : AutoEasyLoginV2Handler {

    /**
     * 자동 로그인 대상 계정 타입 문자열 (A/B/C/D)
     */
    val accountType: String by lazy {
        // Read once on first access, so later changes to the stored value are not seen by this
        // instance.
        Member.getAutoEasyLoginSingleV2()
    }

    /**
     * The provider is fetched once, but it is invoked on every eligibility check, so its result
     * can change between calls.
     */
    val featureFlagProvider: () -> Boolean by lazy {
        Member.getAutoLoginManagementTarget()
    }

    private val uiVariant: UiVariant by lazy {
        // "A" and any unknown type fall back to variant B. "A" itself is handled in the
        // eligibility check.
        when (accountType) {
            "B" -> UiVariant.ECFS_145407_B
            "C" -> UiVariant.ECFS_145407_C
            "D" -> UiVariant.ECFS_145407_D
            else -> UiVariant.ECFS_145407_B
        }
    }

    /**
     * 로그인 URL 생성
     *
     * @param returnUrl 로그인 후 리턴될 URL
     * @return 생성된 Login URL
     */
    override fun buildLoginUri(returnUrl: String): Uri =
        Uri.Builder()
            .scheme("coupang")
            .authority("login")
            .appendQueryParameter("rUrl", returnUrl)
            .build()

    /**
     * UI Variant
     *
     * @property value 각 UI 변형의 고유 값
     */
    enum class UiVariant(val value: String) {
        // The value strings, not the enum names, are written into the autoEasyLoginV2UiVariant
        // query parameter.
        ECFS_145407_B("ECFS-145407-B"),
        ECFS_145407_C("ECFS-145407-C"),
        ECFS_145407_D("ECFS-145407-D");

        companion object {
            // value 문자열로 UiVariant를 찾고, 없으면 기본값(ECFS_145407_B)을 반환한다.
            fun fromValue(value: String): UiVariant = entries.firstOrNull { it.value == value } ?: ECFS_145407_B
        }
    }

    /**
     * 자동 간편 로그인 불가 사유 포함 여부 판정
     *
     * Deeplink 조건 및 계정 구성에 따라 자동 간편 로그인을 수행할 수 있는지 여부를 결정한다.
     *
     * - autoEasyLogin 플래그 존재 시 자동로그인 사용 불가
     * - isAutoEasyLogin 플래그 존재 시 자동로그인 사용 불가
     * - autoEasyLoginV2Result 플래그 존재 시 자동로그인 사용 불가
     * - 허용되지 않은 host 일 경우 자동로그인 사용 불가
     * - 생체인증 활성화 되어 있을 시 자동로그인 사용 불가
     * - 간편 로그인 계정이 정확히 1개가 아닐 시 자동로그인 사용 불가
     * - 자동 로그인 활성화 조건을 만족하지 않을 시 자동로그인 사용 불가
     */
    private fun isEligibleWithReason(uri : Uri?): Boolean {
        // Reasons are collected but not returned. Only whether the set is empty decides
        // eligibility.
        val notMetReasons = mutableSetOf<AutoEasyLoginConditionNotMetReason>()
        val accounts = getAccountsUseCase.getAccounts().w0 { emptyList<Account>() }.a()

        // A missing rUrl (null uri) is never eligible.
        if (uri == null) notMetReasons.add(CONDITION_NOT_MET_ON_MKT)
        // A target that already carries any auto-login flag returns false straight away, so the v2
        // flags are not layered on top.
        if (uri?.queryParameterNames?.contains("autoEasyLogin") == true) return false
        if (uri?.queryParameterNames?.contains("isAutoEasyLogin") == true) return false
        if (uri?.queryParameterNames?.contains("autoEasyLoginV2Result") == true) return false
        // A non-null uri without a host skips the allowed-route check.
        if (uri?.host != null) {
            if (!getAllowedRoutes().contains(uri.host)) notMetReasons.add(CONDITION_NOT_MET_ON_MKT)
        }
        if (getBiometricAccountUseCase.getAccount().B { it.isEnabled }.K { false }
                .a()) notMetReasons.add(BIOMETRIC_LOGIN_ENABLED)
        // Exactly one easy-login account is required. Zero accounts and several accounts both
        // fail.
        if (accounts.size != 1) notMetReasons.add(NO_EASY_LOGIN_ACCOUNTS)
        // With the flag on, the server-side enable use case decides. With it off, only account
        // type "A" is excluded.
        if (featureFlagProvider()) {
            if (!getAutoEasyLoginEnableUseCase.invoke(VoidRequest).b()) {
                notMetReasons.add(AUTO_LOGIN_NOT_ENABLED_ON_AUTO_LOGIN_V3)
            }
        } else {
            if (accountType == "A") {
                notMetReasons.add(AUTO_LOGIN_SINGLE_ACCOUNTS_NOT_ENABLED)
            }
        }

        return notMetReasons.isEmpty()
    }

    /**
     * scheme 의 enableAutoEasyLoginFromFailedUser 파라미터 값을 가져온다.
     *
     * @param scheme Deeplink Scheme 문자열
     * @return 파라미터 값, 없거나 실패 시 빈 문자열
     */
    override fun getEnableAutoEasyLoginFromFailedUser(scheme: String): String {
        // A parse failure or a missing parameter both yield "".
        return runCatching {
            val uri = Uri.parse(scheme)
            uri.getQueryParameter("enableAutoEasyLoginFromFailedUser") ?: ""
        }.getOrDefault("")
    }

    /**
     * 허용된 host 인 경우 scheme 에 enableAutoEasyLoginFromFailedUser 파라미터를 추가한다.
     *
     * @param scheme Deeplink Scheme 문자열
     * @param loginResult 로그인 결과 문자열
     * @return 파라미터가 추가된 scheme, 아니면 원래 scheme
     */
    override fun updateLoginResultFromFailedUser(scheme: String, loginResult: String): String {
        return runCatching {
            val uri = Uri.parse(scheme)
            // A null host is checked against the allowed routes like any other value.
            if (getAllowedRoutes().contains(uri.host)) {
                uri.buildUpon()
                    .appendQueryParameter("enableAutoEasyLoginFromFailedUser", loginResult)
                    .toString()
            } else {
                scheme
            }
        }.getOrDefault(scheme)
    }

    /**
     * 자동 로그인 결과 조회 API (Intent 타입)
     *
     * @return 로그인 결과 문자열, 없으면 빈 문자열
     */
    override fun getAutoEasyLoginResult(data: Intent): String {
        // A missing extra yields "".
        return data.getStringExtra("autoEasyLoginV2Result") ?: ""
    }

    /**
     * 자동 로그인 결과 조회 API (Deeplink 타입)
     *
     * @return 로그인 결과 문자열, 없거나 실패 시 빈 문자열
     */
    override fun getAutoEasyLoginResult(scheme: String): String {
        return runCatching {
            val uri = Uri.parse(scheme)
            uri.getQueryParameter("autoEasyLoginV2Result") ?: ""
        }.getOrDefault("")
    }

    /**
     * 자동 로그인 결과를 업데이트 한다. (Intent 타입)
     *
     * @return 로그인 결과가 추가된 Intent.
     */
    override fun updateLoginResult(data: Intent, loginResult: String): Intent {
        // Mutates the passed Intent and returns the same instance.
        data.putExtra("autoEasyLoginV2Result", loginResult)
        return data
    }

    /**
     * 자동 로그인 결과를 업데이트 한다. (Deeplink 타입)
     *
     * @return 결과가 없고 허용된 host 이면 로그인 결과가 추가된 scheme, 아니면 원래 scheme.
     */
    override fun updateLoginResult(scheme: String, loginResult: String): String {
        return runCatching {
            val uri = Uri.parse(scheme)
            // Never appends a second autoEasyLoginV2Result, and only appends for allowed hosts.
            if (!uri.queryParameterNames.contains("autoEasyLoginV2Result")
                && getAllowedRoutes().contains(uri.host)
            ) {
                uri.buildUpon()
                    .appendQueryParameter("autoEasyLoginV2Result", loginResult)
                    .toString()
            } else {
                scheme
            }
        }.getOrDefault(scheme)
    }

    /**
     * scheme 의 rUrl 기준 자동 간편 로그인 가능 여부 API
     */
    override fun isAutoEasyLoginEligible(scheme: String): Boolean {
        // Eligibility is judged on the decoded rUrl target, not on the outer scheme. Any exception
        // counts as ineligible.
        return runCatching {
            val uri = Uri.parse(scheme)
            val uriR = uri.getQueryParameter("rUrl")?.let { Uri.parse(it) }

            isEligible(uriR)
        }.getOrDefault(false)
    }

    /**
     * 자동로그인 가능 상태일 때 autoEasyLoginV2 관련 플래그를 scheme 에 추가한다.
     *
     * 가능 여부는 scheme 의 rUrl 을 기준으로 판정한다.
     */
    override fun updateEnableAutoEasyLogin(
        scheme: String,
        pageName: (Uri) -> String?,
    ): String {
        return runCatching {
            val uri = Uri.parse(scheme)
            val uriR = uri.getQueryParameter("rUrl")?.let { Uri.parse(it) }

            if (isEligible(uriR)) {
                // 자동로그인 가능: v2 플래그 추가
                uri.buildUpon()
                    .appendQueryParameter("autoEasyLoginV2", "Y")
                    .appendQueryParameter("autoEasyLoginV2UiVariant", uiVariant.value)
                    .appendQueryParameter(
                        "autoEasyLoginV2EntryDomain",
                        uriR?.let { resolveEntryDomain(it, pageName) }.orEmpty(),
                    )
                    .toString()
            } else {
                // 자동로그인 불가: scheme 그대로 반환
                scheme
            }
        }.getOrDefault(scheme)
    }

    private fun isEligible(uri : Uri?): Boolean {
        val eligibleState = isEligibleWithReason(uri)

        return eligibleState
    }

    private fun resolveEntryDomain(
        uri: Uri,
        simpleWebClientPageName: (Uri) -> String?,
    ): String {
        // 허용되지 않은 host 는 빈 문자열
        val host = uri.host.takeIf { getAllowedRoutes().contains(it) } ?: return ""
        // Known hosts map to fixed domain codes. Other allowed hosts defer to pageName, and null
        // becomes "".
        return when (host) {
            "home" -> "home"
            "product" -> "sdp"
            "search" -> "srp"
            else -> simpleWebClientPageName(uri).orEmpty()
        }
    }
}
