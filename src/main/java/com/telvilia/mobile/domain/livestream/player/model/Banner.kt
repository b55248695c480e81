/*
 * Single banner entry whose banner picture value must not be null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class Banner(val bannerPic: String) : DTO
