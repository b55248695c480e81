package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import com.telvilia.mobile.ads.dco.util.ObjectPool

/**
 * 기본 ViewFactory 구현
 */
internal abstract class BaseViewFactory : ViewFactory {

    /**
     * Object Pool에서 객체를 가져오거나 새로 생성
     */
    protected fun <T> createPooledView(context: Context?, clazz: Class<T>): T {
        // Pooled views can be reused, so each caller sets every property it relies on.
        return ObjectPool.getOrCreate(context, clazz)
    }
}
