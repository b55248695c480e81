/*
 * Describes a pinnable text-tab header list item whose exposure logging records whether it came
 * into view by a tab click or by scrolling.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.foundation.dto.VO

data class TextTabMatchedHeaderEntity(
    val header: HeaderVO? = null,
    private val logging: LoggingVO? = null,
    val divider: DividerVO? = null,
    val pinnable: Boolean = false,
    val id: String? = null,
    val backgroundColor: String? = null,
    private var isFromTabClicking: Boolean = false,
    private val groupId:String? = null,
) : CommonListEntity, VO {
    // Tags every exposure schema with how the header came into view before handing out the logging data.
    override val loggingVO: LoggingVO?
        get() = logging?.also {
            // This writes into the logging object itself on every read, so the value from the most
            // recent flag setting wins.
            it.loggingBypass?.exposureSchemas?.forEach{ model ->
                model.mandatory["sourceAction"] = if (isFromTabClicking) "click" else "scroll"
            }
        }
    override val dividerVO: DividerVO?
        get() = divider
    override val commonViewType: CommonViewType
        get() = CommonViewType.TEXT_TAB_HEADER_WIDGET
    /**
     * Call this before reading loggingVO; while the flag stays at its default false, schemas are
     * tagged "scroll".
     */
    fun isFromTabClicking(isFromTabClicking: Boolean){
        this.isFromTabClicking = isFromTabClicking
    }
}
