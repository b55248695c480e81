/*
 * Describes a followed store as a common list row. Its mutable, nullable fields all default to
 * null and hold the store's identity, display text, and URLs for opening, subscribing and
 * switching notifications.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO

data class StoreFollowEntity(var storeId: Long? = null,
                             var name: String? = null,
                             var description: String? = null,
                             var logoUrl: String? = null,
                             var storeUrl: String? = null,
                             var subscribeUrl: String? = null,
                             var notificationEnabled: Boolean? = null,
                             var notificationSwitchUrl: String? = null) : CommonListEntity {
    /**
     * Each instance shows as a subscribed-shop list entry and supplies no logging data.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.SUBSCRIBED_SHOP_LIST
    override val loggingVO: LoggingVO?
        get() = null
}
