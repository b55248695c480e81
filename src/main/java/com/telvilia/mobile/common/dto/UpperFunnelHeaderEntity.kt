/*
 * Describes a list header made of a title and a drawable icon, whose view type is always
 * UPPER_FUNNEL_HEADER.
 */
package com.telvilia.mobile.common.dto

import androidx.annotation.DrawableRes
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class UpperFunnelHeaderEntity(
        val title: String,
        @DrawableRes val icon: Int
) : ListItemEntity {
     override var itemEventListener: ListItemEntity.ItemEventListener<*>? = null
     override val commonViewType: CommonViewType get() = CommonViewType.UPPER_FUNNEL_HEADER
     /**
      * The group fields are always empty strings and loggingVO is null, so this item carries no
      * grouping or logging data.
      */
     override val groupName: String get() = ""
     override val groupId: String get() = ""
     override val groupType: String get() = ""
     override val loggingVO: LoggingVO? get() = null
}
