/*
 * Renders one product tile in the cart's grid of similar fashion items. bindData takes a product
 * entity and fills the image, brand line, title, price area and add-to-cart button from its
 * display data. Call configure first: theme and forceEmphasis are read while binding, but the
 * navigator and add-to-cart listener are read only when a click fires. The price area takes one of
 * two paths: a server-driven price widget when the entity carries one, otherwise the separate
 * price text fields plus a delivery badge. The add-to-cart button shows a quantity badge from the
 * entity's list add-to-cart state.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImage
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.fitImageToParentWidth
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.databinding.CartItemSimilarFashionGridBinding
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setTextColor as setTextColorStateList
import com.telvilia.mobile.rds.parts.util.setVisible as setViewVisible
import kotlin.math.max

class CartSimilarFashionGridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its children sit under this
     * ConstraintLayout rather than in a separate wrapper added later.
     */
    private val binding = CartItemSimilarFashionGridBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Both callbacks are read only when a click fires, so a null navigator makes a tile tap do
     * nothing, and configure can replace either one after bindData.
     */
    private var navigator: ListItemEntityNavigator? = null
    private var addToCartListener: AddToCartListener? = null
    /**
     * theme and forceEmphasis are read only during bindData, so a change made through configure
     * shows on the next bind, not on the content already shown.
     */
    private var theme: Theme = Theme.COUPANG
    private var forceEmphasis: Boolean = false

    init {
        // Full width and wrap-content height by default; a parent that adds this view with its own
        // params replaces these.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        // The ripple is set as the foreground so touch feedback draws over the child views, not
        // behind them.
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
    }

    /**
     * An entity that is not a ProductVitaminEntity returns here, before any field is bound or a
     * click handler is set. With a null displayItemVO the fields keep what an earlier bind left,
     * but the tap handler is still re-registered for the new entity.
     */
    fun bindData(entity: ProductBaseEntity) {
        val item = entity as? ProductVitaminEntity ?: return
        item.displayItemVO?.let { displayItemVO ->
            setItemImage(displayItemVO)
            setBrandInfo(displayItemVO)
            setTitle(displayItemVO)
            setPrice(displayItemVO, item)
            setAddToCart(displayItemVO, entity)
        }
        ClickHookDispatcher.setOnClickListener(this) { dispatchItemLanding(entity, it) }
    }

    private fun dispatchItemLanding(entity: ProductBaseEntity, view: View) {
        navigator?.landing(entity, view)
    }

    private fun setItemImage(displayItemVO: DisplayItemVO) {
        binding.productImage.applyRemoteImage(
            displayItemVO.thumbnailSquare, R.drawable.list_loadingimage_hc
        )
    }

    private fun setBrandInfo(displayItemVO: DisplayItemVO) {
        val brandInfo = displayItemVO.brandInfo
        // A non-empty brand rich text shows the brand line and sets the title's top margin to 4dp.
        // Otherwise the brand line is hidden and the margin becomes 8dp. Both branches set the
        // margin, so each bind replaces the spacing from the last one.
        if (brandInfo?.brandRichText != null && brandInfo.brandRichText.isNotEmpty()) {
            binding.brandInfoText.setViewVisible()
            binding.brandInfoText.renderRichTextWithFlag(brandInfo.brandRichText)
            val params = binding.title.layoutParams as MarginLayoutParams
            params.topMargin = dpToPxRounded(context, 4)
            binding.title.layoutParams = params
        } else {
            binding.brandInfoText.setGone()
            val params = binding.title.layoutParams as MarginLayoutParams
            params.topMargin = dpToPxRounded(context, 8)
            binding.title.layoutParams = params
        }
    }

    private fun setTitle(displayItemVO: DisplayItemVO) {
        // The title source is picked in this order: expression spans, then the grid title model,
        // then plain text. The title is hidden only when all three are missing or empty.
        if (!displayItemVO.titleExpression.isNullOrEmpty()) {
            binding.title.setVisible(true)
            binding.title.text = SpannedUtil.buildSpannableList(context, displayItemVO.titleExpression)
        } else if (displayItemVO.gridViewTitle != null) {
            binding.title.setVisible(true)
            binding.title.bindTextView(displayItemVO.gridViewTitle)
        } else if (!displayItemVO.title.isNullOrEmpty()) {
            binding.title.setVisible(true)
            binding.title.text = displayItemVO.title
        } else {
            binding.title.setVisible(false)
        }
    }

    // sdui.price 가 있으면 SDUI 가격 유닛을, 없으면 기존 가격 필드와 배송 배지를 바인딩
    private fun setPrice(displayItemVO: DisplayItemVO, entity: ProductVitaminEntity) {
        // sdui.price 우선
        if (bindSduiPrice(entity.sduiPrice)) return

        // Reached only when there is no SDUI price, so the SDUI unit is hidden here in case an
        // earlier bind showed it.
        binding.sduiPricingUnit.setGone()
        setOriginalPriceFields(displayItemVO)
        setDeliveryBadge(displayItemVO.deliveryBadgeIcon)
    }

    /**
     * sdui.price 를 sduiPricingUnit 에 바인딩하고 기존 가격 영역과 배송 배지를 비운다. 값이 없으면 false 반환.
     */
    private fun bindSduiPrice(value: UWidgetVO?): Boolean {
        if (value == null) return false

        binding.sduiPricingUnit.setViewVisible()
        val activity = ActivityUtil.findActivity(context)
        binding.sduiPricingUnit.bindWidget(activity, value)
        binding.priceContainer.setGone()
        // The badge gets a null url, the same call setDeliveryBadge makes when there is no icon,
        // so the SDUI path shows no delivery badge.
        binding.deliveryBadge.applyRemoteImage(null, null, true)
        return true
    }

    private fun setOriginalPriceFields(displayItemVO: DisplayItemVO) {
        // Each flag controls one field on its own, and a field without data is hidden so nothing
        // from a previous product stays visible. The container is shown if any flag holds. For
        // example, a discount rate alone gives a visible container holding only that field.
        val hasSalesPricePrefix = displayItemVO.salesPricePrefix?.hasText() == true
        val hasDiscountRate = displayItemVO.discountRate?.hasText() == true
        val hasOriginalPrice = displayItemVO.originalPriceExpression?.hasItems() == true ||
                displayItemVO.originalPrice?.hasItems() == true
        val hasSalesPriceText = displayItemVO.salePriceExpression?.hasItems() == true ||
                displayItemVO.salesPrice?.hasItems() == true

        if (hasSalesPricePrefix) setSalesPricePrefix(displayItemVO)
        else binding.salesPricePrefix.setGone()

        if (hasDiscountRate) setDiscountRate(displayItemVO)
        else binding.discountRate.setGone()

        if (hasOriginalPrice) setOriginalPrice(displayItemVO)
        else binding.originalPrice.setGone()

        if (hasSalesPriceText) setSalesPrice(displayItemVO)
        else binding.salesPrice.setGone()

        val hasAnyPriceToDisplay = hasSalesPricePrefix || hasDiscountRate || hasOriginalPrice || hasSalesPriceText
        binding.priceContainer.setVisible(hasAnyPriceToDisplay)
    }

    private fun setSalesPricePrefix(displayItemVO: DisplayItemVO) {
        binding.salesPricePrefix.text = displayItemVO.salesPricePrefix
        // RLUX or forceEmphasis sets the prefix to 12sp with a dark bluegray color. The other
        // price fields below check only for RLUX and ignore forceEmphasis.
        if (theme == Theme.RLUX || forceEmphasis) {
            binding.salesPricePrefix.textSize = 12f
            binding.salesPricePrefix.setTextColorStateList(
                ColorStateList.valueOf(context.getColorSafely(R.color.rds_bluegray_1000))
            )
        }
        val params = binding.salesPricePrefix.layoutParams as? MarginLayoutParams
        // The margin is changed on the existing params object and not assigned back. Params that
        // are not margin params are skipped.
        params?.bottomMargin = dpToPxRounded(context, 4)
        binding.salesPricePrefix.setViewVisible()
    }

    private fun setDiscountRate(displayItemVO: DisplayItemVO) {
        binding.discountRate.text = displayItemVO.discountRate
        binding.discountRate.setViewVisible()
    }

    private fun setOriginalPrice(displayItemVO: DisplayItemVO) {
        // Expression spans take precedence over the raw list, and strike-through is added only on
        // the raw-list path.
        if (!displayItemVO.originalPriceExpression.isNullOrEmpty()) {
            binding.originalPrice.text = SpannedUtil.buildSpannableList(
                context, displayItemVO.originalPriceExpression
            )
            binding.originalPrice.setViewVisible()
        } else if (!displayItemVO.originalPrice.isNullOrEmpty()) {
            // Only the first two entries are joined. For example, ["12,000", "won"] gives
            // "12,000won", a third entry is dropped, and a single entry is shown alone.
            val finalPriceText =
                displayItemVO.originalPrice?.getOrNull(0).orEmpty() +
                        displayItemVO.originalPrice?.getOrNull(1).orEmpty()
            binding.originalPrice.text = finalPriceText
            // OR-ing the flag adds strike-through and keeps any paint flags already set.
            binding.originalPrice.paintFlags =
                binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            if (theme == Theme.RLUX) {
                binding.originalPrice.textSize = 12f
                binding.originalPrice.setTextColorStateList(
                    ColorStateList.valueOf(context.getColorSafely(R.color.rds_bluegray_600))
                )
            }

            binding.originalPrice.setViewVisible()
        }
    }

    private fun setSalesPrice(displayItemVO: DisplayItemVO) {
        if (!displayItemVO.salePriceExpression.isNullOrEmpty()) {
            binding.salesPrice.text = SpannedUtil.buildSpannableList(
                context, displayItemVO.salePriceExpression
            )
            binding.salesPrice.setViewVisible()
        } else if (!displayItemVO.salesPrice.isNullOrEmpty()) {
            // Same two-entry join as the original price. Under RLUX the text becomes 14sp, bold
            // and dark bluegray.
            binding.salesPrice.text =
                displayItemVO.salesPrice?.getOrNull(0).orEmpty() +
                        displayItemVO.salesPrice?.getOrNull(1).orEmpty()

            if (theme == Theme.RLUX) {
                binding.salesPrice.textSize = 14f
                binding.salesPrice.setTextColorStateList(
                    ColorStateList.valueOf(context.getColorSafely(R.color.rds_bluegray_1000))
                )
                binding.salesPrice.setTypeface(null, Typeface.BOLD)
            }
            binding.salesPrice.setViewVisible()
        }
    }

    private fun setDeliveryBadge(deliveryBadgeIcon: ImageVO?) {
        // A missing or empty url gets a null url load, and the badge's size is left as it was.
        if (deliveryBadgeIcon?.url.isNullOrEmpty()) {
            binding.deliveryBadge.applyRemoteImage(null, null, true)
            return
        }

        binding.deliveryBadge.applyRemoteImage(deliveryBadgeIcon?.url, null, true)

        // Under the experiment flag, the size is fitted to gridContent's width. The call is posted
        // so it runs after layout, when gridContent has a measured width. Otherwise the icon's
        // width and height are used directly as dp values, so 40x16 becomes 40x16dp in pixels. In
        // both branches, an icon with a zero or negative dimension keeps the current size.
        if (CommonABTestMap.isExpsW1N1Ab()) {
            if (deliveryBadgeIcon != null && deliveryBadgeIcon.width > 0 && deliveryBadgeIcon.height > 0) {
                binding.deliveryBadge.post {
                    applyThumbnailSize(deliveryBadgeIcon, binding, binding.gridContent)
                }
            }
        } else {
            // imageVO.width/height dp → px
            if (deliveryBadgeIcon != null && deliveryBadgeIcon.width > 0 && deliveryBadgeIcon.height > 0) {
                val params = binding.deliveryBadge.layoutParams
                params.width = dpToPxRounded(context, deliveryBadgeIcon.width)
                params.height = dpToPxRounded(context, deliveryBadgeIcon.height)
                binding.deliveryBadge.layoutParams = params
            }
        }
    }

    private fun setAddToCart(displayItemVO: DisplayItemVO, entity: ProductBaseEntity) {
        val entity = entity as? ProductVitaminEntity
        // The button is hidden and its click handler removed when there is no add-to-cart info,
        // the item is sold out, or the entity is not a ProductVitaminEntity, so a recycled tile
        // cannot add the wrong product.
        if (displayItemVO.addToCartInfo == null || entity == null || displayItemVO.soldOut) {
            binding.addToCartImageWithQuantity.setVisible(false)
            binding.qatcQuantityBadge.setGone()
            ClickHookDispatcher.setOnClickListener(binding.addToCartImageWithQuantity, null)
            return
        }

        binding.addToCartImageWithQuantity.setVisible(true)

        if (theme == Theme.RLUX) {
            binding.addToCartImageWithQuantity.setImageResource(R.drawable.rlux_selector_add_to_cart_on_list)
        } else {
            binding.addToCartImageWithQuantity.setImageResource(R.drawable.common_selector_add_to_cart_on_list)
        }

        // The button is a fixed 32dp square in every theme; only its drawable depends on the
        // theme.
        binding.addToCartImageWithQuantity.layoutParams = binding.addToCartImageWithQuantity.layoutParams.apply {
            width = dpToPxRounded(context, 32)
            height = dpToPxRounded(context, 32)
        }

        // The state stored on the entity under LIST_ADD_TO_CART decides the enabled state and the
        // quantity shown.
        val listAddToCartVO = entity.getState<ListAddToCartVO>(StateKey.LIST_ADD_TO_CART)
        bindQuantityBadge(listAddToCartVO)

        // Only this button's handler calls the listener; a tap elsewhere on the tile goes to the
        // navigator instead.
        ClickHookDispatcher.setOnClickListener(binding.addToCartImageWithQuantity) {
            addToCartListener?.onAddToCart(entity)
        }
    }

    private fun bindQuantityBadge(listAddToCartVO: ListAddToCartVO?) {
        // Enabled is set before styleQuantityBadge runs, because that method picks the badge color
        // from the badge's enabled flag. With no state, the badge is hidden and the icon
        // re-enabled, but the badge's own enabled flag is left unchanged.
        listAddToCartVO?.let { vo ->
            // 상품별 enabled 값을 담기 아이콘과 수량 배지에 반영함
            binding.addToCartImageWithQuantity.isEnabled = vo.enabled
            binding.qatcQuantityBadge.isEnabled = vo.enabled

            // Examples: max 10 with current 15 shows "10", max 0 with current 3 shows "3", and a
            // current quantity of zero or less hides the badge.
            if (vo.currentQuantity > 0) {
                // maxQuantity 가 양수일 때만 cap 적용
                val displayQuantity = if (vo.maxQuantity > 0) {
                    minOf(vo.maxQuantity, vo.currentQuantity)
                } else {
                    vo.currentQuantity
                }
                binding.qatcQuantityBadge.text = displayQuantity.toString()
                binding.qatcQuantityBadge.setViewVisible()
                styleQuantityBadge()
            } else {
                binding.qatcQuantityBadge.setGone()
            }
        } ?: run {
            binding.qatcQuantityBadge.setGone()
            binding.addToCartImageWithQuantity.isEnabled = true
        }
    }

    private fun styleQuantityBadge() {
        if (theme == Theme.RLUX) {
            // Under RLUX the badge is an oval, dark when enabled and lighter when disabled. Other
            // themes keep the background from the layout.
            val bgColorRes = if (binding.qatcQuantityBadge.isEnabled) {
                R.color.rds_bluegray_1000
            } else {
                R.color.rds_bluegray_400
            }
            binding.qatcQuantityBadge.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, bgColorRes))
            }
            val size = dpToPxRounded(context, 20)
            binding.qatcQuantityBadge.minWidth = size
            binding.qatcQuantityBadge.minHeight = size
            // Posted so the badge's width and height are measured with the new text and the 20dp
            // minimum before the square size is computed.
            binding.qatcQuantityBadge.post { fitQuantityBadgeSquare(binding.qatcQuantityBadge) }
        }
    }

    private fun fitQuantityBadgeSquare(view: View) {
        // Both sides take the larger one. For example, a 28x20 badge becomes 28x28. A badge that
        // is already square keeps its params, so no new layout request is made.
        val size = max(view.width, view.height)
        if (view.width != size || view.height != size) {
            view.layoutParams = view.layoutParams.apply {
                width = size
                height = size
            }
        }
    }

    /**
     * Stores the callbacks and styling flags. The styling takes effect on the next bindData, while
     * the callbacks take effect on the next click.
     */
    fun configure(
        navigator: ListItemEntityNavigator?,
        addToCartListener: AddToCartListener?,
        theme: Theme,
        forceEmphasis: Boolean
    ) {
        this.navigator = navigator
        this.addToCartListener = addToCartListener
        this.theme = theme
        this.forceEmphasis = forceEmphasis
    }

    private fun applyThumbnailSize(
        deliveryBadgeIcon: ImageVO,
        binding: CartItemSimilarFashionGridBinding,
        gridContent: LinearLayout,
    ) {
        // The fitted width and height are converted from dp to pixels. A null result, or one with
        // a non-positive side, leaves the badge's current size.
        val fittedImage = fitImageToParentWidth(deliveryBadgeIcon, gridContent)
        if (fittedImage != null && fittedImage.width > 0 && fittedImage.height > 0) {
            binding.deliveryBadge.layoutParams = binding.deliveryBadge.layoutParams.apply {
                width = dpToPxRounded(context, fittedImage.width)
                height = dpToPxRounded(context, fittedImage.height)
            }
        }
    }

    /**
     * Receives the product only when its add-to-cart button was visible and tapped, which means it
     * had add-to-cart info and was not sold out.
     */
    interface AddToCartListener {
        fun onAddToCart(entity: ProductVitaminEntity)
    }
}
