/*
 * Holds two optional link strings, both null unless supplied.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AppLinkVO(
        val reviewImageGalleryLink: String? = null,
        val reviewListFooterLink: String? = null
) : VO
