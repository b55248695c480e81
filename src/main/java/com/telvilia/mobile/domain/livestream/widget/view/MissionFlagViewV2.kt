/*
 * A simpler version of MissionFlagView that inflates the V2 layout and gives its root the same
 * white-background drawable. It has no progress bar or click handling. Its FlagView timing values
 * are zero and its priority is 1100, the same as the first version.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.CustomMissionFlagViewV2Binding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

class MissionFlagViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), FlagView {
    val binding by LazyViewBindingProperty {
        CustomMissionFlagViewV2Binding.inflate(LayoutInflater.from(it.context), it)
    }

    override val startTimeDelta = 0L
    override val endTimeDelta  = 0L
    override val basePriority = 1100

    init {
        // Reading binding.root makes the lazy inflation happen, and the background is then set on
        // that root.
        binding.root.run {
            background = ResourcesCompat.getDrawable(resources, R.drawable.shape_event_flag_white_bg, null)
        }
    }
}
