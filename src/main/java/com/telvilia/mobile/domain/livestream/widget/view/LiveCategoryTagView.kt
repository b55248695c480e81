/*
 * A chip-based filter tag whose text, selection and colors come from a category tag DTO. bind must
 * set the chip's selection before applyTagStyle runs, because the style step reads isSelected back
 * from the chip to choose the end icon. Tags whose attribute is non-empty and for which
 * isNotBrandOrCategory returns false get a blue-gray and blue palette. All others, including those
 * with a null or empty attribute, get the red palette.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCategoryTagItemBinding
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.isNotBrandOrCategory
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class LiveCategoryTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val RESET_TAG_ID = "-1"
    }

    /**
     * Inflated with attachToParent true, so the chip layout becomes a child of this view.
     */
    private val binding: ViewLiveCategoryTagItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveCategoryTagItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true)
    }

    init {
        // Turned off so the chip's end icon is not tinted with its text color.
        binding.chip.setUseTextColorAsIconTintColor(false)
    }

    private var tagEnabled = false

    fun setTagEnabled(enabled: Boolean) {
        tagEnabled = enabled
    }

    private fun applyTagStyle(liveCategoryItemDTO: LiveCategoryTagDTO) {
        // Selected chips get the white close icon at the end. Unselected ones get null, which also
        // clears an icon left from an earlier bind.
        binding.chip.endIcon = if (binding.chip.isSelected) {
            context.getDrawableSafely(R.drawable.rds_ic_close_outline_white)
        } else {
            null
        }

        // The non-empty check comes first, so isNotBrandOrCategory is only called on a non-null,
        // non-empty attribute.
        if (liveCategoryItemDTO.attribute?.isNotEmpty() == true && !liveCategoryItemDTO.attribute.isNotBrandOrCategory()) {
            binding.chip.setSelectedColors(
                context.getColorSafely(R.color.rds_bluegray_900),
                context.getColorSafely(R.color.rds_white)
            )
            binding.chip.setUnselectedColors(
                context.getColorSafely(R.color.rds_white),
                context.getColorSafely(R.color.rds_blue_600),
                context.getColorSafely(R.color.rds_bluegray_300),
                context.getColorSafely(R.color.rds_blue_600)
            )
        } else {
            binding.chip.setSelectedColors(
                context.getColorSafely(R.color.rds_red_600),
                context.getColorSafely(R.color.rds_white)
            )
            binding.chip.setUnselectedColors(
                context.getColorSafely(R.color.rds_red_50),
                context.getColorSafely(R.color.rds_red_600),
                context.getColorSafely(R.color.rds_red_50),
                context.getColorSafely(R.color.rds_red_600)
            )
        }
    }

    fun bind(liveCategoryItemDTO: LiveCategoryTagDTO, isSelected: Boolean) {
        binding.chip.text = liveCategoryItemDTO.displayName
        // Must come before applyTagStyle, which reads this value back from the chip.
        binding.chip.isSelected = isSelected
        applyTagStyle(liveCategoryItemDTO)
    }
}
