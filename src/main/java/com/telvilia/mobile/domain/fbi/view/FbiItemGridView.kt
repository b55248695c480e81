/*
 * Renders one product as a cell of a two-column grid. bindItem, reached through setViewData, first
 * checks that the entity is a ProductVitaminEntity. It then clears stale text, applies the edit
 * layout, fills image, prices, badges, sold-out styling, buttons and click handlers from the
 * displayItemVO, and finally places the SDUI extra-price block and the delete button.
 * Collaborators arrive as Lazy references through setters and bindScopedModuleStore, and each is
 * read with ?.value at click time, so one that is missing turns its action into a no-op. Click
 * handlers notify the inner-item listener first, then dispatch an action, open an option-table
 * bottom sheet, or call addToCartFbi and send click logs. Edit state comes from the optional
 * FbiEditModeChecker, and a Chronometer set by the grid drives the promotion timer through onTick.
 */
package com.telvilia.mobile.domain.fbi.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductUnitSduiVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.action.OpenOptionTableBottomSheetActionVO
import com.telvilia.mobile.common.dto.rds.action.OpenOptionTableBottomSheetVO
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO
import com.telvilia.mobile.common.dto.widget.BottomPurchaseLayoutVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.sharedpreferences.ToolTipSharedPref
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableProductsProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridView
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.fbi.abtest.FbiABTestMap
import com.telvilia.mobile.domain.fbi.databinding.ItemFbiGridBinding
import com.telvilia.mobile.domain.fbi.featureflag.FbiFeatureFlag
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiEditModeChecker
import com.telvilia.mobile.domain.fbi.scopedmodule.FbiListItemProxy
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.extension.ContainerButtonUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.FlexboxLayout
import kotlin.Lazy

/**
 * Implements the grid wrapper, inner-click, scoped-store, chronometer and layout-change contracts,
 * so the grid can feed it data through setViewData and push collaborators and ticks into it.
 */
class FbiItemGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), GridItemView.GridItemViewWrapper,
    GridItemView.GridItemInnerViewClickable, ScopedModuleStoreBinder<ProductScopedModuleStore>,
    ChronometerSubscriber, GridItemView.GridItemChronometer, GridItemView.GridItemLayoutChangeable {

    /**
     * Inflated and attached to this view at construction; it is declared before init, so
     * updateImageSize in init can already use it.
     */
    private val binding = ItemFbiGridBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved through the inject delegate; used for tooltips, delete, undo and option-picker
     * clicks.
     */
    private val fbiListItemProxy by inject<FbiListItemProxy>()

    /**
     * Lazy collaborators stay null until a setter or bindScopedModuleStore supplies them; every
     * use goes through ?.value, so an unset one makes its action do nothing instead of crashing.
     */
    private var productVitaminProxy: Lazy<ProductVitaminProxy>? = null
    /**
     * Half of the screen width minus 30 dp, set in updateImageSize; stays 0 when that width is not
     * positive.
     */
    private var itemWidth = 0
    private var innerItemClickListener: ViewInnerItemListener.ClickListener? = null
    /**
     * Nearest DoubleGridView ancestor, found in onAttachedToWindow and kept for later attaches.
     */
    private var doubleGridView: DoubleGridView? = null

    private var optionTableProductsProxy: Lazy<OptionTableProductsProxy>? = null
    private var trackingLogger: Lazy<TrackingLogger>? = null
    private var productVitaminNavigator: Lazy<ProductVitaminNavigator>? = null
    private var listItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    /**
     * Source of both isEditEnabled and isEditMode; when null, both read as false and the cell
     * binds in normal layout.
     */
    private var editModeChecker: Lazy<FbiEditModeChecker>? = null

    /**
     * Passed to the promotion timer on each bind, so it must be set before bindItem runs.
     */
    private var chronometer: Chronometer? = null

    /**
     * Keeps the product image square while the edit layout gives it MATCH_PARENT width and
     * WRAP_CONTENT height; only bindEditModeLayout registers it.
     */
    private val productImageLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // 이미지 높이를 너비와 같게 맞춰 정사각형으로 유지
            val diff = right - left
            // A zero or negative width occurs before the first real layout; skipping it avoids
            // forcing the height to 0.
            if (diff <= 0) return

            val layoutParams = v.layoutParams
            // Setting layoutParams triggers another layout pass, and this check ends the loop: a
            // width of 300 sets the height to 300 once, and the next callback sees 300 and
            // returns.
            if (layoutParams.height == diff) return
            layoutParams.height = diff
            v.layoutParams = layoutParams
        }
    }

    init {
        // Sizes the image from the screen width before any data arrives, so the first layout
        // already uses the final square.
        updateImageSize()
        // A ripple drawn over all children gives touch feedback for the whole cell.
        foreground = ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
    }

    override fun setViewInnerItemClickListener(clickListener: ViewInnerItemListener.ClickListener?) {
        innerItemClickListener = clickListener
    }

    fun setFbiEditModeChecker(editModeChecker: Lazy<FbiEditModeChecker>?) {
        this.editModeChecker = editModeChecker
    }

    fun setListItemEntityNavigator(listItemEntityNavigator: Lazy<ListItemEntityNavigator>?) {
        this.listItemEntityNavigator = listItemEntityNavigator
    }

    fun setProductVitaminNavigator(productVitaminNavigator: Lazy<ProductVitaminNavigator>?) {
        this.productVitaminNavigator = productVitaminNavigator
    }

    fun setProductVitaminProxy(productVitaminProxy: Lazy<ProductVitaminProxy>?) {
        this.productVitaminProxy = productVitaminProxy
    }

    fun setTrackingLogger(trackingLogger: Lazy<TrackingLogger>?) {
        this.trackingLogger = trackingLogger
    }

    /**
     * 로깅 정보에 장바구니 ID(cartId) 추가
     */
    private fun appendCartIdToLogging(loggingVo: LoggingVO?) {
        // Null logging is skipped. Otherwise the maps are changed in place, so the same LoggingVO
        // sent later still carries the cart ID.
        loggingVo ?: return
        // Reads the stored cart ID; with no stored value, the mandatory maps receive an empty
        // string.
        val cartId = CoupangSharedPref.getDefaultInstance().getString("CART_ID_SP", "")
        loggingVo.loggingBypass?.let { bypass ->
            bypass.exposureSchema?.mandatory?.put("cartId", cartId)
            // Every click schema receives the key, so whichever click event is logged carries the
            // cart ID.
            bypass.clickSchemas?.forEach { clickSchema ->
                clickSchema.mandatory.put("cartId", cartId)
            }
        }
    }

    /**
     * Shows the direct-purchase layout with its add-to-cart button and hides both other cart
     * controls, so only one add-to-cart entry is on screen.
     */
    private fun bindAddToCartButton(
        dto: DisplayItemVO,
        layout: LinearLayout,
        containerButton: ContainerButton,
        entity: ProductVitaminEntity,
        bottomPurchaseLayoutVO: BottomPurchaseLayoutVO
    ) {
        layout.visibility = VISIBLE
        binding.cartButton.visibility = GONE
        binding.addToCartWithQuantityLayout.visibility = GONE

        ContainerButtonUtil.bindContainerButton(
            containerButton,
            bottomPurchaseLayoutVO.addToCartButton
        )
        // Runs after bindContainerButton, so zero padding is what remains on the button.
        containerButton.setPaddingRelative(0, 0, 0, 0)
        // In edit mode the button stays visible but disabled, and its label switches to
        // disabledCartButtonText when that text is non-empty; this branch installs no click
        // listener.
        if (isEditMode) {
            containerButton.isEnabled = false
            bottomPurchaseLayoutVO.disabledCartButtonText?.takeIf { it.isNotEmpty() }?.let {
                ContainerButtonUtil.findTextView(containerButton)?.renderRichTextWithFlag(it)
            }
        } else {
            // Re-enabled explicitly because a reused view may have been disabled by an earlier
            // edit-mode bind.
            containerButton.isEnabled = true

            // A throttled listener limits repeated taps from triggering repeated add-to-cart
            // calls.
            WidgetUtil.setThrottledClickListener(containerButton) {
                // 담기 클릭
                onAddToCartClicked(entity, layout, containerButton, dto)
            }
        }
    }

    /**
     * Falls back to the red used for normal prices when the server color cannot be parsed.
     */
    private fun resolveSalesPriceColor(color: String): Int =
        WidgetUtil.parseColorOrDefault(color, ContextCompat.getColor(context, R.color.rds_red_700))

    /**
     * isEditEnabled gates layout choices (edit padding, option button, top padding), while
     * isEditMode gates cart clicks and the delete button; both default to false without a checker.
     */
    private fun isEditEnabled() = editModeChecker?.value?.isEditEnabled() ?: false

    private val isEditMode get() = editModeChecker?.value?.isEditMode() ?: false

    /**
     * Resets texts left by the previously bound item, since the view is reused across entities.
     * The two extra-price views are hidden because later steps show them only when there is
     * content.
     */
    private fun clearTexts() {
        with(binding) {
            salesPrice.text = ""
            salesPriceUnit.text = ""
            purchaseCountText.text = ""
            productTitle.text = ""
            outOfStockInfo.text = ""
            salesPricePrefix.text = ""
            discountRate.text = ""
            originalPrice.text = ""
            promiseDeliveryDate.text = ""
            legoAdditionalPriceInfo.visibility = GONE
            verticalAdditionalPriceInfo.visibility = GONE
        }
    }

    /**
     * Shared by the cart-button and quantity paths. It always appends the cart ID before sending
     * the click log through the tracking logger, which may be null.
     */
    private fun logAddToCartClick(addToCartInfoVO: AddToCartInfoVO?, view: View) {
        val loggingVO = addToCartInfoVO?.logging
        appendCartIdToLogging(loggingVO)
        ViewEventLogHelper.sendClickLog(trackingLogger?.value, view, loggingVO)
    }

    /**
     * Runs after setOos in bindItem, so it can hide the cart button that setOos has just made
     * visible.
     */
    private fun updateQuantityButton(dto: DisplayItemVO, entity: ProductVitaminEntity) {
        // Edit mode hides both cart controls, whatever the button type.
        if (isEditMode) {
            binding.cartButton.visibility = GONE
            binding.addToCartWithQuantityLayout.visibility = GONE
            return
        }

        // Only this button type shows the quantity layout; in the else branch, cartButton keeps
        // the visibility that setOos gave it.
        if (dto.addToCartInfo?.buttonType == "QUANTITY_DISPLAY_BUTTON") {
            binding.cartButton.visibility = GONE
            binding.addToCartWithQuantityLayout.visibility = VISIBLE

            // The per-entity LIST_ADD_TO_CART state drives enablement and count; without it, the
            // layout is enabled and shows no count.
            val state = entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?
            if (state != null) {
                with(binding) {
                    addToCartWithQuantityLayout.isEnabled = state.enabled
                    quantityCartIcon.isEnabled = state.enabled
                    quantityText.isEnabled = state.enabled
                    quantityText.text = state.currentQuantity.toString()
                    // INVISIBLE keeps the text's space, so a count of 0 leaves the icon where a
                    // count of 3 would put it.
                    quantityText.visibility = if (state.currentQuantity > 0) VISIBLE else INVISIBLE
                }
            } else {
                binding.addToCartWithQuantityLayout.isEnabled = true
                binding.quantityText.visibility = INVISIBLE
                binding.quantityCartIcon.isEnabled = true
            }
        } else
            binding.addToCartWithQuantityLayout.visibility = GONE
    }

    /**
     * Prefers the SDUI badge: bindWidget runs first, and the resulting visibility decides whether
     * the image badge is shown.
     */
    private fun bindDeliveryBadge(dto: DisplayItemVO, sduiDeliveryBadge: UWidgetVO?) {
        binding.sduiDeliveryBadge.bindWidget(ActivityUtil.findActivity(context), sduiDeliveryBadge)
        if (binding.sduiDeliveryBadge.visibility == VISIBLE) {
            binding.deliveryBadge.visibility = GONE
        } else {
            with(binding) {
                deliveryBadge.visibility = VISIBLE

                // Without an icon URL, falls back to deliveryBadgeIconUrl and keeps the badge's
                // current size. With one, the badge is first sized from the icon's width and
                // height in dp, then loaded.
                if (dto.deliveryBadgeIcon?.url.isNullOrEmpty()) {
                    ImageLoader.requesterFromContext(context).load(dto.deliveryBadgeIconUrl).into(deliveryBadge)
                } else {
                    dto.deliveryBadgeIcon?.let {
                        (deliveryBadge.layoutParams as? ViewGroup.LayoutParams)?.apply {
                            width = it.width.dpToPixels(context)
                            height = it.height.dpToPixels(context)
                            deliveryBadge.layoutParams = this
                        }
                        ImageLoader.requesterFromContext(context).load(it.url)
                            .into(deliveryBadge)
                    }
                }
            }
        }
    }

    /**
     * Hides the direct-purchase area when there is no bottom layout or the item is sold out; only
     * the ADD_TO_CART_FIRST view type shows it.
     */
    private fun bindDirectPurchase(dto: DisplayItemVO, entity: ProductVitaminEntity) {
        if (dto.bottomPurchaseLayout == null || dto.isImprovedSoldOut()) {
            binding.directPurchaseContainer.visibility = GONE
            return
        }

        when (dto.bottomPurchaseLayout?.viewType) {
            "ADD_TO_CART_FIRST" ->
                bindAddToCartButton(
                    dto, binding.directPurchaseContainer, binding.addToCartButton,
                    entity, dto.bottomPurchaseLayout!!
                )
            else -> {
                // Any other view type hides the area.
                binding.directPurchaseContainer.visibility = GONE
            }
        }
    }

    /**
     * Two columns share the screen width minus 30 dp. For example, a 1080 px screen where 30 dp is
     * 90 px gives 990, so each image is 495 by 495. A non-positive width leaves itemWidth and the
     * layout params unchanged.
     */
    private fun updateImageSize() {
        val parentWidth = DisplayMetricsProvider.getScreenWidth(context)
            .minus(Dp.convertToPixels(context, 30))
        if (parentWidth <= 0) return

        itemWidth = parentWidth / 2

        binding.productImg.apply {
            // Replaces the image's params with new RelativeLayout params, so any rules the layout
            // file gave the old params are dropped.
            val params = RelativeLayout.LayoutParams(itemWidth, itemWidth)
            params.bottomMargin = Dp.convertToPixels(context, 8)
            this.layoutParams = params
        }
    }

    /**
     * Applies sold-out styling to the price colors, the faded badges and prices, the sold-out
     * text, the cart button and the also-viewed button.
     */
    private fun updateOosState(isSoldOut: Boolean, alsoViewedLink: String?, color: String?) {
        val themeTextSecondary =
            ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.rds_bluegray_400)
        val oosColor =
            ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.rds_red_700)

        // With no server color, sold-out prices turn gray and other prices use red; a server color
        // wins in both states.
        if (color.isNullOrEmpty()) {
            binding.salesPrice.setTextColor(if (isSoldOut) themeTextSecondary else oosColor)
            binding.salesPriceUnit.setTextColor(if (isSoldOut) themeTextSecondary else oosColor)
            binding.salesPricePrefix.setTextColor(if (isSoldOut) themeTextSecondary else oosColor)
        } else {
            resolveSalesPriceColor(color).let { salesPriceColor ->
                binding.salesPrice.setTextColor(salesPriceColor)
                binding.salesPriceUnit.setTextColor(salesPriceColor)
                binding.salesPricePrefix.setTextColor(salesPriceColor)
            }
        }

        // An alpha of 0.23 fades the secondary price and delivery info of sold-out items while
        // leaving them in place.
        binding.deliveryBadge.alpha = if (isSoldOut) 0.23f else 1f
        binding.discountRate.alpha = if (isSoldOut) 0.23f else 1f
        binding.originalPrice.alpha = if (isSoldOut) 0.23f else 1f
        binding.sduiDeliveryBadge.alpha = if (isSoldOut) 0.23f else 1f
        binding.outOfStockInfo.visibility = if (isSoldOut) VISIBLE else GONE
        // Sold-out items lose the cart button. Later steps in bindItem may hide it further but
        // never show it again.
        binding.cartButton.visibility = if (isSoldOut) GONE else VISIBLE
        // The also-viewed button depends only on the link, not on the sold-out state.
        binding.alsoViewedButton.visibility = if (alsoViewedLink.isNullOrEmpty()) GONE else VISIBLE
        if (isSoldOut && binding.discountRateBadge.isVisible) binding.discountRateBadge.visibility = GONE
    }

    /**
     * The timer reads the chronometer stored before binding; with no timer info it is hidden.
     */
    private fun bindPromotionTimer(dto: DisplayItemVO, entity: ProductVitaminEntity) {
        dto.promotionTimerInfo?.let {
            binding.promotionTimer.bind(entity, it, chronometer)
            binding.promotionTimer.visibility = VISIBLE
        } ?: run {
            binding.promotionTimer.visibility = GONE
        }
    }

    private fun setBrandInfo(dto: DisplayItemVO) {
        binding.brandInfoLayout.applyDataModel(dto.brandInfoFlexBox)
    }

    private fun setCouponBadge(dto: DisplayItemVO) {
        binding.couponBadge.applyDataModel(dto.pricingDiscountBadgeInfo)
    }

    /**
     * Shows the delete overlay only when the MARKED_TO_DELETE state is exactly true; a missing
     * state counts as not marked.
     */
    private fun setDeleteItemLayout(entity: ProductVitaminEntity) {
        val isMarkedToDelete = entity.getState(StateKey.MARKED_TO_DELETE) == true
        binding.deleteItemLayout.visibility = if (isMarkedToDelete) VISIBLE else GONE
    }

    /**
     * Hidden when the nudge or its text is null, or when the text is empty. The lambda after ?: is
     * called with (), so the null case actually executes.
     */
    private fun setDiscountRateBadge(dto: DisplayItemVO) {
        dto.discountRateNudge?.text?.let {
            if (it.isEmpty()) {
                binding.discountRateBadge.visibility = GONE
            } else {
                binding.discountRateBadge.visibility = VISIBLE
                TagUtil.bindBadge(binding.discountRateBadge, dto.discountRateNudge)
            }
        } ?: {
            binding.discountRateBadge.visibility = GONE
        }()
    }

    /**
     * Loads the square thumbnail with latency tracking turned on.
     */
    private fun setItemImage(dto: DisplayItemVO) {
        ImageLoader.requesterFromContext(context)
            .load(dto.thumbnailSquare)
            .isTrackingLatency(true)
            .into(binding.productImg)
    }

    /**
     * Sets the sold-out text before updateOosState decides whether it is shown.
     */
    private fun setOos(dto: DisplayItemVO) {
        binding.outOfStockInfo.text = dto.soldOutText
        updateOosState(
            dto.isImprovedSoldOut(), dto.alsoViewedLink,
            dto.salesPriceColor
        )
    }

    /**
     * Hides the whole row when prefix, discount and original price are all empty; otherwise each
     * part is shown or hidden on its own.
     */
    private fun setOriginalPriceArea(dto: DisplayItemVO) {
        if (dto.salesPricePrefix.isNullOrEmpty() && dto.discountRate.isNullOrEmpty() && dto.originalPrice.isNullOrEmpty()) {
            binding.originalPriceArea.visibility = GONE
        } else {
            binding.originalPriceArea.visibility = VISIBLE

            if (dto.salesPricePrefix.isNullOrEmpty()) {
                binding.salesPricePrefix.visibility = GONE
            } else {
                binding.salesPricePrefix.text = dto.salesPricePrefix
                binding.salesPricePrefix.visibility = VISIBLE
            }

            if (dto.discountRate.isNullOrEmpty()) {
                binding.discountRate.visibility = GONE
            } else {
                binding.discountRate.text = dto.discountRate
                binding.discountRate.visibility = VISIBLE
            }

            // originalPrice needs two entries, joined with no separator: ["12,000", "pts"] becomes
            // "12,000pts", drawn with a strike-through.
            if ((dto.originalPrice?.getOrNull(0) == null) || dto.originalPrice?.getOrNull(1) == null) {
                binding.originalPrice.visibility = GONE
            } else {
                val tmp = String.format(
                    "%s%s", dto.originalPrice?.getOrNull(0),
                    dto.originalPrice?.getOrNull(1)
                )

                if (tmp.isNotEmpty()) {
                    binding.originalPrice.text = tmp
                    // The strike flag is OR-ed into the existing paint flags, so the other flags
                    // stay set.
                    binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.originalPrice.visibility = VISIBLE
                } else {
                    binding.originalPrice.visibility = GONE
                }
            }
        }
    }

    /**
     * salesPrice needs both an amount at index 0 and a unit at index 1; if either is missing, both
     * views are hidden.
     */
    private fun setPriceInfo(dto: DisplayItemVO) {
        if (dto.salesPrice?.getOrNull(0) == null || dto.salesPrice?.getOrNull(1) == null) {
            binding.salesPrice.visibility = GONE
            binding.salesPriceUnit.visibility = GONE
        } else {
            binding.salesPrice.text = dto.salesPrice?.getOrNull(0)
            binding.salesPriceUnit.text = dto.salesPrice?.getOrNull(1)

            binding.salesPrice.visibility = VISIBLE
            binding.salesPriceUnit.visibility = VISIBLE
        }
        // The A/B flag picks which view shows reducePriceInfo and hides the other; the delivery
        // badge wraps onto its own flex line only in the vertical variant.
        if (FbiABTestMap.isUsePriceVerticalLayout()) {
            dto.reducePriceInfo?.let {
                if (it.isEmpty()) {
                    binding.verticalAdditionalPriceInfo.visibility = GONE
                } else {
                    binding.verticalAdditionalPriceInfo.renderRichTextWithFlag(it)
                    binding.verticalAdditionalPriceInfo.visibility = VISIBLE
                }
            } ?: {
                binding.verticalAdditionalPriceInfo.visibility = GONE
            }()

            binding.additionalPriceInfo.visibility = GONE
            binding.deliveryBadge.apply {
                (layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                    isWrapBefore = true
                }
                // requestLayout is needed because isWrapBefore is changed on the existing params
                // object without reassigning it.
                requestLayout()
            }
        } else {
            dto.reducePriceInfo?.let {
                if (it.isEmpty()) {
                    binding.additionalPriceInfo.visibility = GONE
                } else {
                    binding.additionalPriceInfo.renderRichTextWithFlag(it)
                    binding.additionalPriceInfo.visibility = VISIBLE
                }
            } ?: {
                binding.additionalPriceInfo.visibility = GONE
            }()

            binding.verticalAdditionalPriceInfo.visibility = GONE
            binding.deliveryBadge.apply {
                (layoutParams as? FlexboxLayout.LayoutParams)?.apply {
                    isWrapBefore = false
                }
                requestLayout()
            }
        }
    }

    /**
     * An empty or null date list hides the line; otherwise the parts are built into one spannable.
     */
    private fun setPromiseDeliveryDate(dto: DisplayItemVO) {
        if (dto.promiseDeliveryDate.isNullOrEmpty()) {
            binding.promiseDeliveryDate.visibility = GONE
        } else {
            binding.promiseDeliveryDate.text = SpannedUtil.buildSpannableList(
                context,
                dto.promiseDeliveryDate
            )
            binding.promiseDeliveryDate.visibility = VISIBLE
        }
    }

    /**
     * A tag with text wins over plain text; with neither, the whole layout is hidden.
     * setStockRemainingTextBadge reads this layout's visibility afterwards.
     */
    private fun setPurchaseCount(dto: DisplayItemVO) {
        binding.purchaseCountLayout.visibility = VISIBLE
        if (dto.purchaseCountTag?.text != null) {
            com.telvilia.mobile.rds.extension.TagUtil.bindTagVO(binding.purchaseCountTag, dto.purchaseCountTag)
            binding.purchaseCountTag.visibility = VISIBLE
            binding.purchaseCountText.visibility = GONE
        } else if (dto.purchaseCountText.isNullOrEmpty()) {
            binding.purchaseCountLayout.visibility = GONE
        } else {
            binding.purchaseCountText.text = dto.purchaseCountText
            binding.purchaseCountText.visibility = VISIBLE
            binding.purchaseCountTag.visibility = GONE
        }
    }

    /**
     * Shows the option icon only outside the edit-enabled state and only when the option picker
     * has an icon.
     */
    private fun setSeeMoreOption(dto: DisplayItemVO) {
        if (isEditEnabled()) {
            binding.seeMoreOptionButton.visibility = GONE
            return
        }

        val imageVO = dto.optionPicker?.icon ?: run {
            binding.seeMoreOptionButton.visibility = GONE
            return
        }

        dto.optionPicker?.apply {
            ImageLoader.requesterFromContext(context).load(imageVO.url).into(binding.seeMoreOptionButton)
            val tooltipVO = tooltip
            binding.seeMoreOptionButton.visibility = VISIBLE
            // Shown only while the stored tooltip count is below 3. The call is posted so it runs
            // after layout, when the button has a screen position and a width.
            if (ToolTipSharedPref.getFbiSeeMoreOptionTooltipCount() < 3) {
                binding.seeMoreOptionButton.post {
                    showOptionTooltip(this@FbiItemGridView, tooltipVO)
                }
            }
        } ?: run { binding.seeMoreOptionButton.visibility = GONE }
    }

    /**
     * Anchors the tooltip at the button's horizontal center and top edge on screen: a button at
     * x=600 with width 40 gives x=620. A null tooltip shows nothing.
     */
    private fun showOptionTooltip(it: FbiItemGridView, tooltip: TooltipVO?) {
        val location = intArrayOf(0, 0)
        it.binding.seeMoreOptionButton.getLocationOnScreen(location)
        tooltip?.let { tooltipVO ->
            it.fbiListItemProxy?.showTooltip(
                tooltipVO,
                location[0] + it.binding.seeMoreOptionButton.width / 2,
                location[1]
            )
        }
    }

    /**
     * Shows the stock-remaining text when present and adds a 10 dp bottom margin when the
     * purchase-count row is visible; this is why it runs after setPurchaseCount.
     */
    private fun setStockRemainingTextBadge(dto: DisplayItemVO) {
        if (dto.stockRemainingInfo == null) {
            binding.stockRemainingBadge.visibility = GONE
            return
        }
        binding.stockRemainingBadge.apply {
            val spanUtil = SpannedUtil.fromObjectList(context, dto.stockRemainingInfo?.description)
            text = spanUtil
            visibility = VISIBLE
            if (binding.purchaseCountLayout.isVisible) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, Dp.convertToPixels(context, 10))
            }
        }
    }

    /**
     * Hides the text area when there is no title.
     */
    private fun setTextAreaVisibility(dto: DisplayItemVO) {
        if (dto.title.isNullOrEmpty())
            binding.textArea.visibility = GONE
        else
            binding.textArea.visibility = VISIBLE
    }

    private fun setTitle(dto: DisplayItemVO) {
        binding.productTitle.text = dto.title
        // Uses the server line limit, defaulting to one line.
        binding.productTitle.maxLines = dto.titleMaxLines ?: 1
    }

    /**
     * Handles the direct-purchase button. The inner listener is notified first. A scheme action is
     * then dispatched with its own logging; otherwise the bottom layout's button logging is
     * parsed, given the cart ID and sent before adding to cart.
     */
    private fun onAddToCartClicked(
        entity: ProductVitaminEntity,
        layout: LinearLayout,
        button: ContainerButton,
        dto: DisplayItemVO
    ) {
        innerItemClickListener?.onInnerItemClick(entity, button)

        if (dto.addToCartInfo?.action is CoupangSchemeActionVO) {
            CommonActionHandler.dispatchAction(context, dto.addToCartInfo?.action as CoupangSchemeActionVO)
            ComponentLogFacade.sendClickLogs(dto.addToCartInfo?.logging)
        } else {
            // Without a proxy, this branch does nothing, not even logging.
            productVitaminProxy?.let { proxy ->
                val addToCartLogging =
                    (dto.bottomPurchaseLayout?.addToCartButton?.logging as? MutableMap<String, Any>)?.let {
                        parseLoggingVo(it)
                    }
                appendCartIdToLogging(addToCartLogging)
                ComponentLogFacade.sendClickLogs(addToCartLogging)
                proxy.value?.addToCartFbi(entity, layout)
            }
        }
    }

    /**
     * Ignored in edit mode. An option-table action with both openBottomSheet and productInfo opens
     * the sheet, and a scheme action is dispatched and logged. Anything else adds to cart and logs
     * with the cart ID.
     */
    private fun onCartButtonClick(entity: CommonListEntity) {
        if (isEditMode) return

        innerItemClickListener?.onInnerItemClick(entity, binding.cartButton)

        if (entity is ProductVitaminEntity) {
            val addToCartInfo = entity.displayItemVO?.addToCartInfo
            val action = addToCartInfo?.action
            if (action is OpenOptionTableBottomSheetActionVO) {
                // The action data is cast to OpenOptionTableBottomSheetVO; null data yields null
                // fields and falls through to add-to-cart.
                val openBottomSheet = (action.data as OpenOptionTableBottomSheetVO?)?.openBottomSheet
                val productInfo = (action.data as OpenOptionTableBottomSheetVO?)?.productInfo
                val logging = (action.data as OpenOptionTableBottomSheetVO?)?.logging
                if (openBottomSheet != null && productInfo != null) {
                    optionTableProductsProxy?.value?.openOptionTableBottomSheet(
                        openBottomSheet, productInfo,
                        logging, addToCartInfo?.logging, entity
                    )
                    return
                }
            } else if (action is CoupangSchemeActionVO) {
                CommonActionHandler.dispatchAction(context, action)
                // Here the cart ID is appended only when the A/B flag is on, unlike
                // logAddToCartClick, which always appends it.
                if (FbiABTestMap.isCartIdLoggingEnabled()) {
                    appendCartIdToLogging(addToCartInfo?.logging)
                }
                ComponentLogFacade.sendClickLogs(addToCartInfo?.logging)
                return
            }
            // Reached for actions that are neither kind and for option-table actions that lack
            // sheet data.
            productVitaminProxy?.value?.addToCartFbi(entity, binding.cartButton)
            logAddToCartClick(addToCartInfo, binding.cartButton)
        }
    }

    /**
     * Notifies the proxy first, then sends the option picker's delete logging, or null logging
     * when there is no option picker.
     */
    private fun onDeleteClicked(entity: ProductVitaminEntity, view: View) {
        fbiListItemProxy?.onDeleteItemClicked(entity)
        val deleteLogging = entity.displayItemVO?.let {
            if (it.optionPicker != null)
                it.optionPicker?.deleteLogging
            else
                null
        }
        ComponentLogFacade.sendClickLogs(deleteLogging)
    }

    /**
     * Same decision as the cart button, except that scheme actions get no special handling and the
     * action comes from the bound dto rather than from the entity.
     */
    private fun onQuantityLayoutClick(
        entity: CommonListEntity,
        dto: DisplayItemVO,
        view: View
    ) {
        if (isEditMode) return

        innerItemClickListener?.onInnerItemClick(entity, binding.addToCartWithQuantityLayout)

        if (entity is ProductVitaminEntity) {
            dto.addToCartInfo?.let { addToCartInfo ->
                val action = addToCartInfo.action
                if (action is OpenOptionTableBottomSheetActionVO) {
                    val openBottomSheet =
                        (action.data as OpenOptionTableBottomSheetVO?)?.openBottomSheet
                    val productInfo = (action.data as OpenOptionTableBottomSheetVO?)?.productInfo
                    val logging =
                        (action.data as OpenOptionTableBottomSheetVO?)?.logging
                    if (openBottomSheet != null && productInfo != null) {
                        optionTableProductsProxy?.value?.openOptionTableBottomSheet(
                            openBottomSheet, productInfo,
                            logging, addToCartInfo.logging, entity
                        )
                        return
                    }
                }
            }
            productVitaminProxy?.value?.addToCartFbi(entity, binding.addToCartWithQuantityLayout)
            logAddToCartClick(dto.addToCartInfo, view)
        }
    }

    /**
     * Logs the also-viewed click through the tracking logger and navigates to substitutes for
     * product entities.
     */
    private fun onOosSubstituteClick(
        entity: CommonListEntity, dto: DisplayItemVO, view: View
    ) {
        innerItemClickListener?.onInnerItemClick(entity, binding.alsoViewedButton)
        ViewEventLogHelper.sendClickLog(trackingLogger?.value, view, dto.alsoViewedLogging)

        if (entity is ProductVitaminEntity) {
            productVitaminNavigator?.value?.actionOosSubstituteClick(entity)
        }
    }

    private fun onUndoLanding(entity: ListItemEntity, view: View) {
        listItemEntityNavigator?.value?.landing(entity, view)
    }

    /**
     * Ignored while edit is enabled, matching setSeeMoreOption hiding the button.
     */
    private fun onOptionPickerClick(entity: CommonListEntity, view: View?) {
        if (isEditEnabled()) return

        if (entity is ProductVitaminEntity) {
            fbiListItemProxy?.onOptionPickerClicked(entity)
        }
    }

    /**
     * The feature flag picks the ID sent to undo: the display item's id (an empty string if
     * missing) or the entity's uniqueId.
     */
    private fun onUndoDeleteClick(entity: CommonListEntity, view: View) {
        if (entity is ProductVitaminEntity) {
            val itemId = if (FbiFeatureFlag.isDeleteItemNotWorkVariantB())
                entity.displayItemVO?.id ?: ""
            else
                entity.uniqueId
            fbiListItemProxy?.onUndoDeleteItem(itemId)
            ComponentLogFacade.sendClickLogs(entity.displayItemVO?.undoLogging)
        }
    }

    /**
     * Listeners are reinstalled on every bind, so each one captures the current entity and dto
     * rather than those of a previously bound item.
     */
    private fun bindClickListeners(dto: DisplayItemVO, entity: CommonListEntity) {
        // When the feature is on, the cart button gets a throttled listener; otherwise it gets the
        // hook dispatcher's listener. Both call onCartButtonClick.
        FeatureControl.runFeatureOrFallback(
            CommonFeatureControl.NUDGE_AA_BUNDLES.featureId,
            {
                WidgetUtil.setThrottledClickListener(binding.cartButton) {
                    onCartButtonClick(entity)
                }
            },
            {
                ClickHookDispatcher.setOnClickListener(binding.cartButton) { _ ->
                    onCartButtonClick(entity)
                }
            }
        )

        ClickHookDispatcher.setOnClickListener(binding.addToCartWithQuantityLayout) { view ->
            onQuantityLayoutClick(entity, dto, view)
        }

        ClickHookDispatcher.setOnClickListener(binding.alsoViewedButton) { view ->
            onOosSubstituteClick(entity, dto, view)
        }

        ClickHookDispatcher.setOnClickListener(binding.seeMoreOptionButton) { _ ->
            onOptionPickerClick(entity, binding.seeMoreOptionButton)
        }

        ClickHookDispatcher.setOnClickListener(binding.undoButton) { view ->
            onUndoDeleteClick(entity, view)
        }
    }

    /**
     * Skipped in the edit-enabled state because bindEditModeLayout has already set the content
     * padding.
     */
    private fun bindFirstLinePadding(dto: DisplayItemVO) {
        if (isEditEnabled().not()) updateTopPadding(dto.inCartFBIFirstLine)
    }

    /**
     * The first line gets no top padding and the others get 8 dp; left, right and bottom padding
     * are kept.
     */
    private fun updateTopPadding(inCartFBIFirstLine: Boolean) {
        binding.contentContainer.apply {
            if (inCartFBIFirstLine)
                setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            else
                setPadding(paddingLeft, Dp.viewToPixels(this@FbiItemGridView, 8), paddingRight, paddingBottom)
        }
    }

    /**
     * Removing the listener first keeps it from being registered twice when the same view is
     * rebound.
     */
    private fun bindEditModeLayout(entity: CommonListEntity) {
        binding.productImg.removeOnLayoutChangeListener(productImageLayoutChangeListener)
        // The edit-enabled layout uses tighter padding, a full-width image kept square by the
        // listener, and 6 dp guideline margins. It also shrinks the delete message and undo button
        // and adds a whole-cell click.
        if (isEditEnabled()) {
            WidgetUtil.setPadding(
                binding.contentContainer,
                context.dpToPxRounded(2),
                context.dpToPxRounded(0),
                context.dpToPxRounded(2),
                context.dpToPxRounded(20)
            )

            (binding.productImg.layoutParams as? RelativeLayout.LayoutParams)?.let { layoutParams ->
                binding.productImg.apply {
                    // WRAP_CONTENT is only a starting value; productImageLayoutChangeListener
                    // replaces it with the measured width.
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.bottomMargin = context.dpToPxRounded(8)
                    binding.productImg.layoutParams = layoutParams
                }
            }

            (binding.guideLineStart.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                binding.guideLineStart.apply {
                    layoutParams.marginStart = context.dpToPxRounded(6)
                    binding.guideLineStart.layoutParams = layoutParams
                }
            }
            (binding.guideLineEnd.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                binding.guideLineEnd.apply {
                    layoutParams.marginEnd = context.dpToPxRounded(6)
                    binding.guideLineEnd.layoutParams = layoutParams
                }
            }

            binding.productImg.addOnLayoutChangeListener(productImageLayoutChangeListener)

            binding.deleteItemMessage.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setPadding(
                    context.dpToPxRounded(4), paddingTop, context.dpToPxRounded(4), paddingBottom
                )
            }

            binding.undoButton.apply {
                style = TextButton.Style.XSMALL

                (layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                    layoutParams.topMargin = context.dpToPxRounded(12)
                    this.layoutParams = layoutParams
                }

                WidgetUtil.setPadding(this, 0, 0, 0, 0)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                text = context.getString(com.telvilia.mobile.commonui.R.string.str_undo)
            }

            if (entity is ProductVitaminEntity) {
                // For product entities, the whole cell becomes clickable and opens the item
                // through listItemEntityNavigator.
                ClickHookDispatcher.setOnClickListener(this) {
                    onUndoLanding(entity as ListItemEntity, it)
                }
            }
        }
    }

    /**
     * Non-product entities make the cell INVISIBLE, which keeps its grid slot, and skip all
     * binding.
     */
    fun bindItem(entity: CommonListEntity?) {
        if (entity !is ProductVitaminEntity) {
            visibility = INVISIBLE
            return
        }

        visibility = VISIBLE
        // Order matters. Texts are cleared first and the edit layout comes before content.
        // setPurchaseCount precedes the stock badge, and setOos precedes the quantity and
        // direct-purchase steps that may hide the cart button. setPriceInfo precedes
        // bindAdditionalPriceLayout, which reads the extra-price visibility.
        clearTexts()
        bindEditModeLayout(entity)
        entity.displayItemVO?.let {
            setItemImage(it)
            bindDeliveryBadge(it, (entity as? ProductVitaminEntity)?.sduiDeliveryBadge)
            setPriceInfo(it)
            setCouponBadge(it)
            setPurchaseCount(it)
            setTitle(it)
            setBrandInfo(it)
            setOos(it)
            setDiscountRateBadge(it)
            setOriginalPriceArea(it)
            setTextAreaVisibility(it)
            setSeeMoreOption(it)
            setDeleteItemLayout(entity)
            bindClickListeners(it, entity)
            setPromiseDeliveryDate(it)
            setStockRemainingTextBadge(it)
            bindPromotionTimer(it, entity)
            updateQuantityButton(it, entity)
            bindDirectPurchase(it, entity)
            bindFirstLinePadding(it)
        }
        // These two steps run even when displayItemVO is null.
        bindAdditionalPriceLayout(entity.sdui)
        bindDeleteLayout(entity)
    }

    /**
     * SDUI 추가가격 정보 Bind
     */
    private fun bindAdditionalPriceLayout(sdui: ProductUnitSduiVO?) {
        // Binds the SDUI extra-price block when present, then places the sold-out text below the
        // lowest visible price element.
        val commonProvider = DependenciesProviderImpl.createCommonProvider(context)
        sdui?.reducePriceInfo?.let { reducePriceInfo ->
            binding.legoAdditionalPriceInfo.bindContainerView(reducePriceInfo, commonProvider)
        }
        // 품절 정보 위에 올 뷰를 노출 상태에 따라 변경
        val topView = if (binding.legoAdditionalPriceInfo.isVisible) binding.legoAdditionalPriceInfo
        else if (binding.additionalPriceInfo.isVisible) binding.additionalPriceInfo
        else binding.couponBadge
        (binding.outOfStockInfo.layoutParams as? RelativeLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.removeRule(RelativeLayout.BELOW)
            // The old BELOW rule is removed first to clear the anchor from the previous bind. The
            // new anchor is the SDUI block if visible, else the text extra-price, else the coupon
            // badge.
            layoutParams.addRule(RelativeLayout.BELOW, topView.id)
            binding.outOfStockInfo.layoutParams = layoutParams
        }
    }

    /**
     * 삭제 버튼 UI Bind
     */
    private fun bindDeleteLayout(entity: ProductVitaminEntity) {
        // The button appears only in edit mode, for items not yet marked, whose option picker has
        // both a delete URL and delete data.
        val isMarkedToDelete = entity.getState(StateKey.MARKED_TO_DELETE) == true

        val showDeleteButton = entity.displayItemVO?.optionPicker?.deleteProductUrl != null &&
            (entity.displayItemVO?.optionPicker?.deleteProductData != null)
        val isDeleteButtonVisible = isEditMode && !isMarkedToDelete && showDeleteButton
        binding.deleteButton.visibility = if (isDeleteButtonVisible) VISIBLE else GONE

        // The listener is set even when the button is hidden, so it always refers to the current
        // entity.
        ClickHookDispatcher.setOnClickListener(binding.deleteButton) { view ->
            onDeleteClicked(entity, view)
        }
    }

    /**
     * Forwards each chronometer tick to the promotion timer.
     */
    override fun onTick() {
        binding.promotionTimer.onTick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        var viewParent: ViewParent? = parent
        // Walks up the parents until a DoubleGridView is found; once it is cached, later attaches
        // skip the walk.
        while (viewParent != null && doubleGridView == null) {
            if (viewParent is DoubleGridView) {
                doubleGridView = viewParent
                break
            }
            viewParent = viewParent.parent
        }

        // setStyle(null) is called on every attach, including reattaches of a recycled view.
        doubleGridView?.setStyle(null)
    }

    /**
     * Must be set before bindItem for the promotion timer to receive it.
     */
    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

    /**
     * Position and mode are ignored; binding depends only on the model.
     */
    override fun setViewData(model: CommonListEntity?, position: Int, mode: ViewMode?) {
        bindItem(model)
    }

    /**
     * This cell does not ask the grid to align cell bottoms.
     */
    override fun needAlignGridBottom(): Boolean = false

    /**
     * Fills four of the lazy collaborators from the scoped store; editModeChecker and
     * listItemEntityNavigator come only from their setters.
     */
    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        productVitaminProxy = scopedModuleStore.badgeController
        trackingLogger = scopedModuleStore.wishListHandler
        productVitaminNavigator = scopedModuleStore.productActionHandler
        optionTableProductsProxy = scopedModuleStore.reviewCountHandler
    }
}
