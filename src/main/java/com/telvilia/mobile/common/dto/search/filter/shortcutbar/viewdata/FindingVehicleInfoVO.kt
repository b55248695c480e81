package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.TextLoggingVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Search Shortcut Bar 에서 사용되는 차량정보를 담는 VO 정의 입니다.
 *
 */
data class FindingVehicleInfoVO (
        /**
         * contents 영역에 노출되는 이미지 URL입니다.
         */
        val image: String?,

        /**
         * contents 영역의 타이틀 입니다.
         */
        val title: List<TextAttributeVO>?,

        /**
         * contents 영역의 설명문구 입니다.
         */
        val description: List<TextAttributeVO>?,

        /**
         * 차량모델의 이름입니다.
         */
        val vehicleModel: List<TextAttributeVO>?,

        /**
         * reset Button 입니다.
         */
        val resetButton: TextLoggingVO?,

        /**
         * 로깅 정보입니다.
         */
        val logging: LoggingVO?
): VO, Serializable
