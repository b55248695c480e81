/*
 * Holds an account together with a flag marking whether it is the current account.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account

data class DeletedAccount(
    val account: Account,
    val isCurrentAccount: Boolean,
)
