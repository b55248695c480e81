/*
 * Immutable value pairing a list of program ids with an on/off flag for night sending.
 */
package com.telvilia.mobile.domain.livestream.dto.initparams

import com.telvilia.mobile.foundation.dto.VO

data class ProgramListIdParams(
        val programIdList: List<Long>,
        val enableNightSend: Boolean
) : VO
