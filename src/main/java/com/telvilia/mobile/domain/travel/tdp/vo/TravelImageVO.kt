/*
 * Holds an image's optional url, its width and height, and an alpha flag, and can be serialized
 * with a fixed version id.
 */
package com.telvilia.mobile.domain.travel.tdp.vo

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 *   Api 스펙에 들어오는 데이터를 외부로 바인딩하는 클래스입니다.
 */
data class TravelImageVO(
        val url: String? = null,
        val width: Int,
        val height: Int,
        val isAlpha: Boolean
) : VO, Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
