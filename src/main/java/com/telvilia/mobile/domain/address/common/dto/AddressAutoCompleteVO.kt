/*
 * Holds autocomplete results as AddressItem documents together with a session id; both are
 * nullable.
 */
package com.telvilia.mobile.domain.address.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class AddressAutoCompleteVO(
    val documents: List<AddressItem>? = null,
    val sessionId: String? = null
) : VO
