/*
 * Binds server-supplied nudge data into views inflated once in the constructor: an optional icon,
 * a checkbox, a rich-text title and a rich-text value. Callers call bind first, then attach the
 * checkbox and title click handlers, and read or change the checked state through the accessors.
 * bind keeps no state of its own and writes only to the inflated views, so calling it again on a
 * reused view overwrites the previous icon, check state and texts.
 */
package com.telvilia.mobile.domain.cart.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.RdsCheckBoxVO
import com.telvilia.mobile.common.dto.rds.RdsRichTextVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.common.databinding.CartViewCheckboxNudgeBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartCheckBoxNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the layout's children are added directly under this view and stay
     * for its whole lifetime.
     */
    private val binding = CartViewCheckboxNudgeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null arguments have fallbacks: a null image hides the icon, and a null checkBox leaves the
     * box unchecked.
     */
    fun bind(image: ImageVO?, titles: List<RdsRichTextVO>?, values: List<RdsRichTextVO>?, checkBox: RdsCheckBoxVO?) {
        // apply returns its non-null receiver, so the elvis branch runs only when image itself is
        // null, never because of anything inside the block.
        image?.apply {
            ImageLoader.requesterFromContext(context).load(url)
                .apply {
                    // The size is forced only when both dimensions are positive; for example width
                    // 24 and height 0 skips the call and leaves sizing to the loader.
                    if (width > 0 && height > 0) {
                        size(Dp.toPixels(width, context), Dp.toPixels(height, context))
                    }
                }.into(binding.cartCheckboxNudgeIcon)
            binding.cartCheckboxNudgeIcon.setVisible()
        } ?: binding.cartCheckboxNudgeIcon.setGone()

        binding.checkbox.setCheckedState(checkBox?.isSelected ?: false, false)
        binding.title.renderRichTextWithFlag(titles)
        binding.cartCheckboxNudgeValue.renderRichTextWithFlag(values)
    }

    /**
     * Returns the current checked state as a Boolean, not the checkbox view, so it reflects bind,
     * setChecked and any user taps.
     */
    fun getCheckBox(): Boolean {
        return binding.checkbox.isChecked
    }

    fun setChecked(isChecked: Boolean) {
        binding.checkbox.setChecked(isChecked)
    }

    fun setOnCheckBoxClickListener(clickListener: View.OnClickListener) {
        // The checkbox and the title each get their own listener through ClickHookDispatcher
        // rather than a listener on the whole row.
        ClickHookDispatcher.setOnClickListener(binding.checkbox, clickListener)
    }

    fun setOnTitleClickListener(clickListener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(binding.title, clickListener)
    }

    fun setVisibleValueView(isVisible: Boolean) {
        binding.cartCheckboxNudgeValue.setVisible(isVisible)
    }
}
