/*
 * Implements SellerAbTest by delegating to the SellerABTest singleton.
 */
package com.telvilia.mobile.domain.seller.common.kotlin.abtest

import com.telvilia.mobile.domain.seller.common.kotlin.SellerABTest

class SellerAbTestImpl : SellerAbTest {
    /**
     * Each call records exposure before returning the enabled flag.
     */
    override fun isSeeBundledShippingEnabled(): Boolean = SellerABTest.apply {
        markBundledShippingExposed()
    }.isSeeBundledShippingEnabled()


}
