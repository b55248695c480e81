/*
 * Pairs an image URL with a link; either may be null.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.foundation.dto.DTO

data class ImageLinkVO(
    val url: String?,
    val link: String?): DTO
