/*
 * Inflates a second announcement flag view with the same white flag background as
 * `AnnouncementView`, but with no padding set in code. It reports zero start and end time deltas
 * and a base priority of 1000 through `FlagView`. Reading `binding` in `init` starts the lazy
 * inflation, so the layout is ready once the constructor returns.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.CustomLayoutAnnouncementViewV2Binding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

class AnnouncementViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FlagView {

    override fun getStartTimeDelta() = 0L

    override fun getEndTimeDelta() = 0L

    override fun getBasePriority() = PRIORITY

    /**
     * Created on first read, using the `ViewGroup` the delegate supplies.
     */
    private val binding: CustomLayoutAnnouncementViewV2Binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        CustomLayoutAnnouncementViewV2Binding.inflate(LayoutInflater.from(viewGroup.context), viewGroup).also { inflated ->
            // Hands the new binding to the owner if it accepts one
            (this as? (CustomLayoutAnnouncementViewV2Binding) -> Unit)?.invoke(inflated)
        }
    }

    init {
        // The background is applied to the binding's root, not set directly on this view.
        binding.root.apply {
            background = ResourcesCompat.getDrawable(resources, R.drawable.shape_event_flag_white_bg, null)
        }
    }

    companion object {
        private const val PRIORITY = 1000
    }
}
