/*
 * Presenter model holding the banner entity, the display timestamps of its popup and big banner,
 * and a flag that is mutated in place while the big banner animates. The defaults form the empty
 * model.
 */
package com.telvilia.mobile.domain.plp.common.widget.multiplelink

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.domain.plp.common.dto.BannerDisplayInfo

data class MultiLinkAnimatedBannerData(
    val entity: BannerEntity = BannerEntity(),
    val popupDisplayInfo: BannerDisplayInfo = BannerDisplayInfo(),
    val bigBannerDisplayInfo: BannerDisplayInfo = BannerDisplayInfo(),
    var isBeingAnimated: Boolean = false
)
