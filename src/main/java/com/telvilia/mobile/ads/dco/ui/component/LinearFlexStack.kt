/*
 * A FlexboxLayout that wraps its children, acts as a DcoContainer and maps DcoGravity values onto
 * flexbox alignment. After every measure pass it copies the measured size into actualWidth and
 * actualHeight, replacing earlier values. setGravity reads the current flexDirection, so the
 * direction must be set before it is called. With ROW, horizontal gravities drive justifyContent
 * and vertical ones drive alignItems; COLUMN swaps those roles. Any other direction, such as
 * ROW_REVERSE, leaves alignment unchanged.
 */
package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telvilia.mobile.ads.dco.ui.DcoContainer
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class LinearFlexStack @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), DcoContainer {

    init {
        // Children that do not fit on one line move to a new line instead of being squeezed onto a
        // single row or column.
        flexWrap = FlexWrap.WRAP
    }

    override var debugView: View? = null

    override var productView: DcoView? = null

    override var logging: HashMap<String, Any>? = null

    override var actualWidth: Int? = null

    override var actualHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Unlike LinearStack, the size is overwritten on every pass, so it always reflects the
        // latest measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        actualWidth = measuredWidth
        actualHeight = measuredHeight
    }

    /**
     * Gravities are applied in list order, and later entries override earlier ones on the same
     * axis. For example, ROW with [LEFT, CENTER] sets justifyContent to FLEX_START, then CENTER
     * changes it to CENTER and also centers alignItems. An empty list changes nothing.
     */
    fun setGravity(gravities: List<DcoGravity>) {
        if (flexDirection == FlexDirection.ROW) {
            for (gravity in gravities) {
                when (gravity) {
                    DcoGravity.LEFT -> {
                        justifyContent = JustifyContent.FLEX_START
                    }
                    DcoGravity.RIGHT -> {
                        justifyContent = JustifyContent.FLEX_END
                    }
                    DcoGravity.CENTER_HORIZONTAL -> {
                        justifyContent = JustifyContent.CENTER
                    }
                    // CENTER is the only gravity that sets both axes at once.
                    DcoGravity.CENTER -> {
                        justifyContent = JustifyContent.CENTER
                        alignItems = AlignItems.CENTER
                    }
                    DcoGravity.TOP -> {
                        alignItems = AlignItems.FLEX_START
                    }
                    DcoGravity.BOTTOM -> {
                        alignItems = AlignItems.FLEX_END
                    }
                    DcoGravity.CENTER_VERTICAL -> {
                        alignItems = AlignItems.CENTER
                    }
                    else -> Unit
                }
            }
        } else if (flexDirection == FlexDirection.COLUMN) {
            // In a column the main axis is vertical, so left and right map to cross-axis
            // alignItems, and top and bottom map to justifyContent.
            for (gravity in gravities) {
                when (gravity) {
                    DcoGravity.LEFT -> {
                        alignItems = AlignItems.FLEX_START
                    }
                    DcoGravity.RIGHT -> {
                        alignItems = AlignItems.FLEX_END
                    }
                    DcoGravity.CENTER_HORIZONTAL -> {
                        alignItems = AlignItems.CENTER
                    }
                    DcoGravity.CENTER -> {
                        alignItems = AlignItems.CENTER
                        justifyContent = JustifyContent.CENTER
                    }
                    DcoGravity.TOP -> {
                        justifyContent = JustifyContent.FLEX_START
                    }
                    DcoGravity.BOTTOM -> {
                        justifyContent = JustifyContent.FLEX_END
                    }
                    DcoGravity.CENTER_VERTICAL -> {
                        justifyContent = JustifyContent.CENTER
                    }
                    else -> Unit
                }
            }
        }
    }
}
