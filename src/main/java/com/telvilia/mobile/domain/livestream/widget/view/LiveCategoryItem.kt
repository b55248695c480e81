/*
 * Draws one category entry: a round icon with a border, a live badge and a name, all restyled by
 * bind according to whether the entry is selected. bind sets the badge and the name text first. It
 * then hands the image view to applyCategoryIcon, which picks the icon URL, starts the image load
 * with a placeholder and sets the border. Selection shows as a red bold name and a thicker red
 * border.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveCategoryItemBinding
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class LiveCategoryItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lambda inflates the layout into the view group it is given.
     */
    private val binding: ViewLiveCategoryItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewLiveCategoryItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    private fun applyCategoryIcon(
        categoryImageView: RoundedImageView,
        liveCategoryItemDTO: LiveCategoryItemDTO,
        isSelected: Boolean
    ) {
        // Selected entries get a 2.5dp border in rds_red_600; unselected ones get 1dp in
        // rds_bluegray_150.
        val borderStrokeSize = if (isSelected) 2.5f else 1f
        val borderColorId = if (isSelected) R.color.rds_red_600 else R.color.rds_bluegray_150

        // Falls back to categoryIcon when the entry is not selected or its selected icon is null
        // or empty.
        val icon = if (isSelected && liveCategoryItemDTO.selectedCategoryIcon.isNullOrEmpty().not()) {
            liveCategoryItemDTO.selectedCategoryIcon
        } else {
            liveCategoryItemDTO.categoryIcon
        }

        ImageLoader.newRequester()
            .load(icon)
            .placeholder(R.drawable.svg_product_holder)
            .into(categoryImageView)

        categoryImageView.setBorderColor(WidgetUtil.getColorCompat(resources, borderColorId))
        categoryImageView.setBorderWidth(Dp.toPixels(borderStrokeSize, context).toFloat())
        // Redraws the current drawable so the new border shows at once. This is skipped when the
        // image view has no drawable yet.
        categoryImageView.drawable?.invalidateSelf()
    }

    fun bind(liveCategoryItemDTO: LiveCategoryItemDTO, isSelected: Boolean) {
        // A null name becomes an empty string, which gives zero-length spans below.
        val categoryName = liveCategoryItemDTO.categoryName.orEmpty()
        binding.liveStateBadge.setVisible(liveCategoryItemDTO.hasLive)
        binding.categoryName.text = if (isSelected) {
            SpannableString(categoryName).also { spannableString ->
                val end = categoryName.length
                // Both spans cover the whole name, from 0 to its length. INCLUSIVE_EXCLUSIVE lets
                // text inserted at the start take the style, but not text appended at the end.
                spannableString.setSpan(
                    ForegroundColorSpan(WidgetUtil.getColorCompat(resources, R.color.rds_red_600)),
                    0,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            categoryName
        }
        applyCategoryIcon(binding.liveCategoryImage, liveCategoryItemDTO, isSelected)
    }
}
