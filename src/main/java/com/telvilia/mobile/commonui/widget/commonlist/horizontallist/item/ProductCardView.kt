/*
 * Renders one product card: a fixed-width column with image, title, price, rating, badges, brand
 * row and bottom button, filled from a DisplayItemData and, where present, from server-driven
 * widget models. A caller builds the view, then calls bind for the main content; bindBottomBadges,
 * setBottomButton or bindBottomContainerButton, setBrandInfo, setThumbnailSize, applyCompactLayout
 * and setQuickAddToCartButton each refine one area afterwards. Most binders set both the shown and
 * the hidden state of their views, so a card bound again does not keep the previous item's state.
 * Price row and delivery badge share one switch: a flexBoxQuaternary with children selects the
 * server-driven paths, otherwise the native ones. Add-to-cart and brand clicks go through the
 * caller-supplied lazyTrackingLogger and lazyProductVitaminProxy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.ads.dco.util.parseScaleType
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.TagWithMarginVO
import com.telvilia.mobile.common.dto.product.ThumbnailWidgetVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegate
import com.telvilia.mobile.commonui.delegate.AddDiscountBottomBadgeDelegateImpl
import com.telvilia.mobile.commonui.delegate.BindQuantityTagDelegate
import com.telvilia.mobile.commonui.delegate.BindQuantityTagDelegateImpl
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView
import com.telvilia.mobile.commonui.rds.productunit.extension.toProductUnitSduiVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.fitToContainer
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindSduiFlexBox
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.applyStarIcons
import com.telvilia.mobile.rds.extension.bindStarRatingDefaults
import com.telvilia.mobile.rds.extension.bindTag
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.foundation.view.RoundedImageView
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.show
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

/**
 * A ConstraintLayout that inflates its own layout and implements the two delegate interfaces by
 * forwarding to private impl instances, so the card itself can be passed wherever those delegates
 * are expected.
 */
class ProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddDiscountBottomBadgeDelegate, BindQuantityTagDelegate {

    /**
     * Holds the logic behind bindDiscountBottomBadge; the override near the end forwards every
     * argument to it.
     */
    private val addDiscountBadgeDelegate: AddDiscountBottomBadgeDelegateImpl = AddDiscountBottomBadgeDelegateImpl()
    /**
     * Holds the logic behind both bindQuantityTag overloads, which forward to it unchanged.
     */
    private val bindQuantityTagDelegate: BindQuantityTagDelegateImpl = BindQuantityTagDelegateImpl()

    private val itemLayout: ViewGroup
    private val productImage: ImageView
    private val highlightBadges: HighlightBadgeView
    private val bestBadge: TextView
    private val saleStateText: TextView
    private val brandInfoImage: RoundedImageView
    private val brandInfoText: TextView
    private val brandInfoArrow: ImageView
    private val titleText: TextView
    private val divider: View
    private val nativePricingUnit: ConstraintLayout
    private val serverDrivenPricingUnit: FlexboxLayout
    private val sduiPricingUnit: LegoContainerView
    private val salesPricePrefix: TextView
    private val discountRate: TextView
    private val originalPrice: TextView
    private val originalPricePostfix: TextView
    private val priceText: TextView
    private val priceTextPostfix: TextView
    private val unitPriceText: TextView
    private val discountBadge: FlexboxLayout
    private val defaultWowBadge: ImageView
    private val outOfStockInfo: TextView
    private val reviewRatingView: RatingStarView
    private val reviewCountText: TextView
    private val layoutBtmBadge: LinearLayout
    private val bottomButton: TextView
    val bottomContainerButton: ContainerButton
    val bottomView: View
    private val bottomBadgeContainerStub: ViewStub
    private val bizTag: ImageView
    private val addToCartButton: ImageView
    private val addToCartQuantityLabel: TextView
    private val quickAddToCartGroupView: QuickAddToCartGroupView
    private val topBadgesLayout: FlexboxLayout
    private val asHandymanBadge: Tag
    private val starRatingContainer: FlexboxLayout
    private val reviewRatingViewNew: RatingStarView
    private val reviewCountTextNew: TextView
    private val starRating: StarRating
    /**
     * Looked up only when the quantity feature flag is on at construction; otherwise it stays null
     * and setQuantityTag does nothing.
     */
    private var quantityTag: Tag? = null
    /**
     * Nullable, so bindBrandAuthenticity returns at once when the inflated layout yields no view
     * for this id.
     */
    private val brandAuthenticity: FlexboxLayout?
    private val sduiBadge: LegoContainerView

    /**
     * Read-only public alias of bottomButton; the image callback in loadBottomButtonImage writes
     * the button text through it.
     */
    val bottomButtonView: TextView get() = bottomButton

    /**
     * Set by the owner before clicks occur; while null, click logs receive a null logger and
     * add-to-cart clicks skip the proxy call.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    var lazyProductVitaminProxy: Lazy<ProductVitaminProxy>? = null

    /**
     * Inflates with attachToRoot true so the layout's views become children of this card, then
     * caches each view once; all later binders work on these references.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_item_horizontal_product_card_view, this, true)
        itemLayout = findViewById(R.id.item_layout)
        productImage = findViewById(R.id.productImg)
        highlightBadges = findViewById(R.id.layoutHighlightBadges)
        bestBadge = findViewById(R.id.bestBadge)
        saleStateText = findViewById(R.id.saleStateText)
        brandInfoImage = findViewById(R.id.brandInfoImage)
        brandInfoText = findViewById(R.id.brandInfoText)
        brandInfoArrow = findViewById(R.id.brandInfoArrow)
        titleText = findViewById(R.id.titleText)
        divider = findViewById(R.id.divider)
        nativePricingUnit = findViewById(R.id.nativePricingUnit)
        serverDrivenPricingUnit = findViewById(R.id.serverDrivenPricingUnit)
        sduiPricingUnit = findViewById(R.id.sduiPricingUnit)
        salesPricePrefix = findViewById(R.id.salesPricePrefix)
        discountRate = findViewById(R.id.discountRate)
        originalPrice = findViewById(R.id.originalPrice)
        originalPricePostfix = findViewById(R.id.originalPricePostfix)
        priceText = findViewById(R.id.priceText)
        priceTextPostfix = findViewById(R.id.priceTextPostfix)
        unitPriceText = findViewById(R.id.unitPriceText)
        discountBadge = findViewById(R.id.discount_badge)
        defaultWowBadge = findViewById(R.id.defaultWowBadge)
        outOfStockInfo = findViewById(R.id.outOfStockInfo)
        reviewRatingView = findViewById(R.id.reviewRatingView)
        reviewCountText = findViewById(R.id.reviewCountText)
        layoutBtmBadge = findViewById(R.id.layoutBtmBadge)
        bottomButton = findViewById(R.id.bottomButton)
        bottomContainerButton = findViewById(R.id.bottomContainerButton)
        bottomView = findViewById(R.id.bottomView)
        bottomBadgeContainerStub = findViewById(R.id.bottom_badge_container_stub)
        bizTag = findViewById(R.id.biz_tag)
        addToCartButton = findViewById(R.id.add_to_cart_button)
        addToCartQuantityLabel = findViewById(R.id.label_of_add_to_cart_quantity)
        quickAddToCartGroupView = findViewById(R.id.quick_add_to_cart_group_view)
        topBadgesLayout = findViewById(R.id.top_badges_layout)
        asHandymanBadge = findViewById(R.id.as_handyman_badge)
        starRatingContainer = findViewById(R.id.star_rating_container)
        reviewRatingViewNew = findViewById(R.id.reviewRatingView_new)
        reviewCountTextNew = findViewById(R.id.reviewCountText_new)
        starRating = findViewById(R.id.star_rating)
        if (FeatureFlagMap.getValue(CommonFeatureFlag.itemQuantityCxStage1Key)) {
            quantityTag = findViewById(R.id.quantity_tag)
        }
        brandAuthenticity = findViewById(R.id.brand_authenticity)
        sduiBadge = findViewById(R.id.sdui_badge)
    }

    /**
     * Binds the main card content in a fixed order: setThumbnailStyle runs before setProductImage
     * because both image overloads size productImage by its scale type, and adjustTopMargin runs
     * after every top badge binder so it sees their final visibility. An rdsProduct with a
     * thumbnail switches to the thumbnail image, title size 14 and a 4dp divider; otherwise the
     * title gets its default size 12 and the divider 8dp.
     */
    fun bind(
        entity: ProductBaseEntity?,
        displayItemData: DisplayItemData,
        rdsProduct: DisplayItemVO? = null,
        exposureCount: Int = 0,
        clickableContent: Boolean = false,
    ) {
        // Only for clickable content is the card's own size replaced: exposureCount is used
        // directly as a pixel height, e.g. 300 gives WRAP_CONTENT by 300px; zero or less makes
        // both dimensions WRAP_CONTENT.
        if (clickableContent) {
            layoutParams = if (exposureCount > 0) {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, exposureCount)
            } else {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // This local shadows the view's own layoutParams and refers to itemLayout. Its width
        // resets to 120dp on every bind, and setProductImage(rdsProduct) may then overwrite it
        // with the thumbnail width.
        val layoutParams = itemLayout.layoutParams
        layoutParams.width = Dp.toPixels(120, context)
        itemLayout.layoutParams = layoutParams
        setThumbnailStyle(displayItemData)
        if (rdsProduct?.getProductThumbnail() != null) {
            setProductImage(rdsProduct)
            bindTitle(displayItemData, 14f)
            setTitleBottomMargin(4)
        } else {
            setTitleBottomMargin(8)
            setProductImage(displayItemData)
            bindTitle(displayItemData)
        }
        // Price texts are filled first; bindDeliveryBadge then restyles priceText and its postfix
        // in its default path, so swapping these calls would lose that styling.
        setPriceInfoText(displayItemData)
        setDiscountBadge(displayItemData)
        // hasRating treats a null rating as 0, which passes, so setStarRating is chosen unless the
        // rating is negative; only then does the RatingStarView path in setRateView run.
        if (hasRating(displayItemData.getStarRating())) {
            setStarRating(displayItemData)
        } else {
            setRateView(displayItemData)
        }
        // A safe cast: a null or non-vitamin entity gives a null delivery badge model, which is
        // still passed on to the badge binders.
        val vo = (entity as? ProductVitaminEntity)
        bindDeliveryBadge(displayItemData, vo?.sduiDeliveryBadge)
        setBtmBadges(displayItemData)
        setHighlightBadges(displayItemData)
        setBizTag(displayItemData)
        setAsHandymanBadge(displayItemData)
        adjustTopMargin()
        // Checked again here because quantityTag was only looked up when the flag was on at
        // construction.
        if (FeatureFlagMap.getValue(CommonFeatureFlag.itemQuantityCxStage1Key)) {
            setQuantityTag(displayItemData)
        }
        bindBrandAuthenticity(entity, displayItemData)
    }

    /**
     * Kept outside bind; the card's own tracking logger is passed so the delegate can log, and
     * isTextViewBadge takes the interface's default.
     */
    fun bindBottomBadges(displayItemData: DisplayItemData) {
        bindDiscountBottomBadge(bottomBadgeContainerStub, displayItemData, lazyTrackingLogger = lazyTrackingLogger)
    }

    /**
     * Hides both RatingStarView layouts, binds the StarRating part, then, only if that left it
     * visible, anchors the bottom badge row below it; when it ends up hidden the row keeps its
     * earlier constraint.
     */
    private fun setStarRating(data: DisplayItemData) {
        starRatingContainer.setGone()
        reviewRatingView.visibility = View.GONE
        reviewCountText.visibility = View.GONE
        starRating.run {
            bindStarRatingDefaults(data.getStarRating())
            applyStarIcons()
            setIncludeFontPadding(false)
        }
        if (starRating.visibility == View.VISIBLE) {
            (layoutBtmBadge.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.topToBottom = starRating.id
                layoutBtmBadge.layoutParams = layoutParams
            }
        }
    }

    /**
     * A null StarRatingVO or rating becomes 0.0, and 0.0 >= 0.0 is true; e.g. -1.0 is the kind of
     * value that returns false.
     */
    private fun hasRating(star: StarRatingVO?): Boolean = (star?.getRating() ?: 0.0f) >= 0.0f

    /**
     * Gives the top badge row an 8dp top margin when any child is not GONE, else 0, so an empty
     * row adds no gap. It reads child visibility, so it must run after the badge binders.
     */
    private fun adjustTopMargin() {
        val params = topBadgesLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = if (topBadgesLayout.children.any { it.visibility != View.GONE }) {
            dpToPixels(8, context)
        } else {
            0
        }
    }

    /**
     * Shown only when "highlightBadges" is listed (default false) and buildBackgroundTexts returns
     * a non-empty list; if either fails the view is hidden.
     */
    private fun setHighlightBadges(data: DisplayItemData) {
        val highlightBadgesData = data.buildBackgroundTexts()
        if (data.isListedOrDefault("highlightBadges", false) && !CollectionUtil.isEmpty(highlightBadgesData)) {
            WidgetUtil.setVisibleOrGone(highlightBadges, true)
            highlightBadges.setImageBadges(highlightBadgesData)
        } else {
            WidgetUtil.setVisibleOrGone(highlightBadges, false)
        }
    }

    private fun hasAdLog(item: DisplayItemData): Boolean =
        item.getLogging().getAdLog() != null

    /**
     * Fallback rating display with the StarRating part hidden. A positive rating with
     * "ratingAverage" listed renders through the _new views inside starRatingContainer at large
     * font scale, otherwise through the inline views; the count text follows "ratingCount". Any
     * other case hides the container and both inline views.
     */
    private fun setRateView(data: DisplayItemData) {
        starRating.setGone()
        reviewRatingView.visibility = View.VISIBLE
        if (data.rating > 0.0 && data.isListedOrDefault("ratingAverage", false)) {
            if (FontScaleInfoProvider.isLargeFontScale(context)) {
                starRatingContainer.show()
                reviewRatingViewNew.withType(RatingStarView.RatingType.PRODUCT_PDP)
                    .withRating(data.rating)
                    .render()
                WidgetUtil.setTextWithVisibility(reviewCountTextNew, data.message, data.isListedOrDefault("ratingCount", false))
            } else {
                starRatingContainer.setGone()
                reviewRatingView.withType(RatingStarView.RatingType.PRODUCT_PDP)
                    .withRating(data.rating)
                    .render()
                WidgetUtil.setTextWithVisibility(reviewCountText, data.message, data.isListedOrDefault("ratingCount", false))
            }
        } else {
            starRatingContainer.setGone()
            reviewRatingView.visibility = View.GONE
            reviewCountText.visibility = View.GONE
        }
        // The bottom badge row goes below the first visible of starRatingContainer and
        // reviewCountText, e.g. normal font scale with the count listed anchors it to
        // reviewCountText; if neither is visible its constraint is left as it was.
        val topToBottomId = listOf(starRatingContainer, reviewCountText).find { it.visibility == View.VISIBLE }
        if (topToBottomId != null) {
            (layoutBtmBadge.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.topToBottom = topToBottomId.id
                layoutBtmBadge.layoutParams = layoutParams
            }
        }
    }

    /**
     * The divider serves as the spacer below the title, so its height in dp is the gap, e.g. 8
     * gives Dp.toPixels(8) pixels.
     */
    private fun setTitleBottomMargin(marginDp: Int) {
        divider.layoutParams = divider.layoutParams.apply {
            height = Dp.toPixels(marginDp, context)
        }
    }

    /**
     * The badge manager is fetched through the Hilt entry point on each call and builds the bottom
     * badge views inside layoutBtmBadge from the item's badge images.
     */
    private fun setBtmBadges(data: DisplayItemData) {
        EntryPointAccessors
            .fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .badgeManager
            .createBottomBadgeList(data.buildBadgeImages(), layoutBtmBadge)
    }

    /**
     * Shows the biz tag only for a non-null image with a non-empty url. setImageResource(0) clears
     * the previous image before the asynchronous load, and a size is set on the request only when
     * width and height are both positive, e.g. 40x16 dp; otherwise no size is set. The dimmed
     * state follows the item.
     */
    private fun setBizTag(data: DisplayItemData) {
        val imageData = data.getBizTagImage()
        if (imageData != null) {
            if (StringUtil.isNotEmpty(imageData.url)) {
                bizTag.setImageResource(0)
                bizTag.visibility = View.VISIBLE
                val option = ImageLoader.requesterFromContext(bizTag.context).load(imageData.url)
                if (imageData.width > 0 && imageData.height > 0) {
                    option.size(
                        Dp.viewToPixels(this, imageData.width),
                        Dp.viewToPixels(this, imageData.height)
                    )
                }
                option.into(bizTag)
                bizTag.setDimmed(data.isDimmed)
            } else {
                bizTag.visibility = View.GONE
            }
        } else {
            bizTag.visibility = View.GONE
        }
    }

    /**
     * Shows the container button only for a non-null linkUrl and always hides bottomButton, so at
     * most one of the two bottom buttons appears; setBottomButton does the reverse. Clicks go
     * through a throttled listener, and a null listener makes them no-ops.
     */
    fun bindBottomContainerButton(linkUrl: LinkUrlVO?, onClickListener: View.OnClickListener?) {
        WidgetUtil.setVisibleOrGone(bottomButton, false)
        WidgetUtil.setVisibleOrGone(bottomContainerButton, linkUrl != null)
        if (linkUrl != null) {
            bottomContainerButton.text = SpannedUtil.buildSpannableList(context, linkUrl.attributedTitle)
            WidgetUtil.setThrottledClickListener(bottomContainerButton) {
                onClickListener?.onClick(bottomContainerButton)
            }
        }
    }

    /**
     * The listener is attached only for a non-null linkUrl; with null, setBottomButton hides the
     * button and no listener is attached.
     */
    fun setBottomButtonWithListener(linkUrl: LinkUrlVO?, onClickListener: View.OnClickListener?) {
        setBottomButton(linkUrl)
        if (linkUrl != null) {
            setBottomButtonListener(onClickListener)
        }
    }

    private fun setBottomButtonListener(onClickListener: View.OnClickListener?) {
        WidgetUtil.setThrottledClickListener(bottomButton) {
            onClickListener?.onClick(bottomButton)
        }
    }

    /**
     * Hides the container button first. bottomButton is shown only when linkUrl is non-null and
     * its attributedTitle is not empty; every other case hides it.
     */
    fun setBottomButton(linkUrl: LinkUrlVO?) {
        WidgetUtil.setVisibleOrGone(bottomContainerButton, false)

        if (linkUrl != null) {
            if ((!CollectionUtil.isEmpty(linkUrl.attributedTitle))) {
                WidgetUtil.setVisibleOrGone(bottomButton, true)

                // Style width and height apply only when positive, while the four margins always
                // apply, so a zero space resets that margin to 0.
                linkUrl.style?.let { style ->
                    (bottomButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        if (style.width > 0) {
                            params.width = Dp.viewToPixels(this, style.width)
                        }
                        if (style.height > 0) {
                            if (bottomButton.minHeight > 0) {
                                setMinHeight(Dp.viewToPixels(this, style.height))
                            } else {
                                params.height = Dp.viewToPixels(this, style.height)
                            }
                        }
                        params.leftMargin = Dp.viewToPixels(this, style.leftSpace)
                        params.rightMargin = Dp.viewToPixels(this, style.rightSpace)
                        params.topMargin = Dp.viewToPixels(this, style.topSpace)
                        params.bottomMargin = Dp.viewToPixels(this, style.bottomSpace)
                    }
                    // The background comes from a drawable built from the same style, replacing
                    // whatever an earlier bind set.
                    bottomButton.let { button ->
                        WidgetUtil.applyBackground(button, WidgetUtil.createStyledDrawable(style, button.context, true))
                    }
                }

                // The text is built from the whole attribute list; the first attribute carrying a
                // leftImage supplies the single image that loadBottomButtonImage fetches.
                linkUrl.attributedTitle?.let {
                    bottomButton.text = SpannedUtil.buildSpannableList(context, it)
                    val imageVO = it.firstOrNull { vo -> vo.leftImage != null }?.leftImage
                    loadBottomButtonImage(it, imageVO)
                } ?: WidgetUtil.setVisibleOrGone(bottomButton, false)
            } else {
                WidgetUtil.setVisibleOrGone(bottomButton, false)
            }
        } else {
            WidgetUtil.setVisibleOrGone(bottomButton, false)
        }
    }

    /**
     * Fetches the image as a bitmap and, on success, rebuilds the button text with that drawable
     * through buildWithDrawables; a null bitmap leaves the plain text already set. A size is
     * requested only when both dimensions are positive.
     */
    private fun loadBottomButtonImage(textAttrs: List<TextAttributeVO>, imageVO: ImageVO?) {
        if (imageVO != null) {
            val request = ImageLoader.requesterFromContext(context).load(imageVO.url)
            if (imageVO.width > 0 && imageVO.height > 0) {
                request.size(
                    Dp.viewToPixels(this, imageVO.width),
                    Dp.viewToPixels(this, imageVO.height)
                )
            }
            request.asBitmap()
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            val drawable = BitmapDrawable(context.resources, bitmap)
                            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                            // Alpha in (0, 1] scales to 0-255, e.g. 0.5 gives 127 after
                            // truncation; 0, negatives and values above 1 give full opacity 255.
                            drawable.alpha = if (imageVO.alpha <= 1.0f && imageVO.alpha > 0.0f) {
                                (imageVO.alpha * 255).toInt()
                            } else {
                                255
                            }
                            bottomButtonView.text = SpannedUtil.buildWithDrawables(context, textAttrs, drawable, null)
                        }
                    }
                })
        }
    }

    /**
     * Three-way choice for the brand row above the title: the flexbox derived from entity through
     * toProductUnitSduiVO wins, then the item's own brand authenticity flexbox, else the row is
     * hidden. The title's top margin is 4dp when a row is bound and 8dp when it is hidden.
     */
    private fun bindBrandAuthenticity(entity: ProductBaseEntity?, item: DisplayItemData) {
        // Returns before any margin change when the layout has no such view.
        val layout = brandAuthenticity ?: return
        val defaultRds = entity?.toProductUnitSduiVO()
        val brandInfoFBV = defaultRds?.brandInfoFlexBox
        if (brandInfoFBV != null) {
            layout.bindSduiFlexBox(
                brandInfoFBV,
                DependenciesProviderImpl.createCommonProvider(context),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            (titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = context.dpToPx(4)
                titleText.layoutParams = it
            }
        } else {
            val rdsBrandAuthenticity = item.getBrandAuthenticityFlexBox()
            if (rdsBrandAuthenticity != null) {
                layout.bindFlexBox(
                    rdsBrandAuthenticity,
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.show()
                (titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = context.dpToPx(4)
                    titleText.layoutParams = it
                }
            } else {
                layout.setGone()
                (titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = context.dpToPx(8)
                    titleText.layoutParams = it
                }
            }
        }
    }

    /**
     * bindTag receives the tag even when it is null; when the tag has text, the visible top badges
     * are trimmed to two, which counts this badge if binding showed it.
     */
    private fun setAsHandymanBadge(data: DisplayItemData) {
        val tag = data.tag
        asHandymanBadge.bindTag(tag)
        val tagText = tag?.text
        if (!tagText.isNullOrEmpty()) {
            hideOverflowBadges()
        }
    }

    // Keeps at most two visible top badges.
    fun hideOverflowBadges() {
        // Visible order is child order; e.g. with four visible badges the first two stay and the
        // third and fourth are hidden. GONE and INVISIBLE children are not counted.
        topBadgesLayout.children
            .filter { it.visibility == View.VISIBLE }
            .drop(2)
            .forEach { it.setVisible(false) }
    }

    /**
     * A title model with a textExpression takes over the whole title and returns early, so
     * maxLines and the size below are not touched. Otherwise the sub label shows when "title" is
     * listed (default true), items with an ad log allow 3 lines and others 2, and the value passed
     * as paddingTopDp goes to setTextSize.
     */
    private fun bindTitle(item: DisplayItemData, paddingTopDp: Float = 12f) {
        val titleTextModel = item.getTextView3()
        if (titleTextModel?.textExpression != null) {
            titleText.bindTextViewDefaults(titleTextModel)
            return
        }

        WidgetUtil.setTextWithVisibility(titleText, item.getSubLabel(), item.isListedOrDefault("title", true))

        if (hasAdLog(item)) {
            titleText.maxLines = 3
        } else {
            titleText.maxLines = 2
        }
        titleText.setTextSize(paddingTopDp)
    }

    /**
     * A null or unknown scale type string falls back to FIT_XY. The description image background
     * is applied only when non-empty; an empty or missing value leaves the background unchanged.
     */
    private fun setThumbnailStyle(item: DisplayItemData) {
        val scaleTypeString = item.thumbnailScaleType
        val scaleType = parseScaleType(scaleTypeString) ?: ImageView.ScaleType.FIT_XY
        productImage.scaleType = scaleType

        item.getDescriptionImage()?.background?.takeIf { it.isNotEmpty() }?.let {
            productImage.setBackgroundColor(WidgetUtil.parseColor(it))
        }
    }

    /**
     * Any child in flexBoxQuaternary selects the server-driven price row; a null model, null
     * children or an empty list select the native TextView row.
     */
    private fun setPriceInfoText(item: DisplayItemData) {
        val isContainSDUIProps = item.flexBoxQuaternary?.children?.isNotEmpty() == true
        if (isContainSDUIProps) {
            bindServerDrivenPricing(item)
        } else {
            bindNativePricing(item)
        }
    }

    // Uses the server-driven badge when the price info carries flexbox children, otherwise the default badge.
    private fun bindDeliveryBadge(item: DisplayItemData, deliveryBadge: UWidgetVO?) {
        // Same test as setPriceInfoText, so the badge path matches the price path for each item.
        val isContainSDUIProps = item.flexBoxQuaternary?.children?.isNotEmpty() == true
        if (isContainSDUIProps) {
            bindSduiBadge(item, deliveryBadge)
        } else {
            bindDefaultBadge(item, deliveryBadge)
        }
    }

    /**
     * Shows the flexbox row and hides the native one; the flexbox gets the row's current layout
     * width and height, or 0 for each when it has no layout params.
     */
    private fun bindServerDrivenPricing(item: DisplayItemData) {
        serverDrivenPricingUnit.show()
        nativePricingUnit.setGone()
        val layout = serverDrivenPricingUnit
        val model = item.flexBoxQuaternary
        layout.bindFlexBox(
            model,
            width = layout.layoutParams?.width ?: 0,
            height = layout.layoutParams?.height ?: 0
        )
    }

    /**
     * With leading text, outOfStockInfo shows it and sduiBadge is dimmed to 0.4; without it the
     * text is hidden and opacity is 1. The visibility left by bindWidget decides whether the
     * default wow badge is hidden.
     */
    private fun bindSduiBadge(item: DisplayItemData, deliveryBadge: UWidgetVO?) {
        val isLeadingTextNullOrEmpty = item.getLeadingText().isNullOrEmpty()
        sduiBadge.apply {
            if (!isLeadingTextNullOrEmpty) {
                WidgetUtil.setTextOrHide(outOfStockInfo, item.getLeadingText())
                alpha = 0.4f
            } else {
                outOfStockInfo.visibility = View.GONE
                alpha = 1.0f
            }
        }

        sduiBadge.bindWidget(ActivityUtil.findActivity(context), deliveryBadge)
        if (sduiBadge.visibility == View.VISIBLE) {
            defaultWowBadge.visibility = View.GONE
        }
    }

    /**
     * Resets the three price text appearances on each call, since the leading-text branch changes
     * their colors. When the widget bind leaves sduiBadge visible it wins and the method returns;
     * otherwise the image badge is chosen in order: the structured wow badge image, then the plain
     * wow badge url at a fixed 64x16dp, else both badges are hidden.
     */
    private fun bindDefaultBadge(item: DisplayItemData, deliveryBadge: UWidgetVO?) {
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
        TextAppearanceStyle.setTextAppearance(unitPriceText, TextAppearanceStyle.UNIT_PRICE.resId)
        if (StringUtil.isNotEmpty(item.getLeadingText())) {
            // Leading text present: price and postfix take a fixed color, the leading text is
            // shown, and both badges are dimmed to 0.4 alpha.
            priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            WidgetUtil.setTextOrHide(outOfStockInfo, item.getLeadingText())
            defaultWowBadge.alpha = 0.4f
            sduiBadge.alpha = 0.4f
        } else {
            outOfStockInfo.visibility = View.GONE
            defaultWowBadge.alpha = 1.0f
            sduiBadge.alpha = 1.0f
        }
        sduiBadge.bindWidget(ActivityUtil.findActivity(context), deliveryBadge)
        if (sduiBadge.visibility == View.VISIBLE) {
            defaultWowBadge.visibility = View.GONE
            return
        }
        val wowBadgeUrl = item.getWowBadgeImage()?.url
        if (!wowBadgeUrl.isNullOrEmpty()) {
            // Clears any previous image before the asynchronous load, since the card may have
            // shown another badge.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            sduiBadge.visibility = View.GONE
            val layoutParams = defaultWowBadge.layoutParams
            // With the A/B test on, the image is fitted to itemLayout first; the url loaded below
            // still comes from the unfitted image.
            val badgeImage = if (CommonABTestMap.isBadgeImageFitEnabled()) {
                item.getWowBadgeImage()?.fitToContainer(itemLayout)
            } else {
                item.getWowBadgeImage()
            }
            // itemLayout width was set in bind, so this is 120dp or the thumbnail width, in dp.
            val maxWidthDp = Px.toDp(itemLayout.layoutParams.width, context)
            // Only a width between 1dp and the item width is applied.
            val badgeWidth = badgeImage?.width?.takeIf { it in 1..maxWidthDp }
            // With a 120dp item: width 60 and height 16 give 60x16dp; width 60 and height 0 give
            // 60dp by WRAP_CONTENT; width 200 or 0 gives WRAP_CONTENT in both dimensions.
            if (badgeImage != null && badgeWidth != null) {
                layoutParams.width = context.dpToPx(badgeWidth)
                val badgeHeight = badgeImage.height.takeIf { it > 0 }
                layoutParams.height = badgeHeight?.let { context.dpToPx(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            defaultWowBadge.layoutParams = layoutParams
            ImageLoader.requesterFromContext(context).load(item.getWowBadgeImage()?.url).into(defaultWowBadge)
        } else if (StringUtil.isNotEmpty(item.getWowBadgeUrl())) {
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            sduiBadge.visibility = View.GONE
            val layoutParams = defaultWowBadge.layoutParams
            layoutParams.width = context.dpToPx(64)
            layoutParams.height = context.dpToPx(16)
            defaultWowBadge.layoutParams = layoutParams
            ImageLoader.newRequester().load(item.getWowBadgeUrl()).into(defaultWowBadge)
        } else {
            defaultWowBadge.visibility = View.GONE
            sduiBadge.visibility = View.GONE
        }
    }

    /**
     * Used only for the quantity display button type. Hides the simple button and its label first;
     * the group view is shown only when "quickAddToCart" is listed.
     */
    private fun bindQuickAddToCart(entity: ProductBaseEntity?, data: DisplayItemData) {
        addToCartButton.setVisible(false)
        addToCartQuantityLabel.setVisible(false)
        if (!data.isListedOrDefault("quickAddToCart", false)) {
            quickAddToCartGroupView.setVisible(false)
            return
        }
        quickAddToCartGroupView.setVisible(true)
        // The state under LIST_ADD_TO_CART must be a ListAddToCartVO or null, since this cast is
        // not a safe cast; a non-vitamin entity yields null.
        val vo = (entity as? ProductVitaminEntity)?.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?
        quickAddToCartGroupView.bindWithClickListener(
            vo,
            View.OnClickListener { onAddToCartClicked(entity, data, it) },
            true
        )
    }

    /**
     * The add-to-cart action goes through the proxy only for a vitamin entity with a proxy
     * supplied; the click log and the implicit "QATC" click are sent in every case.
     */
    private fun onAddToCartClicked(
        entity: ProductBaseEntity?,
        data: DisplayItemData,
        addToCartLayout: View,
    ) {
        if (entity is ProductVitaminEntity) {
            lazyProductVitaminProxy?.value?.addToCart(entity)
        }

        ViewEventLogHelper.sendClickLog(lazyTrackingLogger?.value, addToCartLayout, data.getLoggingInfo(), entity, TrackingActionHolder.InnerViewType.ADD_TO_CART)
        addToCartLayout.logImplicitClick(viewName = "QATC")
    }

    /**
     * flexBoxTertiary, when present, is bound into the discount badge flexbox, which is then
     * shown; null hides it.
     */
    private fun setDiscountBadge(data: DisplayItemData) {
        val discountBadge = data.flexBoxTertiary
        if (discountBadge != null) {
            this.discountBadge.apply {
                bindFlexBox(discountBadge)
                visibility = View.VISIBLE
            }
        } else {
            this.discountBadge.visibility = View.GONE
        }
    }

    /**
     * Image path for items without an RDS thumbnail. FIT_XY leaves the view WRAP_CONTENT, other
     * scale types fix it at 120dp square; the request is sized 120dp square either way, with a
     * placeholder and a latency-tracking listener.
     */
    private fun setProductImage(item: DisplayItemData) {
        val layout = productImage.layoutParams
        if (productImage.scaleType == ImageView.ScaleType.FIT_XY) {
            layout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layout.width = Dp.toPixels(120, context)
            layout.height = Dp.toPixels(120, context)
        }
        productImage.layoutParams = layout

        ImageLoader.newRequester()
            .load(item.getIconLabel())
            .placeholder(R.drawable.list_loadingimage_hc)
            .size(Dp.toPixels(120, context), Dp.toPixels(120, context))
            .into(
                productImage,
                LatencyManager.getInstance().wrapListenerWithoutPage(item.getIconLabel(), productImage)
            )

        // getDetail() must be non-null here, as !! throws otherwise. A non-empty, parsable color
        // string becomes a foreground overlay; an empty or unparsable one clears any overlay from
        // an earlier bind.
        val dimmedColor = item.getDetail()!!.takeIf { it.isNotEmpty() }?.let { parseColorOrNull(it) }
        productImage.foreground = if (dimmedColor != null) {
            ColorDrawable(dimmedColor)
        } else {
            null
        }
    }

    /**
     * RDS thumbnail path where the thumbnail width also sets itemLayout width: a 100x80 thumbnail
     * gives a 100dp card and, unless the scale type is FIT_XY, a 100x80dp image. With no thumbnail
     * each size falls back to 120dp, and the image request uses the same sizes.
     */
    private fun setProductImage(rdsProduct: DisplayItemVO?) {
        val itemLayoutParams = itemLayout.layoutParams
        itemLayoutParams.width = rdsProduct?.productThumbnail?.let { Dp.toPixels(it.width, context) }
            ?: Dp.toPixels(120, context)
        itemLayout.layoutParams = itemLayoutParams

        val layout = productImage.layoutParams
        if (productImage.scaleType == ImageView.ScaleType.FIT_XY) {
            layout.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layout.width = rdsProduct?.productThumbnail?.let { Dp.toPixels(it.width, context) }
                ?: Dp.toPixels(120, context)
            layout.height = rdsProduct?.productThumbnail?.let { Dp.toPixels(it.height, context) }
                ?: Dp.toPixels(120, context)
        }
        productImage.layoutParams = layout

        ImageLoader.requesterFromContext(context)
            .load(rdsProduct?.productThumbnail?.url)
            .placeholder(R.drawable.list_loadingimage_hc)
            .size(
                rdsProduct?.productThumbnail?.let { Dp.toPixels(it.width, context) } ?: Dp.toPixels(120, context),
                rdsProduct?.productThumbnail?.let { Dp.toPixels(it.height, context) } ?: Dp.toPixels(120, context)
            )
            .into(
                productImage,
                LatencyManager.getInstance().wrapListenerWithoutPage(rdsProduct?.productThumbnail?.url, productImage)
            )

        // Same overlay rule as the other overload, but the color comes from thumbnailOverlayColor
        // and a null value is allowed.
        val overlayColor = rdsProduct?.thumbnailOverlayColor?.let { parseColorOrNull(it) }
        productImage.foreground = if (overlayColor != null) {
            ColorDrawable(overlayColor)
        } else {
            null
        }
    }

    /**
     * Shows the native row. Each text shows only when its key is listed; the sales price defaults
     * to shown, the rest to hidden. The original price and its postfix share the "originalPrice"
     * key so they show or hide together.
     */
    private fun bindNativePricing(item: DisplayItemData) {
        serverDrivenPricingUnit.setGone()
        nativePricingUnit.show()

        WidgetUtil.setTextWithVisibility(discountRate, item.getCurrency(), item.isListedOrDefault("discountRate", false))

        WidgetUtil.setTextWithVisibility(originalPrice, item.getRelatedText(), item.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(originalPricePostfix, item.getSecondaryLabel(), item.isListedOrDefault("originalPrice", false))

        WidgetUtil.setTextWithVisibility(priceText, item.getDisplayName(), item.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(priceTextPostfix, item.getUrlValue(), item.isListedOrDefault("salesPrice", true))

        WidgetUtil.setTextWithVisibility(salesPricePrefix, item.getPriceLabel2(), item.isListedOrDefault("salesPricePrefix", false))

        WidgetUtil.setTextWithVisibility(unitPriceText, item.getUnitPriceText(), item.isListedOrDefault("unitPrice", false))

        // 취소선 추가
        originalPrice.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        // OR-ing adds the strike-through flag while keeping the other paint flags, so binding
        // again leaves it unchanged.
        originalPricePostfix.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    companion object

    /**
     * Both quantity tag overloads forward unchanged to the delegate held in
     * bindQuantityTagDelegate.
     */
    override fun bindQuantityTag(tagView: Tag, quantityTag: TagVO?, cornerRadius: MarginVO?) {
        bindQuantityTagDelegate.bindQuantityTag(tagView, quantityTag, cornerRadius)
    }

    override fun bindQuantityTag(tagView: Tag, quantityTag: TagWithMarginVO?) {
        bindQuantityTagDelegate.bindQuantityTag(tagView, quantityTag)
    }

    /**
     * Does nothing while quantityTag is null; the tag model comes from the item's thumbnail.
     */
    private fun setQuantityTag(data: DisplayItemData) {
        quantityTag?.let { tag ->
            bindQuantityTag(tag, data.getThumbnail()?.quantityTag)
        }
    }

    /**
     * Forwards to the discount badge delegate; bindBottomBadges is the in-class caller.
     */
    override fun bindDiscountBottomBadge(
        viewStub: ViewStub,
        displayItemData: DisplayItemData,
        isTextViewBadge: Boolean,
        lazyTrackingLogger: Lazy<*>?
    ) {
        addDiscountBadgeDelegate.bindDiscountBottomBadge(viewStub, displayItemData, isTextViewBadge, lazyTrackingLogger)
    }

    /**
     * Applies only when both sizes are positive; a null thumbnail or a zero size leaves the layout
     * unchanged. E.g. 100x150 gives a 100dp-wide card and a 100x150dp image. bind resets these
     * sizes, so this must be called after bind to take effect.
     */
    fun setThumbnailSize(thumbnail: ThumbnailWidgetVO?) {
        if (thumbnail == null) {
            return
        }
        if (thumbnail.thumbnailWidth > 0 && thumbnail.thumbnailHeight > 0) {
            val pixelsWidth = Dp.toPixels(thumbnail.thumbnailWidth, context)
            val pixelsHeight = Dp.toPixels(thumbnail.thumbnailHeight, context)
            itemLayout.layoutParams?.apply {
                width = pixelsWidth
                itemLayout.layoutParams = this
            }
            productImage.layoutParams?.apply {
                width = pixelsWidth
                height = pixelsHeight
                productImage.layoutParams = this
            }
        }
    }

    /**
     * A non-null widget model gives a 4dp divider and a 124dp square image, null gives 11dp and
     * 120dp. The widget is then bound into sduiPricingUnit; if that leaves it GONE the existing
     * price rows stay, otherwise both price rows and sduiBadge are hidden so only the widget
     * shows.
     */
    fun applyCompactLayout(rdsProduct: UWidgetVO?) {
        divider.layoutParams?.apply {
            height = if (rdsProduct != null) {
                dpToPixels(4, context)
            } else {
                dpToPixels(11, context)
            }
            divider.layoutParams = this
        }

        productImage.layoutParams?.apply {
            height = if (rdsProduct != null) {
                dpToPixels(124, context)
            } else {
                dpToPixels(120, context)
            }
            width = if (rdsProduct != null) {
                dpToPixels(124, context)
            } else {
                dpToPixels(120, context)
            }
            productImage.layoutParams = this
        }

        sduiPricingUnit.bindWidget(ActivityUtil.findActivity(context), rdsProduct)
        if (sduiPricingUnit.visibility == View.GONE) {
            return
        }

        serverDrivenPricingUnit.setGone()
        nativePricingUnit.setGone()
        sduiBadge.setGone()
    }

    /**
     * The brand row appears only for a non-empty brandInfo map: the logo url defaults to empty,
     * the name is built from the "brandName" attributes, and "linkImage" loads into the arrow at
     * its dp size. All three views share one click listener, so any of them triggers the same
     * handling.
     */
    fun setBrandInfo(displayItemData: DisplayItemData) {
        val auxMap = displayItemData.brandInfo
        if (auxMap.isNotEmpty()) {
            val brandLogoUrl = DisplayItemExtractUtil.getStringValue(auxMap, "brandLogo", "")
            ImageLoader.newRequester().load(brandLogoUrl).into(brandInfoImage)
            brandInfoText.text = SpannedUtil.buildSpannableList(
                context,
                DisplayItemExtractUtil.toTextAttributeList(auxMap["brandName"])
            )
            val linkImage = DisplayItemExtractUtil.toImage(auxMap["linkImage"])
            linkImage?.let { image ->
                ImageLoader.requesterFromContext(context)
                    .load(image.url)
                    .size(
                        Dp.viewToPixels(this, image.width),
                        Dp.viewToPixels(this, image.height)
                    )
                    .into(brandInfoArrow)
            }

            val onClickListener = View.OnClickListener { view -> onBrandInfoClick(auxMap, view) }
            ClickHookDispatcher.setOnClickListener(brandInfoImage, onClickListener)
            ClickHookDispatcher.setOnClickListener(brandInfoText, onClickListener)
            ClickHookDispatcher.setOnClickListener(brandInfoArrow, onClickListener)

            brandInfoImage.visibility = View.VISIBLE
            brandInfoText.visibility = View.VISIBLE
            brandInfoArrow.visibility = View.VISIBLE
        } else {
            brandInfoImage.visibility = View.GONE
            brandInfoText.visibility = View.GONE
            brandInfoArrow.visibility = View.GONE
        }
    }

    /**
     * A missing or empty "helpUrl" makes the click do nothing, not even a log. Otherwise the url
     * goes to the scheme handler and the click is logged with the map's "logging" entry.
     */
    private fun onBrandInfoClick(auxMap: Map<String, Any?>, view: View) {
        val helpUrl = DisplayItemExtractUtil.getStringValue(auxMap, "helpUrl", "")
        if (!helpUrl.isNullOrEmpty()) {
            EntryPointAccessors
                .fromApplication(context, CommonModuleEntryPoint::class.java)
                .schemeHandler
                .handleUrl(view.context, helpUrl)

            val logging = DisplayItemExtractUtil.getMap(auxMap, "logging")
            ViewEventLogHelper.sendClickLog(lazyTrackingLogger?.value, view, DisplayItemExtractUtil.toLogging(logging))
        }
    }

    /**
     * Builds a fresh DisplayItemData from the entity. The quantity display type is handed to
     * bindQuickAddToCart; otherwise the group view is hidden and both enabled states are reset
     * before the listed check, so a disabled state from an earlier bind does not carry over.
     */
    fun setQuickAddToCartButton(entity: ProductBaseEntity?) {
        val item = DisplayItemData(entity)
        if (item.getAddToCartButtonType() == "QUANTITY_DISPLAY_BUTTON") {
            bindQuickAddToCart(entity, item)
            return
        }

        quickAddToCartGroupView.setVisible(false)

        addToCartQuantityLabel.setVisible(false)
        addToCartQuantityLabel.isEnabled = true
        addToCartButton.isEnabled = true

        val quickAddToCart = item.isListedOrDefault("quickAddToCart", false)
        if (quickAddToCart) {
            // Only the RDS rendering type shows the button. The label appears only when
            // add-to-cart state exists and shows the current quantity capped at the max, e.g.
            // current 5 and max 3 show 3; enabled drives both views.
            if (item.getRenderingType() == "RDS") {
                addToCartButton.setVisible(true)
                if (entity is ProductVitaminEntity) {
                    val data = entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?

                    data?.run {
                        addToCartQuantityLabel.setVisible(true)
                        addToCartQuantityLabel.text = minOf(currentQuantity, maxQuantity).toString()
                        addToCartQuantityLabel.isEnabled = enabled
                        addToCartButton.isEnabled = enabled
                    }
                }
            } else {
                addToCartButton.setVisible(false)
            }
            // The listener is set whenever quickAddToCart is listed, including when the non-RDS
            // branch has hidden the button.
            ClickHookDispatcher.setOnClickListener(addToCartButton) { view ->
                onAddToCartClicked(entity, item, view)
            }
        } else {
            addToCartButton.setVisible(false)
        }
    }
}
