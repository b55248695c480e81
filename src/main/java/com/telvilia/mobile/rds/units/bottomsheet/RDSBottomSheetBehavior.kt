package com.telvilia.mobile.rds.units.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom-sheet behavior of the RDS bottom-sheet dialogs: the material behavior with an
 * expand ratio, the share of the parent's height that the expanded sheet may take.
 */
class RDSBottomSheetBehavior : BottomSheetBehavior<View> {

    private var expandRatio: Float? = null

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setExpandRatio(ratio: Float) {
        expandRatio = ratio
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        expandRatio?.let { ratio ->
            if (parent.height > 0) {
                maxHeight = (parent.height * ratio).toInt()
            }
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    /**
     * The callback the RDS dialogs hand to [setBottomSheetCallback]; onSlide does nothing unless
     * overridden.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    companion object {
        /**
         * The behavior that the view's CoordinatorLayout params hold; it must be an
         * RDSBottomSheetBehavior.
         */
        @JvmStatic
        fun from(view: View): RDSBottomSheetBehavior {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? RDSBottomSheetBehavior
                ?: throw IllegalArgumentException("The view is not associated with RDSBottomSheetBehavior")
        }
    }
}
