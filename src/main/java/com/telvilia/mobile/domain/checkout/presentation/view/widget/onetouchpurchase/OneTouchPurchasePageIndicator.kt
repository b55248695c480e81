/*
 * Draws a horizontal row of dot images for a pager, one dot per page, and keeps track of which dot
 * is active. Callers set pageCount and then call setupPages, which rebuilds the dots and selects
 * the first one; after that, selectPage swaps the active image. Clicking a dot reports its page
 * index to the given DotClickListener and does not change the selection by itself.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.foundation.util.view.dpToPixels

class OneTouchPurchasePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Read only by setupPages, so it must be set before that call; changing it later has no effect
     * until setupPages runs again.
     */
    var pageCount = 0

    /**
     * -1 means no dot has been marked active yet.
     */
    private var selectedPage = -1
    private var dotSpacing = 0
    private var inactiveDotRes = 0
    private var activeDotRes = 0
    private val pageViews = ArrayList<ImageView>()

    init {
        orientation = HORIZONTAL

        // 8 dp converted to pixels, used as the left margin between dots.
        dotSpacing = 8.dpToPixels(context)
        inactiveDotRes = R.drawable.ic_page_indecator_normal
        activeDotRes = R.drawable.ic_page_indicator_current
    }

    fun setupPages(dotClickListener: DotClickListener) {
        removeAllViews()
        pageViews.clear()

        // min 2 max 20
        if (pageCount < 2 || pageCount > 20) {
            // Outside the range 2 to 20 the indicator stays empty, because the old dots were
            // already removed above; for example, a pageCount of 1 shows nothing.
            return
        }

        gravity = Gravity.CENTER_HORIZONTAL
        for (i in 0..<pageCount) {
            val dotImageView = ImageView(context)
            dotImageView.setImageResource(inactiveDotRes)

            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // The first dot gets no left margin, so 3 dots span three dot widths plus two
            // spacings.
            val leftMargin = if (i == 0) 0 else dotSpacing
            params.setMargins(leftMargin, 0, 0, 0)
            dotImageView.layoutParams = params

            // Each iteration captures its own i, so every dot reports its own index.
            ClickHookDispatcher.setOnClickListener(dotImageView) { v: View? ->
                dotClickListener.onClick(i)
            }

            addView(dotImageView)
            pageViews.add(dotImageView)
        }

        if (pageCount > 0) {
            selectPage(0)
        }
    }

    fun selectPage(page: Int) {
        // Out-of-range pages, negative ones included, are ignored and nothing changes.
        if (page >= 0 && page < pageViews.size) {
            if (selectedPage != -1) {
                // 현재 선택된 페이지 비활성화
                pageViews[selectedPage].setImageResource(inactiveDotRes)
            }

            // 새 페이지 선택
            pageViews[page].setImageResource(activeDotRes)
            selectedPage = page
        }
    }

    companion object

    interface DotClickListener {
        fun onClick(position: Int)
    }
}
