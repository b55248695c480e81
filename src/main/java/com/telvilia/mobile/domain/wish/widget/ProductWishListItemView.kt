/*
 * Renders one product row of a wish list and wires its clicks. bind() wraps the entity in
 * DisplayItemData and fills the image, title, badges, price block, coupon rows, brand row, option
 * picker and similar-items strip in a fixed order. It then sets the top spacing from whichever
 * badge rows stayed visible, and attaches click handlers last through bindActions. The handlers
 * live in the companion object, take this view explicitly, forward to a lazily resolved
 * EditDealListProxy or ListItemEntityNavigator, and send logs. bindCheckBox also sets the content
 * area's listener, which bindActions sets during bind(); fields set in bind (seeMoreSchemaModel,
 * logging, wishSimilarView) are read later by click callbacks.
 */
package com.telvilia.mobile.domain.wish.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.runIfFallbackNeeded
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindWidgetToFlexLayout
import com.telvilia.mobile.commonui.widget.dialog.PinnedItemBottomSheetDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.wish.databinding.ItemWishProductListBinding
import com.telvilia.mobile.domain.wish.schema.WishlistSimilarItemSeemoreClick
import com.telvilia.mobile.domain.wish.view.WishSimilarView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.BottomSheetUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import com.telvilia.mobile.rds.elements.R as RCommon

class ProductWishListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate attaches the layout's views directly to this
     * ConstraintLayout instead of wrapping them in another parent.
     */
    private val binding = ItemWishProductListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Colors are resolved once per view; redColor is shared by the stock badge, the instant
     * discount text and the default sale price color.
     */
    private val tealColor = ContextCompat.getColor(context, RCommon.color.rds_teal_600)
    private val redColor = ContextCompat.getColor(context, RCommon.color.rds_red_700)
    private val bluegrayLightColor =
        ContextCompat.getColor(context, RCommon.color.rds_bluegray_300)
    private val bluegrayDarkColor =
        ContextCompat.getColor(context, RCommon.color.rds_bluegray_600)
    /**
     * Compared with the click logging's sourceType in onItemClick to decide whether the click
     * schema is relabelled for the cart page.
     */
    private val cartSourceType = "wishlist_in_cart"
    /**
     * Each inner list is one badge-area row: applyFlexWrapBreaks starts a new flex line at its
     * first visible member, and updateTopMargin adds space above the title when any member of any
     * row is visible.
     */
    private val groupedViews: List<List<View>>
    /**
     * These three lateinit fields are assigned by addBadgeViews in init, which must run before
     * groupedViews is built from them.
     */
    private lateinit var preOrderBadgeView: FlagBadge
    private lateinit var stockRemainingBadge: TextBadge
    private lateinit var brandAuthenticity: FlexboxLayout
    /**
     * Stays null until the stub is first inflated for an item with two or more similar images;
     * keeping it lets later binds reuse the inflated view.
     */
    private var wishSimilarView: WishSimilarView? = null
    /**
     * Assigned in bind() just before bindWishSimilar, which sends it as exposure logs.
     */
    private var logging: LoggingVO? = null
    /**
     * Built on every bind() and read when a see-more click fires, so it always describes the most
     * recently bound item; a click before the first bind would hit an uninitialized lateinit.
     */
    private lateinit var seeMoreSchemaModel: WishlistSimilarItemSeemoreClick

    init {
        WidgetUtil.setBackgroundResource(
            context,
            this,
            R.drawable.ripple_product_list_item_bg
        )
        // Must precede the row lists below, because they read the lateinit badge fields this call
        // assigns.
        addBadgeViews()
        val badgeBeforeRow = listOf(
            preOrderBadgeView
        )

        val badgeAfterRow = listOf(
            stockRemainingBadge
        )

        val flexboxRow = listOf(
            brandAuthenticity
        )

        groupedViews = listOf(badgeBeforeRow, badgeAfterRow, flexboxRow)

        // With a large font scale, price texts of different heights are centred on the cross axis
        // of priceInfoLayout.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            binding.priceInfoLayout.alignItems = AlignItems.CENTER
        }
    }

    /**
     * Snapshot of the option picker's icon, tint, action and logging that the option button's
     * click lambda captures.
     */
    private data class OptionButtonData(
        val url: String?,
        val tintColor: String?,
        val action: ActionVO?,
        val logging: LoggingVO?
    )

    /**
     * Shows the image only when the ImageVO and its URL are non-empty, otherwise hides the view.
     * An explicit request size is set only when both width and height are positive, converted from
     * dp with dpToPixels; width 0 or height 0 skips the size call.
     */
    private fun loadImageOrHide(imageView: ImageView, image: ImageVO?) {
        val nonEmptyImage = image?.takeUnless { it.url.isNullOrEmpty() }

        if (nonEmptyImage != null) {
            imageView.setVisible()
            val option = ImageLoader.requesterFromContext(imageView.context)
                .load(nonEmptyImage.url)
            if (nonEmptyImage.width > 0 && nonEmptyImage.height > 0) {
                option.size(
                    dpToPixels(
                        nonEmptyImage.width,
                        imageView.context
                    ), dpToPixels(
                        nonEmptyImage.height,
                        imageView.context
                    )
                )
            }
            option.into(imageView)
        } else {
            imageView.setGone()
        }
    }

    /**
     * Within each row, the first visible view gets wrapBefore = true and later visible views get
     * false, so every row begins its own flex line and its members share it. GONE views are
     * skipped, so a hidden first member does not leave the row without a break. Example: with the
     * pre-order badge hidden and the stock badge visible, only the stock badge row gets a break.
     * Views whose params are not FlexboxLayout.LayoutParams are left unchanged but still count as
     * the row's first.
     */
    private fun applyFlexWrapBreaks() {
        groupedViews.forEach { group ->
            var hasAppliedWrapBefore = false

            group.forEach { view ->
                if (view.visibility != View.GONE) {
                    val flexItemLayoutParams: FlexboxLayout.LayoutParams? =
                        view.layoutParams as? FlexboxLayout.LayoutParams
                    flexItemLayoutParams?.wrapBefore = !hasAppliedWrapBefore
                    hasAppliedWrapBefore = true
                }
            }
        }
    }

    /**
     * Uses the SDUI2 brandInfoFlexBox when present; otherwise the legacy display.flexBox;
     * otherwise hides the row. In both shown cases the top margin is 10 dp only when some child of
     * badges is visible, so there is no gap when the badge row is empty.
     */
    private fun bindBrandAuthenticity(
        display: DisplayItemData,
        item: ProductBaseEntity?
    ) {
        val sdui2 = item?.getSdui2()
        val brandInfoFlexBox = sdui2?.brandInfoFlexBox

        if (brandInfoFlexBox != null) {
            binding.brandAuthenticity.layoutParams
                .let { it as? MarginLayoutParams }
                ?.let { params ->
                    params.topMargin = binding.badges.children.firstOrNull { it.visibility != View.GONE }
                        ?.let { Dp.convertToPixels(context, 10) }
                        ?: 0
                    // Assigning layoutParams back makes the view pick up the changed margin.
                    binding.brandAuthenticity.layoutParams = params
                }

            binding.brandAuthenticity.bindFlexLayoutSized(
                brandInfoFlexBox,
                DependenciesProviderImpl.createCommonProvider(context),
                0,
                isRtl = true
            )

            binding.brandAuthenticity.setVisible()
            return
        }

        val flexBox = display.flexBox
        if (flexBox != null) {
            binding.brandAuthenticity.layoutParams
                .let { it as? MarginLayoutParams }
                ?.let { params ->
                    params.topMargin = binding.badges.children.firstOrNull { it.visibility != View.GONE }
                        ?.let { Dp.convertToPixels(context, 10) }
                        ?: 0
                    binding.brandAuthenticity.layoutParams = params
                }

            binding.brandAuthenticity.applyDataModel(dataModel = flexBox, horizontalSpacing = 0)
            binding.brandAuthenticity.setVisible()
        } else {
            binding.brandAuthenticity.setGone()
        }
    }

    /**
     * The SDUI2 pricingDiscountBadgeInfo takes priority over flexBoxTertiary; when both are null
     * the coupon row is hidden. The elvis branch runs only when flexBoxTertiary is null, since
     * also returns its non-null receiver.
     */
    private fun bindCouponMetaphor(
        displayItemData: DisplayItemData,
        item: ProductBaseEntity?
    ) {
        val pricingDiscountBadgeInfo = item?.getSdui2()?.pricingDiscountBadgeInfo

        if (pricingDiscountBadgeInfo != null) {
            binding.couponMetaphor.setVisible(true)
            binding.couponMetaphor.bindFlexLayoutSized(
                flexBox = pricingDiscountBadgeInfo,
                dependenciesProvider = DependenciesProviderImpl.createCommonProvider(context)
            )
        } else {
            displayItemData.flexBoxTertiary
                ?.also {
                    binding.couponMetaphor.setVisible(true)
                    binding.couponMetaphor.applyDataModel(it)
                } ?: binding.couponMetaphor.setVisible(false)
        }
    }

    /**
     * Only items with an optionPicker get the option button. Its constraint moves the title's end
     * to the button's start so the title does not run under the button. Without a picker, both the
     * button container and its click container are hidden.
     */
    private fun bindOptionButton(
        item: DisplayItemVO,
        tooltipManager: TooltipManager?,
        exposurePresenter: ExposurePresenter?,
        proxy: EditDealListProxy?,
        baseEntity: ProductBaseEntity?,
        pref: WishListSharedPref?
    ) {
        if (item.optionPicker != null) {
            binding.optionButtonContainer.setVisible()
            binding.optionButtonClickContainer.setVisible()

            // The set is cloned from wishContentLayout's current constraints, so applyTo changes
            // only the title's end connection and keeps the rest of the layout.
            val set = ConstraintSet()
            set.clone(binding.wishContentLayout)

            set.connect(
                binding.title.id,
                ConstraintSet.END,
                binding.optionButtonContainer.id,
                ConstraintSet.START
            )

            set.applyTo(binding.wishContentLayout)

            val optionPickerData = OptionButtonData(
                item.optionPicker?.icon?.url,
                item.optionPicker?.icon?.tintColor,
                item.optionPicker?.action,
                item.optionPicker?.logging,
            )

            // The icon is loaded only when a URL exists. The tint is parsed from tintColor, with
            // rds_bluegray_400 passed as the default.
            optionPickerData.url?.let { url ->
                ImageLoader.requesterFromContext(context)
                    .load(url)
                    .into(binding.optionButton)
            }
            binding.optionButton.imageTintList = ColorStateList.valueOf(
                WidgetUtil.parseColorOrDefault(
                    optionPickerData.tintColor,
                    context.getColorSafely(R.color.rds_bluegray_400)
                )
            )

            // Only an OpenBottomSheetActionVO opens a sheet. It first sets
            // wishListOptionPickerClick, which makes showOptionTooltip skip from then on, and
            // records a visit for the tooltip's exposure strategy. It then builds the pinned-item
            // sheet from the action data with this proxy and entity, and shows it through
            // TouchHookDispatcher. Click logs are sent for every action type.
            WidgetUtil.setThrottledClickListener(binding.optionButtonClickArea) {
                if (optionPickerData.action is OpenBottomSheetActionVO) {
                    pref?.wishListOptionPickerClick = true
                    exposurePresenter?.recordVisit(item.optionPicker?.tooltipNudgeData?.exposureStrategy)
                    (optionPickerData.action as OpenBottomSheetActionVO).data?.also { bottomSheetDisplayData ->
                        PinnedItemBottomSheetDialog.Builder(context)
                            .create()
                            .also { pinnedItemBottomSheetDialog ->
                                BottomSheetUtil.applyContainer(
                                    dialog = pinnedItemBottomSheetDialog,
                                    context = pinnedItemBottomSheetDialog.context,
                                    bottomSheetContainerViewModelEntity = bottomSheetDisplayData.container
                                )
                                pinnedItemBottomSheetDialog.bindContent(
                                    baseDisplayData = bottomSheetDisplayData,
                                    listEditProxy = proxy,
                                    item = baseEntity
                                )
                                TouchHookDispatcher.showDialog(pinnedItemBottomSheetDialog)
                            }
                    }
                }
                ComponentLogFacade.sendClickLogs(optionPickerData.logging)
            }
            // A tooltip is attempted only when nudge data exists; a non-vitamin entity is passed
            // as null.
            item.optionPicker?.tooltipNudgeData?.let {
                showOptionTooltip(tooltipManager, it, baseEntity as? ProductVitaminEntity, exposurePresenter, pref)
            }
        } else {
            binding.optionButtonContainer.setGone()
            binding.optionButtonClickContainer.setGone()
        }
    }

    /**
     * Null or empty text hides the view without replacing its previous text; any other text shows
     * it.
     */
    private fun TextView.setTextOrHide(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setText(text)
        }
    }

    /**
     * All three checks must pass. The pref must exist with its click flag false: a null pref makes
     * the first check fail. The entity must not already carry the IS_WISH_LIST_TOOLTIP_SHOWN
     * state: a null entity passes this check. The presenter must evaluate the strategy to true: a
     * null presenter fails. Marking the entity after showing keeps rebinds of the same entity from
     * showing the tooltip again.
     */
    private fun showOptionTooltip(
        tooltipManager: TooltipManager?,
        tooltipNudgeData: TooltipNudgeDataVO,
        item: ProductVitaminEntity?,
        exposurePresenter: ExposurePresenter?,
        pref: WishListSharedPref?
    ){
        if (pref?.wishListOptionPickerClick == false
            && item?.getState<Boolean>(StateKey.IS_WISH_LIST_TOOLTIP_SHOWN) != true
            && exposurePresenter?.evaluateVoDefault(tooltipNudgeData.exposureStrategy) == true) {
            tooltipManager?.createTooltipDefaults(context, tooltipNudgeData, binding.optionButton)
            tooltipManager?.show()
            item?.addState(StateKey.IS_WISH_LIST_TOOLTIP_SHOWN, true)
        }
    }

    /**
     * Puts 10 dp above the title when any grouped view is visible, and 0 when all are GONE. It
     * returns early if the title's params carry no margins.
     */
    private fun updateTopMargin() {
        val hasVisibleGroups = groupedViews.any { group ->
            group.any { it.visibility != View.GONE }
        }
        val layoutParams = binding.title.layoutParams
                as? MarginLayoutParams
                ?: return

        layoutParams.topMargin = if (hasVisibleGroups) {
            dpToPixels(10, context)
        } else {
            0
        }
    }

    /**
     * The badge text comes from preOrderBadgeText. When isFlag5 is set, the badge is dimmed to
     * alpha 0.4.
     */
    private fun bindPreOrderBadge(
        display: DisplayItemData
    ) {
        if (hasPreOrder(display)) {
            preOrderBadgeView.text = SpannedUtil.fromObjectList(
                preOrderBadgeView.context,
                display.preOrderBadgeText
            )
            preOrderBadgeView.setVisible()
            preOrderBadgeView.setDimmed(display.isFlag5)
        } else {
            preOrderBadgeView.setGone()
        }
    }

    /**
     * The badge is hidden whenever buildStockRemainingText returns null, meaning the position is
     * not "TOP". An empty plain text still leaves the badge visible.
     */
    private fun bindStockRemaining(
        hint: String,
        banners: List<*>
    ) {
        buildStockRemainingText(hint, banners)?.let {
            stockRemainingBadge.text = it
            stockRemainingBadge.setVisible()
        } ?: stockRemainingBadge.setGone()
    }


    /**
     * Sets the content area's click to navigate to the item and send its click logs through
     * onItemClick.
     */
    private fun bindItemClick(
        item: ProductBaseEntity?,
        display: DisplayItemData,
        listener: Lazy<ListItemEntityNavigator?>
    ) {
        ClickHookDispatcher.setOnClickListener(binding.wishContentLayout) {
            onItemClick(listener, item, display, this, it)
        }
    }

    /**
     * Both badges must get their final visibility before applyFlexWrapBreaks, because the breaks
     * are chosen from visibility.
     */
    private fun setBadges(display: DisplayItemData) {
        bindPreOrderBadge(display)
        bindStockRemaining(display.stockRemainingPosition, display.stockRemainingDescription)
        applyFlexWrapBreaks()
    }

    /**
     * The add-to-cart button takes its label from subtitle and is hidden when subtitle is null or
     * empty.
     */
    private fun setButtons(display: DisplayItemData) {
        if (!display.subtitle.isNullOrEmpty()) {
            binding.buttonAddCart.text = display.subtitle
            binding.buttonAddCart.setVisible()
        } else {
            binding.buttonAddCart.setGone()
        }
    }

    /**
     * Called with display.isFlag5. When it is set, both the instant discount and the original
     * price use light bluegray; otherwise the discount is red and the original price dark
     * bluegray.
     */
    private fun setColorIfOos(isOos: Boolean) {
        if (isOos) {
            binding.instantDiscount.setTextColor(bluegrayLightColor)
            binding.originalPrice.setTextColor(bluegrayLightColor)
        } else {
            binding.instantDiscount.setTextColor(redColor)
            binding.originalPrice.setTextColor(bluegrayDarkColor)
        }
    }

    /**
     * The row needs both imageRight and at least one badge text, otherwise the whole container is
     * hidden. Inside a shown container, an image with an empty URL is still hidden individually by
     * loadImageOrHide.
     */
    private fun setCouponAutoAppliedMessage(displayItem: DisplayItemData) {
        val image = displayItem.imageRight
        val texts = displayItem.badgeTexts.orEmpty()

        if (image == null || texts.isEmpty()) {
            binding.couponAutoAppliedContainer.setGone()
            return
        }

        loadImageOrHide(binding.couponAutoAppliedImg, image)
        binding.couponAutoAppliedMsg.setTextOrHide(SpannedUtil.buildSpannableList(context, displayItem.badgeTexts))

        binding.couponAutoAppliedContainer.setVisible()
    }

    /**
     * Spannable titleInfoTag parts take priority over seasonText. For vitamin entities,
     * setTitleArea can later replace this title with rich text.
     */
    private fun setItemDescBody(displayItem: DisplayItemData) {
        if (displayItem.titleInfoTag.isNotEmpty()) {
            binding.title.text = SpannedUtil.buildSpannableList(context, displayItem.titleInfoTag)
        } else {
            binding.title.text = displayItem.seasonText
        }
        binding.outOfStockInfo.setTextOrHide(displayItem.leadingText)
    }

    /**
     * Nothing is loaded when iconLabel is null or empty; otherwise the placeholder is shown while
     * the image loads.
     */
    private fun setItemImage(displayItem: DisplayItemData) {
        if (!displayItem.iconLabel.isNullOrEmpty()) {
            ImageLoader.requesterFromContext(context)
                .load(displayItem.iconLabel)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.itemImage)
        }
    }

    /**
     * The sale price text is displayName followed directly by urlValue: "1,000" and "won" give
     * "1,000won", and a null part is formatted as "null". Its color is light bluegray when isFlag5
     * is set. Otherwise logUrl is parsed as a color, with redColor as the default, and isFlag5
     * also disables the pricing unit.
     */
    private fun setPriceUnit(display: DisplayItemData) {
        val pricingUnit = binding.pricingUnit
        val priceText = String.format(
            "%s%s",
            display.displayName,
            display.urlValue
        )
        val priceColor = if (display.isFlag5) {
            bluegrayLightColor
        } else {
            WidgetUtil.parseColorOrDefault(display.logUrl, this.redColor)
        }
        pricingUnit.setSalePrice(SpannedUtil.createColorSpannable(pricingUnit.context, priceText, priceColor, true))
        pricingUnit.isEnabled = !display.isFlag5
        // Special items show the discount as a dimmable tag badge and hide the plain rate text.
        // Other items show currency as the rate text, hide it when empty, recolor it from footer
        // when footer is present, and hide the tag badge.
        if (display.isSpecial) {
            val badge = binding.discountRateBadge
            TagUtil.bindBadge(badge, display.badge)
            badge.setDimmed(display.isFlag5)
            binding.discountRateView.setGone()
        } else {
            if (!display.currency.isNullOrEmpty()) {
                binding.discountRateView.text = display.currency
                binding.discountRateView.setVisible()
            } else {
                binding.discountRateView.setGone()
            }
            display.footer?.let {
                binding.discountRateView.setTextColor(WidgetUtil.parseColor(it))
            }
            binding.discountRateBadge.setGone()
        }
        binding.instantDiscount.setTextOrHide(display.priceLabel2)
        // The original price is relatedText followed by secondaryLabel. It is hidden only when
        // both are empty strings, since null parts print as "null".
        val formattedPrice = String.format(
            "%s%s",
            display.relatedText,
            display.secondaryLabel
        )
        val original = SpannableString(formattedPrice).apply {
            // The strikethrough covers the whole string, from index 0 to its length.
            setSpan(StrikethroughSpan(), 0, this.length, 0)
        }
        binding.originalPrice.setTextOrHide(original)
        // Runs after the texts are set so the instant discount and original price colors always
        // follow isFlag5.
        setColorIfOos(display.isFlag5)
    }

    /**
     * Non-empty rich text replaces the title set by setItemDescBody; empty or null rich text keeps
     * that title.
     */
    private fun setTitleArea(item: DisplayItemVO) {
        item.titleRichText?.takeIf { it.isNotEmpty() }?.let { richTextModel ->
            binding.title.renderRichTextWithFlag(richTextModel)
        }
    }

    /**
     * Called only for vitamin entities. A server-driven delivery badge widget takes priority: the
     * image badge is hidden, and the widget is bound and centred, but it is shown only when
     * isFlag5 is unset. Without a widget, the flexbox is hidden and an image is tried: first
     * symbol2 at its own dp size, then deliveryBadgeIconUrl. Every image case is hidden when
     * isFlag5 is set.
     */
    private fun bindDeliveryBadge(
        displayItem: DisplayItemData,
        deliveryBadge: UWidgetVO?
    ) {
        binding.pricingUnit.let { pricingUnit ->
            if (deliveryBadge != null) {
                pricingUnit.deliveryBadge.setGone()

                // Unlike the other flex bindings here, the provider is built from the
                // application's Hilt entry point Gson provider with UNIFIED_PROTOCOL.
                pricingUnit.deliveryBadgeFlexbox.bindWidgetToFlexLayout(
                    deliveryBadge,
                    dependenciesProvider = DependenciesProviderImpl(
                        commonGsonProvider = EntryPointAccessors.fromApplication(
                            pricingUnit.context,
                            CommonUiModuleEntryPoint::class.java
                        ).getCommonGsonProvider(),
                        protocol = Protocol.UNIFIED_PROTOCOL
                    )
                )

                val lp = pricingUnit.deliveryBadgeFlexbox.layoutParams as? FlexboxLayout.LayoutParams
                lp?.alignSelf = AlignSelf.CENTER

                if (displayItem.isFlag5) {
                    pricingUnit.deliveryBadgeFlexbox.setGone()
                } else {
                    pricingUnit.deliveryBadgeFlexbox.setVisible()
                }
            } else {
                pricingUnit.deliveryBadgeFlexbox.setGone()

                val symbol2Url = displayItem.symbol2?.url

                // symbol2 wins over deliveryBadgeIconUrl only when its URL is non-empty.
                if (!symbol2Url.isNullOrEmpty() && !displayItem.isFlag5) {
                    displayItem.symbol2?.let { symbol2 ->
                        val layoutParams = pricingUnit.deliveryBadge.layoutParams

                        layoutParams.width = dpToPixels(symbol2.width, pricingUnit.context)
                        layoutParams.height = dpToPixels(symbol2.height, pricingUnit.context)

                        pricingUnit.deliveryBadge.setVisible()
                        ImageLoader.requesterFromContext(pricingUnit.context)
                            .load(symbol2.url)
                            .into(pricingUnit.deliveryBadge)
                    }
                } else if (displayItem.deliveryBadgeIconUrl.isNotEmpty() && !displayItem.isFlag5) {
                    pricingUnit.deliveryBadge.setVisible()
                    ImageLoader.requesterFromContext(pricingUnit.context)
                        .load(displayItem.deliveryBadgeIconUrl)
                        .into(pricingUnit.deliveryBadge)
                } else {
                    pricingUnit.deliveryBadge.setGone()
                }
            }
        }
    }

    /**
     * Items with fewer than two similar images hide the stub and send no exposure log. The stub is
     * inflated only on the first qualifying bind, and the found WishSimilarView is kept in
     * wishSimilarView. Later qualifying binds only make it visible.
     */
    private fun bindWishSimilar(
        images: List<ImageVO>?,
        listener: Lazy<EditDealListProxy?>
    ) {
        if (images.isNullOrEmpty() || images.size < 2) {
            binding.wishSimilarViewStub.visibility = View.GONE
            return
        }

        if (wishSimilarView == null) {
            val view: View = binding.wishSimilarViewStub.inflate()
            wishSimilarView =
                view.findViewById<View>(com.telvilia.mobile.domain.wish.R.id.wish_similar_view) as? WishSimilarView

            wishSimilarView?.also { wishSimilarView ->
                wishSimilarView.bindImages(
                    images,
                    object : WishSimilarView.Callback {
                        // The see-more handler is called with a null item here. The log model is
                        // read when the click happens, so it comes from the latest bind().
                        override fun onMoreClick() {
                            listener.value?.clickSeeMoreHandle(null)
                            FluentLogger.create().withModel(seeMoreSchemaModel).sendLog()
                        }
                    })
                wishSimilarView.visibility = View.VISIBLE
            }
        } else {
            wishSimilarView?.visibility = View.VISIBLE
        }

        // Sends the exposure logs of the logging field, assigned in bind() just before this call,
        // on each bind that has two or more images.
        ComponentLogFacade.sendExposureLogs(logging)
    }

    /**
     * Only the exact, case-sensitive hint "TOP" produces text, which is the plain text of the
     * given list.
     */
    private fun buildStockRemainingText(hint: String, banners: List<*>): CharSequence? {
        return if ("TOP" == hint) {
            SpannedUtil.toPlainText(banners).toString()
        } else {
            null
        }
    }

    /**
     * Traced case by case, this returns true exactly when preOrderBadgeText is non-empty. For
     * example, badge text "A" with any preOrderInfo gives true, and an empty badge text gives
     * false.
     */
    private fun hasPreOrder(display: DisplayItemData): Boolean {
        val containsDeprecatedPreOrder =
            !display.preOrderInfo.isNullOrEmpty() && (display.preOrderBadgeText.isNullOrEmpty())
        return !display.preOrderBadgeText.isNullOrEmpty() && !containsDeprecatedPreOrder
    }

    /**
     * The pre-order badge is added with the badges container's default params and a teal tint. The
     * stock badge gets a red clock icon and text, and full-width params with flexBasisPercent 100,
     * so it fills its own line. brandAuthenticity is just the layout's existing view, kept so it
     * can sit in groupedViews.
     */
    private fun addBadgeViews() {
        preOrderBadgeView = FlagBadge(context).apply {
            setBackgroundTintColor(tealColor)
        }
        binding.badges.addView(preOrderBadgeView)
        stockRemainingBadge = TextBadge(context).apply {
            startIcon = ContextCompat.getDrawable(context, RCommon.drawable.rds_ic_clock_filled)
            startIconTintColor = redColor
            setTextColor(redColor)
        }
        binding.badges.addView(
            stockRemainingBadge,
            FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                wrapBefore = true
                flexBasisPercent = 100f
            }
        )
        brandAuthenticity = binding.brandAuthenticity
    }

    /**
     * Dimmed views get alpha 0.4, others full opacity. As a member extension, it is callable only
     * where this item view is in scope.
     */
    fun View.setDimmed(isDimmed: Boolean) {
        alpha = if (isDimmed) {
            0.4f
        } else {
            1.0f
        }
    }

    /**
     * ProductEntity reads the "isShareEnabled" key of its displayItem map; a ProductVitaminEntity
     * reads isShareEnabled from its VO. A missing or non-Boolean value, or any other entity type,
     * disables the checkbox. It runs only inside the share-wishlist feature block in bind().
     */
    private fun updateShareCheckEnabled(item: ProductBaseEntity?) {
        binding.checkBox.isEnabled = when (item) {
            is ProductEntity -> (item.displayItem?.get("isShareEnabled") as? Boolean) ?: false
            is ProductVitaminEntity -> item.displayItemVO?.isShareEnabled ?: false
            else -> false
        }
    }

    /**
     * The result depends on checkBox.isEnabled, which bind() may update. With the checkbox shown
     * and enabled, tapping the content toggles it. Shown but disabled, the content's click
     * listener is set to null. Hidden, the normal navigate-and-log click is restored.
     */
    fun bindCheckBox(
        item: ProductBaseEntity?,
        csProxy: Lazy<EditDealListProxy?>,
        listener: Lazy<ListItemEntityNavigator?>,
        isEnableCheckBox: Boolean
    ) {
        binding.checkBox.setVisible(isEnableCheckBox)
        if (binding.checkBox.visibility == VISIBLE && binding.checkBox.isEnabled) {
            ClickHookDispatcher.setOnClickListener(binding.wishContentLayout) {
                onShareCheckClick(this, csProxy, item, it)
            }
        } else if (binding.checkBox.visibility == VISIBLE && !binding.checkBox.isEnabled) {
            ClickHookDispatcher.setOnClickListener(binding.wishContentLayout, null)
        } else {
            bindItemClick(
                item,
                DisplayItemData(item),
                listener
            )
        }
    }

    fun bind(
        item: ProductBaseEntity?,
        proxy: Lazy<EditDealListProxy?>,
        listener: Lazy<ListItemEntityNavigator?>,
        tooltipManager: TooltipManager?,
        exposurePresenter: ExposurePresenter?,
        pref: WishListSharedPref?
    ) {
        // Two different views of the same entity are used below: a DisplayItemData wrapper for
        // every type, and a DisplayItemVO that exists only for vitamin entities.
        val display = DisplayItemData(item)
        val isVitamin = item is ProductVitaminEntity
        val displayItemVO = (item as? ProductVitaminEntity)?.displayItemVO

        binding.btnContainer.setVisible()
        binding.buttonAddCart.setFontScale(true)
        binding.buttonDelete.setFontScale(true)

        // Badges are bound first so the badge rows' visibility is settled before any spacing
        // depends on it.
        setBadges(display)

        setItemImage(display)

        setItemDescBody(display)

        setPriceUnit(display)

        setCouponAutoAppliedMessage(display)

        setButtons(display)

        // For vitamin entities, the item's rank is put into the exposure schema and every exposure
        // schema parsed from the entity's "logging" map. The "isLogSent" key in that same map
        // limits the exposure log to the first bind of this entity, because the marker is written
        // after the first send.
        if (isVitamin) {
            (item as ProductVitaminEntity).displayItem
                ?.get("logging")
                .let { it as? MutableMap<String, Any?> }
                ?.also { map ->
                    map.parseLoggingVo().exposureSchema?.mandatory?.put("rank", item.rank)
                    map.parseLoggingVo().exposureSchemas?.forEach {
                        it.mandatory.put("rank", item.rank)
                    }
                    if (!map.containsKey("isLogSent")) {
                        ComponentLogFacade.sendExposureLogs(display.logging)
                    }
                    map["isLogSent"] = true
                }
            bindDeliveryBadge(display, item.sduiDeliveryBadge)
        }

        bindCouponMetaphor(displayItemData = display, item = item)

        bindBrandAuthenticity(display, item)

        // The option button and rich title exist only for vitamin entities with a DisplayItemVO;
        // other entities leave these views as they were.
        if (displayItemVO != null) {
            bindOptionButton(displayItemVO, tooltipManager, exposurePresenter, proxy.value, item, pref)
            setTitleArea(displayItemVO)
        }

        // statusName, label2 and modelName become the source item, product and vendor item ids of
        // the see-more click log.
        seeMoreSchemaModel =
            WishlistSimilarItemSeemoreClick.Builder()
                .setSourceItemId(display.statusName)
                .setSourceProductId(display.label2)
                .setSourceVendorItemId(display.modelName)
                .build()

        logging = display.loggingVO

        // Only ImageVO entries of supplementTexts count as similar images; other entries are
        // dropped before the two-image check.
        bindWishSimilar(display.supplementTexts?.mapNotNull{ it as? ImageVO }, proxy)

        FeatureControl.createFeature(CommonFeatureControl.SHARE_WISHLIST_ITEMS_WITH_OTHERS.featureId) {
            updateShareCheckEnabled(item)
        }

        // Runs after bindBrandAuthenticity, so the brand row's current visibility is included in
        // the title spacing.
        updateTopMargin()

        // Click wiring comes last, so the content area's click always ends up as the item click
        // set by bindActions, until bindCheckBox changes it.
        bindActions(item, proxy, listener)
    }

    /**
     * Sets only the checked state; it does not notify the proxy.
     */
    fun setCheckBoxState(isChecked: Boolean) {
        binding.checkBox.isChecked = isChecked
    }

    /**
     * A non-empty footnote3 turns the delete button into a see-more button labelled with it, and
     * shows a 24 dp close button that deletes instead. Otherwise the delete button deletes and the
     * close button stays hidden. Add to cart and checkbox clicks are wired in both modes.
     */
    private fun bindActions(
        item: ProductBaseEntity?,
        proxy: Lazy<EditDealListProxy?>,
        listener: Lazy<ListItemEntityNavigator?>
    ) {
        val display = DisplayItemData(item)
        val seeMoreText = display.footnote3

        bindItemClick(item, display, listener)

        binding.buttonDelete.setVisible()
        binding.buttonAddCart.minWidth = context.getDimensionPixelSizeSafely(R.dimen.rds_button_min_width_small)

        // The close button is resized to 24 dp square and its params assigned back, then hidden
        // until the see-more branch shows it.
        binding.closeBtn.layoutParams.apply {
            this.height = dpToPixels(24, context)
            this.width = dpToPixels(24, context)
        }.also {
            binding.closeBtn.layoutParams = it
        }
        binding.closeBtn.setGone()

        if (!seeMoreText.isNullOrEmpty()) {
            binding.buttonDelete.text = display.footnote3 ?: binding.buttonDelete.text
            ClickHookDispatcher.setOnClickListener(binding.buttonDelete) {
                onSeeMoreClick(proxy, item, this, it)
            }
            ClickHookDispatcher.setOnClickListener(binding.closeBtn) {
                onCloseClick(proxy, item, display, it)
            }

            binding.closeBtn.setVisible()

        } else {
            ClickHookDispatcher.setOnClickListener(binding.buttonDelete) {
                onDeleteClick(proxy, item, display, it)
            }
        }

        ClickHookDispatcher.setOnClickListener(binding.buttonAddCart) {
            onAddToCartClick(proxy, item, it)
        }

        // Reports the checkbox's own isChecked at click time to the proxy.
        ClickHookDispatcher.setOnClickListener(binding.checkBox) {
            onShareClick(proxy, item, this, it)
        }
    }

    /**
     * Handlers take the item view as a parameter; being in the companion lets them reach its
     * private binding and fields.
     */
    companion object {

        /**
         * Navigation runs first through the navigator's landing. In the fallback path, clicks
         * whose sourceType equals cartSourceType get "domain" and "pageName" set to "cart" in the
         * first click schema. Click logs are sent last, so they include those changes.
         */
        private fun onItemClick(
            listener: Lazy<ListItemEntityNavigator?>,
            item: ProductBaseEntity?,
            display: DisplayItemData,
            view: ProductWishListItemView,
            it: View
        ) {
            listener.value?.landing(item, it)
            runIfFallbackNeeded(FeatureControl.createFeature("PEQA-40387") {
                // no action
            }, fallbackAction = {
                // Items opened from the cart log their click under the cart page
                if (display.logging.sourceType == view.cartSourceType) {
                    val value: List<EventModel>? = display.logging.clickSchemas
                    if (value != null) {
                        value[0]?.mandatory?.put("domain", "cart")
                    }
                    val value1: List<EventModel>? = display.logging.clickSchemas
                    if (value1 != null) {
                        value1[0]?.mandatory?.put("pageName", "cart")
                    }
                }
            })
            ComponentLogFacade.sendClickLogs(display.logging)
        }

        /**
         * Used when the whole content area is tapped, so the checkbox is flipped by hand. The
         * state sent to the proxy is the new one: unchecked becomes checked and reports true.
         */
        private fun onShareCheckClick(
            view: ProductWishListItemView,
            csProxy: Lazy<EditDealListProxy?>,
            item: ProductBaseEntity?,
            it: View
        ) {
            view.binding.checkBox.isChecked = !view.binding.checkBox.isChecked
            csProxy.value?.clickShareCheckBox(item, view.binding.checkBox.isChecked)
        }

        /**
         * Opens the see-more handling for this item and logs the schema built in the latest
         * bind().
         */
        private fun onSeeMoreClick(
            proxy: Lazy<EditDealListProxy?>,
            item: ProductBaseEntity?,
            view: ProductWishListItemView,
            it: View
        ) {
            proxy.value?.clickSeeMoreHandle(item)
            FluentLogger.create().withModel(view.seeMoreSchemaModel).sendLog()
        }

        /**
         * Deletes through the proxy and logs loggingFallback, exactly as onDeleteClick does.
         */
        private fun onCloseClick(
            proxy: Lazy<EditDealListProxy?>,
            item: ProductBaseEntity?,
            display: DisplayItemData,
            it: View
        ) {
            proxy.value?.deleteHandle(item)
            ComponentLogFacade.sendClickLogs(display.loggingFallback)
        }

        private fun onDeleteClick(
            proxy: Lazy<EditDealListProxy?>,
            item: ProductBaseEntity?,
            display: DisplayItemData,
            it: View
        ) {
            proxy.value?.deleteHandle(item)
            ComponentLogFacade.sendClickLogs(display.loggingFallback)
        }

        /**
         * Only forwards the item to the proxy; no log is sent from here.
         */
        private fun onAddToCartClick(
            proxy: Lazy<EditDealListProxy?>,
            item: ProductBaseEntity?,
            it: View
        ) {
            proxy.value?.addToCartHandle(item)
        }

        /**
         * Unlike onShareCheckClick, it does not flip the checkbox and only reports its current
         * state.
         */
        private fun onShareClick(
            proxy: Lazy<EditDealListProxy?>,
            item: ProductBaseEntity?,
            view: ProductWishListItemView,
            it: View
        ) {
            proxy.value?.clickShareCheckBox(item, view.binding.checkBox.isChecked)
        }
    }
}
