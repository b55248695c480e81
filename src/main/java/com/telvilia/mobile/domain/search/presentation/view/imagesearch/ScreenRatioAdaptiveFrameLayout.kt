package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import kotlin.math.max

/**
 *  height px = (DeviceHeight - TopOfScreen(statusHeight) - bottomOfScreen(navigationLayoutHeight)) * heightRatio - titleHeight,
 *  but never less than the tallest visible child
 **/

internal class ScreenRatioAdaptiveFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Clamped to 0..1 so the ratio can never ask for more than the space between the system bars.
     * Each change triggers a new measure pass.
     */
    var heightRatio: Float = 0.4f
        set(value) {
            field = value.coerceIn(0f, 1f)
            requestLayout()
        }

    private var titleHeight: Int = Dp.toPixels(60, context)//text height
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Both bar heights are read once, at construction, and are not refreshed afterwards.
     */
    private val statusBarHeight: Int = DeviceInfoUtil.getStatusBarHeight(context)
    private val navigationBarHeight: Int = DeviceInfoUtil.getNavigationBarHeight(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // get size information from DisplayMetrics
        val displayMetrics = resources.displayMetrics
        // device screen height - status bar height - navigation bar height
        val totalHeight = displayMetrics.heightPixels - statusBarHeight - navigationBarHeight
        // apply height ratio
        val propAdaptiveHeight = totalHeight * heightRatio// part of max height(totalHeight)

        // This can go negative when titleHeight exceeds the ratio share. The max with the
        // children's height below keeps the result at zero or more. For example, with totalHeight
        // 2000 and ratio 0.4 the share is 800; a 180 px title leaves 620.
        val adaptiveHeight = (propAdaptiveHeight - titleHeight).toInt()

        // measure child views
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        // compute the maximum required height of the child views
        var childrenHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                childrenHeight = max(childrenHeight, child.measuredHeight)
            }
        }

        // final layout height
        val newHeightMeasureSpec = max(adaptiveHeight, childrenHeight)

        // super.onMeasure below sets the final dimension again. It measures the children against
        // the exact height, so MATCH_PARENT children fill it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), newHeightMeasureSpec)

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newHeightMeasureSpec, MeasureSpec.EXACTLY))
    }

    // keep the layout above the navigation bar
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // Any bottom margin from XML or the caller is replaced by the navigation bar height. It is
        // kept only when that height is zero or less.
        if (params is MarginLayoutParams) {
            // if the navigation bar height is positive
            if (navigationBarHeight > 0) {
                // set the height of navigation bar to the bottom margin
                params.bottomMargin = navigationBarHeight
            }
        }
        super.setLayoutParams(params)
    }
}
