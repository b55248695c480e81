/*
 * Renders one poll option as a horizontal row for a RecyclerView, showing the option text, its
 * percentage and a background bar whose width is proportional to the option's vote count. Callers
 * drive it through bind(), which restyles every text, icon and selection flag on each call. The
 * bar is sized only after layout, so its width depends on the measured width of the right-hand
 * container.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.databinding.ViewPollResultListItemBinding
import com.telvilia.mobile.domain.livestream.dto.PollResultItemDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted

class PollResultListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The row inflates its layout into itself on first access of the binding.
     */
    private val binding: ViewPollResultListItemBinding by LazyViewBindingProperty { root: ViewGroup ->
        ViewPollResultListItemBinding.inflate(LayoutInflater.from(root.context), root)
    }

    init {
        orientation = HORIZONTAL
        // RecyclerView.LayoutParams are set here so the row can be handed directly to a
        // RecyclerView as an item view: full width, height wrapping its content.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A null dto leaves the row exactly as the previous bind left it.
     */
    fun bind(dto: PollResultItemDTO?, showChecked: Boolean, totalCount: Long) {
        dto?.run {
            // The winner rule needs a nonzero count equal to totalCount: 5 of 5 wins, 3 of 5 does
            // not, and 0 of 0 does not.
            val isWinner = count > 0L && count == totalCount

            binding.run {
                optionText.text = optionContent
                percentageText.text = percent
                // INVISIBLE rather than GONE keeps the icon's space, so option text lines up
                // across rows.
                winnerIcon.visibility = if (isWinner) View.VISIBLE else View.INVISIBLE
                iconChecked.isVisible = showChecked
            }

            // Both branches set every style so that a recycled row never keeps the previous
            // option's bold text, size or selection.
            if (isWinner) {
                binding.optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.optionText.isSelected = true
                binding.optionText.setTypeface(null, Typeface.BOLD)
                binding.percentageText.setTypeface(null, Typeface.BOLD)
                binding.percentageText.isSelected = true
                binding.backgroundView.isSelected = true

                if (showChecked) {
                    binding.iconChecked.setImageDrawableTinted(
                        context.getDrawableSafely(R.drawable.rds_ic_check_outline_12),
                        context.getColorStateListSafely(R.color.rds_green_700)
                    )
                }
            } else {
                binding.optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.optionText.isSelected = false
                binding.optionText.setTypeface(null, Typeface.NORMAL)
                binding.percentageText.setTypeface(null, Typeface.NORMAL)
                binding.percentageText.isSelected = false
                binding.backgroundView.isSelected = false

                if (showChecked) {
                    binding.iconChecked.setImageDrawableTinted(
                        context.getDrawableSafely(R.drawable.rds_ic_check_outline_12),
                        context.getColorStateListSafely(R.color.rds_bluegray_800)
                    )
                }
            }

            // Size the bar once the container has been measured
            binding.rightContainer.post {
                val containerWidth = binding.rightContainer.width
                // For count 3, totalCount 12 and a 400px container the bar is 0.25 × 400 = 100px;
                // with 0 of 0 the quotient is NaN, which toInt() turns into 0.
                val calculatedWidth = ((count * 1.0 / totalCount) * containerWidth).toInt()
                val containerHeight = binding.rightContainer.height

                // New FrameLayout params replace the old ones, giving the bar the container's full
                // height.
                val params = FrameLayout.LayoutParams(calculatedWidth, containerHeight)
                binding.backgroundView.layoutParams = params
            }
        }
    }
}
