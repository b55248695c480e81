/*
 * Selects or deselects every eligible cart item. invoke first changes local pagination state
 * (checked flags, coupon params, selected ids) and then sends the select-all or unselect-all
 * request built from requestParams. On success, the server's selectStatus replaces the local id
 * lists, and coupon impression counts are logged afterwards.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.SelectAllItemsRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectAllV3DTO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper

import io.reactivex.rxjava3.core.Single

class SelectAllItemsRepositoryImpl(
    private val cartPaginationLocalDataSource: CartPaginationLocalDataSource,
    private val selectAllItemsRemoteDataSource: SelectAllItemsRemoteDataSource,
    private val cartLoggerHelper: CartLoggerHelper
) : SelectAllItemsRepository {

    /**
     * Flips only items whose selection differs from checkAll, skipping null, adult-bundle,
     * adult-display, isOos and disabled items. Example: checkAll true, eligible item 7 not
     * selected → checked true, coupon params added, 7 appended. An already-selected item is
     * untouched.
     */
    private fun setAllItemsChecked(checkAll: Boolean) {
        // Coupon params are cleared first, so only items switched on in this pass add params
        // below.
        cartPaginationLocalDataSource.requestParams.resetCouponParam()
        // A null item looks up -1, and the later item != null test excludes it either way.
        cartPaginationLocalDataSource.getIndexedCartItemList().values.forEach { item ->
            if (cartPaginationLocalDataSource.getSelectedCartItemIdList().contains(item?.cartItemId ?: -1L) != checkAll && item != null && !item.isHasAdultBundleItem && !item.isAdultDisplayType && !item.isOos() && item.isEnabled) {
                item.checked = checkAll
                if (checkAll) {
                    cartPaginationLocalDataSource.requestParams.addCouponParam(
                        item.vendorItemId,
                        item.quantity,
                        item.salePriceWrapper.amount,
                        item.totalFinalPriceWrapper.amount,
                        item.getSalePriceStd(),
                        item.getTotalFinalPriceStd()
                    )
                    cartPaginationLocalDataSource.getSelectedCartItemIdList().add(item.cartItemId)
                } else {
                    cartPaginationLocalDataSource.getSelectedCartItemIdList().remove(item.cartItemId)
                }
            }
        }
    }

    /**
     * Replaces the local lists with new mutable copies of the server sets instead of merging them.
     * A null set leaves its list as it was.
     */
    private fun updateSelectedIdList(
        selectedCartItemIds: Set<Long>?,
        selectedVendorItemIds: Set<Long>?
    ) {
        selectedCartItemIds?.let {
            cartPaginationLocalDataSource.selectedCartItemIdList = mutableListOf<Long>().apply {
                addAll(it)
            }
        }
        selectedVendorItemIds?.let {
            cartPaginationLocalDataSource.selectedVendorItemIdList = mutableListOf<Long>().apply {
                addAll(it)
            }
        }
    }

    /**
     * Unselect also passes the cached unselectAllContextInfo, which may be null. The !! throws
     * NullPointerException if either payload builder returns null.
     */
    override fun getPayload(isSelectAll: Boolean): Any {
        return (if (isSelectAll) {
            cartPaginationLocalDataSource.requestParams.getSelectAllPayload(
                cartPaginationLocalDataSource.getSectionsInTotalSummary(),
                cartPaginationLocalDataSource.getCarrotPitchId(),
                cartPaginationLocalDataSource.getCarrotPitchTime(),
                cartPaginationLocalDataSource.isSelectedWowSignupNudge
            )
        } else {
            cartPaginationLocalDataSource.requestParams.getUnselectAllPayload(
                cartPaginationLocalDataSource.getSectionsInTotalSummary(),
                cartPaginationLocalDataSource.getCartPageVO()?.getApiInfo()?.unselectAllContextInfo,
                cartPaginationLocalDataSource.getCarrotPitchId(),
                cartPaginationLocalDataSource.getCarrotPitchTime(),
                cartPaginationLocalDataSource.isSelectedWowSignupNudge
            )
        })!!
    }

    /**
     * Returns null when no cart page or API info is cached, and invoke passes that null on to the
     * remote data source.
     */
    override fun getUrl(isSelectAll: Boolean): String? =
        if (isSelectAll) cartPaginationLocalDataSource.getCartPageVO()?.getApiInfo()?.selectAllUrl
        else cartPaginationLocalDataSource.getCartPageVO()?.getApiInfo()?.unselectAllUrl

    override fun invoke(
        cartLogger: CartLoggingInteractor,
        isSelectAll: Boolean
    ): Single<JsonCartSelectAllV3DTO> {
        // Runs when invoke is called, before subscription, so local state changes even if the
        // Single is never subscribed or fails. Nothing here reverts it on error.
        setAllItemsChecked(isSelectAll)

        return selectAllItemsRemoteDataSource.invoke(
            getUrl(isSelectAll),
            getPayload(isSelectAll),
            cartLogger.buildInterceptorForTti(CartLoggingInteractor.TtiType.CHECK_ALL_ITEMS)
        ).doOnSuccess {
            // Sync the locally held selection with the server's selection state
            val selectStatus = it.rdata?.selectStatus
            // When rdata or selectStatus is null, the lists set by setAllItemsChecked stay as they
            // are.
            selectStatus?.let {
                updateSelectedIdList(
                    it.selectedCartItemIds,
                    it.selectedVendorItemIds
                )
            }
        }.doAfterSuccess {
            // doAfterSuccess runs after the observer receives the value. Logging needs a
            // totalSummary in the response, but the counts come from the local cartTotalSummary
            // and default to 0 when it is null.
            it.rdata?.totalSummary?.let {
                cartLogger.logCouponListImpression(
                    cartPaginationLocalDataSource.cartTotalSummary?.totalCouponCount ?: 0,
                    cartPaginationLocalDataSource.cartTotalSummary?.availableCouponCount ?: 0,
                    cartLoggerHelper.getSelectedCouponCount(
                        cartPaginationLocalDataSource,
                        null
                    ),
                    cartPaginationLocalDataSource.cartTotalSummary?.couponDiscountPrice ?: 0,
                    cartPaginationLocalDataSource.cartTotalSummary?.totalWowCouponCount ?: 0,
                    cartPaginationLocalDataSource.cartTotalSummary?.availableWowCouponCount ?: 0,
                    cartLoggerHelper.getSelectedCouponCount(
                        cartPaginationLocalDataSource
                    ) { isWowOnlyCoupon(it) },
                    cartPaginationLocalDataSource.cartTotalSummary?.ccidDiscountPrice ?: 0,
                    cartPaginationLocalDataSource.cartTotalSummary?.totalInstantDiscountPriceValue
                        ?: 0,
                    cartLoggerHelper.getCouponEligibleCouponId(cartPaginationLocalDataSource),
                    cartLoggerHelper.getCouponEligibleViIds(cartPaginationLocalDataSource)
                )
            }
        }
    }

    /**
     * Filter passed to the second getSelectedCouponCount call in place of the first call's null.
     */
    private fun isWowOnlyCoupon(it: CartCouponItemOld): Boolean =
        it.wowOnly
}
