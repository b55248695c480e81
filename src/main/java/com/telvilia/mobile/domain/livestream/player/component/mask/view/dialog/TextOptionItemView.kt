/*
 * Renders one text option as a chip whose text color and background show its state. bindOption
 * sets the label, keeps the sold-out flag and applies disabled styling. updateSelection then
 * combines that kept flag with the selected state to pick one of four color-and-background pairs,
 * so bindOption must run first for sold-out styling to show.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ItemTextOptionBinding
import com.telvilia.mobile.domain.livestream.player.model.OptionInfo
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.rds.parts.util.getColorSafely

class TextOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the option layout into the ViewGroup the delegate supplies.
     */
    private val binding: ItemTextOptionBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        ItemTextOptionBinding.inflate(inflater, viewGroup).also { inflated ->
            // Hands the inflated binding to the view when it accepts one
            @Suppress("UNCHECKED_CAST")
            (this as? (ItemTextOptionBinding) -> Unit)?.invoke(inflated)
        }
    }

    /**
     * Kept from the last bindOption call because updateSelection receives only the selected flag.
     */
    private var soldOut = false

    fun bindOption(optionInfo: OptionInfo) {
        binding.text.text = optionInfo.value

        soldOut = optionInfo.soldOut

        // 옵션값이 disable일 때 배경은 disable default, 텍스트는 disable
        if (optionInfo.disable) {
            binding.text.setTextColor(context.getColorSafely(R.color.rds_bluegray_400))
            setBackgroundResource(R.drawable.shape_text_option_disable_default)
        }
    }

    fun updateSelection(selected: Boolean) {
        // Updates the view's own selected state as well as the manual styling below.
        isSelected = selected
        // For example, selected with soldOut true gives the disable_selected background and
        // bluegray_400 text, while unselected and not sold out gives the default background and
        // bluegray_800 text.
        if (selected) {
            if (soldOut) {
                // 선택 + 품절 ⇒  배경은 disable_selected, 텍스트는 disable
                binding.text.setTextColor(context.getColorSafely(R.color.rds_bluegray_400))
                setBackgroundResource(R.drawable.shape_text_option_disable_selected)
            } else {
                // 선택 ⇒ 배경은 selected, 텍스트는 blue600
                binding.text.setTextColor(context.getColorSafely(R.color.rds_blue_600))
                setBackgroundResource(R.drawable.shape_text_option_selected)
            }
        } else {
            // 미선택 + 품절 ⇒ 배경은 disable default, 텍스트는 disable
            if (soldOut) {
                binding.text.setTextColor(context.getColorSafely(R.color.rds_bluegray_400))
                setBackgroundResource(R.drawable.shape_text_option_disable_default)
            } else {
                // 미선택 ⇒ 배경은 default, 텍스트는 bluegray800
                binding.text.setTextColor(context.getColorSafely(R.color.rds_bluegray_800))
                setBackgroundResource(R.drawable.shape_text_option_default)
            }
        }
    }
}
