/*
 * Shows a flexbox title with a live countdown to a deadline. bindData binds the title and the
 * click action and stores the deadline. Nothing in this class calls updateCountdown, so its owner
 * has to call it repeatedly. Each call compares the stored deadline with the current wall-clock
 * time and rewrites the hour, minute and second fields.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.widget.legowidget.HeaderFlexboxTitleWithCountDownVO
import com.telvilia.mobile.commonui.databinding.RdsHeaderFlexboxTitleCountdownViewBinding
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.elements.RdsColor
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RdsHeaderFlexboxTitleCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this view as the parent places the inflated views inside this layout.
     */
    private val binding = RdsHeaderFlexboxTitleCountdownViewBinding.inflate(LayoutInflater.from(getContext()), this)
    /**
     * Despite the name, this holds an absolute epoch time in milliseconds wrapped in a Duration.
     * It stays zero until bindData runs.
     */
    private var deadlineMillis: Duration = Duration.ZERO
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(RdsColor.WHITE.colorHexString.parseColorOrDefault())
    }

    fun bindData(data: HeaderFlexboxTitleWithCountDownVO) {
        with(binding.flexboxTitle) {
            bindDataModel(data.titleFlexbox)
        }
        binding.root.bindClickAction(
            data.action,
            data.logging,
            null,
            extensionServiceProvider = RdsExtensionServiceProvider.getInstance()
        )

        // A null deadline becomes zero, which is always in the past, so the next updateCountdown
        // shows 00:00:00 and returns true.
        this.deadlineMillis = (data.deadlineMillis ?: 0L).toDuration(DurationUnit.MILLISECONDS)
    }

    // Shows the time left until the deadline; returns true once it has run out.
    fun updateCountdown(): Boolean {
        // Example: a deadline of 1,000,090,000 ms at a current time of 1,000,000,000 ms leaves 90
        // s, which is shown as 00:01:30.
        val duration = deadlineMillis - System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)
        if (duration > Duration.ZERO) {
            // The days component is dropped and hours run from 0 to 23, so 25 hours left shows as
            // 01:00:00.
            duration.toComponents { _, hours, minutes, seconds, _ ->
                binding.hour.text = String.format(Locale.getDefault(), "%02d", hours)
                binding.minute.text = String.format(Locale.getDefault(), "%02d", minutes)
                binding.second.text = String.format(Locale.getDefault(), "%02d", seconds)
            }
            return false
        } else {
            // Any remaining time of zero or less is shown as all zeros.
            binding.hour.text = String.format(Locale.getDefault(), "%02d", 0L)
            binding.minute.text = String.format(Locale.getDefault(), "%02d", 0L)
            binding.second.text = String.format(Locale.getDefault(), "%02d", 0L)
            return true
        }
    }
}
