/*
 * Follows the same bind flow as the linear checkbox nudge but lays out its children with
 * FlexboxLayout. After the title is rendered, a guide dummy view copies the title's visibility and
 * text size. That copy reads the title's state at that moment, so it must stay after
 * renderRichTextWithFlag; moved earlier, it would mirror the previous bind's values. The accessors
 * and click setters match the linear variant, and the class holds no state beyond its binding.
 */
package com.telvilia.mobile.domain.cart.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.RdsCheckBoxVO
import com.telvilia.mobile.common.dto.rds.RdsRichTextVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.common.databinding.CartViewFlexboxCheckboxNudgeBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class CartFlexboxCheckBoxNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated children become direct flex items of this layout.
     */
    private val binding = CartViewFlexboxCheckboxNudgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(image: ImageVO?, titles: List<RdsRichTextVO>?, values: List<RdsRichTextVO>?, checkBox: RdsCheckBoxVO?) {
        // apply returns the non-null image, so setGone runs only when image is null.
        image?.apply {
            ImageLoader.requesterFromContext(context).load(url)
                .apply {
                    // Both dimensions must be positive before a size is forced; 20 by 20 gives a
                    // size call, while 20 by 0 skips it.
                    if (width > 0 && height > 0) {
                        size(Dp.toPixels(width, context), Dp.toPixels(height, context))
                    }
                }.into(binding.cartCheckboxNudgeIcon)
            binding.cartCheckboxNudgeIcon.setVisible()
        } ?: binding.cartCheckboxNudgeIcon.setGone()

        // A null checkBox falls back to false, so a rebind with no checkbox data clears an earlier
        // check.
        binding.checkbox.setCheckedState(checkBox?.isSelected ?: false, false)
        binding.title.renderRichTextWithFlag(titles)
        binding.cartCheckboxNudgeValue.renderRichTextWithFlag(values)

        // 더미 뷰는 타이틀의 표시 여부와 글자 크기를 그대로 따릅니다
        binding.guideDummyView.visibility = binding.title.visibility
        // textSize is reported in pixels, so COMPLEX_UNIT_PX keeps the value as it is; the default
        // SP unit would apply the font scale a second time.
        binding.guideDummyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.title.textSize)
    }

    /**
     * Returns the checked flag, not the view, including changes made by the user after bind.
     */
    fun getCheckBox(): Boolean {
        return binding.checkbox.isChecked
    }

    fun setChecked(isChecked: Boolean) {
        binding.checkbox.setChecked(isChecked)
    }

    /**
     * Click handling is routed through ClickHookDispatcher, and the checkbox and the title each
     * get a separate listener.
     */
    fun setOnCheckBoxClickListener(clickListener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(binding.checkbox, clickListener)
    }

    fun setOnTitleClickListener(clickListener: View.OnClickListener) {
        ClickHookDispatcher.setOnClickListener(binding.title, clickListener)
    }

    fun setVisibleValueView(isVisible: Boolean) {
        binding.cartCheckboxNudgeValue.setVisible(isVisible)
    }
}
