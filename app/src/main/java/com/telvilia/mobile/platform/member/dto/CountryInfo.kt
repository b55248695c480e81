package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * 국가정보 - name, flag, code
 *
 * @property name 국가이름
 * @property flag 국기 코드
 * @property code 국가번호
 * @property isChecked 리스트에 해당 국가가 선택되어있는지 여부
 */
data class CountryInfo(
        val name: String? = null,
        val flag: String? = null,
        val countryCode: String? = null,
        val code: Int? = null,
        var isChecked: Boolean = false,
) : DTO, Serializable
