/*
 * Fills a product card from a ProductVitaminEntity. bindProduct wraps the entity in
 * DisplayItemData, then sets name and price text, starts the image load and shows or hides the
 * rating. The init block inflates the card layout and looks up every child view, so all of them
 * are assigned before any bind. The imported R is the commonui one, which is why this module's
 * layout and ids are written fully qualified.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.image.loader.ImageLoader
import kotlin.jvm.JvmOverloads

class BrandProductItemView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    private val productImageView: ImageView
    private val nameView: TextView
    private val priceView: TextView
    private val pricePostfixView: TextView
    private val ratingStarView: RatingStarView
    private val ratingCountView: TextView
    /**
     * The placeholder shows until the image arrives; the load listener from LatencyManager is
     * created for the same URL and view.
     */
    private fun setBrandProductImage(displayItemData: DisplayItemData) {
        ImageLoader.getInstance()
                .load(displayItemData.imageUrl)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(productImageView, LatencyManager.getInstance().createLoadListener(displayItemData.imageUrl,
                        productImageView))
    }

    /**
     * Hidden with INVISIBLE rather than GONE, so cards without ratings keep the same height.
     * Example: an average of 0 hides both views; 4.5 shows stars at size 12 and the count text.
     */
    private fun setBrandProductRateView(displayItemData: DisplayItemData) {
        if (displayItemData.ratingAverage > 0) {
            ratingStarView.visibility = VISIBLE
            ratingCountView.visibility = VISIBLE

            ratingStarView
                    .withType(RatingStarView.RatingType.PRODUCT_CLP)
                    .withRating(displayItemData.ratingAverage)
                    .withStarSize(12)
                    .draw()
            ratingCountView.text = displayItemData.ratingCount
        } else {
            ratingStarView.visibility = INVISIBLE
            ratingCountView.visibility = INVISIBLE
        }
    }

    private fun setBrandProductText(displayItemData: DisplayItemData) {
        nameView.text = displayItemData.title
        priceView.text = displayItemData.salesPrice
        pricePostfixView.text = displayItemData.salesPricePostfix
    }

    fun bindProduct(productVitaminEntity: ProductVitaminEntity) {
        val displayItemData = DisplayItemData(productVitaminEntity)
        setBrandProductText(displayItemData)
        setBrandProductImage(displayItemData)
        setBrandProductRateView(displayItemData)
    }

    init {
        LayoutInflater.from(context).inflate(
                com.telvilia.mobile.domain.plp.R.layout.item_brand_product_item, this, true)
        productImageView = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_image)
        nameView = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_item_name)
        priceView = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_item_price)
        pricePostfixView = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_item_price_postfix)
        ratingStarView =
                findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_item_rating_view)
        ratingCountView =
                findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_item_rating_count)
    }
}
