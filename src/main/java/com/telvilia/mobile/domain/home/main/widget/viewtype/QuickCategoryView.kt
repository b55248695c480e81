/*
 * Contract for a category container that hands out item views by index, immediately or once its
 * layout is ready.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype

import android.view.View

interface QuickCategoryView {
    fun whenItemReady(index: Int, listener: (View?) -> Unit)
    @Deprecated("일부 클래스에서 주소로 접근해야 해서...")
    fun getChildAtPosition(index: Int): View?
}
