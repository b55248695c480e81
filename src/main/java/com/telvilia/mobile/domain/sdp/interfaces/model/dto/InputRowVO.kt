/*
 * Holds one form row as a nullable list of input columns.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class InputRowVO(
    val columns: List<InputColumnVO>?
) : VO
