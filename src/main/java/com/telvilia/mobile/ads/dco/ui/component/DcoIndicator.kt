/*
 * A horizontal row of dots marking which page is current. setupPages must run first: it stores the
 * Indicator style that the drawable getters read and builds one dot per page. updateSelected then
 * moves the highlight by swapping drawables on the dot in currentPage and the new one.
 */
package com.telvilia.mobile.ads.dco.ui.component

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.ads.dco.core.model.Indicator
import com.telvilia.mobile.ads.dco.util.dpToPx
import com.telvilia.mobile.ads.dco.util.toArgbColor

class DcoIndicator (context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var dots: ArrayList<ImageView> = ArrayList()
    private var selectedResource :ShapeDrawable? = null
    private var unselectedResource :ShapeDrawable? = null
    /**
     * Reading this before setupPages has stored a value throws, so both drawable getters depend on
     * that call.
     */
    lateinit var indicator: Indicator
    private var currentPage = -1

    init {
        orientation = HORIZONTAL
    }

    private fun getSelectedResource(): ShapeDrawable {
        // Uses the stored drawable if set, otherwise builds an oval whose intrinsic size is
        // dotSize converted from dp, which is what sizes each WRAP_CONTENT dot.
        return selectedResource ?: ShapeDrawable(OvalShape()).apply {
            intrinsicWidth = indicator.dotSize.dpToPx(context)
            intrinsicHeight = indicator.dotSize.dpToPx(context)
            paint.color = indicator.selectedColor.toArgbColor()
        }
    }

    private fun getUnselectedResource(): ShapeDrawable {
        return unselectedResource ?: ShapeDrawable(OvalShape()).apply {
            intrinsicWidth = indicator.dotSize.dpToPx(context)
            intrinsicHeight = indicator.dotSize.dpToPx(context)
            paint.color = indicator.unselectedColor.toArgbColor()
        }
    }

    fun setupPages(indicator: Indicator?, pageCount: Int) {
        // A null style or zero pages returns early and leaves any existing dots as they were.
        if (indicator == null || pageCount == 0) {
            return
        }

        this.indicator = indicator
        removeAllViews()
        dots.clear()

        gravity = Gravity.CENTER_HORIZONTAL
        for (i in 0 until pageCount) {
            dots.add(ImageView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // Only the gap before each dot after the first, so three pages give left
                    // margins 0, m, m, with m being marginBetween in pixels.
                    setMargins(
                        if (i == 0) 0 else indicator.marginBetween.dpToPx(context),
                        0,
                        0,
                        0
                    )
                }
                setImageDrawable(getUnselectedResource())
                addView(this)
            })
        }

        updateSelected(0)
    }

    fun updateSelected(page: Int) {
        // Out-of-range pages are ignored, which also covers calls made before any dots exist.
        if (page < 0 || page >= dots.size) {
            return
        }
        if (currentPage != -1) {
            dots[currentPage].setImageDrawable(getUnselectedResource())
        }
        dots[page].setImageDrawable(getSelectedResource())
        currentPage = page
    }

}
