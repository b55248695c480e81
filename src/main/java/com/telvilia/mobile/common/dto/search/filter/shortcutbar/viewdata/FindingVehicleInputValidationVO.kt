package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Search Shortcut Bar 에서 사용되는 차량정보 조회 및 등록시 사용자 의 입력 필드의 정규식과 오류메시지를 담고 있는 VO 정의 입니다.
 *
 */
data class FindingVehicleInputValidationVO (
        /**
         * 차량번호 정규식 패턴입니다.
         */
        val numberRegEx: String?,

        /**
         * 차량소유자 정규식 패턴입니다.
         */
        val ownerRegEx: String?,

        /**
         * 잘못된 차량번호 입력시 노출되는 메시지입니다.
         */
        val numberErrorMessage: String?,

        /**
         * 잘못된 차량소유자 입력시 노출되는 메시지입니다.
         */
        val ownerErrorMessage: String?
): VO, Serializable
