/*
 * Keeps the cart screen's in-memory state in step with the server. It sends first-page,
 * supplement, delivery-date, bottom-sheet and single-select requests through the remote data
 * sources and folds the replies into the cart page, total summary and selection held by the local
 * data source. updateTotalSummary applies each total summary and then rewrites coupon, freebie,
 * banner, notice and header sections of the page in place, usually making a section a placeholder
 * when the reply has no data for it. Item removal runs a fixed chain: drop the item and its
 * neighbours, decide whether its section goes, shift indexes, repair vendor headers, recompute
 * select-all.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.common.RequestSourceType
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService
import com.telvilia.mobile.domain.cart.data.datasource.AddCartRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.SingleSelectRemoteDataSource
import com.telvilia.mobile.domain.cart.data.legacy.CartWowSignupInterceptorV2
import com.telvilia.mobile.domain.cart.dto.CarouselSection
import com.telvilia.mobile.domain.cart.dto.CarrotRotateBannerSection
import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo
import com.telvilia.mobile.domain.cart.dto.CartCoupon
import com.telvilia.mobile.domain.cart.dto.CartDividerProductItem
import com.telvilia.mobile.domain.cart.dto.CartEmptyProductItem
import com.telvilia.mobile.domain.cart.dto.CartFreebieSection
import com.telvilia.mobile.domain.cart.dto.CartHeaderProductItem
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartRocketMarket
import com.telvilia.mobile.domain.cart.dto.CartRocketMarketData
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartSectionHelper
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.ControlBarSection
import com.telvilia.mobile.domain.cart.dto.CouponBenefit
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.dto.DeliveryNoticeSection
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.dto.HighlightTotalDiscountSection
import com.telvilia.mobile.domain.cart.dto.ProductDeleteInfo
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.dto.UpdateHeaderItemVO
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeType
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotRotateBannerVO
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketNudgeVO
import com.telvilia.mobile.domain.cart.dto.vo.CartSupplementVO
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.dto.vo.RestockStateVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.max
import kotlin.math.min
import kotlin.text.StringsKt

/**
 * Combines the section handling it inherits with the data sources and managers passed in.
 * countdownHelper is the only constructor value it reassigns, and each initWithCartPageVO call
 * replaces it. When landingApiPrefetchAgent is absent, first pages are always requested fresh.
 */
class CartUseCaseRepository(
    private val remoteDataSource: CartPaginationRemoteDataSource,
    private val localDataSource: CartPaginationLocalDataSource,
    private val singleSelectRemoteDataSource: SingleSelectRemoteDataSource,
    private val addCartRemoteDataSource: AddCartRemoteDataSource,
    private val network: CoupangNetwork,
    private val carouselManager: CarouselManager,
    private val cartFbiWidgetManager: CartFbiWidgetManager,
    private val cartIntendedToBuyManager: CartIntendedToBuyManager,
    private var countdownHelper: CartCountdownHelper,
    private val cartWowSignupInterceptor: CartWowSignupInterceptorV2,
    private val timeProvider: RelativeTimeProvider,
    private val landingApiPrefetchAgent: CartLandingApiPrefetchAgent?
) : CartCommonRepository(localDataSource, carouselManager, cartFbiWidgetManager, cartIntendedToBuyManager), ICartUseCaseRepository {

    /**
     * Forwards straight to the add-cart data source, which takes the url and payload in the
     * reverse order.
     */
    override fun addItemToCart(payload: CartAddPayLoad?, url: String?) =
        addCartRemoteDataSource.addItemToCart(url, payload)

    override fun addTailSections() {
        // Coupon tail sections are applied only once a total summary with sections has been
        // stored.
        if (localDataSource.cartTotalSummary?.sections == null) return

        // V1 is applied before V2. When V2 is given a coupon, it first turns any stored V1 section
        // back into a placeholder, so the later of the two ends up holding data.
        applyCouponSection()
        applyCouponSectionV2()
        applyLiveCouponSection()
    }

    /**
     * A non-preview call applies the adjustment at most once, guarded by a flag in the local data
     * source. A preview call always reapplies and also sets the flag. Example: a landing reply
     * (isPreview false) applies and sets the flag, a second landing reply is skipped, and each
     * total summary (isPreview true) applies again. Null inputs leave the flag untouched.
     */
    override fun adjustWowSignupLoyaltyInfo(
        wowBenefitInfo: CartWowBenefitVO?,
        cartBenefit: Map<String?, *>?,
        isPreview: Boolean
    ) {
        if (wowBenefitInfo == null || cartBenefit == null) {
            return
        }
        if (localDataSource.wowSignupLoyaltyInfoAdjusted && !isPreview) {
            return
        }
        localDataSource.wowSignupLoyaltyInfoAdjusted = true
        cartWowSignupInterceptor.applyToWowBenefits(wowBenefitInfo, cartBenefit)
    }

    /**
     * Follows the same once-only rule as adjustWowSignupLoyaltyInfo, with its own flag, for the
     * summary widget's preview discount.
     */
    override fun adjustWowSignupLoyaltyInfoForSummaryWidget(
        summarySection: SummarySection?,
        cartBenefit: Map<String?, *>?,
        isPreview: Boolean
    ) {
        if (summarySection == null || cartBenefit == null) {
            return
        }
        if (localDataSource.wowSignupLoyaltyInfoSummarySectionChanged && !isPreview) {
            return
        }
        localDataSource.wowSignupLoyaltyInfoSummarySectionChanged = true
        cartWowSignupInterceptor.applyToPreviewDiscount(summarySection, cartBenefit)
    }

    /**
     * Follows the same rule with a third flag, for the total calculation's preview details. The
     * three flags are independent, so one can be set while another is not.
     */
    override fun adjustWowSignupLoyaltyInfoForTotalCalculation(
        calculation: SummarySection?,
        cartBenefit: Map<String?, *>?,
        isPreview: Boolean
    ) {
        if (calculation == null || cartBenefit == null) {
            return
        }
        if (localDataSource.wowSignupLoyaltyInfoTotalCalculationChanged && !isPreview) {
            return
        }
        localDataSource.wowSignupLoyaltyInfoTotalCalculationChanged = true
        cartWowSignupInterceptor.applyToPreviewDetails(calculation, cartBenefit)
    }

    /**
     * Decides what happens to a product section after one of its items was removed, and returns
     * true when the whole section should be dropped. Any remaining product, free-fruit-bought or
     * save-for-later item keeps the section and returns false.
     */
    override fun checkRemoveSectionOrAddEmptyItem(id: String?, groupId: String?): Boolean {
        if (groupId.isNullOrEmpty()) return false
        val removed = localDataSource.productSectionMap[groupId] ?: return false

        // Holds the position of the last CART_ITEM_FOOTER, later used as the slot for an empty
        // item, and the position of the last buy-later header.
        var vendorTitleIndex = -1
        var emptyVendorItemIndex = -1
        for ((index, item) in removed.cartItemList.withIndex()) {
            if (item.type == CartProductItem.Type.CART_PRODUCT ||
                item.type == CartProductItem.Type.CART_FREE_FRUIT_BOUGHT_ITEM ||
                item.type == CartProductItem.Type.SAVE_FOR_LATER_ITEM
            ) {
                return false
            }
            if (item.type == CartProductItem.Type.CART_ITEM_FOOTER) {
                vendorTitleIndex = index
            }
            if (item.type == CartProductItem.Type.BUY_LATER_HEADER && item is CartHeaderProductItem) {
                emptyVendorItemIndex = index
            }
        }
        // Without a buy-later header the list is emptied, and a section whose bundle type is not
        // VENDOR is removed outright. Example: such a section left with only a footer returns true
        // here.
        if (emptyVendorItemIndex == -1) {
            removed.cartItemList.clear()
            if (CartSection.BundleType.VENDOR != removed.bundleType) {
                return true
            }
        }
        // Vendor sections, and sections that still have a buy-later header, go through
        // addEmptyItemIfNeeded. The section is removed only if that call returns true and the list
        // is still empty. Example: a non-vendor section with a buy-later header and a footer gets
        // the footer replaced by an empty item, and the result is false.
        return addEmptyItemIfNeeded(id, removed, removed.cartItemList, vendorTitleIndex) && removed.cartItemList.size == 0
    }

    override fun getAdditionalLandingInfo(url: String): Single<CartAdditionalLandingInfo?>? {
        // The landing extras are written into local state inside doOnSuccess, which runs before
        // subscribers receive the value.
        return remoteDataSource.getAdditionalLandingInfo(url)?.doOnSuccess(Consumer { info ->
            updateCartAdditionalLandingInfo(info)
        })
    }

    /**
     * For a first request the passed url is ignored and the stored bottom-sheet url is used,
     * falling back to an empty string. For a next-page request the caller's url is used as given.
     */
    override fun getBottomSheetData(url: String, isNextPageUrl: Boolean) = remoteDataSource.getBottomSheetData(
        if (!isNextPageUrl) {
            localDataSource.cartPageVO?.apiInfo?.bottomSheetUrl ?: ""
        } else {
            url
        }
    )

    override val carouselType: String?
        get() = carouselManager.getSectionTitle()

    override val carrotRotatePitchId: String?
        get() = localDataSource.carrotPitchId

    override fun getCarrotRotatePitchIdTime(): Long {
        return localDataSource.carrotPitchTime
    }

    override val couponBadge: CartAdditionalInfo?
        get() = localDataSource.couponBadge

    /**
     * Reads the eligible coupon id from the page slot of the V1 coupon widget. It returns an empty
     * string when no page is stored, the slot index lies outside the section list, or the slot
     * does not hold a CouponSection.
     */
    override val couponEligibleCouponId: String?
        get() {
            val cartPageVO = localDataSource.cartPageVO
            if (cartPageVO == null) return ""
            val position = findSectionIndex("CART_COUPON_LIST_WIDGET")
            if (position < 0 || position >= cartPageVO.sections.size) return ""
            val section: CartSection? = cartPageVO.getSection(position)
            val couponSection = section as? CouponSection
            if (couponSection != null) {
                return couponSection.couponEligibleCouponId
            }
            return ""
        }

    /**
     * When the prefetch agent holds a call, that call is returned instead of a new request, and
     * every argument except the logging interactor is ignored. Otherwise it builds a parameter map
     * from the local token and the given values, requests the first page and saves the returned
     * pvid on success.
     */
    override fun getFirstPage(
        paginationKey: List<String?>?,
        lastLoadedCartItemId: Long,
        focusedVendorItemId: Long,
        useInfoMap: Map<String?, String?>?,
        requestFromPage: String?,
        hasPacSavingAmount: Boolean,
        isShowBottomSheet: Boolean,
        requestSourceType: RequestSourceType?,
        firstGroupId: String?,
        cartLoggingInteractor: CartLoggingInteractor?
    ): Single<CartPageVO?>? {
        // With the prefetch test on and a prefetch key present, TTI parameters record whether the
        // agent still holds its call and its logging interactor at this point.
        if (CommonABTestMap.isCartLandingPrefetchEnabled()) {
            if (landingApiPrefetchAgent?.prefetchKeyValue != null) {
                cartLoggingInteractor?.addTTIParam("verifyLandingPrefetch", "true")
                if (landingApiPrefetchAgent.apiCall == null) {
                    cartLoggingInteractor?.addTTIParam("loseApiCall", "true")
                }
                if (landingApiPrefetchAgent.cartLoggingInteractor == null) {
                    cartLoggingInteractor?.addTTIParam("loseLoggingInteractor", "true")
                }
            }
        }

        val apiCall = landingApiPrefetchAgent?.apiCall
        if (apiCall != null) {
            if (CommonABTestMap.isCartLandingPrefetchEnabled() && cartLoggingInteractor != null) {
                cartLoggingInteractor.updateLandingPrefetchStatus()
            }
            // The prefetched call is used once, then the cached call is dropped
            return apiCall.doFinally {
                // doFinally runs when the returned Single succeeds, fails or is disposed, so the
                // cached call is released in every case.
                landingApiPrefetchAgent?.clearCache()
            }
        }

        // The map starts with the token. Entries from useInfoMap are written afterwards and can
        // replace any key set before them, including the token.
        val params: MutableMap<String?, String?> = mutableMapOf("token" to localDataSource.token)
        // focusedVendorItemId takes precedence over lastLoadedCartItemId, and only positive ids
        // are sent. Example: focused 0 and last loaded 123 sends lastLoadedCartItemId=123, while
        // focused 77 and last loaded 123 sends only focusedVendorItemId=77.
        if (focusedVendorItemId > 0) {
            params["focusedVendorItemId"] = focusedVendorItemId.toString()
        } else if (lastLoadedCartItemId > 0) {
            params["lastLoadedCartItemId"] = lastLoadedCartItemId.toString()
        }

        // Entries with a null or empty key or value are skipped.
        useInfoMap?.forEach { (key, value) ->
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                params[key] = value
            }
        }

        // Sent only when the toggle value is known, in its string form.
        recentAddedToggle?.let {
            params["addedInRecentToggleOn"] = it.toString()
        }
        // hasPacSavingAmount is sent only together with a non-empty requestFromPage; otherwise
        // both are left out.
        if (!requestFromPage.isNullOrEmpty()) {
            params["requestFromPage"] = requestFromPage
            params["hasPacSavingAmount"] = hasPacSavingAmount.toString()
        }

        // Always sent, as "true" or "false".
        params["isShowBottomSheet"] = isShowBottomSheet.toString()

        // Sent only once a wow-signup nudge choice has been stored locally.
        val isSelectedWowSignupNudge: Boolean? = localDataSource.isSelectedWowSignupNudge
        isSelectedWowSignupNudge?.let {
            params["isWOWSignUpSelected"] = it.toString()
        }

        val rocketMarketNudgeItems = localDataSource.rocketMarketNudgeItems
        if (!rocketMarketNudgeItems.isNullOrEmpty()) {
            params["rocketMarketNudgeItems"] = rocketMarketNudgeItems
        }

        if (requestSourceType != null) {
            params["requestSourceType"] = requestSourceType.text
        }

        // Only prefetch and initial-landing requests carry firstGroupId, and only when it is
        // non-empty.
        if (!firstGroupId.isNullOrEmpty() &&
            (requestSourceType == RequestSourceType.PREFETCH || requestSourceType == RequestSourceType.INITIAL_LANDING)
        ) {
            params["firstGroupId"] = firstGroupId
        }

        // The new pvid is saved before subscribers receive the page.
        return remoteDataSource.getFirstPage(paginationKey, params)?.doOnSuccess(Consumer { page ->
            localDataSource.savePvid(page.pvid)
        })
    }

    /**
     * Looks up every cart item for one vendor item id: first through the vendor-to-cart-item id
     * map, then through the indexed item map for each id. A non-positive id, a missing entry or an
     * entry that is not a mutable list yields a new empty list. A null id is looked up as 0, and
     * ids with no CartProductItem behind them are dropped.
     */
    override fun getItemsByVendorItemId(vendorItemId: Long): MutableList<CartProductItem?> {
        if (vendorItemId <= 0) {
            return ArrayList<CartProductItem?>()
        }

        val idList = localDataSource.vendorItemIdCartItemIdsMap.get(vendorItemId) as? MutableList<Long?>?
            ?: return ArrayList<CartProductItem?>()

        val list = idList.mapNotNull { id ->
            localDataSource.indexedCartItemList.get(
                id ?: 0
            ) as? CartProductItem?
        }
        val mList = list.toMutableList()
        return mList
    }

    override val localSections: MutableList<CartSection?>?
        get() = localDataSource.getCartPageVO()?.sections

    override val localSelectedCartItemIdList: MutableSet<Long?>?
        get() = localDataSource.getSelectedCartItemIdList()

    /**
     * Gives five items when the carousel section title is RECOMMEND_CAROUSEL, and three for any
     * other title, including null.
     */
    override val maxItemSize: Int
        get() {
            return if ("RECOMMEND_CAROUSEL" == carouselManager.getSectionTitle()) {
                5
            } else {
                3
            }
        }

    override fun getMergedNudgeParams(): String {
        return localDataSource.mergedNudgeParams
    }

    override val previousTotalSummary: CartTotalSummary
        get() = localDataSource.getPreviousTotalSummary()

    override fun getPddAndBenefit(
        url: String,
        payload: RequestPaginationParams.TotalSummaryPayload,
        localSelectedCartItemIdList: MutableList<Long?>?,
        isRefresh: Boolean
    ): Single<CartTotalSummary?>? {
        // On success the tooltip-animation flag is set from the reply's nudge type before
        // subscribers receive the summary.
        return remoteDataSource.getPddAndBenefit(url, localSelectedCartItemIdList, payload)
            ?.doOnSuccess(Consumer { summary ->
                updateTooltipAnimation(summary)
            })
    }

    /**
     * A missing pvid becomes an empty string, so this getter never returns null.
     */
    override val pvId: String?
        get() = localDataSource.getPvId() ?: ""

    /**
     * The four url getters share one rule: a missing or empty stored url gives null, and anything
     * else is passed with the network to CartUrlUtil.formatUrl.
     */
    override val redeemCouponUrl: String?
        get() {
            val url: String? = localDataSource.cartPageVO?.apiInfo?.redeemCouponUrl
            return if (url == null || url.isEmpty()) null else CartUrlUtil.formatUrl(network, url)
        }

    override val refreshPddUrl: String?
        get() {
            val url: String? = localDataSource.cartPageVO?.apiInfo?.refreshPddUrl
            return if (url == null || url.isEmpty()) null else CartUrlUtil.formatUrl(network, url)
        }

    override val singleSelectUrl: String?
        get() {
            val url: String? = localDataSource.cartPageVO?.apiInfo?.singleSelectUrl
            return if (url == null || url.isEmpty()) null else CartUrlUtil.formatUrl(network, url)
        }

    override val singleUnselectUrl: String?
        get() {
            val url: String? = localDataSource.cartPageVO?.apiInfo?.singleUnselectUrl
            return if (url == null || url.isEmpty()) null else CartUrlUtil.formatUrl(network, url)
        }

    override fun getSupplement(
        payload: RequestPaginationParams.SupplementPayload,
        paginationKey: MutableList<String?>?
    ): Single<CartSupplementVO?>? {
        // Uses the supplements url of the current page, which is null when no page is stored. On
        // success the reply's selected cart and vendor ids go into the local selection, and the
        // select-all flag is taken from the reply.
        return remoteDataSource.getSupplement(paginationKey, cartPageVO?.apiInfo?.supplementsUrl, payload)
            ?.doOnSuccess(Consumer<CartSupplementVO?>({ supplement ->
                updateSelectedIdList(
                    supplement.selectedCartItemIdList,
                    supplement.selectedVendorItemIdList
                )
                updateCheckedAll(supplement.isSelectedAll)
            }))
    }

    /**
     * Collects delivery-date entries from every bundle in bundleDeliveryMap and from
     * plannedDeliveryDateMap. It keeps those whose countdown has timed out and whose cart item can
     * still be found. Each kept entry adds one row, with the vendor item id from the entry and the
     * quantity, vendor, bundle and cart item ids from the current item. The payload is empty when
     * nothing has timed out.
     */
    override fun getTimeoutPddRequestPayload(): RequestPaginationParams.PddRequestPayload {
        val pddItemList = ArrayList<CartPddItem?>()
        for (cartItemMap in localDataSource.bundleDeliveryMap.values) {
            if (cartItemMap != null) {
                pddItemList.addAll(cartItemMap.values)
            }
        }
        pddItemList.addAll(localDataSource.plannedDeliveryDateMap.values)

        val payload = RequestPaginationParams.PddRequestPayload()
        for (pddItem in pddItemList) {
            if (pddItem != null && pddItem.isCountdownTimeout()) {
                val cartItem = getItemByCartItemId(pddItem.cartItemId)
                cartItem?.let {
                    payload.addPddRequestParam(
                        pddItem.vendorItemId, it.quantity, it.vendorId,
                        it.bundleId, it.cartItemId
                    )
                }
            }
        }
        return payload
    }

    override fun getToken(): String? {
        return localDataSource.token
    }

    /**
     * Returns up to count CART_PRODUCT items, in section order across all ProductSections; other
     * section and item types are skipped. Null means no page or no sections. count must not be
     * negative, because take throws for negative values.
     */
    override fun getTopProductItems(count: Int): MutableList<CartProductItem?>? {
        val cartPageVO = localDataSource.cartPageVO ?: return null
        val sections = cartPageVO.sections ?: return null

        if (sections.isEmpty()) {
            return null
        }

        val itemList = ArrayList<CartProductItem?>()
        for (cartSection in sections) {
            val section: ProductSection? = cartSection as? ProductSection?
            val cartItemList = section?.cartItemList ?: emptyList()

            itemList.addAll(cartItemList.filter { it.type == CartProductItem.Type.CART_PRODUCT })
        }

        return itemList.take(count).toMutableList()
    }

    /**
     * Clearing first means an early return leaves the preload service with its sections cleared
     * and none set.
     */
    override fun getTopProductPreloadItems(count: Int) {
        CartImageCacheService.clearPreloadSections()

        val cartPageVO = localDataSource.cartPageVO ?: return
        val sections = cartPageVO.sections ?: return

        if (sections.isEmpty()) {
            return
        }

        // Holds one entry per group, each with the image urls collected for it.
        val preloadImageUrls = ArrayList<CartImageCacheService.PreloadUrlSection?>()
        var addedCount = 0

        outer@ for (cartSection in sections) {
            if (cartSection !is ProductSection) {
                continue@outer
            }

            val section = (cartSection as? ProductSection?)!!

            val cartItemList = section.cartItemList ?: emptyList<CartProductItem?>()

            if (cartItemList.isEmpty()) {
                continue@outer
            }

            for (cartItem in cartItemList) {
                // Each CART_PRODUCT item with an image counts towards count, even if the image has
                // no url. Its url goes into an existing entry whose group id passes the comparison
                // with this section's group id, or else into a new entry for this section.
                if (cartItem?.type == CartProductItem.Type.CART_PRODUCT && cartItem.image != null) {
                    // Images of the same group are collected into one preload section
                    var existed = false
                    for (sec in preloadImageUrls) {
                        val groupId = sec?.component1()
                        val urls = sec?.component2()
                        if (groupId == null || groupId.isEmpty() || urls == null)
                            continue

                        val otherGroupId = section.groupId
                        if (otherGroupId == null || otherGroupId.isEmpty() || !StringsKt.E(groupId, section.groupId, true))
                            continue

                        if (cartItem.image != null && cartItem.image!!.url != null) {
                            urls.add(cartItem.image!!.url)
                        }

                        existed = true
                        break
                    }

                    if (!existed) {
                        val urls = ArrayList<String>()
                        if (cartItem.image != null && cartItem.image!!.url != null) {
                            urls.add(cartItem.image!!.url)
                        }
                        preloadImageUrls.add(CartImageCacheService.PreloadUrlSection(section.groupId, urls))
                    }

                    addedCount++
                }

                // The limit is checked after every item, so collection stops at the item that
                // reaches count. Example: count 3 with two image items in each of two sections
                // collects both items of the first section and the first of the second. With count
                // 0, the empty list is handed over at the first item examined.
                if (addedCount >= count) {
                    CartImageCacheService.setSections(preloadImageUrls)
                    return
                }
            }
        }
        // Reached when the sections run out before count items were found; whatever was collected
        // is handed over.
        CartImageCacheService.setSections(preloadImageUrls)
    }

    override fun getTotalCalculation(): SummarySection? {
        return localDataSource.cartTotalSummary?.totalCalculation
    }

    /**
     * Builds the total-summary url with no extra parameters. A missing or empty stored url gives
     * null.
     */
    override fun getTotalSummaryUrl(): String? {
        val param: String? = localDataSource.cartPageVO?.apiInfo?.totalSummaryUrl
        return if (param == null || param.isEmpty()) null else CartUrlUtil.buildUrlWithParams(
            network,
            param,
            null
        )
    }

    override fun getWowSignUpSourcePage(): String? {
        return localDataSource.getWowSignUpSourcePage()
    }

    /**
     * The countdown helper is replaced first because populateSections passes it to processPdd. The
     * local data source is reset to the new page before the section walk fills its maps.
     */
    override fun initWithCartPageVO(pageVO: CartPageVO, cartCountdownHelper: CartCountdownHelper) {
        this.countdownHelper = cartCountdownHelper
        localDataSource.reset(pageVO)
        CartModel.updateFromPage(pageVO)
        populateSections(pageVO)
    }

    override val isEmptyRefresh: Boolean
        get() = localDataSource.cartPageVO?.isEmptyRefresh ?: false

    override val isEnableFreeInstallmentOption: Boolean
        get() = localDataSource.enableFreeInstallmentOption

    override fun isSelectedWowSignupNudge(): Boolean? {
        return localDataSource.isSelectedWowSignupNudge
    }

    override fun mergeLayoutMap(layoutMap: MutableMap<*, *>?) {
        // Null or empty maps are ignored, so callers can pass layout maps straight from replies.
        if (layoutMap.isNullOrEmpty()) return

        localDataSource.mergeLayoutMap(layoutMap)
    }

    override fun overrideWowBenefitSelectionOnLoyaltyClose(wowBenefitInfo: CartWowBenefitVO?, index: Int) {
        // Marks one benefit as selected; selectBenefitItem shows how an out-of-range index is
        // handled.
        wowBenefitInfo?.benefits?.let { selectBenefitItem(it, index) }
    }

    override fun processCouponSection(details: CouponBenefit?) {
        // A non-empty benefit list builds a fresh V1 coupon section. Any stored V2 section is
        // first reset to a placeholder, before V1 takes a slot.
        if (details != null && details.benefitList.isNotEmpty()) {
            resetCouponSectionV2()

            val couponSection = CouponSection.build(
                details.benefitList, details.isExistAppliedBenefit,
                details.isMultipleCoupon, details.sectionHeaderV2,
                details.couponEligibleCouponId, details.couponEligibleViIds,
                details.loggingVO, details.availableCouponsExpression,
                details.couponDiscountPriceExpression,
                details.appliedCouponInfoExpression,
                details.couponAppliedStatusExpression
            )
            placeCouponSection(couponSection)
            return
        }
        // Reached with a null or empty benefit list: a stored V1 section is turned back into a
        // placeholder.
        setCouponPlaceholderIfPresent()
    }

    /**
     * A coupon turns any stored V1 section into a placeholder and places a V2 section built from
     * it. Null resets a stored V2 section to a placeholder.
     */
    override fun processCouponSectionV2(coupon: CartCoupon?) {
        if (coupon != null) {
            setCouponPlaceholderIfPresent()
            placeCouponSectionV2(CouponSectionV2(coupon))
        } else {
            resetCouponSectionV2()
        }
    }

    /**
     * Works like processCouponSection for the live-condition widget, which is placed only in its
     * own slot. An empty reply returns that slot to a placeholder only when a live section was
     * stored before.
     */
    override fun processLiveCouponSection(details: CouponBenefit?) {
        if (details != null && details.benefitList.isNotEmpty()) {
            resetCouponSectionV2()

            val couponSection = CouponSection.build(
                details.benefitList, details.isExistAppliedBenefit,
                details.isMultipleCoupon, details.sectionHeaderV2,
                details.couponEligibleCouponId, details.couponEligibleViIds,
                details.loggingVO, details.availableCouponsExpression,
                details.couponDiscountPriceExpression,
                details.appliedCouponInfoExpression,
                details.couponAppliedStatusExpression
            )
            placeLiveCouponSection(couponSection)
            return
        }
        if (localDataSource.liveCouponSection != null && localDataSource.cartPageVO != null) {
            setCouponSectionPlaceholder("CART_LIVE_CONDITION_COUPON_LIST_WIDGET")
        }
    }

    override fun processPdd(
        summaryPddMap: MutableMap<String?, MutableMap<String?, *>?>?,
        summaryBDMap: MutableMap<String?, MutableMap<String?, *>?>?
    ) {
        // Uses the countdown helper from the last initWithCartPageVO call.
        processPdd(summaryPddMap, summaryBDMap, countdownHelper)
    }

    /**
     * In each product section, replaces the first item with the same type and bundle id by the
     * given item. The new item is inserted at that position, which shifts the old one to pos + 1,
     * where it is removed. Sections without a match are left untouched, and the same instance may
     * end up in several sections.
     */
    override fun replaceCartProductItemByBundleId(bundleId: String?, cartProductItem: CartProductItem) {
        if (bundleId.isNullOrEmpty()) return

        for (section in localDataSource.productSectionMap.values) {
            val pos = section.cartItemList.indexOfFirst { it.type == cartProductItem.type && bundleId == it.bundleId }
            if (pos >= 0) {
                section.cartItemList.add(pos, cartProductItem)
                section.cartItemList.removeAt(pos + 1)
            }
        }
    }

    override fun resetCouponBadgeLogCount() {
        // Resets the running total that updateAdditionalInfoLoggingParams adds to.
        localDataSource.availableCouponBadgeCount = 0
    }

    override fun resetRequestParams() {
        // Drops all accumulated coupon and additional-info params by replacing the holder object.
        localDataSource.requestParams = RequestPaginationParams()
    }

    override fun resetSectionHeaderDecorations() {
        localDataSource.wowSignUpNudge = null
    }

    override fun setAllSelectChecked(checked: Boolean) {
        localDataSource.allSelectChecked = checked
    }

    override fun setSingleSelect(
        url: String?,
        payload: RequestPaginationParams.AdditionalInfoPayload,
        view: Interceptor?
    ): Single<CartPageVO?>? {
        // A thin pass-through; the interceptor is forwarded unchanged.
        return singleSelectRemoteDataSource.setSingleSelect(
            url, payload,
            view
        )
    }

    override fun setTotalOrderPriceStd(totalOrderPriceStd: CouMoneyVO?) {
        localDataSource.totalOrderPriceValueStd = totalOrderPriceStd
    }

    override fun setTotalOrderPriceWrapper(wrapper: PriceWrapper) {
        localDataSource.totalOrderPriceValueWrapper = wrapper
    }

    override fun setWowSignUpSourcePage(pageSource: String?) {
        localDataSource.setWowSignUpSourcePage(pageSource)
    }

    override fun submitAlmostOosData(
        url: String,
        data: Map<String?, String?>?,
        body: MutableMap<*, *>?,
        selectedCartItemIdList: List<Long?>?,
        config: String?
    ): Single<out Any>? {
        return remoteDataSource.submitAlmostOosData(url, data, body, selectedCartItemIdList, config)
    }

    override fun updateAdditionalInfo(additionalInfo: CartAdditionalInfo?) {
        // While no info is stored, the given one, even null, becomes the stored instance and is
        // handed to CartModel. Later non-null infos are merged into it with update, and CartModel
        // is not called again.
        if (localDataSource.additionalInfo == null) {
            localDataSource.additionalInfo = additionalInfo
            CartModel.setAdditionalInfo(additionalInfo)
        } else if (additionalInfo != null) {
            localDataSource.additionalInfo?.update(additionalInfo)
        }
        // The badge count and layout map always come from the latest non-null reply, even when it
        // was merged into an earlier one.
        if (additionalInfo != null) {
            localDataSource.appliedCouponBadgeCount = additionalInfo.appliedBadgeItemCount
            mergeLayoutMap(additionalInfo.layoutMap)
        }
    }

    override fun updateAdditionalInfoLoggingParams(additionalInfo: CartAdditionalInfo?) {
        if (additionalInfo != null) {
            // Available badge counts add up across replies until resetCouponBadgeLogCount sets the
            // total back to zero.
            localDataSource.availableCouponBadgeCount += additionalInfo.availableBadgeItemCount.toLong()
        }
    }

    override fun updateCalculationSection(summarySection: SummarySection) {
        localDataSource.updateCalculationSection(summarySection)
    }

    override fun updateCarrotRotateBannerSection(banner: CartCarrotRotateBannerVO?) {
        // Only the first CarrotRotateBannerSection in the page is updated, and nothing happens
        // without one. A null banner turns it into a placeholder with no data.
        val cartPageVO = localDataSource.cartPageVO
        val cartSections = cartPageVO?.sections ?: return

        val section = cartSections.firstOrNull { it is CarrotRotateBannerSection }
        val bannerSection = section as? CarrotRotateBannerSection ?: return

        if (banner == null) {
            bannerSection.isPlaceholder = true
            bannerSection.vo = null
            return
        }

        bannerSection.isPlaceholder = false
        bannerSection.vo = banner

        // The pitch time is taken only when the pitch id changes, so it marks when the current
        // pitch first appeared. Example: two replies with the same pitch id keep the time of the
        // first, while a new id sets the current UTC time.
        if (localDataSource.carrotPitchId != banner.pitchId) {
            localDataSource.carrotPitchId = banner.pitchId
            localDataSource.carrotPitchTime = timeProvider.getUtcTime()
        }
    }

    override fun updateCartAdditionalLandingInfo(cartAdditionalLandingInfo: CartAdditionalLandingInfo?) {
        if (cartAdditionalLandingInfo == null) return

        updateTooltipsFromLanding(cartAdditionalLandingInfo)

        // The benefit is stored before the three adjustments because each reads it back from local
        // state. All three run as non-preview calls, so each applies once per flag. Landing
        // section headers are applied last.
        localDataSource.wowSignUpCartBenefit = cartAdditionalLandingInfo.wowSignUpCartBenefit

        adjustWowSignupLoyaltyInfo(localDataSource.wowBenefitInfo, localDataSource.wowSignUpCartBenefit, false)
        val totalSummary = localDataSource.cartTotalSummary
        if (totalSummary != null) {
            val summarySection = CartSectionHelper.findSummarySection(totalSummary)
            if (summarySection != null) {
                adjustWowSignupLoyaltyInfoForSummaryWidget(summarySection, localDataSource.wowSignUpCartBenefit, false)
            }
        }
        val calculation = getTotalCalculation()
        if (calculation != null) {
            adjustWowSignupLoyaltyInfoForTotalCalculation(calculation, localDataSource.wowSignUpCartBenefit, false)
        }

        applyLandingSectionHeaders(cartAdditionalLandingInfo)
    }

    override fun updateCouponBadge(couponBadge: CartAdditionalInfo?) {
        // The badge is stored even when null. Only a non-null badge with an update list changes
        // item prices and request params.
        localDataSource.couponBadge = couponBadge
        if (couponBadge != null) {
            val updateCartItemList = couponBadge.updateCartItemList
            if (updateCartItemList != null) {
                applyCouponBadgeUpdates(updateCartItemList)
            }
        }
    }

    override fun updateDeliveryNotice(notice: DeliveryNoticeSection?) {
        // Nothing happens without a page or a delivery-notice section in it. A null notice turns
        // the existing section into a placeholder rather than removing it.
        val cartPageVO = localDataSource.cartPageVO
        if (cartPageVO != null) {
            val deliverySection = cartPageVO.findDeliveryNotice()
            if (deliverySection != null) {
                if (notice == null) {
                    deliverySection.isPlaceholder = true
                } else {
                    deliverySection.update(notice)
                }
            }
        }
    }

    /**
     * Removes one cart item and everything tied to it, and returns the section it came from plus
     * whether that section was dropped.
     */
    override fun updateItemRemoved(
        bundleId: Long,
        cartItemId: Long,
        needReloadSummary: Boolean
    ): ProductDeleteInfo? {
        val cachedItem = localDataSource.indexedCartItemList.remove(cartItemId)
        val removeItemFrom: ProductSection? = localDataSource.productSectionMap.values.firstOrNull {
            it.cartItemList.contains(cachedItem)
        }
        val cartPageVO = localDataSource.cartPageVO
        // If the item was not indexed, no page is stored, or no section holds the item, it returns
        // false. By then the id has already been taken out of the index.
        if (cachedItem == null || cartPageVO == null || removeItemFrom == null) {
            return ProductDeleteInfo(removeItemFrom, false)
        }

        // The item is removed first, so removeBundleItems counts only the other members of its
        // bundle. That count plus one is later used to shift item indexes.
        removeItemFrom.cartItemList.remove(cachedItem)
        var removeRelatedItem = removeBundleItems(removeItemFrom, cachedItem)
        // Without a bundle id on the item, the planned delivery date is removed using the bundleId
        // argument as a string key. The bundle delivery entry is always removed using the item's
        // own bundle id.
        if (cachedItem.bundleId.isNullOrEmpty()) {
            localDataSource.plannedDeliveryDateMap.remove(bundleId.toString())
        }
        localDataSource.bundleDeliveryMap.remove(cachedItem.bundleId)

        var sectionIndex = -1
        // Only sections whose group id equals one of these two values lose neighbouring group
        // items. sectionIndex then holds the lowest affected item index, or -1.
        for (type in listOf("ROCKET_FRESH_V2", "RETAIL_V2")) {
            if (removeItemFrom.groupId == type) {
                val (relatedCount, firstItemIndex) = removeRelatedItemsForGroup(removeItemFrom, cachedItem, type)
                removeRelatedItem += relatedCount
                sectionIndex = firstItemIndex
            }
        }

        // Runs after all item removals, since it inspects what is left in the section.
        val removeSection = checkRemoveSectionOrAddEmptyItem(cachedItem.cartItemGroupId, removeItemFrom.groupId)
        if (removeSection) {
            localDataSource.productSectionMap.remove(removeItemFrom.groupId)
        }

        val newCartSectionList = cartPageVO.sections
        val sectionsModified = updateSectionsAfterRemoval(
            removeItemFrom,
            cachedItem,
            removeRelatedItem,
            removeSection,
            sectionIndex,
            newCartSectionList
        )

        // Stored section indexes are shifted only when a section was actually taken out of the
        // page.
        adjustSectionIndexesAfterRemoval(removeItemFrom, removeSection, sectionsModified)

        // With needReloadSummary the item also leaves the local selection, and
        // updateSelectionAfterRemoval lowers the selected count by one.
        if (needReloadSummary) {
            localDataSource.selectedCartItemIdList.remove(cachedItem.cartItemId)
            localDataSource.selectedVendorItemIdList.remove(cachedItem.vendorItemId)
        }

        updateSelectionAfterRemoval(needReloadSummary, removeSection)
        return ProductDeleteInfo(removeItemFrom, removeSection)
    }

    override fun updateItemSelected(item: CartProductItem, checked: Boolean) {
        item.checked = checked

        // Checking raises the count and adds the item to the selection and the coupon params.
        // Select-all turns on only when no next page remains and no unselected item is left.
        if (checked) {
            localDataSource.selectedItemCount++
            localDataSource.selectedCartItemIdList.add(item.cartItemId)
            localDataSource.selectedVendorItemIdList.add(item.vendorItemId)
            localDataSource.requestParams.addCouponParam(
                item.vendorItemId,
                item.quantity,
                item.salePriceWrapper.amount,
                item.totalFinalPriceWrapper.amount,
                item.salePriceStd,
                item.totalFinalPriceStd
            )

            val nextPageUrl = getNextPageUrl()
            val hasAllItemsSelected = nextPageUrl.isNullOrEmpty()
            val noUnselectedItems = getUnselectedItemCount() == 0

            if (hasAllItemsSelected && noUnselectedItems) {
                localDataSource.allSelectChecked = true
            }
        } else {
            // Unchecking keeps the count at zero or above, clears select-all, and removes the item
            // from the selection and the coupon params.
            localDataSource.selectedItemCount = max(0, localDataSource.selectedItemCount - 1)
            localDataSource.allSelectChecked = false
            localDataSource.selectedCartItemIdList.remove(item.cartItemId)
            localDataSource.selectedVendorItemIdList.remove(item.vendorItemId)
            localDataSource.requestParams.removeCouponParam(item.vendorItemId)
        }
    }

    override fun updateRefreshRocketMarketNudgeUrl(getRefreshRkatUrl: String?) {
        localDataSource.refreshRocketMarketNudgeUrl = getRefreshRkatUrl
    }

    override fun updateRestockState(vendorItemId: Long, alreadyRestocked: Boolean) {
        val state: RestockStateVO? = localDataSource.restockState
        state?.updateRestockState(vendorItemId, alreadyRestocked)
    }

    override fun updateRocketMarketData(vo: CartRocketMarketNudgeVO?) {
        localDataSource.rocketMarketNudgeVO = vo
    }

    /**
     * Inserts or replaces the nudge row in the header of the section found in the total summary
     * under vo's group id. The group id and row type fall back to the defaults shown. Nothing
     * happens without that section, a header, or header contents.
     */
    override fun updateRocketMarketHeaderSection(vo: CartRocketMarketNudgeVO?, isFetch: Boolean) {
        val groupId = vo?.groupId ?: CartSection.BundleType.ROCKET_FRESH
        val targetSection = localDataSource.sectionsInTotalSummary[groupId] as CartSection? ?: return
        val headerV2 = targetSection.sectionHeaderV2 ?: return
        val contents = headerV2.contents ?: return
        val type = vo?.type ?: "ROCKET_MARKET"

        var rocketMarketPosition = contents.indexOfFirst { it.type.name == type }
        // A fetch only updates a row that is already there; it never inserts one.
        if (isFetch && rocketMarketPosition < 0) return

        val rocketMarket = buildRocketMarket(vo)
        // For insertion, the remembered index is used when it lies in 0..size, where size itself
        // appends. Otherwise the row goes right after the first PROGRESS_BAR row, and with neither
        // the contents stay as they are. A missing nudge inserts an empty CartRocketMarket.
        // Example: [A, PROGRESS_BAR, B] with no valid remembered index puts the row at 2.
        val updatedContents = if (rocketMarketPosition < 0) {
            // Insert at the remembered placeholder, otherwise right after the progress bar
            val insertIndex = localDataSource.rocketMarketPlaceholderIndex
            val progressBarIndex = contents.indexOfFirst { it.type == HeaderContent.RowType.PROGRESS_BAR }
            val valueToInsert = rocketMarket ?: CartRocketMarket()
            when {
                insertIndex in 0..contents.size -> {
                    contents.toMutableList().apply { add(insertIndex, valueToInsert) }
                }
                progressBarIndex >= 0 -> {
                    contents.toMutableList().apply { add(progressBarIndex + 1, valueToInsert) }
                }
                else -> contents
            }
        } else {
            // An existing row's position is remembered for later insertions. The row is replaced
            // only when a nudge could be built; otherwise the contents stay unchanged.
            localDataSource.rocketMarketPlaceholderIndex = rocketMarketPosition
            rocketMarket?.let {
                contents.toMutableList().apply { set(rocketMarketPosition, it) }
            } ?: contents
        }
        (localDataSource.sectionsInTotalSummary[groupId] as CartSection?)?.sectionHeaderV2?.contents = updatedContents
    }

    override fun updateRocketMarketNudgeItems(items: String?) {
        localDataSource.rocketMarketNudgeItems = items
    }

    override fun updateSelectedIdList(selectedCartItemIds: Set<Long?>?, selectedVendorItemIds: Set<Long?>?) {
        // Cart ids are added to the current selection set, while vendor ids replace the stored
        // vendor id set through its setter. Each argument is used only when it is non-null and
        // passes the MutableSet check.
        if (selectedCartItemIds != null && selectedCartItemIds is MutableSet<Long?>) {
            localDataSource.selectedCartItemIdList.addAll(selectedCartItemIds)
        }
        if (selectedVendorItemIds != null && selectedVendorItemIds is MutableSet<Long?>) {
            localDataSource.setSelectedVendorItemIdList(selectedVendorItemIds)
        }
    }

    override fun updateTotalSummary(cartTotalSummary: CartTotalSummary) {
        L.log("RECO", "---updateTotalSummary ")

        // The new summary is ignored until a page is stored.
        if (localDataSource.cartPageVO == null) return

        // A coupon badge in the summary updates both the badge and the additional info before
        // applyTotalSummary runs.
        cartTotalSummary.couponBadge?.let {
            updateCouponBadge(it)
            updateAdditionalInfo(it)
        }

        applyTotalSummary(cartTotalSummary)
        // The reply's selected count replaces the local count only when present, and the same
        // value is passed to the request params.
        setSelectedItemCountIfPresent(cartTotalSummary.selectedItemCount)

        localDataSource.requestParams.setSelectedItemCoun(cartTotalSummary.selectedItemCount)
        // The previous summary is saved before being replaced, so previousTotalSummary always
        // holds the one before this reply.
        localDataSource.setPreviousTotalSummary(localDataSource.cartTotalSummary)
        localDataSource.cartTotalSummary = cartTotalSummary
        localDataSource.setCheckoutButtonInfo(cartTotalSummary.checkoutButtonInfo)
        localDataSource.setWowBenefitInfo(cartTotalSummary.wowBenefitInfo)
        localDataSource.setNewWowBenefitLayout(cartTotalSummary.newWowBenefitLayout)
        updateRetailGiftSection()
        // Selected ids from the reply replace the local set when present.
        cartTotalSummary.selectedCartItemIds?.let {
            localDataSource.selectedCartItemIdList = it
        }

        // Registers the item footers of every product section in the reply.
        cartTotalSummary.sections?.values?.forEach { sec ->
            (sec as? ProductSection?)?.cartItemList?.let { registerCartItemFooters(it) }
        }

        updateRecoWidget(cartTotalSummary, "RETAIL")
        updateTooltipsFromSummary(cartTotalSummary)
        // All three loyalty adjustments run as previews here, so they reapply on every summary,
        // whatever state their flags are in.
        adjustWowSignupLoyaltyInfo(localDataSource.wowBenefitInfo, localDataSource.wowSignUpCartBenefit, true)

        CartSectionHelper.findSummarySection(cartTotalSummary)?.let {
            adjustWowSignupLoyaltyInfoForSummaryWidget(it, localDataSource.wowSignUpCartBenefit, true)
        }

        getTotalCalculation()?.let {
            adjustWowSignupLoyaltyInfoForTotalCalculation(it, localDataSource.wowSignUpCartBenefit, true)
        }

        updateGiftWrappingOption(cartTotalSummary.giftWrappingOption)
        updateDeliveryNotice(cartTotalSummary.deliveryNotice)
        // The freebie, highlight-discount and header-row updates read their data from
        // sectionsInTotalSummary under fixed keys.
        applyFreebieSummary()
        applyHighlightTotalDiscount()
        applyHeaderItemUpdate(cartTotalSummary.headerItemForFirstSectionHeader)
        updateCarrotRotateBannerSection(cartTotalSummary.carrotRotateBanner)
        updateRocketMarketHeaderSection(localDataSource.rocketMarketNudgeVO, false)

        mergeLayoutMap(cartTotalSummary.layoutMap)
    }

    override fun updateWowBenefitDialogData(vo: CartWowBenefitVO?) {
        localDataSource.wowBenefitInfo = vo
    }

    private fun applyCouponSection() {
        // Applies the V1 coupon widget only when the stored summary lists it and
        // sectionsInTotalSummary holds a CouponBenefit for it. The summary section's placeholder
        // flag decides between filling the page slot and emptying it.
        val couponSection: CartSection? = localDataSource.cartTotalSummary?.sections?.get("CART_COUPON_LIST_WIDGET")
        if (couponSection != null) {
            val couponBenefit: CouponBenefit? =
                localDataSource.sectionsInTotalSummary["CART_COUPON_LIST_WIDGET"] as? CouponBenefit
            if (couponBenefit == null) {
                return
            }
            if (!couponSection.isPlaceholder) {
                processCouponSection(couponBenefit)
            } else {
                setCouponSectionPlaceholder("CART_COUPON_LIST_WIDGET")
            }
        }
    }

    private fun applyCouponSectionV2() {
        // Works like applyCouponSection for V2. A summary without the V2 section also resets the
        // V2 section, while a missing CartCoupon leaves it as it is.
        val couponSection: CartSection? = localDataSource.cartTotalSummary?.sections?.get("CART_COUPON_LIST_WIDGET_V2")
        if (couponSection != null) {
            val couponBenefit: CartCoupon? =
                localDataSource.sectionsInTotalSummary["CART_COUPON_LIST_WIDGET_V2"] as? CartCoupon
            if (couponBenefit == null) {
                return
            }
            if (!couponSection.isPlaceholder) {
                processCouponSectionV2(couponBenefit)
            } else {
                resetCouponSectionV2()
            }
        } else {
            resetCouponSectionV2()
        }
    }

    private fun applyLiveCouponSection() {
        // Follows the same pattern for the live-condition coupon widget.
        val couponSection: CartSection? =
            localDataSource.cartTotalSummary?.sections?.get("CART_LIVE_CONDITION_COUPON_LIST_WIDGET")
        if (couponSection != null) {
            val couponBenefit: CouponBenefit? =
                localDataSource.sectionsInTotalSummary["CART_LIVE_CONDITION_COUPON_LIST_WIDGET"] as? CouponBenefit
            if (couponBenefit == null) {
                return
            }
            if (!couponSection.isPlaceholder) {
                processLiveCouponSection(couponBenefit)
            } else {
                setCouponSectionPlaceholder("CART_LIVE_CONDITION_COUPON_LIST_WIDGET")
            }
        }
    }

    private fun placeCouponSection(section: CouponSection) {
        val cartPageVO = localDataSource.cartPageVO ?: return
        // The section is stored as the current V1 section even if no slot is found. An index
        // outside the section list leaves the page unchanged.
        localDataSource.couponSection = section

        // Reuse the slot of the V1 section, or else of the V2 section
        var position = findSectionIndex("CART_COUPON_LIST_WIDGET")
        if (position < 0) {
            position = findSectionIndex("CART_COUPON_LIST_WIDGET_V2")
        }

        section.apply {
            isPlaceholder = false
            groupId = "CART_COUPON_LIST_WIDGET"
        }

        if (position >= 0 && position < cartPageVO.sections.size) {
            cartPageVO.sections[position] = section
        }
    }

    private fun placeCouponSectionV2(section: CouponSectionV2) {
        val cartPageVO = localDataSource.cartPageVO ?: return
        // extendStatus receives the previous V2 section before local state points at the new one.
        section.extendStatus(localDataSource.couponSectionV2)
        localDataSource.couponSectionV2 = section

        // Reuse the slot of the V2 section, or else of the V1 section
        var position = findSectionIndex("CART_COUPON_LIST_WIDGET_V2")
        if (position < 0) {
            position = findSectionIndex("CART_COUPON_LIST_WIDGET")
        }

        section.apply {
            isPlaceholder = false
            groupId = "CART_COUPON_LIST_WIDGET_V2"
        }

        if (position >= 0 && position < cartPageVO.sections.size) {
            cartPageVO.sections[position] = section
        }
    }

    private fun placeLiveCouponSection(section: CouponSection) {
        val cartPageVO = localDataSource.cartPageVO ?: return
        localDataSource.liveCouponSection = section

        // Live sections have no other slot to fall back on.
        val position = findSectionIndex("CART_LIVE_CONDITION_COUPON_LIST_WIDGET")

        section.apply {
            isPlaceholder = false
            groupId = "CART_LIVE_CONDITION_COUPON_LIST_WIDGET"
        }

        if (position >= 0 && position < cartPageVO.sections.size) {
            cartPageVO.sections[position] = section
        }
    }

    private fun updateSelectionAfterRemoval(needReloadSummary: Boolean, removeSection: Boolean) {
        val dataSource = localDataSource
        // When the last item went and its section was removed, the page is emptied and every
        // stored section index is reset to -1.
        if (dataSource.totalItemCount == 0 && removeSection) {
            dataSource.cartPageVO?.sections?.clear()
            dataSource.calculationSectionIndex = -1
            dataSource.carouselSectionIndex = -1
            dataSource.hardDeliverySectionIndex = -1
            dataSource.couponSectionIndex = -1
            cartFbiWidgetManager.setSectionIndex(-1)
        } else {
            if (needReloadSummary) {
                dataSource.selectedItemCount = max(0, dataSource.selectedItemCount - 1)
            }
            val nextPageKeyEmpty = getNextPageUrl().isNullOrEmpty()
            val unselectedItemCountIsZero = getUnselectedItemCount() == 0
            val hasItems = dataSource.totalItemCount != 0
            val selectedItemCountGreaterThanZero = dataSource.selectedItemCount > 0
            // Select-all is true only when no next page remains, no unselected item is left, items
            // remain and at least one is selected. Example: no next page, 0 unselected, 4 items
            // and 2 selected gives true; the same with 0 selected gives false.
            dataSource.allSelectChecked =
                !(!nextPageKeyEmpty || !unselectedItemCountIsZero || !hasItems || !selectedItemCountGreaterThanZero)
        }
    }

    /**
     * Walks the page's sections once, after clearing the carousel, widget and intended-to-buy
     * managers. Product sections are registered in productSectionMap by group id, control bar
     * sections with their index, and carousel sections with the carousel manager. Each
     * sectionIndex is set to its list position after the type-specific handling, and
     * lastLoadedSectionIndex ends at the last position.
     */
    private fun populateSections(cartPageVO: CartPageVO) {
        carouselManager.clear()
        cartFbiWidgetManager.refresh()
        cartIntendedToBuyManager.refresh()

        cartPageVO.sections.forEachIndexed { index, section ->
            when (section) {
                is ProductSection -> {
                    addProductSectionItems(section, index, 0, true, null, null, null)
                    if (section.unifiedHeader) {
                        handleVendorSectionHeader(section, index)
                    } else {
                        // A product section without unifiedHeader resets the first vendor section
                        // index to -1.
                        localDataSource.firstVendorSectionIndex = -1
                    }
                    setBadgeImages(cartPageVO.badgeImages)
                    processPdd(
                        cartPageVO.plannedDeliveryDateMap,
                        cartPageVO.bundleDeliveryMap,
                        countdownHelper
                    )
                    if (cartPageVO.hardDeliveryRegion) {
                        updateHardDeliveryTitledMessageSection(cartPageVO.remoteAreaInfoSection)
                    }

                    section.groupId?.let { gid ->
                        localDataSource.productSectionMap[gid] = section
                    }
                }

                is ControlBarSection -> localDataSource.setControlBarSection(section, index)

                is CarouselSection -> carouselManager.addSection(section)
            }
            section.sectionIndex = index
            localDataSource.lastLoadedSectionIndex = index
        }
        updateRetailGiftSection()
    }

    private fun findFreebieSection(): CartFreebieSection? {
        // Returns the first freebie section, or null when there is no page, no section, or no
        // section of that type.
        val sections = localDataSource.cartPageVO?.sections?.takeIf { it.isNotEmpty() }
        val section = sections?.firstOrNull { it is CartFreebieSection }
        return section as? CartFreebieSection
    }

    private fun hasEmptyProductItem(itemList: List<CartProductItem>): Boolean {
        return itemList.any { it is CartEmptyProductItem }
    }

    /**
     * Turns the coupon section in the slot for sectionType into an empty placeholder and clears
     * couponSectionIndex and the stored V1 section. Nothing happens without a page, when the index
     * is outside the list, or when the slot holds another type.
     */
    private fun setCouponSectionPlaceholder(sectionType: String) {
        val cartPageVO = localDataSource.cartPageVO
        if (cartPageVO == null) {
            return
        }
        val index = findSectionIndex(sectionType)
        if (index < 0 || index >= cartPageVO.sections.size) {
            return
        }

        val section: CartSection? = cartPageVO.getSection(index)
        if (section is CouponSection) {
            val couponSection: CouponSection = section
            couponSection.isPlaceholder = true
            couponSection.couponItems = null
            couponSection.groupId = sectionType
            localDataSource.couponSectionIndex = -1

            localDataSource.couponSection = null
            cartPageVO.sections[index] = couponSection
        }
    }

    private fun setCouponPlaceholderIfPresent() {
        // Acts only while a V1 section is stored and a page exists.
        if (localDataSource.couponSection != null && localDataSource.cartPageVO != null) {
            setCouponSectionPlaceholder("CART_COUPON_LIST_WIDGET")
        }
    }

    private fun resetCouponSectionV2() {
        // Resets the V2 section to a cleared placeholder and forgets it, but only when one is
        // stored, a page exists and its slot holds a CouponSectionV2.
        if (localDataSource.couponSectionV2 == null) {
            return
        }
        val cartPageVO = localDataSource.cartPageVO
        if (cartPageVO == null) {
            return
        }
        val index = findSectionIndex("CART_COUPON_LIST_WIDGET_V2")
        if (index >= 0 && index < cartPageVO.sections.size) {
            val section: CartSection? = cartPageVO.getSection(index)
            if (section is CouponSectionV2) {
                val couponSection: CouponSectionV2 = section
                couponSection.isPlaceholder = true
                couponSection.clear()
                couponSection.groupId = "CART_COUPON_LIST_WIDGET_V2"
                localDataSource.couponSectionIndex = -1
                localDataSource.couponSectionV2 = null

                cartPageVO.sections[index] = couponSection
            }
        }
    }

    private fun removeBundleItems(targetSection: ProductSection, itemToRemove: CartProductItem): Int {
        // Removes every item in the section that shares the item's non-empty bundle id and returns
        // how many were removed. An item without a bundle id removes nothing and returns 0.
        var removedCount = 0
        if (!itemToRemove.bundleId.isNullOrEmpty()) {
            val itemsToRemove = targetSection.cartItemList
                .filter { oldItem -> itemToRemove.bundleId == oldItem.bundleId }
                .toList()
            targetSection.cartItemList.removeAll(itemsToRemove)
            removedCount = itemsToRemove.size
        }
        return removedCount
    }

    // Returns the number of removed neighbour items and the lowest affected item index
    private fun removeRelatedItemsForGroup(
        sibblingSection: ProductSection,
        item: CartProductItem,
        groupId: String
    ): Pair<Int, Int> {
        val itemsToRemove: MutableList<CartProductItem>
        var firstItemIndex = -1
        // An item without a group id removes nothing.
        if (item.cartItemGroupId.isNullOrEmpty()) {
            return Pair(0, firstItemIndex)
        }
        itemsToRemove = ArrayList<CartProductItem>()
        // When the item belongs to this group, only the divider right after it may go. That
        // happens when a footer sits right before it and a divider right after it, or when it has
        // itemIndex 0 with a divider after it. Example: an item at 5 with a footer at 4 and a
        // divider at 6 removes the divider and returns (1, 5).
        if (item.cartItemGroupId == groupId) {
            val itemOfPrevPosition = sibblingSection.cartItemList.find { it.itemIndex == item.itemIndex - 1 }
            val itemOfNextPosition = sibblingSection.cartItemList.find { it.itemIndex == item.itemIndex + 1 }
            val isFooterAboveItem = itemOfPrevPosition?.type == CartProductItem.Type.CART_ITEM_FOOTER
            val isDividerBelowItem = itemOfNextPosition?.type == CartProductItem.Type.CART_ITEM_DIVIDER
            val isItemAtTopOfList = item.itemIndex == 0 && isDividerBelowItem

            if ((isFooterAboveItem && isDividerBelowItem) || isItemAtTopOfList) {
                if (itemOfNextPosition != null) {
                    itemsToRemove.add(itemOfNextPosition)
                }
            }
        } else {
            // Otherwise every item of the item's group is collected, together with any divider
            // directly before it in the list.
            sibblingSection.cartItemList.forEachIndexed { index, listItem ->
                if (listItem.cartItemGroupId == item.cartItemGroupId) {
                    (sibblingSection.cartItemList.getOrNull(index - 1) as? CartDividerProductItem)?.let { itemsToRemove.add(it) }
                    itemsToRemove.add(listItem)
                }
            }
        }

        // Nothing is removed if the collected items include a CART_PRODUCT, so a group that still
        // has products keeps its rows. The returned index is the lower of the item's index and the
        // smallest collected itemIndex.
        if (itemsToRemove.isNotEmpty() && !itemsToRemove.any { it.type == CartProductItem.Type.CART_PRODUCT }) {
            firstItemIndex = min(item.itemIndex, itemsToRemove.minByOrNull { it.itemIndex }?.itemIndex ?: -1)
            sibblingSection.cartItemList.removeAll(itemsToRemove)
            return Pair(itemsToRemove.size, firstItemIndex)
        }
        return Pair(0, firstItemIndex)
    }

    private fun adjustSectionIndexesAfterRemoval(
        targetSection: ProductSection,
        removedSection: Boolean,
        sectionsModified: Boolean
    ) {
        // Does nothing unless a section was removed. Otherwise each stored widget section index
        // above 0 drops by one, and shared vendor headers are repaired.
        if (!sectionsModified || !removedSection) {
            return
        }

        if (localDataSource.calculationSectionIndex > 0) {
            localDataSource.calculationSectionIndex--
        }
        if (localDataSource.couponSectionIndex > 0) {
            localDataSource.couponSectionIndex--
        }
        if (localDataSource.hardDeliverySectionIndex > 0) {
            localDataSource.hardDeliverySectionIndex--
        }
        if (localDataSource.carouselSectionIndex > 0) {
            localDataSource.carouselSectionIndex--
        }
        if (cartFbiWidgetManager.getSectionIndex() > 0) {
            cartFbiWidgetManager.decrementIndex()
        }

        updateUnifiedVendorHeaders(targetSection)
    }

    private fun clearSectionIndexes(removedSection: ProductSection) {
        // Drops the global section index and the retail section reference when they point at the
        // removed section.
        if (localDataSource.globalSectionIndex == removedSection.sectionIndex) {
            localDataSource.globalSectionIndex = -1
        }
        removedSection.groupId?.let { groupId ->
            val retailSection = localDataSource.retailSection
            if (groupId == retailSection?.groupId) {
                localDataSource.retailSection = null
            }
        }
    }

    private fun selectBenefitItem(benefits: List<HandlebarBenefitItem?>, index: Int) {
        // The index is capped at the last position, and only that benefit is selected. Example:
        // three benefits with index 5 select the third; a negative index clears all, and an empty
        // list changes nothing.
        val selectIndex = min(index, benefits.size - 1)
        for ((i, benefit) in benefits.withIndex()) {
            benefit?.isSelected = i == selectIndex
        }
    }

    private fun updateTooltipAnimation(cartTotalSummary: CartTotalSummary) {
        // The flag is true only for the SELECTED_CART_ITEMS nudge type, and false for any other,
        // including null.
        localDataSource.tooltipHasAnimationOnLoading =
            (WowSignUpNudgeType.SELECTED_CART_ITEMS == cartTotalSummary.wowSignUpNudgeType)
    }

    private fun updateUnifiedVendorHeaders(removedSection: ProductSection) {
        val cartPageVO = localDataSource.cartPageVO ?: return
        // Runs after the section left the list, so currentSection is the section that followed it
        // and previousSection the one before it.
        val sectionIndex = removedSection.sectionIndex
        val previousSection: CartSection? = cartPageVO.getSection(sectionIndex - 1)
        val currentSection: CartSection? = cartPageVO.getSection(sectionIndex)

        // A removed vendor section that opened a vendor group hands its header to the next vendor section
        if (CartSection.isVendorSection(removedSection) &&
            !CartSection.isVendorSection(previousSection) &&
            CartSection.isVendorSection(currentSection)
        ) {
            (currentSection as? ProductSection)?.also {
                // The next vendor section takes over the removed header, when there was one, and
                // becomes a group head itself.
                removedSection.sectionHeaderV2?.let { header -> it.sectionHeaderV2 = header }
                it.setSameHeaderSectionIndex(-1)
            }
        }
        // A removed non-vendor section joins the vendor sections around it into one group
        else if (!CartSection.isVendorSection(removedSection) &&
            CartSection.isVendorSection(previousSection) &&
            CartSection.isVendorSection(currentSection)
        ) {
            // The following vendor section stops being a group head and loses its own header. It
            // and the unified sections after it now point at the earlier group's head, or at the
            // previous section.
            localDataSource.unifiedVendorSectionIndexes.remove(sectionIndex + 1)
            (currentSection as? ProductSection)?.sectionHeaderV2 = null

            val previousHeaderIndex = previousSection!!.sameHeaderSectionIndex()
            val targetIndex = if (previousHeaderIndex != -1) previousHeaderIndex else sectionIndex - 1
            setSameHeaderIndexes(sectionIndex, targetIndex)
        }
        // Stored group head indexes after the removed position move down by one, and the sections
        // starting at each one are pointed at its new value.
        val iter: MutableListIterator<Int> = localDataSource.unifiedVendorSectionIndexes.listIterator()
        while (iter.hasNext()) {
            val value = iter.next()
            if (value > sectionIndex) {
                val updatedIndex = value - 1
                setSameHeaderIndexes(value, updatedIndex)
                iter.set(updatedIndex)
            }
        }
    }

    private fun buildRocketMarket(vo: CartRocketMarketNudgeVO?): CartRocketMarket? {
        // Builds a nudge row only for the ROCKET_MARKET_NUDGE view type; any other vo, or null,
        // gives null.
        if (vo != null && vo.viewType == CartRocketMarketNudgeVO.RocketMarketViewType.ROCKET_MARKET_NUDGE) {
            val data = CartRocketMarketData.Nudge(vo.content, vo.sduiContent, vo.margin)
            return CartRocketMarket(data, vo.noLastDividerTopPadding)
        }
        return null
    }

    private fun addEmptyItemIfNeeded(
        cartItemGroupId: String?,
        section: ProductSection,
        itemList: MutableList<CartProductItem>,
        position: Int
    ): Boolean {
        // Places an empty item at position, or at 0 when position is -1, first removing the item
        // already at position if there is one. Nothing changes, and it returns false, when the
        // list already has an empty item.
        var insertIndex = position
        if (!hasEmptyProductItem(itemList)) {
            if (insertIndex == -1) {
                insertIndex = 0
            } else if (itemList.size > insertIndex) {
                itemList.removeAt(insertIndex)
            }
            val emptyItem: CartProductItem = CartEmptyProductItem()
            emptyItem.cartItemGroupId = cartItemGroupId
            emptyItem.type = CartProductItem.Type.EMPTY_CART_PRODUCT_ITEM
            // A vendor section gets the empty item only if, summed over all product sections, the
            // first itemSizeArray slot is 0 and the second is not, and it returns true either way.
            // Any other section always gets the item and returns false.
            if (section.bundleType == CartSection.BundleType.VENDOR) {
                var firstSizeTotal = 0
                for (productSection in localDataSource.productSectionMap.values) {
                    firstSizeTotal += productSection.itemSizeArray[0]
                }
                var secondSizeTotal = 0
                for (productSection in localDataSource.productSectionMap.values) {
                    secondSizeTotal += productSection.itemSizeArray[1]
                }
                if (firstSizeTotal == 0 && secondSizeTotal != 0) {
                    itemList.add(insertIndex, emptyItem)
                }
                return true
            }
            itemList.add(insertIndex, emptyItem)
        }
        return false
    }

    private fun setSameHeaderIndexes(sectionIndex: Int, headerIndex: Int) {
        // Writes headerIndex to each consecutive section from sectionIndex onward, stopping at the
        // first one that is not a ProductSection with unifiedHeader.
        val cartPageVO = localDataSource.cartPageVO ?: return
        var i = sectionIndex
        while (true) {
            val section: CartSection? = cartPageVO.getSection(i)
            if (section !is ProductSection || !section.unifiedHeader) {
                return
            }
            section.setSameHeaderSectionIndex(headerIndex)
            i++
        }
    }

    /**
     * For each non-null update, a bundle footer replaces the matching footer by bundle id. Prices
     * are copied onto the stored item and its bundle children. The coupon and additional-info
     * params for that vendor item are removed and added again with the new quantity and prices.
     */
    private fun applyCouponBadgeUpdates(updateList: MutableList<CartProductItem?>?) {
        if (updateList == null) return

        for (updateItem in updateList) {
            if (updateItem == null) continue

            // The stored item may be missing, in which case both copy helpers do nothing.
            val foundItemData = getItemByCartItemId(updateItem.cartItemId)
            if (updateItem.type == CartProductItem.Type.BUNDLE_ITEM_FOOTER) {
                replaceCartProductItemByBundleId(updateItem.bundleId, updateItem)
            }
            copyItemPrices(updateItem, foundItemData)
            copyBundleItemPrices(updateItem, foundItemData)

            val requestParams = localDataSource.requestParams
            requestParams.removeCouponParam(updateItem.vendorItemId)
            requestParams.addCouponParam(
                updateItem.vendorItemId,
                updateItem.quantity,
                updateItem.salePriceWrapper.amount,
                updateItem.totalFinalPriceWrapper.amount,
                updateItem.salePriceStd,
                updateItem.totalFinalPriceStd
            )
            requestParams.removeAdditionalInfoParam(updateItem.vendorItemId)
            requestParams.addAdditionalInfoParam(
                updateItem.cartItemId,
                updateItem.vendorItemId,
                updateItem.quantity
            )
        }
    }

    private fun applyFreebieSection(freebieSection: CartFreebieSection?) {
        // A null update turns the current freebie section into a placeholder. Otherwise the new
        // section gets its cart id set and is merged into the current one, if any.
        val currentFreebieSection = findFreebieSection()
        if (freebieSection == null) {
            currentFreebieSection?.isPlaceholder = true
        } else {
            setCartIdOnFreebie(freebieSection)
            currentFreebieSection?.update(freebieSection)
        }
    }

    private fun applyFreebieSummary() {
        val summarySection: Any? = localDataSource.sectionsInTotalSummary["CART_FREEBIE"]
        if (summarySection is CartFreebieSection) {
            applyFreebieSection(summarySection)
        }
    }

    private fun updateGlobalSectionIndex(updatedSection: CartSection?) {
        if (updatedSection is ProductSection && updatedSection.bundleType == CartSection.BundleType.GLOBAL) {
            localDataSource.setGlobalSectionIndex(updatedSection.sectionIndex)
        }
    }

    /**
     * Prepends the update's header rows to the target section's existing rows. Example: rows [A,
     * B] with an update [C] give [C, A, B], and applying the same update again gives [C, C, A, B].
     */
    private fun applyHeaderItemUpdate(headerItem: UpdateHeaderItemVO?) {
        if (headerItem == null) return

        val targetGroupId: String = headerItem.groupId ?: return
        val updatedHeaderContent: List<HeaderContent> = headerItem.headerContent ?: return

        val targetSection: CartSection = localDataSource.sectionsInTotalSummary[targetGroupId] as CartSection? ?: return
        val headerV2: SectionHeaderV2? = targetSection.sectionHeaderV2
        if (headerV2 != null) {
            val contents: List<HeaderContent>? = headerV2.contents
            headerV2.contents = updatedHeaderContent + (contents ?: emptyList())
        }
    }

    private fun applyHighlightTotalDiscount() {
        // Without an update, the page's highlight section becomes a placeholder with no header;
        // with one, it is updated in place. A page without that section is left alone.
        val summarySection: Any? = localDataSource.sectionsInTotalSummary["HIGHLIGHT_TOTAL_DISCOUNT"]
        val updatedSection: HighlightTotalDiscountSection? = summarySection as? HighlightTotalDiscountSection
        val section: HighlightTotalDiscountSection? = findHighlightTotalDiscountSection()
        if (updatedSection == null) {
            if (section != null) {
                section.isPlaceholder = true
                section.sectionHeaderV2 = null
            }
        } else if (section != null) {
            section.update(updatedSection)
        }
    }

    private fun updateItemSectionIndexes(updatedSection: CartSection?) {
        if (updatedSection is ProductSection) {
            for (item in updatedSection.cartItemList) {
                item.sectionIndex = updatedSection.sectionIndex
            }
        }
    }

    private fun copyItemPrices(source: CartProductItem?, target: CartProductItem?) {
        // Copies the price fields by reference; nothing happens when either side is null.
        if (source == null || target == null) return

        target.salePriceWrapper = source.salePriceWrapper
        target.totalFinalPriceWrapper = source.totalFinalPriceWrapper
        target.salePriceStd = source.salePriceStd
        target.totalFinalPriceStd = source.totalFinalPriceStd
        target.price = source.price
        target.originalPriceText = source.originalPriceText
        target.totalOriginalPriceRichText = source.totalOriginalPriceRichText
        target.unitPriceBelowPriceArea = source.unitPriceBelowPriceArea
        target.totalFinalPriceRichText = source.totalFinalPriceRichText
        target.priceLabelRichText = source.priceLabelRichText
        target.totalFinalPriceRichText = source.totalFinalPriceRichText
        target.sduiPrice = source.sduiPrice
    }

    private fun copyBundleItemPrices(updateItem: CartProductItem?, foundItem: CartProductItem?) {
        // Each existing bundle child takes prices from the first updated child with the same
        // non-null bundle id and vendor item id. Children without a match keep their prices, and
        // an empty list on either side does nothing.
        val updatedBundleItems: List<CartProductItem> = updateItem?.bundleItems?.let {
            if (it.isNotEmpty()) it else null
        } ?: return
        val existingBundleItems: List<CartProductItem> = foundItem?.bundleItems?.let {
            if (it.isNotEmpty()) it else null
        } ?: return

        for (existing in existingBundleItems) {
            for (updated in updatedBundleItems) {
                val existingBundleId = existing.bundleId
                if (existingBundleId != null && existingBundleId == updated.bundleId &&
                    existing.vendorItemId == updated.vendorItemId
                ) {
                    copyItemPrices(updated, existing)
                    break
                }
            }
        }
    }

    private fun applyLandingSectionHeaders(cartAdditionalLandingInfo: CartAdditionalLandingInfo) {
        // For each section in the landing reply, the first page section with the same group id
        // gets its header and footer replaced, even by null. Only ProductSections are changed.
        val cartPageVO: CartPageVO = localDataSource.cartPageVO ?: return
        val sections: List<CartSection> = cartPageVO.sections ?: return

        for (section in (cartAdditionalLandingInfo.sections ?: return)) {
            val group = sections.firstOrNull { it.groupId == section.groupId }
            if (group is ProductSection) {
                group.sectionHeaderV2 = section.sectionHeaderV2
                group.sectionFooter = section.sectionFooter
            }
        }
    }

    /**
     * Walks the page's sections once. The removed item's section is either taken out of the list,
     * or its itemIndex values drop by removedCount + 1 from the start position to the end.
     * Example: an item at 3 with one bundle sibling lowers entries from position 3 by 2. After a
     * section removal, later sections move up one sectionIndex along with their items.
     */
    private fun updateSectionsAfterRemoval(
        targetSection: ProductSection,
        itemToRemove: CartProductItem,
        removedCount: Int,
        removeSection: Boolean,
        sourceSectionIndex: Int,
        sectionList: MutableList<CartSection>
    ): Boolean {
        var sectionsModified = false
        val iterator: MutableIterator<CartSection> = sectionList.iterator()

        while (iterator.hasNext()) {
            val section = iterator.next()
            val targetGroupId = targetSection.groupId
            if (targetGroupId != null && targetGroupId == section.groupId) {
                if (removeSection) {
                    iterator.remove()
                    clearSectionIndexes(targetSection)
                    sectionsModified = true
                    continue
                }
                (section as? ProductSection?)?.also {
                    var itemIndex: Int = if (sourceSectionIndex != -1) sourceSectionIndex else itemToRemove.itemIndex
                    val itemsInSection: MutableList<CartProductItem> = it.cartItemList
                    while (itemIndex < itemsInSection.size) {
                        itemsInSection[itemIndex].itemIndex -= (removedCount + 1)
                        itemIndex++
                    }
                }
                sectionsModified = true
            }

            if (sectionsModified) {
                if (removeSection) {
                    val sectionGroupId = section.groupId
                    if (sectionGroupId == null || sectionGroupId != targetSection.groupId) {
                        section.sectionIndex--
                        updateItemSectionIndexes(section)
                    }
                }
                // A global-bundle section reached from the match onward updates the stored global
                // section index.
                updateGlobalSectionIndex(section)
            }
            // Ends as the sectionIndex of the last ProductSection in the list.
            if (section is ProductSection) {
                localDataSource.lastLoadedSectionIndex = section.sectionIndex
            }
        }

        return sectionsModified
    }

    private fun setSelectedItemCountIfPresent(count: Int?) {
        // A null count leaves the current value in place.
        if (count != null) {
            localDataSource.selectedItemCount = count
        }
    }
}
