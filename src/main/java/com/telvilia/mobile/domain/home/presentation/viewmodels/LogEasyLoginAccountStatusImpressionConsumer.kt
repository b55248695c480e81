/*
 * Logs one impression event that describes a list of easy-login accounts as comma-joined memberSrl
 * strings, grouped by token and key state. accept only delegates to the private builder, which
 * sends nothing for an empty list.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.schema.EasyLoginAccountStatusImpression
import io.reactivex.rxjava3.functions.Consumer

//////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Easy login account status impression logging                                                             //
//////////////////////////////////////////////////////////////////////////////////////////////////////////////

internal object LogEasyLoginAccountStatusImpressionConsumer : Consumer<List<Account>> {
    /**
     * Each category string comes from filtering the same list, so one account can appear in
     * several of them. For example, an account whose refresh token lacks "_eltf" and has no
     * keyInformation shows up in both the legacy and the token-based lists.
     */
    private fun logAccountStatusImpression(accounts: List<Account>) {
        if (accounts.isNotEmpty()) {
            // The joined memberSrl list of all accounts becomes the receiver, and is passed below
            // as this to targetAccounts.
            accounts.joinToString(",") { it.memberSrl }.apply {
                val legacyTokenAccounts = accounts
                    .filter { it.refreshToken.contains("_eltf").not() }
                    .joinToString(",") { it.memberSrl }
                val tokenBasedAccounts = accounts
                    .filter { it.keyInformation == null }
                    .joinToString(",") { it.memberSrl }
                // The key-pair and migration categories are computed only when the key-pair A/B
                // test is on; otherwise null is passed to the builder for both.
                val keyPairBasedAccounts = if (CommonABTestMap.isEasyLoginKeyPairEnabled()) {
                    accounts
                        .filter { it.keyInformation != null }
                        .joinToString(",") { it.memberSrl }
                } else null
                val migrationEligibleAccounts = if (CommonABTestMap.isEasyLoginKeyPairEnabled()) {
                    accounts
                        .filter { it.refreshToken.isNotEmpty() && it.keyInformation == null }
                        .joinToString(",") { it.memberSrl }
                } else null

                val event = EasyLoginAccountStatusImpression.Builder("member", "login", "easy_login_account_status_impression")
                    .targetAccounts(this)
                    .legacyTokenAccounts(legacyTokenAccounts)
                    .tokenBasedAccounts(tokenBasedAccounts)
                    .keyPairBasedAccounts(keyPairBasedAccounts)
                    .migrationEligibleAccounts(migrationEligibleAccounts)
                    .build()

                FluentLogger.createEventBuilder().event(event).send()
            }
        }
    }

    override fun accept(t: List<Account>) {
        logAccountStatusImpression(t)
    }
}
