/*
 * Floating filter shortcut bar that inflates its own layout and exposes the shortcut containers,
 * fold view and divider to callers. hide and show toggle the bar and its divider together.
 * getViewHeight measures the bar on demand, so its height is known even when the bar is gone.
 */
package com.telvilia.mobile.domain.plp.widget.scrollcontroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.databinding.CommonViewFilterFloatingShortcutBinding

class StickyFilterShortcutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: CommonViewFilterFloatingShortcutBinding = CommonViewFilterFloatingShortcutBinding.inflate(LayoutInflater.from(getContext()), this, true)

    fun getShortcutView(): ViewGroup {
        return binding.layoutShortcut
    }

    fun getSubShortcutView(): ViewGroup {
        return binding.layoutSubShortcut
    }

    val foldingView: View
        get() = binding.layoutFoldShortcut

    val divider: View
        get() = binding.viewDivider

    fun hide() {
        visibility = View.GONE
        divider.visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
    }

    fun getViewHeight(): Int {
        // Returns 0 before layout params are assigned.
        return if (layoutParams == null) {
            0
        } else {
            val widthMeasureSpec = LayoutParams.MATCH_PARENT
            // MeasureSpec keeps the mode in the top two bits, so the size must fit in 30 bits;
            // AT_MOST lets the bar take its natural height.
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
            measure(widthMeasureSpec, heightMeasureSpec)
            measuredHeight
        }
    }

}
