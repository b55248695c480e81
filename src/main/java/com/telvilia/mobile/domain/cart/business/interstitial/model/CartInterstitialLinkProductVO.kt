/*
 * Holds one link with the product entities shown under it, an optional refresh button and logging
 * data. It is the element type of a link group's linkProducts, and
 * CartInterstitialLinkProductEntity wraps each one.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable
import java.util.ArrayList

class CartInterstitialLinkProductVO(
        val link: LinkVO? = null,
        val productEntities: List<CartInterstitialProductEntity> = ArrayList(),
        val logging: LoggingVO? = null,
        val refreshButton: BadgeVO? = null
) : Serializable, ILogging, VO {

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }
}
