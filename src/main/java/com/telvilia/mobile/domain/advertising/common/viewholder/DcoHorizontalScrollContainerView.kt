/*
 * Wraps a dynamic carousel layout in a LinearLayout. The binding is inflated and attached to this
 * view at construction, and the class exposes the container frame, an adjustable bottom divider
 * and lookups into the container's first child.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.telvilia.mobile.ads.dco.uiparts.DcoHorizontalScrollView
import com.telvilia.mobile.ads.dco.uiparts.LinearStack
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonViewDynamicCarouselContainerBinding
import com.telvilia.mobile.foundation.util.view.Dp

class DcoHorizontalScrollContainerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    private val binding = AdvertisingCommonViewDynamicCarouselContainerBinding.inflate(
            LayoutInflater.from(context), this, true
    )

    fun getContainer(): FrameLayout {
        return binding.dcoContainer
    }

    fun setBottomDividerHeight(heightInDp: Float){
        // Only the height of the existing layout params is changed, converted from dp to pixels.
        binding.bottomDivider.layoutParams.height = Dp.toPx(heightInDp, context)
    }

    fun getScrollViewList(): List<DcoHorizontalScrollView> {
        val scrollViewList = mutableListOf<DcoHorizontalScrollView>()
        val container = binding.dcoContainer
        // If the container is empty or its first child is not a LinearStack, an empty list is
        // returned.
        val listView = container.getChildAt(0) as? LinearStack ?: return scrollViewList

        for (index in 0..listView.childCount) {
            val child = listView.getChildAt(index)
            if (child is DcoHorizontalScrollView) {
                scrollViewList += child
            }
        }

        return scrollViewList
    }

    fun getTopDcoView(): View? {
        val container = getContainer()
        // Null when the container has no children.
        return container.getChildAt(0)
    }
}
