/*
 * Base holder for items that can be given a size chosen from outside. Subclasses set the
 * needsMeasurement flag while binding, and the helper reads it to decide which items to measure.
 * When the flag goes from true to false, the width and height captured at construction are posted
 * back onto the view.
 */
package com.telvilia.mobile.commonui.widget.manuallymeasurable

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

abstract class ManuallyMeasurableCommonViewHolder<T: CommonListEntity>(itemView: View) : CommonViewHolder<T>(itemView) {
    private var needsMeasurement = false
    private var measured = false
    /**
     * Captured once at construction. If the view had no layout params then, restoring does
     * nothing.
     */
    private val originalLayoutParams: ViewGroup.LayoutParams? = itemView.layoutParams

    private fun restoreLayoutParams() {
        val params = originalLayoutParams ?: return
        itemView.post {
            applyLayoutParams(params)
        }
    }

    private fun applyLayoutParams(params: ViewGroup.LayoutParams) {
        itemView.layoutParams?.let {
            it.width = params.width
            it.height = params.height
            itemView.layoutParams = it
        }
    }

    fun getNeedsMeasurement(): Boolean {
        return needsMeasurement
    }

    protected fun isMeasured(): Boolean {
        return measured
    }

    fun markMeasured() {
        measured = true
    }

    protected fun updateNeedsMeasurement(needsMeasurement: Boolean) {
        if(this.needsMeasurement && !needsMeasurement) {
            restoreLayoutParams()
        }
        this.needsMeasurement = needsMeasurement
    }
}
