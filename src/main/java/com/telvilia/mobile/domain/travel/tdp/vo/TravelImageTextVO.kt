/*
 * Serializable value pairing an optional list of text attribute values with an optional start
 * image.
 */
package com.telvilia.mobile.domain.travel.tdp.vo

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class TravelImageTextVO(
        val text: List<TravelTextAttributeVO>? = null,
        val startImage: TravelImageVO? = null
) : VO, Serializable {

    companion object {
        /**
         * A fixed id means a changed class layout does not alter the id checked during
         * deserialization.
         */
        private const val serialVersionUID = 1L
    }
}
