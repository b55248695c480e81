/*
 * Shows an add-to-cart icon with an optional quantity badge, driven by a ListAddToCartVO cart
 * state. The layout depends on whether the device uses a large font scale. With a large font
 * scale, the icon is pinned to the bottom-start corner and a separate badge container holds the
 * count. Otherwise that container is hidden and an inline label shows the count. updateView,
 * bindWithClickListener and bindItem all end in updateQuantityState, which sets the badge text,
 * visibility and enabled flags, makes the badge square and writes logging tags.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupQatcBinding
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroupImpl
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.parts.util.setGone
import kotlin.math.max
import kotlin.math.min

class QuickAddToCartGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    BaseQuickAddToCartView(context, attrs, defStyleAttr),
    LogSupportedGroup by LogSupportedGroupImpl() {
    private val binding = ProductUnitGroupQatcBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read once during construction, so the choice between the two badge layouts stays fixed for
     * this view's lifetime.
     */
    private val largeFontScale: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    init {
        if (largeFontScale) {
            // The safe cast means the icon keeps its XML constraints if its params are not
            // ConstraintLayout params. Here 0 is ConstraintLayout's parent id, so the icon is
            // bound to all four parent edges, and the biases 0 and 1 push it to the bottom-start
            // corner.
            val addToCartImageLayoutParams = binding.addToCartImage.layoutParams as? ConstraintLayout.LayoutParams
            addToCartImageLayoutParams?.apply {
                topToTop = 0
                bottomToBottom = 0
                startToStart = 0
                endToEnd = 0

                horizontalBias = 0f
                verticalBias = 1f
            }?.let { binding.addToCartImage.layoutParams = it }
        } else {
            // In the normal font scale the separate badge is never used, so it is removed from
            // layout up front.
            binding.addToCartQuantityContainer.setGone()
        }
    }

    /**
     * In the normal font scale the inline label acts as both the enabled target and the text view,
     * so both getters return the same view.
     */
    private fun getLabelOfAddToCartQuantityContainer(): View {
        return if (largeFontScale) binding.addToCartQuantityContainer else binding.labelOfAddToCartQuantity
    }

    private fun getLabelOfAddToCartQuantityText(): TextView {
        return if (largeFontScale) binding.fontScaleLabelOfAddToCartQuantity else binding.labelOfAddToCartQuantity
    }

    private fun bindDisplayItem(displayItem: ProductUnitDisplayItemVO?, entity: ProductBaseEntity?, showQuantity: Boolean) {
        bindEntity(displayItem, entity, showQuantity)
    }

    private fun updateQuantityState(vo: ListAddToCartVO?, showQuantity: Boolean, ignoreViewEnabled: Boolean = false, quantityLimit: Int? = null) {
        if (vo != null) {
            if (vo.currentQuantity > 0 && showQuantity) {
                // The displayed count is capped at maxQuantity only when that is positive. For
                // example, max 5 and current 7 shows "5", while max 0 and current 7 shows "7".
                val quantity = if(vo.maxQuantity > 0) min(vo.maxQuantity, vo.currentQuantity) else vo.currentQuantity
                getLabelOfAddToCartQuantityText().text = quantity.toString()
                setLabelOfAddToCartQuantityContainer(true)
            } else {
                setLabelOfAddToCartQuantityContainer(false)
            }

            // The view is clickable only while the quantity is below the maximum and the state is
            // enabled. For example, current 3 with max 3 disables it, and so does any state whose
            // maxQuantity is 0.
            val isClickable  = (vo.currentQuantity < vo.maxQuantity) && vo.enabled
            binding.addToCartImage.isEnabled = isClickable
            getLabelOfAddToCartQuantityContainer().isEnabled = isClickable
            if (!ignoreViewEnabled) {
                this.isEnabled = isClickable
            }

            // Reaching the limit overrides the text and disables everything. For example, limit 10
            // and current 12 shows "10". Visibility is left as set above.
            if (quantityLimit != null) {
                if (vo.currentQuantity >= quantityLimit) {
                    getLabelOfAddToCartQuantityText().text = quantityLimit.toString()
                    binding.addToCartImage.isEnabled = false
                    getLabelOfAddToCartQuantityContainer().isEnabled = false
                    if (!ignoreViewEnabled) {
                        this.isEnabled = false
                    }
                }
            }
        } else {
            // With no cart state, the normal layout uses INVISIBLE so the label still reserves its
            // space. All views become enabled again so the user can add the first item.
            if (largeFontScale) {
                setLabelOfAddToCartQuantityContainer(false)
            } else {
                binding.labelOfAddToCartQuantity.visibility = View.INVISIBLE
            }
            getLabelOfAddToCartQuantityContainer().isEnabled = true
            binding.addToCartImage.isEnabled = true
            if (!ignoreViewEnabled) {
                this.isEnabled = true
            }
        }

        // Keep the quantity badge square by sizing it to its larger measured side
        val quantityContainerView = binding.addToCartQuantityContainer
        if (quantityContainerView.isVisible) {
            // The badge is measured with UNSPECIFIED specs to get its natural size. For example, a
            // 40×24 measurement becomes a 40×40 square. This only runs in the large-font layout,
            // because the normal layout keeps the container gone.
            quantityContainerView.measure(makeMeasureSpec(0, UNSPECIFIED), makeMeasureSpec(0, UNSPECIFIED))
            val size = max(quantityContainerView.measuredWidth, quantityContainerView.measuredHeight)
            binding.addToCartQuantityContainer.layoutParams.apply {
                width = size
                height = size
            }
        }

        // These tags are written on every state update, whichever branch ran.
        setTag(R.id.logging_key, "ctaGroup")
        setTag(R.id.logging_value, "QATC")
    }

    private fun bindEntity(displayItem: ProductUnitDisplayItemVO?, entity: ProductBaseEntity?, showQuantity: Boolean) {
        val item = entity as? ProductVitaminEntity
        // Any entity that is not a ProductVitaminEntity, or that lacks this state, yields null and
        // takes the reset branch.
        val vo = item?.getState<ListAddToCartVO>(StateKey.LIST_ADD_TO_CART)
        updateQuantityState(vo, showQuantity)
    }

    private fun setLabelOfAddToCartQuantityContainer(showQuantity: Boolean) {
        val flag = if (showQuantity) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // In the large-font layout, both the container and its text are toggled so that the text
        // never shows without its badge.
        if (largeFontScale) {
            binding.addToCartQuantityContainer.visibility = flag
            binding.fontScaleLabelOfAddToCartQuantity.visibility = flag
        } else {
            binding.labelOfAddToCartQuantity.visibility = flag
        }
    }

    override fun updateView(vo: ListAddToCartVO?, showQuantity: Boolean, ignoreViewEnabled: Boolean) {
        updateQuantityState(vo, showQuantity, ignoreViewEnabled = ignoreViewEnabled)
    }

    fun bindWithClickListener(vo: ListAddToCartVO?, onClickListener: View.OnClickListener, showQuantity: Boolean = true, ignoreViewEnabled: Boolean = false) {
        // The listener is registered before the state is applied. ignoreViewEnabled keeps this
        // view's own enabled flag untouched, while the icon and badge flags still update.
        ClickHookDispatcher.setOnClickListener(this, onClickListener)
        updateQuantityState(vo, showQuantity, ignoreViewEnabled = ignoreViewEnabled)
    }

    fun bindItem(displayItem: ProductUnitDisplayItemVO?, entity: ProductBaseEntity?, onClickListener: View.OnClickListener, showQuantity: Boolean) {
        // The throttled wrapper passes this view to the caller's listener. When displayItem is
        // null, only the listener is set and the cart state is not refreshed.
        WidgetUtil.setThrottledClickListener(this) {  onClickListener.onClick(this) }
        displayItem?.let {
            bindDisplayItem(it, entity, showQuantity)
        }
    }
}
