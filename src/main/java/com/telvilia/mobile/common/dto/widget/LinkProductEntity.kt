/*
 * Wraps one LinkProductVO as a list item, taking its group name and logging data from the nested
 * link, which may be null, and resolving its view type from the optional viewType string.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.ListItemEntity.ItemEventListener
import com.telvilia.mobile.common.dto.logging.LoggingVO
import java.io.Serializable

data class LinkProductEntity(
    val linkProductVO: LinkProductVO,
    val viewType: String? = null
) : Serializable, ListItemEntity {
    /**
     * Marked transient, so Java serialization skips the listener and a deserialized copy has none
     * until one is set again.
     */
    @Transient
    private var itemEventListener: ItemEventListener<*>? = null
    override fun getItemEventListener(): ItemEventListener<*>? = itemEventListener
    override fun setItemEventListener(listener: ItemEventListener<*>?) {
        itemEventListener = listener
    }
    override fun getGroupName(): String? = linkProductVO.link?.name
    private val groupType: String  = ""
    override fun getGroupType(): String = groupType
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)
    override fun getGroupId(): String = commonViewType.name
    override fun getLoggingVO(): LoggingVO? = linkProductVO.link?.loggingVO
}
