/*
 * Builds the price block for one purchase item: title, original and final price, delivery
 * description, a delivery badge image, a row of applied-discount badges and two optional lists of
 * price detail lines. bindPurchaseItem fills everything from one PurchaseItemVO. It creates
 * OneClickPurchaseBadgeView children for discounts and OneClickPurchasePriceDetailView children
 * for detail entries. Discount badges are cleared on every bind, and each detail container is
 * cleared whenever its list is bound.
 */
package com.telvilia.mobile.domain.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneClickPurchasePriceViewBinding
import com.telvilia.mobile.domain.order.dto.PriceDetailVO
import com.telvilia.mobile.domain.order.dto.PurchaseItemVO
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OneClickPurchasePriceView @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: CheckoutOneClickPurchasePriceViewBinding

    init {
        binding = CheckoutOneClickPurchasePriceViewBinding.inflate(LayoutInflater.from(context), this)
    }

    // Rebuilds the container from detailList. The container is cleared first and hidden for null
    // or empty input. Otherwise it gets one full-width detail view per entry, each with a top
    // margin of Dp.toPixel(4, context).
    private fun bindPriceDetails(container: LinearLayout, detailList: List<PriceDetailVO>?) {
        container.removeAllViews()

        if (detailList == null || detailList.isEmpty()) {
            container.visibility = View.GONE
            return
        }

        container.visibility = View.VISIBLE
        detailList.forEach {
            val detailView = OneClickPurchasePriceDetailView(context)
            detailView.bindPriceDetail(it)

            val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = Dp.toPixel(4, context)

            container.addView(detailView, layoutParams)
        }
    }

    fun bindPurchaseItem(purchaseItemVO: PurchaseItemVO, style: String?) {
        CheckoutUIUtils.setTextList(binding.titleText, purchaseItemVO.title)
        CheckoutUIUtils.setTextList(binding.normalPriceText, purchaseItemVO.originalPrice)
        CheckoutUIUtils.setTextList(binding.finalPrice, purchaseItemVO.finalPrice)

        CheckoutUIUtils.setTextList(binding.deliveryDescription, purchaseItemVO.deliveryDescription)

        purchaseItemVO.deliveryBadge?.let { badge ->
            if ("D" == style) {
                binding.deliveryBadge.visibility = View.VISIBLE
                binding.normalPriceBadge.visibility = View.GONE

                ImageLoader.getInstance().load(badge.url)
                        .setExactSize(Dp.toPixel(badge.width, context), Dp.toPixel(badge.height, context))
                        .into(binding.deliveryBadge)
            } else {
                binding.normalPriceBadge.visibility = View.VISIBLE
                binding.deliveryBadge.visibility = View.GONE

                ImageLoader.getInstance().load(badge.url)
                        .setExactSize(Dp.toPixel(badge.width, context), Dp.toPixel(badge.height, context))
                        .into(binding.normalPriceBadge)
            }
        } ?: run {
            binding.normalPriceBadge.visibility = View.GONE
            binding.deliveryBadge.visibility = View.GONE
        }

        // Cleared before the null check, so badges from an earlier bind never remain, whichever
        // branch follows.
        binding.appliedDiscountLayout.removeAllViews()

        purchaseItemVO.appliedDiscounts?.let {
            if (it.isEmpty()) {
                binding.appliedDiscountLayout.visibility = View.GONE
                // return@let makes let yield Unit, which is not null, so the elvis branch below
                // does not run; visibility is set here instead.
                return@let
            }

            binding.appliedDiscountLayout.visibility = View.VISIBLE

            it.forEach {
                val badgeView = OneClickPurchaseBadgeView(context)
                badgeView.bindBadge(it)

                binding.appliedDiscountLayout.addView(badgeView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } ?: run {
            binding.appliedDiscountLayout.visibility = View.GONE
        }

        // The divider is hidden only when both lists are null; if either exists, both containers
        // are bound. For example, an empty priceDetailList with a null paymentPrice shows the
        // divider while both containers end up hidden.
        if (purchaseItemVO.priceDetailList == null &&
                purchaseItemVO.paymentPrice == null) {
            binding.detailPriceDivider.visibility = View.GONE
        } else {
            binding.detailPriceDivider.visibility = View.VISIBLE

            bindPriceDetails(binding.priceDetailLayout, purchaseItemVO.priceDetailList)
            bindPriceDetails(binding.paymentPriceLayout, purchaseItemVO.paymentPrice)
        }
    }
}
