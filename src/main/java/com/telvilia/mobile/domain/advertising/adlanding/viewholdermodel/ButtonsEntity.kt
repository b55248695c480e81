/*
 * Groups several ButtonEntity rows into one list item that reports a more-links row type. The list
 * is not checked, so an empty list still yields an item, and logging, group fields and listener
 * are null.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class ButtonsEntity(val buttons: List<ButtonEntity>) : ListItemEntity {

    override val commonViewType: CommonViewType
        get() = CommonViewType.AD_LANDING_MORE_LINKS
    override val loggingVO: LoggingVO?
        get() = null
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
