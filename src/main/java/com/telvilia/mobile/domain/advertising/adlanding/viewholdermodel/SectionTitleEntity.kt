/*
 * Holds a section heading for the ad landing list, made of title text, a StyleVO and optional
 * logging, and reported as a fixed section-title row type.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

class SectionTitleEntity(
        val title: String,
        val styleVO: StyleVO,
        val logging: LoggingVO?
) : ListItemEntity {
    override val commonViewType: CommonViewType
        get() = CommonViewType.AD_LANDING_SECTION_TITLE
    /**
     * Passes through the constructor's logging, which may be null, while the group fields and the
     * listener are always null.
     */
    override val loggingVO: LoggingVO?
        get() = logging
    override val groupId: String?
        get() = null
    override val groupName: String?
        get() = null
    override val groupType: String?
        get() = null
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(value) {}
}
