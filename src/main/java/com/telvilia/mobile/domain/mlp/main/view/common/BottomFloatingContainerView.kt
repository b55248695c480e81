/*
 * A floating container whose close can be vetoed: close() asks closeListener first, and
 * forceClose() skips that check.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes

class BottomFloatingContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FloatingContainerView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Returning true consumes the close request and the container stays open; null or false lets
     * it close normally.
     */
    var closeListener: (() -> Boolean)? = null

    override fun close() {
        if (closeListener?.invoke() == true) {
            // 종료 이벤트 소비. close 하지 않음.
            return
        }
        super.close()
    }

    fun forceClose() {
        super.close()
    }
}
