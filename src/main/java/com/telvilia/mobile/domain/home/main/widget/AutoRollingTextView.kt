/*
 * Vertical pager that cycles through lines of styled text with an optional leading icon. setData
 * is the entry point. It applies the background and horizontal padding to this view, hands the
 * vertical padding and the text lines to the adapter, and sets rolling delay, scroll speed and
 * direction from the metadata. Auto-rolling is switched last, and it is on only when metadata
 * exists and there are at least two lines. setupPager must run first: it creates the adapter and
 * installs SlowLinearLayoutManager, and the later casts rely on both. SlowLinearLayoutManager
 * lengthens each smooth scroll by a speed factor.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.RollingInfoVO
import com.telvilia.mobile.common.dto.widget.RollingTextVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.viewpager.BaseRecyclerViewPager
import com.telvilia.mobile.domain.home.R

internal class AutoRollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRecyclerViewPager(context, attrs, defStyleAttr) {

    override fun getPagerId(): Int = R.id.auto_rolling_view

    override fun getLayoutResId(): Int = R.layout.layout_auto_rolling

    override fun setupPager(view: View?) {
        // The adapter is created once and reused, so later setData calls update the same instance.
        if (imagePager.adapter == null) {
            imagePager.adapter = createAdapter()
        }

        // setRollingInfo casts the layout manager to SlowLinearLayoutManager, so this has to be
        // installed before setData runs.
        imagePager.setCustomLinearLayoutManager(SlowLinearLayoutManager(imagePager.context, RecyclerView.VERTICAL, false))
    }

    private val startIconView: ImageView by lazy { findViewById(R.id.start_icon_view) }

    private fun applyStyle(style: StyleVO?) {
        if (style == null) return

        background = WidgetUtil.getBackgroundDrawable(style, context)

        // Only the horizontal spacing goes to this view; the vertical spacing is handed to the
        // adapter for its items.
        val stylePadding = StyleVO().apply {
            leftSpace = style.leftSpace
            rightSpace = style.rightSpace
        }
        applyPadding(stylePadding)

        (imagePager.adapter as AutoRollingTextViewAdapter).setStyle(StyleVO().apply {
            topSpace = style.topSpace
            bottomSpace = style.bottomSpace
        })
    }

    private fun updateAutoRolling(data: RollingTextVO) {
        // Needs metadata and at least two lines; a null list counts as 0 and a single line as 1,
        // and both stop rolling.
        val isEnable = data.metaData != null && (data.text?.size ?: 0) > 1
        imagePager.setUseAutoRolling(isEnable)

        if (isEnable) {
            imagePager.startAutoRolling()
        } else {
            imagePager.stopAutoRolling()
        }
    }

    private fun setIcon(data: RollingTextVO) {
        startIconView.setIcon(data.startIcon)
    }

    private fun setRollingInfo(data: RollingTextVO) {
        data.metaData?.run {
            // The delay is scaled by 1000 before being set; e.g. a delay of 3 becomes 3000.
            imagePager.setAutoRollingTime(delay * 1000)
            (imagePager.layoutManager as SlowLinearLayoutManager).run {
                scrollSpeed = duration
                // Only the UP direction reverses the layout; any other type keeps normal order.
                setReverseLayout(type == RollingInfoVO.RollingDirection.UP)
            }
        }
    }

    private fun setRollingView(data: RollingTextVO) {
        // A null text list leaves the adapter's previous items in place.
        data.text?.run {
            (imagePager.adapter as AutoRollingTextViewAdapter).setItems(this)
        }
    }

    protected fun createAdapter(): AutoRollingTextViewAdapter = AutoRollingTextViewAdapter()

    fun setData(data: RollingTextVO?) {
        if (data == null) return
        // Style is handed to the adapter before the items, so view holders created after setItems
        // get the new vertical padding.
        applyStyle(data.style)
        setIcon(data)
        setRollingView(data)
        setRollingInfo(data)
        updateAutoRolling(data)
    }

    class SlowLinearLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {

        /**
         * Negative values are clamped to 0; the default of 1 keeps the base per-pixel time.
         */
        var scrollSpeed: Float = 1f
            set(value) {
                field = value.coerceAtLeast(0f)
            }

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            // With densityDpi 420 and scrollSpeed 2, each pixel takes 2000/420*2, about 9.52 ms;
            // scrollSpeed 0 gives zero time per pixel.
            val scroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // Larger scrollSpeed values make each pixel take longer, slowing the scroll
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                    2000f / displayMetrics.densityDpi * scrollSpeed
            }
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }

}
