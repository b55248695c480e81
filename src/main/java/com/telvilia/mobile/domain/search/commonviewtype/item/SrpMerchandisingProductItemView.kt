/*
 * Inflates a merchandising product card for search results, caches its child views, and bind fills
 * the image, title and prices, rating, delivery badge and biz tag after sizing the card from the
 * device width. The bottom discount badge is bound separately through bindBottomBadge. That call
 * reaches an AddDiscountBottomBadgeDelegateImpl through the AddDiscountBottomBadgeDelegate
 * interface this class implements, and the card's ViewStub is passed along. Here the rating row
 * depends only on whether the count text is non-empty.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class SrpMerchandisingProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), AddDiscountBottomBadgeDelegate{
    /**
     * One delegate per view; addDiscountBottomBadge forwards every argument to it unchanged.
     */
    private val discountBadgeDelegate = AddDiscountBottomBadgeDelegateImpl()
    private val productImage: ImageView
    private val discountedPrice: TextView
    private val title: TextView
    private val priceUnit: TextView
    private val ratingStarView: RatingStarView
    private val ratingCount: TextView
    private val ratingLayout: LinearLayout
    private val itemLayout: View
    private val deliveryBadge: ImageView
    /**
     * Nothing in this class inflates the stub; it is only handed to the delegate in
     * bindBottomBadge.
     */
    private val bottomBadgeStub: ViewStub
    private val bizTag: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_srp_horizontal_merchandising_item_view, this, true)
        productImage = findViewById(R.id.product_img)
        discountedPrice = findViewById(R.id.discounted_price)
        title = findViewById(R.id.title)
        priceUnit = findViewById(R.id.price_unit)
        ratingStarView = findViewById(R.id.rating_star_view)
        ratingCount = findViewById(R.id.rating_count)
        ratingLayout = findViewById(R.id.layout_rating)
        itemLayout = findViewById(R.id.item_layout)
        deliveryBadge = findViewById(R.id.delivery_badge)
        bottomBadgeStub = findViewById(R.id.bottom_badge_container_stub)
        bizTag = findViewById(R.id.biz_tag)
    }

    // Square image width: 3/7 of the device width left after three 16dp gaps
    private fun adjustImageSize() {
        val margin: Int
        val imageWidth: Int
        // Integer division happens before the multiply. If 16dp is 48 px, the margin is 144, and a
        // 1080 px device gives 936 / 7 = 133, times 3 = 399.
        margin = Dp.toPx(this, 16) * 3
        imageWidth = (DeviceInfoSharedPref.getDeviceWidth() - margin) / 7 * 3

        itemLayout.layoutParams.width = imageWidth
        itemLayout.requestLayout()

        productImage.layoutParams.apply {
            width = imageWidth
            height = imageWidth
        }.also {
            productImage.requestLayout()
        }
    }

    private fun setBizTag(productItem: DisplayItemData) {
        val bizTagVO = productItem.bizTagImage

        if (bizTagVO == null) {
            bizTag.visibility = GONE
            return
        }

        // The same steps as in the large card: clear the old drawable, resize only when both
        // dimensions are positive, and set alpha for dimmed or normal items.
        if (!bizTagVO.url.isNullOrEmpty()) {
            bizTag.setImageResource(0)
            bizTag.visibility = VISIBLE
            ImageLoader.with(bizTag.context).load(bizTagVO.url).apply {
                if (bizTagVO.width > 0 && bizTagVO.height > 0) {
                    resize(Dp.toPx(this@SrpMerchandisingProductItemView, bizTagVO.width), Dp.toPx(this@SrpMerchandisingProductItemView, bizTagVO.height))
                }
            }.into(bizTag)

            if (productItem.isDimmed) {
                bizTag.alpha = 0.4f
            } else {
                bizTag.alpha = 1.0f
            }
        } else {
            bizTag.visibility = GONE
        }
    }

    private fun setDeliveryImageBadge(productItem: DisplayItemData) {
        val imageUrl = productItem.deliveryBadgeIconUrl

        // Only null hides the badge. An empty string is still passed to the loader, and the badge
        // is made visible.
        if (imageUrl == null) {
            deliveryBadge.visibility = GONE
        } else {
            ImageLoader.create().load(imageUrl).into(deliveryBadge)
            deliveryBadge.visibility = VISIBLE
        }
    }

    private fun setPriceInfomation(productItem: DisplayItemData) {
        title.text = productItem.title
        discountedPrice.text = productItem.salesPrice
        priceUnit.text = productItem.salesPriceUnit
    }

    private fun setProductImage(productItem: DisplayItemData) {
        ImageLoader.create().load(productItem.productImageUrl)
                .placeholder(R.drawable.list_loadingimage_hc)
                .loadInto(productImage, LatencyManager.getInstance().createImageLoadListener("srp_merchan_image", productItem.productImageUrl, productImage))
    }

    private fun setRatingView(productItem: DisplayItemData) {
        val ratingStr = productItem.ratingCount

        // The chain ends with update() after the rating value and the PRODUCT_CLP type are both
        // set. The count text is written only in the visible branch.
        if (StringUtil.isNotEmpty(ratingStr)) {
            ratingLayout.visibility = VISIBLE

            ratingStarView.setRating(productItem.ratingAverage)
                    .setRatingType(RatingStarView.RatingType.PRODUCT_CLP)
                    .update()

            ratingCount.text = ratingStr
        } else {
            ratingLayout.visibility = GONE
        }
    }

    override fun addDiscountBottomBadge(viewStub: ViewStub, displayItemData: DisplayItemData,
                    ignoreVisibleField: Boolean, viewEventSender: ViewEventSender?){
        discountBadgeDelegate.addDiscountBottomBadge(viewStub, displayItemData, ignoreVisibleField, viewEventSender)
    }

    fun bindBottomBadge(productData: DisplayItemData, viewEventSender: ViewEventSender?) {
        // ignoreVisibleField is skipped by naming viewEventSender, so the default declared on the
        // interface applies. Kotlin takes default values for overriding functions from the
        // overridden declaration.
        addDiscountBottomBadge(bottomBadgeStub, productData, viewEventSender = viewEventSender)
    }

    /**
     * The bottom badge is not touched here; callers run bindBottomBadge on their own.
     */
    fun bind(productItem: DisplayItemData) {
        adjustImageSize()
        setProductImage(productItem)
        setPriceInfomation(productItem)
        setRatingView(productItem)
        setDeliveryImageBadge(productItem)
        setBizTag(productItem)
    }
}
