/*
 * Binds one ProductBaseEntity onto a ProductUnit list row, building the row's extra badge, price
 * and info views once and reusing them on every later bind. The constructor calls initViews, which
 * adds badge views in a fixed order to the unit's primary and secondary flex groups and inflates
 * its stub layouts. bind wraps the entity in DisplayItemData, hides every child of both badge
 * groups, and then runs a fixed sequence of bindX steps; each step turns its own view back on only
 * when its data is present. After those steps a group stays shown only if some child is visible,
 * and the primary group's line breaks are recomputed. Click listeners are set again on each bind
 * and route events through the RecyclerView adapter when it is a ViewEventSenderHolder, and
 * several images arrive through asynchronous download callbacks that write to the row when they
 * complete.
 */
package com.telvilia.mobile.commonui.widget.list.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.rds.ProductUnit
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSenderHolder
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.item.FindSimilarProductsListView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.findRecyclerView
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.google.android.flexbox.FlexboxLayout
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.design.R as DesignR

/**
 * One binder serves one ProductUnit for its whole life: views are built in init and data is
 * swapped in by bind. The viewEventSender and rootItemPosition from the latest bind are kept in
 * fields and read later by click handlers, so a click reports the values of the most recent bind.
 */
@Suppress("SameParameterValue")
class RdsDefaultProductBinder(
        val productUnit: ProductUnit
) {
    companion object {
        /**
         * Value of rootItemPosition until the first bind supplies a real position.
         */
        internal const val NEGATIVE_POSITION = -1
        /**
         * Sold-out text uses DEFAULT_GRAY_COLOR in bindFalconServiceBadge and
         * bindShippingTypeText; DEFAULT_WHITE_COLOR is the fallback wherever a color string fails
         * to parse.
         */
        private const val DEFAULT_GRAY_COLOR = "#cccccc"
        private const val DEFAULT_WHITE_COLOR = "#ffffff"
        /**
         * Row padding values passed through Dp.toPx; bindBottomLine replaces the bottom value with
         * 0 whenever key attributes are present.
         */
        private const val PADDING_LEFT_AND_RIGHT = 12
        private const val PADDING_BOTTOM = 16
        /**
         * Set as the tag of brandLinkContainer in init; dispatchClickEvent sends a clicked view's
         * String tag as the event action, so this becomes the action of brand link clicks.
         */
        private const val BRAND_SHOP_INFO_LAYOUT_CLICK = "/brand_shop_info_layout_click"
        /**
         * Event action names sent through ViewEventSender for similar product link clicks and for
         * the same-day tag impression.
         */
        private const val SIMILAR_PRODUCT_LINK_CLICK = "similarProductLinkClick"
        private const val SAME_DAY_TAG_IMPRESSION = "same-day-tag-impression"
        /**
         * Key and values used by findBadgeByType to pick a badge map out of displayItem.badgeList;
         * BENEFIT, SHIPPING_SPEED and SHIPPING_TYPE each feed one badge view, while
         * SHIPPINGTYPE_V3 is preferred over SHIPPINGTYPE_V2 for the shipping fee line.
         */
        private const val BACKGROUND_TYPE = "backgroundType"
        private const val BENEFIT = "BENEFIT"
        private const val SHIPPING_SPEED = "SHIPPING_SPEED"
        private const val SHIPPING_TYPE = "SHIPPINGTYPE"
        private const val SHIPPINGTYPE_V2 = "SHIPPINGTYPE_V2"
        private const val SHIPPINGTYPE_V3 = "SHIPPINGTYPE_V3"
        /**
         * Keys read from a single badge map: text, or prefix and postfix joined when text is
         * absent, plus color, image and bold.
         */
        private const val TEXT = "text"
        private const val PREFIX = "prefix"
        private const val POSTFIX = "postfix"
        private const val COLOR = "color"
        private const val IMAGE = "image"
        private const val BOLD = "bold"
        private const val STYLE = "style"
        /**
         * Keys read from displayItem.brandInfo in bindBrandInfo.
         */
        private const val BRAND_NAME = "brandName"
        private const val BRAND_LOGO = "brandLogo"
    }

    /**
     * Resolved once from the unit's context. These initializers run before the init block because
     * Kotlin runs property initializers and init blocks in declaration order, and initViews reads
     * them to tint badges.
     */
    @ColorInt
    private val tealColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_teal_600)
    @ColorInt
    private val redColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_red_700)
    @ColorInt
    private val blueColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_blue_600)
    @ColorInt
    private val orangeColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_orange_600)
    @ColorInt
    private val blueGrayColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_bluegray_600)
    @ColorInt
    private val darkBlueGrayColor: Int = ContextCompat.getColor(productUnit.context, R.color.rds_bluegray_900)

    /**
     * Assigned in initViews, which init calls first, so every bind finds them set; the views live
     * inside productUnit and are reused across binds.
     */
    private lateinit var preOrderBadgeView: FlagBadge
    private lateinit var pickBadgeView: ImageView
    private lateinit var freshnessGuaranteeBadgeView: TextBadge
    private lateinit var topBrandBadgeView: ImageView
    private lateinit var sponsoredBadgeRootLayout: View
    private lateinit var sponsoredBadgeLayout: View
    private lateinit var sponsoredBadgeTextView: TextView
    private lateinit var sponsoredBadgeImageBg: ImageView
    private lateinit var sponsoredBadgeImageView: ImageView
    private lateinit var newSponsoredBadgeLayout: View
    private lateinit var newSponsoredBadgeTextView: TextView
    private lateinit var newSponsoredBadgeIcon: ImageView
    private lateinit var carrierBadgeLayout: LinearLayout
    private lateinit var bestPriceBadgeView: ImageView
    private lateinit var benefitBadgeView: TextBadge
    private lateinit var falconServiceBadgeView: TextView
    private lateinit var benefitShippingBadgeView: TextBadge
    private lateinit var stockRemainingBadge: TextBadge
    private lateinit var shippingFeeAboveTitleBadgeView: TextBadge
    private lateinit var additionalInfoView: View
    private lateinit var subTitleView: TextView
    private lateinit var lowestPriceLayout: View
    private lateinit var lowestPriceTextView: TextView
    private lateinit var lowestPriceDescriptionView: TextView
    private lateinit var shippingFeeBelowPriceLayout: View
    private lateinit var shippingFeeBelowPriceImageView: ImageView
    private lateinit var shippingFeeBelowPriceTextView: TextView
    private lateinit var shippingFeeBelowPricePostfixView: TextView
    private lateinit var snsPriceView: TextView
    private lateinit var snsBadgeView: ImageView
    private lateinit var snsDiscountRateView: Tag
    private lateinit var snsPromotionView: TextView
    private lateinit var outOfStockView: TextView
    private lateinit var secondaryTitleView: TextView
    private lateinit var extraInfoView: TextView
    private lateinit var similarProductDividerView: View
    private lateinit var findSimilarProductsView: FindSimilarProductsListView
    private lateinit var bottomLine: View
    /**
     * Replaced on every bind; onSimilarProductClick and notifySameDayTagImpression read them, so
     * they always reflect the latest bind.
     */
    private var viewEventSender: ViewEventSender? = null
    private var rootItemPosition: Int = NEGATIVE_POSITION

    init {
        // Must run first: it creates every lateinit view and adds them to productUnit's groups in
        // the order that updateWrapBefore and the flex layout rely on.
        initViews()
        // Default padding; bindBottomLine sets the padding again on every bind, so this value only
        // lasts until the first bind.
        productUnit.setPadding(
                Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                Dp.toPx(productUnit, PADDING_BOTTOM))
        // dispatchClickEvent uses a clicked view's String tag as the event action; without this
        // tag, brand link clicks sent through an event sender would produce no event.
        productUnit.brandLinkContainer.tag = BRAND_SHOP_INFO_LAYOUT_CLICK
        productUnit.setBackgroundColor(Color.WHITE)
        // View.foreground exists from API 23, hence the version check; older devices get no ripple
        // foreground.
        if (VersionUtils.isMarshmallowOrLater()) {
            productUnit.foreground = ContextCompat.getDrawable(productUnit.context, CommonUiR.drawable.ripple_list_item_bg)
        }
    }

    /**
     * Rebinds the whole row for one item; a null item is passed into DisplayItemData as is. Order
     * matters: group children are hidden before the bindX steps, and the group visibility and wrap
     * passes run last so they see the final child visibility.
     */
    fun bind(item: ProductBaseEntity?, viewEventSender: ViewEventSender?, rootItemPosition: Int) {
        this.viewEventSender = viewEventSender
        this.rootItemPosition = rootItemPosition

        // Each badge step only turns its own view on when data exists, so every child is hidden
        // here first; without this, badges from a previously bound item would stay visible in a
        // recycled row.
        hideAllChildren(productUnit.primaryBadgeGroup)
        hideAllChildren(productUnit.secondaryBadgeGroup)

        val displayItem = DisplayItemData(item)
        bindProductImage(displayItem)
        // Highlight and tag badges are added as new views on each bind, so the group is emptied
        // before bindImageBadges and bindTagBadge append to it.
        productUnit.imageBadgeGroup.removeAllViews()
        bindImageBadges(displayItem)
        bindTagBadge(displayItem)
        bindPreOrderBadge(displayItem)
        bindPickBadge(displayItem)
        bindFreshnessGuarantee(displayItem)
        bindTopBrand(displayItem)
        bindSponsoredBadge(displayItem)
        bindCarrierBadges(displayItem)
        bindBestPriceBadge(displayItem)
        bindBenefitBadge(displayItem)
        bindFalconServiceBadge(displayItem)
        bindShippingBenefitBadge(displayItem)
        bindStockRemaining(displayItem)
        bindShippingFee(displayItem)
        bindBrandLink(displayItem)

        // shortTitleAttr wins when it is non-empty, otherwise titleAttr is used; toString keeps
        // only the plain text of the built span.
        val secondaryTitleText = displayItem.shortTitleAttr
        if (secondaryTitleText.isNullOrEmpty()) {
            productUnit.setTitle(SpannedUtil.buildSpannedText(displayItem.titleAttr).toString())
        } else {
            productUnit.setTitle(SpannedUtil.buildSpannedText(secondaryTitleText).toString())
        }
        bindSubTitle(displayItem)
        bindPriceSection(displayItem)
        bindLowestPrice(displayItem)
        bindDeliveryInfo(displayItem)
        bindEligibleFalconBadge(displayItem)
        bindSubscribePrice(displayItem)
        bindSubscriptionBadge(displayItem)
        bindOutOfStock(displayItem)
        bindBottomInfo(displayItem)
        bindRating(displayItem)
        bindTertiaryBadges(displayItem)
        bindSimilarProduct(displayItem)
        bindBottomLine(displayItem)

        // Must follow all badge steps: the group is shown only if at least one child ended up
        // visible.
        updateGroupVisibility(productUnit.primaryBadgeGroup)
        // Runs after the group's visibility is settled, because it reads child visibility to
        // decide which badge starts a new line.
        updateWrapBefore(productUnit.primaryBadgeGroup, bestPriceBadgeView, benefitShippingBadgeView)
        updateGroupVisibility(productUnit.secondaryBadgeGroup)

        // The additional info container follows the subtitle, the only view in it that bind reads.
        additionalInfoView.setVisible(subTitleView.isVisible)

        // The listeners capture this bind's item, which is why they are set again each time.
        setItemClickListener(item)
        notifySameDayTagImpression(item)
    }

    /**
     * Only direct children are hidden; views nested inside them keep their own visibility.
     */
    private fun hideAllChildren(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            viewGroup.getChildAt(i).setVisible(false)
        }
    }

    /**
     * Starts an asynchronous load into productImage with a loading placeholder; the LatencyManager
     * listener is keyed by the same image URL.
     */
    private fun bindProductImage(displayItem: DisplayItemData) {
        ImageLoader.get()
                .load(displayItem.productImageUrl)
                .placeholder(CommonUiR.drawable.list_loadingimage_hc)
                .into(productUnit.productImage, LatencyManager.getInstance().getListener(displayItem.productImageUrl, productUnit.productImage))

    }

    /**
     * Shown only when an icon URL exists; otherwise it stays hidden from hideAllChildren.
     */
    private fun bindBestPriceBadge(displayItem: DisplayItemData) {
        val url = displayItem.bestPriceBadgeIconUrl
        if (url.isNotEmpty()) {
            ImageLoader.get().load(displayItem.bestPriceBadgeIconUrl)
                    .into(bestPriceBadgeView)

            // Dimmed to 0.4 alpha for sold-out items; alpha is reset to 1 otherwise because the
            // reused view keeps its last alpha.
            val isOos = displayItem.soldOutText
            if (isOos.isEmpty()) {
                bestPriceBadgeView.alpha = 1f
            } else {
                bestPriceBadgeView.alpha = 0.4f
            }

            bestPriceBadgeView.setVisible(true)
        }
    }

    /**
     * Uses the first badge whose backgroundType is BENEFIT; a missing badge yields an empty map,
     * so the text is empty and the view stays hidden.
     */
    private fun bindBenefitBadge(displayItem: DisplayItemData) {
        val badges = displayItem.badgeList
        val badgeItem = findBadgeByType(badges, BACKGROUND_TYPE, BENEFIT)
        val text = getStringValue(badgeItem, TEXT)
        if (text.isNotEmpty()) {
            benefitBadgeView.text = text
            benefitBadgeView.setVisible(true)
        }
    }

    private fun bindFalconServiceBadge(displayItem: DisplayItemData) {
        val badges = displayItem.badgeList
        val badgeItem = findBadgeByType(badges, BACKGROUND_TYPE, SHIPPING_SPEED)
        if (badgeItem.isNotEmpty()) {
            var text = getStringValue(badgeItem, TEXT)
            if (text.isEmpty()) {
                // Without text, prefix and postfix are joined with nothing between them, e.g.
                // prefix "ab" and postfix "cd" give "abcd".
                text = "${getStringValue(badgeItem, PREFIX)}${getStringValue(badgeItem, POSTFIX)}"
            }
            falconServiceBadgeView.text = text

            val isOos = displayItem.soldOutText
            // Sold-out items always use DEFAULT_GRAY_COLOR. Otherwise the badge's own color is
            // parsed, and a missing or malformed value makes parseColor throw, which falls back to
            // DEFAULT_WHITE_COLOR.
            if (isOos.isNotEmpty()) {
                val color = try {
                    Color.parseColor(DEFAULT_GRAY_COLOR)
                } catch (e: Exception) {
                    Color.parseColor(DEFAULT_WHITE_COLOR)
                }
                falconServiceBadgeView.setTextColor(color)
            } else {
                val colorString = getStringValue(badgeItem, COLOR)
                val color = try {
                    Color.parseColor(colorString)
                } catch (e: Exception) {
                    Color.parseColor(DEFAULT_WHITE_COLOR)
                }
                falconServiceBadgeView.setTextColor(color)
            }
            falconServiceBadgeView.setVisible(true)
        }
    }

    /**
     * Same text rule as bindFalconServiceBadge, applied to the SHIPPINGTYPE badge; the text color
     * stays the blueGrayColor set in initViews.
     */
    private fun bindShippingBenefitBadge(displayItem: DisplayItemData) {
        val badges = displayItem.badgeList
        val badgeItem = findBadgeByType(badges, BACKGROUND_TYPE, SHIPPING_TYPE)
        if (badgeItem.isNotEmpty()) {
            var text = getStringValue(badgeItem, TEXT)
            if (text.isEmpty()) {
                text = "${getStringValue(badgeItem, PREFIX)}${getStringValue(badgeItem, POSTFIX)}"
            }
            benefitShippingBadgeView.text = text
            benefitShippingBadgeView.setVisible(true)
        }
    }

    private fun bindStockRemaining(displayItem: DisplayItemData) {
        // Shown only when stockRemainingPosition is exactly "TOP"; the string template flattens
        // the spannable, so its spans are lost.
        if ("TOP" == displayItem.stockRemainingPosition) {
            stockRemainingBadge.text = "${SpannedUtil.buildSpannableString(displayItem.stockRemainingText)}"
            stockRemainingBadge.setVisible(true)
        }
    }

    private fun bindShippingFee(displayItem: DisplayItemData) {
        val badges = displayItem.badgeList
        val (shippingItem, isNeedBelowBadge) = pickShippingTypeBadge(badges)
        // Three outcomes from pickShippingTypeBadge: no V3 or V2 badge hides both shipping views,
        // a V3 badge fills the layout below the price, and a V2 badge fills the TextBadge above
        // the title. At most one of the two views is visible afterwards.
        when {
            shippingItem.isEmpty() -> {
                shippingFeeAboveTitleBadgeView.setVisible(false)
                shippingFeeBelowPriceLayout.setVisible(false)
            }
            isNeedBelowBadge -> {
                val isOos = displayItem.soldOutText
                bindShippingTypeText(shippingFeeBelowPriceTextView, shippingItem, isOos.isNotEmpty(), isNeedBelowBadge)
                // An image value that is not a map is passed as null.
                val imageVO = displayItem.extractImageVO(shippingItem[IMAGE] as? Map<String, Any>)
                // Stays null when no ImageVO is extracted, which is the signal used below to hide
                // the icon.
                var shippingTypeImageRequest: ImageOption? = null
                imageVO?.let {
                    shippingFeeBelowPriceImageView.setVisible(true)
                    // Alpha is applied only when positive; otherwise the view keeps the alpha it
                    // already had.
                    if (it.alpha > 0) {
                        shippingFeeBelowPriceImageView.alpha = it.alpha
                    }
                    shippingTypeImageRequest = ImageLoader.with(productUnit.context).load(it.url)
                    // Resized only when both dimensions are positive, so an ImageVO of 0 by 14
                    // loads at its natural size.
                    if (it.width > 0 && it.height > 0) {
                        shippingTypeImageRequest?.resize(it.width, it.height)
                    }
                    shippingTypeImageRequest?.into(shippingFeeBelowPriceImageView)
                }

                if (shippingTypeImageRequest == null) {
                    shippingFeeBelowPriceImageView.setVisible(false)
                }

                shippingFeeBelowPriceLayout.setVisible(true)
                shippingFeeAboveTitleBadgeView.setVisible(false)
            }
            else -> {
                val isOos = displayItem.soldOutText
                bindShippingTypeText(shippingFeeAboveTitleBadgeView, shippingItem, isOos.isNotEmpty(), isNeedBelowBadge)
                val imageVO = displayItem.extractImageVO(shippingItem[IMAGE] as? Map<String, Any>)
                var shippingTypeImageRequest: ImageOption? = null
                imageVO?.let {
                    shippingTypeImageRequest = ImageLoader.with(productUnit.context).load(it.url)
                    if (it.width > 0 && it.height > 0) {
                        shippingTypeImageRequest?.resize(it.width, it.height)
                    }
                    // The above-title badge takes the icon as its startIcon, so the bitmap is
                    // downloaded instead of loaded into a view; the callback sets it when it
                    // arrives, and a null bitmap leaves the current icon in place.
                    shippingTypeImageRequest?.download(object : ImageDownLoadBitmapListener {
                        override fun onBitmapDownloaded(bitmap: Bitmap?) {
                            if (bitmap != null) {
                                shippingFeeAboveTitleBadgeView.startIcon = BitmapDrawable(productUnit.resources, bitmap)
                            }
                        }
                    })
                }

                // Clears any icon left from a previous bind when this badge has no image.
                if (shippingTypeImageRequest == null) {
                    shippingFeeAboveTitleBadgeView.startIcon = null
                }

                shippingFeeBelowPriceLayout.setVisible(false)
                shippingFeeAboveTitleBadgeView.setVisible(true)
            }
        }
    }

    /**
     * Returns the badge map and whether it is the V3 form; V3 wins when both exist. When neither
     * exists, the result is the empty map from findBadgeByType paired with false.
     */
    private fun pickShippingTypeBadge(badges: List<*>): Pair<Map<String, Any>, Boolean> {
        val newBadgeItem = findBadgeByType(badges, BACKGROUND_TYPE, SHIPPINGTYPE_V3)
        return if (newBadgeItem.isNotEmpty()) {
            Pair(newBadgeItem, true)
        } else {
            val legacyBadgeItem = findBadgeByType(badges, BACKGROUND_TYPE, SHIPPINGTYPE_V2)
            Pair(legacyBadgeItem, false)
        }
    }

    /**
     * Styles both the given view and shippingFeeBelowPricePostfixView, even when the target is the
     * above-title badge, so the postfix view's look follows the last shipping badge bound.
     * isShippingTypeC is true only on the V3 path.
     */
    private fun bindShippingTypeText(
            textView: TextView,
            shippingTypeBadgeMap: Map<String, Any>,
            isOos: Boolean,
            isShippingTypeC: Boolean
    ) {
        // Any bold value that is not Boolean true counts as not bold.
        if (shippingTypeBadgeMap[BOLD] as? Boolean == true) {
            WidgetUtil.setTextAppearance(textView, DesignR.style.Text_Body1_Bold)
            WidgetUtil.setTextAppearance(shippingFeeBelowPricePostfixView, DesignR.style.Text_Body1_Bold)
        } else {
            WidgetUtil.setTextAppearance(textView, DesignR.style.Text_Body1_Regular)
            WidgetUtil.setTextAppearance(shippingFeeBelowPricePostfixView, DesignR.style.Text_Body1_Regular)
        }

        if (isOos) {
            val outOfStockColor = try {
                Color.parseColor(DEFAULT_GRAY_COLOR)
            } catch (e: Exception) {
                Color.parseColor(DEFAULT_WHITE_COLOR)
            }
            textView.setTextColor(outOfStockColor)
            shippingFeeBelowPricePostfixView.setTextColor(outOfStockColor)
        } else {
            val colorString = getStringValue(shippingTypeBadgeMap, COLOR)
            // With no color string, and for in-stock items, both views keep their current text
            // color.
            if (colorString.isNotEmpty()) {

                val typeFaceColor = try {
                    Color.parseColor(colorString)
                } catch (e: Exception) {
                    Color.parseColor(DEFAULT_WHITE_COLOR)
                }
                textView.setTextColor(typeFaceColor)
                shippingFeeBelowPricePostfixView.setTextColor(typeFaceColor)
            }
        }

        // For V3 with text "abc" and postfix "de", the main view shows "abc " and the postfix view
        // "de". Without text, the main view shows prefix plus postfix and the postfix view is left
        // unchanged.
        val text = getStringValue(shippingTypeBadgeMap, TEXT)
        if (text.isNotEmpty()) {
            textView.text = "${text} "
            if (isShippingTypeC) {
                shippingFeeBelowPricePostfixView.text = getStringValue(shippingTypeBadgeMap, POSTFIX)
            }
        } else {
            textView.text = "${getStringValue(shippingTypeBadgeMap, PREFIX)}${getStringValue(shippingTypeBadgeMap, POSTFIX)}"
        }
    }

    private fun bindSimilarProduct(displayItem: DisplayItemData) {
        // Hidden first, so a row without a named link shows nothing.
        productUnit.similarProductText.isVisible = false
        val similarProductLink = displayItem.similarProductLink
        if (similarProductLink == null || similarProductLink.nameAttr.isNullOrEmpty()) {
            return
        }

        with(productUnit.similarProductText) {
            isVisible = true
            text = SpannedUtil.buildSpannedText(similarProductLink.nameAttr)
            // Clears a previous item's icon, since the new one only appears after its download
            // completes.
            setCompoundDrawables(null, null, null, null)

            similarProductLink.resource?.image?.let { imageVo ->
                if (!imageVo.url.isNullOrEmpty()) {
                    ImageLoader.get().load(imageVo.url)
                            .download(object : ImageDownLoadBitmapListener {
                                override fun onBitmapDownloaded(bitmap: Bitmap?) {
                                    if (bitmap != null) {
                                        val endDrawable = BitmapDrawable(productUnit.resources, bitmap)
                                        // Bounds come from the ImageVO width and height converted
                                        // with Dp.dpToPx.
                                        endDrawable.setBounds(0, 0, Dp.dpToPx(imageVo.width, productUnit.context), Dp.dpToPx(imageVo.height, productUnit.context))
                                        setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null)
                                    }
                                }
                            })
                }
            }

            // The handler reads the binder's sender and position at click time, not at bind time.
            WidgetUtil.setOnSingleClickListener(this) { view ->
                onSimilarProductClick(similarProductLink, this@RdsDefaultProductBinder, view)
            }
        }
    }

    /**
     * Wraps the link and its logging data in a LinkEntity and sends it with rootItemPosition;
     * nothing is sent when bind received no ViewEventSender.
     */
    private fun onSimilarProductClick(similarProductLink: LinkVO, binder: RdsDefaultProductBinder, view: Any?) {
        val event = LinkEntity().apply {
            link = similarProductLink
            loggingVO = similarProductLink.loggingVO
        }

        binder.viewEventSender?.send(
                ViewEvent(
                        SIMILAR_PRODUCT_LINK_CLICK,
                        binder.productUnit.similarProductText,
                        event,
                        binder.rootItemPosition
                )
        )
    }

    /**
     * Rebuilt from scratch on each bind: every badge becomes a TINT_BLUEGRAY_SMALL Tag filled by
     * TagUtil.applyImageVO and set bold.
     */
    private fun bindTertiaryBadges(displayItem: DisplayItemData) {
        productUnit.tertiaryBadgeGroup.removeAllViews()
        if (CollectionUtil.isEmpty(displayItem.tertiaryBadges)) {
            productUnit.tertiaryBadgeGroup.setVisible(false)
            return
        }

        for (badgeVo in displayItem.tertiaryBadges) {
            val tag = Tag.create(productUnit.tertiaryBadgeGroup.context, Tag.Style.TINT_BLUEGRAY_SMALL).apply {
                TagUtil.applyImageVO(this, badgeVo)
                setTypeface(null, Typeface.BOLD)
            }

            productUnit.tertiaryBadgeGroup.addView(tag)
        }

        productUnit.tertiaryBadgeGroup.setVisible(true)
    }

    /**
     * Only a non-empty list is bound; otherwise the layout stays hidden by hideAllChildren, since
     * it is a child of primaryBadgeGroup.
     */
    private fun bindCarrierBadges(displayItem: DisplayItemData) {
        displayItem.carrierBadges?.let { carrierBadges ->
            if (carrierBadges.isNotEmpty()) {
                bindCarrierBadgeViews(carrierBadgeLayout, displayItem.carrierBadges)
                carrierBadgeLayout.setVisible(true)
            }
        }
    }

    /**
     * Runs on every bind and overrides the padding set in init: with key attributes the bottom
     * line shows and bottom padding is 0, otherwise bottom padding is PADDING_BOTTOM converted to
     * pixels.
     */
    private fun bindBottomLine(displayItem: DisplayItemData) {
        displayItem.keyProductAttributes.let { commonItem ->
            val isShow = commonItem.isNotEmpty()
            bottomLine.setVisible(isShow)
            if (isShow) {
                productUnit.setPadding(Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                        Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                        Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                        0
                )
            } else {
                productUnit.setPadding(Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                        Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                        Dp.toPx(productUnit, PADDING_LEFT_AND_RIGHT),
                        Dp.toPx(productUnit, PADDING_BOTTOM)
                )
            }
        }
    }

    private fun bindLowestPrice(displayItem: DisplayItemData) {
        // lowestPriceLayout shows when either field has text; lowestPriceTextView follows
        // lowestPriceText and lowestPriceDescriptionView follows lowestPriceDescription, each on
        // its own.
        val isExistLowestPriceDescription = !displayItem.lowestPriceText.isNullOrEmpty()
        val isExistLowestPrice = !displayItem.lowestPriceDescription.isNullOrEmpty()
        lowestPriceLayout.setVisible(isExistLowestPriceDescription || isExistLowestPrice)
        if (isExistLowestPriceDescription) {
            lowestPriceTextView.text = SpannedUtil.buildSpannedText(displayItem.lowestPriceText)
            lowestPriceTextView.isVisible = true
        } else {
            lowestPriceTextView.isVisible = false
        }
        if (isExistLowestPrice) {
            lowestPriceDescriptionView.text = SpannedUtil.buildSpannedText(displayItem.lowestPriceDescription)
            lowestPriceDescriptionView.isVisible = true
        } else {
            lowestPriceDescriptionView.isVisible = false
        }

        // Dimmed to 0.4 when sold out; alpha is always reassigned because the view is reused.
        val isOos = displayItem.soldOutText
        if (isOos.isEmpty()) {
            lowestPriceLayout.alpha = 1f
        } else {
            lowestPriceLayout.alpha = 0.4f
        }
    }

    private fun bindPriceSection(displayItem: DisplayItemData) {
        bindPricing(displayItem)
        bindSalePrice(displayItem)
        // pricingUnit is disabled for sold-out items; how that changes its look is decided inside
        // pricingUnit.
        productUnit.pricingUnit.isEnabled = displayItem.soldOutText.isEmpty()
    }

    private fun bindPricing(displayItem: DisplayItemData) {
        val pricingUnit = productUnit.pricingUnit
        // When discountInfo exists, it replaces the discount rate and original price, which are
        // both cleared; sold-out items then show no instant discount at all.
        val isExistInstantDiscount = displayItem.discountInfo.isNotEmpty()
        if (isExistInstantDiscount) {
            pricingUnit.instantDiscount = if (displayItem.soldOutText.isNotEmpty()) {
                null
            } else {
                SpannedUtil.buildSpannableString(displayItem.discountInfo)
            }
            pricingUnit.discountRate = null
            pricingUnit.originalPrice = null
        } else {
            pricingUnit.instantDiscount = displayItem.instantDiscount
            pricingUnit.discountRate = displayItem.discountRate

            val priceVos = displayItem.originalPrice

            // Needs both entries: e.g. "12.90" and " USD" become "12.90 USD" struck through across
            // the whole string, while a missing entry gives no original price.
            val priceRegular = if (priceVos.getOrNull(0) != null && priceVos.getOrNull(1) != null) {
                SpannableStringBuilder(String.format("%s%s", priceVos[0], priceVos[1])).apply {
                    setSpan(StrikethroughSpan(), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                null
            }
            pricingUnit.originalPrice = priceRegular
        }
    }

    private fun bindSalePrice(displayItem: DisplayItemData) {
        val pricingUnit = productUnit.pricingUnit
        val isOpenPriceRange = displayItem.isOpenPriceRange
        // Open price ranges show no sale price and hide the delivery badge; otherwise a sale price
        // is set and the delivery badge is made visible, even when its URL is empty.
        if (isOpenPriceRange) {
            pricingUnit.salePrice = null
            pricingUnit.deliveryBadge.setVisible(false)
        } else {
            // salePriceExpression wins when non-empty; the fallback joins the first two salesPrice
            // entries and gives null when the first is not a String.
            pricingUnit.salePrice = if (displayItem.salePriceExpression.isNotEmpty()) {
                SpannedUtil.buildSpannedText(displayItem.salePriceExpression)
            } else {
                val priceVos = displayItem.salesPrice
                (priceVos.getOrNull(0) as? String)?.let { it + priceVos.getOrNull(1) }
            }

            val imageVO = displayItem.deliveryBadgeImage
            // An ImageVO with a URL also sets the badge size from its width and height through
            // Dp.toPx; the inner null check lets the compiler smart-cast imageVO. Otherwise
            // deliveryBadgeUrl is loaded at the badge's existing size.
            if (!imageVO?.url.isNullOrEmpty()) {
                if (imageVO != null) {
                    pricingUnit.deliveryBadge.apply {
                        layoutParams.apply {
                            width = Dp.toPx(productUnit, imageVO.width)
                            height = Dp.toPx(productUnit, imageVO.height)
                        }
                    }
                    ImageLoader.get()
                            .load(imageVO.url)
                            .into(pricingUnit.deliveryBadge)
                }
            } else {
                ImageLoader.get()
                        .load(displayItem.deliveryBadgeUrl)
                        .into(pricingUnit.deliveryBadge)
            }
            pricingUnit.deliveryBadge.setVisible(true)
        }

        // unitPriceExpression wins when non-empty, else the plain unitPrice is used.
        val unitPriceList = displayItem.unitPriceExpression
        pricingUnit.unitPrice = if (unitPriceList.isNotEmpty()) {
            SpannedUtil.buildSpannedText(displayItem.unitPriceExpression)
        } else {
            displayItem.unitPrice
        }
    }

    private fun bindDeliveryInfo(displayItem: DisplayItemData) {
        val deliveryItems = displayItem.promiseDeliveryDate
        // Delivery info shows only for in-stock items with promise date text; every other case
        // clears it with null.
        if (deliveryItems.isNotEmpty() && displayItem.soldOutText.isEmpty()) {
            val imageVO = displayItem.promiseDeliveryDateIcon
            // Without a usable icon the text is set at once; with one, setDeliveryInfo runs only
            // later, in the download callback.
            if (imageVO != null && !imageVO.url.isNullOrEmpty()) {
                val deliveryInfoDrawableImageRequest = ImageLoader.get().load(imageVO.url)
                // Resizes to the ImageVO size converted through Dp.toPx when both sides are
                // positive, before originalSize() is applied to the same request.
                if (imageVO.width > 0 && imageVO.height > 0) {
                    deliveryInfoDrawableImageRequest.resize(Dp.toPx(productUnit, imageVO.width), Dp.toPx(productUnit, imageVO.height))
                }
                deliveryInfoDrawableImageRequest.originalSize().download(object : ImageDownLoadBitmapListener {
                    override fun onBitmapDownloaded(bitmap: Bitmap?) {
                        val deliveryText = if (bitmap != null) {
                            val deliveryInfoDrawable = BitmapDrawable(productUnit.context.resources, bitmap)
                            deliveryInfoDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
                            // Maps the ImageVO alpha to 0..255: 0.5 gives (255 * 0.5).toInt() =
                            // 127, while values above 1 and values of 0 or below give a fully
                            // opaque 255.
                            val alpha = if (imageVO.alpha > 1f) {
                                255
                            } else if (imageVO.alpha > 0f) {
                                (255 * imageVO.alpha).toInt()
                            } else {
                                255
                            }
                            deliveryInfoDrawable.alpha = alpha
                            makeDeliveryString(deliveryInfoDrawable, deliveryItems)
                        } else {
                            SpannedUtil.buildSpannedText(deliveryItems)
                        }
                        productUnit.setDeliveryInfo(deliveryText)
                    }
                })
            } else {
                productUnit.setDeliveryInfo(SpannedUtil.buildSpannedText(deliveryItems))
            }
        } else {
            productUnit.setDeliveryInfo(null)
        }
    }

    private fun bindRating(displayItem: DisplayItemData) {
        // Rating shows only when ratingCount is non-empty, and the count is written through
        // setEndTextWithBracket.
        val hasRating = displayItem.ratingCount.isNotEmpty()
        if (hasRating) {
            productUnit.ratingUnit.apply {
                rating = displayItem.ratingAverage
                setEndTextColor(blueGrayColor)
                setEndTextWithBracket(displayItem.ratingCount)
            }
        }
        productUnit.ratingUnit.setVisible(hasRating)
    }

    private fun bindEligibleFalconBadge(displayItem: DisplayItemData) {
        val badgeImageUrl = displayItem.eligibleFalconBadgeIconUrl
        // Cleared when there is no icon URL or the item is sold out.
        if (badgeImageUrl.isNullOrEmpty() || displayItem.soldOutText.isNotEmpty()) {
            productUnit.setSecondaryDeliveryInfo(null)
            return
        }

        val imgBadgeText = displayItem.eligibleFalconBadgeIconUrl
        val infoText = SpannedUtil.makeTextAttributeVOListFromObjList(displayItem.eligibleFalconPddTips)
        // With no tips text, the method returns without changing the secondary delivery info.
        if (infoText.isEmpty() || imgBadgeText.isNullOrEmpty()) {
            return
        }

        // The info is set only in the download callback and only when a bitmap arrives; the
        // drawable is bounded to the bitmap's own pixel size.
        ImageLoader.get().load(imgBadgeText).setHighQuality(true).originalSize().noCache().download(object : ImageDownLoadBitmapListener {
            override fun onBitmapDownloaded(bitmap: Bitmap?) {
                bitmap?.let {
                    val drawable = BitmapDrawable(productUnit.resources, it).apply {
                        setBounds(0, 0, it.width, it.height)
                    }
                    productUnit.setSecondaryDeliveryInfo(makeDeliveryString(drawable, infoText))
                }
            }
        })
    }

    private fun bindSubscribePrice(displayItem: DisplayItemData) {
        // Shown for in-stock items whose first subscribeSalesPrice entry is present, joining the
        // first two entries like the sale price fallback; every other case hides it.
        if (displayItem.soldOutText.isEmpty()) {
            val subscribePrices = displayItem.subscribeSalesPrice
            if (subscribePrices.getOrNull(0) != null) {
                snsPriceView.text = (subscribePrices.getOrNull(0) as? String)?.let { it + subscribePrices.getOrNull(1) }
                snsPriceView.setVisible(true)
                return
            }
        }
        snsPriceView.setVisible(false)
    }

    private fun bindSubscriptionBadge(displayItem: DisplayItemData) {
        // Both branches set all three subscription views explicitly, and in the first branch each
        // view's visibility follows its own field.
        if (displayItem.soldOutText.isEmpty() && displayItem.subscriptionBadge.isNotEmpty()) {
            // The badge size comes from the ImageVO through Dp.toPx before the image loads; a null
            // ImageVO leaves the view at its current size and image.
            displayItem.subscriptionBadgeImage?.let {
                snsBadgeView.apply {
                    layoutParams.apply {
                        width = Dp.toPx(productUnit, it.width)
                        height = Dp.toPx(productUnit, it.height)
                    }
                }
                ImageLoader.get().load(it.url).into(snsBadgeView)
            }
            snsBadgeView.setVisible(displayItem.subscriptionBadge.isNotEmpty())
            snsDiscountRateView.text = "${SpannedUtil.buildSpannableString(displayItem.subscribeDiscountRateText)}"
            snsDiscountRateView.setVisible(displayItem.subscribeDiscountRate.isNotEmpty())
            // The promotion text is fixed in initViews; only its visibility changes, and it needs
            // both a non-empty promotion and the enabled flag.
            snsPromotionView.setVisible(displayItem.subscriptionPromotion.isNotEmpty() && displayItem.isSubscriptionPromotionEnabled)
        } else {
            snsBadgeView.setVisible(false)
            snsDiscountRateView.setVisible(false)
            snsPromotionView.setVisible(false)
        }
    }

    private fun bindOutOfStock(displayItem: DisplayItemData) {
        // soldOutText serves as the sold-out flag across this binder: any non-empty value dims,
        // disables or hides price-related views.
        val hasOutOfStockText = displayItem.soldOutText.isNotEmpty()
        outOfStockView.setVisible(hasOutOfStockText)
        outOfStockView.text = displayItem.soldOutText
    }

    private fun bindSubTitle(displayItem: DisplayItemData) {
        // bind later mirrors this visibility onto additionalInfoView.
        subTitleView.setVisible(displayItem.basePriceDescription.isNotEmpty())
        subTitleView.text = displayItem.basePriceDescription
    }

    private fun bindPreOrderBadge(displayItem: DisplayItemData) {
        if (displayItem.preOrderBadgeText.isNotEmpty()) {
            preOrderBadgeView.text = SpannedUtil.buildSpannableString(displayItem.preOrderBadgeText)
            preOrderBadgeView.setVisible(true)
        }
    }

    private fun bindBottomInfo(displayItem: DisplayItemData) {
        // Joins the two texts with one space only when the first is non-empty: "a" and "b" give "a
        // b", while an empty first text gives just "b"; a null build result counts as empty.
        productUnit.setBottomInfo(
                SpannableStringBuilder().apply {
                    append(SpannedUtil.buildSpannableString(displayItem.bottomInfoText) ?: "")
                    if (isNotEmpty()) {
                        append(" ")
                    }
                    append(SpannedUtil.buildSpannableString(displayItem.bottomInfoSubText) ?: "")
                })
    }

    /**
     * Builds the primary group in this order: pre-order, pick, freshness guarantee, top brand,
     * sponsored root, carrier layout, best price, benefit, falcon, shipping benefit, stock
     * remaining, shipping above title. updateWrapBefore needs best price, benefit, falcon and
     * shipping benefit to stay in this order.
     */
    private fun initViews() {
        productUnit.primaryBadgeGroup.addView(
                FlagBadge(productUnit.context).also {
                    it.backgroundTintColor = tealColor
                    preOrderBadgeView = it
                }
        )

        // A fixed height of 20 through Dp.toPx with adjustViewBounds and a wrap_content width lets
        // the width follow the image's aspect ratio.
        productUnit.primaryBadgeGroup.addView(
                ImageView(productUnit.context).also {
                    it.adjustViewBounds = true
                    pickBadgeView = it
                }, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, Dp.toPx(productUnit, 20))
        )
        productUnit.primaryBadgeGroup.addView(TextBadge(productUnit.context).apply {
            startIcon = ContextCompat.getDrawable(productUnit.context, R.drawable.rds_ic_guarantee_filled)
            startIconTintColor = blueColor
            setTextColor(blueColor)
        }.also { freshnessGuaranteeBadgeView = it })

        productUnit.primaryBadgeGroup.addView(
                ImageView(productUnit.context).also {
                    it.adjustViewBounds = true
                    topBrandBadgeView = it
                }, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, Dp.toPx(productUnit, 16))
        )

        // The sponsored layout holds both the legacy and the new badge; bindSponsoredBadge chooses
        // which inner layout shows, and click listeners go on those two inner layouts.
        val sponsoredBadgeRoot = View.inflate(productUnit.context, CommonUiR.layout.item_sponsored_badge_in_double_grid_view, null)
        sponsoredBadgeLayout = sponsoredBadgeRoot.findViewById(CommonUiR.id.sponsored_badge_layout)
        sponsoredBadgeTextView = sponsoredBadgeRoot.findViewById(CommonUiR.id.sponsored_badge_text)
        sponsoredBadgeImageBg = sponsoredBadgeRoot.findViewById(CommonUiR.id.sponsored_badge_bg)
        sponsoredBadgeImageView = sponsoredBadgeRoot.findViewById(CommonUiR.id.sponsored_badge_image)
        newSponsoredBadgeLayout = sponsoredBadgeRoot.findViewById(CommonUiR.id.sponsored_new_badge_layout)
        newSponsoredBadgeTextView = sponsoredBadgeRoot.findViewById(CommonUiR.id.sponsored_new_badge_text)
        newSponsoredBadgeIcon = sponsoredBadgeRoot.findViewById(CommonUiR.id.sponsored_new_badge_icon)

        sponsoredBadgeRootLayout = sponsoredBadgeRoot
        productUnit.primaryBadgeGroup.addView(
                sponsoredBadgeRootLayout,
                FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // isWrapBefore makes the view start a new flex line.
                    isWrapBefore = true
                    flexBasisPercent = 100f
                }
        )

        // Carrier icons are added to this horizontal layout by bindCarrierBadgeViews.
        productUnit.primaryBadgeGroup.addView(
                LinearLayout(productUnit.context).also {
                    it.orientation = LinearLayout.HORIZONTAL
                    it.setPadding(0, Dp.toPx(it, 2), 0, Dp.toPx(it, 2))
                    carrierBadgeLayout = it
                }, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
            isWrapBefore = true
            flexBasisPercent = 100f
        }
        )

        // Starts a new line by default; updateWrapBefore rewrites this flag on every bind for the
        // views from here to benefitShippingBadgeView.
        bestPriceBadgeView = ImageView(productUnit.context)
        productUnit.primaryBadgeGroup.addView(bestPriceBadgeView, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                .apply {
                    isWrapBefore = true
                })

        benefitBadgeView = TextBadge(productUnit.context).apply {
            startIcon = ContextCompat.getDrawable(productUnit.context, R.drawable.rds_ic_cash_filled)
            startIconTintColor = redColor
            setTextColor(redColor)
        }
        productUnit.primaryBadgeGroup.addView(benefitBadgeView)

        falconServiceBadgeView = TextView(productUnit.context)
        WidgetUtil.setTextAppearance(falconServiceBadgeView, DesignR.style.Text_Falcon)
        productUnit.primaryBadgeGroup.addView(falconServiceBadgeView)

        benefitShippingBadgeView = TextBadge(productUnit.context).apply {
            startIcon = ContextCompat.getDrawable(productUnit.context, R.drawable.rds_ic_check_outline)
            startIconTintColor = blueGrayColor
            setTextColor(blueGrayColor)
        }
        productUnit.primaryBadgeGroup.addView(benefitShippingBadgeView)

        stockRemainingBadge = TextBadge(productUnit.context).apply {
            startIcon = ContextCompat.getDrawable(productUnit.context, R.drawable.rds_ic_clock_filled)
            startIconTintColor = redColor
            setTextColor(redColor)
        }
        productUnit.primaryBadgeGroup.addView(stockRemainingBadge, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                .apply {
                    isWrapBefore = true
                    flexBasisPercent = 100f
                })

        shippingFeeAboveTitleBadgeView = TextBadge(productUnit.context).apply {
            val shippingAboveTitleTextColor = ContextCompat.getColor(productUnit.context, CommonUiR.color.gray_888888)
            setTextColor(shippingAboveTitleTextColor)
        }
        productUnit.primaryBadgeGroup.addView(shippingFeeAboveTitleBadgeView, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
            isWrapBefore = true
            flexBasisPercent = 100f
        })

        // Each stub is inflated once here; binds only change the views found inside it.
        productUnit.additionalInfo.layoutResource = CommonUiR.layout.item_additional_info_in_product_unit_view
        val additionalInfoRoot = productUnit.additionalInfo.inflate()
        subTitleView = additionalInfoRoot.findViewById(CommonUiR.id.subtitle_view)
        additionalInfoView = additionalInfoRoot

        productUnit.secondaryAdditionalInfo.layoutResource = CommonUiR.layout.item_secondary_additional_info_in_product_unit_view
        val secondaryAdditionalInfoRoot = productUnit.secondaryAdditionalInfo.inflate()
        lowestPriceLayout = secondaryAdditionalInfoRoot.findViewById(CommonUiR.id.lowest_price_layout)
        lowestPriceTextView = secondaryAdditionalInfoRoot.findViewById(CommonUiR.id.text_lowest_price)
        lowestPriceDescriptionView = secondaryAdditionalInfoRoot.findViewById(CommonUiR.id.text_lowest_price_description)
        shippingFeeBelowPriceLayout = secondaryAdditionalInfoRoot.findViewById(CommonUiR.id.shipping_fee_below_price_layout)
        shippingFeeBelowPriceImageView = secondaryAdditionalInfoRoot.findViewById(CommonUiR.id.shipping_fee_below_price_image)
        shippingFeeBelowPriceTextView = secondaryAdditionalInfoRoot.findViewById(CommonUiR.id.shipping_fee_below_price_text)
        shippingFeeBelowPricePostfixView = secondaryAdditionalInfoRoot.findViewById(CommonUiR.id.shipping_fee_below_price_postfix)

        // Builds the secondary group in this order: subscription price, subscription badge,
        // discount tag, promotion, out-of-stock text, then two single-line text views.
        snsPriceView = TextView(productUnit.context)
        WidgetUtil.setTextAppearance(snsPriceView, DesignR.style.Text_Sale_Price)
        productUnit.secondaryBadgeGroup.addView(snsPriceView)

        snsBadgeView = ImageView(productUnit.context)
        productUnit.secondaryBadgeGroup.addView(snsBadgeView)

        snsDiscountRateView = Tag.create(productUnit.context, Tag.Style.TINT_ORANGE_SMALL).apply {
            startIconResource = R.drawable.rds_ic_recharge_filled
            startIconTintColor = orangeColor
            TextViewCompat.setTextAppearance(this, R.style.T5_Medium)
        }
        productUnit.secondaryBadgeGroup.addView(snsDiscountRateView)

        snsPromotionView = TextView(productUnit.context).apply {
            text = resources.getString(CommonUiR.string.sns_promotion)
            maxLines = 1
            textSize = 12.0f
            setTextColor(WidgetUtil.parseColor("#e97200"))
        }
        productUnit.secondaryBadgeGroup.addView(snsPromotionView)

        outOfStockView = TextView(productUnit.context).apply {
            WidgetUtil.setTextAppearance(this, DesignR.style.Text_Body2_Bold)
            setTextColor(darkBlueGrayColor)
        }
        productUnit.secondaryBadgeGroup.addView(outOfStockView, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
            isWrapBefore = true
            flexBasisPercent = 100f
        })

        TextView(productUnit.context).also {
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.textSize = 12.0f
            it.setTextColor(WidgetUtil.parseColor("#111111"))
            secondaryTitleView = it
            productUnit.secondaryBadgeGroup.addView(it, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                isWrapBefore = true
            })
        }

        TextView(productUnit.context).also {
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.textSize = 12.0f
            it.setTextColor(WidgetUtil.parseColor("#111111"))
            extraInfoView = it
            productUnit.secondaryBadgeGroup.addView(it, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT))
        }

        // bottomLine, found in this inflated layout, is toggled by bindBottomLine.
        productUnit.similarProductLayout.layoutResource = CommonUiR.layout.common_item_find_similar_products_with_divider_rds
        val similarProductViewRoot = productUnit.similarProductLayout.inflate()

        findSimilarProductsView = similarProductViewRoot.findViewById(CommonUiR.id.find_similar_products)
        similarProductDividerView = similarProductViewRoot.findViewById(CommonUiR.id.find_similar_products_divider)
        bottomLine = similarProductViewRoot.findViewById(CommonUiR.id.bottom_line)
    }

    // Utility
    private fun findBadgeByType(badges: List<*>, key: String, value: String): Map<String, Any> {
        // Keeps only the Map entries and returns the first whose key maps to value:
        // [{backgroundType=BENEFIT, text=a}, "x"] with BENEFIT gives the first map. No match gives
        // a new empty map, which callers test with isEmpty.
        val maps: List<Map<String, Any>> = badges.filterIsInstance<Map<String, Any>>()
        return maps.filter { getStringValue(it, key) == value }
                .getOrNull(0) ?: mutableMapOf()
    }

    /**
     * A missing or null key gives an empty string.
     */
    private fun getStringValue(map: Map<String, Any?>, key: String): String {
        return (map[key] ?: "") as String
    }

    /**
     * Puts the drawable first as a bottom-aligned image span, then a space only when there is
     * text, then the text; null or empty text leaves just the image.
     */
    private fun makeDeliveryString(drawable: Drawable, textAttr: List<TextAttributeVO>?): SpannableString {
        val builder = SpannedUtil.SpannableBuilder()
        builder.makeSpannableImage(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
        if (textAttr?.isNotEmpty() == true) {
            builder.addSpace()
        }
        builder.makeSpannableString(textAttr)
        return builder.makeString()
    }

    /**
     * Landing clicks go to the adapter found from the row; when it is not a ViewEventSenderHolder,
     * the click only logs an exception through the crash reporting module.
     */
    private fun onItemClick(binder: RdsDefaultProductBinder, item: ProductBaseEntity?, v: View) {
        val viewEventSenderHolder = binder.findViewEventSenderHolder(binder.productUnit)
        if (viewEventSenderHolder != null) {
            binder.dispatchLandingEvent(viewEventSenderHolder, v, item)
        } else {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("adapter is not ViewEventSenderHolder"))
        }
    }

    private fun findViewEventSenderHolder(v: View): ViewEventSenderHolder? {
        // Starts from the unit's parent; returns null when no RecyclerView is found or its adapter
        // is not a ViewEventSenderHolder.
        val recyclerView = v.parent.findRecyclerView()
        return recyclerView?.adapter as? ViewEventSenderHolder
    }

    private fun dispatchLandingEvent(holder: ViewEventSenderHolder, v: View, item: ProductBaseEntity?) {
        // The holder's eventSender takes priority; only without one does the plain click listener
        // receive the item. The event position is always -1.
        if (holder.eventSender == null) {
            holder.clickListener?.onClick(item, v)
        } else {
            holder.eventSender?.send(ViewEvent(ViewEvent.Action.LANDING, v, item, -1))
        }
    }

    private fun setItemClickListener(data: ProductBaseEntity?) {
        // Re-registered on each bind so every listener closes over the current item.
        productUnit.setOnClickListener { v ->
            onItemClick(this, data, v)
        }
        setSponsoredClickListeners(data)
    }

    private fun setSponsoredClickListeners(data: ProductBaseEntity?) {
        setSponsoredClickListener(sponsoredBadgeLayout, this, data)
        setSponsoredClickListener(newSponsoredBadgeLayout, this, data)

        setBrandLinkClickListener(productUnit.brandLinkContainer, this, data)
    }

    private fun setSponsoredClickListener(targetView: View, binder: RdsDefaultProductBinder, data: ProductBaseEntity?) {
        targetView.setOnClickListener { view ->
            onSponsoredClick(binder, targetView, data, view)
        }
    }

    /**
     * Dispatches the tag-derived click event, then sends a click log with the sponsored
     * properties' logging data when present; DisplayItemData is rebuilt from the item at click
     * time.
     */
    private fun onSponsoredClick(binder: RdsDefaultProductBinder, targetView: View, data: ProductBaseEntity?, view: View) {
        val viewEventSenderHolder = binder.findViewEventSenderHolder(targetView)
        if (viewEventSenderHolder != null) {
            binder.dispatchClickEvent(viewEventSenderHolder, view, data)
            DisplayItemData(data).sponsoredProperties?.let {
                ViewEventLogHelper.sendClickLog(viewEventSenderHolder.eventSender, view, it.logging)
            }
        } else {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("adapter is not ViewEventSenderHolder"))
        }
    }

    private fun setBrandLinkClickListener(targetView: View, binder: RdsDefaultProductBinder, data: ProductBaseEntity?) {
        targetView.setOnClickListener { view ->
            onBrandLinkClick(binder, targetView, data, view)
        }
    }

    /**
     * Same dispatch as sponsored clicks, but the click log is sent only when the brand info has a
     * non-empty helpUrl.
     */
    private fun onBrandLinkClick(binder: RdsDefaultProductBinder, targetView: View, data: ProductBaseEntity?, view: View) {
        val viewEventSenderHolder = binder.findViewEventSenderHolder(targetView)
        if (viewEventSenderHolder != null) {
            binder.dispatchClickEvent(viewEventSenderHolder, view, data)
            DisplayItemData(data).brandShopInfo?.let {
                if (StringUtil.isNotEmpty(it.helpUrl)) {
                    ViewEventLogHelper.sendClickLog(viewEventSenderHolder.eventSender, view, it.logging)
                }
            }
        } else {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(Exception("adapter is not ViewEventSenderHolder"))
        }
    }

    /**
     * Without an eventSender, the listener is called whatever the view's tag; with one, a view
     * without a String tag ends the call and nothing is sent.
     */
    private fun dispatchClickEvent(holder: ViewEventSenderHolder, view: View, data: ProductBaseEntity?) {
        if (holder.eventSender == null) {
            holder.clickListener?.onClick(data, view)
        } else {
            val action = view.tag as? String ?: return
            holder.eventSender?.send(ViewEvent(action, view, data, -1))
        }
    }

    private fun bindFreshnessGuarantee(displayItem: DisplayItemData) {
        // freshnessGuarantee decides whether the badge shows, while the text comes from
        // freshnessGuaranteeText, flattened to plain text.
        val freshnessGuaranteeSpec = displayItem.freshnessGuarantee
        if (freshnessGuaranteeSpec.isNotEmpty()) {
            freshnessGuaranteeBadgeView.text = "${SpannedUtil.buildSpannedText(displayItem.freshnessGuaranteeText)}"
            freshnessGuaranteeBadgeView.visibility = View.VISIBLE
        }
    }

    private fun bindTopBrand(displayItem: DisplayItemData) {
        // Needs both a topBrand value and a badge URL.
        if (displayItem.topBrand.isNotEmpty() && displayItem.topBrandBadgeUrl.isNotEmpty()) {
            ImageLoader.get().load(displayItem.topBrandBadgeUrl).into(topBrandBadgeView)
            topBrandBadgeView.visibility = View.VISIBLE
        }
    }

    private fun bindPickBadge(displayItem: DisplayItemData) {
        val pickBadgeUrl = displayItem.pickIconUrl
        // Loaded only for a non-empty icon URL; otherwise the badge stays hidden from
        // hideAllChildren.
        if (pickBadgeUrl.isNotEmpty()) {
            ImageLoader.get()
                    .load(displayItem.pickIconUrl)
                    .into(pickBadgeView)

            pickBadgeView.setVisible(true)
        }
    }

    private fun bindSponsoredBadge(displayItem: DisplayItemData) {

        // With no sponsored properties, icon URL or text, returns early and the root stays hidden
        // from hideAllChildren.
        if (displayItem.sponsoredProperties == null && displayItem.sponsoredIconUrl.isEmpty() && displayItem.sponsoredText.isEmpty()) {
            return
        }

        sponsoredBadgeRootLayout.visibility = View.VISIBLE

        // sponsoredProperties take priority: the new badge is bound and the legacy branch below is
        // skipped.
        displayItem.sponsoredProperties?.let { newSponsoredBadgeVO ->
            bindNewSponsoredBadge(newSponsoredBadgeVO)
            return
        }

        val url = displayItem.sponsoredIconUrl
        // isImage is true when there is no icon URL: the text and its background then show and the
        // image view hides; with a URL only the image view shows.
        val isImage = url.isEmpty()
        sponsoredBadgeTextView.setVisible(isImage)
        WidgetUtil.setTextAppearance(sponsoredBadgeTextView, DesignR.style.Text_Body1_Bold)
        sponsoredBadgeTextView.text = displayItem.sponsoredText

        sponsoredBadgeImageBg.setVisible(isImage)
        sponsoredBadgeImageBg.setBackgroundResource(DesignR.drawable.dc_btn_info_fill_black)
        sponsoredBadgeImageView.setVisible(!isImage)
        ImageLoader.get().load(displayItem.sponsoredIconUrl).into(sponsoredBadgeImageView)
        newSponsoredBadgeLayout.setVisible(false)
        sponsoredBadgeLayout.setVisible(true)
    }

    /**
     * Uses the first title entry's text, and a blank title hides the text view; the icon's width
     * and height go into its layout params as given, without Dp conversion, and requestLayout
     * applies them.
     */
    private fun bindNewSponsoredBadge(data: SponsoredPropertiesVO) {
        val title = data.title?.getOrNull(0)?.text ?: ""
        val icon = data.icon

        newSponsoredBadgeTextView.text = title
        newSponsoredBadgeTextView.setVisible(title.isNotBlank())
        newSponsoredBadgeIcon.apply {
            layoutParams.apply {
                width = icon.width
                height = icon.height
            }
            ImageLoader.get().load(icon.url).into(this)
            requestLayout()
        }
        sponsoredBadgeLayout.setVisible(false)
        newSponsoredBadgeLayout.setVisible(true)
    }

    /**
     * Sends one impression per bind when cutoffDateInfo is non-empty, through the sender given to
     * bind with position -1, so it fires again each time the row is rebound.
     */
    private fun notifySameDayTagImpression(data: ProductBaseEntity?) {
        val altTagList = DisplayItemData(data).cutoffDateInfo
        if (altTagList.isNotEmpty()) {
            viewEventSender?.send(ViewEvent(
                    SAME_DAY_TAG_IMPRESSION,
                    productUnit,
                    data,
                    -1
            ))
        }
    }

    /**
     * A group shows if any direct child is visible; the labeled run block stops the scan at the
     * first visible child.
     */
    private fun updateGroupVisibility(viewGroup: ViewGroup) {
        var isActive = false
        val childCount = viewGroup.childCount
        run lit@{
            for (i in 0 until childCount) {
                if (viewGroup.getChildAt(i).isVisible) {
                    isActive = true
                    return@lit
                }
            }
        }
        viewGroup.setVisible(isActive)
    }

    /**
     * Between startAt and endAt inclusive, the first visible child gets isWrapBefore true and each
     * later visible one false: with best price hidden and the other three visible, benefit starts
     * a line and falcon and shipping benefit follow on it. Nothing changes if the group is gone or
     * either view is missing or out of order.
     */
    private fun updateWrapBefore(viewGroup: ViewGroup, startAt: View, endAt: View) {
        if (viewGroup.isGone) {
            return
        }
        var startIndex = viewGroup.indexOfChild(startAt)
        val endIndex = viewGroup.indexOfChild(endAt)
        var firstChild = false
        if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
            while (startIndex <= endIndex) {
                val child = viewGroup.getChildAt(startIndex)
                if (child.isVisible) {
                    (child.layoutParams as? FlexboxLayout.LayoutParams)?.isWrapBefore = !firstChild
                    firstChild = true
                }
                startIndex++
            }
        }
    }

    /**
     * Empty brand info leaves the text and image as they are; a non-empty brand name replaces the
     * text, and the logo shows only for a non-blank URL.
     */
    private fun bindBrandInfo(brandInfos: Map<*, *>) {
        if (brandInfos.isEmpty()) {
            return
        }
        val brandName = DisplayItemExtractUtil.getTextAttributeList(brandInfos[BRAND_NAME])
        if (brandName?.isNotEmpty() == true) {
            productUnit.brandLinkText.text = SpannedUtil.buildSpannedText(brandName)
        }

        val brandLogo = DisplayItemExtractUtil.getStringFrom(brandInfos, BRAND_LOGO, "")
        if (brandLogo.isNotBlank()) {
            ImageLoader.get().load(brandLogo).into(productUnit.brandLinkImage)
            productUnit.brandLinkImage.visibility = View.VISIBLE
        } else {
            productUnit.brandLinkImage.visibility = View.GONE
        }
    }

    private fun bindBrandLink(displayItem: DisplayItemData) {
        // Container visibility follows whether brandInfo has any entries.
        productUnit.brandLinkContainer.setVisible(displayItem.brandInfo.isNotEmpty())
        bindBrandInfo(displayItem.brandInfo)
    }

    /**
     * Removes old icons, then gives each icon its own ImageView sized from its ImageVO through
     * Dp.toPx with a 4 dp right margin; an icon of 24 by 12 gets Dp.toPx(layout, 24) by
     * Dp.toPx(layout, 12).
     */
    private fun bindCarrierBadgeViews(layout: LinearLayout, badges: List<ImageVO>?) {
        layout.removeAllViews()

        badges?.forEach { iconVo ->
            val layoutParams = LinearLayout.LayoutParams(Dp.toPx(layout, iconVo.width), Dp.toPx(layout, iconVo.height))
            layoutParams.rightMargin = Dp.toPx(layout, 4)
            ImageView(layout.context).apply {
                this.layoutParams = layoutParams
                layout.addView(this)
                ImageLoader.get().load(iconVo.url).into(this)
            }
        }
    }

    /**
     * When imageBadgeTag is present, shows the group and appends one FILL_RED_SMALL Tag set up by
     * TagUtil.applyTagVO, after any highlight badges.
     */
    private fun bindTagBadge(displayItem: DisplayItemData) {
        displayItem.imageBadgeTag?.let { vo ->
            productUnit.imageBadgeGroup.setVisible(true)

            Tag.create(
                    productUnit.context,
                    Tag.Style.FILL_RED_SMALL
            ).apply {
                TagUtil.applyTagVO(this, vo)
            }.also {
                productUnit.imageBadgeGroup.addView(it)
            }
        }
    }

    private fun bindImageBadges(displayItem: DisplayItemData) {
        // The group is shown when the list has entries; then each badge map becomes one Tag.
        val vos = displayItem.originalHighlightBadges
        if (!vos.isEmpty()) {
            productUnit.imageBadgeGroup.setVisible(true)
        }
        for (map in displayItem.originalHighlightBadges) {
            val tag = Tag.create(productUnit.context, Tag.Style.FILL_RED_SMALL)
            // The text list is rendered for the DOUBLE_GRID view type and flattened to plain text;
            // without a text list the Tag keeps no text.
            val textAttr = DisplayItemExtractUtil.getTextAttributeList(map[TEXT])
            if (textAttr != null) {
                tag.text = SpannedUtil.buildSpannedTextForViewType(textAttr, CommonViewType.DOUBLE_GRID).toString()
            }
            val styleMap = DisplayItemExtractUtil.getMapFrom(map, STYLE)
            val style = DisplayItemExtractUtil.getStyleVO(styleMap)
            // Solid and border colors are both set from style.background, with DEFAULT_WHITE_COLOR
            // when it does not parse; a null style leaves the Tag's default colors.
            if (style != null) {
                val backgroundColor = try {
                    Color.parseColor(style.background)
                } catch (e: Exception) {
                    Color.parseColor(DEFAULT_WHITE_COLOR)
                }
                tag.setSolidColor(backgroundColor)

                val borderColor = try {
                    Color.parseColor(style.background)
                } catch (e: Exception) {
                    Color.parseColor(DEFAULT_WHITE_COLOR)
                }
                tag.setBorderColor(borderColor)
            }
            productUnit.imageBadgeGroup.addView(tag)
        }
    }
}
