/*
 * Carries an optional refresh URL and useAll flag plus a cash amount defaulting to zero; it is
 * Serializable but not a data class.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

class CoupangCashRefreshVO(
        val refreshUrl: String? = null,
        val useAll: Boolean? = null,
        val cash: Long = 0
) : VO, Serializable
