/*
 * Wraps the LayoutSirItemBinding layout in a ConstraintLayout and exposes its binding to callers
 * through a getter.
 */
package com.telvilia.mobile.domain.cart.common.widget.sir

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.databinding.LayoutSirItemBinding

class SimilarItemRecommendationWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private fun createBinding(context: Context): LayoutSirItemBinding {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this view as a child.
        return LayoutSirItemBinding.inflate(inflater, this, true)
    }

    /**
     * Inflation is lazy, so the view has no children until sirWidgetBinding is first read.
     */
    private val binding: LayoutSirItemBinding by lazy { createBinding(context) }
    val sirWidgetBinding: LayoutSirItemBinding
        get() {
            return binding
        }
}
