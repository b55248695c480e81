/*
 * Card view for one brand carousel item. It inflates its layout into itself, then offers methods
 * to size the brand image, load brand and product images and text, toggle the delivery badge, and
 * attach click listeners. Child views are found through lazy delegates, so each findViewById runs
 * on first access after init has inflated the layout. The adapter picks one of the two sizing
 * methods before binding data.
 */
package com.telvilia.mobile.application.viewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * 브랜드 캐러셀 개별 아이템 카드 뷰
 */
internal class BrandCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 브랜드 정보
    private val brandImageLazy = lazy { findViewById<ImageView>(R.id.da_brand_img) }
    private val brandNameLazy = lazy { findViewById<TextView>(R.id.da_brand_name) }

    // 제품 정보
    private val productImageLazy = lazy { findViewById<ImageView>(R.id.product_item_img) }
    private val productTitleLazy = lazy { findViewById<TextView>(R.id.product_title_tv) }
    private val productPriceLazy = lazy { findViewById<TextView>(R.id.product_price_tv) }
    private val productUnitLazy = lazy { findViewById<TextView>(R.id.product_unit_tv) }
    private val productClickLazy = lazy { findViewById<View>(R.id.product_click_area) }

    // 배송 정보
    private val deliveryBadgeLazy = lazy { findViewById<ImageView>(R.id.delivery_badge) }

    // Brand Views
    private val brandImageView: ImageView by brandImageLazy
    /**
     * The delegated properties read from the lazy holders above, so each lookup happens once, on
     * first read.
     */
    private val brandNameView: TextView by brandNameLazy

    // Product Views
    private val productImageView: ImageView by productImageLazy
    private val productTitleView: TextView by productTitleLazy
    private val productPriceView: TextView by productPriceLazy
    private val productUnitView: TextView by productUnitLazy
    private val productClickView: View by productClickLazy

    // Delivery Views
    private val deliveryBadgeView: ImageView by deliveryBadgeLazy

    init {
        // Must run before any child view property is read, because every lazy lookup relies on the
        // children this inflation adds.
        inflate(context, R.layout.item_brand_carousel_view, this)
    }

    fun applyImageHeight() {
        val params = brandImageView.layoutParams
        // Example: a 1080 px screen at density 3 gives 32dp = 96 px, so width is 984 px and height
        // is 0.65 × 984 = 639.6, truncated to 639 px.
        val cardWidth = DeviceInfoUtil.getScreenWidth(context) - Dp.toPxFor(this, 32)

        params.width = cardWidth
        params.height = (cardWidth * 0.65).toInt()
        brandImageView.layoutParams = params
    }

    fun applyImageHeightCompact() {
        val params = brandImageView.layoutParams
        // Example: a 1080 px screen at density 3 gives 88dp = 264 px, so width is 816 px and
        // height is 530.4, truncated to 530 px.
        val cardWidth = DeviceInfoUtil.getScreenWidth(context) - Dp.toPxFor(this, 88)

        params.width = cardWidth
        params.height = (cardWidth * 0.65).toInt()
        brandImageView.layoutParams = params
    }

    fun bindBrandInfo(imageUrl: String?, brandName: TextAttributeVO?) {
        // The placeholder shows while loading, and a LatencyManager listener is created for each
        // load, keyed to the URL and target view.
        ImageLoader.getInstance()
            .load(imageUrl)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(
                brandImageView,
                LatencyManager.getInstance().createListener(imageUrl, brandImageView)
            )
        // A null brand name leaves the text from any earlier bind in place.
        brandName?.let {
            brandNameView.text = SpannedUtil.toSpanned(it)
        }
    }

    fun setOnBrandClickListener(onClick: (View) -> Unit) {
        // Only the brand image receives the brand click; the brand name view gets no listener.
        brandImageView.setOnClickListener(onClick)
    }

    fun bindProduct(imageUrl: String?, title: String, price: String, unit: String, deliveryBadge: String) {
        ImageLoader.getInstance()
            .load(imageUrl)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(
                productImageView,
                LatencyManager.getInstance().createListener(imageUrl, productImageView)
            )
        productTitleView.text = title
        productPriceView.text = price
        productUnitView.text = unit
        // An empty badge URL hides the badge view. Otherwise the badge is loaded through
        // ImageLoader.with(context) rather than getInstance().
        if (deliveryBadge.isEmpty()) {
            deliveryBadgeView.visibility = GONE
        } else {
            deliveryBadgeView.visibility = VISIBLE
            ImageLoader.with(context)
                .load(deliveryBadge)
                .display(deliveryBadgeView)
        }
    }

    fun setOnProductClickListener(onClick: (View) -> Unit) {
        // Product clicks are attached to a separate click-area view rather than to the product
        // image.
        productClickView.setOnClickListener(onClick)
    }
}
