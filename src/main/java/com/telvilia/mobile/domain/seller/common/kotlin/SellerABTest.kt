/*
 * Singleton over the shared A/B test manager that declares this seller area's experiments. It
 * offers enabled and exposure calls for two of them, each looked up by its test ID.
 */
package com.telvilia.mobile.domain.seller.common.kotlin

import com.telvilia.mobile.common.abtest.ABTestInfo
import com.telvilia.mobile.common.abtest.ABTestManagerHolder

object SellerABTest : ABTestManagerHolder() {

    /**
     * Each entry wraps its test's settings; all three use the NON_APPLICATION lifecycle and MANUAL
     * logging.
     */
    enum class Info(val abTestInfo: ABTestInfo) {
        FASHION_COLLECTION(ABTestInfo(4629,
                                      ABTestInfo.LifeCycle.NON_APPLICATION,
                                      ABTestInfo.LogType.MANUAL)),

        SEE_BUNDLED_SHIPPING_PRODUCTS(ABTestInfo(6320,
                                                 ABTestInfo.LifeCycle.NON_APPLICATION,
                                                 ABTestInfo.LogType.MANUAL)),

        SELLER_COLLECTION_SEARCH(ABTestInfo(7571,
                                                 ABTestInfo.LifeCycle.NON_APPLICATION,
                                                 ABTestInfo.LogType.MANUAL));

        /**
         * Sets each test's key to its enum constant name, e.g. "FASHION_COLLECTION", when the enum
         * class is initialised.
         */
        init {
            abTestInfo.key = this.toString()
        }

    }

    fun isSeeBundledShippingEnabled(): Boolean = getAbTestManager().isEnabled(Info.SEE_BUNDLED_SHIPPING_PRODUCTS.abTestInfo.testId)

    fun isSellerCollectionSearchEnabled(): Boolean =
            getAbTestManager().isEnabled(Info.SELLER_COLLECTION_SEARCH.abTestInfo.testId)

    /**
     * Only records exposure; the caller decides when, independently of the enabled check.
     */
    fun markBundledShippingExposed() = getAbTestManager().markExposed(Info.SEE_BUNDLED_SHIPPING_PRODUCTS.abTestInfo.testId)

    fun markSellerCollectionSearchExposed() = getAbTestManager().markExposed(Info.SELLER_COLLECTION_SEARCH.abTestInfo.testId)

}
