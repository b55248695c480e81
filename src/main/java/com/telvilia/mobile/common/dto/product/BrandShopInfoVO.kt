package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable, so a payload may leave out any part. brandLogo is a nullable Boolean,
 * so null is a third state besides true and false.
 */
data class BrandShopInfoVO(
        /**
         * 도움말 표시 URL
         */
        val helpUrl: String?,
        /**
         * 브랜드로고 사용 여부
         */
        val brandLogo: Boolean?,
        /**
         * 브랜드 브리지 제목
         */
        val titleInfo: TextAttributeWithImagesVO?,
        /**
         * 브랜드 브리지 설명글
         */
        val description: List<TextAttributeVO>?,
        /**
         * 하단 안내 버튼
         */
        val button: List<TextAttributeVO>?,
        /**
         * 트래킹 정보
         */
        val logging:LoggingVO?,
        /**
         * 노출되는 브랜드명
         */
        val brandName: List<TextAttributeVO>?,
        /**
         * 브랜드로고 이미지
         */
        val brandLogoImage:ImageVO?,
        /**
         * 링크 이미지
         */
        val linkImage: ImageVO?

):VO
