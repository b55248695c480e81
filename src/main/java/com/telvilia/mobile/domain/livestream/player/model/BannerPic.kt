/*
 * Banner entry whose picture value may be missing and defaults to null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class BannerPic(val bannerPic: String? = null) : DTO
