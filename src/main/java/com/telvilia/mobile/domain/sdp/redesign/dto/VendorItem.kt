package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field defaults to null, so an absent value stays null rather than zero; generated equals
 * and hashCode cover all seven fields, logging included.
 */
data class VendorItem(
        /**
         * vendor item id
         */
        val vendorItemId : Long? = null,
        /**
         * item id
         */
        val itemId : Long? = null,
        /**
         * product id
         */
        val productId : Long? = null,
        /**
         * sdp item final price
         */
        val finalPrice : Long? = null,
        /**
         * logging vo(common logging vo)
         */
        val logging : LoggingVO? = null,
        /**
         * one click style
         */
        val oneClickStyle : String? = null,

        val bundleInfo: BundleInfoVO? = null,
        ) : DTO {
}
