/*
 * Binds each Product into a recycled pager item. It loads the thumbnail and shows an explaining
 * tag when the status equals "EXPLAINING". It styles the sale price and discount rate by the
 * sold-out and validity flags, and shows or hides the star rating. convert runs per item and calls
 * bindRating before it picks the name's line count, because that choice reads the star view's
 * visibility. When the question A/B flag is on, a question frame is shown and registered for child
 * clicks, and the name gets one line.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.RatingVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.abtest.LiveABTest
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.ProductListItemView
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.loadImage
import com.telvilia.mobile.domain.livestream.util.setTextAttributes
import com.telvilia.mobile.domain.livestream.util.toEmptyOnNull
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

import java.util.ArrayList

/**
 * file name   : ProductPagerAdapter.kt
 * description : 라이브커머스 플레이어 상품 페이저 어댑터
 */
class ProductPagerAdapter :
    RecyclerAdapter<Product, RecyclerViewHolder>(R.layout.liveroom_product_pager_item, ArrayList()) {

    /**
     * The star row shows only when ratingCount is above zero, and a null rating counts as zero.
     * For example, a count of 0 hides the row, while a count of 12 sets the average and an end
     * text of 12 in brackets. A null starView is skipped.
     */
    private fun bindRating(starView: StarRating?, data: RatingVO?) {
        val ratingCount = data?.ratingCount ?: 0
        if (starView != null)
            if (ratingCount > 0) {
                data?.let {
                    starView.rating = it.ratingAverage
                    starView.setEndTextWithBracket(it.ratingCount.toString())
                }
                starView.show()
            } else {
                starView.hide()
            }
    }

    override fun convert(helper: RecyclerViewHolder, data: Product) {
        val nameText = helper.findViewById<TextView>(R.id.tv_product_name)
        val starView = helper.findViewById<StarRating>(R.id.star_rating_view)
        val thumbnailView = helper.findViewById<ImageView>(R.id.iv_product_image)
        thumbnailView?.loadImage(data.imageUrl)

        helper.findViewById<TextView>(R.id.product_explaining_tag)?.let {
            it.setVisible("EXPLAINING" == data.status)
        }

        val priceTag = helper.findViewById<TextView>(R.id.tv_product_price)
        priceTag?.let {
            it.setTextAttributes(data.salePrice)
            // The price is greyed when the product is sold out or not valid. The discount rate
            // below uses the inverse: it is active only when the product is valid and not sold
            // out.
            if (data.isSoldOut || data.isValid.not()) {
                ProductListItemView.setDisabledStyle(it)
            }
        }

        val discountRateTextView = helper.findViewById<TextView>(R.id.tv_discount_rate)
        discountRateTextView?.let {
            ProductListItemView.setDiscountRate(
                it,
                data.discountRate,
                data.isValid.and(data.isSoldOut.not())
            )
        }
        // This must run before the maxLines branch, which reads the star visibility set here.
        bindRating(starView, data.ratingInfo)
        nameText?.text = data.title.toEmptyOnNull()
        if (LiveABTest.isQuestionEnabled()) {
            helper.findViewById<FrameLayout>(R.id.fl_question)?.show()
            // Registers the question frame with the holder as a child click target, so taps on it
            // reach the adapter's child click handling.
            helper.addOnClickListener(R.id.fl_question)
            nameText?.maxLines = 1
        } else {
            helper.findViewById<FrameLayout>(R.id.fl_question)?.hide()
            // The name gets a single line when the rating row is shown
            if (starView?.visibility == View.VISIBLE) {
                nameText?.maxLines = 1
            } else {
                nameText?.maxLines = 2
            }
        }
    }
}
