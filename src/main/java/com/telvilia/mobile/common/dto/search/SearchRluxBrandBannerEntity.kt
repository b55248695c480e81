/*
 * Carries one brand banner row of search results. Its titles and recommended items are each kept
 * twice: as raw flex-box data and as a parsed SDUI layout. It also holds media, a background and a
 * bottom divider. Consumers of CommonListEntity read its fixed view type and its banner-level
 * logging.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 검색 브랜드 배너 VO
 */
data class SearchRluxBrandBannerEntity(
    val titles: FlexBoxVO?,
    // SDUI 파싱 결과 저장할 객체
    val sduiTitles: UDynamicLayoutVO?,
    val mediaInfo: MediaInfo?,
    val recoItems: FlexBoxVO?,
    // SDUI 파싱 결과 저장할 객체
    val sduiRecoItems: UDynamicLayoutVO?,
    val backgroundImage: BackgroundInfo?,
    val bottomDivider: String?,
    val logging: LoggingVO?
) : CommonListEntity {
    /**
     * This value stays the same whatever the fields hold, so every banner uses the same view type.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.RLUX_BRAND_BANNER

    /**
     * Returns the banner-level logging only, because MediaInfo holds its own separate logging.
     */
    override fun getLoggingVO(): LoggingVO? = logging

    data class BackgroundInfo(
        val url: String?,
        val scaleType: String?,
        val backgroundColor: String?
    ) : VO

    data class MediaInfo(
        val image: ImageVO?,
        val video: ImageVO?,
        val style: StyleVO?,
        val action: ActionVO<*>?,
        val logging: LoggingVO?
    ) : VO
}
