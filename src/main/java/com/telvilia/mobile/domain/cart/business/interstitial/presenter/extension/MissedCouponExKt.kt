/*
 * Keeps a group's coupon-threshold progress and its logs in step, and adjusts spacing and
 * horizontal scrolling in the interstitial list. updateCouponProgress recomputes the selected
 * total and the above-threshold flag on the coupon tip's displayItem. attachCouponTipLogging reads
 * those same values and writes them into the extraAttributes of the exposure or click schemas.
 * Because both share that displayItem, progress must be updated first for logs to reflect the
 * latest selection.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.productDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.unionEntity
import com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder.CartIntersitialHorizontalVHFactory
import com.telvilia.mobile.foundation.util.view.dpToPx
import kotlin.math.abs

fun LoggingVO.attachCouponTipLogging(couponTipVO: CouponTipVO?, forExposure: Boolean, additionalEntity: CartInterstitialProductEntity? = null): LoggingVO
        = this.apply {
    if (forExposure) {
        loggingBypass?.exposureSchema?.apply {
            appendThresholdExtra(this, couponTipVO)
        }
    } else {
        loggingBypass?.clickSchemas?.forEach { eventModel ->
            appendThresholdExtra(eventModel, couponTipVO, additionalEntity)
        }
    }
}

// 在 extraAttributes 后追加是否达到门槛和还需消费的金额
private fun appendThresholdExtra(eventModel: EventModel, couponTipVO: CouponTipVO?, additionalEntity: CartInterstitialProductEntity? = null) {
    // Without a coupon tip the schema is left as it is.
    if (couponTipVO == null) {
        return
    }
    // If no String extraAttributes entry exists, oriExtra stays null and nothing is written.
    var oriExtra: String? = null
    for (entry in eventModel.mandatory) {
        if (entry.key == "extraAttributes" && entry.value is String) {
            oriExtra = entry.value as String
        }
    }

    var isAboveThreshold = couponTipVO.displayItem.isAboveThreshold
    // Remaining spend is the threshold minus the front-end total, falling back to
    // selectedItemsValue and then 0; a null threshold gives 0. A threshold of 50000 with 32000
    // selected gives 18000.
    var needToSpent = couponTipVO.threshold?.minus(
        couponTipVO.displayItem.selectedTotalPrice ?: couponTipVO.selectedItemsValue ?: 0L) ?: 0L

    // With an extra product, both values are recomputed as if that item were added, but only when
    // total, item price and threshold are all non-null.
    additionalEntity?.apply {
        val frontTotalPrice = couponTipVO.displayItem.selectedTotalPrice
        val frontItemPrice = this.productDisplayItem.salePrice
        val couponThreshold = couponTipVO.threshold
        if (frontTotalPrice != null && frontItemPrice != null && couponThreshold != null) {
            isAboveThreshold = frontTotalPrice + frontItemPrice > couponThreshold
            // Floored at zero: needToSpent 18000 with a 20000 item gives 0.
            needToSpent = needToSpent.minus(frontItemPrice.toLong()).let { if (it > 0L) it else 0L }
        }
    }

    oriExtra?.apply {
        // An original "x" becomes "x_isAboveThreshold:false_needToSpent:18000".
        eventModel.mandatory["extraAttributes"] = "${this}_isAboveThreshold:${isAboveThreshold}_needToSpent:${needToSpent}"
    }
}

fun CartInterstitialGroupEntity.updateCouponProgress() {
    couponTip?.apply {
        // Starts from selectedItemsValue and adds the sale price of each product whose union
        // entity exists and is not removed; non-product entities and missing prices add nothing.
        var total = selectedItemsValue ?: 0L
        productEntities?.forEach {
            if (it is CartInterstitialProductEntity) {
                val frontItem = it.unionEntity
                if (frontItem != null) {
                    if (!frontItem.isRemoved) {
                        val selectedPrice = it.productDisplayItem.salePrice
                        total += (selectedPrice ?: 0L)
                    }
                }
            }
        }
        this.displayItem.updateSelectedTotalPrice(total)

        threshold?.apply {
            // The comparison is strict, so a total of 45000 against a 45000 threshold is not above
            // it; a null threshold leaves the flag unchanged.
            displayItem.isAboveThreshold = total > this
        }
    }
}

/**
 * 下一项是没有 header 但有 couponTip 的 group 时不留顶部间隙
 */
fun getHeaderSpacingPx(context: Context, layoutPosition: Int, items: List<CommonListEntity>?): Int {
    // A null list or the last position falls through to 8dp.
    if (items != null
            && items.size > layoutPosition + 1
            && items[layoutPosition + 1] is CartInterstitialGroupEntity) {
        val group = items[layoutPosition + 1] as CartInterstitialGroupEntity
        if (group.header == null && group.couponTip != null) {
            return dpToPx(0, context)
        }
    }
    return dpToPx(8, context)
}

fun CartIntersitialHorizontalVHFactory.VH.scrollToSkipSelectedItems(recyclerView: RecyclerView, group: CartInterstitialGroupEntity) {
    // Unselected groups are never scrolled.
    if (!group.displayItem.isSelected) {
        return
    }

    var selectedPos = -1
    // selectedPos tracks the latest selected product, and the first unselected product after a
    // selected one ends the walk. With 0 and 1 selected and 2 unselected, it scrolls to 1; if no
    // selected product is followed by an unselected one, nothing scrolls.
    group.productEntities?.forEachIndexed { index, entity ->
        if(entity is CartInterstitialProductEntity) {
            if (entity.productDisplayItem.isSelected) {
                selectedPos = index
            } else if(selectedPos > -1) {
                recyclerView.layoutManager?.scrollToPosition(selectedPos)
                // The offset is posted so it runs on a later main-thread pass, after the
                // scrollToPosition request.
                recyclerView.post {
                    scrollBackOffset(recyclerView, this)
                }
                // Returns from the whole function, since forEachIndexed is inline.
                return
            }
        }
    }
}

private fun scrollBackOffset(recyclerView: RecyclerView, vh: CartIntersitialHorizontalVHFactory.VH) {
    vh.layoutInformation.scrollOffset.let {
        // Always scrolls left: the stored offset's magnitude is negated before dp conversion, so
        // 12 and -12 both move by -12dp.
        val offset = dpToPx(-abs(it), recyclerView.context)
        recyclerView.scrollBy(offset, 0)
    }
}
