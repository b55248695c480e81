/*
 * Models one past-viewed product as a list item with a fixed view type, its logging data, and no
 * item event listener.
 */
package com.telvilia.mobile.domain.search.common.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class PastViewedProductEntity(
    val style: StyleVO?,
    var isSelected: Boolean,
    val image: ImageVO?,
    val url: String? = null,
    val logging: LoggingVO?,
) : ListItemEntity, VO {
    override fun getGroupName(): String = ""

    override fun getGroupType(): String = ""

    override fun getCommonViewType(): CommonViewType = CommonViewType.PAST_VIEWED_PRODUCT_ENTITY

    /**
     * The group id is the enum name PAST_VIEWED_PRODUCT_ENTITY for every instance, while group
     * name and type stay empty.
     */
    override fun getGroupId(): String = commonViewType.name

    override fun getLoggingVO(): LoggingVO? = logging

    override fun getItemEventListener(): ListItemEntity.ItemEventListener<*>? = null

    /**
     * Setting a listener does nothing, so getItemEventListener stays null.
     */
    override fun setItemEventListener(listener: ListItemEntity.ItemEventListener<*>?) {}
}
