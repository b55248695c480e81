/*
 * Defines the shared contract for rolling title bar content. configure supplies timing and a
 * width-change callback, setData supplies the items, and startRolling begins the cycle.
 */
package com.telvilia.mobile.domain.notification.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO

abstract class RollingView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object

    abstract fun configure(
        rollingConfig: RollingConfig,
        onChange: (oldContentWidth: Int, newContentWidth: Int) -> Unit
    )

    abstract fun startRolling()

    abstract fun setData(item: List<LiteConfigurationFlexBoxVO>)

    /**
     * By default, rolling is on, rotationCount is Int.MAX_VALUE, and rolls wait 500 ms and animate
     * for 500 ms.
     */
    data class RollingConfig(
        val disableRolling: Boolean = false,
        val rotationCount: Int = Int.MAX_VALUE,
        val autoRollingDelay: Long = 500L,
        val autoRollingDuration: Long = 500L,
    )
}
