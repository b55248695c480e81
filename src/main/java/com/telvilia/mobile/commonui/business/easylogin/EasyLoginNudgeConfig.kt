/*
 * Bundles a nudge's optional id, source type, enrollment source, domain and page name as one
 * immutable value.
 */
package com.telvilia.mobile.commonui.business.easylogin

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase

data class EasyLoginNudgeConfig(
    val id: String?,
    val sourceType: String,
    val enrollmentSource: SaveAccountUseCase.EnrollmentSource,
    val domain: String,
    val pageName: String
)
