/*
 * Drives a bundle-set handle bar for the vendor item read from the model's selected option,
 * keeping handle bar info per quantity in a cache and re-rendering the view whenever the selected
 * index or quantity changes. A quantity change is served from the cache when possible and only
 * otherwise goes to the interactor, whose successful result is cached. Add-to-cart and checkout
 * both dispatch actions on the rx bus, may fire a coupon download request, and send a click log
 * built from the selected and optional bundle products. showDefaultHandleBar should run first,
 * because it seeds the cache entry for quantity 1.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.malfunction.MalfunctionManager
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.sdp.common.model.SdpCheckout
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleHandleDownloadCouponVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductPostItemVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleSetHandleBarView
import com.telvilia.mobile.domain.sdp.interstellar.vo.NewSdpCartVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpCartVO
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.model.CouponBarInteractorImpl
import com.telvilia.mobile.domain.sdp.util.BundleSetParams
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.HttpMethod

/**
 * Every constructor argument has a default, so a caller can pass only instanceId; bundleInfo
 * supplies the product ids used in request params and logs.
 */
class BundleSetHandleBarPresenter(
    instanceId: Int = 0,
    private val bundleSetInteractor: BundleSetInteractor = BundleSetInteractorImp(),
    private val bundleInfo: BundleInfoVO = BundleInfoVO(),
    private var handleBarInfo: BundleSetHandleBarInfoVO = BundleSetHandleBarInfoVO()
) : SdpPresenter<BundleSetHandleBarView, SdpModel>(instanceId) {

    /**
     * Used only by requestDownloadCoupon to send the coupon download request.
     */
    private val couponInteractor: CouponBarInteractorImpl = CouponBarInteractorImpl(instanceId)
    /**
     * Keyed by quantity: key 1 is seeded by showDefaultHandleBar and other keys are filled only by
     * successful changeQuantity responses.
     */
    private val handleBarInfoCache: MutableMap<Int, BundleSetHandleBarInfoVO> = mutableMapOf()
    /**
     * Read once when the presenter is built; every quantity write in this class goes to this
     * object, and it supplies the ids for cart items, params and logs.
     */
    private val selectedVendorItem: SdpVendorItemVO = model().attributeModel.selectedOption
    /**
     * Index into handleBars, kept across quantity changes and changed only by selectHandleBar when
     * the index exists.
     */
    private var selectedIndex = 0

    override fun bindActions() = Unit

    override fun onViewAttachedExtra() = Unit

    /**
     * Resets the quantity to 1 before caching, so the initial handleBarInfo is always stored as
     * the quantity-1 entry; if handleBars is null or has no entry at selectedIndex the view is
     * closed.
     */
    fun showDefaultHandleBar() {
        selectedVendorItem.quantity = 1
        handleBarInfoCache[1] = handleBarInfo
        handleBarInfo.handleBars?.getOrNull(selectedIndex)?.let {
            view.showHandleBar(
                data = handleBarInfo,
                bundleSetHandleBarVO = it,
                quantity = selectedVendorItem.quantity,
                selectedIndex = selectedIndex
            )
        } ?: view.close()
    }

    fun addToCart(downloadCoupon: BundleHandleDownloadCouponVO?, isShowAnimation: Boolean) {
        val sdpCartVO = SdpCartVO().apply {
            cartItemDTOS = arrayListOf(
                CartItemDTO(
                    model().productId2.toString(),
                    this@BundleSetHandleBarPresenter.selectedVendorItem.vendorItemId.toString(),
                    this@BundleSetHandleBarPresenter.selectedVendorItem.quantity,
                    this@BundleSetHandleBarPresenter.selectedVendorItem.itemId.toString()
                )
            )
        }

        // START or NONE is chosen by the caller's flag; the action is built either way and always
        // dispatched.
        val cartAnimAction = if (isShowAnimation)
            CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.START)
        else
            CartAnimationDialog.CartAnimAction(CartAnimationDialog.CartAnimState.NONE)

        // The action is given the selected bundle product keys joined by commas, for example keys
        // 11 and 12 give "11,12".
        cartAnimAction.e( bundleInfo.selectedBundleProductIds.keys.joinToString(separator = ","))

        // The animation action is dispatched before the add-to-cart request, and neither waits for
        // the coupon request below.
        rxBus.dispatch(logTag, Action.SET_ADD_CART_ANIM_VISIBLE, cartAnimAction)
        rxBus.dispatch(
            logTag,
            Action.REQUEST_ADD_TO_CART_V2,
            NewSdpCartVO(sdpCartVO, BundleSetParams.g(bundleInfo, selectedVendorItem.vendorItemId, selectedVendorItem.quantity))
        )

        // Called without a callback, so the coupon request does not gate the cart request already
        // dispatched.
        requestDownloadCoupon(downloadCoupon)

        val bundleInfoInfo = buildBundleOptionInfo()
        // The quantity is sent as both quantity and bundleQty, and the price comes from the
        // currently shown handle bar.
        sendLumberjackLogWithPairs(
            LogKey.CLICK_ADD_CART,
            "isLoser", this@BundleSetHandleBarPresenter.selectedVendorItem.isLoser.toString(),
            "price", getFinalPrice(),
            "quantity", this@BundleSetHandleBarPresenter.selectedVendorItem.quantity.toString(),
            "bundleQty", this@BundleSetHandleBarPresenter.selectedVendorItem.quantity.toString(),
            "bundleOptionTypes", bundleInfoInfo.first,
            "bundleMappingIds", bundleInfoInfo.second,
            "bundleOptionItems", bundleInfoInfo.third,
            "fixPrice", getFinalPrice()

        )
    }

    fun onCheckoutClicked(downloadCoupon: BundleHandleDownloadCouponVO?) {
        val checkoutUrl = selectedVendorItem.apiUrl.checkout

        // When this check on the checkout URL passes, a malfunction is reported with the vendor
        // item id and the method returns before any dispatch or log.
        if (StringUtil.o(checkoutUrl)) {
            MalfunctionManager.report(
                "SDP",
                "directCheckoutFail",
                MalfunctionReasonType.Native.toReasonWithExtra("emptyCheckoutUrl"),
                "vendorItemId=${selectedVendorItem.vendorItemId}",
                model().apiUrl2.vendorItem
            )
            return
        }

        val checkOutUrlParamsDTO = CheckOutUrlParamsDTO(
            model().productVO.coupangSrl, null, "", "",
            model().productId2.toString(), // productId
            model().initParams.searchKeyword,
            model().initParams.searchId
        ).apply {
            requestUrl = checkoutUrl
            isPreOrder = model().hasPreOrder()
        }

        // If no CheckOutUrlParamsBuilder is returned, the apply block is skipped: no coupon
        // request and no checkout dispatch happen, but the click log below is still sent.
        val urlParamsBuilderProvider: UrlParamsBuilderProvider =
            ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER)
        urlParamsBuilderProvider
            .e(CheckOutUrlParamsBuilder::class.java)?.apply {
                e(checkOutUrlParamsDTO)
                f(true)

                // The checkout dispatch runs as the coupon request's callback, immediately when
                // there is no coupon URL, otherwise as handed to couponInteractor.sendRequest.
                requestDownloadCoupon(downloadCoupon) {
                    rxBus.dispatch(
                        logTag,
                        Action.CHECK_OUT_NO_DOWNLOAD_COUPON,
                        SdpCheckout(
                            StringUtil.a(this.a()),
                            BundleSetParams.g(bundleInfo, selectedVendorItem.vendorItemId, selectedVendorItem.quantity)
                        )
                    )
                }
            }

        val bundleInfoInfo = buildBundleOptionInfo()
        sendLumberjackLogWithPairs(
            LogKey.CLICK_CHECK_OUT,
            "isLoser", this@BundleSetHandleBarPresenter.selectedVendorItem.isLoser.toString(),
            "price", getFinalPrice(),
            "quantity", this@BundleSetHandleBarPresenter.selectedVendorItem.quantity.toString(),
            "bundleQty", this@BundleSetHandleBarPresenter.selectedVendorItem.quantity.toString(),
            "bundleOptionTypes", bundleInfoInfo.first,
            "bundleMappingIds", bundleInfoInfo.second,
            "bundleOptionItems", bundleInfoInfo.third,
            "fixPrice", getFinalPrice()
        )
    }

    /**
     * Uses the cache entry for the current quantity; a missing entry or an out-of-range index
     * leaves selectedIndex and the view unchanged.
     */
    fun selectHandleBar(index: Int) {
        val bundleSetHandleBarInfoVO = handleBarInfoCache[selectedVendorItem.quantity]
        bundleSetHandleBarInfoVO?.handleBars?.getOrNull(index)?.let {
            selectedIndex = index
            view.showHandleBar(
                data = handleBarInfo,
                bundleSetHandleBarVO = it,
                quantity = selectedVendorItem.quantity,
                selectedIndex = selectedIndex
            )
        }
    }

    fun sendBypassClickLog2(loggingVO: LoggingVO) {
        rxBus.dispatch(logTag, Action.SEND_BYPASS_CLICK_LOG, loggingVO)
    }

    /**
     * A cache hit renders at once and returns. Example: quantity 3 is cached with two handle bars
     * and selectedIndex is 2, so index 2 is missing, bar 0 is shown, and selectedIndex stays 2.
     */
    fun changeQuantity(quantity: Int, quantityUpdateUrl: String?) {
        // handleBarInfo is replaced only on a cache hit; on a miss it keeps the previous
        // quantity's info until the request succeeds.
        handleBarInfo = handleBarInfoCache[quantity] ?: handleBarInfo

        val handleBar = handleBarInfoCache[quantity]?.handleBars?.getOrNull(selectedIndex)
            ?: handleBarInfoCache[quantity]?.handleBars?.getOrNull(0)

        handleBar?.let {
            selectedVendorItem.quantity = quantity
            view.showHandleBar(
                data = handleBarInfo,
                bundleSetHandleBarVO = it,
                quantity = quantity,
                selectedIndex = selectedIndex
            )

            return
        }

        // With no cache entry and no URL, nothing changes: quantity, handleBarInfo and the view
        // stay as they were.
        quantityUpdateUrl ?: return

        bundleSetInteractor.changeQuantity(
            quantityUpdateUrl,
            BundleSetParams.d(bundleInfo, quantity),
            object : BundleSetInteractor.BundleSetQuantityChangeCallback {
                // The new quantity becomes selected only once the response arrives, and the data
                // is cached so a later change back to this quantity needs no request.
                override fun onSuccess(data: BundleSetHandleBarInfoVO) {
                    handleBarInfo = data
                    selectedVendorItem.quantity = quantity
                    handleBarInfoCache[quantity] = data

                    (data.handleBars?.getOrNull(selectedIndex) ?: data.handleBars?.getOrNull(0))?.let {
                        view.showHandleBar(
                            data = data,
                            bundleSetHandleBarVO = it,
                            quantity = selectedVendorItem.quantity,
                            selectedIndex = selectedIndex
                        )
                    }
                }

                // The previous info and quantity are re-rendered, so the view returns to its last
                // good state.
                override fun onError(t: Throwable?) {
                    (handleBarInfo.handleBars?.getOrNull(selectedIndex) ?: handleBarInfo.handleBars?.getOrNull(0))?.let {
                        view.showHandleBar(
                            data = handleBarInfo,
                            bundleSetHandleBarVO = it,
                            quantity = selectedVendorItem.quantity,
                            selectedIndex = selectedIndex
                        )
                    }
                }
            })
    }

    // Without a coupon URL the callback is invoked right away.
    private fun requestDownloadCoupon(
        downloadCoupon: BundleHandleDownloadCouponVO?,
        callback: (() -> Unit)? = null
    ) {
        // A null downloadCoupon also leads to the callback being invoked at once.
        downloadCoupon?.let { coupon ->
            coupon.url?.let { url ->
                val httpMethod =
                    try {
                        // A missing method defaults to "POST"; a name that HttpMethod does not
                        // define makes valueOf throw, and the request is then sent with a null
                        // method.
                        HttpMethod.valueOf(coupon.method ?: "POST")
                    } catch (e: Exception) {
                        null
                    }
                couponInteractor.sendRequest(url, httpMethod, coupon.data, callback)
            }
        } ?: callback?.invoke()
    }

    /**
     * Returns "0" when any link is null or selectedIndex is outside handleBars, for example when
     * handleBars is empty.
     */
    private fun getFinalPrice(): String {
        return handleBarInfo.handleBars?.getOrNull(selectedIndex)?.summary?.prices?.finalPriceValue?.toString()
            ?: "0"
    }

    /**
     * Sets drop duplicates across the two maps; selected products are read first, then optional
     * ones, so an id present in both appears once, in its first position.
     */
    private fun buildBundleOptionInfo(): Triple<String, String, String> {
        val bundleOptionItems = mutableSetOf<String>()
        val bundleMappingIds = mutableSetOf<String>()
        val bundleOptionTypes = mutableSetOf<String>()

        bundleInfo.selectedBundleProductIds.getBundleIds(bundleMappingIds, bundleOptionItems, bundleOptionTypes)
        bundleInfo.optionalSelectProductIds.getBundleIds(bundleMappingIds, bundleOptionItems, bundleOptionTypes)

        return Triple(
            bundleOptionTypes.joinToString(","),
            bundleMappingIds.joinToString(","),
            bundleOptionItems.joinToString(",")
        )
    }

    /**
     * Entries with a null bundleType add no type, so the types string can list fewer items than
     * the ids strings.
     */
    private fun Map<Long, BundleProductPostItemVO>.getBundleIds(
        bundleMappingIds: MutableSet<String>,
        bundleOptionItems: MutableSet<String>,
        bundleOptionTypes: MutableSet<String>
    ) {
        forEach {
            it.value.bundleType?.let {
                bundleOptionTypes.add(it)
            }
            bundleMappingIds.add(it.value.bundleId)
            bundleOptionItems.add(it.value.vendorItemId.toString())
        }
    }

    /**
     * The model is looked up by instance id, so presenters with the same id share one SdpModel.
     */
    override fun createModel(instanceId: Int): SdpModel = InstanceManager.getSdpModel(instanceId)
}
