/*
 * Decides whether a login scheme qualifies for multi-account auto easy login, and tags schemes and
 * result intents with marker values. The scheme checks read the "rUrl" redirect inside the scheme
 * and pass it to isEligibleForMultiAccounts. That check fails on a null reason set or on any
 * collected reason. Reasons come from the redirect host against allowedRoutes, the biometric
 * account state, the stored accounts, and either the enable use case or the A/B group. Each scheme
 * method catches any Throwable, including use-case failures, and falls back to the unchanged
 * scheme or false.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase
import com.telvilia.mobile.platform.member.dto.AutoEasyLoginConditionNotMetReason
import com.telvilia.mobile.platform.member.init.Member

internal class AutoEasyLoginMultiAccountsHandlerImpl (
    private val accountsUseCase: GetAccountsUseCase,
    private val autoEasyLoginEnableUseCase: GetAutoEasyLoginEnableUseCase,
    private val biometricAccountUseCase: GetBiometricAccountUseCase
) : AutoEasyLoginMultiAccountsHandler {
  /**
   * The function is fetched once per instance on first use, but it is invoked again on every
   * eligibility check.
   */
  private val multiAccountsCheck: () -> Boolean  by lazy { Member.getAutoLoginManagementTarget() }

  /**
   * Read once per instance on first use; later checks reuse the cached group value.
   */
  private val abTestGroup: String by lazy { Member.getAutoEasyLoginMultiV1Value(false) }

  // autoEasyLoginMultiAccounts=Y 와 autoEasyLoginMultiAccountsEntryDomain 을 scheme 에 추가
  override fun updateEnableAutoEasyLoginMultiAccounts(scheme: String, pageName: (Uri) -> String?): String {
    return try {
      val uri = scheme.toUri()
      val redirectUri = uri.getQueryParameter("rUrl")?.toUri()

      // Both parameters go on the outer scheme, not on rUrl; for example, an eligible rUrl with
      // host "product" adds autoEasyLoginMultiAccounts=Y and
      // autoEasyLoginMultiAccountsEntryDomain=sdp.
      if (redirectUri.isEligibleForMultiAccounts()) {
        uri.buildUpon()
            .appendQueryParameter("autoEasyLoginMultiAccounts", "Y")
            .appendQueryParameter("autoEasyLoginMultiAccountsEntryDomain", redirectUri?.resolveEntryDomain(pageName) ?: "")
            .toString()
      } else {
        scheme
      }
    } catch (e: Throwable) {
      scheme
    }
  }

  override fun isAutoEasyLoginMultiAccountsEligible(scheme: String): Boolean {
    return try {
      val uri = scheme.toUri()
      val redirectUri = uri.getQueryParameter("rUrl")?.toUri()

      redirectUri.isEligibleForMultiAccounts()
    } catch (e: Throwable) {
      // scheme 파싱 에러 무시
      false
    }
  }

  /**
   * Marks the result intent so that isAutoEasyLogin(Intent) returns true for it.
   */
  override fun updateLoginResult(data: Intent): Intent {
    return data.putExtra("isAutoEasyLoginMultiAccounts", true)
  }

  // URL 에 isAutoEasyLoginMultiAccounts=Y 가 붙어 있을경우 true 아닐 경우 false
  override fun isAutoEasyLogin(scheme: String): Boolean {
    return try {
      val uri = scheme.toUri()
      uri.getQueryParameter("isAutoEasyLoginMultiAccounts") == "Y"
    } catch (e: Throwable) {
      // scheme 파싱 에러 무시
      false
    }
  }

  // 인텐트에 isAutoEasyLoginMultiAccounts = true 값이 있는지 여부
  override fun isAutoEasyLogin(data: Intent): Boolean {
    return data.getBooleanExtra("isAutoEasyLoginMultiAccounts", false)
  }

  // isAutoEasyLoginMultiAccounts 가 없고 허용된 호스트인 경우 isAutoEasyLoginMultiAccounts=Y 쿼리 세팅
  override fun updateLoginResult(scheme: String): String {
    return try {
      val uri = scheme.toUri()
      // Skipping when the parameter is already present keeps the query from holding it twice;
      // hosts outside allowedRoutes come back untouched.
      if (!uri.queryParameterNames.contains("isAutoEasyLoginMultiAccounts") && allowedRoutes.contains(uri.host)) {
        uri.buildUpon()
            .appendQueryParameter("isAutoEasyLoginMultiAccounts", "Y")
            .toString()
      } else {
        scheme
      }
    } catch (e: Throwable) {
      // scheme 파싱 에러 무시
      scheme
    }
  }

  /**
   * A null result, meaning rUrl already carries isAutoEasyLoginMultiAccounts, counts as ineligible
   * in the same way as a non-empty reason set.
   */
  private fun Uri?.isEligibleForMultiAccounts(): Boolean {
    val reasons = collectIneligibilityReasons(this) ?: return false
    return reasons.isEmpty()
  }

  // 리다이렉트 URL 에 이미 isAutoEasyLoginMultiAccounts 가 있으면 null
  private fun collectIneligibilityReasons(
      redirectUri: Uri?,
  ): MutableSet<AutoEasyLoginConditionNotMetReason>? {
    val reasons = mutableSetOf<AutoEasyLoginConditionNotMetReason>()

    // Blocks the calling thread until the first account list arrives; an error becomes an empty
    // list, which then records NO_EASY_LOGIN_ACCOUNTS below.
    val accounts = accountsUseCase.accounts.onErrorReturn { emptyList() }.blockingFirst()

    when {
      redirectUri == null -> {
        // rUrl 이 없는 경우 마케팅성 URL 로 취급
        reasons += AutoEasyLoginConditionNotMetReason.CONDITION_NOT_MET_ON_MKT
      }
      redirectUri.getQueryParameterNames()?.contains("isAutoEasyLoginMultiAccounts") == true -> {
        // 이미 isAutoEasyLoginMultiAccounts 값이 있으면 스킵
        return null
      }
      // A redirect without a host matches no branch here, so it adds no marketing reason.
      redirectUri.host != null && !allowedRoutes.contains(redirectUri.host) -> {
        reasons += AutoEasyLoginConditionNotMetReason.CONDITION_NOT_MET_ON_MKT
      }
    }

    // An error from the biometric account stream is mapped to false, so it adds no reason.
    if (biometricAccountUseCase.account.map { it.isEnabled }.onErrorReturn { false }.a()) {
      // 지문 로그인이 활성화된 경우
      reasons += AutoEasyLoginConditionNotMetReason.BIOMETRIC_LOGIN_ENABLED
    }

    when {
      // 다계정 자동로그인 타겟 대상인지 확인
      accounts.size >= 2 -> {
        // With two or more accounts, at least one must be an auto-login target; zero or one
        // account always adds NO_EASY_LOGIN_ACCOUNTS.
        val hasTarget = accounts.any { account ->
          account.isAutoLoginTarget
        }
        if (!hasTarget) reasons += AutoEasyLoginConditionNotMetReason.NO_AUTO_LOGIN_ACCOUNT_ON_MULTI_EASY_LOGIN_ACCOUNTS
      }
      // 다계정 자동 로그인 대상이 아닌 경우 (계정이 2개 미만인 경우)
      else -> {
        reasons += AutoEasyLoginConditionNotMetReason.NO_EASY_LOGIN_ACCOUNTS
      }
    }

    // When the management-target check passes, only the enable use case decides; otherwise group
    // "A" is blocked and any other group adds nothing here.
    if (multiAccountsCheck()) {
      // 자동로그인이 활성화되어 있는지 확인
      if (!autoEasyLoginEnableUseCase(VoidRequest).b()) {
        reasons += AutoEasyLoginConditionNotMetReason.AUTO_LOGIN_NOT_ENABLED_ON_AUTO_LOGIN_V3
      }
    } else if (abTestGroup == TEST_GROUP_A) {
      reasons += AutoEasyLoginConditionNotMetReason.AUTO_LOGIN_MULTI_ACCOUNTS_NOT_ENABLED
    }

    return reasons
  }

  private fun Uri.resolveEntryDomain(pageName: (Uri) -> String?): String {
    // Unlisted hosts yield an empty domain; listed hosts other than the three mapped ones fall
    // back to the caller's pageName, then to empty.
    if (this.host !in allowedRoutes) {
      return ""
    }

    return when (this.host) {
      "product" -> "sdp"
      "home" -> "home"
      "search" -> "srp"
      else -> pageName(this) ?: ""
    }
  }

  companion object {
    const val TEST_GROUP_A = "A"
  }
}
