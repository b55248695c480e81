/*
 * Represents a video link item whose ad logs are built lazily. While adLogs is null, the first
 * call to mainImpressionUrl, getLoggingVO or getAdLogList runs ensureViewImpressionCleared. That
 * step moves the inherited logging's adzerkLog into adLogs and lifts its viewImpression into
 * mainImpressionUrl, so that URL is kept apart from the shared ad log.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 동영상 아이템.
 */
class VideoLinkEntity (
    var adLogs : List<LoggingItemVO>? = null,
    /** 동영상 상세 정보 */
    val video: VideoVO? = null,
    val buttonTextAttr: List<TextAttributeVO>? = null

) : LinkVO(), CommonListEntity, Serializable, VO, AdLogList {

    companion object {
        const val VIEW_VIDEO_16_9 = "VIDEO_LINK_VIEW_16_9"
        const val VIEW_VIDEO = "VIDEO_LINK_VIEW"
        const val VIEW_IMAGE = "IMAGE_LINK_VIEW"

        const val INTUITIVE_C1 = "INTUITIVE_C1"
        const val VIDEO_INCREASE_HEIGHT_LV1 = "VIDEO_INCREASE_HEIGHT_LV1"
        const val VIDEO_INCREASE_HEIGHT_LV2 = "VIDEO_INCREASE_HEIGHT_LV2"
    }

    /**
     * Holds the detached view impression. It stays null when adLogs was passed in non-null, since
     * the split then never runs.
     */
    var mainImpressionUrl : String? = null
        get() {
            if(adLogs == null){
                ensureViewImpressionCleared()
            }
            return field
        }
        private set

    /**
     * adLogs is assigned before the list is filled, so later calls see a non-null list and the
     * split happens at most once per instance.
     */
    private fun ensureViewImpressionCleared() {
        val adLogList: MutableList<LoggingItemVO> = mutableListOf()
        adLogs = adLogList
        logging?.adzerkLog?.run {
            adLogList.add(this)
            // The URL is copied before viewImpression is cleared; swapping these two lines would
            // lose it, while the cleared item still goes out through adLogs.
            this@VideoLinkEntity.mainImpressionUrl = viewImpression
            this.viewImpression = null
        }
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.NONE
    }

    /**
     * 비디오링크에서 viewImpression은 처리가 다르게 진행되어 한번만 사용되어야 할 viewImpression 값을 여기에서 분리시켜 놓는다.
     * mainImpressionUrl에서 따로 보관한다.
     */
    override fun getLoggingVO(): LoggingVO? {
        if(adLogs == null){
            ensureViewImpressionCleared()
        }
        return super.getLoggingVO()
    }

    override fun getAdLogList(): List<LoggingItemVO> {
        if (adLogs == null) ensureViewImpressionCleared()
        return adLogs ?: emptyList()
    }

}
