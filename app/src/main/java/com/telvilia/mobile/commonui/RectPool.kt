/*
 * Shares reusable Rect objects through a synchronized pool of twenty, allocating a new one when
 * the pool is empty.
 */
package com.telvilia.mobile.commonui

import android.graphics.Rect
import androidx.core.util.Pools

object RectPool {
    // 使用SynchronizedPool保证线程安全，容量20
    private val pool = Pools.SynchronizedPool<Rect>(20)

    fun obtain(): Rect {
        return pool.acquire() ?: Rect()
    }

    fun recycle(rect: Rect) {
        rect.setEmpty()   // 必须归零
        pool.release(rect)
    }
}
