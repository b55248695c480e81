/*
 * Displays one recommended product row in the cart threshold area by inflating its own binding and
 * filling it from a ProductVitaminEntity wrapped as a CartFbiDisplayItem. bind sets the row
 * height, title, tag, thumbnail and pricing unit in that order. Whether the pricing flexbox has
 * any children picks a compact style, which then controls the price texts, the delivery badge and
 * the subtitle. The buy button and a click on the whole row pass the entity and position to the
 * CartThresholdUIController. measureHeight binds a detached instance only to read its measured
 * height.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.fbi

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartThresholdRecoItemBinding
import com.telvilia.mobile.domain.cart.dto.CartFbiDisplayItem
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartThresholdUIController
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class CartThresholdRecoItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun bind(entity: CommonListEntity?,
             cartThresholdUIController: Lazy<CartThresholdUIController?>?,
             systemTimeRepository: Lazy<*>?,
             position: Int
    ): View {
        // Null or any other entity type skips every binding step, but the view is still returned,
        // so measureHeight then reports the height of the unfilled layout.
        if (entity != null && entity is ProductVitaminEntity) {
            val displayItem: CartFbiDisplayItem = CartFbiDisplayItem.Companion.getInstance(entity)
            // The layout height is overridden only when the entity supplies a non-null height.
            // Assigning layoutParams back is what makes the view request a new layout with that
            // height.
            displayItem.localEntity.height?.toInt()?.let {
                with(rootLayout.layoutParams) {
                    height = it
                    rootLayout.layoutParams = this
                }
            }
            CartUtil.setTextAttributes(binding.title, displayItem.name)
            binding.freeDeliveryTip.bindTagVO(displayItem.tag)
            // A missing tag makes the tip invisible rather than gone, so it keeps its space and
            // the rest of the row stays in place.
            if (displayItem.tag != null) {
                binding.freeDeliveryTip.setVisible()
            } else {
                binding.freeDeliveryTip.setInvisible()
            }

            CartUtil.bindImage(binding.thumbnail, displayItem.image)
            val pricingUnitFlexbox: FlexBoxVO? = displayItem.pricingUnitFlexbox
            bindPricing(pricingUnitFlexbox)
            // This uses the same check as bindPricing, so the compact style is on exactly when the
            // server-driven pricing unit is shown.
            val isSmallPricingUnitStyle = pricingUnitFlexbox.hasChildren()
            bindDetails(displayItem, isSmallPricingUnitStyle)
            bindBuyButton(displayItem, entity, cartThresholdUIController, position)
            // The controller is read only when the click happens. If either the Lazy or its value
            // is null, the click does nothing. The event carries this view, the entity and the
            // position.
            val goToSdp: (Any) -> Unit = {
                val eventName: String = "event_go_to_sdp"
                val event = ViewEvent(eventName, this@CartThresholdRecoItemLayout, entity, position)
                cartThresholdUIController?.value?.run { eventGoToSdp(entity, event) }
            }
            ClickHookDispatcher.setOnClickListener(binding.root) { view -> goToSdp(view) }
        }
        return this
    }

    /**
     * The binding is inflated with this layout as parent and attached at construction, before bind
     * can run.
     */
    private val binding: CartThresholdRecoItemBinding =
        CartThresholdRecoItemBinding.inflate(LayoutInflater.from(context), this, true)

    private val rootLayout: ConstraintLayout = binding.root

    /**
     * The result is true only for a non-null flexbox whose children list is non-null and holds at
     * least one item. Any null along the chain gives false through the == true comparison.
     */
    private fun FlexBoxVO?.hasChildren(): Boolean = this?.children?.isNullOrEmpty()?.not() == true

    private fun bindBuyButton(cartFbiDisplayItem: CartFbiDisplayItem,
                              entity: CommonListEntity?,
                              cartThresholdUIController: Lazy<CartThresholdUIController?>?,
                              position: Int) {
        val addCartButton: LinkUrlVO? = cartFbiDisplayItem.addCartButton
        // The button style is always this outline style. Its text comes from the server's
        // attributed title when the button data is present, and from the string resource
        // otherwise.
        val style: ContainerButton.Style = ContainerButton.Style.OUTLINE_BLUE_MEDIUM
        val buttonText: String = context.getString(R.string.cart_reminder_buy_button)
        binding.bottomButton.setStyle(style)
        if (addCartButton != null) {
            addCartButton?.attributedTitle?.let {
                binding.bottomButton.setText(SpannedUtil.buildSpannableList(context, it))
            }
        } else {
            binding.bottomButton.setText(buttonText)
        }
        CartUtil.bindClick(binding.bottomButton) {
            // Add-to-cart fires only when a controller Lazy was passed and the entity is a
            // ProductVitaminEntity. The trailing true is passed through unchanged.
            if (cartThresholdUIController != null && entity is ProductVitaminEntity) {
                cartThresholdUIController.value?.run { eventAddToCart(entity, position, true) }
            }
        }
    }

    private fun bindSubtitle(displayItem: CartFbiDisplayItem, isSmallPricingUnitStyle: Boolean) {
        // The subtitle is hidden when it is empty or null, or whenever the compact pricing style
        // is active, even if subtitle text exists.
        if (TextUtils.isEmpty(displayItem.subtitle) || isSmallPricingUnitStyle) {
            binding.rate.visibility = View.GONE
        } else {
            binding.rate.text = displayItem.subtitle
            binding.rate.visibility = View.VISIBLE
        }

        // The 4dp bottom margin is applied only to a visible subtitle. The cast requires the rate
        // view's parent to be a LinearLayout; with any other parent it throws ClassCastException.
        if (binding.rate.visibility == View.VISIBLE) {
            (binding.rate.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = dpToPixels(4, context)
            }.run {
                binding.rate.layoutParams = this
            }
        }
    }

    private fun bindDetails(displayItem: CartFbiDisplayItem, isSmallPricingUnitStyle: Boolean) {
        CartUtil.setTextAttributesWithAlpha(binding.discount, displayItem.originalPriceText, isSmallPricingUnitStyle, false)
        CartUtil.setTextAttributesWithAlpha(binding.finalPrice, displayItem.finalPriceText, isSmallPricingUnitStyle, false)
        CartUtil.setTextAttributesWithAlpha(binding.discountRate, displayItem.discountDetail, isSmallPricingUnitStyle, false)
        // In compact style the delivery badge is removed from the layout instead of being bound.
        if (isSmallPricingUnitStyle) {
            binding.deliveryImg.setGone()
        } else {
            CartUtil.bindImage(binding.deliveryImg, displayItem.badgeImage)
        }
        bindSubtitle(displayItem,  isSmallPricingUnitStyle)
    }

    private fun bindPricing(pricingUnitFlexbox: FlexBoxVO?) {
        if (pricingUnitFlexbox.hasChildren()) {
            binding.serverDrivenPricingUnit.setVisible()
            // The flexbox gets the sizes declared in the view's layout params. Constants such as
            // MATCH_PARENT (-1) pass through unchanged, and missing params give 0.
            binding.serverDrivenPricingUnit.applyDataModel(
                pricingUnitFlexbox,
                width = binding.serverDrivenPricingUnit.layoutParams?.width ?: 0,
                height = binding.serverDrivenPricingUnit.layoutParams?.height ?: 0
            )
        } else {
            binding.serverDrivenPricingUnit.setGone()
        }
    }

    companion object {

        fun measureHeight(
            context: Context,
            entity: CommonListEntity,
            cartThresholdUIController: Lazy<CartThresholdUIController?>?,
            systemTimeRepository: Lazy<*>?,
            position: Int
        ): Int =
            CartThresholdRecoItemLayout(context)
                .bind(entity, cartThresholdUIController, systemTimeRepository, position)
                .run {
                    // Zero for both specs means MeasureSpec.UNSPECIFIED, so the unattached view
                    // measures to its content height.
                    measure(0, 0)
                    measuredHeight
                }
    }
}
