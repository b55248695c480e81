/*
 * A carousel card that inflates one of two layouts, depending on whether the device uses a large
 * font scale, and offers bind and listener methods that the adapter calls for each position. Child
 * views are found lazily by id, so they resolve against whichever layout init inflated, and both
 * layouts need every id used here. The price comes either from an SDUI widget or from plain text
 * views. bindProductInfo shows the text layout and hides the SDUI view, and bindSduiPrice, called
 * afterwards, hides the text layout again if the widget became visible. The brand info methods
 * switch the info container's bottom constraint depending on whether brand info exists.
 */
package com.telvilia.mobile.business.ecommerce.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.nova.bindUWidget
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindSduiFlexBox
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.renderFlexBox
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

internal class BrandCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Each lazy delegate defers findViewById until first use, and that always falls after init has
     * inflated the layout into this view.
     */
    private val clickArea: View by lazy {
        findViewById(R.id.product_click_area)
    }

    private val productImageView: ImageView by lazy {
        findViewById(R.id.product_item_img)
    }

    private val titleView: TextView by lazy {
        findViewById(R.id.product_title_tv)
    }

    private val priceView: TextView by lazy {
        findViewById(R.id.product_price_tv)
    }

    private val unitView: TextView by lazy {
        findViewById(R.id.product_unit_tv)
    }

    private val deliveryBadgeView: ImageView by lazy {
        findViewById(R.id.delivery_badge)
    }

    private val couponBadgeFlexbox: FlexboxLayout by lazy {
        findViewById(R.id.coupon_badge)
    }

    private val infoContainer: ViewGroup by lazy {
        findViewById(R.id.product_info_container)
    }

    private val productInfoLayout: FlexboxLayout by lazy {
        findViewById(R.id.product_info_layout)
    }

    private val brandImageView: ImageView by lazy {
        findViewById(R.id.da_brand_img)
    }

    private val brandNameView: TextView by lazy {
        findViewById(R.id.da_brand_name)
    }

    private val brandInfoFlexbox: FlexboxLayout by lazy {
        findViewById(R.id.brand_info_flexbox)
    }

    private val sduiPriceView: LegoContainerView by lazy {
        findViewById(R.id.sdui_price_info)
    }

    /**
     * Read once at construction. It picks the layout and also decides whether the brand info
     * methods anchor the info container to the product image when there is no brand info.
     */
    private val useFontScale: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    init {
        if (useFontScale) {
            inflate(context, R.layout.item_brand_carousel_view_font_scale, this)
        } else {
            inflate(context, R.layout.item_brand_carousel_view, this)
        }
    }

    /*
    Data binding
     */
    fun bindBrandImageAndName(brandImageUrl: String?, brandNameAttributeVO: TextAttributeVO?) {
        // Shows a placeholder while loading and wraps the load in a latency listener keyed by the
        // URL.
        ImageLoader.newRequester()
            .load(brandImageUrl)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(
                brandImageView,
                LatencyManager.create().wrapListenerWithoutPage(brandImageUrl, brandImageView)
            )
        // When the attribute is null the brand name text is left as it was.
        brandNameAttributeVO?.let {
            brandNameView.text = SpannedUtil.toSpannableFromAttribute(context, it)
        }
    }

    fun bindBrandInfoFlexBox(flexBoxVO: FlexBoxVO?) {
        // With brand info, the container's bottom anchor is removed so it can size to its content,
        // and the flex box is rendered with zero item margin. Without brand info, the normal
        // layout anchors the container's bottom to the product image and the flex box is hidden.
        flexBoxVO?.let { item ->
            (infoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            brandInfoFlexbox.renderFlexBox(item, itemMargin = 0)
        } ?: run {
            // In the large-font layout the container is not re-anchored to the image.
            if (!useFontScale) {
                (infoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    bottomToBottom = productImageView.id
                }
            }
            brandInfoFlexbox.setGone()
        }
    }

    fun bindSduiPrice(sdui: UWidgetVO?) {
        sduiPriceView.bindUWidget(ActivityUtil.findActivity(context), sdui)
        // bindUWidget decides the SDUI view's visibility. If it stays hidden, the text price shown
        // by bindProductInfo remains; otherwise the text layout is hidden. This depends on
        // bindProductInfo running first, as the adapter does.
        if (sduiPriceView.visibility == View.GONE) return
        productInfoLayout.setGone()
    }

    fun bindSduiBrandInfo(uWidgetVO: UDynamicLayoutVO?) {
        // Same constraint handling as bindBrandInfoFlexBox, but the content goes through the SDUI
        // flex box binder with forceRender set.
        uWidgetVO?.let { item ->
            (infoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            brandInfoFlexbox.bindSduiFlexBox(
                item,
                DependenciesProviderImpl.createCommonProvider(context),
                forceRender = true
            )
        } ?: run {
            if (!useFontScale) {
                (infoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    bottomToBottom = productImageView.id
                }
            }
            brandInfoFlexbox.setGone()
        }
    }

    fun bindProductInfo(
        productImageUrl: String?,
        title: String,
        price: String,
        unit: String,
        deliveryBadge: String,
        deliveryBadgeImage: ImageVO?,
        couponBadge: FlexBoxVO?
    ) {
        // 상품 이미지
        ImageLoader.newRequester()
            .load(productImageUrl)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(
                productImageView,
                LatencyManager.create().wrapListenerWithoutPage(productImageUrl, productImageView)
            )
        // 상품명
        titleView.text = title

        // Reset on every bind so that bindSduiPrice decides visibility afresh and a recycled card
        // does not keep an earlier SDUI price.
        sduiPriceView.setGone()

        // 상품 가격
        productInfoLayout.setVisible()
        priceView.text = price
        // 가격단위
        unitView.text = unit

        // 배송 배지
        val imageVO = deliveryBadgeImage
        // An image VO with a non-empty URL wins. Otherwise deliveryBadge itself is loaded as the
        // image source, and if that is empty too the badge is hidden. For example, a null VO and
        // an empty deliveryBadge give GONE.
        if (imageVO?.url.isNullOrEmpty()) {
            if (deliveryBadge.isEmpty()) {
                deliveryBadgeView.visibility = View.GONE
            } else {
                deliveryBadgeView.visibility = View.VISIBLE
                ImageLoader.requesterFromContext(context)
                    .load(deliveryBadge)
                    .into(deliveryBadgeView)
            }
        } else {
            imageVO?.let {
                // The badge is sized from the VO's width and height through dpToPixels, changing
                // the existing params object in place.
                deliveryBadgeView.layoutParams.let { params ->
                    params.width = it.width.dpToPixels(context)
                    params.height = it.height.dpToPixels(context)
                }
                deliveryBadgeView.visibility = View.VISIBLE
                ImageLoader.requesterFromContext(context)
                    .load(it.url)
                    .into(deliveryBadgeView)
            }
        }

        //  쿠폰 배지
        couponBadgeFlexbox.renderFlexBox(couponBadge)
    }

    fun setWideImageLayout() {
        brandImageView.layoutParams.let {
            // Example: on a 1080 px screen where Dp.viewToPixels gives 96 for 32, the width is 984
            // and the height is 984 × 0.65 = 639.6, truncated to 639. The 0.65 ratio keeps the
            // image's aspect fixed.
            it.width = DeviceInfoUtil.getScreenWidth(context) - Dp.viewToPixels(this, 32)
            it.height = (it.width * 0.65).toInt()
            // Setting layoutParams again makes the view request a new layout with the changed
            // size.
            brandImageView.layoutParams = it
        }
    }

    fun setNarrowImageLayout() {
        brandImageView.layoutParams.let {
            // Same 0.65 ratio with a wider 88dp margin. For example, 1080 − 264 = 816 wide and 530
            // high when 88dp gives 264 px.
            it.width = DeviceInfoUtil.getScreenWidth(context) - Dp.viewToPixels(this, 88)
            it.height = (it.width * 0.65).toInt()
            brandImageView.layoutParams = it
        }
    }

    fun setClickAreaListener(onClick: (View) -> Unit) {
        // The click goes through ClickHookDispatcher, and onClick receives the clicked view, which
        // the adapter uses for context and logging.
        ClickHookDispatcher.setOnClickListener(clickArea) {
            onClick(it)
        }
    }

    fun setBrandImageClickListener(onClick: (View) -> Unit) {
        ClickHookDispatcher.setOnClickListener(brandImageView) {
            onClick(it)
        }
    }
}
