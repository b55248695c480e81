package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Unlike CreativeEntity, this carries landingType and has no viewType, impressionRank or style. No
 * parameter has a default, so every field must be passed at construction, with null where there is
 * no value. Only type can be reassigned; the rest are read-only.
 */
data class CreativeVO(
    // description : creative 타입
    // description-ko : creative 타입
    // api : creative.type
    var type: String?,
    // description : 제목
    // description-ko : 제목
    // api : creative.titleAttr
    val titleAttr: List<TextAttributeVO>?,
    // description : 부제목
    // description-ko : 부제목
    // api : creative.subTitleAttr
    val subTitleAttr: List<TextAttributeVO>?,
    // description : 버튼라벨
    // description-ko : 버튼라벨
    // api : creative.buttonTextAttr
    val buttonTextAttr: List<TextAttributeVO>?,
    // description : sponsored V
    // description-ko : sponsored V
    // api : creative.sponsored
    val sponsored: SponsoredVO?,
    // description : image V
    // description-ko : image V
    // api : creative.image
    val image: ImageVO?,
    // description : landingType : 딥링크 또는 웹
    // description-ko : landingType : 딥링크 또는 웹
    // api : creative.landingType
    val landingType: String?,
    // description : 딥링크
    // description-ko : 딥링크
    // api : creative.landingUrl
    val landingUrl: String?,
    // description : logging V
    // description-ko : logging V
    // api : creative.logging
    val logging: LoggingVO?,
    // description : 부가정보
    // description-ko : 부가정보
    // api : creative.displayItem
    val displayItem: HashMap<String, Any>?
) : VO
