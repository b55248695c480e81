/*
 * A flag view that inflates its own layout, paints its state tag orange and sets a
 * white-background drawable on itself. During init it shows the progress bar at 5 and routes
 * clicks through ClickHookDispatcher to clickCallback. The FlagView timing values are fixed at
 * zero and the priority at 1100.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.CustomMissionFlagViewBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.foundation.util.view.setVisible

class MissionFlagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), FlagView {
    /**
     * Inflation happens on first access, with this view passed as the parent; applyFlagColors in
     * init makes that first access.
     */
    val binding by LazyViewBindingProperty {
        CustomMissionFlagViewBinding.inflate(LayoutInflater.from(it.context), it)
    }
    override val startTimeDelta: Long = 0
    override val endTimeDelta: Long = 0
    override val basePriority = 1100
    /**
     * The click listener reads this field at click time, so a callback assigned after construction
     * is still used; while it is null, clicks do nothing.
     */
    var clickCallback: (() -> Unit)? = null

    init {
        applyFlagColors()
        updateProgress(5)
        ClickHookDispatcher.setOnClickListener(this, View.OnClickListener { clickCallback?.invoke() })
    }
    private fun applyFlagColors() = binding.run {
        val missionFlagBgColor = WidgetUtil.parseColor("#ff6500")
        // The same color fills the tag and draws its border.
        missionFlagStateTag.let {
            val blueColor = ColorStateList.valueOf(missionFlagBgColor)
            it.setSolidColor(blueColor)
            it.setBorderColor(blueColor)
        }
        this@MissionFlagView.setBackgroundResource(R.drawable.shape_event_flag_white_bg)
    }
    /**
     * Example: 3 is shown at 5 with the processing drawable, 95 uses processing2, and 101 or -1
     * hides the bar after the raw value is set at the line below.
     */
    private fun updateProgress(lastItemIndex: Int) = binding.run {
        missionFlagProgress.setVisible(true)
        missionFlagProgress.progress = lastItemIndex
        when(lastItemIndex) {
            in 90..100 -> missionFlagProgress.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.mission_flag_process_bar_bg_processing2, null)
            in 6..89 -> missionFlagProgress.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.mission_flag_process_bar_bg_processing, null)
            // small values are drawn with a minimum progress of 5
            in 0..5 -> {
                // This overrides the value set above so the bar never looks empty.
                missionFlagProgress.progress = 5
                missionFlagProgress.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.mission_flag_process_bar_bg_processing, null)
            }
            else -> missionFlagProgress.setVisible(false)
        }
    }
}
