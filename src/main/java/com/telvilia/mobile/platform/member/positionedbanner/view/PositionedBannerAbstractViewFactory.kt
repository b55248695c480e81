/*
 * Base for factories that turn one banner content type into a view, holding the
 * PositionedBannerFrameLayout they build for.
 */
package com.telvilia.mobile.platform.member.positionedbanner.view

import android.view.View
import kotlin.reflect.KClass

abstract class PositionedBannerAbstractViewFactory<T : Any>(private val parent: PositionedBannerFrameLayout) {
    protected fun getParent(): PositionedBannerFrameLayout {
        return parent
    }

    abstract fun getContentKClass(): KClass<*>
    abstract fun createView(content: T): View?
}
