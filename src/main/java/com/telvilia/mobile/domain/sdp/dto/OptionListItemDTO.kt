/*
 * Describes one option list section: title and header text, the choosable items, an optional
 * toggle and the selected item, all nullable with null defaults.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class OptionListItemDTO(
        val titleName                   : List<TextAttributeVO>?         = null,
        val header                      : List<TextAttributeVO>?         = null,
        val items                       : List<OptionItemInfo>?          = null,
        val toggle                      : ToggleDTO?                     = null,
        val selectedItem                : OptionItemInfo?                = null
) : BaseItemDTO(), ImplicitLogDataProvider {
    /**
     * Returns implicitLog unchanged, including when it is null, for implicit logging.
     */
    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
