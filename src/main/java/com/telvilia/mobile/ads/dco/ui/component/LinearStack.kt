/*
 * A LinearLayout used as a DcoContainer that keeps its first measured size and grows its height to
 * fit its tallest visible child.
 */
package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.telvilia.mobile.ads.dco.ui.DcoContainer
import com.telvilia.mobile.ads.dco.ui.DcoView

class LinearStack @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DcoContainer {

    override var debugView: View? = null

    override var productView: DcoView? = null

    override var logging: HashMap<String, Any>? = null

    override var actualWidth: Int? = null

    override var actualHeight: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These are set only while still null, so they keep the first measured values and later
        // passes do not overwrite them.
        if (actualWidth == null) actualWidth = measuredWidth
        if (actualHeight == null) actualHeight = measuredHeight

        // GONE children are skipped, but INVISIBLE ones still count toward the tallest height.
        val maxChild = children.filter { it.visibility != View.GONE }.maxByOrNull { it.measuredHeight }
        val maxHeight = maxChild?.measuredHeight ?: 0

        // The height only grows and never shrinks. For example, a measured height of 80 with a
        // 120-tall child becomes 120, while the width stays as measured.
        if (measuredHeight < maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }
}
