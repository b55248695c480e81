package com.telvilia.mobile.domain.address.presentation.model

import com.telvilia.mobile.domain.address.common.dto.Address

/**
 * 주소편집 activity 의 model 정보
 */
data class AddressEditModel(
        val searchResult: List<Any?> = listOf(),
        val keyword: String? = null,
        val sessionId: String? = null,
        val editingAddress: Address? = null,
        val latestSearchedKeyword: String? = null
)
