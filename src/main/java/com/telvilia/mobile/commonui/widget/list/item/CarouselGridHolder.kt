/*
 * Holds the four item slots of one carousel grid page and sizes them once, at construction, from
 * the container width. Each slot is half of the width left after subtracting 48dp, and 1.23 times
 * as tall as it is wide.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil

class CarouselGridHolder(view: View, private val containerWidth: Int) : RecyclerView.ViewHolder(view) {
    val firstItemView: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.first) }
    val secondItemView: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.second) }
    val thirdItemView: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.third) }
    val fourthItemView: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.fourth) }

    /**
     * Reading each lazy slot here resolves its lookup immediately, so every slot is found and
     * sized during construction.
     */
    init {
        applyItemSize(firstItemView)
        applyItemSize(secondItemView)
        applyItemSize(thirdItemView)
        applyItemSize(fourthItemView)
    }

    private fun applyItemSize(view: ConstraintLayout) {
        // Example: with containerWidth 1080 and dpToPx(48) returning 144, width is (1080 - 144) /
        // 2 = 468 and height is (468 * 1.23).toInt() = 575.
        val layoutParamsFunction: android.view.ViewGroup.LayoutParams.() -> Unit = {
            this.width = (this@CarouselGridHolder.containerWidth - WidgetUtil.dpToPx(48)) / 2
            this.height = (this.width * 1.23).toInt()
        }

        // Assigning the params back through the layoutParams setter, rather than only changing the
        // existing object, makes the view request a new layout.
        view.layoutParams = view.layoutParams.apply(layoutParamsFunction)
    }
}
