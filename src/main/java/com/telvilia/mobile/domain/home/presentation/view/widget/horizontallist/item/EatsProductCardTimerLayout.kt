/*
 * Renders one product card with a promotion countdown in a horizontal list, as the view half of an
 * MVP pair with EatsProductCardTimerViewPresenter. The constructor inflates the card layout and
 * caches its child views. bindProductItem hands the item to the presenter and then fills the
 * image, title, prices, rating, badges, tags and logo in a fixed sequence. bindBottomButton sets
 * up the optional action button separately. onTick passes the current clock time to the presenter,
 * and the EatsProductCardTimerView overrides update the timer, status text and button;
 * onAttachedToWindow caches the enclosing SelectedTab so notifyTabPosition can pass it along for
 * logging.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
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
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.domain.home.presentation.view.util.TimerUtil
import com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.SelectedTab
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.visibleIf
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.dynamiclayout.renderFlexBox
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.google.android.flexbox.FlexboxLayout

/**
 * Product card of the horizontal list that shows a promotion countdown timer.
 */
class EatsProductCardTimerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MvpConstraintLayout<EatsProductCardTimerView,
        EatsProductCardTimerViewPresenter>(context, attrs, defStyleAttr),
        EatsProductCardTimerView {

    val bottomView: View

    /**
     * Stays null until setDiscountBadge inflates the stub for the first item whose discount badge
     * has text. After that the same container is reused for every later bind, because a ViewStub
     * can be inflated only once.
     */
    var bottomBadgeContainer: LinearLayout? = null

    val bottomButtonView: TextView

    val productImg: ImageView

    val timer: TextView

    val titleText: TextView

    val nativePricingUnit: ConstraintLayout

    val serverDrivenPricingUnit: FlexboxLayout

    val discountRate: TextView

    val originalPrice: TextView

    val originalPricePostfix: TextView

    val priceText: TextView

    val priceTextPostfix: TextView

    val salesPricePrefix: TextView

    val reviewRatingView: RatingStarView

    val reviewCountText: TextView

    val outOfStockInfo: TextView

    val defaultWowBadge: ImageView

    val layoutBtmBadge: LinearLayout

    val layoutHighlightBadges: HighlightBadgeView

    val iconBadge: ImageView

    val textBadge: TextView

    val saleStateText: TextView

    val discountRateBadge: TextView
    val discountRateNudge: Tag
    /**
     * Resolved with an id from the commonui module, not the home module. It is read only by
     * setDiscountBadge, which replaces it with bottomBadgeContainer on first use.
     */
    val bottomBadgeContainerViewStub: ViewStub
    val bizTag: ImageView
    val thumbnailLogo: ImageView

    /**
     * Assigned only in onAttachedToWindow, and only when a SelectedTab ancestor is found. It is
     * never reset to null, so a later attach without a match keeps the earlier value;
     * notifyTabPosition reads it.
     */
    private var selectedTab: SelectedTab? = null

    /**
     * Builds a fresh presenter, which the MvpConstraintLayout base exposes as presenter for the
     * calls in this class.
     */
    public override fun createPresenter(): EatsProductCardTimerViewPresenter {
        return EatsProductCardTimerViewPresenter()
    }

    init {

        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout. This must run before the findViewById lookups below, or they would
        // find nothing.
        LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.home.R.layout.home_view_item_horizontal_eats_product_card_timer, this, true)

        this.bottomButtonView = findViewById(com.telvilia.mobile.domain.home.R.id.bottomButton) as TextView
        this.bottomView = findViewById(com.telvilia.mobile.domain.home.R.id.bottomView) as View
        this.productImg = findViewById(com.telvilia.mobile.domain.home.R.id.productImg) as ImageView
        this.timer = findViewById(com.telvilia.mobile.domain.home.R.id.timer) as TextView
        this.titleText = findViewById(com.telvilia.mobile.domain.home.R.id.titleText) as TextView
        this.nativePricingUnit = findViewById(com.telvilia.mobile.domain.home.R.id.nativePricingUnit) as ConstraintLayout
        this.serverDrivenPricingUnit = findViewById(com.telvilia.mobile.domain.home.R.id.serverDrivenPricingUnit) as FlexboxLayout
        this.discountRate = findViewById(com.telvilia.mobile.domain.home.R.id.discountRate) as TextView
        this.originalPrice = findViewById(com.telvilia.mobile.domain.home.R.id.originalPrice) as TextView
        this.originalPricePostfix = findViewById(com.telvilia.mobile.domain.home.R.id.originalPricePostfix) as TextView
        this.priceText = findViewById(com.telvilia.mobile.domain.home.R.id.priceText) as TextView
        this.priceTextPostfix = findViewById(com.telvilia.mobile.domain.home.R.id.priceTextPostfix) as TextView
        this.salesPricePrefix = findViewById(com.telvilia.mobile.domain.home.R.id.salesPricePrefix) as TextView
        this.reviewRatingView = findViewById(com.telvilia.mobile.domain.home.R.id.reviewRatingView) as RatingStarView
        this.reviewCountText = findViewById(com.telvilia.mobile.domain.home.R.id.reviewCountText) as TextView
        this.outOfStockInfo = findViewById(com.telvilia.mobile.domain.home.R.id.outOfStockInfo) as TextView
        this.defaultWowBadge = findViewById(com.telvilia.mobile.domain.home.R.id.defaultWowBadge) as ImageView
        this.layoutBtmBadge = findViewById(com.telvilia.mobile.domain.home.R.id.layoutBtmBadge) as LinearLayout
        this.layoutHighlightBadges = findViewById(com.telvilia.mobile.domain.home.R.id.layoutHighlightBadges) as HighlightBadgeView
        this.iconBadge = findViewById(com.telvilia.mobile.domain.home.R.id.iconBadge) as ImageView
        this.textBadge = findViewById(com.telvilia.mobile.domain.home.R.id.textBadge) as TextView
        this.saleStateText = findViewById(com.telvilia.mobile.domain.home.R.id.saleStateText) as TextView
        this.discountRateBadge = findViewById(com.telvilia.mobile.domain.home.R.id.discountRateBadge) as TextView


        // These four lookups have no casts; the declared property types fix the generic type of
        // findViewById.
        discountRateNudge = findViewById(com.telvilia.mobile.domain.home.R.id.discountRateNudge)
        bottomBadgeContainerViewStub = findViewById(com.telvilia.mobile.commonui.R.id.bottom_badge_container_stub)
        bizTag = findViewById(com.telvilia.mobile.domain.home.R.id.biz_tag)
        thumbnailLogo = findViewById(com.telvilia.mobile.domain.home.R.id.thumbnailLogo)
    }

    override fun hideStatusText() {
        saleStateText.visibility = View.GONE
    }

    /**
     * The presenter is bound first so its item state is in place before the view setters run.
     * setPriceInfoText and setStyle test the same price flex box condition, so the native price
     * style is applied only when the native pricing unit was bound.
     */
    fun bindProductItem(displayItemData: DisplayItemData, promoItem: CommonListEntity?) {
        presenter.bindItem(displayItemData, promoItem)
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setHighlightBadges(displayItemData)
        setDiscountBadge(displayItemData)
        setDiscountBadgeNudge(displayItemData)
        setBizTag(displayItemData)
        setThumbnailLogo(displayItemData)
    }

    /**
     * setBottomButton already hides the button for a null VO. The click listener is replaced only
     * when a VO is given; otherwise the previous listener stays on the now hidden button.
     */
    fun bindBottomButton(bottomButton: LinkUrlVO?, listener: View.OnClickListener?) {
        setBottomButton(bottomButton)
        if (bottomButton != null) {
            setBottomButtonListener(listener)
        }
    }

    /**
     * Passes null as the selected tab when no SelectedTab ancestor was found within three levels.
     */
    fun notifyTabPosition(tabPosition: Int) {
        presenter.applyLoggingExtras(selectedTab?.selectedTab, tabPosition)
    }

    /**
     * Reads the time from SystemClockProvider.now() on each call, so how often the countdown
     * refreshes depends entirely on how often the caller ticks.
     */
    fun onTick() {
        presenter.updateCountDown(SystemClockProvider.now())
    }

    override fun hideTicker() {
        timer.visibility = View.GONE
    }

    // Looks up to three ancestors for the enclosing SelectedTab.
    protected override fun onAttachedToWindow() {
        // The walk starts at the direct parent and checks the parent, grandparent and
        // great-grandparent (counts 0, 1, 2). Once the chain runs out, currentParent stays null
        // and the remaining passes do nothing.
        var currentParent: ViewParent? = parent
        var baseContainerCount = 0
        while (baseContainerCount < 3) {
            if (currentParent is SelectedTab) {
                selectedTab = currentParent as SelectedTab
                break
            }
            currentParent = currentParent?.parent
            baseContainerCount++
        }
        // The base attach logic runs only after selectedTab has been resolved.
        super.onAttachedToWindow()
    }

    /**
     * There are three outcomes. A null VO falls through to the final hide, and an empty attributed
     * title hides the button early. Otherwise the button is shown, styled and given its text.
     * Width and height replace the layout values only when positive, so 0 keeps the XML size, but
     * all four margins are always overwritten, so a space of 0 gives a 0 margin.
     */
    override fun setBottomButton(bottomButton: LinkUrlVO?) {
        if (bottomButton != null) {
            if (CollectionUtil.isEmpty(bottomButton.getAttributedTitle())) {
                WidgetUtil.setVisible(bottomButtonView, false)
                return
            }
            WidgetUtil.setVisible(bottomButtonView, true)
            val style = bottomButton.getStyle()
            if (style != null) {
                val params = bottomButtonView.getLayoutParams() as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    if (style.getWidth() > 0) {
                        params.width = Dp.toPx(this, style.getWidth())
                    }
                    if (style.getHeight() > 0) {
                        params.height = Dp.toPx(this, style.getHeight())
                    }
                    params.leftMargin = Dp.toPx(this, style.getLeftSpace())
                    params.rightMargin = Dp.toPx(this, style.getRightSpace())
                    params.topMargin = Dp.toPx(this, style.getTopSpace())
                    params.bottomMargin = Dp.toPx(this, style.getBottomSpace())
                }
                WidgetUtil.setBackground(bottomButtonView, WidgetUtil.createBackgroundDrawable(style, bottomButtonView.getContext(), true))
            }
            // The plain spanned title is shown at once. If an icon is found, loadBottomButtonImage
            // later replaces this text with a version that carries the image.
            val attributedTitle = bottomButton.getAttributedTitle()
            if (attributedTitle != null) {
                bottomButtonView.setText(SpannedUtil.toSpanned(getContext(), attributedTitle))
                // The first title part with a left image supplies the button icon.
                var leftImage: ImageVO? = null
                for (attribute in attributedTitle) {
                    if (attribute.getLeftImage() != null) {
                        leftImage = attribute.getLeftImage()
                        break
                    }
                }
                loadBottomButtonImage(attributedTitle, leftImage)
                return
            }
        }
        WidgetUtil.setVisible(bottomButtonView, false)
    }

    /**
     * The left time is formatted with the localized day unit. An empty result hides the timer, and
     * a non-empty one shows it. A null colour from the count-down rule leaves the current
     * background and alpha as they were.
     */
    override fun setTimerText(promotionTimerViewState: PromotionTimerViewState) {
        val sequence = TimerUtil.formatLeftTime(promotionTimerViewState.leftTime, context.getString(com.telvilia.mobile.domain.home.R.string.home_card_timer_day_unit))
        val colorString = TimerUtil.getCountDownColor(promotionTimerViewState.leftTime, promotionTimerViewState.countDownColorRule)
        WidgetUtil.setTextWithVisibility(timer, sequence, sequence.isNotEmpty())
        if (colorString != null) {
            timer.alpha = 1.0f
            timer.setBackgroundColor(WidgetUtil.parseColor(colorString))
        }
    }

    override fun showStatusText(statusText: List<*>) {
        WidgetUtil.setAttributedText(saleStateText, statusText)
    }

    /**
     * The wrapper always reports bottomButtonView as the clicked view; a null listener makes the
     * click do nothing.
     */
    private fun setBottomButtonListener(listener: View.OnClickListener?) {
        WidgetUtil.setOnClickListener(bottomButtonView) {
            if (listener != null) {
                listener.onClick(bottomButtonView)
            }
        }
    }

    /**
     * The download size is forced only when both dimensions are positive. The icon's alpha in (0,
     * 1] is scaled to 0–255, so 0.5 gives 127 (127.5 truncated by toInt); 0, negatives or values
     * above 1 give a fully opaque 255. Bounds match the bitmap's pixel size so the image span
     * draws at that size. A null bitmap keeps the text-only title.
     */
    private fun loadBottomButtonImage(list: List<TextAttributeVO>, imageVO: ImageVO?) {
        if (imageVO != null) {
            val builder = ImageLoader.create().load(imageVO.getUrl())
            if (imageVO.getWidth() > 0 && imageVO.getHeight() > 0) {
                builder.size(Dp.toPx(this, imageVO.getWidth()), Dp.toPx(this, imageVO.getHeight()))
            }

            builder.asBitmap().into(object : ImageDownLoadBitmapListener {
                public override fun onDownloadCompleted(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        val drawable = BitmapDrawable(this@EatsProductCardTimerLayout.context.getResources(), bitmap)
                        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight())
                        drawable.setAlpha(if (imageVO.getAlpha() <= 1.0f && imageVO.getAlpha() > 0.0f) (imageVO.getAlpha() * 255).toInt() else 255)
                        this@EatsProductCardTimerLayout.bottomButtonView.setText(SpannedUtil.toSpannedWithImage(this@EatsProductCardTimerLayout.bottomButtonView.getContext(), list, drawable, null))
                    }
                }
            })
        }
    }

    /**
     * Old badge views are always removed first, so rebinding never stacks badges. The container is
     * shown whenever the badge text is non-null, but only the types "TAG" and "TEXT" add a view.
     * Any other type leaves a visible, empty container. Out-of-stock items draw the badge at 0.4
     * alpha.
     */
    private fun addBadgeView(layout: LinearLayout, badgeVO: BadgeVO?, isOutOfStock: Boolean) {
        layout.removeAllViews()
        layout.visibleIf(badgeVO?.text != null)
        if (badgeVO != null && badgeVO.text != null) {
            val type = badgeVO.type
            if ("TAG" == type) {
                val tag = Tag.create(getContext(), Tag.Style.BASE_XSMALL)
                TagUtil.bindBadge(tag, badgeVO)
                tag.setTypeface(null, Typeface.BOLD)
                tag.setAlpha(if (isOutOfStock) 0.4f else 1.0f)
                layout.addView(tag)
            } else if ("TEXT" == type) {
                val badgeTextView = TextView(context)
                WidgetUtil.setTextAppearance(badgeTextView, R.style.T5_Medium)
                badgeTextView.text = SpannedUtil.toSpanned(badgeTextView.getContext(), badgeVO.text)
                badgeTextView.alpha = if (isOutOfStock) 0.4f else 1.0f
                layout.addView(badgeTextView)
            }
        }
    }

    /**
     * Hides the server-driven unit so only one pricing unit is visible at a time. Sales price
     * fields default to visible, and the other fields default to hidden when the item has no
     * visibility setting. The original-price postfix shares the "originalPrice" flag, so the two
     * always show or hide together.
     */
    private fun bindNativePricing(itemData: DisplayItemData) {
        serverDrivenPricingUnit.gone()
        nativePricingUnit.visible()
        WidgetUtil.setTextWithVisibility(discountRate, itemData.getDiscountRateText(), itemData.isFieldVisible("discountRate", false))
        WidgetUtil.setTextWithVisibility(originalPrice, itemData.getOriginalPriceText(), itemData.isFieldVisible("originalPrice", false))
        WidgetUtil.setTextWithVisibility(originalPricePostfix, itemData.getOriginalPricePostfixText(), itemData.isFieldVisible("originalPrice", false))
        WidgetUtil.setTextWithVisibility(priceText, itemData.getSalesPriceText(), itemData.isFieldVisible("salesPrice", true))
        WidgetUtil.setTextWithVisibility(priceTextPostfix, itemData.getSalesPricePostfixText(), itemData.isFieldVisible("salesPrice", true))
        WidgetUtil.setTextWithVisibility(salesPricePrefix, itemData.getSalesPricePrefixText(), itemData.isFieldVisible("salesPricePrefix", false))
        // 16: strike-through
        originalPrice.paintFlags = originalPrice.paintFlags or 16
        originalPricePostfix.paintFlags = originalPricePostfix.paintFlags or 16
    }

    /**
     * Passes the unit's current layout width and height, or 0 when it has no layout params yet.
     * These can be the Android constants MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixel
     * sizes.
     */
    private fun bindServerDrivenPricing(itemData: DisplayItemData) {
        serverDrivenPricingUnit.visible()
        nativePricingUnit.gone()
        serverDrivenPricingUnit.renderFlexBox(
            itemData.getPriceFlexBox(),
            width = if (serverDrivenPricingUnit.getLayoutParams() == null) 0 else serverDrivenPricingUnit.getLayoutParams().width,
            height = if (serverDrivenPricingUnit.getLayoutParams() == null) 0 else serverDrivenPricingUnit.getLayoutParams().height
        )
    }

    /**
     * The view is hidden when there is no tag VO or its URL is empty. Otherwise the old image is
     * cleared before the async load so a recycled card does not briefly show the previous item's
     * tag. The size is forced only when both dimensions are positive, and out-of-stock items are
     * dimmed to 0.4 alpha.
     */
    private fun setBizTag(itemData: DisplayItemData) {
        val bizTagVO = itemData.getBizTagImage()
        if (bizTagVO != null) {
            if (StringUtil.isNotEmpty(bizTagVO.getUrl())) {
                bizTag.setImageResource(0)
                bizTag.setVisibility(View.VISIBLE)
                val load = ImageLoader.with(bizTag.getContext()).load(bizTagVO.getUrl())
                if (bizTagVO.getWidth() > 0 && bizTagVO.getHeight() > 0) {
                    load.size(Dp.toPx(this, bizTagVO.getWidth()), Dp.toPx(this, bizTagVO.getHeight()))
                }
                load.into(bizTag)
                if (itemData.isOutOfStock()) {
                    bizTag.setAlpha(0.4f)
                } else {
                    bizTag.setAlpha(1.0f)
                }
            } else {
                bizTag.setVisibility(View.GONE)
            }
        } else {
            bizTag.setVisibility(View.GONE)
        }
    }

    /**
     * The stub is inflated only when a badge with text first appears. Once the container exists,
     * every later item goes through addBadgeView, which hides the container when the new item has
     * no badge text.
     */
    private fun setDiscountBadge(itemData: DisplayItemData) {
        if (bottomBadgeContainer == null) {
            val discountBadgeVO = itemData.getDiscountBadge()
            if (discountBadgeVO?.text != null) {
                bottomBadgeContainer = bottomBadgeContainerViewStub.inflate() as LinearLayout
            }
        }
        val container = bottomBadgeContainer
        if (container != null) {
            addBadgeView(container, itemData.getDiscountBadge(), itemData.isOutOfStock())
        }
    }

    /**
     * Binds the nudge tag only when the item supplies a badge; with none, the tag keeps whatever
     * it showed before.
     */
    private fun setDiscountBadgeNudge(itemData: DisplayItemData) {
        val discountRateNudgeVO = itemData.getDiscountRateNudgeBadge()
        if (discountRateNudgeVO != null) {
            this.visibleIf(true)
            TagUtil.bindBadge(discountRateNudge, discountRateNudgeVO)
        }
    }

    /**
     * Shown only when the "highlightBadges" field is enabled (default false) and the list is
     * non-empty; otherwise hidden.
     */
    private fun setHighlightBadges(itemData: DisplayItemData) {
        val badges = itemData.getHighlightBadges()
        if (itemData.isFieldVisible("highlightBadges", false) && !CollectionUtil.isEmpty(badges)) {
            WidgetUtil.setVisible(layoutHighlightBadges, true)
            layoutHighlightBadges.setBadges(badges)
            return
        }
        WidgetUtil.setVisible(layoutHighlightBadges, false)
    }

    /**
     * Text appearances are reapplied on every bind before any colour override. That way an
     * in-stock rebind drops the fixed out-of-stock colour set for an earlier item. Out of stock is
     * detected here by non-empty out-of-stock text, which also dims the wow badge to 0.4.
     */
    private fun setNativePricingStyle(itemData: DisplayItemData) {
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
        if (StringUtil.isNotEmpty(itemData.getOutOfStockText())) {
            priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            defaultWowBadge.alpha = 0.4f
        } else {
            outOfStockInfo.visibility = View.GONE
            defaultWowBadge.alpha = 1.0f
        }
        // Clears the old image before loading the new URL, so a recycled card does not keep the
        // previous badge while the download runs.
        if (StringUtil.isNotEmpty(itemData.getWowBadgeUrl())) {
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.visibility = View.VISIBLE
            ImageLoader.create().load(itemData.getWowBadgeUrl()).into(defaultWowBadge)
        } else {
            defaultWowBadge.visibility = View.GONE
        }
    }

    /**
     * The server-driven flex box wins when it has at least one child; a null box or empty children
     * fall back to native pricing. The discount rate badge is set in both cases, using the same
     * "discountRate" flag as the native discount text.
     */
    private fun setPriceInfoText(itemData: DisplayItemData) {
        if (!itemData.getPriceFlexBox()?.children.isNullOrEmpty()) {
            bindServerDrivenPricing(itemData)
        } else {
            bindNativePricing(itemData)
        }
        WidgetUtil.setTextWithVisibility(discountRateBadge, itemData.getDiscountRateText(), itemData.isFieldVisible("discountRate", false))
    }

    /**
     * The loading placeholder shows until the download finishes. LatencyManager supplies the
     * completion callback that tracks this image load.
     */
    private fun setProductImage(itemData: DisplayItemData) {
        val builder = ImageLoader.create().load(itemData.getProductImageUrl()).centerCrop().placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
        builder.into(productImg, LatencyManager.getInstance().trackImageLoad(itemData.getProductImageUrl(), productImg))
    }

    /**
     * The rating is drawn only when the average is above 0.0 and "ratingAverage" is enabled. The
     * review count uses its own "ratingCount" flag. For example, an average of 0.0 hides both the
     * stars and the count, whatever the flags say.
     */
    private fun setRateView(itemData: DisplayItemData) {
        reviewRatingView.visibility = View.VISIBLE
        if (itemData.getRatingAverage() > 0.0 && itemData.isFieldVisible("ratingAverage", false)) {
            reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(itemData.getRatingAverage()).draw()
            WidgetUtil.setTextWithVisibility(reviewCountText, itemData.getRatingCountText(), itemData.isFieldVisible("ratingCount", false))
            return
        }
        reviewRatingView.visibility = View.GONE
        reviewCountText.visibility = View.GONE
    }

    /**
     * Uses the same empty-flex-box test as setPriceInfoText, so native styling touches only views
     * that native pricing has just bound.
     */
    private fun setStyle(itemData: DisplayItemData) {
        if (itemData.getPriceFlexBox()?.children.isNullOrEmpty()) {
            setNativePricingStyle(itemData)
        }
    }

    /**
     * A null, empty or whitespace-only URL hides the logo; otherwise it is shown and loaded.
     */
    private fun setThumbnailLogo(itemData: DisplayItemData) {
        val brandThumbnailUrl = itemData.getThumbnailLogoUrl()
        if (brandThumbnailUrl.isNullOrBlank()) thumbnailLogo.visibility = View.GONE else {
            thumbnailLogo.visibility = View.VISIBLE
            ImageLoader.create().load(itemData.getThumbnailLogoUrl()).into(thumbnailLogo)
        }
    }

    /**
     * The title is visible by default when the item has no visibility setting for "title".
     */
    private fun setTitleText(itemData: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(titleText, itemData.getTitle(), itemData.isFieldVisible("title", true))
    }
}
