/*
 * Renders one wish-list product row. bind wraps the entity in DisplayItemData and pushes its
 * fields into the ItemWishListBinding views, hiding views whose text or image URL is empty. Price
 * and subscription texts are styled through the nested StyleBuilder. An SDUI delivery badge is
 * rendered through a lazily built dependency provider and config. Click handling is wired last in
 * bind and can later be replaced by updateEditMode, which switches the row between opening the
 * product and toggling the share checkbox.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemWishListBinding
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.commonui.widget.dialog.PinnedItemBottomSheetDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Sp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.applyContainer
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

class WishListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ItemWishListBinding = ItemWishListBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Built on first access, which happens only when an SDUI delivery badge is rendered, so rows
     * without one never touch the Hilt entry point; the same holds for legoDOMConfig below.
     */
    private val dependenciesProviderLazy: Lazy<DependenciesProviderImpl> = lazy { createDependenciesProvider(context) }
    private val dependenciesProvider: DependenciesProviderImpl
        get() = dependenciesProviderLazy.value

    private val legoDOMConfigLazy: Lazy<LegoDOMConfig> = lazy { createLegoDOMConfig() }
    private val legoDOMConfig: LegoDOMConfig
        get() = legoDOMConfigLazy.value

    fun bind(
        productBaseEntity: ProductBaseEntity?,
        editDealListProxyLazy: Lazy<EditDealListProxy?>,
        listItemEntityNavigatorLazy: Lazy<ListItemEntityNavigator?>,
        tooltipManager: TooltipManager?,
        exposurePresenter: ExposurePresenter?,
        sharedPref: WishListSharedPref?,
    ) {
        // Every binder below reads its values from this wrapper; the raw entity is still
        // type-checked directly for the SDUI badge, logging, share state and option picker.
        val vo = DisplayItemData(productBaseEntity)

        setItemImage(vo.thumbnailSquare)
        // Runs before setTitleArea further down, so a non-empty rich-text title from the display
        // item replaces the plain or tagged title set here.
        bindTitleAndInfo(
            vo.titleInfoTag,
            vo.title,
            vo.displayAttribute,
            vo.basePriceDescription,
            vo.soldOutText,
        )
        bindBadges(vo.soldOutText, vo.badgeList)
        bindCouponPrice(
            vo.soldOutText,
            vo.salesPricePrefix,
            vo.discountRate,
            vo.originalPrice,
        )
        // Only a ProductVitaminEntity can supply an SDUI badge; for any other entity null selects
        // the image-badge path.
        bindPriceAndDelivery(
            vo.salesPrice,
            vo.unitPrice,
            vo.deliveryBadgeIconUrl,
            (productBaseEntity as? ProductVitaminEntity)?.sduiDeliveryBadge,
        )
        bindSubscribeInfo(
            vo.isSubscribable,
            vo.subscribeSalesPrice,
            vo.subscribeDiscountRate,
            vo.subscriptionIconTextUrl,
            vo.subscribeSalesPricePrefix,
        )
        binding.btnAddCart.setTextOrHide(vo.subtitle)

        if (productBaseEntity is ProductVitaminEntity) {
            // The logging map inside the entity's displayItem doubles as a sent-flag. Exposure
            // logs go out only when isLogSent is absent, and the key then stays on the entity, so
            // rebinding a recycled row with the same entity sends nothing. If the map is missing
            // or is not a MutableMap, nothing is sent or marked.
            productBaseEntity.displayItem?.let { item ->
                (item["logging"] as? MutableMap<String, Any?>)?.let { logging ->
                    if (!logging.containsKey("isLogSent")) {
                        ComponentLogFacade.sendExposureLogs(DisplayItemData(productBaseEntity).logging)
                    }
                    logging["isLogSent"] = true
                }
            }
        }

        // checkBox.isEnabled, which updateEditMode reads to choose the row's click behaviour, is
        // set only through this block.
        FeatureControl.createFeature(CommonFeatureControl.SHARE_WISHLIST_ITEMS_WITH_OTHERS.featureId) {
            updateShareEnabled(productBaseEntity)
        }

        // A ProductEntity's displayItemVO is tried first, then a ProductVitaminEntity's; with
        // neither, the option button and rich-title steps are skipped.
        val displayItemVo: DisplayItemVO? =
            (productBaseEntity as? ProductEntity)?.displayItemVO
                ?: (productBaseEntity as? ProductVitaminEntity)?.displayItemVO

        displayItemVo?.let {
            bindOptionButton(
                it,
                tooltipManager,
                exposurePresenter,
                editDealListProxyLazy.value,
                productBaseEntity,
                sharedPref,
            )
            setTitleArea(it)
        }

        // Points the row at product landing; a later updateEditMode call can replace this
        // listener.
        bindClickListeners(productBaseEntity, editDealListProxyLazy, listItemEntityNavigatorLazy)
    }

    fun setCheckBoxState(isChecked: Boolean) {
        binding.checkBox.isChecked = isChecked
    }

    fun updateEditMode(
        productBaseEntity: ProductBaseEntity?,
        editDealListProxyLazy: Lazy<EditDealListProxy?>,
        listItemEntityNavigatorLazy: Lazy<ListItemEntityNavigator?>,
        isEditMode: Boolean,
    ) {
        binding.checkBox.setVisible(isEditMode)

        // The branch uses checkBox.isEnabled as left by the last bind. Visible and enabled: a tap
        // anywhere on the row toggles the checkbox and reports the new state. Visible but
        // disabled: the row loses its listener and is disabled, so items that cannot be shared
        // ignore taps. Hidden: the product-opening listener is restored.
        when {
            binding.checkBox.visibility == View.VISIBLE && binding.checkBox.isEnabled -> {
                ClickHookDispatcher.setOnClickListener(this) {
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                    editDealListProxyLazy.value?.clickShareCheckBox(
                        productBaseEntity,
                        binding.checkBox.isChecked,
                    )
                }
                isEnabled = true
            }

            binding.checkBox.visibility == View.VISIBLE && !binding.checkBox.isEnabled -> {
                ClickHookDispatcher.setOnClickListener(this, null)
                isEnabled = false
            }

            else -> {
                setRowClickListener(productBaseEntity, listItemEntityNavigatorLazy)
                isEnabled = true
            }
        }
    }

    private fun setRowClickListener(
        productBaseEntity: ProductBaseEntity?,
        listItemEntityNavigatorLazy: Lazy<ListItemEntityNavigator?>,
    ) {
        // First forwards the tap to an enclosing ListView as an item click, then asks the
        // navigator to land on the product and sends click logs; the navigator's Lazy is resolved
        // only when the tap happens.
        ClickHookDispatcher.setOnClickListener(this) { view: View ->
            performListItemClick(view)
            listItemEntityNavigatorLazy.value?.landing(productBaseEntity, view)
            ComponentLogFacade.sendClickLogs(DisplayItemData(productBaseEntity).logging)
        }
    }

    private fun bindClickListeners(
        productBaseEntity: ProductBaseEntity?,
        editDealListProxyLazy: Lazy<EditDealListProxy?>,
        listItemEntityNavigatorLazy: Lazy<ListItemEntityNavigator?>,
    ) {
        setRowClickListener(productBaseEntity, listItemEntityNavigatorLazy)
        ClickHookDispatcher.setOnClickListener(binding.deleteButton) {
            editDealListProxyLazy.value?.deleteHandle(productBaseEntity)
        }
        ClickHookDispatcher.setOnClickListener(binding.btnAddCart) {
            editDealListProxyLazy.value?.addToCartHandle(productBaseEntity)
        }
        // CompoundButton flips isChecked before calling its click listener, so the reported value
        // is the state after the tap.
        ClickHookDispatcher.setOnClickListener(binding.checkBox) {
            editDealListProxyLazy.value?.clickShareCheckBox(
                productBaseEntity,
                binding.checkBox.isChecked,
            )
        }
    }

    /**
     * Unlike loadImageOrHide, this never hides the view; the placeholder is set on each request.
     */
    private fun setItemImage(iconImage: String?) {
        ImageLoader.newRequester()
            .load(iconImage)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.itemImage)
    }

    private fun setTitleArea(displayItem: DisplayItemVO) {
        // An empty or null titleRichText leaves the text set by bindTitleAndInfo in place.
        if (!displayItem.titleRichText.isNullOrEmpty()) {
            binding.infoTitle.renderRichTextWithFlag(displayItem.titleRichText)
        }
    }

    private fun bindTitleAndInfo(
        titleInfoTags: List<*>,
        title: String,
        displayAttribute: String,
        basePriceDescription: String,
        soldOutText: String,
    ) {
        // Tagged title pieces, when present, are turned into one spannable by SpannedUtil and are
        // used instead of the plain title.
        if (titleInfoTags.isNotEmpty()) {
            binding.infoTitle.text = SpannedUtil.buildSpannableList(context, titleInfoTags)
        } else {
            binding.infoTitle.text = title
        }

        // A non-empty display attribute is shown with the srp_carit drawable at its start; an
        // empty one hides the line.
        if (displayAttribute.isNotEmpty()) {
            binding.textDisplayAttr.visibility = View.VISIBLE
            binding.textDisplayAttr.text = displayAttribute
            binding.textDisplayAttr.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.srp_carit, 0, 0, 0,
            )
        } else {
            binding.textDisplayAttr.visibility = View.GONE
        }

        binding.itemCriteriaInfo.setTextOrHide(basePriceDescription)
        binding.outOfStockInfo.setTextOrHide(soldOutText)
    }

    private fun bindOptionButton(
        displayItem: DisplayItemVO,
        tooltipManager: TooltipManager?,
        exposurePresenter: ExposurePresenter?,
        editDealListProxy: EditDealListProxy?,
        productBaseEntity: ProductBaseEntity?,
        sharedPref: WishListSharedPref?,
    ) {
        // A null optionPicker hides both the button container and its separate click container.
        if (displayItem.optionPicker != null) {
            binding.optionButtonContainer.setVisible()
            binding.optionButtonClickContainer.setVisible()

            // Picker fields are copied once at bind time, and the click lambda below works on this
            // copy.
            val optionButtonData = OptionButtonData(
                url = displayItem.optionPicker?.icon?.url,
                tintColor = displayItem.optionPicker?.icon?.tintColor,
                action = displayItem.optionPicker?.action,
                logging = displayItem.optionPicker?.logging,
            )

            optionButtonData.url?.let { url ->
                ImageLoader.requesterFromContext(context)
                    .load(url)
                    .into(binding.optionButton)
            }
            // The tint is set on every bind, with rds_bluegray_400 passed as the default to the
            // color parser, so a previous row's tint is overwritten.
            binding.optionButton.imageTintList = ColorStateList.valueOf(
                WidgetUtil.parseColorOrDefault(
                    optionButtonData.tintColor,
                    context.getColorSafely(R.color.rds_bluegray_400),
                ),
            )

            WidgetUtil.setThrottledClickListener(binding.optionButtonClickArea) {
                // Only an OpenBottomSheetActionVO does anything here; any other action falls
                // through to the click log. Setting wishListOptionPickerClick is what makes
                // showTooltipIfNeeded skip the tooltip afterwards, and recordVisit receives the
                // tooltip's exposure strategy.
                when (val action = optionButtonData.action) {
                    is OpenBottomSheetActionVO -> {
                        sharedPref?.wishListOptionPickerClick = true
                        exposurePresenter?.recordVisit(
                            displayItem.optionPicker?.tooltipNudgeData?.exposureStrategy,
                        )
                        // With non-null sheet data the dialog is built, styled from its container,
                        // bound with the proxy and entity so its content can act on this item, and
                        // shown via TouchHookDispatcher; with null data no dialog appears.
                        action.data?.let { bottomSheetVO ->
                            val bottomSheetDialog =
                                PinnedItemBottomSheetDialog.Builder(context)
                                    .build()
                            bottomSheetDialog.applyContainer(
                                bottomSheetDialog.context,
                                bottomSheetVO.container,
                            )
                            bottomSheetDialog.bindContent(
                                bottomSheetVO, editDealListProxy, productBaseEntity,
                            )
                            TouchHookDispatcher.showDialog(bottomSheetDialog)
                        }
                    }
                    else -> Unit
                }
                // Sent after every tap, whichever action ran.
                ComponentLogFacade.sendClickLogs(optionButtonData.logging)
            }

            // Considered only when the picker carries nudge data; only a ProductVitaminEntity is
            // passed on, so other entity types arrive as null.
            displayItem.optionPicker?.tooltipNudgeData?.let { tooltipNudgeData ->
                showTooltipIfNeeded(
                    tooltipManager,
                    tooltipNudgeData,
                    productBaseEntity as? ProductVitaminEntity,
                    exposurePresenter,
                    sharedPref,
                )
            }
        } else {
            binding.optionButtonContainer.setGone()
            binding.optionButtonClickContainer.setGone()
        }
    }

    private fun showTooltipIfNeeded(
        tooltipManager: TooltipManager?,
        tooltipNudgeDataVO: TooltipNudgeDataVO,
        productBaseEntity: ProductBaseEntity?,
        exposurePresenter: ExposurePresenter?,
        sharedPref: WishListSharedPref?,
    ) {
        // The entity stores the shown flag; with a null entity isNotExposed is true and no flag
        // can be stored.
        val entityState: EntityState? =
            productBaseEntity as? ProductEntity ?: productBaseEntity as? ProductVitaminEntity
        // Comparing with false means a null sharedPref counts as clicked, so no tooltip appears
        // without preferences; a null exposurePresenter likewise fails the third test.
        val isNotClicked = sharedPref?.wishListOptionPickerClick == false
        val isNotExposed = entityState?.getState(StateKey.IS_WISH_LIST_TOOLTIP_SHOWN) != true
        if (isNotClicked &&
            isNotExposed &&
            exposurePresenter?.evaluateVo(tooltipNudgeDataVO.exposureStrategy) == true
        ) {
            // Posted so it runs after layout, when binding.root.height is known for the tooltip
            // layer's LayoutParams; the shown flag is stored only after show, inside the same
            // posted block.
            post {
                tooltipManager?.attach(
                    binding.root,
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        binding.root.height,
                    ),
                )
                tooltipManager?.createTooltip(
                    context,
                    tooltipNudgeDataVO,
                    binding.optionButton,
                )
                tooltipManager?.show()
                entityState?.addState(StateKey.IS_WISH_LIST_TOOLTIP_SHOWN, true)
            }
        }
    }

    private fun bindPriceAndDelivery(
        priceTextList: List<*>,
        unitPrice: String,
        deliveryBadgeUrl: String,
        sduiDeliveryBadge: UWidgetVO?,
    ) {
        // Index 0 is the price and index 1 its unit; missing entries are null and skipped by
        // StyleBuilder. For example, ["1,200", "x"] becomes "1,200x", with the first part at size
        // 16 and bold and the second at size 14.
        val salesPrice = priceTextList.getOrNull(0) as String?
        val salesPriceUnit = priceTextList.getOrNull(1) as String?
        StyleBuilder.of(binding.infoCoupangPrice)
            .append(salesPrice).size(16).bold()
            .append(salesPriceUnit).size(14)
            .apply()
        binding.itemBundleInfo.setTextOrHide(unitPrice)

        // Called after the price text is set, so a fresh measure of a not-yet-laid-out layout
        // covers the new text.
        adjustPriceLayout(
            binding.priceInfoLayout,
            binding.coupangPriceLayout,
            binding.deliveryBadge,
        )

        // The SDUI badge wins over the image badge; each branch hides the other view, so a
        // recycled row never shows both.
        if (sduiDeliveryBadge != null) {
            binding.sduiDeliveryBadge.setVisible()
            binding.deliveryBadge.setGone()
            binding.sduiDeliveryBadge.renderWidgetTracked(
                renderSpec = sduiDeliveryBadge,
                dependency = dependenciesProvider,
                config = legoDOMConfig,
            )
        } else {
            binding.sduiDeliveryBadge.setGone()
            binding.deliveryBadge.loadImageOrHide(deliveryBadgeUrl)
        }
    }

    // Stacks the badge below the price when both do not fit on one line.
    private fun adjustPriceLayout(
        parent: LinearLayout,
        priceLayout: LinearLayout,
        badgeView: ImageView,
    ) {
        // Where the Dp conversions give 300 px and 30 px, a 1080 px screen leaves 1080 - 300 - 90
        // = 690 px. A 500 px price plus a 220 px badge needs 720 px, so the parent goes vertical
        // with 2 dp above and below the badge. With a 150 px badge (650 px) it stays horizontal
        // with a 4 dp start margin.
        val availableWidth =
            DisplayMetricsProvider.getScreenWidth(context) -
                Dp.convertToPixels(context, 100) -
                Dp.convertToPixels(context, 10) * 3

        // A zero width means the view has not been laid out yet, so it is measured here with an
        // unspecified height (spec 0). The AT_MOST bound is Int.MAX_VALUE shr 2 because
        // MeasureSpec keeps its mode in the top two bits and the size in the remaining 30.
        // Otherwise measuredWidth from the last pass is used.
        if (priceLayout.width == 0) {
            priceLayout.measure(
                MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST),
                0,
            )
        }
        val priceLayoutWidth = priceLayout.measuredWidth

        if (badgeView.width == 0) {
            badgeView.measure(
                MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST),
                0,
            )
        }
        val badgeWidth = badgeView.measuredWidth

        // Margins are changed on the badge's existing LinearLayout params rather than on new ones.
        val layoutParams = badgeView.layoutParams as LinearLayout.LayoutParams

        if (availableWidth < priceLayoutWidth + badgeWidth) {
            parent.orientation = LinearLayout.VERTICAL
            layoutParams.setMargins(
                0,
                Dp.convertToPixels(context, 2),
                0,
                Dp.convertToPixels(context, 2),
            )
        } else {
            parent.orientation = LinearLayout.HORIZONTAL
            layoutParams.setMargins(
                Dp.convertToPixels(context, 4),
                0,
                0,
                0,
            )
        }
    }

    private fun bindSubscribeInfo(
        isSubscribable: Boolean,
        priceTextList: List<*>,
        discountTextList: List<*>,
        subscribeIconUrl: String,
        subscribePricePrefix: String,
    ) {
        // Visibility of the whole block follows isSubscribable, but the texts below are built
        // either way.
        binding.layoutSubscribeInfo.setVisible(isSubscribable)

        val subscribeSalePrice = priceTextList.getOrNull(0) as String?
        val subscribeSaleUnit = priceTextList.getOrNull(1) as String?
        StyleBuilder.of(binding.subscribeSalePrice)
            .append(subscribeSalePrice).size(16).bold()
            .append(subscribeSaleUnit).size(14)
            .apply()

        binding.subscribeSubscriptionBadge.loadImageOrHide(subscribeIconUrl)

        // Indices 0, 1 and 2 fill three segments. For example, ["A", "B", "C"] renders as "A BC":
        // A, the space and B at size 10, C at size 8, and every part except the space bold.
        val subscribeDiscountRate = discountTextList.getOrNull(0) as String?
        val eachText = discountTextList.getOrNull(1) as String?
        val perMonthText = discountTextList.getOrNull(2) as String?

        binding.subscriptionDiscountRate.setBackgroundResource(R.drawable.img_subscribe_bedge_bg)
        StyleBuilder.of(binding.subscriptionDiscountRate)
            .append(subscribeDiscountRate).size(10).bold()
            .append(" ").size(10)
            .append(eachText).size(10).bold()
            .append(perMonthText).size(8).bold()
            .apply()

        // The prefix is drawn at size 12 in color_888888; an empty prefix hides the view.
        StyleBuilder.of(binding.subscribeSalePricePrefix)
            .append(subscribePricePrefix).size(12)
            .color(context.resources.getColor(R.color.color_888888))
            .apply()
    }

    private fun bindBadges(soldOutText: String, badgeList: List<*>) {
        // A non-empty sold-out text hides the whole status row. Otherwise each of the three badge
        // views shows the first badge map whose backgroundType matches, or is hidden when none
        // does.
        if (soldOutText.isNotEmpty()) {
            binding.statusLayout.visibility = View.GONE
        } else {
            binding.statusLayout.visibility = View.VISIBLE
            binding.dawnOnlyText.bindTextFromMap(
                findBadgeData(badgeList, key = "backgroundType", value = "DAWNONLY"),
            )
            binding.saleStatusText.bindTextFromMap(
                findBadgeData(badgeList, key = "backgroundType", value = "SALESTATUS"),
            )
            binding.benefitShippingText.bindTextFromMap(
                findBadgeData(badgeList, key = "backgroundType", value = "SHIPPINGTYPE"),
            )
        }
    }

    private fun bindCouponPrice(
        soldOutText: String,
        salesPricePrefix: String,
        discountRate: String,
        priceTextList: List<*>,
    ) {
        // Sold-out rows hide the prefix, discount rate and original price altogether; the price
        // list here is vo.originalPrice.
        if (soldOutText.isNotEmpty()) {
            binding.detailPriceInfoLayout.visibility = View.GONE
        } else {
            binding.detailPriceInfoLayout.visibility = View.VISIBLE
            binding.couponPricePrefix.setTextOrHide(salesPricePrefix)
            // The delimiter appears only when there is a prefix to separate from the discount
            // rate.
            binding.discountDelimiter.setVisible(salesPricePrefix.isNotEmpty())
            binding.discountRate.setTextOrHide(discountRate)
            bindOriginalPrice(priceTextList)
        }
    }

    private fun TextView.setTextOrHide(text: CharSequence?) {
        // Null and empty both hide the view; text is written only when shown, so a hidden view
        // keeps whatever text it had before.
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setText(text)
        }
    }

    private fun ImageView.loadImageOrHide(iconImage: String?) {
        if (iconImage.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            ImageLoader.newRequester()
                .load(iconImage)
                .into(this)
        }
    }

    private fun findBadgeData(
        categoryList: List<*>,
        key: String,
        value: String,
    ): Map<String, Any?> {
        // Non-map entries are dropped and the first map whose key equals value wins; with no match
        // an empty map is returned, which bindTextFromMap treats as hide.
        return categoryList
            .filterIsInstance<Map<String, Any?>>()
            .filter { it.getMapString(key) == value }
            .getOrNull(0) ?: mutableMapOf()
    }

    private fun Map<String, Any?>.getMapString(key: String): String = this[key] as String

    private fun TextView.bindTextFromMap(textData: Map<String, Any?>) {
        if (textData.isNotEmpty()) {
            visibility = View.VISIBLE
            // Non-empty text is used as is; otherwise prefix and postfix are joined, so prefix "P"
            // and postfix "Q" give "PQ".
            text = textData.getMapString("text").let {
                if (it.isNotEmpty()) it else "%s%s".format(textData.getMapString("prefix"), textData.getMapString("postfix"))
            }
        } else {
            visibility = View.GONE
        }
    }

    private fun bindOriginalPrice(priceTextList: List<*>) {
        if (priceTextList.isNotEmpty()) {
            binding.infoOriginalPrice.visibility = View.VISIBLE
            val originalPrice = StringBuilder()
            // Non-string and empty entries are skipped and the rest concatenated, so ["19,900",
            // "", "x"] gives "19,900x"; the strike-through flag is OR-ed in, keeping the other
            // paint flags.
            priceTextList
                .filterIsInstance<String>()
                .filterNot { it.isEmpty() }
                .forEach {
                    originalPrice.append("%s".format(it))
                }
            binding.infoOriginalPrice.text = originalPrice.toString()
            binding.infoOriginalPrice.paintFlags = binding.infoOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.infoOriginalPrice.visibility = View.GONE
        }
    }

    private fun performListItemClick(view: View) {
        // Climbs the parent chain until a ListView is found, then reports an item click using the
        // position and id of the ListView's child on that path. If the chain ends at a parent that
        // is not a View, nothing happens.
        when (val parent = view.parent) {
            is ListView -> {
                val position = parent.getPositionForView(view)
                parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
            }

            is View -> {
                performListItemClick(parent)
            }
        }
    }

    private fun updateShareEnabled(productBaseEntity: ProductBaseEntity?) {
        // ProductEntity reads a raw isShareEnabled map entry and ProductVitaminEntity a typed
        // field; a missing or non-boolean value, or any other entity type, disables the checkbox.
        binding.checkBox.isEnabled = when (productBaseEntity) {
            is ProductEntity -> {
                productBaseEntity.displayItem?.get("isShareEnabled") as? Boolean ?: false
            }
            is ProductVitaminEntity -> {
                productBaseEntity.displayItemVO?.isShareEnabled ?: false
            }
            else -> false
        }
    }

    private data class OptionButtonData(
        val url: String?,
        val tintColor: String?,
        val action: ActionVO?,
        val logging: LoggingVO?,
    )

    companion object {
        /**
         * Fetches the common Gson provider through the Hilt application entry point and pairs it
         * with the RDS extension service; both this provider and createLegoDOMConfig use
         * Protocol.UNIFIED_PROTOCOL.
         */
        private fun createDependenciesProvider(context: Context): DependenciesProviderImpl {
            val customAction = RdsExtensionServiceProvider.getInstance()
            val legoEntryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            val gsonProvider = legoEntryPoint.getCommonGsonProvider()
            val protocol = Protocol.UNIFIED_PROTOCOL

            return DependenciesProviderImpl(
                commonGsonProvider = gsonProvider,
                rdsExtensionServiceProvider = customAction,
                protocol = protocol,
            )
        }

        private fun createLegoDOMConfig(): LegoDOMConfig = LegoDOMConfig(
            ViewHolderTypeManagerImpl(),
        ).apply { setProtocol(Protocol.UNIFIED_PROTOCOL) }
    }

    /**
     * Builds one spannable in which each style call applies to the most recently appended non-null
     * segment. start and end bound that segment: appending "1200" then "/ea" gives 0..4, then
     * 4..7. text mirrors the content only to test for emptiness, so style calls before any
     * non-empty append do nothing.
     */
    private class StyleBuilder private constructor(private val view: TextView) {
        private val builder = SpannableStringBuilder()
        private var text = ""
        private var start = 0
        private var end = 0

        companion object {
            fun of(view: TextView) = StyleBuilder(view)
        }

        fun apply() {
            // A view that received no non-empty segment is hidden, and its previous text is left
            // in place.
            if (text.isNotEmpty()) {
                view.text = builder
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        fun bold(): StyleBuilder {
            if (text.isNotEmpty()) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }

        fun color(color: Int): StyleBuilder {
            if (text.isNotEmpty()) {
                builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_INTERMEDIATE)
            }
            return this
        }

        fun size(dp: Int): StyleBuilder {
            if (text.isNotEmpty()) {
                // The value is handed to Sp.toSpPixels, and the span uses the resulting absolute
                // pixels.
                builder.setSpan(AbsoluteSizeSpan(Sp.toSpPixels(dp, view.context)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }

        fun append(str: String?): StyleBuilder {
            // A null str is ignored entirely, so the previous segment's range stays the target of
            // the following style calls.
            str?.let {
                builder.append(str)
                text += str
                start = if (end > 0) end else 0
                end += str.length
            }
            return this
        }
    }
}
