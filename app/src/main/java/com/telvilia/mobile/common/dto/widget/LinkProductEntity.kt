package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import java.io.Serializable

data class LinkProductEntity(
    val linkProductVO: LinkProductVO,
    val viewType: String? = null
) : Serializable, ListItemEntity {
    @Transient
    override var itemEventListener: ItemEventListener<*>? = null
    override val groupName: String?
        get() = linkProductVO.link?.name
    override val groupType: String  = ""
    /**
     * Computed from viewType on every read, and groupId uses this enum's name.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.findCommonViewType(viewType)
    override val groupId: String
        get() = commonViewType.name
    override val loggingVO: LoggingVO?
        get() = linkProductVO.link?.loggingVO
}
