/*
 * Global-layout listener that runs block each time the view reaches a positive size with a new
 * measured height. It unregisters itself at the first pass that repeats the last height, and view
 * and block must be assigned before it is registered.
 */
package com.telvilia.mobile.design.util.extension

import android.view.View
import android.view.ViewTreeObserver

class AsyncHeightListener : ViewTreeObserver.OnGlobalLayoutListener {
    lateinit var view: View
    lateinit var block: (View) -> Unit
    private var lastHeight: Int? = null
    override fun onGlobalLayout() {
        if (lastHeight == view.measuredHeight) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }
        if (view.measuredWidth > 0 && view.measuredHeight > 0 && lastHeight != view.measuredHeight) {
            lastHeight = view.measuredHeight
            block(view)
        }
    }
}
