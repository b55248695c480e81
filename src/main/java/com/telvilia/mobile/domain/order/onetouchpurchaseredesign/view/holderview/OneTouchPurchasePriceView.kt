/*
 * Binds one price summary row. It sets the title, original price, final price and delivery
 * description through CheckoutUIUtils.setTextList. It then shows an optional delivery badge image,
 * a row of applied-discount badges, and two lists of detail lines. Every dynamic container is
 * cleared before it is filled again, so rebinding the same view replaces earlier content. Fixed
 * RecyclerView layout params make the row fill the list width.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchasePriceViewBinding
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDetailsItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchasePriceItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.OneTouchPurchaseBadgeView
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class OneTouchPurchasePriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: CheckoutOneTouchPurchasePriceViewBinding

    init {
        binding = CheckoutOneTouchPurchasePriceViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Set in init, so the row is full width and wraps its height even when it is created in
        // code without layout params.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null or empty list hides the container. Otherwise each entry becomes a
     * OneTouchPurchaseDetailView with a 4dp top margin.
     */
    private fun bindDetailList(container: LinearLayout, detailList: List<OneTouchPurchaseDetailsItemVO>?){
        container.removeAllViews()
        if(detailList == null || detailList.isEmpty()) {
            container.visibility = View.GONE
        }
        else {
            container.visibility = View.VISIBLE
            detailList.forEach { vo ->
                val view = OneTouchPurchaseDetailView(context)
                view.bindItem(vo)
                val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = Dp.toPx(4, context)
                container.addView(view, layoutParams)
            }
        }
    }

    fun bind(info: OneTouchPurchasePriceItemVO){
        CheckoutUIUtils.setTextList(binding.title, info.title)
        CheckoutUIUtils.setTextList(binding.originalPrice, info.originalPrice)
        CheckoutUIUtils.setTextList(binding.finalPrice, info.finalPrice)
        CheckoutUIUtils.setTextList(binding.deliveryDescription, info.deliveryDescription)

        // When a badge is present, the image is loaded from its url and resized to its width and
        // height converted from dp. The delivery icon is hidden whether or not there is a badge.
        info.deliveryBadge?.let { badge ->
            binding.deliveryBadgeImage.visibility = View.VISIBLE
            binding.deliveryIcon.visibility = View.GONE
            ImageLoader.getInstance()
                    .load(badge.url)
                    .resize(
                            Dp.toPx(badge.width, context),
                            Dp.toPx(badge.height, context)
                    )
                    .into(binding.deliveryBadgeImage)
        } ?: binding.apply {
            deliveryBadgeImage.visibility = View.GONE
            deliveryIcon.visibility = View.GONE
        }

        // The old badges are removed first so that rebinding does not stack discounts.
        binding.appliedDiscountLayout.removeAllViews()
        if(info.appliedDiscounts == null || info.appliedDiscounts!!.isEmpty()) {
            binding.appliedDiscountLayout.visibility = View.GONE
        } else {
            binding.appliedDiscountLayout.visibility = View.VISIBLE
            info.appliedDiscounts?.forEach { item ->
                val view = OneTouchPurchaseBadgeView(context)
                view.bindBadge(item)
                binding.appliedDiscountLayout.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        }

        // The outer container is shown if either list is non-null. Each inner layout then hides
        // itself when its list is null or empty. For example, priceDetailList = [] with
        // paymentPrice = null leaves the outer container visible with both inner layouts hidden.
        if(info.priceDetailList == null && info.paymentPrice == null) {
            binding.priceDetailsContainer.visibility = View.GONE
        }
        else {
            binding.priceDetailsContainer.visibility = View.VISIBLE
            bindDetailList(binding.priceDetailLayout, info.priceDetailList)
            bindDetailList(binding.paymentPriceLayout, info.paymentPrice)
        }

    }
}
