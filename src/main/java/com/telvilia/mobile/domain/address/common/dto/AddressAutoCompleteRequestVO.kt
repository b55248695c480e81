/*
 * Carries an autocomplete keyword and session id as a request value; either may be null.
 */
package com.telvilia.mobile.domain.address.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class AddressAutoCompleteRequestVO(
    val keyword: String? = null,
    val sessionId: String? = null
) : VO
