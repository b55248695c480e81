/*
 * Renders one product card by inflating a fixed layout, looking up its child views and filling
 * them from a DisplayItemData built around a product entity. Callers drive it through its public
 * methods. bindItem fills the image, brand, title, prices, rating, badges and tags in a fixed
 * order, while bindBottomBadge, setThumbnailSize, applyWidgetLayout and setQuickAddToCartButton
 * each adjust one further area and are called separately. The private set* helpers share the
 * looked-up views and the default badge size captured at construction, and two of them move the
 * bottom badge row's top constraint under whichever rating view ended up visible. Discount bottom
 * badges and quantity tags are passed on to delegate objects.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.TagWithMarginVO
import com.telvilia.mobile.common.dto.product.ThumbnailWidgetVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.delegate.BindQuantityTagDelegate
import com.telvilia.mobile.commonui.delegate.BindQuantityTagDelegateImpl
import com.telvilia.mobile.commonui.nova.bindNovaWidget
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.fitImageToParentWidth
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.commonui.widget.util.PreloadImageUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.applyStarIcons
import com.telvilia.mobile.rds.extension.bindStarRating
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * A ConstraintLayout that serves as its own view holder: every binding method writes straight into
 * children of the inflated layout, and the two delegate interfaces are met by forwarding to the
 * private delegate fields.
 */
class CurationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddDiscountBottomBadgeDelegate,
    BindQuantityTagDelegate {
    /**
     * Receives every bindDiscountBottomBadge call, so this class keeps no bottom badge state of
     * its own.
     */
    private val discountBottomBadgeDelegate = AddDiscountBottomBadgeDelegateImpl()
    /**
     * Receives both bindQuantityTag overloads.
     */
    private val quantityTagDelegate = BindQuantityTagDelegateImpl()
    /**
     * Parsed on first use and reused after that; setStyle applies it to all four price views when
     * the item has leading text.
     */
    private val oosColor: Int by lazy { WidgetUtil.parseColor("#cccccc") }
    /**
     * Applied by setStyle to the two original price views only when there is no leading text.
     */
    private val originalPriceColor: Int by lazy { WidgetUtil.parseColor("#888888") }
    /**
     * These hold WRAP_CONTENT only until the second init block replaces them with the inflated
     * badge size. setDeliveryBadge falls back to them whenever a badge size is missing or not
     * positive.
     */
    private var defaultBadgeWidth = LayoutParams.WRAP_CONTENT
    private var defaultBadgeHeight = LayoutParams.WRAP_CONTENT
    /**
     * Stays null unless the quantity-tag feature flag was on when the view was built.
     * setQuantityTag does nothing while it is null.
     */
    private var quantityTag: Tag? = null
    /**
     * The quick add-to-cart click handler reads this at click time, not at bind time, so it can be
     * assigned after setQuickAddToCartButton. When it is null, the logger argument is null.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger?>? = null
    /**
     * Also read only when the quick add-to-cart button is clicked. If it or its value is null, the
     * click adds nothing to the cart but is still logged.
     */
    var lazyProductVitaminProxy: Lazy<ProductVitaminProxy?>? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before the findViewById properties below. Those lookups need the inflated children to
     * already be attached to this view.
     */
    init {
        // With attachToRoot set to true, the layout's views are added directly under this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.common_view_item_horizontal_curation, this, true)
    }

    /**
     * Gives read-only outside access to the private bottom button. The getter reads the field at
     * call time, so the field being declared later does not matter.
     */
    val bottomButtonView: TextView
        get() = bottomButton

    /**
     * Shows the delivery badge from the first source present. It uses the getSymbol2 image URL
     * with that image's own size, else the getTagType2 string loaded as the image at the default
     * size, else it hides the badge.
     */
    private fun setDeliveryBadge(productData: DisplayItemData) {
        val symbol2 = productData.getSymbol2()
        val symbol2Url = symbol2?.url
        if (symbol2Url != null && symbol2Url.isNotEmpty()) {
            // Clears any image from a previous bind so it is not shown while the new one loads.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE

            // With the AB test on, the size comes from fitImageToParentWidth measured against
            // itemLayout; otherwise the raw getSymbol2 size is used.
            val sizingImageVO =
                if (CommonABTestMap.isDeliveryBadgeFitEnabled()) {
                    productData.getSymbol2()?.fitImageToParentWidth(itemLayout)
                } else {
                    productData.getSymbol2()
                }

            val defaultWowBadgeLayoutParams = defaultWowBadge.layoutParams
            // Each side is converted on its own. For example, width 40 and height 0 give a badge
            // dpToPxRounded(40) pixels wide and defaultBadgeHeight high. Both sides are reset on
            // every bind, so a size from an earlier bind does not carry over.
            defaultWowBadgeLayoutParams.width = sizingImageVO?.width
                ?.takeIf { it > 0 }
                ?.let { context.dpToPxRounded(it) } ?: defaultBadgeWidth
            defaultWowBadgeLayoutParams.height = sizingImageVO?.height
                ?.takeIf { it > 0 }
                ?.let { context.dpToPxRounded(it) } ?: defaultBadgeHeight
            // Assigning the params back is what makes the new size take effect.
            defaultWowBadge.layoutParams = defaultWowBadgeLayoutParams

            ImageLoader.requesterFromContext(context)
                .load(productData.getSymbol2()?.url)
                .into(defaultWowBadge)
        } else {
            // An empty getTagType2 string means there is no fallback badge.
            if (productData.getTagType2().isNotEmpty()) {
                defaultWowBadge.setImageResource(0)
                defaultWowBadge.visibility = View.VISIBLE

                // Fallback badges always use the size captured from the inflated layout.
                val defaultWowBadgeLayoutParams = defaultWowBadge.layoutParams
                defaultWowBadgeLayoutParams.width = defaultBadgeWidth
                defaultWowBadgeLayoutParams.height = defaultBadgeHeight
                defaultWowBadge.layoutParams = defaultWowBadgeLayoutParams

                ImageLoader.requesterFromContext(context)
                    .load(productData.getTagType2())
                    .into(defaultWowBadge)
            } else {
                // GONE rather than INVISIBLE, so the badge frees its space.
                defaultWowBadge.visibility = View.GONE
            }
        }
    }

    /**
     * Badges show only when highlightBadges is listed for the item and buildBackgroundTexts
     * returned a non-empty list. setStyle can still hide them afterwards for an item with leading
     * text.
     */
    private fun setHighlightBadges(productData: DisplayItemData) {
        val highlightBadgeList = productData.buildBackgroundTexts()
        if (productData.isListedOrDefault("highlightBadges", false) && !CollectionUtil.isEmpty(highlightBadgeList)) {
            WidgetUtil.setVisibility(highlightBadges, true)
            highlightBadges.setImageBadges(highlightBadgeList)
        } else {
            WidgetUtil.setVisibility(highlightBadges, false)
        }
    }

    /**
     * These lookups depend on the first init block having already inflated the layout.
     */
    private val itemLayout: View = this.findViewById(R.id.item_layout)
    private val productImage: ImageView = this.findViewById(R.id.product_img)
    private val highlightBadges: HighlightBadgeView = this.findViewById(R.id.layout_highlight_badges)
    private val bestBadge: TextView = this.findViewById(R.id.best_badge)
    private val saleStateText: TextView = this.findViewById(R.id.sale_state_text)
    private val brandInfoFlexbox: FlexboxLayout = this.findViewById(R.id.brand_info_flexbox)
    private val titleText: TextView = this.findViewById(R.id.title_text)
    private val salesPricePrefix: TextView = this.findViewById(R.id.sales_price_prefix)
    private val originalPrice: TextView = this.findViewById(R.id.original_price)
    private val originalPricePostfix: TextView = this.findViewById(R.id.original_price_postfix)
    private val priceText: TextView = this.findViewById(R.id.price_text)
    private val priceTextPostfix: TextView = this.findViewById(R.id.price_text_postfix)
    private val outOfStockInfo: TextView = this.findViewById(R.id.out_of_stock_info)
    /**
     * The init block below reads its inflated layout size as the default badge size.
     */
    private val defaultWowBadge: ImageView = this.findViewById(R.id.default_wow_badge)

    // Rating view for the default font scale
    private val reviewRatingView: RatingStarView = this.findViewById(R.id.review_rating_view)
    /**
     * Bound by setStarRating; setRateView only hides it.
     */
    private val starRating: StarRating = this.findViewById(R.id.star_rating)
    private val reviewCountText: TextView = this.findViewById(R.id.review_count_text)

    // Rating view for large font scales
    private val starRatingContainer: ViewGroup = this.findViewById(R.id.star_rating_container)
    private val reviewRatingViewNew: RatingStarView = this.findViewById(R.id.review_rating_view_new)
    private val reviewCountTextNew: TextView = this.findViewById(R.id.review_count_text_new)

    /**
     * setRateView and setStarRating reassign its top constraint so the row follows the visible
     * rating view.
     */
    private val layoutBtmBadge: LinearLayout = this.findViewById(R.id.layout_btm_badge)
    private val iconBadge: ImageView = this.findViewById(R.id.icon_badge)
    private val textBadge: TextView = this.findViewById(R.id.text_badge)
    private val bottomButton: TextView = this.findViewById(R.id.bottom_button)
    val bottomView: View = this.findViewById(R.id.bottom_view)
    /**
     * Handed to the discount bottom badge delegate through bindDiscountBottomBadge.
     */
    private val bottomBadgeContainerStub: ViewStub = this.findViewById(R.id.bottom_badge_container_stub)
    private val bizTag: ImageView = this.findViewById(R.id.biz_tag)
    private val quickAddToCartButton: QuickAddToCartGroupView = this.findViewById(R.id.add_to_cart_button)
    private val pricingDiscountBadgeInfo: FlexboxLayout = this.findViewById(R.id.pricing_discount_badge_info)
    /**
     * After applyWidgetLayout, at most one of this unit and sduiPriceInfo is visible, depending on
     * whether the server-driven widget ended up GONE.
     */
    private val nativePricingUnit: ConstraintLayout = this.findViewById(R.id.nativePricingUnit)
    private val sduiPriceInfo: LegoContainerView = this.findViewById(R.id.sdui_price_info)
    private val divider: View = this.findViewById(R.id.divider)

    /**
     * Runs after all the view properties above are assigned, so the lookups it uses are already
     * done.
     */
    init {
        // The flag is read once, here. If it is off, quantityTag stays null for the life of this
        // view, even if the flag changes later.
        if (FeatureFlagMap.getValue(CommonFeatureFlag.quantityTagFlag())) {
            quantityTag = this.findViewById(R.id.quantity_tag)
        }
        if (this.defaultWowBadge != null) {
            // Captures the badge size from the inflated layout before any bind changes it, so
            // setDeliveryBadge can restore it.
            defaultBadgeWidth = defaultWowBadge.layoutParams.width
            defaultBadgeHeight = defaultWowBadge.layoutParams.height
        }
    }

    /**
     * Each text is shown or hidden together with its visibility flag. The two original price views
     * share the originalPrice key and the two sales price views share salesPrice. salesPrice
     * passes true as the second argument where originalPrice and salesPricePrefix pass false.
     */
    private fun setPriceInfoText(productData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(originalPrice, productData.getRelatedText(), productData.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(
            originalPricePostfix,
            productData.getSecondaryLabel(),
            productData.isListedOrDefault("originalPrice", false)
        )
        WidgetUtil.setTextWithVisibility(priceText, productData.getDisplayName(), productData.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(priceTextPostfix, productData.getUrlValue(), productData.isListedOrDefault("salesPrice", true))

        WidgetUtil.setTextWithVisibility(salesPricePrefix, productData.getPriceLabel2(), productData.isListedOrDefault("salesPricePrefix", false))

        // The strike-through bit is OR'ed in, so repeated binds keep it set instead of toggling
        // it.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        originalPricePostfix.paintFlags = originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * A null getFlexBoxTertiary model hides the whole badge row. Otherwise the row is built from
     * the model through applyDataModel and shown.
     */
    private fun setPricingDiscountBadgeInfo(productData: DisplayItemData) {
        val discountPriceBadgeVO = productData.getFlexBoxTertiary()
        if (discountPriceBadgeVO != null) {
            pricingDiscountBadgeInfo.applyDataModel(discountPriceBadgeVO)
            pricingDiscountBadgeInfo.visibility = View.VISIBLE
        } else {
            pricingDiscountBadgeInfo.visibility = View.GONE
        }
    }

    /**
     * Does nothing when quantityTag was not looked up at construction. A null thumbnail passes a
     * null tag to the delegate.
     */
    private fun setQuantityTag(productData: DisplayItemData) {
        quantityTag?.let { tagView ->
            val data = productData.getThumbnail()
            bindQuantityTag(tagView, data?.quantityTag)
        }
    }

    /**
     * bindItem calls this only when hasValidRating fails. It picks one of two rating layouts by
     * font scale, hides the other layout's views and the StarRating view, then moves the bottom
     * badge row under whichever one is visible.
     */
    private fun setRateView(productData: DisplayItemData) {
        if (FontScaleInfoProvider.isLargeFontScale(getContext())) {
            reviewRatingView.setGone()
            reviewCountText.setGone()
            starRating.setGone()

            starRatingContainer.setVisible()
            // Both checks must pass. A rating of 0 or an unlisted ratingAverage hides the whole
            // container, including the count.
            if (productData.getRating() > 0 && productData.isListedOrDefault("ratingAverage", false)) {
                reviewRatingViewNew.setRatingType(RatingStarView.RatingType.PRODUCT_PDP)
                    .setRating(productData.getRating())
                    .refresh()
                WidgetUtil.setTextWithVisibility(
                    reviewCountTextNew,
                    productData.getMessage(),
                    productData.isListedOrDefault("ratingCount", false)
                )
            } else {
                starRatingContainer.setGone()
            }
        } else {
            starRatingContainer.setGone()
            starRating.setGone()

            // The default layout is made visible first and hidden again below when there is no
            // rating to show.
            reviewRatingView.visibility = View.VISIBLE
            if (productData.getRating() > 0 && productData.isListedOrDefault("ratingAverage", false)) {
                reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP)
                    .setRating(productData.getRating())
                    .refresh()
                WidgetUtil.setTextWithVisibility(reviewCountText, productData.getMessage(), productData.isListedOrDefault("ratingCount", false))
            } else {
                reviewRatingView.visibility = View.GONE
                reviewCountText.visibility = View.GONE
            }
        }

        // Only one entry can be visible here, because the large-font branch hid reviewCountText
        // and the default branch hid starRatingContainer. If neither is visible, the badge row
        // keeps its previous constraint. For example, at a large font scale with rating 4.2 and
        // ratingAverage listed, the row is placed under starRatingContainer.
        listOf(starRatingContainer, reviewCountText)
            .firstOrNull { it.visibility == View.VISIBLE }
            ?.let {
                // The return leaves setRateView without changes when the params are not
                // ConstraintLayout params; this is its last step anyway.
                val btmBadgeLayoutParams = layoutBtmBadge.layoutParams as? LayoutParams ?: return
                btmBadgeLayoutParams.topToBottom = it.id
                layoutBtmBadge.layoutParams = btmBadgeLayoutParams
            }
    }

    /**
     * A null VO or null rating counts as 0 and passes. So bindItem takes setStarRating for a
     * rating of 0, 3.5 or no data, and setRateView only for a negative rating such as -1.
     */
    private fun hasValidRating(starRatingVO: StarRatingVO?): Boolean = (starRatingVO?.rating ?: 0f) >= 0f

    /**
     * Hides every view that setRateView uses and binds the StarRating view from getStarRating. It
     * anchors the bottom badge row under that view only if binding left it visible.
     */
    private fun setStarRating(productData: DisplayItemData) {
        reviewRatingView.setGone()
        reviewCountText.setGone()
        starRatingContainer.setGone()

        starRating.bindStarRating(productData.getStarRating())
        starRating.applyStarIcons()
        starRating.setIncludeFontPadding(false)

        if (starRating.visibility == View.VISIBLE) {
            val btmBadgeLayoutParams = layoutBtmBadge.layoutParams as? LayoutParams ?: return
            btmBadgeLayoutParams.topToBottom = starRating.id
            layoutBtmBadge.layoutParams = btmBadgeLayoutParams
        }
    }

    /**
     * Resets the sales price text appearance on every bind, then switches colours by whether the
     * item has leading text. With leading text, all price views get the out-of-stock colour, the
     * text fills outOfStockInfo, the delivery badge is faded and highlight badges are hidden.
     * Without it, only the original price views are recoloured and outOfStockInfo is hidden.
     */
    private fun setStyle(productData: DisplayItemData) {
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
        if (StringUtil.isNotEmpty(productData.getLeadingText())) {
            // Set unavailable color instead of cost prices
            originalPrice.setTextColor(oosColor)
            originalPricePostfix.setTextColor(oosColor)
            priceText.setTextColor(oosColor)
            priceTextPostfix.setTextColor(oosColor)

            val outOfStockInfoText = productData.getLeadingText()
            WidgetUtil.setTextOrGone(outOfStockInfo, outOfStockInfoText)

            defaultWowBadge.alpha = 0.4f
            // bindItem runs this after setHighlightBadges, so this hide wins for items with
            // leading text.
            highlightBadges.visibility = View.GONE
        } else {
            originalPrice.setTextColor(originalPriceColor)
            originalPricePostfix.setTextColor(originalPriceColor)
            outOfStockInfo.visibility = View.GONE
            defaultWowBadge.alpha = 1f
        }
        // setDeliveryBadge may change the badge's visibility, but it leaves the alpha set above
        // untouched.
        setDeliveryBadge(productData)
    }

    /**
     * An RDS text model is used only when its textExpression is non-null. Otherwise the
     * getSeasonText title is shown, with the title key and true passed to isListedOrDefault.
     */
    private fun setTitleText(productData: DisplayItemData) {
        val textView: RdsTextViewVO? = productData.getTextView3()
        if (textView != null && textView.textExpression != null) {
            titleText.bindTextView(textView)
        } else {
            WidgetUtil.setTextWithVisibility(titleText, productData.getSeasonText(), productData.isListedOrDefault("title", true))
        }
    }

    /**
     * The tag is hidden when the image model is missing or its URL is empty.
     */
    private fun setBizTag(productData: DisplayItemData) {
        val bizTagImage = productData.getBizTagImage()
        if (bizTagImage != null) {
            if (StringUtil.isNotEmpty(bizTagImage.url)) {
                bizTag.setImageResource(0)
                bizTag.visibility = View.VISIBLE
                val imageOption: ImageOption = ImageLoader.requesterFromContext(bizTag.context).load(bizTagImage.url)
                // An explicit pixel size is requested only when both width and height are
                // positive; otherwise no size is set on the request.
                if (bizTagImage.width > 0 && bizTagImage.height > 0) {
                    imageOption.size(Dp.viewToPixels(this, bizTagImage.width), Dp.viewToPixels(this, bizTagImage.height))
                }
                imageOption.into(bizTag)
                // Dimming follows isFlag5 and is applied on each bind that shows the tag.
                bizTag.setDimmed(productData.isFlag5)
            } else {
                bizTag.visibility = View.GONE
            }
        } else {
            bizTag.visibility = View.GONE
        }
    }

    /**
     * Both overloads forward their arguments unchanged to the delegate.
     */
    override fun bindQuantityTag(tagView: Tag, data: TagVO?, margin: MarginVO?) {
        quantityTagDelegate.bindQuantityTag(tagView, data, margin)
    }

    override fun bindQuantityTag(tagView: Tag, data: TagWithMarginVO?) {
        quantityTagDelegate.bindQuantityTag(tagView, data)
    }

    /**
     * The main binding entry point, where order matters. setHighlightBadges must run before
     * setStyle so an out-of-stock item's badges end up hidden, and setStyle sets the delivery
     * badge alpha before calling setDeliveryBadge. The bottom badge, thumbnail size, widget layout
     * and quick add-to-cart button are not touched here and need their own calls.
     */
    fun bindItem(
        item: ProductBaseEntity?,
        displayItemData: DisplayItemData,
        lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy?>
    ) {
        loadImage(displayItemData, lazyImageLoadRequesterProxy)
        bindBrandInfo(item, displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        // See hasValidRating for which rating inputs go to which helper.
        if (hasValidRating(displayItemData.getStarRating())) {
            setStarRating(displayItemData)
        } else {
            setRateView(displayItemData)
        }
        setHighlightBadges(displayItemData)
        setStyle(displayItemData)
        setBizTag(displayItemData)
        setPricingDiscountBadgeInfo(displayItemData)
        // The flag is checked again here, although setQuantityTag would also do nothing with a
        // null quantityTag.
        if (FeatureFlagMap.getValue(CommonFeatureFlag.quantityTagFlag())) {
            setQuantityTag(displayItemData)
        }
    }

    /**
     * isCheckBoxVisible is not passed, so the default declared on the
     * AddDiscountBottomBadgeDelegate interface applies, because overrides take their defaults from
     * the base declaration.
     */
    fun bindBottomBadge(displayItemData: DisplayItemData, lazyTrackingLogger: Lazy<TrackingLogger?>) {
        bindDiscountBottomBadge(bottomBadgeContainerStub, displayItemData, trackingLogger = lazyTrackingLogger)
    }

    /**
     * Does nothing for a null widget or unless both sizes are positive. The item layout gets only
     * the width, while the product image gets both. If applyWidgetLayout runs afterwards, it
     * overwrites the image size again.
     */
    fun setThumbnailSize(widget: ThumbnailWidgetVO?) {
        widget ?: return
        if (widget.thumbnailWidth > 0 && widget.thumbnailHeight > 0) {
            val width = Dp.toPixels(widget.thumbnailWidth, context)
            val height = Dp.toPixels(widget.thumbnailHeight, context)
            // Null params are left alone; reassigning non-null ones makes the new size take
            // effect.
            itemLayout.layoutParams?.let {
                it.width = width
                itemLayout.layoutParams = it
            }
            productImage.layoutParams?.let {
                it.width = width
                it.height = height
                productImage.layoutParams = it
            }
        }
    }

    /**
     * Sizes depend only on whether a widget model is given. A non-null model gives a divider of
     * dpToPixels(4) and a 124 by 124 image; null gives 11 and 120 by 120.
     */
    fun applyWidgetLayout(uWidgetVO: UWidgetVO?) {
        divider.layoutParams?.let {
            it.height = if (uWidgetVO != null) dpToPixels(4, context) else dpToPixels(11, context)
            divider.layoutParams = it
        }
        productImage.layoutParams?.let {
            it.height = if (uWidgetVO != null) dpToPixels(124, context) else dpToPixels(120, context)
            it.width = if (uWidgetVO != null) dpToPixels(124, context) else dpToPixels(120, context)
            productImage.layoutParams = it
        }
        // After bindNovaWidget, the native pricing unit is shown only when the server-driven
        // container is GONE, so the two are never visible together.
        sduiPriceInfo.bindNovaWidget(ActivityUtil.findActivity(context), uWidgetVO)
        if (sduiPriceInfo.visibility == View.GONE) {
            nativePricingUnit.setVisible()
        } else {
            nativePricingUnit.setGone()
        }
    }

    /**
     * Builds its own DisplayItemData from the item rather than reusing bindItem's. The button
     * shows only when quickAddToCart is listed and getCode2 equals "RDS"; otherwise it is hidden
     * and no click listener is bound here.
     */
    fun setQuickAddToCartButton(item: ProductBaseEntity?) {
        val productData = DisplayItemData(item)
        if (!productData.isListedOrDefault("quickAddToCart", false)) {
            quickAddToCartButton.setVisible(false)
            return
        }

        val isRds: Boolean = productData.getCode2() == "RDS"

        if (!isRds) {
            quickAddToCartButton.setVisible(false)
            return
        }

        quickAddToCartButton.setVisible(true)

        // The as? cast yields null for any item that is not a ProductVitaminEntity.
        val listAddToCartVO = (item as? ProductVitaminEntity)?.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?

        quickAddToCartButton.bindWithClickListener(listAddToCartVO, { view ->
            if (item is ProductVitaminEntity) {
                // The proxy is resolved at click time. No add-to-cart call happens when the item
                // is not a vitamin entity or the proxy is null.
                val proxy = lazyProductVitaminProxy?.value
                proxy?.addToCart(item)
            }

            // Logged on every click, whatever the item type, using the logger taken from the
            // lazyTrackingLogger field at click time.
            ViewEventLogHelper.logInnerViewClick(
                lazyTrackingLogger?.value,
                view,
                productData.loggingInfo,
                item,
                TrackingActionHolder.InnerViewType.ADD_TO_CART
            )

            // A second, implicit click event is sent under the name QATC.
            view.logImplicitClick(eventName = "QATC")
        }, withRippleEffect = true)
    }

    /**
     * A server-driven brand flex box on the item takes priority, and the return skips the
     * fallback. Otherwise the getFlexBox model from the item data is applied.
     */
    private fun bindBrandInfo(item: ProductBaseEntity?, productData: DisplayItemData) {
        item?.getSdui2()?.brandInfoFlexBox?.let { flexBoxVO ->
            brandInfoFlexbox.bindFlexLayoutSized(
                flexBoxVO = flexBoxVO,
                dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context),
                withSetGone = true
            )
            return
        }

        brandInfoFlexbox.applyDataModel(productData.getFlexBox())
    }

    /**
     * Loads the product image from getIconLabel. With the image preload AB test on, it first
     * preloads that same URL and asks for image metrics to be refilled. Both paths use the same
     * placeholder, source tag and latency listener.
     */
    private fun loadImage(productData: DisplayItemData, requesterLazy: Lazy<InjectedImageLoadRequesterProxy?>) {
        if (CommonABTestMap.isImagePreloadEnabled()) {
            PreloadImageUtil.preload(productImage, productData.getIconLabel())
        }

        val requesterProxy = requesterLazy.value
        // The injected requester is used when present; otherwise a new one is created for this
        // load.
        val requester: ImageLoadRequester = requesterProxy?.imageLoadRequester ?: ImageLoader.newRequester()

        if (CommonABTestMap.isImagePreloadEnabled()) {
            requester.load(productData.getIconLabel())
                .refillImageMetrics(true)
                .from("curation-carousel")
                .placeholder(R.drawable.list_loadingimage_hc)
                .notifyWithLoadingData(true)
                .into(productImage, LatencyManager.create().wrapListenerForImage("curation_carousel_item", productData.getIconLabel(), productImage))
        } else {
            // Same request as above, without refillImageMetrics.
            requester.load(productData.getIconLabel())
                .from("curation-carousel")
                .placeholder(R.drawable.list_loadingimage_hc)
                .notifyWithLoadingData(true)
                .into(productImage, LatencyManager.create().wrapListenerForImage("curation_carousel_item", productData.getIconLabel(), productImage))
        }
    }

    /**
     * Forwards all four arguments unchanged to the delegate.
     */
    override fun bindDiscountBottomBadge(
        viewStub: ViewStub,
        displayItemData: DisplayItemData,
        isCheckBoxVisible: Boolean,
        trackingLogger: Lazy<TrackingLogger?>?
    ) {
        discountBottomBadgeDelegate.bindDiscountBottomBadge(
            viewStub, displayItemData, isCheckBoxVisible, trackingLogger
        )
    }
}
