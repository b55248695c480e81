/*
 * Inflates an announcement flag view and gives it a white flag background with fixed padding. As a
 * `FlagView` it reports zero start and end time deltas and a base priority of 1000. The binding is
 * built by a lazy delegate, and the `init` block's first read of `binding` starts the inflation.
 * So the layout exists as soon as construction finishes.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.CustomLayoutAnnouncementViewBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx

class AnnouncementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FlagView {

    override fun getStartTimeDelta() = 0L

    override fun getEndTimeDelta() = 0L

    override fun getBasePriority() = PRIORITY

    /**
     * Built on first access from the `ViewGroup` the delegate passes in.
     */
    private val binding: CustomLayoutAnnouncementViewBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        CustomLayoutAnnouncementViewBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also { inflated ->
            // Hands the new binding to the owner if it accepts one
            (this as? (CustomLayoutAnnouncementViewBinding) -> Unit)?.invoke(inflated)
        }
    }

    init {
        binding.root.apply {
            background = ResourcesCompat.getDrawable(resources, R.drawable.shape_event_flag_white_bg, null)
            // The padding is 12 on the left and right and 8 on the top and bottom. `numberToPx`
            // converts each number to pixels for this context.
            setPadding(numberToPx(12, context), numberToPx(8, context), numberToPx(12, context), numberToPx(8, context))
        }
    }

    companion object {
        private const val PRIORITY = 1000
    }
}
