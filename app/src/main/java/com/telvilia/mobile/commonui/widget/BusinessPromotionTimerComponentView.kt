/*
 * Shows a countdown as hour, minute and second boxes in a horizontal row, centred vertically, and
 * lets callers resize the boxes to squares of a given dp size. setTimeText only writes zero-padded
 * text into the boxes. setTimeBoxSize converts the size to pixels and asks the A/B test provider
 * whether font scale applies. If it applies, the boxes can only grow past the hour box's measured
 * height, and the method waits for a layout pass when that height isn't known yet. If it does not
 * apply, the size is set as given.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.telvilia.mobile.commonui.databinding.ViewBusinessPromotionTimerComponentBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.foundation.RdsServiceProvider

class BusinessPromotionTimerComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The layout is inflated with this view as its parent, so the three box layouts used below
     * belong to this LinearLayout.
     */
    private val binding = ViewBusinessPromotionTimerComponentBinding.inflate(LayoutInflater.from(context), this)

    fun setTimeText(hour: Int, minute: Int, sec: Int) {
        // padStart only pads, so 7 becomes "07" while 123 stays "123" and is never cut to two
        // digits.
        binding.hourText.text = hour.toString().padStart(2, '0')
        binding.minuteText.text = minute.toString().padStart(2, '0')
        binding.secondText.text = sec.toString().padStart(2, '0')
    }

    fun setTimeBoxSize(timeBoxSize: Int) {
        // Zero means no size was given, so the boxes keep the sizes from the layout. Negative
        // values are not filtered here.
        if (timeBoxSize == 0) return

        val size = Dp.toPixels(timeBoxSize, context)

        val rdsABTestProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider
        // With font scale applied, a larger font may already have made the boxes bigger than the
        // requested size, so the size is only used to enlarge them.
        if (rdsABTestProvider.shouldApplyFontScale(context)) {
            val view = binding.hourLayout
            // The hour box's height is only trustworthy after it has been laid out and while no
            // new layout is pending, so in that case it is compared right away.
            if (ViewCompat.isLaidOut(view) && view.isLayoutRequested.not()) {
                // Only the hour box's height is checked, and the result applies to all three
                // boxes. For example, 30dp at 3x density gives 90px, which loses to a height of
                // 110px, so nothing changes.
                if (size > binding.hourLayout.height) {
                    // A box with null layoutParams is skipped. Assigning the params back makes the
                    // view lay out again with the new size.
                    binding.hourLayout.layoutParams?.also {
                        it.width = size
                        it.height = size
                        binding.hourLayout.layoutParams = it
                    }
                    binding.minuteLayout.layoutParams?.also {
                        it.width = size
                        it.height = size
                        binding.minuteLayout.layoutParams = it
                    }
                    binding.secondLayout.layoutParams?.also {
                        it.width = size
                        it.height = size
                        binding.secondLayout.layoutParams = it
                    }
                }
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself first so it runs once. Otherwise the
                        // relayout caused by the size change below would call it again.
                        view.removeOnLayoutChangeListener(this)

                        // size was computed when setTimeBoxSize was called, and it is compared
                        // with the height from this layout pass.
                        if (size > binding.hourLayout.height) {
                            binding.hourLayout.layoutParams?.also {
                                it.width = size
                                it.height = size
                                binding.hourLayout.layoutParams = it
                            }
                            binding.minuteLayout.layoutParams?.also {
                                it.width = size
                                it.height = size
                                binding.minuteLayout.layoutParams = it
                            }
                            binding.secondLayout.layoutParams?.also {
                                it.width = size
                                it.height = size
                                binding.secondLayout.layoutParams = it
                            }
                        }
                    }
                })
            }
        } else {
            // Without font scaling, the size is set unconditionally, even when it is smaller than
            // the current boxes.
            binding.hourLayout.layoutParams?.also {
                it.width = size
                it.height = size
                binding.hourLayout.layoutParams = it
            }
            binding.minuteLayout.layoutParams?.also {
                it.width = size
                it.height = size
                binding.minuteLayout.layoutParams = it
            }
            binding.secondLayout.layoutParams?.also {
                it.width = size
                it.height = size
                binding.secondLayout.layoutParams = it
            }
        }
    }
}
