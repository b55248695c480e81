/*
 * Serializable value object holding a banner's title, message, image URL and landing URL, each
 * optional and null by default.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ShrunkBannerVO(
    val title: String? = null,
    val message: String? = null,
    val imageUrl: String? = null,
    val landingUrl: String? = null,
) : Serializable, VO
