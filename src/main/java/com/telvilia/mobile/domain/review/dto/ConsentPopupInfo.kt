/*
 * Carries two optional return URLs, one for camera and one for gallery, both null by default.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Serializable, so both fields must stay serializable types.
 */
data class ConsentPopupInfo(
    val goBackCameraUrl: String? = null,
    val goBackGalleryUrl: String? = null
) : VO, Serializable
