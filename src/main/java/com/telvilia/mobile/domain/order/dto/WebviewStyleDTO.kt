package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Carries the settings for opening a web page: its URL, title bar and close button flags, the
 * close action, and the title text and style.
 */
data class WebviewStyleDTO(
        val weburl: String?,
        val isNeedTitleBar: Boolean?,
        val isNeedCloaseBtn: Boolean?,
        val closeBtnAction: String?,
        val titlebarText: String?,
        val titlebarStyle: Int) : DTO
