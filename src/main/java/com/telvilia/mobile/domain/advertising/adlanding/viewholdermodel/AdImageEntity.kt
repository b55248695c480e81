/*
 * Holds the image URL for an image row of the ad landing list, reported under the
 * AD_LANDING_PRODUCT_IMAGE view type.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class AdImageEntity(val imageUrl: String) : ListItemEntity {

    override val commonViewType: CommonViewType
        get() = CommonViewType.AD_LANDING_PRODUCT_IMAGE

    /**
     * The getter always returns null and the setter drops any listener assigned to it.
     */
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(listener) { }

    override val loggingVO: LoggingVO?
        get() = null

    override val groupId: String? get() = null
    override val groupName: String? get() = null
    override val groupType: String? get() = null
}
