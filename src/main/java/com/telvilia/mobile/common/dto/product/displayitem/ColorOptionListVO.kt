/*
 * Describes a row of color chips: each ColorOptionVO holds a color string, action, logging and a
 * selection flag, while the outer class carries shared outline colors, style, spacing, chip size
 * and remaining-count text.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class ColorOptionListVO(
    val optionList: List<ColorOptionVO>? = null,
    val selectedOutLineColor: String? = null,
    val unselectedOutLineColor: String? = null,
    val style: ComponentStyleVO? = null,
    val remainCountText: RemainCountTextVO? = null,
    val marginBetweenOption: Int? = null,
    val chipSize: Int? = null
) : VO {

    data class ColorOptionVO(
        val color: String? = null,
        val action: ActionVO<*>? = null,
        val logging: LoggingVO? = null,
        val isSelected: Boolean = false
    ) : VO

    /**
     * Only extraRemainCount is non-null here, and it defaults to 0 when absent.
     */
    data class RemainCountTextVO(
        val remainCountFormat: String? = null,
        val extraRemainCount: Int = 0,
        val action: ActionVO<*>? = null,
        val logging: LoggingVO? = null
    ) : VO

    /**
     * Both fields are required and non-null, unlike the VO types above.
     */
    data class ColorOptionUnitImpressionDTO(val optionList: List<String>, val remainCountText: String) :
        DTO

}
