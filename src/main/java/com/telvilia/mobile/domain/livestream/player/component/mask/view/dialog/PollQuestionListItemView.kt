/*
 * A fixed-height row for one poll answer option in a RecyclerView. It gets its layout params,
 * selector background and ripple in init. bindItem copies the option text and its checked flag.
 * The flag sets the row's and the text's selected state and shows or hides the check icon.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewPollQuestionListItemBinding
import com.telvilia.mobile.domain.livestream.dto.PollQuestionItemDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class PollQuestionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated into this view itself, on first access of binding.
     */
    private val binding: ViewPollQuestionListItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflater = LayoutInflater.from(viewGroup.context)
        ViewPollQuestionListItemBinding.inflate(inflater, viewGroup).also { inflated ->
            // Hands the new binding to this view if it also accepts bindings
            (this as? (ViewPollQuestionListItemBinding) -> Unit)?.invoke(inflated)
        }
    }

    init {
        // RecyclerView layout params set here give each row full width and a 32 dp height
        // converted to whole pixels.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            context.dpToPxRounded(32)
        )
        background = context.getDrawableSafely(R.drawable.selector_bg_live_poll_question_item)
        applyRippleForeground()
    }

    /**
     * Both branches set all three properties, so a reused row never keeps the checked look of the
     * option it showed before.
     */
    private fun setStatus(checked: Boolean) {
        if (checked) {
            this.isSelected = true
            binding.checkIcon.visibility = View.VISIBLE
            binding.itemText.isSelected = true
        } else {
            this.isSelected = false
            binding.checkIcon.visibility = View.GONE
            binding.itemText.isSelected = false
        }
    }

    fun bindItem(item: PollQuestionItemDTO?) {
        // A null item leaves the row showing whatever it displayed last.
        item?.run {
            setText(optionContent)
            setStatus(checked)
        }
    }

    /**
     * Sets only the label and leaves the checked state as it is.
     */
    fun setText(text: CharSequence) {
        binding.itemText.text = text
    }
}
