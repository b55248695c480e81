/*
 * Keeps a most-recent-first list of up to five viewed products in shared preferences and publishes
 * it to AMP as domain info. Each call reads the stored comma-joined string, puts the new product
 * at the front, trims the list, writes it back and then builds a JSON array for monitoring. Any
 * exception is sent to Crashlytics and does not reach the caller.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.mobile.common.logger.AMPDomainInfoWrapper
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AMP
import org.json.JSONArray
import org.json.JSONObject

class RecentViewedProductsLoggerImpl(
    private val crashlyticsWrapper: CrashlyticsWrapper
) : RecentViewedProductsLogger {

    companion object {
        private const val RECENT_VIEWED_PRODUCTS_KEY = "PRODUCT_DETAIL_RECENT_VIEWED_PRODUCTS"
        /**
         * The number of entries kept after the newest one is put at the front; older entries are
         * dropped.
         */
        private const val MAX_LENGTH = 5
    }

    override fun logViewedProduct(productDetail: ProductDetail) {
        try {
            val start = SystemClockProvider.now()
            val recentViewedProductString =
                ProductDetailSharedPref.getString(RECENT_VIEWED_PRODUCTS_KEY, "")
            var recentViewedProducts: MutableList<String?> = mutableListOf()
            // Without this check an empty stored value would split into one blank entry.
            if (recentViewedProductString.isNotEmpty()) {
                recentViewedProducts.addAll(
                    recentViewedProductString.split(",")
                )
            }
            // The newest entry goes first, written as productId_itemId_vendorItemId. A product
            // already in the list is not removed, so repeat views take several slots.
            recentViewedProducts.add(
                0,
                "${productDetail.productId}_${productDetail.itemId}_${productDetail.vendorItemId}"
            )
            // Example: five stored entries plus the new one make six, so the oldest is cut and the
            // list holds the new entry followed by the first four stored ones.
            if (recentViewedProducts.size > MAX_LENGTH) {
                recentViewedProducts = recentViewedProducts.subList(0, MAX_LENGTH)
            }
            val sharedPrefString = recentViewedProducts.joinToString(separator = ",")
            ProductDetailSharedPref.putString(RECENT_VIEWED_PRODUCTS_KEY, sharedPrefString)
            val domainJson = JSONObject()
            val jsonArray = JSONArray()
            recentViewedProducts.forEach {
                // Splits each entry back on underscores, and any missing part becomes an empty
                // string.
                val productValues = it?.split("_")
                val jsonObject = JSONObject()
                jsonObject.put("productId", productValues?.getOrNull(0) ?: "")
                jsonObject.put("itemId", productValues?.getOrNull(1) ?: "")
                jsonObject.put("vendorItemId", productValues?.getOrNull(2) ?: "")
                jsonArray.put(jsonObject)
            }
            domainJson.put("recentViewedProducts", jsonArray)
            // The A/B flag picks the target: the wrapper receives only the array under
            // recentViewedProducts, while AMP.setDomainInfo gets the whole object that holds it.
            if (CommonABTestMap.useAmpDomainInfoWrapper()) {
                AMPDomainInfoWrapper.putDomainInfo("recentViewedProducts", jsonArray)
            } else {
                AMP.setDomainInfo(domainJson)
            }
            // The elapsed time covers the preference read and write, the JSON build and the
            // publishing, and it is logged together with the JSON.
            val duration = SystemClockProvider.now() - start
            L.log("RecentViewedProductsLogger", "duration: $duration, $domainJson")
        } catch (e: Exception) {
            crashlyticsWrapper.logException(e)
        }
    }
}
