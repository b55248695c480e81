/*
 * Holds an account with a nullable message, plus nullable Int fields for default message text and
 * button text.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account

data class InvalidAccount(
    val account: Account,
    val message: String?,
    val defaultMessageText: Int?,
    val buttonText: Int?,
)
