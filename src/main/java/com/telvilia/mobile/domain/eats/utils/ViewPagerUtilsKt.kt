@file:JvmName("ViewPagerUtilsKt")

package com.telvilia.mobile.domain.eats.utils

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager v2 하위의 모든 RecyclerView에 [RecyclerView.addOnItemTouchListener] 추가
 *
 * @see androidx.recyclerview.widget.RecyclerView.addOnItemTouchListener
 */
fun ViewPager2.addItemTouchListenerToRecyclerViews(listener: RecyclerView.OnItemTouchListener) {
    // Only direct children are visited. ViewPager2 holds its pages in an internal RecyclerView
    // child, so that child gets the listener, and nothing nested inside the pages does.
    children
        .filterIsInstance<RecyclerView>()
        .forEach { view -> view.addOnItemTouchListener(listener) }
}

/**
 * ViewPager v2 하위의 모든 RecyclerView에 [RecyclerView.setScrollingTouchSlop] 설정
 *
 * @see androidx.recyclerview.widget.RecyclerView.setScrollingTouchSlop
 */
fun ViewPager2.setScrollingTouchSlopForRecyclerViews(touchSlop: Int) {
    // As above, this applies only to direct RecyclerView children. Calling it again overwrites the
    // previous slop.
    children
        .filterIsInstance<RecyclerView>()
        .forEach { view ->  view.setScrollingTouchSlop(touchSlop) }
}
