/*
 * Abstract LinearLayout base for page indicators: subclasses must implement refresh, page count
 * and current page, while duration, reset and clear do nothing unless overridden.
 */
package com.telvilia.mobile.design.presentation.view.pagination

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class Indicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    abstract fun refresh()
    open fun setDuration(duration: Long) = Unit
    abstract fun setPageCount(count: Int)
    abstract fun setCurrentPage(currentPage: Int)
    open fun reset() = Unit
    open fun clear() = Unit
}
