/*
 * Renders a fixed-width, vertical card for a purchased product. It fills the thumbnail, title,
 * pricing, rating, badges, delivery date, stock and option views from a DisplayItemVO and its
 * DisplayItemData. The constructor picks which badge view and which price-prefix view are used,
 * and it adjusts a few margins. bind then runs a fixed sequence of private setters, each of which
 * shows or hides its own views, so a recycled card is fully reset from the new data. Pricing takes
 * either native views or a server-driven flexbox, chosen by whether flexBoxQuaternary has
 * children. Callers wire buttons separately through setQuickAddToCart, setAddToCartButton and
 * setBottomButton, while onMeasure lets the card grow the minimum height of a
 * ModularWidgetCarousel parent.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.ColorUtil
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetCarousel
import com.telvilia.mobile.domain.search.databinding.SearchViewItemHorizontalPurchasedProductCardViewBinding
import com.telvilia.mobile.domain.search.util.applyImageText
import com.telvilia.mobile.domain.search.util.loadLeadingImage
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.makeVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import kotlin.math.roundToInt

/**
 * alignInOneRow is read only during construction; setAlignInOneRow can later switch the badge and
 * prefix views again based on the bound data.
 */
class PurchasedProductCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, alignInOneRow: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as parent, so its children are attached directly under
     * the card.
     */
    private val binding = SearchViewItemHorizontalPurchasedProductCardViewBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Assigned in both branches of init, so it is always initialized before any setter reads it;
     * it points at one of two alternative prefix TextViews.
     */
    private lateinit var salesPricePrefixView: TextView
    /**
     * Like salesPricePrefixView, it is set in init and may be reassigned by setAlignInOneRow;
     * setNativePricingStyle loads badge images into whichever view it currently holds.
     */
    private lateinit var badgeImageView: ImageView
    /**
     * Stays null until the first bind whose badge has text inflates the stub; once inflated, it is
     * reused for every later bind.
     */
    private var bottomBadgeLayout: LinearLayout? = null
    /**
     * Fallback fill for the bottom button when the action link style gives no background color.
     */
    private val defaultSolidColor = Color.WHITE

    init {
        orientation = VERTICAL
        // Width is fixed at 120 dp and height wraps the content, so the card lays out the same way
        // inside any carousel.
        setLayoutParams(LayoutParams(Dp.viewToPixels(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT))
        // Each branch keeps one of each pair of alternative views and hides the other, so only one
        // badge image and one prefix text can ever show.
        if (alignInOneRow) {
            badgeImageView = binding.defaultWowBadgeBelow
            binding.defaultWowBadge.visibility = View.GONE
            salesPricePrefixView = binding.discountTitleTextAbove
            binding.discountTitleText.visibility = View.GONE
        } else {
            badgeImageView = binding.defaultWowBadge
            binding.defaultWowBadgeBelow.visibility = View.GONE

            salesPricePrefixView = binding.discountTitleText
            binding.discountTitleTextAbove.visibility = View.GONE

            (findViewById<View>(com.telvilia.mobile.domain.search.R.id.rating_container).layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin =
                Dp.toPixels(9, context)

            // The image container margin is changed only when this feature key is enabled; the
            // disabled branch leaves the layout margin untouched.
            FeatureControl.runFeature(CT_IMAGE_CONTAINER_TOP_MARGIN,
                disableOperator = { },
                enableOperator = {
                    val imageContainer = findViewById<View>(com.telvilia.mobile.domain.search.R.id.image_container)
                    (imageContainer.layoutParams as? ViewGroup.MarginLayoutParams?)?.let {
                        // The params are assigned back to the view here, whereas the rating
                        // container and bottom button margins are only mutated in place.
                        it.topMargin = Dp.toPixels(12, context)
                        imageContainer.layoutParams = it
                    }
                })

            (binding.bottomButton.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin =
                Dp.toPixels(8, context)
        }
    }

    /**
     * Rebuilds the badge container from scratch. The container becomes visible only when the badge
     * has text, then gets either a bold small Tag (type "TAG") or a styled spannable TextView
     * (type "TEXT"). Any other type leaves the container visible but empty.
     */
    private fun addBadgeView(layout: LinearLayout, badgeVO: BadgeVO?) {
        // Clearing first prevents badges from an earlier bind of a recycled card from piling up.
        layout.removeAllViews()
        layout.setVisible(badgeVO?.text != null)
        when {
            badgeVO?.text != null -> {
                when (badgeVO.type) {
                    "TAG" -> {
                        val tagView = Tag.create(this.context, Tag.Style.BASE_SMALL)
                        TagUtil.bindBadge(tagView, badgeVO)
                        tagView.setTypeface(null, Typeface.BOLD)
                        tagView.setFontScale(true)
                        layout.addView(tagView)
                    }
                    "TEXT" -> {
                        val textView = TextView(this.context)
                        WidgetUtil.setTextAppearanceSafe(textView, R.style.T5_Medium)
                        textView.text = SpannedUtil.buildSpannableList(textView.context, badgeVO.text)
                        layout.addView(textView)
                    }
                }
            }
        }
    }

    /**
     * Loads the square thumbnail through the caller's requester when one is given, otherwise
     * through a new one. A placeholder shows while loading, and a latency listener wraps the
     * target.
     */
    private fun loadThumbnail(vo: DisplayItemVO, imageLoadRequester: ImageLoadRequester?) {
        val requester = imageLoadRequester ?: ImageLoader.newRequester()
        requester.load(vo.thumbnailSquare).from("past-purchased")
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc).into(
                binding.productImg,
                LatencyManager.create().wrapListenerWithoutPage(vo.thumbnailSquare, binding.productImg)
            )

        // Under this feature key, the overlay color is drawn over the image with SRC_OVER; an
        // unparsable color falls back to TRANSPARENT, which leaves the image unchanged.
        FeatureControl.createFeature(CT_PURCHASED_THUMBNAIL_IMAGE_COLOR) {
            binding.productImg.setColorFilter(
                ColorUtil.parseColor(vo.thumbnailOverlayColor) { Color.TRANSPARENT },
                PorterDuff.Mode.SRC_OVER
            )
        }
    }

    /**
     * Shows the delivery-date block only when all three hold: the entity's layout groups include
     * PDD, there is no sold-out text, and the date attributes are non-empty. In that case it also
     * fills the next-line text, the optional coupon image and the region mark; otherwise it hides
     * the whole block.
     */
    private fun setPromiseDeliveryDate(viewData: DisplayItemData, item: ProductBaseEntity) {
        val hasSoldOutText = !viewData.soldOutText.isNullOrEmpty()
        val promiseDeliveryDate = viewData.promiseDeliveryDate

        if (item.isPddGroup() && !hasSoldOutText && promiseDeliveryDate.isNotEmpty()) {
            binding.promiseDeliveryDateLayout.apply {
                visibility = View.VISIBLE
                flexDirection = FlexDirection.COLUMN
                alignItems = AlignItems.FLEX_START
            }

            // This visibility check repeats the outer condition, so inside this branch it is
            // always true.
            binding.promiseDeliveryDate.setVisible(promiseDeliveryDate.isNotEmpty())
            binding.promiseDeliveryDate.applyImageText(
                context = context,
                image = viewData.image2,
                textAttributes = promiseDeliveryDate,
            )

            binding.promiseDeliveryDateNextLine.setVisible(viewData.promiseDeliveryDateNextLine.isNotEmpty())
            binding.promiseDeliveryDateNextLine.text =
                SpannedUtil.buildSpannableList(context, viewData.promiseDeliveryDateNextLine)

            // The coupon row shows only when the coupon image has a non-empty URL; a null image or
            // null URL both count as empty.
            val showCouponImage = viewData.couponImage?.url.isNullOrEmpty().not()
            binding.falconDeliveryDate.setVisible(showCouponImage)

            if (showCouponImage) {
                binding.falconDeliveryDate.loadLeadingImage(
                    context = context,
                    imageVO = viewData.couponImage,
                    attributes = SpannedUtil.makeTextAttributeVOListFromObjList(viewData.labels)
                )
            }
            setRegionMark(viewData)
        } else {
            binding.promiseDeliveryDateLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the sub label as unit price, with visibility allowed by default.
     */
    private fun setUnitPrice(viewData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(binding.unitPriceText, viewData.subLabel, true)
    }

    /**
     * The progress bar appears only when sellThrough exists and has a non-empty percentage
     * expression; otherwise it is hidden, so stale progress from a recycled card never shows.
     */
    private fun setSaleProgress(viewData: DisplayItemData) {
        val sellThrough = viewData.sellThrough
        if (sellThrough != null && !sellThrough.percentageExpression.isNullOrEmpty()) {
            WidgetUtil.setVisibleOrGone(binding.stSaleProgress, true)
            binding.stSaleProgress.data = sellThrough
        } else {
            WidgetUtil.setVisibleOrGone(binding.stSaleProgress, false)
        }
    }

    /**
     * Inflates the stub lazily, and only when a badge with text first arrives. After that,
     * addBadgeView runs on every bind, hiding the layout when the new badge has no text.
     */
    private fun setBottomBadge(viewData: DisplayItemData) {
        if (bottomBadgeLayout == null && viewData.badge?.text != null) {
            bottomBadgeLayout = binding.vsBottomBadge.inflate() as LinearLayout
        }
        bottomBadgeLayout?.let {
            addBadgeView(it, viewData.badge)
        }
    }

    /**
     * Visibility follows stockRemainingInfo, but the text comes from stockRemainingDescription;
     * the text is set even when the layout is hidden.
     */
    private fun setStockRemainingLayout(viewData: DisplayItemData) {
        val stockRemainingInfo = viewData.stockRemainingInfo
        val stockRemainingDescription = viewData.stockRemainingDescription
        binding.stockRemainingLayout.setVisible(stockRemainingInfo.isNotEmpty())
        binding.stockRemainingTextBadge.text =
            SpannedUtil.fromObjectList(binding.stockRemainingTextBadge.context, stockRemainingDescription)

    }

    /**
     * The region mark shows only for items without a price discount; with a discount it is hidden.
     */
    private fun setRegionMark(viewData: DisplayItemData) {
        if (!viewData.hasPriceDiscount()) {
            binding.regionMarkView.bindRegionMark(
                vo = viewData.expressionImage,
                expressionTexts = viewData.expressionTexts,
                hasStockErrorMessage = viewData.soldOutText.isNotEmpty(),
            )
        } else {
            binding.regionMarkView.visibility = View.GONE
        }
    }

    /**
     * Highlight badges need both the "highlightBadges" key listed (off by default) and a non-empty
     * list of background texts.
     */
    private fun setHighlightBadges(viewData: DisplayItemData) {
        val backgroundTexts = viewData.buildBackgroundTexts()
        val isVisible = viewData.isListedOrDefault("highlightBadges", false) &&
                !CollectionUtil.isEmpty(backgroundTexts)
        WidgetUtil.setVisibleOrGone(binding.layoutHighlightBadges, isVisible)
        if (isVisible) {
            binding.layoutHighlightBadges.bindBadges(backgroundTexts)
            UnusedChecking.logCheckingUnused(CT_PURCHASED_HIGHLIGHT_BADGES)
        }
    }

    /**
     * The rating view is made visible first and then hidden unless the rating is positive and
     * "ratingAverage" is listed. The count text is added only when "ratingCount" is also listed
     * and non-empty. For example, rating 4.5 with both keys listed and count "(120)" shows stars
     * plus "(120)".
     */
    private fun setRateView(viewData: DisplayItemData) {
        binding.reviewRatingView.visibility = VISIBLE
        if (viewData.rating > 0 && viewData.isListedOrDefault("ratingAverage", false)) {
            StarRatingUtil.applyScalableStyle(binding.reviewRatingView, binding.reviewRatingView.style)
            binding.reviewRatingView.setRating(viewData.rating)
            if (viewData.isListedOrDefault("ratingCount", false) && viewData.ratingCount.length > 0) {
                binding.reviewRatingView.setEndText(viewData.ratingCount)
            }
        } else {
            binding.reviewRatingView.visibility = GONE
        }
    }

    /**
     * Uses the same condition as setPriceInfoText, so styling always matches the pricing path that
     * was bound.
     */
    private fun setStyle(viewData: DisplayItemData) {
        if (viewData.flexBoxQuaternary?.children.isNullOrEmpty()) {
            setNativePricingStyle(viewData)
        } else {
            setServerDrivenPricingStyle(viewData)
        }
    }

    private fun setTitleText(viewData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(
            binding.titleText,
            viewData.seasonText,
            viewData.isListedOrDefault("title", true)
        )
    }

    /**
     * An empty or missing flexBoxQuaternary selects the native pricing views; any children select
     * the server-driven flexbox.
     */
    private fun setPriceInfoText(viewData: DisplayItemData) {
        if (viewData.flexBoxQuaternary?.children.isNullOrEmpty()) {
            setNativePricing(viewData)
        } else {
            setServerDrivenPricing(viewData)
        }
    }

    /**
     * In the server-driven path, only the sold-out label is styled here; the prices themselves
     * come from the flexbox.
     */
    private fun setServerDrivenPricingStyle(viewData: DisplayItemData) {
        if (!viewData.soldOutText.isNullOrEmpty()) {
            WidgetUtil.setTextOrHide(binding.outOfStockInfo, viewData.soldOutText)
        } else {
            binding.outOfStockInfo.visibility = View.GONE
        }
    }

    /**
     * Runs after setNativePricing in bind. The text appearances are re-applied first, so the grey
     * sold-out color set afterwards is not overwritten by the appearance's color.
     */
    private fun setNativePricingStyle(viewData: DisplayItemData) {
        TextAppearanceStyle.setTextAppearance(
            binding.priceText,
            TextAppearanceStyle.SALE_PRICE.resId
        )
        TextAppearanceStyle.setTextAppearance(
            binding.priceTextPostfix,
            TextAppearanceStyle.SALE_PRICE_POSTFIX.resId
        )
        if (StringUtil.isNotEmpty(viewData.soldOutText)) {
            binding.priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            binding.priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            WidgetUtil.setTextOrHide(binding.outOfStockInfo, viewData.soldOutText)
            // Dims the badge image to 40% opacity for sold-out items; the else branch restores
            // full opacity for recycled cards.
            badgeImageView.alpha = 0.4f
        } else {
            binding.outOfStockInfo.visibility = View.GONE
            badgeImageView.alpha = 1.0f
        }
        // A symbol2 URL takes precedence over tagType2; when neither is present, the badge is
        // hidden.
        if (!viewData.symbol2?.url.isNullOrEmpty()) {
            // Clearing the current image before the asynchronous load keeps a previous item's
            // badge from showing in a recycled card.
            badgeImageView.setImageResource(0)
            badgeImageView.visibility = View.VISIBLE
            val layoutParams = badgeImageView.layoutParams
            // Width and height come from symbol2 in dp when positive, otherwise WRAP_CONTENT. For
            // example, width 48 and height 0 give 48 dp by wrap.
            layoutParams.width = viewData.symbol2?.width?.takeIf { it > 0 }?.let { context.dpToPxRounded(it) }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = viewData.symbol2?.height?.takeIf { it > 0 }?.let { context.dpToPxRounded(it) }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
            badgeImageView.layoutParams = layoutParams
            ImageLoader.newRequester()
                .load(viewData.symbol2?.url)
                .into(badgeImageView)
        } else if (StringUtil.isNotEmpty(viewData.tagType2)) {
            badgeImageView.setImageResource(0)
            badgeImageView.visibility = View.VISIBLE
            val layoutParams = badgeImageView.layoutParams
            // The tagType2 badge always uses a fixed 64 by 16 dp box.
            layoutParams.width = context.dpToPxRounded(64)
            layoutParams.height = context.dpToPxRounded(16)
            badgeImageView.layoutParams = layoutParams
            ImageLoader.newRequester()
                .load(viewData.tagType2)
                .into(badgeImageView)
        } else {
            badgeImageView.visibility = View.GONE
        }
    }

    /**
     * Swaps in the native pricing unit and fills each price text, gated by its listed key. Sales
     * price and its postfix default to shown, while discount rate, original price and prefix
     * default to hidden.
     */
    private fun setNativePricing(viewData: DisplayItemData) {
        binding.serverDrivenPricingUnit.setGone()
        binding.nativePricingUnit.makeVisible()

        WidgetUtil.setTextWithVisibility(
            binding.discountRate,
            viewData.currency,
            viewData.isListedOrDefault("discountRate", false)
        )

        WidgetUtil.setTextWithVisibility(
            binding.originalPrice,
            viewData.relatedText,
            viewData.isListedOrDefault("originalPrice", false)
        )

        WidgetUtil.setTextWithVisibility(
            binding.originalPricePostfix,
            viewData.secondaryLabel,
            viewData.isListedOrDefault("originalPrice", false)
        )
        WidgetUtil.setTextWithVisibility(
            binding.priceText,
            viewData.displayName,
            viewData.isListedOrDefault("salesPrice", true)
        )
        WidgetUtil.setTextWithVisibility(
            binding.priceTextPostfix,
            viewData.urlValue,
            viewData.isListedOrDefault("salesPrice", true)
        )
        WidgetUtil.setTextWithVisibility(
            salesPricePrefixView,
            viewData.priceLabel2,
            viewData.isListedOrDefault("salesPricePrefix", false)
        )
        // OR-ing the strike-through flag keeps the existing paint flags, and repeating it on
        // rebind has no further effect.
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.originalPricePostfix.paintFlags =
            binding.originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.pricingDiscountNudge.applyDataModel(vo = viewData.flexBoxTertiary)
    }

    /**
     * Hides the native unit and renders pricing from flexBoxQuaternary. The unit's own layout
     * width and height are passed as parent size, falling back to 0 when it has no layout params.
     */
    private fun setServerDrivenPricing(viewData: DisplayItemData) {
        binding.nativePricingUnit.setGone()
        binding.serverDrivenPricingUnit.makeVisible()

        binding.serverDrivenPricingUnit.applyDataModel(
            vo = viewData.flexBoxQuaternary,
            parentWidth = binding.serverDrivenPricingUnit.layoutParams?.width ?: 0,
            parentHeight = binding.serverDrivenPricingUnit.layoutParams?.height ?: 0
        )
    }

    /**
     * Only ever grows the carousel's minimum height. The comparison is repeated inside post
     * because heights may change before the posted block runs. For example, a 300 px card in a
     * carousel with minimum 250 raises it to 300, and a later 280 px card changes nothing.
     */
    private fun syncMinimumHeight(recyclerView: View) {
        if (measuredHeight > recyclerView.minimumHeight) {
            post { if (measuredHeight > recyclerView.minimumHeight) recyclerView.minimumHeight = measuredHeight }
        }
    }

    /**
     * When the incoming height spec is AT_MOST, the height is remeasured against a fixed large
     * AT_MOST bound so the card can report its full content height; other modes pass through
     * unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpec = if (widthMode == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST)
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
        // Only in that same AT_MOST case, and only when the direct parent is a
        // ModularWidgetCarousel, is the measured height pushed to the carousel.
        if (widthMode == MeasureSpec.AT_MOST) {
            (parent as? ModularWidgetCarousel?)?.let {
                syncMinimumHeight(it)
            }
        }
    }

    /**
     * The quick add-to-cart button shows only when the entity's display type is
     * "QUANTITY_DISPLAY_BUTTON" and the entity carries state. Its list add-to-cart state may be
     * null and is passed on as is; otherwise the button is hidden.
     */
    fun setQuickAddToCart(entity: ProductBaseEntity, listener: View.OnClickListener) {
        if (DisplayItemData(entity).type2 == "QUANTITY_DISPLAY_BUTTON" && entity is EntityState) {
            val listAddToCart = entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?
            binding.qatcButton.bindWithClickListener(
                listAddToCart,
                listener,
                entity.isMultiVi()
            )
            binding.qatcButton.setVisible(true)
        } else {
            binding.qatcButton.setVisible(false)
        }
    }


    /**
     * Binds a whole item in a fixed order. setAlignInOneRow must run before the pricing and style
     * setters, which use the views it selects. Stock and top badges must be bound before
     * updateTopBadgesBottomMargin, which reads their visibility.
     */
    fun bind(
        displayItem: DisplayItemVO,
        displayItemData: DisplayItemData,
        item: ProductBaseEntity,
        requester: ImageLoadRequester?
    ) {
        setAlignInOneRow(displayItemData)
        setFlexboxAboveImageGroup(displayItem)
        loadThumbnail(displayItem, requester)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setUnitPrice(displayItemData)
        setHighlightBadges(displayItemData)
        setStockRemainingLayout(displayItemData)
        setBottomBadge(displayItemData)
        setSaleProgress(displayItemData)
        setPromiseDeliveryDate(displayItemData, item)
        setColorChipOptionList(displayItemData)
        setFlexboxBelowImageGroup(displayItemData)

        // Top badges come either from the DisplayItemVO (feature disabled) or from the entity's
        // badge flexbox and the data tag (feature enabled); a non-vitamin entity passes a null
        // flexbox.
        FeatureControl.runFeature(
            featureName = CT_PURCHASED_VISIBILITY_USE_DISPLAY_ITEM_VO,
            disableOperator = {
                setTopBadges(displayItem)
            },
            enableOperator = {
                setBadgeSection(displayItemData, (item as? ProductVitaminEntity)?.displayItemVO?.badgeFlexbox)
            }
        )

        updateTopBadgesBottomMargin()
        setBrandInfo(displayItemData)
    }

    /**
     * Only SIMPLE_BUTTON shows the button and sets the listener. Any other type hides it and
     * clears the listener, so a recycled card keeps no old click handler.
     */
    fun setAddToCartButton(displayItem: DisplayItemVO, listener: OnClickListener) {
        val button = binding.addToCartButton
        if (displayItem.addToCartInfo?.buttonTypeEnum == AddToCartInfoVO.ButtonType.SIMPLE_BUTTON) {
            button.makeVisible()
            ClickHookDispatcher.setOnClickListener(button, listener)
            return
        }
        button.setGone()
        ClickHookDispatcher.setOnClickListener(button, null)
    }

    /**
     * Runs on every bind but changes views only when the data flag is set. It then selects the
     * default badge and prefix views and hides the alternatives, without re-showing anything
     * hidden earlier.
     */
    private fun setAlignInOneRow(viewData: DisplayItemData) {
        if (viewData.isAlignInOneRow) {
            badgeImageView = binding.defaultWowBadge
            binding.defaultWowBadgeBelow.visibility = View.GONE
            salesPricePrefixView = binding.discountTitleText
            binding.discountTitleTextAbove.visibility = View.GONE
        }
    }

    fun setBottomButton(
        displayItemData: DisplayItemData,
        showButton: Boolean,
        listener: OnClickListener
    ) {
        // secondaryLink takes precedence over actionLink; if both are null, the button is hidden.
        val actionLink = displayItemData.secondaryLink ?: displayItemData.actionLink

        if (actionLink != null) {
            // A link without title attributes hides the button even though the link exists.
            if (CollectionUtil.isEmpty(actionLink.attributedTitle)) {
                WidgetUtil.setVisibleOrGone(binding.bottomButton, false)
                return
            }

            UnusedChecking.logCheckingUnused(CT_PURCHASED_BOTTOM_BUTTON)

            WidgetUtil.setVisibleOrGone(binding.bottomButton, true)

            actionLink.attributedTitle?.let {
                binding.bottomButton.text = SpannedUtil.buildSpannableList(context, it)
            }
            val borderVO = actionLink.style?.border
            // Border color, width and radius apply only when a border is given; otherwise the
            // width is set to 0 so a previous border does not remain.
            if (actionLink.style != null && borderVO != null) {
                binding.bottomButton.setBorderColor(
                    ColorStateList.valueOf(
                        WidgetUtil.parseColor(borderVO.color)
                    )
                )
                binding.bottomButton.setBorderWidth(
                    Dp.toPixelsFloat(borderVO.width, binding.bottomButton.context).roundToInt()
                )
                binding.bottomButton.setCornerRadius(Dp.toPixels(borderVO.radius, binding.bottomButton.context))
            } else {
                binding.bottomButton.setBorderWidth(0)
            }
            // A background string is parsed with its default fallback; a missing background uses
            // white.
            actionLink.style?.background?.let { backgroundColor ->
                binding.bottomButton.setSolidColor(
                    backgroundColor.parseColorOrDefault()
                )
            } ?: binding.bottomButton.setSolidColor(defaultSolidColor)

            // Height and top space are applied only when non-zero; null or zero leaves the
            // button's current values as they were.
            actionLink.style?.height?.takeIf { it != 0 }?.let {
                WidgetUtil.setLayoutHeight(binding.bottomButton, Dp.toPixels(it, context))
            }
            actionLink.style?.topSpace?.takeIf { it != 0 }?.let {
                WidgetUtil.setTopMargin(binding.bottomButton, Dp.toPixels(it, context))
            }

            // A disabled button still gets a listener below, but its text and border are greyed by
            // setBottomButtonText.
            binding.bottomButton.isEnabled = showButton

            val attributedTitle = actionLink.attributedTitle
            if (!showButton) {
                setBottomButtonText(
                    attributedTitle = attributedTitle
                )
            }
            // The wrapper always reports the bottom button as the clicked view to the caller's
            // listener.
            ClickHookDispatcher.setOnClickListener(binding.bottomButton, View.OnClickListener {
                listener.onClick(binding.bottomButton)
            })
        } else
            WidgetUtil.setVisibleOrGone(binding.bottomButton, false)
    }

    /**
     * Recolors every title attribute with a grey color string and rebuilds the button text from
     * them, then sets a grey border. The attribute objects themselves are changed, so the action
     * link's title stays grey wherever it is reused.
     */
    private fun setBottomButtonText(
        attributedTitle: List<TextAttributeVO>
    ) {
        // toHexString of an opaque ARGB color yields eight hex digits with "ff" first, so the
        // string carries alpha before RGB.
        val disableTextColorString =
            "#${Integer.toHexString(ContextCompat.getColor(context, com.telvilia.mobile.domain.search.R.color.rds_bluegray_400))}"

        attributedTitle.forEach { text: TextAttributeVO ->
            text.color = disableTextColorString
        }
        binding.bottomButton.text = SpannedUtil.buildSpannableList(context, attributedTitle)
        binding.bottomButton.setBorderColor(
            ColorStateList.valueOf(ContextCompat.getColor(context, com.telvilia.mobile.domain.search.R.color.rds_bluegray_300))
        )
    }

    private fun setColorChipOptionList(viewData: DisplayItemData) {
        binding.colorOptionList.bindColorChips(viewData.colorOptions)
    }

    /**
     * The above-thumbnail flexbox fills the card width and wraps its height.
     */
    private fun setFlexboxAboveImageGroup(viewData: DisplayItemVO) {
        binding.flexboxAboveThumbnail.applyDataModel(
            vo = viewData.flexboxAboveThumbnail,
            parentWidth = ViewGroup.LayoutParams.MATCH_PARENT,
            parentHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setFlexboxBelowImageGroup(viewData: DisplayItemData) {
        binding.flexboxBelowImageGroup.bindBelowImageGroup(viewData.belowImageGroup)
    }

    /**
     * With the feature disabled, the flexbox is applied even when null, with the extra false
     * argument. With it enabled, a null flexbox is skipped, leaving the just-cleared layout empty.
     */
    private fun setBadges(badgeFlexBox: FlexBoxVO?) {
        FeatureControl.runFeature(CT_PURCHASED_VISIBILITY_USE_DISPLAY_ITEM_VO,
            disableOperator = {
                binding.topBadgesLayout.applyDataModel(
                    badgeFlexBox,
                    false,
                    parentWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                    parentHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                )
            },
            enableOperator = {
                badgeFlexBox?.let {
                    binding.topBadgesLayout.applyDataModel(vo = badgeFlexBox)
                }
            })
    }

    /**
     * A handyman tag view is always created and appended after the flexbox badges, even for a null
     * tag. The usage log fires only for a non-null tag, and trimming to two visible badges runs
     * only when the tag has text.
     */
    private fun setAsHandymanBadge(badgeTagVO: TagVO?) {
        if (badgeTagVO != null) {
            UnusedChecking.logCheckingUnused(CT_PURCHASED_VISIBILITY_AS_HANDYMAN_BADGE)
        }
        val asHandymanBadge =
            Tag.create(context, Tag.Style.OUTLINE_LIGHTBLUE_SMALL)

        with(com.telvilia.mobile.rds.extension.TagUtil) {
            asHandymanBadge.bindTagVO(badgeTagVO)
        }
        binding.topBadgesLayout.addView(asHandymanBadge)

        if (!badgeTagVO?.text.isNullOrEmpty()) {
            hideTopBadgeChildren()
        }
    }

    // Keeps only the first two visible top badges.
    private fun hideTopBadgeChildren() {
        // Views that are already not VISIBLE are skipped, so they never count toward the two kept.
        // For example, four visible badges leave the first two shown and hide the third and
        // fourth.
        binding.topBadgesLayout.children
            .filter { it.visibility == View.VISIBLE }
            .drop(2)
            .forEach { view: View ->
                view.setVisible(false)
            }
    }

    /**
     * Clears the badge row and rebuilds it from the DisplayItemVO's flexbox and handyman badge.
     */
    private fun setTopBadges(item: DisplayItemVO) {
        binding.topBadgesLayout.removeAllViews()
        setBadges(item.badgeFlexbox)
        setAsHandymanBadge(item.asHandymanBadge)
    }

    /**
     * Clears the badge row and rebuilds it from the given flexbox and the data's tag.
     */
    private fun setBadgeSection(
        viewData: DisplayItemData,
        badgeFlexBox : FlexBoxVO?,
    ){
        binding.topBadgesLayout.removeAllViews()
        setBadges(badgeFlexBox = badgeFlexBox)
        setAsHandymanBadge(viewData.tag)
    }

    /**
     * With at least one non-GONE badge, the bottom margin is 6 dp when the stock row is visible, 8
     * dp when it is GONE, and 0 when it is INVISIBLE. With no such badge, the margin is 0.
     */
    private fun updateTopBadgesBottomMargin() {
        val params = binding.topBadgesLayout.layoutParams as LinearLayout.LayoutParams
        binding.topBadgesLayout.children.firstOrNull { it.visibility != View.GONE }?.let {
            params.bottomMargin =
                when {
                    binding.stockRemainingLayout.isVisible -> 6.dpToPixels(context)
                    binding.stockRemainingLayout.isGone -> 8.dpToPixels(context)
                    else -> 0
                }
        } ?: run {
            params.bottomMargin = 0
        }
    }

    /**
     * Brand info is rendered from viewData.flexBox at full width and wrapped height.
     */
    private fun setBrandInfo(viewData: DisplayItemData) {
        binding.brandInfoLayout.applyDataModel(
            vo = viewData.flexBox,
            parentWidth = ViewGroup.LayoutParams.MATCH_PARENT,
            parentHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Only vitamin entities can qualify: their view type selects a group list from
     * dynamicGroupList, and the result is true when that list contains PDD. A missing resource or
     * missing list gives false.
     */
    private fun ProductBaseEntity.isPddGroup(): Boolean {
        if (this is ProductVitaminEntity) {
            return this.resource?.viewType.let {
                this.resource?.dynamicGroupList?.get(it)?.contains(RdsGroupType.PDD) ?: false
            }
        }
        return false
    }

    /**
     * With the quantity flag on, the entity is cast to ProductVitaminEntity and the result is the
     * negation of isMultiVI, false when that is null. With the flag off, the result is always
     * false.
     */
    private fun ProductBaseEntity.isMultiVi(): Boolean {
        return if (FeatureFlagMap[CommonFeatureFlag.qatcViewShowQuantityKey] as Boolean) {
            (this as ProductVitaminEntity).isMultiVI?.not() ?: false
        } else {
            false
        }
    }

    /**
     * Keys passed to FeatureControl and UnusedChecking; each identifies one switchable or tracked
     * behaviour of this card.
     */
    companion object {
        private const val CT_IMAGE_CONTAINER_TOP_MARGIN =
            "ECFS-69615/PurchasedProductCardView/image-container-top-margin"
        private const val CT_PURCHASED_THUMBNAIL_IMAGE_COLOR =
            "ECFS-69615/PurchasedProductCardView/thumbnailOverlayColor"
        private const val CT_PURCHASED_HIGHLIGHT_BADGES = "ECFS-69615/PurchasedProductCardView/highlightBadges"
        private const val CT_PURCHASED_BOTTOM_BUTTON = "ECFS-69615/PurchasedProductCardView/bottomButton"
        private const val CT_PURCHASED_VISIBILITY_USE_DISPLAY_ITEM_VO =
            "ECFS-69615/PurchasedProductCardView/use-displayItemVO"
        private const val CT_PURCHASED_VISIBILITY_AS_HANDYMAN_BADGE =
            "ECFS-69615/PurchasedProductCartView/asHandymanBadge"
    }
}
