/*
 * Optional title and subtitle, each paired with a nullable show flag; every field defaults to
 * null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.VO

data class ListHeader(
    val title: String? = null,
    val showTitle: Boolean? = null,
    val subtitle: String? = null,
    val showSubtitle: Boolean? = null
): VO, EasyLoginAccountItem
