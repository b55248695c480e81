/*
 * Carries the settings for showing a web view screen with an optional title bar and close button.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.DTO

data class WebviewStyleDTO(
        val weburl: String?,
        val isNeedTitleBar: Boolean?,
        val isNeedCloaseBtn: Boolean?,
        val closeBtnAction: String?,
        val titlebarText: String?,
        val titlebarStyle: Int) : DTO
