/*
 * Compound view that inflates the floating filter shortcut layout into itself and exposes its
 * shortcut, sub-shortcut, folding and divider sections. show and hide always toggle the view and
 * its divider together, so the divider's visibility mirrors the view's. setTheme restyles the
 * divider for RLUX, and getViewHeight measures the view on demand.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.databinding.CommonViewFilterFloatingShortcutBinding
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone

class StickyFilterShortcutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CommonViewFilterFloatingShortcutBinding =
        CommonViewFilterFloatingShortcutBinding.inflate(LayoutInflater.from(context), this, true)
    private var theme: Theme? = null

    val shortcutView: ViewGroup
        get() = binding.layoutShortcut

    val subShortcutView: ViewGroup
        get() = binding.layoutSubShortcut

    val foldingView: View
        get() = binding.layoutFoldShortcut

    val divider: View
        get() = binding.viewDivider

    /**
     * Setting width to 0 under ConstraintLayout means match constraints, and constrainedHeight
     * keeps the folding area within its constraints; this only happens when the flag is on and the
     * params are ConstraintLayout params.
     */
    init{
        // 실험군에서는 폴딩 영역 크기를 제약 조건에 맞춤
        if (CommonABTest.isRluxBugfixW1Enabled()) {
            (binding.layoutFoldShortcut.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.width = 0
                it.constrainedHeight = true
                binding.layoutFoldShortcut.layoutParams = it
            }
        }
    }

    fun hide() {
        visibility = GONE
        divider.visibility = GONE
    }

    fun isDividerVisible(): Boolean = binding.viewDivider.visibility == VISIBLE

    /**
     * Only RLUX changes anything, and those changes are not undone if another theme or null is set
     * later.
     */
    fun setTheme(theme: Theme?) {
        when (theme) {
            Theme.RLUX -> {
                binding.optionDelimiterLine.setGone()
                (binding.viewDivider.layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.height = context.dpToPxRounded(1)
                    binding.viewDivider.layoutParams = it
                }
                binding.viewDivider.setBackgroundResource(R.color.rds_bluegray_200)
            }
            else -> {
            }
        }

        this.theme = theme
    }

    fun show() {
        visibility = VISIBLE
        divider.visibility = VISIBLE
    }

    /**
     * Returns 0 before layout params are assigned. Otherwise it runs a fresh measure pass, which
     * also overwrites measuredHeight.
     */
    fun getViewHeight(): Int {
        if (layoutParams == null) return 0
        // Int.MAX_VALUE shr 2 is the largest size a MeasureSpec can hold, since its top two bits
        // carry the mode, so AT_MOST with it leaves the height effectively unbounded.
        measure(
            LayoutParams.MATCH_PARENT,
            MeasureSpec.makeMeasureSpec((Int.MAX_VALUE shr 2), MeasureSpec.AT_MOST)
        )
        return measuredHeight
    }
}
