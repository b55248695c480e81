/*
 * Carries one link together with the product entities shown under it, an optional refresh badge
 * and its own logging; every field defaults to null or an empty list.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

class CartInterstitialLinkProductVO(val link: LinkVO? = null,
                                    val productEntities: List<CartInterstitialProductEntity> = ArrayList(),
                                    val logging: LoggingVO? = null,
                                    val refreshButton: BadgeVO? = null) : Serializable, ILogging, VO {
    /**
     * Returns this VO's own logging, not the link's.
     */
    override fun getLoggingVO(): LoggingVO? = logging
}
