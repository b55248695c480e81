/*
 * Fires a callback once at the start of each opening of a drawer, spotted from slide offsets, and
 * ignores the other drawer events.
 */
package com.telvilia.mobile.domain.plp.presentation.view.callback

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class ProductListDrawerListener(private val onDrawerOpen: () -> Unit) : DrawerLayout.DrawerListener {
    private var lastSlideOffset = 0f

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // 드로어가 닫혀 있는 상태에서 열리는 경우에만 호출
        if (lastSlideOffset == 0f && slideOffset > lastSlideOffset) {
            onDrawerOpen.invoke()
        }
        // Storing the offset stops later slides in the same opening from firing again. It re-arms
        // only when a slide lands back on exactly 0. For example, 0→0.2 fires, 0.2→0.5 does not,
        // and 0.3→0 re-arms.
        lastSlideOffset = slideOffset
    }

    override fun onDrawerClosed(drawerView: View) {}
    override fun onDrawerOpened(drawerView: View) {}
    override fun onDrawerStateChanged(newState: Int) {}

}
