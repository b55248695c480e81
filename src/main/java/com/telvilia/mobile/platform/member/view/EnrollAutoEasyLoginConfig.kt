/*
 * Holds the values for an auto easy login enrollment prompt: where it came from, the member whose
 * login failed, and the failure type, which may be null.
 */
package com.telvilia.mobile.platform.member.view

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginFailureType

data class EnrollAutoEasyLoginConfig(
    val sourceType: String,
    val domain: String,
    val pageName: String,
    val failedMemberSrl: String,
    val failureType: AutoEasyLoginFailureType?,
)
