/*
 * Renders one purchased-product card from a DisplayItemVO, its DisplayItemData and the product
 * entity. bind fills the thumbnail, title, rating, pricing, badges, delivery promise and flexbox
 * sections, while the add-to-cart, bottom-button and quick-add-to-cart controls have their own
 * public bind methods. Pricing takes one of two paths, chosen by whether flexBoxQuaternary has
 * children: a native unit built from separate text fields with struck-through original prices and
 * a lazily inflated bottom badge, or a server-driven unit laid out from that flexbox model. Most
 * setters set visibility as well as content, so a reused card does not keep the previous product's
 * views. Order inside bind matters where one step reads views that an earlier step wrote.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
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
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SearchViewItemHorizontalPurchasedProductCardSingleViewBinding
import com.telvilia.mobile.domain.search.util.loadLeadingImage
import com.telvilia.mobile.domain.search.util.loadLeadingImageText
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.makeVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import kotlin.math.roundToInt

/**
 * Card view that inflates its own layout. bind fills the content, and each of the other public
 * bind methods sets one button on its own.
 */
class PurchasedProductCardSingleView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Inflated with attachToParent set to true, so the layout's views become children of this
    // ConstraintLayout and every setter reaches them through this binding.
    private val binding =
        SearchViewItemHorizontalPurchasedProductCardSingleViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    // Holds the view produced by bottomBadgeStub once it is inflated. It stays null until a badge
    // with text first arrives, because a stub can be inflated only once.
    private var bottomBadgeLayout: LinearLayout? = null

    // Repaints a disabled bottom button. Each attribute's color becomes the 400 blue-gray as a hex
    // string: toHexString of an opaque color gives eight digits, so the string has the form
    // #AARRGGBB. The text is then rebuilt from the modified list, and the border switches to the
    // 300 shade. The colors are written into the passed objects, so the caller's list keeps them
    // afterwards.
    private fun applyAttributedTitle(attrList: List<TextAttributeVO>) {
        val generalGray = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.rds_bluegray_400))
        attrList.forEach { attr -> attr.color = generalGray }
        binding.bottomButton.setText(
            SpannedUtil.buildSpannableList(
                context,
                attrList,
            ),
        )
        binding.bottomButton.setBorderColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.rds_bluegray_300,
                ),
            ),
        )
    }

    // Runs the section setters in a fixed order. setStyle runs after setPriceInfoText and applies
    // appearance and colors to the price views that pass filled. updateBadgeMargins follows
    // setStockRemainingLayout and setTopBadges because it reads the visibility those two leave
    // behind.
    fun bind(
        displayItem: DisplayItemVO,
        displayItemData: DisplayItemData,
        item: ProductBaseEntity,
    ) {
        setFlexboxAboveImageGroup(displayItem)
        setProductImage(displayItem)
        setTitleText(displayItemData)
        setPriceInfoText(displayItemData)
        setRateView(displayItemData)
        setStyle(displayItemData)
        setUnitPrice(displayItemData)
        setHighlightBadges(displayItemData)
        setStockRemainingLayout(displayItemData)
        setSaleProgress(displayItemData)
        bindPromiseDelivery(displayItemData, item)
        setTopBadges(displayItem)
        updateBadgeMargins()
        setColorChipOptionList(displayItemData)
        setFlexboxBelowImageGroup(displayItemData)
        setBrandInfo(displayItemData)
    }

    // Lays out brandInfoLayout from the flexBox model with a wrap-content height. It uses the same
    // applyDataModel call shape as the flexbox above the thumbnail.
    private fun setBrandInfo(data: DisplayItemData) {
        val flexBoxVO = data.flexBox
        binding.brandInfoLayout.applyDataModel(
            flexBoxVO,
            containerWidth = 0,
            containerHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    private fun setColorChipOptionList(data: DisplayItemData) {
        binding.colorOptionList.bindColorOptions(data.colorOptions)
    }

    private fun setFlexboxAboveImageGroup(displayItemVO: DisplayItemVO) {
        val flexboxInCard = displayItemVO.flexboxAboveThumbnail
        binding.flexboxAboveThumbnail.applyDataModel(
            flexboxInCard,
            containerWidth = 0,
            containerHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    private fun setFlexboxBelowImageGroup(data: DisplayItemData) {
        binding.flexboxBelowImageGroup.bindImageGroup(data.belowImageGroup)
    }

    // Shown only when the data lists highlightBadges (default false) and buildBackgroundTexts
    // returns at least one entry. Otherwise the view is gone, so a reused card never keeps another
    // product's badges.
    private fun setHighlightBadges(data: DisplayItemData) {
        val textBadges = data.buildBackgroundTexts()
        if (data.isListedOrDefault(
                "highlightBadges",
                false,
            ) && !CollectionUtil.isEmpty(textBadges)
        ) {
            WidgetUtil.setVisibleOrGone(binding.highlightBadges, true)
            binding.highlightBadges.bindBadges(textBadges)
            if (textBadges.isNotEmpty()) {
                UnusedChecking.logCheckingUnused("ECFS-69615/PurchasedProductCartSingleView/highlightBadges")
            }
        } else {
            WidgetUtil.setVisibleOrGone(binding.highlightBadges, false)
        }
    }

    // Styles the native pricing unit. A non-empty leadingText makes both price views light gray,
    // shows that text in outOfStockInfo and drops the badge image to 40% opacity. An empty one
    // restores full opacity and hides the info line.
    private fun setNativePricingStyle(data: DisplayItemData) {
        TextAppearanceStyle.setTextAppearance(binding.priceText, TextAppearanceStyle.SALE_PRICE.resId)
        TextAppearanceStyle.setTextAppearance(binding.priceTextPostfix, TextAppearanceStyle.SALE_PRICE_POSTFIX.resId)
        if (StringUtil.isNotEmpty(data.leadingText)) {
            binding.priceText.setTextColor(WidgetUtil.parseColor("#cccccc"))
            binding.priceTextPostfix.setTextColor(WidgetUtil.parseColor("#cccccc"))
            WidgetUtil.setTextOrHide(binding.outOfStockInfo, data.leadingText)
            binding.defaultWowBadge.alpha = 0.4f
        } else {
            binding.outOfStockInfo.isVisible = false
            binding.defaultWowBadge.alpha = 1.0f
        }

        // The badge source is chosen in priority order: symbol2 with a URL first, then tagType2
        // loaded as an image source, and otherwise the badge is gone. Clearing the resource before
        // each load keeps a reused view from showing the previous image while the new one loads.
        val symbol2 = data.symbol2
        if (symbol2?.url != null && symbol2.url.isNotEmpty()) {
            binding.defaultWowBadge.setImageResource(0)
            binding.defaultWowBadge.visibility = View.VISIBLE
            val layoutParams = binding.defaultWowBadge.layoutParams
            // Width and height come from symbol2 in dp, and a null or non-positive size falls back
            // to WRAP_CONTENT. For example, width 48 and height 0 give 48 dp in rounded pixels and
            // a wrap-content height.
            layoutParams.width =
                symbol2.width?.takeIf { it > 0 }?.let { context.dpToPxRounded(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height =
                symbol2.height?.takeIf { it > 0 }?.let { context.dpToPxRounded(it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            binding.defaultWowBadge.layoutParams = layoutParams
            ImageLoader
                .newRequester()
                .load(symbol2.url)
                .into(binding.defaultWowBadge)
        } else if (StringUtil.isNotEmpty(data.tagType2)) {
            binding.defaultWowBadge.setImageResource(0)
            binding.defaultWowBadge.visibility = View.VISIBLE
            val layoutParams = binding.defaultWowBadge.layoutParams
            // tagType2 carries no size, so the badge gets a fixed box of 64 by 16 dp.
            layoutParams.width = context.dpToPxRounded(64)
            layoutParams.height = context.dpToPxRounded(16)
            binding.defaultWowBadge.layoutParams = layoutParams
            ImageLoader
                .newRequester()
                .load(data.tagType2)
                .into(binding.defaultWowBadge)
        } else {
            binding.defaultWowBadge.visibility = View.GONE
        }
    }

    // A null or childless flexBoxQuaternary selects the native pricing unit, and any child
    // switches to the server-driven unit. setStyle repeats the same test, so the style always
    // matches the unit.
    private fun setPriceInfoText(data: DisplayItemData) {
        val sduBodyLayout = data.flexBoxQuaternary
        if (sduBodyLayout?.children.isNullOrEmpty()) {
            bindNativePricingUnit(data)
        } else {
            bindServerDrivenPricingUnit(data)
        }
    }

    // The placeholder shows until the thumbnail loads. The listener from LatencyManager is
    // attached to the request for this image URL and view.
    private fun setProductImage(displayItemVO: DisplayItemVO) {
        ImageLoader
            .newRequester()
            .load(displayItemVO.thumbnailSquare)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(
                binding.productImage,
                LatencyManager.create().wrapListenerWithoutPage(displayItemVO.thumbnailSquare, binding.productImage),
            )

        FeatureControl.createFeature("ECFS-69615/PurchasedProductCardSingleView/thumbnailOverlayColor") {
            // The lambda supplies Color.TRANSPARENT as the fallback color, and drawing transparent
            // with SRC_OVER leaves the thumbnail unchanged. A parsed overlay color is drawn over
            // the image.
            binding.productImage.setColorFilter(
                ColorUtil.parseColor(displayItemVO.thumbnailOverlayColor) { Color.TRANSPARENT },
                PorterDuff.Mode.SRC_OVER,
            )
        }
    }

    private fun setRateView(data: DisplayItemData) {
        // Reset to visible first, so a view hidden for an earlier product reappears when this one
        // qualifies.
        binding.reviewRatingView.visibility = View.VISIBLE

        // The rating shows only when it is above zero and ratingAverage is listed (default false).
        // For example, rating 4.5 without that key hides both the stars and the count.
        if (!(data.rating > 0.0 && data.isListedOrDefault("ratingAverage", false))) {
            binding.reviewRatingView.visibility = View.GONE
            binding.reviewCountText.visibility = View.GONE
            return
        }

        binding.reviewRatingView.rating = data.rating.toFloat()
        // The count follows its own key, ratingCount, so the stars can appear without a count.
        WidgetUtil.setTextWithVisibility(
            binding.reviewCountText,
            data.message,
            data.isListedOrDefault("ratingCount", false),
        )
    }

    // The region mark appears only when there is no price discount, and the third argument says
    // whether sold-out text is present. It runs only from the visible path of bindPromiseDelivery,
    // so when that block is hidden, bind leaves regionMarkView as it was.
    private fun setRegionMark(data: DisplayItemData) {
        if (!data.hasPriceDiscount()) {
            binding.regionMarkView.bindRegionMark(
                data.expressionImage,
                data.expressionTexts,
                data.leadingText.isNotEmpty(),
            )
        } else {
            binding.regionMarkView.visibility = View.GONE
        }
    }

    private fun setSaleProgress(data: DisplayItemData) {
        val sellThroughData = data.sellThrough
        // Hidden when sellThrough is null or its percentageExpression is null or empty. Only
        // otherwise is the data passed to the progress view.
        if (sellThroughData?.percentageExpression.isNullOrEmpty()) {
            WidgetUtil.setVisibleOrGone(binding.saleProgress, false)
        } else {
            WidgetUtil.setVisibleOrGone(binding.saleProgress, true)
            binding.saleProgress.setData(sellThroughData)
        }
    }

    // Only the out-of-stock line is set here, without the gray recoloring and badge dimming of the
    // native path.
    private fun setServerDrivenPricingStyle(data: DisplayItemData) {
        if (data.leadingText.isNullOrEmpty()) {
            binding.outOfStockInfo.isVisible = false
        } else {
            WidgetUtil.setTextOrHide(binding.outOfStockInfo, data.leadingText)
        }
    }

    private fun setStockRemainingLayout(data: DisplayItemData) {
        val styleMap = data.styleMap
        val banners = data.banners
        // Visibility follows whether styleMap is non-empty, but the badge text is always rebuilt
        // from banners, even while the layout is hidden.
        binding.stockRemainingLayout.setVisible(styleMap.isNotEmpty())
        binding.stockRemainingTextBadge.setText(
            SpannedUtil.fromObjectList(binding.stockRemainingTextBadge.context, banners),
        )
    }

    private fun setStyle(data: DisplayItemData) {
        val sduBodyLayout = data.flexBoxQuaternary
        if (sduBodyLayout?.children.isNullOrEmpty()) {
            setNativePricingStyle(data)
        } else {
            setServerDrivenPricingStyle(data)
        }
    }

    // The title shows unless the data excludes it, because the key defaults to true.
    private fun setTitleText(data: DisplayItemData) {
        WidgetUtil.setTextWithVisibility(
            binding.titleText,
            data.seasonText,
            data.isListedOrDefault("title", true),
        )
    }

    private fun setTopBadges(displayItem: DisplayItemVO) {
        // Cleared first so that rebinding does not stack earlier badges. The flexbox badges are
        // laid out into the container, and then the handyman tag is appended after them.
        binding.topBadgesLayout.removeAllViews()
        FeatureControl.createFeature("ECFS-69615/PurchasedProductCardSingleView/badgeFlexbox") {
            val badgeFlexbox = displayItem.badgeFlexbox
            binding.topBadgesLayout.applyDataModel(
                badgeFlexbox,
                false,
                containerWidth = 0,
                containerHeight = ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        setAsHandymanBadge(displayItem.asHandymanBadge)
    }

    private fun setAsHandymanBadge(asHandymanBadge: TagVO?) {
        asHandymanBadge?.let {
            UnusedChecking.logCheckingUnused("ECFS-69615/PurchasedProductCardSingleView/asHandymanBadge")
        }

        // A tag view is created and added on every bind, even when asHandymanBadge is null.
        val tag = Tag.create(context, Tag.Style.OUTLINE_LIGHTBLUE_SMALL)
        tag.bindTagVO(asHandymanBadge)
        binding.topBadgesLayout.addView(tag)
        // Only a handyman badge with text triggers trimming. Because that tag is added last, it is
        // the one hidden when two visible badges come before it.
        if (!asHandymanBadge?.text.isNullOrEmpty()) {
            hideExtraTopBadges()
        }
    }

    private fun hideExtraTopBadges() {
        // 상단 노출 텍스트 2개를 초과할 경우, 초과한 텍스트는 노출 하지 않음
        binding.topBadgesLayout.children.filter { it.visibility == View.VISIBLE }.drop(2).forEach {
            it.setVisible(false)
        }
    }

    private fun updateBadgeMargins() {
        val titleParams = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
        // presentTopBadge is true when every top-badge child is GONE, including when there are
        // none, and then the title's goneTopMargin is 0 instead of 8 dp. An INVISIBLE child counts
        // as not GONE.
        val presentTopBadge = binding.topBadgesLayout.children.all { it.visibility == View.GONE }
        titleParams.goneTopMargin = if (presentTopBadge) 0 else 8.dpToPixels(context)

        val stockRemainingLayoutParams = binding.stockRemainingLayout.layoutParams as ConstraintLayout.LayoutParams
        // The stock layout gets a 6 dp top margin only when it is visible and at least one
        // top-badge child is not GONE.
        stockRemainingLayoutParams.topMargin =
            if (binding.stockRemainingLayout.isVisible && !presentTopBadge) 6.dpToPixels(context) else 0
    }

    private fun setUnitPrice(data: DisplayItemData) {
        // Unlike the other text fields, the unit price has no listing key: its visibility flag is
        // always true.
        WidgetUtil.setTextWithVisibility(binding.unitPriceText, data.subLabel, true)
    }

    private fun bindPromiseDelivery(
        data: DisplayItemData,
        item: ProductBaseEntity,
    ) {
        val hasSoldOutText = !data.leadingText.isNullOrEmpty()
        val promiseDeliveryDateText = data.textAttributes2
        val hasPddGroup = item.isPddGroup()
        // The delivery block is hidden when the product is not in a PDD group, when sold-out text
        // is present, or when textAttributes2 is empty. Any one of these returns before the inner
        // views, including the region mark, are updated.
        if (!hasPddGroup ||
            hasSoldOutText ||
            promiseDeliveryDateText.isEmpty()
        ) {
            binding.promiseDeliveryDateLayout.visibility = View.GONE
            return
        }
        binding.promiseDeliveryDateLayout.visibility = View.VISIBLE
        binding.promiseDeliveryDateLayout.flexDirection = FlexDirection.ROW
        binding.promiseDeliveryDateLayout.alignItems = AlignItems.CENTER
        val promiseDeliveryDate = binding.promiseDeliveryDate
        promiseDeliveryDate.setVisible(promiseDeliveryDateText.isNotEmpty())
        val thumbnailImgMark = data.image2
        promiseDeliveryDate.loadLeadingImageText(
            context,
            thumbnailImgMark,
            promiseDeliveryDateText,
        )

        val promiseDeliveryDateNextLine = binding.promiseDeliveryDateNextLine
        // The second line shows only when textAttributeList2 has entries, but its text is rebuilt
        // either way.
        promiseDeliveryDateNextLine.setVisible(data.textAttributeList2.isNotEmpty())
        promiseDeliveryDateNextLine.text =
            SpannedUtil.buildSpannableList(context, data.textAttributeList2)
        // The extra delivery line needs a coupon image URL. With one, emphasizedText2 is converted
        // to attributes and shown next to that image.
        if (data.couponImage?.url.isNullOrEmpty()) {
            binding.falconDeliveryDate.setVisible(false)
        } else {
            binding.falconDeliveryDate.setVisible(true)
            val falconDeliveryDateText = SpannedUtil.toAttributeList(data.emphasizedText2)
            binding.falconDeliveryDate.loadLeadingImage(context, data.couponImage, falconDeliveryDateText)
        }
        setRegionMark(data)
    }

    // True only for a ProductVitaminEntity whose dynamicGroupList entry for its own resource
    // viewType contains PDD. A missing resource, a missing list entry or any other entity type
    // gives false.
    private fun ProductBaseEntity.isPddGroup(): Boolean {
        if (this is ProductVitaminEntity) {
            val viewType = this.resource?.viewType
            return this.resource?.dynamicGroupList?.get(viewType)
                ?.contains(RdsGroupType.PDD) ?: false
        } else {
            return false
        }
    }

    fun bindAddToCartButton(
        displayItem: DisplayItemVO,
        listener: View.OnClickListener,
    ) {
        binding.addToCartButton.run {
            val simpleAddToCart = displayItem.addToCartInfo
            // Only the SIMPLE_BUTTON type shows the button and takes the listener. Any other type,
            // or a missing addToCartInfo, hides it and clears the listener, so a reused card
            // cannot fire a previous product's action.
            if (simpleAddToCart?.buttonTypeEnum == AddToCartInfoVO.ButtonType.SIMPLE_BUTTON) {
                makeVisible()
                ClickHookDispatcher.setOnClickListener(this, listener)
            } else {
                setGone()
                ClickHookDispatcher.setOnClickListener(this, null)
            }
        }
    }

    fun bindBottomButton(
        displayItemData: DisplayItemData,
        enabled: Boolean,
        listener: View.OnClickListener,
    ) {
        // secondaryLink takes precedence over actionLink, and with neither the button is hidden.
        val secondaryLinkUrl = displayItemData.secondaryLink ?: displayItemData.actionLink

        if (secondaryLinkUrl != null) {
            // A link with no attributed title also hides the button.
            if (CollectionUtil.isEmpty(secondaryLinkUrl.attributedTitle)) {
                WidgetUtil.setVisibleOrGone(binding.bottomButton, false)
                return
            }

            UnusedChecking.logCheckingUnused("ECFS-69615/PurchasedProductCardSingleView/bottomButton")

            WidgetUtil.setVisibleOrGone(binding.bottomButton, true)
            secondaryLinkUrl.attributedTitle?.let { binding.bottomButton.text = SpannedUtil.buildSpannableList(context, it) }
            // The background is applied only when the style has one; otherwise the button keeps
            // the background it already had.
            if (secondaryLinkUrl.style?.background != null) {
                WidgetUtil.applyBackgroundColor(binding.bottomButton, secondaryLinkUrl.style)
            }
            // A border sets the color, width and corner radius, with the width converted from dp
            // and rounded: for example, 1 dp at density 2.75 becomes 3 px. Without a border the
            // width is set to 0, while the color and radius stay as they were.
            secondaryLinkUrl.style?.border?.let {
                binding.bottomButton.setBorderColor(ColorStateList.valueOf(WidgetUtil.parseColor(it.color)))
                binding.bottomButton.borderWidth =
                    Dp
                        .toFloatPixels(
                            it.width,
                            binding.bottomButton.context,
                        ).roundToInt()
                binding.bottomButton.setCornerRadius(Dp.toPixels(it.radius, binding.bottomButton.context))
            } ?: run {
                binding.bottomButton.borderWidth = 0
            }
            // Height and top spacing are applied only for non-null, non-zero values. A zero or
            // missing value leaves the previous height or margin in place.
            secondaryLinkUrl.style?.height?.takeIf { it != 0 }?.let {
                WidgetUtil.setLayoutHeight(
                    binding.bottomButton,
                    Dp.toPixels(
                        it,
                        context,
                    ),
                )
            }
            secondaryLinkUrl.style?.topSpace?.takeIf { it != 0 }?.let {
                WidgetUtil.setTopMargin(
                    binding.bottomButton,
                    Dp.toPixels(
                        it,
                        context,
                    ),
                )
            }

            binding.bottomButton.isEnabled = enabled

            // A disabled button gets gray text and border. This must come after the styled text
            // and border set above, or they would overwrite it.
            if (!enabled) {
                secondaryLinkUrl.attributedTitle?.let { applyAttributedTitle(it) }
            }

            // The wrapper passes bottomButton to the listener as the clicked view.
            ClickHookDispatcher.setOnClickListener(
                binding.bottomButton,
                View.OnClickListener {
                    listener.onClick(binding.bottomButton)
                },
            )
        } else {
            WidgetUtil.setVisibleOrGone(binding.bottomButton, false)
        }
    }

    fun bindQuickAddToCart(
        entity: ProductBaseEntity,
        listener: View.OnClickListener,
    ) {
        // A new DisplayItemData is built from the entity to read type2. The button shows only for
        // QUANTITY_DISPLAY_BUTTON on an entity that implements EntityState, and its
        // LIST_ADD_TO_CART state, possibly null, is passed on.
        if (DisplayItemData(entity).type2 == "QUANTITY_DISPLAY_BUTTON" && entity is EntityState) {
            val listAddToCartVO = entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?
            binding.qatcButton.bindWithClickListener(listAddToCartVO, listener, entity.isMultiVIEnabled())
            binding.qatcButton.setVisible(true)
        } else {
            binding.qatcButton.setVisible(false)
        }
    }

    // True only when the quantity flag is true and isMultiVI is exactly false, so a null isMultiVI
    // gives false. The flag value must be a Boolean, and whenever it is true the receiver must be
    // a ProductVitaminEntity, since both casts throw on another type and && evaluates the second
    // cast only in that case.
    private fun ProductBaseEntity.isMultiVIEnabled() =
        FeatureFlagMap.getValue(CommonFeatureFlag.qatcViewShowQuantityKey) as Boolean &&
            (this as ProductVitaminEntity).isMultiVI == false

    // Rebuilds a badge container: it is emptied first and is visible whenever the badge has text.
    // A TAG type becomes a bold small tag, and a TEXT type becomes a TextView with T5_Medium and
    // spannable text. Any other type leaves the container visible but empty.
    private fun LinearLayout.fillBadgeLayout(badgeVO: BadgeVO?) {
        removeAllViews()
        setVisible(badgeVO?.text != null)
        badgeVO?.text?.let { _ ->
            when (badgeVO.type) {
                "TAG" -> {
                    val badge = Tag.create(context, Tag.Style.BASE_SMALL)
                    TagUtil.bindBadge(badge, badgeVO)
                    badge.setTypeface(null, Typeface.BOLD)
                    addView(badge)
                }
                "TEXT" -> {
                    val badge = TextView(context)
                    WidgetUtil.setTextAppearanceSafe(
                        badge,
                        com.telvilia.mobile.rds.elements.R.style.T5_Medium,
                    )
                    badge.text =
                        SpannedUtil.buildSpannableList(
                            badge.context,
                            badgeVO.text,
                        )
                    addView(badge)
                }
            }
        }
    }

    private fun setBottomBadge(data: DisplayItemData) {
        // Inflates the stub at most once, and only when a badge with text appears. Later binds
        // reuse the cached layout, and with no layout and no badge nothing happens.
        if (bottomBadgeLayout == null && data.badge?.text != null) {
            bottomBadgeLayout = binding.bottomBadgeStub.inflate() as LinearLayout
        }
        bottomBadgeLayout?.fillBadgeLayout(data.badge)
    }

    private fun bindNativePricingUnit(data: DisplayItemData) {
        // Swapping the two units leaves exactly one visible. Each text view below follows its own
        // listing key: discount rate, original price and price prefix default to hidden, and the
        // sales price defaults to shown.
        binding.serverDrivenPricingUnit.setGone()
        binding.nativePricingUnit.makeVisible()

        WidgetUtil.setTextWithVisibility(
            binding.discountRate,
            data.currency,
            data.isListedOrDefault("discountRate", false),
        )
        WidgetUtil.setTextWithVisibility(
            binding.originalPrice,
            data.relatedText,
            data.isListedOrDefault("originalPrice", false),
        )
        WidgetUtil.setTextWithVisibility(
            binding.originalPricePostfix,
            data.secondaryLabel,
            data.isListedOrDefault("originalPrice", false),
        )
        WidgetUtil.setTextWithVisibility(
            binding.priceText,
            data.displayName,
            data.isListedOrDefault("salesPrice", true),
        )
        WidgetUtil.setTextWithVisibility(
            binding.priceTextPostfix,
            data.urlValue,
            data.isListedOrDefault("salesPrice", true),
        )
        WidgetUtil.setTextWithVisibility(
            binding.discountTitleText,
            data.priceLabel2,
            data.isListedOrDefault("salesPricePrefix", false),
        )
        // The strike-through flag is OR'ed into the existing flags, so every bind after the first
        // leaves them unchanged.
        binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.originalPricePostfix.paintFlags = binding.originalPricePostfix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The discount nudge is shown only when flexBoxTertiary is present.
        if (data.flexBoxTertiary != null) {
            binding.pricingDiscountNudge.makeVisible()
            binding.pricingDiscountNudge.applyDataModel(data.flexBoxTertiary)
        } else {
            binding.pricingDiscountNudge.setGone()
        }
        setBottomBadge(data)
    }

    private fun bindServerDrivenPricingUnit(data: DisplayItemData) {
        binding.nativePricingUnit.setGone()
        // The bottom badge is filled only on the native path, so here it is hidden if it was ever
        // inflated.
        bottomBadgeLayout?.setGone()
        binding.serverDrivenPricingUnit.makeVisible()
        // The container size comes from the unit's current layout params, which may hold the
        // MATCH_PARENT or WRAP_CONTENT constants; with no params, 0 is used.
        binding.serverDrivenPricingUnit.applyDataModel(
            data.flexBoxQuaternary,
            containerWidth = binding.serverDrivenPricingUnit.layoutParams?.width ?: 0,
            containerHeight = binding.serverDrivenPricingUnit.layoutParams?.height ?: 0,
        )
    }

    companion object
}
