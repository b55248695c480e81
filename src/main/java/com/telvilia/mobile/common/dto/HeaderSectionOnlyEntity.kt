/*
 * List item that holds only an optional HeaderSection of HeaderVO plus logging data. It reports
 * the HEADER_SECTION_ONLY view type and hands back its own logging field as the LoggingVO.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class HeaderSectionOnlyEntity(
        val header: HeaderSection<HeaderVO>?,
        val logging: LoggingVO?,
) : ListItemEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.HEADER_SECTION_ONLY
    /**
     * Group id, name and type all return empty strings, never null.
     */
    override fun getGroupId(): String = ""
    override fun getGroupName(): String = ""
    override fun getGroupType(): String = ""
    override fun getLoggingVO(): LoggingVO? = logging

    // No listener is kept for this entity
    override var itemEventListener: ItemEventListener<*>?
        get() = null
        set(value) {}
}
