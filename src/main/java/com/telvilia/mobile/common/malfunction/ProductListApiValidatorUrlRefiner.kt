/*
 * Shortens product-list API URLs for logging so that requests differing only in IDs or query
 * strings are logged under one URL. For each known path it keeps everything up to a fixed marker
 * and replaces whatever follows with a wildcard pattern. Branches are tried in order and the first
 * substring match wins. URLs that match no marker, and the "pages/40/fbi" paths, only lose their
 * query string through the default refiner.
 */
package com.telvilia.mobile.common.malfunction

import java.util.regex.Pattern

class ProductListApiValidatorUrlRefiner : ValidationLogger.UrlRefiner {

    companion object

    private val rocketFreshOrCategoryPlpExp = Pattern.compile("(.*pages/1/link-categories/components)(.*)")
    private val categoryCAvenueOrRocketFreshClosingSaleExp = Pattern.compile("(.*pages/17/campaigns)(.*)")
    private val categoryCouponExp = Pattern.compile("(.*products/types/DYNAMIC)(.*)")
    private val rocketFreshSaleExp = Pattern.compile("(.*pages/34/campaigns/7089)(.*)")
    private val categoryGoldBoxExp = Pattern.compile("(.*pages/20/products/promotions)(.*)")
    private val rocketDeliveryExp = Pattern.compile("(.*pages/16/campaigns)(.*)")
    private val gwDcoSeeMoreExp = Pattern.compile("(.*endpoints/508/recommendation/feeds)(.*)")
    private val wishItemsExp = Pattern.compile("(.*endpoints/12364/v3/members)(.*)")

    override fun refine(url: String): String = when {
        url.contains("pages/1/link-categories/components") ->
            groupTo(url, rocketFreshOrCategoryPlpExp, "/*")
        url.contains("pages/17/campaigns") ->
            groupTo(url, categoryCAvenueOrRocketFreshClosingSaleExp, "/*/components/*")
        url.contains("pages/40/fbi") ->
            ValidationLogger.defaultUrlRefiner.refine(url)
        url.contains("products/types/DYNAMIC") ->
            groupTo(url, categoryCouponExp, "/*")
        url.contains("pages/34/campaigns/7089") ->
            groupTo(url, rocketFreshSaleExp, "/*")
        url.contains("pages/20/products/promotions") ->
            groupTo(url, categoryGoldBoxExp, "/*")
        url.contains("pages/16/campaigns") ->
            groupTo(url, rocketDeliveryExp, "/*")
        url.contains("endpoints/508/recommendation/feeds") ->
            groupTo(url, gwDcoSeeMoreExp, "/*")
        url.contains("endpoints/12364/v3/members") ->
            groupTo(url, wishItemsExp, "/*/wish-items")
        else ->
            ValidationLogger.defaultUrlRefiner.refine(url)
    }
}
