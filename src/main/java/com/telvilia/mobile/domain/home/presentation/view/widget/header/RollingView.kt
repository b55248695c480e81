/*
 * Defines the shared contract for header views that show a list one item at a time and roll
 * between items. Rolling timing comes from RollingConfig.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.widget.ImageVO

abstract class RollingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object

    /**
     * Both the delay and the duration are in milliseconds, since the subclasses pass them to
     * postDelayed and to Animation.duration.
     */
    data class RollingConfig(
        val disableRolling: Boolean = false,
        val rotationCount: Int = Int.MAX_VALUE,
        val autoRollingDelay: Long = 500,
        val autoRollingDuration: Long = 500
    )

    abstract fun setData(
        item: List<*>,
        vo: ImageVO? = null
    )

    /**
     * The callback receives the measured widths of the outgoing and incoming children on each
     * roll.
     */
    abstract fun setConfig(rollingConfig: RollingConfig, onChange: ((firstWidth: Int, endWidth: Int) -> Unit))

    abstract fun startRolling()
}
