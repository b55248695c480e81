/*
 * Holds two stacked LinearLayout containers, one fixed and one fold, and a bottom divider, all
 * filled by callers. clear empties both containers and hides the divider so the view can be filled
 * again.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.plp.databinding.ProductListStrickyCommonListViewBinding
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone

class StickyCommonListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Declared before init so the binding exists when init reads its views.
     */
    private val binding: ProductListStrickyCommonListViewBinding =
        ProductListStrickyCommonListViewBinding.inflate(LayoutInflater.from(context), this)
    val fixedLayout: LinearLayout
    val foldLayout: LinearLayout
    val bottomDivider: Divider
    fun clear() {
        fixedLayout.removeAllViews()
        foldLayout.removeAllViews()
        bottomDivider.setGone()
    }

    init {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view spans the parent's width and
        // sizes its height to its content.
        layoutParams = LayoutParams(-1, -2)
        fixedLayout = binding.fixedLayout
        foldLayout = binding.foldLayout
        bottomDivider = binding.bottomDivider
    }
}
