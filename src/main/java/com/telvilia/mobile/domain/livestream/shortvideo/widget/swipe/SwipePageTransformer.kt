package com.telvilia.mobile.domain.livestream.shortvideo.widget.swipe

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SwipePageTransformer() : ViewPager2.PageTransformer {
    /**
     * Position 0 is the centered page and ±1 is one full page away. Pages beyond that are hidden,
     * so only the current page and the neighbours being swiped in stay visible.
     */
    override fun transformPage(view: View, position: Float) {
        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                setGone(view)
            }

            position > 1 -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                setGone(view)
            }

            else -> { // [-1,1]
                setVisible(view)
            }
        }
    }

}
