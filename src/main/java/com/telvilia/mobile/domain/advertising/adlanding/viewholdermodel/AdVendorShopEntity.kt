/*
 * Describes a seller-shop row of the ad landing list, built from a title, an image and a link. Its
 * logging comes from the link, so the row and its link share one LoggingVO.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

class AdVendorShopEntity(
    val title: String,
    val image: ImageVO,
    val link: LinkVO
) : ListItemEntity {

    override val commonViewType: CommonViewType
        get() = CommonViewType.AD_LANDING_SELLER_SHOP
    override val loggingVO: LoggingVO?
        get() = link.logging
    override val groupId: String?
        get() = null
    override val groupName: String?
        get() = null
    override val groupType: String?
        get() = null
    override var itemEventListener: ListItemEntity.ItemEventListener<*>?
        get() = null
        set(value) {}

    /**
     * As a data class, two links with equal fields compare equal, and a null logging leaves the
     * enclosing row with no logging either.
     */
    data class LinkVO(
        val title: String,
        val url: String,
        val alpha: Float,
        val logging: LoggingVO?
    ) : VO
}
