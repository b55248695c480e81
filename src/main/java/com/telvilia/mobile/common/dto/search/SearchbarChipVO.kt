package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.foundation.dto.VO

/**
 * 검색바에 쓸 칩 타입
 *
 * @param id 칩 아이디
 * @param searchOption 검색옵션
 * @param type 칩의 종류
 * @param group 그룹값
 * @param name 칩 이름
 */
data class SearchbarChipVO(
    val id: String?,
    val searchOption: SearchOption?,
    val type: String?,
    val group: String?,
    val name: String?
) : VO
