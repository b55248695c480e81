/*
 * Binds one product entry into a card for a horizontal list. The card has an image, a title, price
 * text, a star rating, several badges and an optional pricing-unit row. Callers call bind with an
 * entity, the container width, the item index and the item height. bind wraps the entity in
 * DisplayItemData and runs private setters in a fixed order, because later steps overwrite state
 * set by earlier ones. Most elements are shown or hidden by per-key flags read through
 * isListedOrDefault. bindSduiPricingUnit can then swap the flexbox pricing row for a server-driven
 * widget.
 */
package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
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
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.ads.dco.util.parseScaleType
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.RoundRecBorderView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

/**
 * Views are reused across binds, so every setter must decide each element's visibility and style
 * for itself; anything a setter leaves untouched keeps the previous item's state.
 */
class Product3ARowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Width in dp at or above which the wider layout constants are used: taller minimum height
         * and the 0.84 width ratio.
         */
        const val DEVICE_WIDTH_411 = 411
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above the findViewById fields below or they would resolve against an empty layout.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_product_3arow_view, this, true)
    }

    private val cardView: CardView = findViewById(R.id.item_cardview)
    private val productImage: ImageView = findViewById(R.id.product_img)
    private val titleText: TextView = findViewById(R.id.title_text)
    private val priceText: TextView = findViewById(R.id.price_text)
    private val priceTextPostfix: TextView = findViewById(R.id.price_text_postfix)
    private val defaultWowBadge: ImageView = findViewById(R.id.default_wow_badge)
    private val freeShippingBadge: TextView = findViewById(R.id.free_shipping_badge)
    private val starRatingView: StarRating = findViewById(R.id.star_rating_view)
    private val discountRate: TextView = findViewById(R.id.discount_rate)
    private val border: RoundRecBorderView = findViewById(R.id.border)
    private val discountRateBadge: TextView = findViewById(R.id.discount_rate_badge)
    private val bottomBadgeContainerStub: ViewStub = findViewById(R.id.bottom_badge_container_stub)
    private val itemLayout: ConstraintLayout = findViewById(R.id.item_layout)
    private val discountRateNudge: Tag = findViewById(R.id.discountRateNudge)
    private val pricingUnitFlexboxContainer: View = findViewById(R.id.pricing_unit_flexbox_container)
    private val pricingUnitFlexbox: FlexboxLayout = findViewById(R.id.pricing_unit_flexbox)
    private val itemContainer: ViewGroup = findViewById(R.id.item_container)
    private val sduiPricingUnit: LegoContainerView = findViewById(R.id.sduiPricingUnit)
    /**
     * Stays null until the bottom badge ViewStub is inflated on the first item with badge text; a
     * ViewStub can be inflated only once, so this field caches the result.
     */
    private var discountBadgeLayout: LinearLayout? = null

    /**
     * Returns (minimum height, width) in pixels. The height starts from a dp constant chosen by a
     * feature check: 158 or 142 by device width when enabled, 148 when disabled. It is replaced by
     * the resource style height only when the style width is -1. Width depends on the item index;
     * for example, a 1000px container below 411dp at index 5 gives 1000 × 0.92 = 920px.
     */
    private fun computeSize(
        itemEntity: ProductVitaminEntity?,
        containerWidth: Int,
        itemIndex: Int
    ): Pair<Int, Int> {
        val minItemHeight = run {
            val onEnabled: () -> Int = {
                val screenWidthInDp = Px.viewToDp(this@Product3ARowView, containerWidth)
                when {
                    screenWidthInDp >= DEVICE_WIDTH_411 -> 158
                    else -> 142
                }
            }
            val onDisabled: () -> Int = { 148 }
            // runFeature returns the result of whichever lambda runs; the cast assumes it is the
            // Int produced by one of them.
            FeatureControl.runFeature("PEQA-59455", onEnabled, onDisabled) as Int
        }.let { minHeightDp ->
            // ResourceItem 기반 높이 계산
            val resourceItemHeightDp = itemEntity?.resource?.style?.let { style ->
                if (style.width == -1) {
                    itemEntity.resource?.style?.height ?: minHeightDp
                } else {
                    minHeightDp
                }
            } ?: minHeightDp
            Dp.viewToPixels(this, resourceItemHeightDp)
        }

        val compactWidthRatio = when {
            Px.viewToDp(this, containerWidth) >= DEVICE_WIDTH_411 -> 0.84
            else -> 0.92
        }

        // The first three indices take the full container width minus 32dp; later ones take a
        // fraction, so following cards are narrower.
        val itemWidth = when (itemIndex) {
            in 0..2 -> containerWidth - Dp.viewToPixels(this, 32)
            else -> (containerWidth * compactWidthRatio).toInt()
        }
        return minItemHeight to itemWidth
    }

    /**
     * Clears elements before each bind; setPriceInfoText and applyItemLayout re-show these when
     * the data calls for it.
     */
    private fun hideOptionalViews() {
        priceText.setGone()
        priceTextPostfix.setGone()
        defaultWowBadge.setGone()
        pricingUnitFlexboxContainer.setGone()  // flexbox 컨테이너 숨김
    }

    /**
     * Rebuilds the container from scratch each call so repeated binds do not stack children. The
     * container stays visible whenever the badge has text, but only the TAG and TEXT types add a
     * child.
     */
    private fun fillBadgeLayout(container: LinearLayout, badgeVO: BadgeVO?) {
        container.removeAllViews()

        container.setVisible(badgeVO?.text != null)

        if (badgeVO == null || badgeVO.text == null) return

        when (badgeVO.type){
            "TAG" -> {
                val tag = Tag.create(context, Tag.Style.BASE_XSMALL, badgeVO.isFontScale)
                TagUtil.bindBadge(tag, badgeVO)
                // Bold is applied after bindBadge, so it wins over any typeface bindBadge sets.
                tag.setTypeface(null, Typeface.BOLD)
                container.addView(tag)

            }

            "TEXT" -> {
                val textView = TextView(context)
                WidgetUtil.applyStyle(textView, com.telvilia.mobile.rds.elements.R.style.T5_Medium)
                textView.text = SpannedUtil.buildSpannableList(textView.context, badgeVO.text)
                container.addView(textView)
            }
        }
    }

    /**
     * A missing rating or one at or below zero hides the view and returns, so the margin changes
     * below apply only to rated items.
     */
    private fun setStarRating(data: DisplayItemData, isNewTypo: Boolean) {
        val starContainer = data.starRating
            ?.takeIf{ it.rating > 0 }
            ?: return starRatingView.setGone()

        StarRatingUtil.bindStarRatingFull(
            starRatingView,
            starContainer
        )

        if(isNewTypo){
            // If the view is not inside a ConstraintLayout the method returns quietly, leaving the
            // default margins.
            val params = starRatingView.layoutParams as? ConstraintLayout.LayoutParams ?: return
            val currentLeftMargin = (starRatingView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val currentTopMargin = (starRatingView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            val currentRightMargin = (starRatingView.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
            // Keeps the current left, top and right margins and only sets a 10dp bottom margin,
            // while anchoring the rating to the parent's bottom.
            params.setMargins(currentLeftMargin, currentTopMargin, currentRightMargin, 10.dpToPixels(context))
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            starRatingView.layoutParams = params
        }

    }

    /**
     * Sizes the row and its image from computeSize, then styles the badges, border and
     * free-shipping caption that depend on the same data.
     */
    private fun applyItemLayout(
        data: DisplayItemData,
        itemEntity: ProductVitaminEntity?,
        containerWidth: Int,
        itemIndex: Int,
        itemHeight: Int,
        isNewTypo: Boolean,
    ) {
        val (minItemHeight, responsiveWidth) = computeSize(itemEntity, containerWidth, itemIndex)

        // New typography uses minItemHeight only as a floor. A negative itemHeight means wrap
        // content; otherwise it is an exact height applied to both the row and the inner layout.
        if (isNewTypo) {
            itemLayout.minHeight = minItemHeight
            minHeight = minItemHeight

            if (itemHeight < 0) {
                layoutParams = ViewGroup.LayoutParams(responsiveWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                itemLayout.layoutParams = itemLayout.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                layoutParams = ViewGroup.LayoutParams(responsiveWidth, itemHeight)
                itemLayout.layoutParams = itemLayout.layoutParams.apply {
                    height = itemHeight
                }
            }
        } else {
            // Old typography fixes the row at minItemHeight and lets the inner layout wrap within
            // it.
            itemLayout.layoutParams.height = minItemHeight
            layoutParams = ViewGroup.LayoutParams(responsiveWidth, minItemHeight)
            itemLayout.layoutParams = itemLayout.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // The image is square, with each side equal to the minimum row height.
        productImage.layoutParams.also {
            it.height = minItemHeight
            it.width = minItemHeight
        }

        // A non-empty leading text greys the price and fades the badge to 40% opacity.
        if (StringUtil.isNotEmpty(data.leadingText)) {
            priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            defaultWowBadge.alpha = 0.4f
        } else {
            defaultWowBadge.alpha = 1.0f
        }

        val dynamicBadge = data.symbol2
        // With no dynamic badge URL, the badge falls back to the tagType2 image.
        // setImageResource(0) clears any image left from a previous item before the asynchronous
        // load finishes.
        if (dynamicBadge?.url.isNullOrEmpty()) {
            if (StringUtil.isNotEmpty(data.tagType2)) {
                defaultWowBadge.setImageResource(0)
                defaultWowBadge.visibility = View.VISIBLE
                ImageLoader.newRequester().load(data.tagType2).into(defaultWowBadge)
            } else {
                defaultWowBadge.visibility = View.GONE
            }
        } else if (dynamicBadge != null) {
            val layoutParams = defaultWowBadge.layoutParams
            // Dynamic badge dimensions come in dp and are converted before the load.
            layoutParams.width = dynamicBadge.width.dpToPixels(context)
            layoutParams.height = dynamicBadge.height.dpToPixels(context)
            defaultWowBadge.setVisible()
            ImageLoader.requesterFromContext(context).load(dynamicBadge.url).into(defaultWowBadge)
        }

        // Any border object in the style turns on an 8dp rounded outline and matches the card
        // corner radius to it; its own fields are not read.
        if (itemEntity?.resource?.style?.border != null) {
            border.setColor(WidgetUtil.parseColor("#19111111"))
            border.setRadius(Dp.viewToPixels(this, 8).toFloat())
            border.visibility = View.VISIBLE
            cardView.radius = Dp.viewToPixels(this, 8).toFloat()
        } else {
            border.visibility = View.GONE
        }

        // Counts as a delivery badge either when a tagType2 icon exists with the
        // "deliveryBadgeIconUrl" flag, or when a symbol2 URL exists with the "deliveryBadgeIcon"
        // flag.
        val hasDeliveryBadge = (StringUtil.isNotEmpty(data.tagType2) && data.isListedOrDefault("deliveryBadgeIconUrl", false))
                || (data.symbol2?.url?.length?.let{it > 0} == true
                && data.isListedOrDefault("deliveryBadgeIcon", false))

        // The free-shipping caption shows only when the shippingBadge flag is on, no delivery
        // badge is present, and the caption is non-empty.
        if (data.isListedOrDefault("shippingBadge", false)) {
            if (!hasDeliveryBadge && StringUtil.isNotEmpty(data.caption)) {
                freeShippingBadge.visibility = View.VISIBLE
                freeShippingBadge.text = data.caption
            } else {
                freeShippingBadge.visibility = View.GONE
            }
        } else {
            freeShippingBadge.visibility = View.GONE
        }
    }

    /**
     * 할인율 뱃지 설정
     */
    private fun setBtmBadges(data: DisplayItemData){
        //할인율 관련 컨트롤
        if(data.isListedOrDefault("discountRate", false)){
            // Without background text, the plain discount view shows data.currency. With it, the
            // image-backed badge is used instead, and the two are never visible together.
            if (data.backgroundText?.text.isNullOrEmpty()) {
                WidgetUtil.setTextWithVisibility(
                    discountRate,
                    data.currency,
                    data.isListedOrDefault("discountRate", false)
                )
                discountRateBadge.visibility = View.GONE
            } else {
                discountRateBadge.text = SpannedUtil.buildSpannableList(context, data.backgroundText?.text)
                discountRateBadge.visibility = View.VISIBLE
                discountRate.visibility = View.GONE

                data.backgroundText?.image?.let {image ->
                    val width = image.width
                    val height = image.height
                    // Size overrides apply only when both dimensions are positive; otherwise the
                    // layout's own size stays.
                    if (width > 0 && height > 0) {
                        val layoutParams = discountRateBadge.layoutParams
                        layoutParams.width = Dp.viewToPixels(this, width)
                        layoutParams.height = Dp.viewToPixels(this, height)
                    }
                    WidgetUtil.setMargins(discountRateBadge, 0, 0, 0, 0)
                }
                // The background is loaded as a bitmap and applied once the download completes, so
                // the badge first shows with whatever background it already had.
                ImageLoader.newRequester().load(data.backgroundText?.image?.url).into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap) {
                        WidgetUtil.applyBackground(discountRateBadge, BitmapDrawable(bitmap))
                    }
                })
            }
        } else {
            discountRate.visibility = View.GONE
            discountRateBadge.visibility = View.GONE
        }

    }

    /**
     * Inflates the stub only once and only for an item with badge text. After that, every bind
     * refills the container, which hides itself when the badge text is null.
     */
    private fun setDiscountBadge(data: DisplayItemData) {
        if (discountBadgeLayout == null && data.badge?.text != null) {
            discountBadgeLayout = bottomBadgeContainerStub.inflate() as LinearLayout
        }

        discountBadgeLayout?.let {container ->
            fillBadgeLayout(container, data.badge)
        }
    }

    private fun setDiscountBadgeNudge(data: DisplayItemData) {
        // With no sale badge nothing is changed. The unqualified setVisible call targets this row
        // view itself, not discountRateNudge.
        data.saleBadge?.let {
            setVisible(true)
            TagUtil.bindBadge(discountRateNudge, it)
        }
    }

    private fun setPriceInfoText(data: DisplayItemData){
        // 가격 관련
        titleText.visibility = View.VISIBLE
        // The title gets two lines when no sales price is shown and one line when the price takes
        // the space.
        if (!data.isListedOrDefault("salesPrice", false)) {
            titleText.maxLines = 2
        } else {
            titleText.maxLines = 1
        }
        // Runs after setTitleText in bind, so this text and visibility replace what setTitleText
        // set.
        titleText.text = SpannedUtil.buildSpannableList(context, data.highlightList)
        WidgetUtil.setTextWithVisibility(
            priceText,
            data.displayName,
            data.isListedOrDefault("salesPrice", false)
        )
        WidgetUtil.setTextWithVisibility(
            priceTextPostfix, data.urlValue, data.isListedOrDefault("salesPrice", false)
        )
    }

    /**
     * Must run after setDiscountBadge: the 1dp or 4dp top margin is applied only if the badge
     * layout has already been inflated.
     */
    private fun setPricingUnitFlexbox(data: DisplayItemData) {
        if (data.flexBoxQuaternary != null) {
            pricingUnitFlexbox.applyDataModel(
                data.flexBoxQuaternary
            )
            pricingUnitFlexboxContainer.setVisible()
            // Tightens the title when the flexbox row is present, with no font padding and 0.9
            // line spacing, so the extra row fits.
            titleText.includeFontPadding = false
            titleText.setLineSpacing(0f, 0.9f)

            // margin 1dp 추가 (flexbox 사용 시)
            discountBadgeLayout?.let { badgeLayout ->
                val layoutParams = badgeLayout.layoutParams as MarginLayoutParams
                layoutParams.topMargin = 1.dpToPixels(context)
                badgeLayout.layoutParams = layoutParams
            }
        } else {
            pricingUnitFlexboxContainer.setGone()

            // margin 4dp 추가 (flexbox 미사용 시)
            discountBadgeLayout?.let { badgeLayout ->
                val layoutParams = badgeLayout.layoutParams as MarginLayoutParams
                layoutParams.topMargin = 4.dpToPixels(context)
                badgeLayout.layoutParams = layoutParams
            }
        }
    }

    private fun setProductImage(data: DisplayItemData) {
        // The placeholder shows until the load finishes. The listener is wrapped so the load is
        // reported through LatencyManager under the image URL.
        ImageLoader.newRequester().load(data.iconLabel)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(productImage, LatencyManager.create().wrapListenerWithoutPage(data.iconLabel, productImage))
    }

    private fun setProductImageStyle(data: DisplayItemData) {
        // Unparseable or missing scale types fall back to FIT_XY.
        parseScaleType(data.thumbnailScaleType)
            ?.apply { productImage.scaleType = this }
            ?: run { productImage.scaleType = ImageView.ScaleType.FIT_XY }

        data.descriptionImage?.background
            ?.takeIf { it.isNotEmpty() }
            ?.let { productImage.setBackgroundColor(WidgetUtil.parseColor(it)) }

        // data.detail must be non-null here or this throws. An empty or unparseable color leaves
        // the foreground unchanged.
        data.detail!!
            .takeIf { it.isNotEmpty() }
            ?.parseColorOrNull()
            ?.let { color -> ColorDrawable(color) }
            ?.apply { productImage.foreground = this }

    }

    private fun setTitleText(data: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(
            titleText,
            data.seasonText,
            data.isListedOrDefault("title", true),
        )
    }

    /**
     * Call order matters. hideOptionalViews runs first so later setters can re-show views.
     * setPriceInfoText overrides setTitleText. setDiscountBadge must precede setPricingUnitFlexbox
     * so the badge margin can be adjusted.
     */
    fun bind(
        item: ProductBaseEntity,
        containerWidth: Int,
        itemIndex: Int,
        itemHeight: Int,
        isNewTypo: Boolean,
    ) {
        val data = DisplayItemData(item)

        hideOptionalViews()

        setProductImageStyle(data)

        setProductImage(data)

        //1. 상품명 노출
        setTitleText(data)

        //2. 가격관련 텍스트
        setPriceInfoText(data)

        //3. 별점 설정
        setStarRating(data, isNewTypo)

        // Non-vitamin entities pass null, so computeSize falls back to the dp constants.
        applyItemLayout(data,  item as? ProductVitaminEntity, containerWidth, itemIndex, itemHeight, isNewTypo)

        setDiscountBadge(data)
        setDiscountBadgeNudge(data)

        setBtmBadges(data)

        setPricingUnitFlexbox(data)
    }

    /**
     * Call after bind: bind's setPricingUnitFlexbox may re-show the flexbox row, and this hides it
     * again whenever the server-driven widget ended up visible.
     */
    fun bindSduiPricingUnit(pricingUnitSduiModel: UWidgetVO) {
        val findActivity = ActivityUtil.findActivity(context)
        sduiPricingUnit.bindWidget(findActivity, pricingUnitSduiModel)

        // If the widget bound itself as GONE, the flexbox row keeps whatever state bind gave it.
        if (sduiPricingUnit.visibility == View.GONE) {
            return
        }

        // SduiPricingUnit이 보이면 pricingUnitFlexbox는 GONE 처리
        pricingUnitFlexboxContainer.setGone()
    }
}
