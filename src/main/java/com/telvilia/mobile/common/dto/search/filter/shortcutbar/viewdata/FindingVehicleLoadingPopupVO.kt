package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.EndTimeTextVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Search Shortcut Bar 에서 사용되는 차량정보 조회 로딩 팝업 VO 정의 입니다.
 *
 */
data class FindingVehicleLoadingPopupVO (
        /**
         * 로딩 타이머 시간입니다.
         */
        val loadingTimeout: Long?,

        /**
         * API 요청의 타임아웃 시간입니다.
         */
        val apiTimeout: Long?,

        /**
         * 팝업의 타이틀 text를 담고있습니다.
         */
        val title: List<TextAttributeVO>?,

        /**
         * 로딩시 노출되는 텍스트 리스트입니다.
         */
        val loadingTextList: List<EndTimeTextVO>?,

        /**
         * 로깅정보를 담고있습니다.
         */
        val logging: LoggingVO?
): VO, Serializable
