package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * The selection flags default to false but still accept null, so readers must handle true, false
 * and null. Each deprecated FlexBoxVO description sits beside its UDynamicLayoutVO replacement,
 * and either may be null.
 */
data class FeedbackAreaVO(

    /**
     * 좋아요 선택 전 할인안내 영역
     */
    @Deprecated(message = "Please use sduiDescriptionUnSelect") val descriptionUnSelect: FlexBoxVO? = null,
    val sduiDescriptionUnSelect: UDynamicLayoutVO? = null,

    /**
     * 좋아요 선택 후 할인안내
     */
    @Deprecated(message = "Please use sduiDescriptionSelect") val descriptionSelect: FlexBoxVO? = null,
    val sduiDescriptionSelect: UDynamicLayoutVO? = null,

    /**
     * 가운데 정렬의 작은 팝업(모듈)
     */
    val disclaimerPopup: PopupTemplateVO? = null,

    val llmFeedbackPopup: LLMReviewPopupVO? = null,

    /**
     * 피드백 API 요청시 사용되는 key
     */
    val feedbackURL: String? = null,

    /**
     * 좋아요를 처음 선언 했는지 여부
     */
    val isThumbUpSelected: Boolean? = false,

    /**
     * 싫어요를 처음 선언 했는지 여부
     */
    val isThumbDownSelected: Boolean? = false,

    /**
     * 키워드를 선택했는지 여부
     */
    val isKeywordSelected: Boolean? = false,

    val clickLogging: LoggingVO? = null,

    /**
     * 좋아요 아이콘
     */
    val thumbUpIcon: ImageVO? = null,

    /**
     * 싫어요 아이콘
     */
    val thumbDownIcon: ImageVO? = null,

    /**
     * 좋아요/싫어요 아이콘 영역을 숨기는지 여부
     */
    val goneThumbArea: Boolean = false,
    val location: FeedbackAreaVO.Location = FeedbackAreaVO.Location.OUTSIDE
): VO {
    /**
     * A feedback area without an explicit location is treated as OUTSIDE.
     */
    enum class Location {
        INSIDE, //리뷰 압축형 안에 들어있는 피드백 영역
        OUTSIDE //압축형 안 들어간 피드백 영역
    }
}
