/*
 * Draws one product card with a countdown timer and sale status for a horizontal home list,
 * splitting the work between this view and a ProductCardTimerViewPresenter that it creates.
 * bindItem hands the item to the presenter, then fills image, title, prices, rating, badges and
 * business tag straight from the DisplayItemData. The presenter calls back through the
 * ProductCardTimerView methods for the timer, status text and bottom button. The window lifecycle
 * hooks pass attach, detach and visibility changes to the presenter. On attach the view finds a
 * shared CountDownTimerStore among its ancestors and exposes it through CountDownTimerStoreOwner.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView
import com.telvilia.mobile.commonui.widget.review.RatingStarView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.textview.TextAppearanceStyle
import com.telvilia.mobile.domain.home.main.widget.horizontallist.CountDownTimerStore
import com.telvilia.mobile.domain.home.main.widget.horizontallist.CountDownTimerStoreOwner
import com.telvilia.mobile.domain.home.main.widget.horizontallist.SelectedTab
import com.telvilia.mobile.foundation.mvp.MvpConstraintLayout
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.Tag

class ProductCardTimerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MvpConstraintLayout<ProductCardTimerView, ProductCardTimerViewPresenter>(context, attrs, defStyleAttr), ProductCardTimerView, CountDownTimerStoreOwner {

    /**
     * Filled lazily from bottomBadgeContainerViewStub the first time an item has discount badge
     * text, then reused for every later bind; stays null until then.
     */
    var bottomBadgeContainer: LinearLayout? = null

    /**
     * Only assigned in onAttachedToWindow from an ancestor; if no ancestor matches it keeps its
     * earlier value, which is null on a new view.
     */
    override var countDownTimerStore: CountDownTimerStore? = null
        private set

    /**
     * Set only when the ancestor that is the CountDownTimerStore also implements SelectedTab;
     * notifySelectedTab reads it.
     */
    private var selectedTab: SelectedTab? = null

    val bottomButtonView: TextView
    val bottomView: View
    val productImg: ImageView
    val timer: TextView
    val titleText: TextView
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
    val bottomBadgeContainerViewStub: ViewStub
    val bizTag: ImageView

    init {
        // The layout must be inflated into this view before the findViewById calls below, or they
        // find no children.
        LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.home.R.layout.home_view_item_horizontal_product_card_timer, this, true)
        bottomButtonView = findViewById(com.telvilia.mobile.domain.home.R.id.bottomButton)
        bottomView = findViewById(com.telvilia.mobile.domain.home.R.id.bottomView)
        productImg = findViewById(com.telvilia.mobile.domain.home.R.id.productImg)
        timer = findViewById(com.telvilia.mobile.domain.home.R.id.timer)
        titleText = findViewById(com.telvilia.mobile.domain.home.R.id.titleText)
        discountRate = findViewById(com.telvilia.mobile.domain.home.R.id.discountRate)
        originalPrice = findViewById(com.telvilia.mobile.domain.home.R.id.originalPrice)
        originalPricePostfix = findViewById(com.telvilia.mobile.domain.home.R.id.originalPricePostfix)
        priceText = findViewById(com.telvilia.mobile.domain.home.R.id.priceText)
        priceTextPostfix = findViewById(com.telvilia.mobile.domain.home.R.id.priceTextPostfix)
        salesPricePrefix = findViewById(com.telvilia.mobile.domain.home.R.id.salesPricePrefix)
        reviewRatingView = findViewById(com.telvilia.mobile.domain.home.R.id.reviewRatingView)
        reviewCountText = findViewById(com.telvilia.mobile.domain.home.R.id.reviewCountText)
        outOfStockInfo = findViewById(com.telvilia.mobile.domain.home.R.id.outOfStockInfo)
        defaultWowBadge = findViewById(com.telvilia.mobile.domain.home.R.id.defaultWowBadge)
        layoutBtmBadge = findViewById(com.telvilia.mobile.domain.home.R.id.layoutBtmBadge)
        layoutHighlightBadges = findViewById(com.telvilia.mobile.domain.home.R.id.layoutHighlightBadges)
        iconBadge = findViewById(com.telvilia.mobile.domain.home.R.id.iconBadge)
        textBadge = findViewById(com.telvilia.mobile.domain.home.R.id.textBadge)
        saleStateText = findViewById(com.telvilia.mobile.domain.home.R.id.saleStateText)
        discountRateBadge = findViewById(com.telvilia.mobile.domain.home.R.id.discountRateBadge)
        discountRateNudge = findViewById(com.telvilia.mobile.domain.home.R.id.discountRateNudge)
        // This stub id comes from the commonui resources, not the home module like the other
        // views.
        bottomBadgeContainerViewStub = findViewById(com.telvilia.mobile.commonui.R.id.bottom_badge_container_stub)
        bizTag = findViewById(com.telvilia.mobile.domain.home.R.id.biz_tag)
    }

    override fun createPresenter(): ProductCardTimerViewPresenter {
        return ProductCardTimerViewPresenter(this)
    }

    override fun showStatusText(statusText: List<TextAttributeVO>) {
        WidgetUtil.setAttributedText(saleStateText, statusText)
    }

    override fun hideTimer() {
        timer.setVisibility(GONE)
    }

    override fun hideStatusText() {
        saleStateText.setVisibility(GONE)
    }

    override fun showTimer(timerText: String, timerColor: String?) {
        // The timer stays visible only when the text is non-empty; an empty string hides it.
        WidgetUtil.setTextWithVisibility(timer, timerText, timerText.length > 0)
        // A null color leaves the current background and alpha as they are; any given color also
        // forces full opacity.
        timerColor?.let {
            timer.setAlpha(1f)
            timer.setBackgroundColor(WidgetUtil.parseColor(timerColor))
        }
    }

    override fun onAttachedToWindow() {
        var parent = parent
        // Looks up to three ancestors for the timer store
        for (i in 0..2) {
            // Stops at the first ancestor that is a CountDownTimerStore, so a closer store wins
            // over one further up.
            if (parent is CountDownTimerStore) {
                countDownTimerStore = parent
                if (parent is SelectedTab) {
                    selectedTab = parent
                }
                break
            }
            // With i running 0..2 the search checks the parent, grandparent and great-grandparent;
            // a null parent just ends matching for the rest of the loop.
            parent = parent?.parent
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Stops the presenter's timer so it does not keep running for a card that has left the
        // window.
        presenter.stopTimer()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only VISIBLE counts as visible; INVISIBLE and GONE both report false.
        presenter.onVisibilityChanged(visibility == VISIBLE)
    }

    fun bindItem(displayItemData: DisplayItemData, item: CommonListEntity?) {
        // The presenter gets the item first; every later step sets its views straight from
        // displayItemData and does not depend on presenter state.
        presenter.updateItem(displayItemData, item)
        setProductImage(displayItemData)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setHighlightBadges(displayItemData)
        setDiscountBadge(displayItemData)
        setDiscountBadgeNudge(displayItemData)
        setBizTag(displayItemData)
    }

    fun notifySelectedTab() {
        val targetTab = selectedTab
        // Passes null when no SelectedTab ancestor was found on attach.
        presenter.logTabSelected(targetTab?.selectedTab)
    }

    override fun setBottomButton(bottomButtonData: LinkUrlVO?) {
        // Stays null unless an attributed title was bound, and a null value at the end hides the
        // button; this covers both null bottomButtonData and a null attributedTitle.
        var nullCheck: Any? = null

        if(bottomButtonData != null) {
            // An empty title hides the button and skips all styling, so stale size, margins and
            // background from a previous bind stay on the hidden view.
            if (CollectionUtil.isEmpty(bottomButtonData.getAttributedTitle())) {
                WidgetUtil.setVisible(bottomButtonView, false)
                return
            }

            WidgetUtil.setVisible(bottomButtonView, true)

            val style = bottomButtonData!!.style
            if (style != null) {
                val params = bottomButtonView.layoutParams
                // Size and margins are only touched when the layout params support margins; the
                // background below is still applied either way.
                if (params != null && params is ViewGroup.MarginLayoutParams) {

                    // A width or height of zero or less keeps the size from the layout; margins
                    // are always overwritten, so a 0 dp space clears any previous margin.
                    if (style!!.width > 0) {
                        params!!.width = Dp.dpToPx(this, style!!.width)
                    }

                    if (style!!.height > 0) {
                        params!!.height = Dp.dpToPx(this, style!!.height)
                    }

                    params!!.leftMargin = Dp.dpToPx(this, style!!.leftSpace)
                    params!!.rightMargin = Dp.dpToPx(this, style!!.rightSpace)
                    params!!.topMargin = Dp.dpToPx(this, style!!.topSpace)
                    params!!.bottomMargin = Dp.dpToPx(this, style!!.bottomSpace)
                }

                WidgetUtil.setBackground(bottomButtonView, WidgetUtil.createStyleBackground(style, bottomButtonView.context, true))
            }

            val attributesIterator = bottomButtonData!!.attributedTitle
            if (attributesIterator != null) {
                // Plain spanned text is shown at once; if a left image exists the text is replaced
                // again once its bitmap arrives.
                bottomButtonView.setText(SpannedUtil.toSpanned(attributesIterator))

                // Only the first attribute that carries a leftImage is used; images on later
                // attributes are ignored.
                val leftImage = attributesIterator.firstOrNull { attribute -> attribute.leftImage != null }?.leftImage
                loadBottomButtonImage(attributesIterator, leftImage)

                nullCheck = true
            }
        }

        if (nullCheck == null) {
            WidgetUtil.setVisible(bottomButtonView, false)
        }
    }

    fun setBottomButtonAndListener(bottomButtonData: LinkUrlVO?, listener: View.OnClickListener?) {
        setBottomButton(bottomButtonData)
        // The click listener is only attached when there is button data; with null data any
        // handler set earlier stays on the view.
        if (bottomButtonData != null) {
            setBottomButtonListener(listener)
        }
    }

    private fun loadBottomButtonImage(attributedTitle: List<TextAttributeVO>, imageVO: ImageVO?) {
        // A null image does nothing, leaving the plain text set by setBottomButton.
        imageVO?.let {
            val urlStr = imageVO.url
            val width: Int
            val height: Int
            val defaultValue = 255
            val maxValue = 255
            val imageOption = ImageLoader.getInstance().load(urlStr)
            // Resizing happens only when both width and height are positive; they are converted
            // from dp to pixels first.
            if (imageVO.width > 0 && imageVO.height > 0) {
                width = imageVO.width
                height = imageVO.height
                imageOption.resize(Dp.dpToPx(this, width), Dp.dpToPx(this, height))
            }

            imageOption.asBitmap().downloadBitmap(object : ImageDownLoadBitmapListener {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    // A failed download leaves the plain text in place.
                    if (bitmap == null) return
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // The bounds match the bitmap's own pixel size, so the inline image is drawn
                    // at that size whatever resize was requested.
                    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                    val alpha = imageVO.alpha

                    // Alpha in (0, 1] scales to 0..255 and truncates, e.g. 0.5 gives 127; zero,
                    // negative or above 1 falls back to fully opaque 255.
                    drawable.alpha =
                            (if (alpha <= 1.0f && alpha > 0.0f) (alpha * maxValue).toInt() else defaultValue)
                    bottomButtonView.setText(SpannedUtil.toSpannedWithImage(attributedTitle, drawable, null))
                }
            })
        }
    }


    private fun setBottomButtonListener(listener: View.OnClickListener?) {
        WidgetUtil.setOnClick(bottomButtonView) { dispatchBottomButtonClick(listener) }
    }

    private fun dispatchBottomButtonClick(listener: View.OnClickListener?) {
        // With a null listener the click does nothing.
        listener?.onClick(bottomButtonView)
    }

    private fun setHighlightBadges(item: DisplayItemData) {
        val badges = item.getHighlightBadges()

        // The badges are shown only when the field is marked visible and the list is non-empty;
        // otherwise the whole badge view is hidden.
        if (item.isFieldVisible("highlightBadges", false) && !CollectionUtil.isEmpty(badges)) {
            WidgetUtil.setVisible(layoutHighlightBadges, true)
            layoutHighlightBadges.setBadges(badges)
        } else {
            WidgetUtil.setVisible(layoutHighlightBadges, false)
        }
    }

    private fun bindBadge(container: LinearLayout, badgeVo: BadgeVO?, isSoldOut: Boolean) {
        // Old children are removed first, so a reused container never shows a previous item's
        // badge.
        container.removeAllViews()

        setVisibleOrGone(container, badgeVo?.text != null)

        if (badgeVo?.text == null) return

        // Only the types TAG and TEXT produce a child; any other type with text leaves the
        // container visible but empty.
        if (badgeVo.type == "TAG") {
            val tag = Tag.create(context, Tag.Style.BASE_XSMALL)
            TagUtil.applyBadge(tag, badgeVo)
            tag.setTypeface(null, Typeface.BOLD)
            // Sold-out items draw the badge at 40% opacity, and the same rule applies to the TEXT
            // badge below.
            tag.setAlpha(if (!isSoldOut) 1f else 0.4f)
            container.addView(tag)
        } else if (badgeVo.type == "TEXT") {
            val textView = TextView(context)
            WidgetUtil.setTextAppearance(textView, R.style.T5_Medium)
            textView.text = SpannedUtil.toSpanned(badgeVo.text)
            textView.alpha = if (!isSoldOut) 1f else 0.4f
            container.addView(textView)
        }
    }

    private fun setDiscountBadge(item: DisplayItemData) {
        // ViewStub.inflate works only once, so the null check makes sure it is inflated a single
        // time; items without badge text never inflate it.
        if (bottomBadgeContainer == null && item.getDiscountBadge()?.text != null) {
            bottomBadgeContainer = bottomBadgeContainerViewStub.inflate() as LinearLayout
        }
        // Once inflated, the container is rebound on every item, so an item without a badge clears
        // and hides it.
        bottomBadgeContainer?.let {
            bindBadge(it, item.getDiscountBadge(), item.isOutOfStock())
        }
    }

    private fun setRateView(item: DisplayItemData) {
        reviewRatingView.setVisibility(View.VISIBLE)
        // Both a positive average and the visible flag are needed for stars; the review count then
        // has its own visibility flag, and failing the check hides both views.
        if (item.getRatingAverage() > 0 && item.isFieldVisible("ratingAverage", false)) {
            reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP).setRating(item.getRatingAverage()).render()
            WidgetUtil.setTextWithVisibility(reviewCountText, item.getRatingCount(), item.isFieldVisible("ratingCount", false))
        } else {
            reviewRatingView.setVisibility(View.GONE)
            reviewCountText.setVisibility(View.GONE)
        }
    }

    private fun setTitleText(item: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(titleText, item.getTitle(), item.isFieldVisible("title", true))
    }

    private fun setProductImage(item: DisplayItemData) {
        // The same URL is given to the latency tracker so it can measure this image load into
        // productImg.
        ImageLoader.getInstance().load(item.getProductImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(productImg, LatencyManager.getInstance().trackImageLoad(item.getProductImageUrl(), productImg))
    }

    private fun setDiscountBadgeNudge(item: DisplayItemData) {
        // With no nudge data nothing here runs; with data the whole card is made visible and the
        // nudge tag gets the badge styling.
        item.getDiscountBadgeNudge()?.let {
            setVisibleOrGone(this, true)
            TagUtil.applyBadge(discountRateNudge, it)
        }
    }

    private fun setPriceInfoText(item: DisplayItemData) {
        // The same discount rate text goes to both the plain label and the badge view, under the
        // same flag.
        WidgetUtil.setTextWithVisibility(discountRate, item.getDiscountRate(), item.isFieldVisible("discountRate", false))
        WidgetUtil.setTextWithVisibility(discountRateBadge, item.getDiscountRate(), item.isFieldVisible("discountRate", false))
        WidgetUtil.setTextWithVisibility(originalPrice, item.getOriginalPrice(), item.isFieldVisible("originalPrice", false))
        // Each postfix uses its main price's flag, so a price and its postfix always show or hide
        // together.
        WidgetUtil.setTextWithVisibility(originalPricePostfix, item.getOriginalPricePostfix(), item.isFieldVisible("originalPrice", false))
        WidgetUtil.setTextWithVisibility(priceText, item.getSalesPrice(), item.isFieldVisible("salesPrice", true))
        WidgetUtil.setTextWithVisibility(priceTextPostfix, item.getSalesPricePostfix(), item.isFieldVisible("salesPrice", true))
        WidgetUtil.setTextWithVisibility(salesPricePrefix, item.getSalesPricePrefix(), item.isFieldVisible("salesPricePrefix", false))
        // OR-ing the flag keeps other paint flags and makes repeated binds harmless.
        originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        originalPricePostfix.paintFlags = originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun setStyle(item: DisplayItemData) {
        // The text appearances are applied first, so the grey sold-out color set below is applied
        // after them.
        TextAppearanceStyle.setTextAppearance(priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
        // Sold-out state here comes from a non-empty sold-out text, not from isOutOfStock, which
        // the badge and business tag code use.
        if (StringUtil.isNotEmpty(item.getSoldOutText())) {
            priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            defaultWowBadge.alpha = 0.4f
        } else {
            // outOfStockInfo is only hidden here, in the not sold-out branch; this method never
            // shows it.
            outOfStockInfo.setVisibility(View.GONE)
            defaultWowBadge.alpha = 1f
        }
        if (StringUtil.isNotEmpty(item.getDefaultBadgeUrl())) {
            // Clears the previous image first so a reused view does not show an old badge while
            // the new one loads.
            defaultWowBadge.setImageResource(0)
            defaultWowBadge.setVisibility(View.VISIBLE)
            ImageLoader.getInstance().load(item.getDefaultBadgeUrl()).into(defaultWowBadge)
        } else {
            defaultWowBadge.setVisibility(View.GONE)
        }
    }

    private fun setBizTag(item: DisplayItemData) {
        var nullCheck: Any? = null
        // nullCheck records that business tag image data exists; when it stays null the tag is
        // hidden below.
        item.getBizTagImage()?.let {
            nullCheck = true
            // Image data with an empty URL also hides the tag.
            if (StringUtil.isNotEmpty(it.getUrl())) {
                bizTag.setImageResource(0)
                bizTag.visibility = View.VISIBLE
                val bizTagOption = ImageLoader.with(bizTag.context).load(it.getUrl())
                // The tag is resized only when both sizes are positive, converted from dp.
                if (it.getWidth() > 0 && it.getHeight() > 0) {
                    val width = it.getWidth()
                    bizTagOption?.resize(Dp.dpToPx(this, width), Dp.dpToPx(this, it.getHeight()))
                }
                bizTagOption?.into(bizTag)

                // Out-of-stock items show the tag at 40% opacity; others are reset to fully
                // opaque, since the view may be reused.
                if (item.isOutOfStock()) {
                    bizTag.alpha = 0.4f
                } else {
                    bizTag.alpha = 1.0f
                }
            } else {
                bizTag.visibility = View.GONE
            }
        }

        nullCheck ?: let {
            bizTag.visibility = View.GONE
        }
    }
}
