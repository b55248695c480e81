/*
 * Holds a subscription badge's image references: three URL strings and an ImageVO, each optional
 * and null by default.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SubscriptionBadgeVO(
        val subscriptionTextImageUrl: String? = null,
        val subscriptionIconTextUrl: String? = null,
        val subscriptionIconUrl: String? = null,
        val subscriptionTextImage: ImageVO? = null) : Serializable, VO
