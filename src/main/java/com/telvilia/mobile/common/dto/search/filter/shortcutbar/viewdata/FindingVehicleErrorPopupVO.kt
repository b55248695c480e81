package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.TextLoggingVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Search Shortcut Bar 에서 사용되는 차량정보 조회 및 등록과정의 오류 팝업에 사용되는 VO 정의 입니다.
 *
 */
data class FindingVehicleErrorPopupVO (
        /**
         * 팝업에 노출할 메시지입니다.
         */
        val errorMessage: String?,

        /**
         * 팝업의 제목입니다.
         */
        val title: List<TextAttributeVO>?,

        /**
         * 팝업의 confirm 버튼 입니다.
         */
        val confirmButton: TextLoggingVO?,

        /**
         * 팝업을 닫는 close 버튼 입니다.
         */
        val closeButton: TextLoggingVO?,

        /**
         * 로깅 정보입니다.
         */
        val logging: LoggingVO?
): VO, Serializable
