/*
 * Renders one option row with its title, its price and an add-to-cart control. The control's
 * quantity badge and enabled state come from the entity's list add-to-cart state. The constructor
 * fixes the row's size and margins. bindEntity fills the texts and hooks the add-to-cart click to
 * the caller's callback. It then sets the badge and the enabled flags, and falls back to a hidden
 * badge and enabled controls when no state is stored.
 */
package com.telvilia.mobile.commonui.widget.parts.optiontable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.OptionTableEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.commonui.databinding.ItemBottomsheetOptionTableBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindClickableTextDefaults

class OptionTableItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val binding = ItemBottomsheetOptionTableBinding.inflate(LayoutInflater.from(context), this)

    init {
        // ConstraintLayout.LayoutParams extends MarginLayoutParams, so the cast below succeeds and
        // the 14dp vertical and 16dp horizontal margins apply.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val marginLayoutParams = layoutParams as? MarginLayoutParams
        marginLayoutParams?.topMargin = Dp.toPixels(14, context)
        marginLayoutParams?.bottomMargin = Dp.toPixels(14, context)
        marginLayoutParams?.leftMargin = Dp.toPixels(16, context)
        marginLayoutParams?.rightMargin = Dp.toPixels(16, context)
    }

    private fun onAddToCartClick(function: () -> Unit, view: View) {
        function()
    }

    fun bindEntity(
        entity: OptionTableEntity?,
        addToCartEvent: () -> Unit
    ) {
        // A null entity leaves every view as it was last bound.
        if (entity == null) return

        binding.optionTitle.bindClickableTextDefaults(entity.optionTitle)

        binding.optionPrice.bindClickableTextDefaults(entity.optionPrice)

        ClickHookDispatcher.setOnClickListener(binding.addToCartLayout) { onAddToCartClick(addToCartEvent, it) }

        val addToCartInfo = entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?
        if (addToCartInfo != null) {
            binding.addToCartQuantity.text = "${addToCartInfo.currentQuantity}"
            // INVISIBLE rather than GONE keeps the badge's space, and a quantity of 0 still sets
            // the text "0" but hides it.
            binding.addToCartQuantity.visibility = if (addToCartInfo.currentQuantity > 0) View.VISIBLE else View.INVISIBLE
            binding.addToCartQuantity.isEnabled = addToCartInfo.enabled
            binding.addToCartLayout.isEnabled = addToCartInfo.enabled
            binding.addToCartImage.isEnabled = addToCartInfo.enabled
        } else {
            binding.addToCartQuantity.visibility = View.INVISIBLE
            binding.addToCartQuantity.isEnabled = true
            binding.addToCartLayout.isEnabled = true
            binding.addToCartImage.isEnabled = true
        }
    }
}
