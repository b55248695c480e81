/*
 * Renders one product as a wide card in a horizontal curation list, with an image, brand flexbox,
 * title, price rows, rating, highlight badges, an optional "wow" badge image and out-of-stock
 * text, plus an optional server-driven price widget. Callers run bind, which calls the private
 * setters in a fixed order, and later steps can override visibility set by earlier ones. Most
 * elements are switched on or off through DisplayItemData.isListedOrDefault keys, each with its
 * own default. The discount bottom badge is bound separately through bindBottomBadge, which
 * forwards to a delegate along with a ViewStub from the inflated layout.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * Implements AddDiscountBottomBadgeDelegate by forwarding every call to the private
 * bottomBadgeDelegate instance.
 */
class CurationWideView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), AddDiscountBottomBadgeDelegate {

    private val productImage: ImageView
    private val brandInfoFlexbox: FlexboxLayout
    private val titleText: TextView
    private val salesPricePrefix: TextView
    private val originalPrice: TextView
    private val originalPricePostfix: TextView
    private val priceText: TextView
    private val priceTextPostfix: TextView
    private val defaultWowBadge: ImageView
    private val outOfStockInfo: TextView
    private val ratingStarView: RatingStarView
    private val reviewCountText: TextView
    private val highlightBadges: HighlightBadgeView
    private val bottomBadgeDelegate = AddDiscountBottomBadgeDelegateImpl()
    private val bottomBadgeContainerStub: ViewStub
    private val sduiPriceInfo: LegoContainerView
    private val priceGroup: Group

    /**
     * Both colors are parsed once, on first use in bindLayoutAndPrice, and then reused on every
     * later bind.
     */
    private val oosColor: Int by lazy { WidgetUtil.parseColor(VALUE_OOS_COLOR) }
    private val originalPriceColor: Int by lazy { WidgetUtil.parseColor(VALUE_ORIGINAL_PRICE_COLOR) }

    init {
        // Inflates with attachToRoot true, so the layout's children become direct children of this
        // ConstraintLayout; every findViewById below depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.common_view_item_horizontal_curation_wide, this, true)

        productImage = findViewById(R.id.product_img)
        brandInfoFlexbox = findViewById(R.id.brand_info_flexbox)
        titleText = findViewById(R.id.title_text)
        salesPricePrefix = findViewById(R.id.sales_price_prefix)
        originalPrice = findViewById(R.id.original_price)
        originalPricePostfix = findViewById(R.id.original_price_postfix)
        priceText = findViewById(R.id.price_text)
        priceTextPostfix = findViewById(R.id.price_text_postfix)
        defaultWowBadge = findViewById(R.id.default_wow_badge)
        outOfStockInfo = findViewById(R.id.out_of_stock_info)
        ratingStarView = findViewById(R.id.review_rating_view)
        reviewCountText = findViewById(R.id.review_count_text)
        highlightBadges = findViewById(R.id.layout_highlight_badges)
        bottomBadgeContainerStub = findViewById(R.id.bottom_badge_container_stub)
        sduiPriceInfo = findViewById(R.id.sdui_price_info)
        priceGroup = findViewById(R.id.price_group)
    }

    /**
     * Uses the server-driven brand flexbox from the entity when one exists; if the entity, its
     * sdui2 or brandInfoFlexBox is null, it falls back to displayItemData.flexBox.
     */
    private fun bindBrandInfo(productBaseEntity: ProductBaseEntity?, displayItemData: DisplayItemData) {
        val sdui2 = productBaseEntity?.getSdui2()
        sdui2?.brandInfoFlexBox?.let {
            brandInfoFlexbox.bindFlexLayoutSized(
                flexboxModel = it,
                dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context),
                maxWidth = 0,
                isSized = true
            )
        } ?: run {
            brandInfoFlexbox.applyDataModel(displayItemData.flexBox)
        }

        // In a ConstraintLayout a width of 0 means "match constraints", so the flexbox width comes
        // from its constraints rather than its content.
        brandInfoFlexbox.layoutParams.width = 0
    }

    /**
     * The image is a square, 137dp per side when "discountBottomBadge" is listed and 102dp
     * otherwise; the key defaults to false.
     */
    private fun setProductImage(displayItemData: DisplayItemData) {
        val size = if (displayItemData.isListedOrDefault("discountBottomBadge", false)) {
            Dp.viewToPixels(this, 137)
        } else {
            Dp.viewToPixels(this, 102)
        }

        val mLayoutParams = productImage.layoutParams
        mLayoutParams.width = size
        mLayoutParams.height = size

        // Loads iconLabel with a loading placeholder, and wraps the load listener through
        // LatencyManager without a page.
        ImageLoader.newRequester()
                .load(displayItemData.iconLabel)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(productImage, LatencyManager.create()
                        .wrapListenerWithoutPage(displayItemData.iconLabel, productImage))
    }

    /**
     * Title text comes from seasonText and is shown unless the "title" key is explicitly unlisted.
     */
    private fun setTitleText(displayItemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(
            titleText,
            displayItemData.seasonText,
            displayItemData.isListedOrDefault("title", true)
        )
    }

    /**
     * The original price and its postfix share the "originalPrice" key (default hidden), while the
     * sale price and its postfix share "salesPrice" (default shown).
     */
    private fun setPriceInfoText(displayItemData: DisplayItemData) {
        // 정가
        WidgetUtil.setTextWithVisibility(
            originalPrice, displayItemData.relatedText,
            displayItemData.isListedOrDefault("originalPrice", false)
        )
        WidgetUtil.setTextWithVisibility(
            originalPricePostfix, displayItemData.secondaryLabel,
            displayItemData.isListedOrDefault("originalPrice", false)
        )
        // 판매가
        WidgetUtil.setTextWithVisibility(
            priceText, displayItemData.displayName,
            displayItemData.isListedOrDefault("salesPrice", true)
        )
        WidgetUtil.setTextWithVisibility(
            priceTextPostfix, displayItemData.urlValue,
            displayItemData.isListedOrDefault("salesPrice", true)
        )

        WidgetUtil.setTextWithVisibility(
            salesPricePrefix, displayItemData.priceLabel2,
            displayItemData.isListedOrDefault("salesPricePrefix", false)
        )

        // Strike-through is OR-ed into the paint flags on every bind, whether or not the views are
        // visible, so it stays set on reused views.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        originalPricePostfix.paintFlags = originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Badges appear only when "highlightBadges" is listed (default false) and the badge list is
     * non-empty; bindLayoutAndPrice can hide them again afterwards for out-of-stock items.
     */
    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val imageBadgeEntity = displayItemData.imageBadgeEntity
        if (displayItemData.isListedOrDefault("highlightBadges", false) &&
                !CollectionUtil.isEmpty(imageBadgeEntity)) {
            WidgetUtil.setVisibleOrGone(highlightBadges, true)
            highlightBadges.setImageBadges(imageBadgeEntity)
        } else {
            WidgetUtil.setVisibleOrGone(highlightBadges, false)
        }
    }

    private fun setRateView(displayItemData: DisplayItemData) {
        // Reset to visible first so a view hidden by an earlier bind can be shown again.
        ratingStarView.visibility = View.VISIBLE

        // Both the rating and the "ratingAverage" key are required; the count text also needs
        // "ratingCount". For example, rating 0 with "ratingCount" listed still hides both views.
        if (displayItemData.rating > 0 && displayItemData.isListedOrDefault("ratingAverage", false)) {
            ratingStarView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(displayItemData.rating).refresh()
            WidgetUtil.setTextWithVisibility(
                reviewCountText, displayItemData.message,
                displayItemData.isListedOrDefault("ratingCount", false)
            )
        } else {
            ratingStarView.visibility = View.GONE
            reviewCountText.visibility = View.GONE
        }
    }

    /**
     * Sets this view's own width to containerWidth minus a right margin that is smaller when the
     * bottom badge is listed. For example, if containerWidth is 1080 px and 84dp converts to 252
     * px, the width is 828 px.
     */
    private fun bindLayoutAndPrice(displayItemData: DisplayItemData, containerWidth: Int) {
        val marginTextViewRight = if (displayItemData.isListedOrDefault("discountBottomBadge", false)) {
            Dp.viewToPixels(this, 49)
        } else {
            Dp.viewToPixels(this, 84)
        }

        val layoutParams = LayoutParams(containerWidth - marginTextViewRight, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
        // Text appearances are reset on every bind, before the colors below are applied, so the
        // out-of-stock color set afterwards is not replaced by the appearance.
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
        // OOS
        val hasOOSLabel = StringUtil.isNotEmpty(displayItemData.leadingText)
        if (hasOOSLabel) {
            originalPrice.setTextColor(oosColor)
            originalPricePostfix.setTextColor(oosColor)
            priceText.setTextColor(oosColor)
            priceTextPostfix.setTextColor(oosColor)
            WidgetUtil.setTextOrHide(outOfStockInfo, displayItemData.leadingText)

            // OOS인 경우 예외 처리 해야 할 요소
            highlightBadges.visibility = View.GONE
        } else {
            // Only the original-price views get their color restored here; the sale-price views
            // keep whatever color the text appearance above set.
            originalPrice.setTextColor(originalPriceColor)
            originalPricePostfix.setTextColor(originalPriceColor)
            outOfStockInfo.visibility = View.GONE
        }

        // Badge precedence: a symbol2 image URL sized by its dp width and height, then a tagType2
        // image, otherwise hidden; an out-of-stock label suppresses both.
        if (!displayItemData.symbol2?.url.isNullOrEmpty() && !hasOOSLabel) {
            defaultWowBadge.let {
                val wowBadgeSymbol = displayItemData.symbol2

                if (wowBadgeSymbol != null) {
                    val lp = it.layoutParams
                    lp.width = dpToPixels(wowBadgeSymbol.width, context)
                    lp.height = dpToPixels(wowBadgeSymbol.height, context)
                    it.setVisible()

                    ImageLoader.requesterFromContext(context).load(wowBadgeSymbol.url).into(it)
                }
            }
        } else if (!hasOOSLabel && StringUtil.isNotEmpty(displayItemData.tagType2)) {
            // Clears any previous image before the new load so a reused view does not briefly show
            // a stale badge.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            ImageLoader.newRequester()
                    .load(displayItemData.tagType2)
                    .into(defaultWowBadge)
        } else {
            defaultWowBadge.visibility = View.GONE
        }
    }

    /**
     * With no server price widget, the classic price group is shown and the rating sits 8dp below
     * it; with a widget, the rating margin becomes 4dp and the price group is hidden unless
     * binding left the widget container gone.
     */
    private fun setSduiPriceInfo(sdui: UWidgetVO?) {
        if (sdui == null) {
            // Original Price/Price Group 표시
            WidgetUtil.setTopMargin(ratingStarView, dpToPixels(RATING_MARGIN_WITH_PRICE, context))
            priceGroup.setVisible()
        } else {
            // SDUI Widget Price Display
            sduiPriceInfo.bindWidget(
                uiActor = findActivity(),
                widget = sdui
            )
            WidgetUtil.setTopMargin(ratingStarView, dpToPixels(RATING_MARGIN_WITH_SDUI_PRICE, context))
            // If bindWidget left the container gone, the price group keeps whatever visibility it
            // already had.
            if (sduiPriceInfo.visibility == View.GONE) {
                return
            }
            priceGroup.setGone()
        }
    }

    override fun bindDiscountBottomBadge(
            viewStub: ViewStub, displayItemData: DisplayItemData, isVitaminForBadge: Boolean,
            vitaminImageTracker: Lazy<*>?
    ) {
        bottomBadgeDelegate.bindDiscountBottomBadge(viewStub, displayItemData, isVitaminForBadge, vitaminImageTracker)
    }

    /**
     * Order matters: setSduiPriceInfo runs last, so it has the final say on the price group. Only
     * a ProductVitaminEntity supplies sduiPrice; any other entity, or null, yields the classic
     * price display.
     */
    fun bind(entity: ProductBaseEntity?, displayItemData: DisplayItemData, containerWidth: Int) {
        setProductImage(displayItemData)
        bindBrandInfo(entity, displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setHighlightBadges(displayItemData)
        bindLayoutAndPrice(displayItemData, containerWidth)
        setSduiPriceInfo((entity as? ProductVitaminEntity)?.sduiPrice)
    }

    /**
     * Kept separate from bind; isVitaminForBadge is omitted here, so it takes the default declared
     * on the interface, since an override cannot declare its own.
     */
    fun bindBottomBadge(displayItemData: DisplayItemData, lazyTrackingLogger: Lazy<*>) {
        bindDiscountBottomBadge(bottomBadgeContainerStub, displayItemData, vitaminImageTracker = lazyTrackingLogger)
    }

    /**
     * Colors are hex strings parsed by WidgetUtil.parseColor; the two margins are dp values
     * converted with dpToPixels.
     */
    companion object {
        private const val VALUE_OOS_COLOR = "#cccccc"
        private const val VALUE_ORIGINAL_PRICE_COLOR = "#888888"
        private const val RATING_MARGIN_WITH_SDUI_PRICE = 4
        private const val RATING_MARGIN_WITH_PRICE = 8
    }
}
