/*
 * Maps a fixed set of cart API paths to the URLs used for requests. A subclass that overrides a
 * path's property with a non-empty name sends that path through a modular prefix, while paths
 * whose property stays empty keep the bare path. The map is built once, on first lookup, and does
 * not change afterwards.
 */
package com.telvilia.mobile.domain.cart.common

open class EndPoints {

    /**
     * Keys are matched verbatim, including the "{cartItemId:long}" template, so callers must pass
     * the template rather than a filled-in id. A path that resolveEndpointName knows but that is
     * missing from this array still yields "".
     */
    private val endPointPaths = arrayOf(
        "/api/cart/v1/items/scheme",
        "/api/cart/v1/coupon",
        "/api/cart/v1/coupon/multi/apply",
        "/api/cart/v1/coupon/multi/applyI18n",
        "/api/cart/v1/widget/reco-oos-alternative",
        "/api/cart/v2/pages",
        "/api/cart/v2/items/{cartItemId:long}/deletions",
        "/api/cart/v2/items/all/deletions",
        "/api/cart/v2/items/delete/ids",
        "/api/cart/v2/validItems",
        "/api/cart/v2/supplements",
        "/api/cart/v2/recofeed/addcart",
        "/api/cart/v2/recofeed/removecart",
        "/api/cart/v2/recofeed/updatecart",
        "/api/cart/v2/recofeed/tracking/quantity",
        "/api/cart/v3/header/tab",
        "/api/cart/v3/healthDetailpage",
        "/api/cart/v1/widget/popular-alternative"
    )

    /**
     * Each property defaults to empty, which leaves its path unprefixed until a subclass overrides
     * it.
     */
    open val itemsSchemeUrl: String = ""
    open val couponUrl: String = ""
    open val multiApplyCouponUrl: String = ""
    open val recoOosAlternativeUrl: String = ""
    open val pagesUrl: String = ""
    open val deleteCartItemUrl: String = ""
    open val deleteAllItemsUrl: String = ""
    open val deleteItemIdsUrl: String = ""
    open val recoFeedAddCartUrl: String = ""
    open val recoFeedUpdateCartUrl: String = ""
    open val recoFeedRemoveCartUrl: String = ""
    open val recoFeedTrackingQuantityUrl: String = ""
    open val multiApplyCouponI18nUrl: String = ""
    open val popularAlternativeUrl: String = ""
    open val healthDetailPageUrl: String = ""
    open val headerTabUrl: String = ""
    open val validItemsUrl: String = ""
    open val supplementsUrl: String = ""

    /**
     * The map is built lazily because building it during base construction would read subclass
     * overrides before their initializers have run.
     */
    private val lazyUrlMap: Lazy<HashMap<String, String?>> = lazy {
        val urlMap = HashMap<String, String?>()
        for (endPointPath in endPointPaths) {
            urlMap[endPointPath] = buildModularUrl(endPointPath)
        }
        urlMap
    }

    private val urlMap: Map<String, String?>
        get() = lazyUrlMap.value

    /**
     * A null path or a path not in the array returns "" rather than failing.
     */
    fun getEndpointUrl(path: String?): String {
        return if (path == null) {
            ""
        } else {
            urlMap[path] ?: ""
        }
    }

    /**
     * With couponUrl set to "cartCoupon", "/api/cart/v1/coupon" becomes
     * "/modular/v1/endpoints/cartCoupon/api/cart/v1/coupon"; with couponUrl empty, the path is
     * returned unchanged.
     */
    fun buildModularUrl(path: String): String {
        val endpointName = resolveEndpointName(path)
        return endpointName.takeIf { it.isNotEmpty() }?.let {
            "/modular/v1/endpoints/$it$path"
        } ?: path
    }

    /**
     * Any path not matched below resolves to "", which makes buildModularUrl return that path
     * unprefixed.
     */
    fun resolveEndpointName(path: String): String {
        return when (path) {
            "/api/cart/v1/items/scheme" ->
                itemsSchemeUrl
            "/api/cart/v1/coupon" ->
                couponUrl
            "/api/cart/v1/coupon/multi/apply" ->
                multiApplyCouponUrl
            "/api/cart/v1/widget/reco-oos-alternative" ->
                recoOosAlternativeUrl
            "/api/cart/v2/pages" ->
                pagesUrl
            "/api/cart/v2/items/{cartItemId:long}/deletions" ->
                deleteCartItemUrl
            "/api/cart/v2/items/all/deletions" ->
                deleteAllItemsUrl
            "/api/cart/v2/recofeed/addcart" ->
                recoFeedAddCartUrl
            "/api/cart/v2/recofeed/updatecart" ->
                recoFeedUpdateCartUrl
            "/api/cart/v2/recofeed/removecart" ->
                recoFeedRemoveCartUrl
            "/api/cart/v3/healthDetailpage" ->
                healthDetailPageUrl
            "/api/cart/v2/recofeed/tracking/quantity" ->
                recoFeedTrackingQuantityUrl
            "/api/cart/v2/supplements" ->
                supplementsUrl
            "/api/cart/v3/header/tab" ->
                headerTabUrl
            "/api/cart/v2/items/delete/ids" ->
                deleteItemIdsUrl
            "/api/cart/v1/coupon/multi/applyI18n" ->
                multiApplyCouponI18nUrl
            "/api/cart/v2/validItems" ->
                validItemsUrl
            "/api/cart/v1/widget/popular-alternative" ->
                popularAlternativeUrl
            else -> ""
        }
    }
}
