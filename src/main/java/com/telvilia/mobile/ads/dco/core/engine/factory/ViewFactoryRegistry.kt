/*
 * Builds the view for a DcoItem by picking a factory from its type. One lazily created shared
 * registry holds four factories, added in the constructor. createView asks them in that order
 * through canHandle and passes the work to the first that accepts. It returns null when the item
 * has no type or no factory claims it.
 */
package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import java.lang.reflect.InvocationTargetException

/**
 * ViewFactory 등록 및 관리
 */
internal class ViewFactoryRegistry {

    private val factories = mutableListOf<ViewFactory>()

    init {
        registerDefaultFactories()
    }

    /**
     * ViewFactory 등록
     */
    private fun registerFactory(factory: ViewFactory) {
        factories.add(factory)
    }

    /**
     * 기본 ViewFactory 등록
     */
    private fun registerDefaultFactories() {
        // Registration order sets priority: if two factories accept the same type, only the
        // earlier one is ever used.
        registerFactory(StackViewFactory())
        registerFactory(LabelViewFactory())
        registerFactory(ImageViewFactory())
        registerFactory(RecyclerViewFactory())
    }

    /**
     * 적절한 ViewFactory로 View 생성
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    fun createView(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext,
    ): View? {
        val type = dcoItem.type ?: return null
        return factories.firstOrNull { it.canHandle(type) }
            ?.createView(context, dcoItem, inflaterContext)
    }

    companion object {
        private var INSTANCE: ViewFactoryRegistry? = null

        fun getInstance(): ViewFactoryRegistry {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a registry.
                INSTANCE ?: ViewFactoryRegistry().also { INSTANCE = it }
            }
        }
    }
}
