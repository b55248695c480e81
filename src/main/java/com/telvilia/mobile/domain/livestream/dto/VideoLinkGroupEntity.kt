/*
 * Groups video links into one widget. The viewType string maps to a common view type, with a pager
 * fallback. Ad logs are gathered from every link.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable
import java.util.Collections

/**
 * 동영상 그룹 아이템. 동영상 그룹은 등록한 링크를 가진다.
 */
class VideoLinkGroupEntity : CommonListEntity, AdLogList, VO, Serializable, StyledWidgetEntity {
    val viewType: String = ""
    val dataType: String = ""
    var header: HeaderVO? = null
        private set

    private var style: StyleVO? = null

    val links: List<VideoLinkEntity> = Collections.emptyList()

    var logging: LoggingVO? = null
        private set


    /**
     * When findCommonViewType returns NONE for viewType, the widget is shown as
     * IMAGE_VIDEO_BANNER_PAGER instead.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType).takeIf { it != CommonViewType.NONE } ?: CommonViewType.IMAGE_VIDEO_BANNER_PAGER
    override fun getLoggingVO(): LoggingVO? = logging
    override fun getStyle(): StyleVO? = style

    /**
     * Builds a fresh list on each call, in link order. Reading each link's adLogList triggers that
     * link's one-time impression split. An empty links list yields an empty result.
     */
    override fun getAdLogList(): List<LoggingItemVO> {
        val list = mutableListOf<LoggingItemVO>()
        links.forEach { link ->
            val subLinks = link.adLogList
            if (subLinks.isNotEmpty()) {
                list.addAll(subLinks)
            }
        }
        return list
    }
}
