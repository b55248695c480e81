/*
 * Immutable popup model bundling an optional header, footer, item list, product info and logging,
 * each null unless supplied, and it declares java.io.Serializable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class OptionTablePopup(
    val header: HeaderVO? = null,
    val footer: DynamicComponentItemVO<*>? = null,
    val entityList: List<OptionTableItem>? = null,
    val productInfo: OptionTableProductInfoVO? = null,
    val logging: LoggingVO? = null,
    val defaultShowSize: Int = DEFAULT_SHOW_SIZE,
) : VO, Serializable {
    companion object {
        /**
         * Used as defaultShowSize when the caller omits it, so a popup built without one carries
         * 2.
         */
        private const val DEFAULT_SHOW_SIZE = 2
    }
}
