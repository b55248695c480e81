/*
 * Renders one product card with a promotion countdown for a horizontal list, and implements
 * ProductCardTimerView so its overrides can draw timer text, sale status and a bottom button.
 * bindDisplayItem hands the item to the presenter, then rebinds every section of the card from the
 * same DisplayItemData. Pricing takes one of two paths: a server-driven flexbox when
 * flexBoxQuaternary has children, or native text views otherwise. bindSduiPricingUnit can then
 * hide both of those units. Nothing here runs a clock: callers must call onTick on each tick.
 * refreshSelectedTab relies on onAttachedToWindow having found a SelectedTab ancestor.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.ads.dco.util.parseScaleType
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductUnitSduiVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.fitImageToParentWidth
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.presentation.view.util.TimerUtil
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.SelectedTab
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.setVisibleIf
import com.telvilia.mobile.foundation.util.view.toPixels
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class ProductCardTimerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpConstraintLayout<ProductCardTimerView, ProductCardTimerViewPresenter>(context, attrs, defStyleAttr), ProductCardTimerView {
    /**
     * This must stay above the view properties. Kotlin runs init blocks and property initializers
     * in declaration order, so the findViewById lookups below only find children after this
     * inflation has run.
     */
    init {
        // Passing attachToRoot true adds the layout's views directly under this ConstraintLayout,
        // so they can be looked up with findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.home_view_item_horizontal_product_card_timer, this, true)
    }

    val itemLayout: ViewGroup = findViewById(R.id.item_layout)
    val bottomButtonView: TextView = findViewById(R.id.bottomButton)
    val bottomView: View = findViewById(R.id.bottomView)
    val productImg: ImageView = findViewById(R.id.productImg)
    val timer: TextView = findViewById(R.id.timer)
    val brandInfoFlexbox: FlexboxLayout = findViewById(R.id.brand_info_flexbox)
    val titleText: TextView = findViewById(R.id.titleText)
    val dividerView: View = findViewById(R.id.divider)
    val discountRate: TextView = findViewById(R.id.discountRate)
    val discountRateBadge: TextView = findViewById(R.id.discountRateBadge)
    val nativePricingUnit: ConstraintLayout = findViewById(R.id.nativePricingUnit)
    val serverDrivenPricingUnit: FlexboxLayout = findViewById(R.id.serverDrivenPricingUnit)
    val originalPrice: TextView = findViewById(R.id.originalPrice)
    val originalPricePostfix: TextView = findViewById(R.id.originalPricePostfix)
    val priceText: TextView = findViewById(R.id.priceText)
    val priceTextPostfix: TextView = findViewById(R.id.priceTextPostfix)
    val salesPricePrefix: TextView = findViewById(R.id.salesPricePrefix)
    val badgeLayout: FlexboxLayout = findViewById(R.id.badge_layout)
    val reviewRatingView: RatingStarView = findViewById(R.id.reviewRatingView)
    val reviewCountText: TextView = findViewById(R.id.reviewCountText)
    val starRatingContainer: ViewGroup = findViewById(R.id.star_rating_container)
    val reviewRatingViewNew: RatingStarView = findViewById(R.id.reviewRatingView_new)
    val reviewCountTextNew: TextView = findViewById(R.id.reviewCountText_new)
    val outOfStockInfo: TextView = findViewById(R.id.outOfStockInfo)
    val defaultWowBadge: ImageView = findViewById(R.id.defaultWowBadge)
    val layoutBtmBadge: LinearLayout = findViewById(R.id.layoutBtmBadge)
    val layoutHighlightBadges: HighlightBadgeView = findViewById(R.id.layoutHighlightBadges)
    val iconBadge: ImageView = findViewById(R.id.iconBadge)
    val textBadge: TextView = findViewById(R.id.textBadge)
    val saleStateText: TextView = findViewById(R.id.saleStateText)
    val discountRateNudge: Tag = findViewById(R.id.discountRateNudge)
    /**
     * The stub id comes from the commonui module's resources, not this module's R. Only
     * setDiscountBadge inflates it, and only once.
     */
    val bottomBadgeContainerViewStub: ViewStub = findViewById(com.telvilia.mobile.commonui.R.id.bottom_badge_container_stub)
    val bizTag: ImageView = findViewById(R.id.biz_tag)
    /**
     * This is null until the stub is inflated. After that it holds the inflated container, which
     * is reused on every rebind because a ViewStub can be inflated only once.
     */
    var bottomBadgeContainer: LinearLayout? = null
    private val sduiPricingUnit: LegoContainerView = findViewById(R.id.sduiPricingUnit)
    /**
     * onAttachedToWindow sets this from the nearest SelectedTab ancestor. It stays null when none
     * is found within three levels.
     */
    private var selectedTab: SelectedTab? = null

    override fun createPresenter(): ProductCardTimerViewPresenter = ProductCardTimerViewPresenter()

    /**
     * The presenter receives the item and unit before any view is touched. After that, the
     * sections are bound in a fixed sequence. unit is used only by the presenter and
     * bindBrandInfo. The lazy proxy is resolved only inside loadProductImage.
     */
    fun bindDisplayItem(displayItemData: DisplayItemData, unit: CommonListEntity?, lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy?>) {
        presenter.bindItem(displayItemData, unit)
        setThumbnailStyle(displayItemData)
        loadProductImage(displayItemData, lazyImageLoadRequesterProxy)
        bindBrandInfo(unit, displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setHighlightBadges(displayItemData)
        setDiscountBadge(displayItemData)
        setDiscountBadgeNudge(displayItemData)
        setBizTag(displayItemData)
    }

    /**
     * The tag is shown only when bizTag exists and has a non-empty url; otherwise the view is
     * hidden. Width and height are dp values, and a size is requested only when both are positive.
     * For example, 40 by 16 is converted to pixels, while 0 by 16 leaves sizing to the loader.
     */
    private fun setBizTag(displayItemData: DisplayItemData) {
        val bizTagImageVO = displayItemData.bizTag
        if (bizTagImageVO != null && StringUtil.isNotEmpty(bizTagImageVO.url)) {
            // Clearing the image first keeps a recycled card from showing the previous item's tag
            // while the new one loads.
            bizTag.setImageResource(0)
            bizTag.visibility = View.VISIBLE
            val option = ImageLoader.requesterFromContext(
                bizTag.context
            ).load(bizTagImageVO.url)
            if (bizTagImageVO.width > 0 && bizTagImageVO.height > 0) {
                option.size(this.dpToPixels(bizTagImageVO.width), this.dpToPixels(bizTagImageVO.height))
            }
            option.into(bizTag)
            // When isFlag5 is set, the tag is dimmed to 0.4 alpha. Otherwise full opacity is
            // restored, which matters for recycled views.
            if (displayItemData.isFlag5) {
                bizTag.alpha = 0.4f
            } else {
                bizTag.alpha = 1f
            }
        } else {
            bizTag.visibility = View.GONE
        }
    }

    /**
     * The stub is inflated lazily, the first time a badge with text arrives. Once the container
     * exists, it is rebound on every call, even without a badge, so addBadgeView can clear and
     * hide it. Before inflation, a missing badge needs no work.
     */
    private fun setDiscountBadge(displayItemData: DisplayItemData) {
        if (bottomBadgeContainer == null && displayItemData.badge?.text != null) {
            bottomBadgeContainer = bottomBadgeContainerViewStub.inflate() as LinearLayout
        }

        if (bottomBadgeContainer != null) {
            addBadgeView(bottomBadgeContainer!!, displayItemData.badge, displayItemData.isFlag5)
        }
    }

    /**
     * This acts only when saleBadge is present: it binds the nudge Tag through TagUtil. Nothing
     * here changes the nudge when saleBadge is null.
     */
    private fun setDiscountBadgeNudge(displayItemData: DisplayItemData) {
        displayItemData.saleBadge?.let { saleBadge ->
            this.setVisibleIf(true)
            TagUtil.bindBadge(discountRateNudge, saleBadge)
        }
    }

    /**
     * The badges are shown only when isListedOrDefault returns true for "highlightBadges" (default
     * false) and buildBackgroundTexts returns a non-empty collection. In every other case the view
     * is set gone.
     */
    private fun setHighlightBadges(displayItemData: DisplayItemData) {
        val badgeImages = displayItemData.buildBackgroundTexts()
        if (!displayItemData.isListedOrDefault("highlightBadges", false) || CollectionUtil.isEmpty(badgeImages)) {
            WidgetUtil.setVisibleOrGone(layoutHighlightBadges, false)
            return
        }
        WidgetUtil.setVisibleOrGone(layoutHighlightBadges, true)
        layoutHighlightBadges.setImageBadges(badgeImages)
    }

    /**
     * The container is always cleared first, so rebinds do not stack badges, and it is hidden when
     * the badge text is null. "TAG" adds an extra-small bold Tag. "TEXT" adds a T5_Medium TextView
     * holding spannable text. Any other type leaves the container visible but empty. When
     * isFlagged is true, either badge is dimmed to 0.4 alpha.
     */
    private fun addBadgeView(container: LinearLayout, badge: BadgeVO?, isFlagged: Boolean) {
        container.removeAllViews()
        container.setVisibleIf(badge?.text != null)

        if (badge == null || badge.text == null) {
            return
        }

        when (badge.type) {
            "TAG" -> {
                val tag = Tag.create(
                    context,
                    Tag.Style.BASE_XSMALL,
                )
                TagUtil.bindBadge(tag, badge)
                tag.setTypeface(null, Typeface.BOLD)
                tag.alpha = if (isFlagged) 0.4f else 1.0f
                container.addView(tag)
            }
            "TEXT" -> {
                val badgeTextView = TextView(context)
                WidgetUtil.setTextAppearanceSafe(badgeTextView, com.telvilia.mobile.rds.elements.R.style.T5_Medium)
                badgeTextView.text = SpannedUtil.buildSpannableList(badgeTextView.context, badge.text)
                badgeTextView.alpha = if (isFlagged) 0.4f else 1.0f
                container.addView(badgeTextView)
            }
            else -> {}
        }
    }

    /**
     * Both branches hide the stars and count when the rating is 0.0 or lower, or when
     * "ratingAverage" is not listed. The count text follows the "ratingCount" flag separately, so
     * stars can show without a count.
     */
    private fun setRateView(displayItemData: DisplayItemData) {
        // Large font scale shows the rating in its own container above the bottom badges
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            reviewRatingView.setGone()
            reviewCountText.setGone()
            starRatingContainer.setVisible()
            layoutBtmBadge.layoutParams?.let { layoutParams ->
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // Re-anchoring the bottom badges below the star container keeps them from
                    // overlapping the separate rating row.
                    layoutParams.topToBottom = starRatingContainer.id
                    // The params are reassigned, rather than only mutated, so the view requests a
                    // layout and the new constraint takes effect.
                    layoutBtmBadge.layoutParams = layoutParams
                }
            }
            if (displayItemData.rating <= 0.0 || !displayItemData.isListedOrDefault("ratingAverage", false)) {
                reviewRatingViewNew.visibility = View.GONE
                reviewCountTextNew.visibility = View.GONE
                return
            }
            // Each call chains on the same RatingStarView, and refresh is called after the type
            // and value are set.
            reviewRatingViewNew.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(displayItemData.rating).refresh()
            WidgetUtil.setTextWithVisibility(reviewCountTextNew, displayItemData.message, displayItemData.isListedOrDefault("ratingCount", false))
        } else {
            starRatingContainer.setGone()
            reviewRatingView.visibility = View.VISIBLE
            if (displayItemData.rating <= 0.0 || !displayItemData.isListedOrDefault("ratingAverage", false)) {
                reviewRatingView.visibility = View.GONE
                reviewCountText.visibility = View.GONE
                return
            }
            reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(displayItemData.rating).refresh()
            WidgetUtil.setTextWithVisibility(reviewCountText, displayItemData.message, displayItemData.isListedOrDefault("ratingCount", false))
        }
    }

    private fun setTitleText(displayItemData: DisplayItemData) {
        // The title text is taken from seasonText. Unlike most fields here, "title" defaults to
        // shown when it is not listed.
        WidgetUtil.setTextWithVisibility(titleText, displayItemData.seasonText, displayItemData.isListedOrDefault("title", true))
    }

    private fun setStyle(displayItemData: DisplayItemData) {
        // This is the same empty-children test setPriceInfoText uses, so native styling applies
        // exactly when bindLegacyPricing has shown the native unit.
        val isSduiFlexBoxEmpty =
            displayItemData.flexBoxQuaternary?.children.isNullOrEmpty()
        if (isSduiFlexBoxEmpty) {
            setNativePricingStyle(displayItemData)
        }
    }

    private fun setNativePricingStyle(displayItemData: DisplayItemData) {
        // Both price text appearances are reapplied on every bind, which resets colors before the
        // leadingText check below may grey them.
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)

        // A non-empty leadingText greys both price texts with a fixed color and dims the badge to
        // 0.4. An empty one restores full badge alpha and hides outOfStockInfo.
        if (StringUtil.isNotEmpty(displayItemData.leadingText)) {
            priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            defaultWowBadge.alpha = 0.4f
        } else {
            outOfStockInfo.visibility = View.GONE
            defaultWowBadge.alpha = 1f
        }

        when {
            // The badge source is chosen in order: the symbol2 image when its url is non-empty,
            // then tagType2 loaded as a url, otherwise the badge is hidden.
            !displayItemData.symbol2?.url.isNullOrEmpty() -> displayItemData.symbol2?.let { imageVO ->
                val fittedImage =
                    if (CommonABTestMap.n1()) fitImageToParentWidth(
                        imageVO,
                        itemLayout,
                    ) else imageVO
                // When the n1 A/B flag is off, or fitting returns null, the unfitted imageVO is
                // used. Its width and height are dp values converted to pixels.
                val finalImageVO = fittedImage ?: imageVO
                val layoutParams = defaultWowBadge.layoutParams
                layoutParams.width = dpToPx(finalImageVO.width, context)
                layoutParams.height = dpToPx(finalImageVO.height, context)
                defaultWowBadge.setVisible()
                ImageLoader.requesterFromContext(context).load(finalImageVO.url).into(defaultWowBadge)
            }
            StringUtil.isNotEmpty(displayItemData.tagType2) -> {
                // The old image is cleared before loading, so a recycled badge does not briefly
                // show the previous item's image.
                defaultWowBadge.setImageResource(0)
                defaultWowBadge.visibility = View.VISIBLE
                ImageLoader.newRequester().load(displayItemData.tagType2).into(defaultWowBadge)
            }
            else -> defaultWowBadge.visibility = View.GONE
        }
    }

    private fun setPriceInfoText(displayItemData: DisplayItemData) {
        // Only a positive margin2.top resizes the divider, through toPixels. Zero, a negative
        // value or a null margin2 keep the divider's current height.
        displayItemData.margin2?.let {
            if (it.top > 0) {
                (dividerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = toPixels(it.top, dividerView.context)
                    dividerView.layoutParams = this
                }
            }
        }
        // The presence of children in flexBoxQuaternary alone decides which pricing unit is
        // visible. The unit that is not chosen is set gone by the chosen binder.
        val hasSduiPricing = displayItemData.flexBoxQuaternary?.children.isNullOrEmpty().not()
        if (hasSduiPricing) {
            bindServerDrivenPricing(displayItemData)
        } else {
            bindLegacyPricing(displayItemData)
        }
        // discountRateBadge is bound on both pricing paths, from the same currency text and
        // "discountRate" flag as the native discountRate view.
        WidgetUtil.setTextWithVisibility(discountRateBadge, displayItemData.currency, displayItemData.isListedOrDefault("discountRate", false))
    }

    /**
     * Each text view has its own list flag. "salesPrice" defaults to shown. "discountRate",
     * "originalPrice" and "salesPricePrefix" default to hidden. The original price and its postfix
     * share one flag, so they show or hide together.
     */
    private fun bindLegacyPricing(displayItemData: DisplayItemData) {
        serverDrivenPricingUnit.setGone()
        nativePricingUnit.setVisible()
        WidgetUtil.setTextWithVisibility(discountRate, displayItemData.currency, displayItemData.isListedOrDefault("discountRate", false))
        WidgetUtil.setTextWithVisibility(originalPrice, displayItemData.relatedText, displayItemData.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(originalPricePostfix, displayItemData.secondaryLabel, displayItemData.isListedOrDefault("originalPrice", false))
        WidgetUtil.setTextWithVisibility(priceText, displayItemData.displayName, displayItemData.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(priceTextPostfix, displayItemData.urlValue, displayItemData.isListedOrDefault("salesPrice", true))
        WidgetUtil.setTextWithVisibility(salesPricePrefix, displayItemData.priceLabel2, displayItemData.isListedOrDefault("salesPricePrefix", false))
        // The strike-through flag is ORed into the existing paint flags, so repeated binds keep it
        // set rather than toggling it.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        originalPricePostfix.paintFlags = originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The badge flexbox is filled from flexBoxTertiary only on this native path. The
        // server-driven path leaves it as it was.
        badgeLayout.applyDataModel(
            dynamicLayoutData = displayItemData.flexBoxTertiary,
        )
    }

    private fun bindServerDrivenPricing(displayItemData: DisplayItemData) {
        serverDrivenPricingUnit.setVisible()
        nativePricingUnit.setGone()
        // The current layout params size is passed in, including negative constants such as wrap
        // or match parent. A view without params passes 0 for both.
        serverDrivenPricingUnit.applyDataModel(
            dynamicLayoutData = displayItemData.flexBoxQuaternary,
            width = serverDrivenPricingUnit.layoutParams?.width ?: 0,
            height = serverDrivenPricingUnit.layoutParams?.height ?: 0,
        )
    }

    private fun setThumbnailStyle(displayItemData: DisplayItemData) {
        // When messageHint cannot be parsed into a scale type, the scale type falls back to
        // FIT_XY.
        val scaleType = parseScaleType(displayItemData.messageHint) ?: ImageView.ScaleType.FIT_XY
        productImg.scaleType = scaleType
        displayItemData.descriptionImage?.background?.takeIf(String::isNotEmpty)?.let { backgroundColor ->
            productImg.setBackgroundColor(WidgetUtil.parseColor(backgroundColor))
        }
        // detail must be non-null, because !! throws otherwise. A non-empty value that
        // parseColorOrNull accepts becomes a ColorDrawable foreground over the image. An
        // unparseable value changes nothing.
        displayItemData.detail!!.takeIf { it.length > 0 }?.let { backgroundColor ->
            parseColorOrNull(backgroundColor)
                ?.let(::ColorDrawable)
                ?.let { productImg.foreground = it }
        }
    }

    private fun loadProductImage(displayItemData: DisplayItemData, lazyImageLoadRequesterProxy: Lazy<InjectedImageLoadRequesterProxy?>) {
        // Reading value resolves the lazy here, so the proxy is only created when an image
        // actually loads. A null proxy falls back to a new ImageLoader requester.
        val proxy = lazyImageLoadRequesterProxy.value
        val imageLoadRequester = proxy?.imageLoadRequester ?: ImageLoader.newRequester()
        // The request is tagged "card-timer" and shows the loading placeholder until it completes.
        // Its listener is wrapped by LatencyManager, keyed by the same image url.
        imageLoadRequester.load(displayItemData.iconLabel).from("card-timer").placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc).into(
            productImg,
            LatencyManager.create().wrapListenerWithoutPage(displayItemData.iconLabel, productImg),
        )
    }

    private fun bindBrandInfo(unit: CommonListEntity?, displayItemData: DisplayItemData) {
        // The SDUI brandInfoFlexBox from unit takes precedence. When it exists but has no data,
        // the flexbox is hidden and displayItemData.flexBox is not used as a fallback.
        val sdui: ProductUnitSduiVO? = unit?.getSdui2()
        val dynamicLayoutData = sdui?.brandInfoFlexBox
        if (dynamicLayoutData != null) {
            if (dynamicLayoutData.data.isNullOrEmpty().not()) {
                // The block is bound with width 0 and wrap-content height. Width 0 is
                // ConstraintLayout's match-constraints size, so the flexbox spans the space
                // between its constraints.
                brandInfoFlexbox.bindFlexLayoutSized(
                    dynamicLayoutData,
                    DependenciesProviderImpl.createCommonProvider(context),
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true,
                )
                brandInfoFlexbox.layoutParams.width = 0
                return
            }
            brandInfoFlexbox.setGone()
            return
        }
        // This is reached only when unit has no SDUI brand block. Here flexBox must have children,
        // or the flexbox is hidden.
        val dataModel = displayItemData.flexBox
        val childList = dataModel?.children
        if (childList.isNullOrEmpty()) {
            brandInfoFlexbox.setGone()
            return
        }
        brandInfoFlexbox.applyDataModel(dynamicLayoutData = dataModel)
        brandInfoFlexbox.layoutParams.width = 0
    }

    /**
     * The presenter works out the countdown from the current clock time passed in. The view has no
     * ticker of its own, so the countdown only advances when a caller invokes this.
     */
    fun onTick() {
        presenter.updateCountDown(SystemClockProvider.now())
    }

    fun refreshSelectedTab() {
        // A null tab is passed when no SelectedTab ancestor was found on attach.
        presenter.applyTabLogging(selectedTab?.selectedTab)
    }

    override fun onAttachedToWindow() {
        // Look for the enclosing SelectedTab among the nearest three ancestors
        var parent: ViewParent? = parent
        // This checks the direct parent plus up to two more ancestors. A null parent simply fails
        // the remaining checks, and a SelectedTab further up is never found.
        for (i in 0..2) {
            if (parent is SelectedTab) {
                selectedTab = parent
                break
            }
            parent = parent?.parent
        }
        super.onAttachedToWindow()
    }

    override fun setTimerText(promotionTimerViewState: PromotionTimerViewState) {
        val leftTime = promotionTimerViewState.leftTime
        // leftTime is formatted with the localized day unit string. An empty result hides the
        // timer through setTextWithVisibility.
        var remainingTime = TimerUtil.formatRemainingTime(leftTime, context.getString(R.string.home_card_timer_day_unit))
        val color = TimerUtil.getColorForRemainingTime(leftTime, promotionTimerViewState.countDownColorRule)
        WidgetUtil.setTextWithVisibility(timer, remainingTime, remainingTime.length > 0)
        // When countDownColorRule yields a color, it becomes the background and full alpha is
        // restored. With no color, the previous background and alpha stay as they were.
        if (color != null) {
            timer.alpha = 1.0f
            timer.setBackgroundColor(WidgetUtil.parseColor(color))
        }
    }

    override fun hideTicker() {
        timer.visibility = View.GONE
    }

    override fun hideStatusText() {
        saleStateText.visibility = View.GONE
    }

    /**
     * The list is handed to WidgetUtil to build the spannable status text.
     */
    override fun showStatusText(statusText: MutableList<*>) {
        WidgetUtil.setSpannableText(saleStateText, statusText)
    }

    override fun setBottomButton(linkUrlVO: LinkUrlVO?) {
        // The button is bound only when linkUrlVO is non-null and attributedTitle is non-empty.
        // Every other case falls through to the hide at the end.
        if (linkUrlVO != null && !CollectionUtil.isEmpty(linkUrlVO.attributedTitle)) {
            WidgetUtil.setVisibleOrGone(bottomButtonView, true)
            linkUrlVO.style?.let { style ->
                bottomButtonView.layoutParams.let { params ->
                    if (params is ViewGroup.MarginLayoutParams) {
                        // Style sizes are dp values converted to pixels. Width and height apply
                        // only when positive, but the four margins always apply, so a zero spacing
                        // resets a margin.
                        if (style.width > 0) {
                            params.width = dpToPixels(style.width)
                        }
                        if (style.height > 0) {
                            // When the layout already sets a minimum height, the style height
                            // replaces that minimum instead of fixing the height, so the button
                            // can still grow with its text.
                            if (bottomButtonView.minHeight > 0) {
                                bottomButtonView.minHeight = dpToPixels(style.height)
                            } else {
                                params.height = dpToPixels(style.height)
                            }
                        }
                        params.leftMargin = dpToPixels(style.leftSpace)
                        params.rightMargin = dpToPixels(style.rightSpace)
                        params.topMargin = dpToPixels(style.topSpace)
                        params.bottomMargin = dpToPixels(style.bottomSpace)
                    }
                }
                WidgetUtil.applyBackground(bottomButtonView, WidgetUtil.createStyledDrawable(style, bottomButtonView.context, true))
            }
            linkUrlVO.attributedTitle?.let { attributedTitle ->
                bottomButtonView.text = SpannedUtil.buildSpannableList(context, attributedTitle)
                // Only the first title attribute that has a leftImage supplies the icon. Later
                // ones are ignored.
                val textAttributeVO = attributedTitle.firstOrNull { it.leftImage != null }
                applyBottomButtonLeftImage(attributedTitle, textAttributeVO?.leftImage)
                // This return keeps the final hide from running once the button has been bound.
                return
            }
        }
        WidgetUtil.setVisibleOrGone(bottomButtonView, false)
    }

    /**
     * The icon loads asynchronously as a bitmap. Until it arrives, the plain spannable text from
     * setBottomButton stays. On success, the text is rebuilt with the drawable at the bitmap's own
     * pixel size. A null bitmap leaves the text unchanged.
     */
    private fun applyBottomButtonLeftImage(unit: List<TextAttributeVO>, leftImage: ImageVO?) {
        leftImage?.let { imageVO ->
            val request = ImageLoader.newRequester().load(imageVO.url)
            if (imageVO.width > 0 && imageVO.height > 0) {
                request.size(this.dpToPixels(imageVO.width), this.dpToPixels(imageVO.height))
            }
            request.asBitmap().into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    bitmap?.let {
                        val drawable = BitmapDrawable(context.resources, it)
                        drawable.setBounds(0, 0, it.width, it.height)
                        // Alpha in the range 0 to 1 is scaled to 0 to 255; for example, 0.5 gives
                        // 127. Values above 1, and values of 0 or below, become fully opaque.
                        drawable.alpha = when {
                            imageVO.alpha > 1f -> 255
                            imageVO.alpha > 0f -> (imageVO.alpha * 255).toInt()
                            else -> 255
                        }
                        bottomButtonView.text = SpannedUtil.buildWithDrawables(bottomButtonView.context, unit, drawable, null)
                    }
                }
            })
        }
    }

    fun setBottomButtonWithListener(linkUrlVO: LinkUrlVO?, onClickListener: OnClickListener?) {
        setBottomButton(linkUrlVO)
        // The listener is attached whenever linkUrlVO is non-null, even when setBottomButton hid
        // the button because the title was empty.
        if (linkUrlVO != null) {
            setBottomButtonListener(onClickListener)
        }
    }

    private fun setBottomButtonListener(onClickListener: OnClickListener?) {
        // Clicks are throttled by WidgetUtil. A null listener means a click does nothing.
        WidgetUtil.setThrottledClickListener(bottomButtonView) {
            onClickListener?.onClick(bottomButtonView)
        }
    }

    fun bindSduiPricingUnit(sduiWidget: UWidgetVO?) {
        // The enclosing activity is used as the binding owner.
        sduiPricingUnit.bindWidget(
            owner = ActivityUtil.findActivity(context),
            vo = sduiWidget,
        )
        // When binding leaves the SDUI unit gone, the other pricing units keep whatever state
        // bindDisplayItem gave them.
        if (sduiPricingUnit.visibility == View.GONE) {
            return
        }
        // Both other units are hidden so that only the SDUI unit shows. A later bindDisplayItem
        // re-shows one of them through setPriceInfoText, so this call has to come after it.
        serverDrivenPricingUnit.setGone()
        nativePricingUnit.setGone()
    }

}
