/*
 * Mutable error reply; success defaults to false, message to null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class TranslateErrorResponse (
    var success: Boolean? = false,
    var message: String? = null
) : DTO
