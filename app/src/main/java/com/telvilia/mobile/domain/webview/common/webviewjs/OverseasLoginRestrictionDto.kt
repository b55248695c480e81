/*
 * DTO with a single nullable successCallback field and no behaviour.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import com.telvilia.mobile.foundation.dto.DTO

internal data class OverseasLoginRestrictionDto(
    val successCallback: String?
) : DTO
