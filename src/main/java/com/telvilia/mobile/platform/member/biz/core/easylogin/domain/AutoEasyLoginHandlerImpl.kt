/*
 * Decides whether a login deep link or result intent takes part in automatic easy login, and marks
 * it when it does. Scheme strings are parsed as Uri, and eligibility is judged on the nested rUrl
 * target. That target must lack the isAutoEasyLogin flag, have a host in autoEasyLoginHosts and
 * pass the account, biometric and enablement checks. Any parse or lookup failure makes a check
 * return false and leaves a rewrite returning its input unchanged.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import android.content.Intent
import android.net.Uri

import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.platform.member.biometric.domain.usecase.GetBiometricAccountUseCase
import com.telvilia.mobile.platform.member.init.Member

class AutoEasyLoginHandlerImpl(private val accountsUseCase: GetAccountsUseCase,
                               private val autoEasyLoginEnableUseCase: GetAutoEasyLoginEnableUseCase,
                               private val biometricAccountUseCase: GetBiometricAccountUseCase
) : AutoEasyLoginHandler {
    /**
     * The same key serves as both a URI query parameter and an Intent boolean extra, so the string
     * and Intent overloads stay consistent.
     */
    private val queryParamAutoLogin = "isAutoEasyLogin"

    /**
     * Read from Member once, on first use; the value is then cached for the life of this instance.
     */
    private val memberKey: String by lazy { Member.autoEasyLoginKey }

    /**
     * Only the provider function is cached; it is called again on each eligibility check, so its
     * current answer chooses the branch.
     */
    private val enableProvider: () -> Boolean by lazy { Member.autoLoginManagementTarget }

    override fun isAutoEasyLogin(scheme: String): Boolean {
        return try {
            // Only the exact value "Y" counts. A missing parameter yields null, and "N" or "y"
            // both give false.
            Uri.parse(scheme).getQueryParameter(queryParamAutoLogin) == "Y"
        } catch (th: Throwable) { false }
    }

    override fun isAutoEasyLogin(data: Intent): Boolean {
        return data.getBooleanExtra(queryParamAutoLogin, false)
    }

    override fun isAutoEasyLoginEligible(scheme: String): Boolean {
        return try {
            // A missing rUrl becomes a null Uri, which the eligibility check rejects.
            isEligibleForAutoLogin(Uri.parse(scheme).getQueryParameter("rUrl")?.let { Uri.parse(it) })
        } catch (th: Throwable) { false }
    }

    override fun updateEnableAutoEasyLogin(scheme: String,
                                           pageName: (rUrl: Uri) -> String?): String {
        return try {
            val uri = Uri.parse(scheme)
            val rUri = uri.getQueryParameter("rUrl")?.let { Uri.parse(it) }
            // When eligible, two parameters are appended whose names differ from the
            // isAutoEasyLogin flag. For example, if "search" is in autoEasyLoginHosts and rUrl has
            // that host, the link gains autoEasyLogin=Y and autoEasyLoginEntryDomain=srp.
            if (isEligibleForAutoLogin(rUri)) {
                uri.buildUpon()
                        .appendQueryParameter("autoEasyLogin", "Y")
                        .appendQueryParameter("autoEasyLoginEntryDomain", rUri?.let { resolveEntryDomain(it, pageName) } ?: "")
                        .toString()
            } else scheme
        } catch (th: Throwable) { scheme }
    }

    override fun updateLoginResult(scheme: String): String {
        return try {
            val uri = Uri.parse(scheme)
            // The flag is appended only when absent, so repeated calls never add it twice. Hosts
            // outside autoEasyLoginHosts stay unmarked.
            if (uri.queryParameterNames.contains(queryParamAutoLogin).not()
                    && uri.host in autoEasyLoginHosts) {
                uri.buildUpon().appendQueryParameter(queryParamAutoLogin, "Y").toString()
            } else scheme
        } catch (th: Throwable) { scheme }
    }

    override fun updateLoginResult(data: Intent): Intent {
        // putExtra changes the given Intent and returns that same instance.
        return data.putExtra(queryParamAutoLogin, true)
    }

    private fun isEligibleForAutoLogin(uri: Uri?): Boolean {
        // Both branches share the Uri, flag, host, account and biometric conditions and differ
        // only in the final test. The && short-circuits, so the use cases are consulted only after
        // the cheap Uri checks pass.
        return if (enableProvider()) {
            uri != null
                    && uri.queryParameterNames.contains(queryParamAutoLogin).not()
                    && uri.host in autoEasyLoginHosts
                    && accountsUseCase.accounts.m0 { it.size == 1 }.w0 { false }.a()
                    && biometricAccountUseCase.account.B { it.isEnabled.not() }.K { true }.a()
                    && autoEasyLoginEnableUseCase(VoidRequest).b()
        } else {
            uri != null
                    && uri.queryParameterNames.contains(queryParamAutoLogin).not()
                    && uri.host in autoEasyLoginHosts
                    && accountsUseCase.accounts.m0 { it.size == 1 }.w0 { false }.a()
                    && biometricAccountUseCase.account.B { it.isEnabled.not() }.K { true }.a()
                    && memberKey != "A"
        }
    }

    private fun resolveEntryDomain(rUrl: Uri, pageName: (rUrl: Uri) -> String?): String {
        // A host outside autoEasyLoginHosts yields an empty string, and three hosts map to fixed
        // codes. Any other listed host is named by the caller's pageName callback, with null
        // turned into "".
        return when (rUrl.host.takeIf { it in autoEasyLoginHosts }) {
            null -> ""
            "home" -> "home"
            "search" -> "srp"
            "product" -> "sdp"
            else -> pageName(rUrl) ?: ""
        }
    }
}
