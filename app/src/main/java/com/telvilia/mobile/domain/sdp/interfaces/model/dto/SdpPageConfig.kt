/*
 * Page-level settings: an optional theme and tab id, plus two flags that default to false.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class SdpPageConfig(
    val theme: String? = null,
    val categoryTabId: String? = null,
    val isRlux: Boolean = false,
    val isFarfetch: Boolean = false
) : DTO
