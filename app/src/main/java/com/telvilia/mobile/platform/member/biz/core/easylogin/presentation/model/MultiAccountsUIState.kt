/*
 * Immutable screen state pairing a list of accounts with their quantity, the UI mode, and two
 * visibility flags.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account

/**
 * With no arguments the state has an empty list, SINGLE quantity and LOGIN mode, with both
 * elements visible.
 */
data class MultiAccountsUIState(
    val accounts: List<Account>              = listOf(),
    val accountQuantity: AccountQuantity     = AccountQuantity.SINGLE,
    val mode: MultiAccountsUiMode            = MultiAccountsUiMode.LOGIN,
    val autoLoginConsentVisible: Boolean     = true,
    val addAccountButtonVisible: Boolean     = true
)
