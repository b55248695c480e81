/*
 * Presents a list of live widget entries as one group with an optional header, for display as a
 * short-form video widget; configs holds string settings.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO

data class ShortFormWidgetEntity(

    val viewType: String?,

    var liveEntities: List<LiveWidgetEntity> = emptyList(),

    val header: HeaderVO?,

    val divider: DividerVO?,

    val configs: Map<String, String> = emptyMap()

) : CommonListEntity, GroupBase {

    /**
     * Returns a fixed view type, so the viewType field is never consulted here.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.SHORT_FORM_VIDEO_WIDGET
    }

    /**
     * Returns liveEntities as the group's children; because it is a var, reassigning it changes
     * what later calls return.
     */
    override fun getEntityList(): List<CommonListEntity> {
        return liveEntities
    }

    override fun getGroupStyle(): Void? = null

    override fun getGroupHeader(): HeaderVO? {
        return this.header
    }

    /**
     * This group supplies neither a style nor a footer.
     */
    override fun getGroupFooter(): Void? = null

    override fun getLoggingVO(): LoggingVO? = null
}
