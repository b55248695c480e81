/*
 * Adds the stored cart id to logging payloads and reads coupon data from the locally cached cart
 * page. The logging path turns any object into a LoggingVO and reads the cart id from the
 * shared-preference interface. It then writes the id under "cartId" into the mandatory map of the
 * exposure schema, of every exposure schema and of every click schema. The coupon helpers find the
 * section whose group id is "CART_COUPON_LIST_WIDGET" and read from it only when it is a
 * CouponSection; otherwise they return an empty string.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.vo.CouponSection
import com.telvilia.mobile.foundation.util.Predicate

class CartLoggerHelperImpl(
    private val cartSharedPrefInterface: CartSharedPrefInterface
) : CartLoggerHelper {

    /**
     * Uses the argument directly when it is a LoggingVO, otherwise tries the facade conversion and
     * then a Map conversion; whatever results goes to the LoggingVO overload, which ignores null.
     */
    override fun addCartId(o: Any?) {
        var loggingVO: LoggingVO? = if (o is LoggingVO) o else ComponentLogFacade.asLoggingVO(o)
        if (loggingVO == null) {
            loggingVO = ComponentLogFacade.toLoggingVO(o as? Map<*, *>)
        }
        addCartId(loggingVO)
    }

    /**
     * Linear scan that returns the zero-based index of the first section whose groupId equals the
     * argument, or -1 when there is no page, no section list or no match; for example, ids [A, B]
     * searched for B gives 1.
     */
    override fun findSectionPositionByGroupId(
        cartPaginationLocalDataSource: CartPaginationLocalDataSource, groupId: String
    ): Int {
        val cartPageVO = cartPaginationLocalDataSource.getCartPageVO()
        if (cartPageVO != null) {
            val list: List<CartSection>? = cartPageVO.getSections()
            if (list != null) {
                var i = 0
                for (e: CartSection in list) {
                    if (groupId == e.groupId) {
                        return i
                    }
                    i++
                }
            }
        }
        return -1
    }

    override fun getCouponEligibleCouponId(cartPaginationLocalDataSource: CartPaginationLocalDataSource): String? {
        // A missing page gives an empty string, not null.
        if (cartPaginationLocalDataSource.getCartPageVO() == null) return ""
        var index = findSectionPositionByGroupId(
            cartPaginationLocalDataSource, "CART_COUPON_LIST_WIDGET"
        )

        // When the section list is null the upper bound is -1, so no index passes; otherwise the
        // index must be below the size, so a -1 from the lookup also ends in null.
        val couponSectionVO: CartSection? = if (index >= 0 && index < (if (cartPaginationLocalDataSource.getCartPageVO()?.getSections() == null) -1 else (cartPaginationLocalDataSource.getCartPageVO()?.getSections()?.size
                ?: -1))){
            cartPaginationLocalDataSource.getCartPageVO()?.getSection(index)
        }
        else null

        // No match or a non-coupon section leaves the empty string, while a CouponSection's getter
        // may still return null.
        var couponEligibleCouponId: String? = ""
        if (couponSectionVO is CouponSection) {
            couponEligibleCouponId = couponSectionVO.getCouponEligibleCouponId()
        }

        return couponEligibleCouponId
    }

    /**
     * Same lookup as getCouponEligibleCouponId, but reads the eligible VI ids from the coupon
     * section.
     */
    override fun getCouponEligibleViIds(cartPaginationLocalDataSource: CartPaginationLocalDataSource): String? {
        if (cartPaginationLocalDataSource.getCartPageVO() == null) return ""
        var index = findSectionPositionByGroupId(
            cartPaginationLocalDataSource, "CART_COUPON_LIST_WIDGET"
        )

        val couponSectionVO: CartSection? = if (index >= 0 && index < (if (cartPaginationLocalDataSource.getCartPageVO()?.getSections() == null) -1 else (cartPaginationLocalDataSource.getCartPageVO()?.getSections()?.size
                ?: -1))){
            cartPaginationLocalDataSource.getCartPageVO()?.getSection(index)
        }
        else null

        var couponEligibleViIds: String? = ""
        if (couponSectionVO is CouponSection) {
            couponEligibleViIds = couponSectionVO.getCouponEligibleViIds()
        }

        return couponEligibleViIds
    }

    /**
     * Counts applied coupons in the coupon section's benefit list, keeping only those the
     * predicate accepts when one is given. It then adds applied live coupons without the
     * predicate; for example, three applied coupons with two accepted plus one applied live coupon
     * gives 3. If the benefit list is null or empty, the count comes from the cart total summary
     * instead and live coupons are not counted; with no summary it stays 0.
     */
    override fun getSelectedCouponCount(
        cartPaginationLocalDataSource: CartPaginationLocalDataSource, predicate: Predicate?
    ): Long {
        var selectedCount: Long = 0
        val list: MutableList<CartCouponItemOld?>? =
            cartPaginationLocalDataSource.getCouponSection()?.getBenefitList()
        if (list != null && !list.isEmpty()) {
            var couponItem: CartCouponItemOld? = null
            for (i in list.indices) {
                couponItem = list[i]
                if (couponItem != null && couponItem.applied) {
                    if (predicate == null || predicate.apply(couponItem)) {
                        selectedCount++
                    }
                }
            }
            // 라이브 쿠폰 섹션에서 적용된 쿠폰 갯수 추가
            val liveCoupons: MutableList<CartCouponItemOld?>? =
                cartPaginationLocalDataSource.getLiveCouponSection()?.getBenefitList()
            if (liveCoupons != null && !liveCoupons.isEmpty()) {
                for (i in liveCoupons.indices) {
                    couponItem = liveCoupons[i]
                    if (couponItem != null && couponItem.applied) {
                        selectedCount++
                    }
                }
            }
        } else {
            val totalSummary: CartTotalSummary? =
                cartPaginationLocalDataSource.getCartTotalSummary()
            if (totalSummary != null) {
                selectedCount = totalSummary.getAppliedCouponCount()
            }
        }

        return selectedCount
    }

    override fun addCartId(vo: LoggingVO?) {
        if (vo == null) {
            return
        }

        val currentCartId = cartSharedPrefInterface.getCartId()

        // An empty stored cart id means nothing is attached.
        if (currentCartId.length <= 0) {
            return
        }

        this.addCartId(vo, currentCartId)
    }

    override fun addCartId(vo: LoggingVO?, cartId: String) {
        if (vo == null) {
            return
        }

        // With no logging bypass there is nowhere to write, so the payload is left unchanged; an
        // existing "cartId" entry is overwritten.
        val logging = vo.getLoggingBypass() ?: return

        // exposureSchema
        val exposureSchema: EventModel? = logging.getExposureSchema()
        if (exposureSchema != null) {
            val mandatoryData: MutableMap<String?, Any?>? = exposureSchema.getMandatory()
            if (mandatoryData != null) {
                mandatoryData.put("cartId", cartId)
            }
        }

        // exposureSchemas
        val exposureSchemas: List<EventModel>? = logging.getExposureSchemas()
        if (exposureSchemas != null) {
            for (item in exposureSchemas) {
                item.getMandatory().put("cartId", cartId)
            }
        }

        // clickSchemas
        val clickSchemas: List<EventModel>? = logging.getClickSchemas()
        if (clickSchemas != null) {
            for (item in clickSchemas) {
                item.getMandatory().put("cartId", cartId)
            }
        }
    }
}
