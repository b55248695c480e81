package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

/**
 * Not a data class, so instances compare by reference, not by field values.
 */
class CommonMetaVO(
    /** 다음 페이지의 데이터 타입  */
    val nextPageDataType: String? = null,
    /** 다음 페이지의 URL  */
    val nextUrl: String? = null
) : VO
