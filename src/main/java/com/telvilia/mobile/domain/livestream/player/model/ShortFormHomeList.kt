/*
 * Wraps one page of live widget entities with a total count and next-page key; defaults give an
 * empty page.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.foundation.dto.DTO

data class ShortFormHomeList(
    val nextPageKey: String = "",
    val total: Int = 0,
    val entityList: List<LiveWidgetEntity> = listOf()
) : DTO
