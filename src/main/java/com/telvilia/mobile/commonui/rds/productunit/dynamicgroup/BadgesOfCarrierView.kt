/*
 * Lays out carrier badge images in a wrapping flex container that holds a single horizontal
 * LinearLayout row. showCarrierBadges rebuilds the row's image views from the given list, then
 * makes the row visible and applies dimming. hideCarrierBadges only hides the row, so old images
 * stay until the next show replaces them. The row is a lateinit field, so createBadgeLayout must
 * run before either call; init takes care of that.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class BadgesOfCarrierView constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private lateinit var carrierBadgeLayout: LinearLayout

    init {
        // Wrapping moves children to a new line when they run out of width, and
        // SHOW_DIVIDER_MIDDLE puts dividers only between children.
        flexWrap = FlexWrap.WRAP
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE
        showDividerVertical = SHOW_DIVIDER_MIDDLE
        // Both divider drawables take two sizes converted from dp to rounded px, 6dp here and 4dp
        // below.
        dividerDrawableHorizontal = DividerDrawable(
            dpToPxRounded(context, 6),
            dpToPxRounded(context, 6)
        )
        dividerDrawableVertical = DividerDrawable(
            dpToPxRounded(context, 4),
            dpToPxRounded(context, 4)
        )

        createBadgeLayout()
    }

    private fun addBadgeImages(layout: LinearLayout, imageList: List<ImageVO>) {
        // Clearing first makes each bind replace the badges rather than append, so a reused view
        // never shows images from an earlier item.
        layout.removeAllViews()
        // Each ImageVO width and height is treated as dp. For example, a 30 by 12 badge at density
        // 2 becomes 60 by 24 px with an 8 px right margin.
        imageList.forEach { imageVO ->
            val layoutParams = LinearLayout.LayoutParams(
                dpToPxRounded(layout.context, imageVO.width),
                dpToPxRounded(layout.context, imageVO.height)
            ).apply {
                rightMargin = dpToPxRounded(layout.context, 4)
            }

            ImageView(layout.context).apply {
                setLayoutParams(layoutParams)
                layout.addView(this)
            }.also {
                // The image is requested by URL only after the view is already in the row.
                ImageLoader.newRequester().load(imageVO.url).into(it)
            }
        }
    }

    /**
     * Each call adds a new row to the container and points carrierBadgeLayout at it; init calls it
     * once.
     */
    fun createBadgeLayout() {
        carrierBadgeLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The row gets 2dp of padding at the top and the bottom only.
            setPadding(0, dpToPxRounded(context, 2), 0, dpToPxRounded(context, 2))
        }
        addView(carrierBadgeLayout)
    }

    fun showCarrierBadges(carrierBadges: List<ImageVO>, shouldDim: Boolean) {
        addBadgeImages(carrierBadgeLayout, carrierBadges)
        updateVisibleStatus(carrierBadgeLayout, shouldDim)
    }

    fun hideCarrierBadges() {
        setVisible(carrierBadgeLayout, false)
    }

    private fun updateVisibleStatus(view: View, shouldDim: Boolean) {
        // The row is made visible before dimming, which undoes an earlier hideCarrierBadges.
        view.setVisible()
        view.setDimmed(shouldDim)
    }
}
