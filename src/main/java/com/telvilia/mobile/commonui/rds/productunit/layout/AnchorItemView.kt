/*
 * Renders one product anchor cell in a list from a CommonListEntity and its DisplayItemData. It
 * shows a title, a brand flex box, an image, pricing, a coupon layout, a rating, sold-out text, an
 * SDUI price widget and a flexbox of badges. The init block creates every badge view once and adds
 * each to viewBinding.badges in a fixed order. Each bind call then sets the content and visibility
 * of those same views, so a recycled cell reuses them and never adds badge views to the flexbox
 * again. Once every badge's visibility is settled, applyWrapBreaks walks wrapGroups to decide
 * which visible badge starts a new flex line. The navigator and tracking logger are lazy holders
 * set from outside. While they are null, clicks land nowhere and impressions are logged with a
 * null logger.
 */
package com.telvilia.mobile.commonui.rds.productunit.layout

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.databinding.CommonItemAnchorWidgetBinding
import com.telvilia.mobile.commonui.databinding.ItemSponsoredBadgeInDoubleGridViewBinding
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.extension.sdui2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class AnchorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read only inside the click listener, so the navigator is resolved on the first click. While
     * this is null, a click does nothing.
     */
    var listItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null

    /**
     * Inflated with this view as the parent, so the layout's children attach directly under the
     * AnchorItemView.
     */
    val viewBinding = CommonItemAnchorWidgetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Inflated without a parent. init adds its root to the badges flexbox with its own full-width
     * layout params.
     */
    private val sponsoredBadgeBinding: ItemSponsoredBadgeInDoubleGridViewBinding

    /**
     * Each badge field below is built once in init and stays in viewBinding.badges for the view's
     * lifetime. The bind helpers only change its content and visibility.
     */
    private val pickBadgeView: ImageView
    private val sellerPromotionPickBadgeView: ImageView
    private val freshnessGuaranteeBadgeView: TextBadge
    private val topBrandBadgeView: ImageView
    private val carrierBadgeLayout: LinearLayout
    private val fineTableImg: ImageView
    private val bestPriceBadgeView: ImageView
    private val benefitBadgeView: TextBadge
    /**
     * A plain TextView, not a TextBadge, because bindSpeedBadge sets its text color per item.
     */
    private val falconServiceBadgeView: TextView
    private val benefitShippingBadgeView: TextBadge
    private val stockRemainingBadge: TextBadge
    private val preOrderBadgeView: FlagBadge

    /**
     * Passed to ViewEventLogHelper.logImpressionInstant when the fine-table image is bound. A null
     * holder passes a null logger.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    var productVitaminProxy: Lazy<ProductVitaminProxy>? = null

    // Flex wrap 그룹: 각 그룹 내 첫 visible 아이템에만 wrapBefore(true)
    private val wrapGroups: List<List<View>>

    init {
        // The ripple is drawn as a foreground, so touch feedback shows over the image and badges
        // rather than under them.
        setForeground(ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg))

        // Sponsored + Badges 모두 badges(FlexLayout) 컨테이너 안에 배치
        sponsoredBadgeBinding = ItemSponsoredBadgeInDoubleGridViewBinding.inflate(LayoutInflater.from(context))
        // Added first, so the sponsored badge is the first child of the flexbox. wrapBefore
        // together with a 100% basis gives it a line of its own.
        viewBinding.badges.addView(
            sponsoredBadgeBinding.root,
            FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                setWrapBefore(true)
                flexBasisPercent = 100f  // 별도 줄 차지
            }
        )
        // 배지 뷰를 badges(FlexLayout)에 동적 추가
        preOrderBadgeView = FlagBadge(context).apply {
            // The tint is fixed here. bindPreOrderBadge only changes the text.
            setBackgroundTintColor(ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_teal_600))
        }
        // Added with default params and no forced break, so it flows on the same line as the
        // inline badges that follow it.
        viewBinding.badges.addView(preOrderBadgeView)
        // adjustViewBounds with a wrap-content width and a fixed 20dp height lets the width follow
        // the loaded image's aspect ratio.
        pickBadgeView = ImageView(context).apply {
            adjustViewBounds = true
            viewBinding.badges.addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, context.dpToPxRounded(20)))
        }
        // Same 20dp-height, aspect-ratio sizing as the pick badge. It is listed last in its wrap
        // group even though it is added here.
        sellerPromotionPickBadgeView = ImageView(context).apply {
            adjustViewBounds = true
            viewBinding.badges.addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, context.dpToPxRounded(20)))
        }
        // One color value is shared by the start icon tint and the text, so both always match.
        val freshnessColor = ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_blue_600)
        freshnessGuaranteeBadgeView = TextBadge(context).apply {
            startIcon = ContextCompat.getDrawable(context, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_guarantee_filled)
            startIconTintColor = freshnessColor
            setTextColor(freshnessColor)
            viewBinding.badges.addView(this)
        }
        // Sized like the pick badge but with a 16dp height.
        topBrandBadgeView = ImageView(context).apply {
            adjustViewBounds = true
            viewBinding.badges.addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, context.dpToPxRounded(16)))
        }
        // No fixed size on the view. bindFineTable may size the image request from the ImageVO
        // instead.
        fineTableImg = ImageView(context).apply {
            viewBinding.badges.addView(this)
        }
        // A horizontal container that bindCarrierImages empties and refills with one ImageView per
        // carrier image on each bind. The 2dp vertical padding is applied once here.
        carrierBadgeLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, context.dpToPxRounded(2), 0, context.dpToPxRounded(2))
            viewBinding.badges.addView(this)
        }
        // The same red is used for the icon tint and the text.
        val stockRemainingColor = ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_red_700)
        stockRemainingBadge = TextBadge(context).apply {
            startIcon = ContextCompat.getDrawable(context, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_clock_filled)
            startIconTintColor = stockRemainingColor
            setTextColor(stockRemainingColor)
            // wrapBefore+100% 방식: FlexLayout 내부에서 독립된 줄 보장
            viewBinding.badges.addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                setWrapBefore(true)
                flexBasisPercent = 100f
            })
        }
        bestPriceBadgeView = ImageView(context).apply {
            // wrapBefore here only sets the starting state. applyWrapBreaks rewrites it on every
            // bind, depending on which views in its group are visible.
            viewBinding.badges.addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                setWrapBefore(true)  // 새 줄에서 시작
            })
        }
        // The benefit badge reuses the red and tints its cash icon to match the text.
        val benefitColor = ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_red_700)
        benefitBadgeView = TextBadge(context).apply {
            startIcon = ContextCompat.getDrawable(context, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_cash_filled)
            startIconTintColor = benefitColor
            setTextColor(benefitColor)
            viewBinding.badges.addView(this)
        }
        falconServiceBadgeView = TextView(context).apply {
            // The style is applied through WidgetUtil.setTextAppearanceSafe rather than directly
            // on the TextView.
            WidgetUtil.setTextAppearanceSafe(this, com.telvilia.mobile.design.R.style.Text_Falcon)
            viewBinding.badges.addView(this)
        }
        // The shipping badge uses bluegray for both icon and text. It is added last and forced
        // onto a new line.
        val benefitShippingColor = ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600)
        benefitShippingBadgeView = TextBadge(context).apply {
            startIcon = ContextCompat.getDrawable(context, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_check_outline)
            startIconTintColor = benefitShippingColor
            setTextColor(benefitShippingColor)
            viewBinding.badges.addView(this, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                setWrapBefore(true)
            })
        }

        // Groups in flexbox order. Within a group, only the first view that is not GONE gets
        // wrapBefore true, and every later visible view gets false. For example, if
        // bestPriceBadgeView is GONE and the benefit and falcon badges are visible, the benefit
        // badge starts the line and falcon follows on it.
        wrapGroups = listOf(
            listOf(sponsoredBadgeBinding.root),  // 스폰서 단독
            listOf(preOrderBadgeView, pickBadgeView, freshnessGuaranteeBadgeView, topBrandBadgeView, fineTableImg, carrierBadgeLayout, sellerPromotionPickBadgeView),
            listOf(stockRemainingBadge),
            listOf(bestPriceBadgeView, benefitBadgeView, falconServiceBadgeView),
            listOf(benefitShippingBadgeView),
        )
    }

    /**
     * Entry point for each list position. Every part is re-bound, so no state from a previously
     * shown item survives. The listener is re-set last, so it captures the current entity.
     */
    fun bind(entity: CommonListEntity, displayItem: DisplayItemData) {
        viewBinding.title.text = displayItem.seasonText

        // The SDUI brand layout is used only when the entity is a ProductBaseEntity whose sdui2
        // has a brandInfoFlexBox. Any missing link falls back to displayItem.flexBox.
        val productEntity = entity as? ProductBaseEntity
        val sduiInfo = productEntity?.sdui2
        val brandInfoFlexBox = sduiInfo?.brandInfoFlexBox

        if (productEntity != null && sduiInfo != null && brandInfoFlexBox != null) {
            viewBinding.brandInfoFlexbox.bindFlexLayoutSized(
                brandInfoFlexBox,
                DependenciesProviderImpl.createCommonProvider(context),
                isSized = true
            )
        } else {
            // Fallback path, reached for non-product entities as well as products without SDUI
            // brand data.
            viewBinding.brandInfoFlexbox.applyDataModel(displayItem.flexBox)
        }
        // bindBadges runs applyWrapBreaks internally, so the badge line breaks are final before
        // the rest of the cell is bound.
        bindBadges(entity, displayItem)
        setImageDrawable(displayItem.iconLabel)
        bindPricing(displayItem, displayItem.isFlag5)
        setCouponBadge(displayItem.flexBoxTertiary)
        bindRating(displayItem.rating, displayItem.message)
        val images = displayItem.benefitBadgesWithoutType
        // Uses the same isFlag5 flag that the pricing receives as its out-of-stock value.
        bindBottomBadges(images, displayItem.isFlag5)
        setSoldOut(displayItem.leadingText)
        // Only a ProductVitaminEntity carries sduiPrice. Every other entity passes null to the
        // widget binder.
        setSDUIPriceInfo((entity as? ProductVitaminEntity)?.sduiPrice)
        // Re-registered on each bind, so the closure holds this item's entity and not that of a
        // recycled position.
        setOnClickListener(entity)
    }

    /**
     * Each helper decides one badge's visibility independently. The calls can be reordered among
     * themselves, but applyWrapBreaks must stay last because it reads the visibility they set.
     */
    private fun bindBadges(entity: CommonListEntity, data: DisplayItemData) {
        val sponsoredIconUrl = data.sponsoredIconUrl
        val sponsoredText = data.sponsoredText
        updateSponsoredBadge(entity, sponsoredIconUrl, sponsoredText)
        bindPreOrderBadge(data.labelList)
        bindPickBadge(data.rank2)
        bindSellerPromotionBadge(data.label3)
        bindFreshnessBadge(data.textAttrList)
        val metaMap2 = data.metaMap2
        val brandBadgeUrl = data.subtitleLabel
        bindTopBrandBadge(metaMap2, brandBadgeUrl)
        bindCarrierBadge(data.additionalImages)
        val fineTableImage = data.secondaryImage
        val fineTableLogging = data.impressionLogging
        bindFineTable(fineTableImage, fineTableLogging)
        val bestPriceUrl = data.textInfo
        val bestPriceOutOfStock = data.isFlag5
        bindBestPriceBadge(bestPriceUrl, bestPriceOutOfStock)
        // One categoryList feeds the benefit, speed and shipping badges. Each picks the first Map
        // entry whose backgroundType matches its own type.
        val warrantyComponent = data.categoryList
        bindBenefitBadge(warrantyComponent)
        val shippingComponent = data.categoryList
        bindSpeedBadge(shippingComponent, data.isFlag5)
        bindShippingBadge(data.categoryList)
        val stockRemainingPosition = data.stockRemainingPosition
        val stockRemainingDescription = data.stockRemainingDescription
        bindStockRemaining(stockRemainingPosition, stockRemainingDescription)
        // isFlag5 dims the whole badge container to 40% opacity on top of any per-badge alpha set
        // above.
        viewBinding.badges.alpha = if (data.isFlag5) 0.4f else 1f
        // Must follow every visibility change above. A badge hidden after this call could leave
        // its group without a line break.
        applyWrapBreaks()
    }

    /**
     * The badge is shown only when buildStockRemainingText returns non-null text, which happens
     * only for the "TOP" position.
     */
    private fun bindStockRemaining(stockRemainingPosition: String, stockRemainingDescription: List<Any>) {
        val text = buildStockRemainingText(stockRemainingPosition, stockRemainingDescription)
        if (text != null) {
            stockRemainingBadge.text = text
            stockRemainingBadge.setVisible(true)
        } else {
            stockRemainingBadge.setVisible(false)
        }
    }

    /**
     * 위치가 "TOP"일 때만 재고 소진 문구를 반환한다. 그 외에는 null(배지 미사용).
     */
    private fun buildStockRemainingText(stockRemainingPosition: String, stockRemainingDescription: List<Any>): CharSequence? {
        // The comparison is exact and case-sensitive, so "top" or an empty position yields null
        // and the badge is hidden.
        return if ("TOP" == stockRemainingPosition) {
            // toString drops any spans SpannedUtil produced, so the badge shows plain text in its
            // fixed red color.
            SpannedUtil.toSpannedText(stockRemainingDescription).toString()
        } else {
            null
        }
    }

    /**
     * Rebuilt from scratch each bind. Clearing first keeps tags from a recycled item from piling
     * up.
     */
    private fun bindBottomBadges(componentList: List<*>?, isOutOfStock: Boolean) {
        viewBinding.bottomBadgeContainer.removeAllViews()
        // A null or empty list hides the container and adds nothing.
        if (CollectionUtil.isEmpty(componentList)) {
            viewBinding.bottomBadgeContainer.setVisible(false)
            return
        }

        // Tags are built only for in-stock items. For an out-of-stock item the container was
        // already emptied above.
        if (!isOutOfStock) {
            componentList?.forEach { component ->
                val badge = Tag.create(context, Tag.Style.OUTLINE_BLUEGRAY_SMALL)
                // Every element is cast to ImageVO, so an element of any other type throws
                // ClassCastException.
                TagUtil.bindImage(badge, component as ImageVO)
                badge.setTypeface(null, Typeface.BOLD)
                viewBinding.bottomBadgeContainer.addView(badge)
            }
            viewBinding.bottomBadgeContainer.setVisible(true)
        }
    }

    /**
     * findBadgeByType returns an empty map when no entry has backgroundType "BENEFIT", so
     * getMapString yields "" and the badge hides.
     */
    private fun bindBenefitBadge(warrantyComponent: List<Any>?) {
        var text: CharSequence = ""
        warrantyComponent?.findBadgeByType("backgroundType", "BENEFIT")?.let { map ->
            text = map.getMapString("text")
        }
        // Only a non-empty "text" shows the badge. Unlike the shipping and speed badges, there is
        // no prefix/postfix fallback here.
        if (text.length > 0) {
            benefitBadgeView.text = text
            benefitBadgeView.setVisible(true)
        } else {
            benefitBadgeView.setVisible(false)
        }
    }

    private fun bindShippingBadge(shippingComponent: List<Any>?) {
        // findBadgeByType never returns null. The badge hides when the list is null or the empty
        // map comes back because nothing matched.
        val shippingBadge = shippingComponent?.findBadgeByType("backgroundType", "SHIPPINGTYPE")
        if (shippingBadge.isNullOrEmpty()) {
            benefitShippingBadgeView.setVisible(false)
        } else {
            val shippingText = lazy { shippingBadge.buildShippingText() }
            // buildShippingText prefers "text" and falls back to prefix plus postfix.
            benefitShippingBadgeView.text = shippingText.value
            benefitShippingBadgeView.setVisible(true)
        }
    }

    /**
     * Keeps only Map elements, drops any whose value under key differs from value, and returns the
     * first remaining map. Otherwise it returns a new empty LinkedHashMap. For example,
     * [{backgroundType=BENEFIT, text=A}, {backgroundType=BENEFIT, text=B}] returns the A map. A
     * Map whose value under key is not a String makes getMapString throw ClassCastException.
     */
    private fun List<*>.findBadgeByType(key: String, value: String): Map<*, *> {
        return filterIsInstance<Map<*, *>>()
            .filter { it.getMapString(key) == value }
            .getOrNull(0) ?: LinkedHashMap<Any?, Any?>()
    }

    /**
     * For {prefix="Free ", postfix="delivery"} with no "text", the result is "Free delivery". If
     * all three keys are missing, the result is "".
     */
    private fun Map<*, *>.buildShippingText(): String {
        var text = getMapString("text")
        if (text.isEmpty()) {
            text = String.format("%s%s", getMapString("prefix"), getMapString("postfix"))
        }
        return text
    }

    /**
     * A missing key or a null value gives "". A present value of any other type throws
     * ClassCastException, because of the unchecked cast to String.
     */
    private fun Map<*, *>.getMapString(key: String): String {
        return (get(key) ?: "") as String
    }

    /**
     * A null or empty URL hides the badge. Otherwise the image is requested, an alpha is chosen
     * from bestPriceOutOfStock, and the view is shown.
     */
    private fun bindBestPriceBadge(bestPriceUrl: String?, bestPriceOutOfStock: Boolean) {
        if (bestPriceUrl.isNullOrEmpty()) {
            bestPriceBadgeView.setVisible(false)
        } else {
            ImageLoader.newRequester()
                .load(bestPriceUrl)
                .into(bestPriceBadgeView)

            if (bestPriceOutOfStock) {
                bestPriceBadgeView.alpha = 1f
            } else {
                bestPriceBadgeView.alpha = 0.4f
            }

            bestPriceBadgeView.setVisible(true)
        }
    }

    /**
     * Hides the image when the ImageVO is null or has an empty URL. Otherwise it loads the image
     * and logs an impression for this view on every bind.
     */
    private fun bindFineTable(fineTableImage: ImageVO?, fineTableLogging: LoggingVO?) {
        if (fineTableImage?.url.isNullOrEmpty()) {
            fineTableImg.setGone()
        } else {
            if (fineTableImage != null && !fineTableImage.url.isNullOrEmpty()) {
                fineTableImg.setVisible()

                val builder = ImageLoader.requesterFromContext(context)
                    .load(fineTableImage.url)

                // The request is sized only when both dimensions are positive. For example, 40x16
                // dp becomes dpToPxRounded(40) by dpToPxRounded(16) pixels. With any zero side,
                // the image keeps its natural size.
                if (fineTableImage.width > 0 && fineTableImage.height > 0) {
                    builder.size(
                        context.dpToPxRounded(fineTableImage.width),
                        context.dpToPxRounded(fineTableImage.height)
                    )
                }
                builder.into(fineTableImg)
            }

            // Runs on every bind that shows the image, with fineTableLogging possibly null and the
            // lazy logger resolved at this point.
            ViewEventLogHelper.logImpressionInstant(
                lazyTrackingLogger?.value,
                fineTableImg,
                fineTableLogging
            )
        }
    }

    private fun bindCarrierBadge(carrierComponents: List<Any>?) {
        // carrierBadgeLayout: 항상 badges flex 컨테이너 안에 있음
        // carrierComponents가 있으면 VISIBLE, 없으면 GONE
        if (!carrierComponents.isNullOrEmpty()) {
            // The images are rebuilt before the container is made visible, so the previous item's
            // carrier images are never shown.
            bindCarrierImages(carrierBadgeLayout, carrierComponents)
            carrierBadgeLayout.setVisible(true)
        } else {
            carrierBadgeLayout.setVisible(false)
        }
    }

    /**
     * A null or empty attribute list hides the badge.
     */
    private fun bindFreshnessBadge(textAttrList: List<Any>?) {
        if (textAttrList.isNullOrEmpty()) {
            freshnessGuaranteeBadgeView.setVisible(false)
        } else {
            // The spannable built from the attributes is flattened to a plain string, so the badge
            // keeps its own blue color.
            freshnessGuaranteeBadgeView.text = SpannedUtil.buildSpannableList(context, textAttrList).toString()
            freshnessGuaranteeBadgeView.visibility = View.VISIBLE
        }
    }

    /**
     * Both a non-empty metaMap2 and a brand URL are required. metaMap2 gates visibility and is not
     * otherwise read.
     */
    private fun bindTopBrandBadge(metaMap2: Map<*, *>?, brandBadgeUrl: String?) {
        if (metaMap2.isNullOrEmpty() || brandBadgeUrl.isNullOrEmpty()) {
            topBrandBadgeView.setVisible(false)
        } else {
            ImageLoader.newRequester()
                .load(brandBadgeUrl)
                .into(topBrandBadgeView)
            topBrandBadgeView.setVisible(true)
        }
    }

    /**
     * The label text comes from "text", falling back to prefix plus postfix, as in
     * buildShippingText. An empty result hides the badge. Out-of-stock items use gray text, while
     * in-stock items use the entry's "color" string parsed with parseColorOrDefault.
     */
    private fun bindSpeedBadge(shippingComponent: List<Any>?, isOutOfStock: Boolean) {
        val speedLabel = shippingComponent
            ?.findBadgeByType("backgroundType", "SHIPPING_SPEED")

        var speedText: CharSequence? = null

        if (speedLabel != null) {
            speedText = speedLabel.getMapString("text")

            if (speedText.isEmpty()) {
                speedText = String.format(
                    "%s%s",
                    speedLabel.getMapString("prefix"),
                    speedLabel.getMapString("postfix")
                )
            }
        }

        if (speedLabel == null || speedText == null) {
            falconServiceBadgeView.setGone()
        } else {
            // The color string is read in both cases but applied only when the item is in stock.
            val textColor = speedLabel.getMapString("color")
            if (speedText.isNotEmpty()) {
                falconServiceBadgeView.text = speedText
                if (isOutOfStock) {
                    falconServiceBadgeView.setTextColor(
                        falconServiceBadgeView.context.resources.getColor(com.telvilia.mobile.rds.elements.R.color.rds_gray_400)
                    )
                } else {
                    falconServiceBadgeView.setTextColor(textColor.parseColorOrDefault())
                }
                falconServiceBadgeView.setVisible(true)
            } else {
                falconServiceBadgeView.setGone()
            }
        }
    }

    /**
     * A null or empty label list hides the pre-order badge.
     */
    private fun bindPreOrderBadge(labelList: List<Any>?) {
        if (labelList.isNullOrEmpty()) {
            preOrderBadgeView.setGone()
        } else {
            // Unlike the freshness and stock badges, the SpannedUtil result is passed to setText
            // without toString.
            val text = SpannedUtil.fromObjectList(preOrderBadgeView.context, labelList)
            preOrderBadgeView.setText(text)
            preOrderBadgeView.setVisible(true)
        }
    }

    /**
     * An empty or null URL hides the badge. Otherwise the image load is started and the view is
     * made visible at once.
     */
    private fun bindPickBadge(pickUrl: String?) {
        if (pickUrl.isNullOrEmpty()) {
            pickBadgeView.setVisible(false)
        } else {
            ImageLoader.newRequester()
                .load(pickUrl)
                .into(pickBadgeView)
            pickBadgeView.setVisible()
        }
    }

    /**
     * Same show/hide rule as the pick badge, but the image is requested through
     * requesterFromContext.
     */
    private fun bindSellerPromotionBadge(imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            sellerPromotionPickBadgeView.setVisible(false)
        } else {
            ImageLoader.requesterFromContext(context)
                .load(imageUrl)
                .into(sellerPromotionPickBadgeView)
            sellerPromotionPickBadgeView.setVisible()
        }
    }

    /**
     * Shown when either the icon URL or the text is non-empty, and the icon takes precedence. With
     * an icon URL, only the image is visible. With only text such as "Sponsored", the text and its
     * black background are visible and the image is hidden.
     */
    private fun updateSponsoredBadge(entity: CommonListEntity, sponsoredIconUrl: String, sponsoredText: String) {
        if (sponsoredIconUrl.isNotEmpty() || sponsoredText.isNotEmpty()) {
            sponsoredBadgeBinding.root.setVisibility(View.VISIBLE)
            sponsoredBadgeBinding.sponsoredBadgeText.setVisible(sponsoredIconUrl.isEmpty())
            WidgetUtil.setTextAppearanceSafe(
                sponsoredBadgeBinding.sponsoredBadgeText,
                R.style.Text_Body1_Bold
            )
            sponsoredBadgeBinding.sponsoredBadgeText.text = sponsoredText
            sponsoredBadgeBinding.sponsoredBadgeBg.setVisible(sponsoredIconUrl.isEmpty())
            sponsoredBadgeBinding.sponsoredBadgeBg.setBackgroundResource(R.drawable.dc_btn_info_fill_black)
            sponsoredBadgeBinding.sponsoredBadgeImage.setVisible(sponsoredIconUrl.isNotEmpty())
            ImageLoader.newRequester()
                .load(sponsoredIconUrl)
                .into(sponsoredBadgeBinding.sponsoredBadgeImage)

            sponsoredBadgeBinding.sponsoredBadgeLayout.setVisible(true)

        } else {
            // Hiding the root removes the whole sponsored row, including its text, background and
            // image.
            sponsoredBadgeBinding.root.setVisible(false)
        }
    }

    /**
     * Fills the native pricing unit and the discount badges. isOutOfStock dims the discount badge
     * and the wow badge, and disables the pricing unit.
     */
    private fun bindPricing(displayItem: DisplayItemData, isOutOfStock: Boolean) {
        viewBinding.anchorPricingUnit.apply {
            // The discount rate text is set only when there is no badge. When a badge exists,
            // discountRateBadge shows it instead.
            if (displayItem.badge == null) {
                setDiscountRate(displayItem.currency)
            }

            // The two strings are joined with no separator, so "1,000" and "won" become
            // "1,000won". The strikethrough spans the full joined length.
            setOriginalPrice(
                SpannableString(
                    String.format("%s%s", displayItem.relatedText, displayItem.secondaryLabel)
                ).apply {
                    setSpan(StrikethroughSpan(), 0, length, 0)
                }
            )

            // The sale price is built the same way, from displayName followed by urlValue, without
            // a strikethrough.
            setSalePrice(
                String.format("%s%s", displayItem.displayName, displayItem.urlValue)
            )
            setInstantDiscount(displayItem.priceLabel2)
            // Disabling the pricing unit when out of stock leaves its appearance to the unit's own
            // enabled-state handling.
            setEnabled(!isOutOfStock)
        }

        viewBinding.discountRateBadge.apply {
            TagUtil.bindBadge(this, displayItem.badge)
            alpha = if (isOutOfStock) 0.4f else 1f
        }

        // A symbol2 with a URL wins and is sized from its dp width and height. Otherwise a
        // non-empty tagType2 is loaded as the image URL. Otherwise the badge is hidden.
        if (displayItem.symbol2?.url.isNullOrEmpty()) {
            if (TextUtils.isEmpty(displayItem.tagType2)) {
                viewBinding.defaultWowBadge.visibility = View.GONE
            } else {
                viewBinding.defaultWowBadge.visibility = View.VISIBLE
                ImageLoader.newRequester()
                    .load(displayItem.tagType2)
                    .into(viewBinding.defaultWowBadge)
                viewBinding.defaultWowBadge.alpha = if (isOutOfStock) 0.4f else 1f
            }
        } else {
            displayItem.symbol2?.let { wowBadge ->
                viewBinding.defaultWowBadge.layoutParams.apply {
                    // The existing layoutParams object is mutated in place. dpToPixels converts
                    // symbol2's dp sizes to pixels for this context.
                    width = dpToPixels(wowBadge.width, context)
                    height = dpToPixels(wowBadge.height, context)
                }
                viewBinding.defaultWowBadge.setVisible()
                ImageLoader.requesterFromContext(context)
                    .load(wowBadge.url)
                    .into(viewBinding.defaultWowBadge)
            }
        }
    }

    /**
     * The rating bar hides only when there is no review count and the rating is not positive. A
     * rating of 0.0 with a count of "12" still shows the bar, at zero with that count.
     */
    private fun bindRating(rating: Double, reviewCount: String?) {
        val hasRating = rating > 0

        if (TextUtils.isEmpty(reviewCount) && !hasRating) {
            viewBinding.starRating.visibility = View.GONE
        } else {
            viewBinding.starRating.apply {
                visibility = View.VISIBLE
                setRating(rating)
                setEndTextWithBracket(reviewCount)
            }
        }
    }

    /**
     * Applies the coupon FlexBoxVO to the coupon layout, then sets the layout's width to 0 on
     * every bind.
     */
    private fun setCouponBadge(couponDynamicLayout: FlexBoxVO?) {
        val flexBox = viewBinding.couponBadge
        flexBox.applyDataModel(couponDynamicLayout)
        flexBox.layoutParams.width = 0
    }

    /**
     * An empty label sends no request and leaves the image view unchanged. Otherwise the load
     * shows a placeholder and reports through a LatencyManager listener keyed by
     * "image_plpAnchorWidgetCarousel" and the URL.
     */
    private fun setImageDrawable(iconLabel: String?) {
        if (!TextUtils.isEmpty(iconLabel)) {
            ImageLoader.newRequester()
                .load(iconLabel)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .notifyWithLoadingData(true)
                .into(
                    viewBinding.imageView,
                    LatencyManager.create()
                        .wrapListenerForImage(
                            "image_plpAnchorWidgetCarousel",
                            iconLabel,
                            viewBinding.imageView
                        )
                )
        }
    }

    private fun setOnClickListener(entity: CommonListEntity) {
        // Registered through ClickHookDispatcher on the root. The clicked view is force-unwrapped,
        // and a non-ListItemEntity entity reaches landing as null.
        ClickHookDispatcher.setOnClickListener(viewBinding.root) { view: View? ->
            listItemEntityNavigator?.value?.landing(entity as? ListItemEntity, view!!)
        }
    }

    /**
     * bindWidget must run first, because the native pricing unit's visibility follows whether the
     * SDUI widget ended up GONE. Exactly one of the two price displays is shown.
     */
    private fun setSDUIPriceInfo(uWidgetVO: UWidgetVO?) {
        viewBinding.sduiPriceInfo.bindWidget(
            parentActivity = context?.let { ActivityUtil.findActivity(it) },
            dataModel = uWidgetVO,
        )

        // The isGone check is true only for View.GONE, so an INVISIBLE SDUI widget still hides the
        // native pricing unit.
        if (viewBinding.sduiPriceInfo.isGone) {
            viewBinding.nativePricingUnit.setVisible()
        } else {
            viewBinding.nativePricingUnit.setGone()
        }
    }

    /**
     * A null or empty string hides the sold-out text, and any non-empty string is shown as given.
     */
    private fun setSoldOut(soldOut: String?) {
        if (soldOut != null && soldOut.isNotEmpty()) {
            viewBinding.soldOutText.visibility = View.VISIBLE
            viewBinding.soldOutText.text = soldOut
        } else {
            viewBinding.soldOutText.visibility = View.GONE
        }
    }

    /**
     * 각 wrap 그룹에서 첫 visible 아이템만 wrapBefore(true), 나머지 visible 아이템은 false로 설정.
     * 모든 배지 뷰는 FlexboxLayout의 직계 자식
     */
    private fun applyWrapBreaks() {
        // A group's isFirst flag stays true until the first view that is not GONE. INVISIBLE views
        // count as present and can take the line break. Views whose params are not
        // FlexboxLayout.LayoutParams are skipped by the safe cast but still clear isFirst.
        wrapGroups.forEach { group ->
            var isFirst = true
            group.forEach { view ->
                // GONE 뷰는 건너뛰고 다음 visible 아이템이 줄을 시작
                if (view.visibility == View.GONE) return@forEach
                (view.layoutParams as? FlexboxLayout.LayoutParams)?.isWrapBefore = isFirst
                isFirst = false
            }
        }
    }

    /**
     * Clears the parent, then adds one ImageView per element. Each element is cast to ImageVO, and
     * any other type throws ClassCastException.
     */
    private fun bindCarrierImages(parent: LinearLayout, data: List<*>) {
        parent.removeAllViews()
        data.forEach { item ->
            val componentData = item as ImageVO
            // The ImageVO width and height are in dp and are converted with rounding. For example,
            // 24x12 dp gives dpToPxRounded(24) by dpToPxRounded(12) pixels.
            val layoutParams = LinearLayout.LayoutParams(
                parent.context.dpToPxRounded(componentData.width),
                parent.context.dpToPxRounded(componentData.height)
            )
            // A 4dp right margin follows every image, the last one included.
            layoutParams.rightMargin = parent.context.dpToPxRounded(4)
            val imageView = ImageView(parent.context).apply {
                setLayoutParams(layoutParams)
            }
            parent.addView(imageView)
            // Each image is loaded into its own new view, so the pictures do not depend on views
            // from a previous bind.
            ImageLoader.newRequester().load(componentData.url).into(imageView)
        }
    }
}
