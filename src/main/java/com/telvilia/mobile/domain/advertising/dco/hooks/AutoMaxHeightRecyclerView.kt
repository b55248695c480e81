/*
 * Keeps a recycler view from shrinking while its height is wrap-content. Each measure pass records
 * the tallest height seen, and replacing the layout params clears that record.
 */
package com.telvilia.mobile.domain.advertising.dco.hooks

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView

class AutoMaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DcoRecyclerView(context, attrs, defStyleAttr) {

    // Largest height measured since the layout params were last set
    private var maxHeight = 0

    /**
     * Example with a wrap-content height: passes measuring 300 and then 200 both report 300. Fixed
     * or match-parent heights keep whatever the superclass measured, though the maximum is still
     * tracked.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (maxHeight < measuredHeight) {
            maxHeight = measuredHeight
        }

        if (layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT && maxHeight != measuredHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        maxHeight = 0
    }
}
