/*
 * The like count defaults to zero; the status defaults to false and is mutable.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class LikeDto(
    val likeNum: Long = 0,
    var likeStatus: Boolean = false
) : DTO
