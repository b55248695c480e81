/*
 * Collects media widgets and views into capability lists and runs a resolve chain over them.
 * registerWidget sorts each object by the interfaces it implements, so one widget may land in
 * several lists, and it recurses into ViewGroup children so nested views are registered too.
 * resolve takes the first non-null result from the resolvers in registration order, then passes it
 * through every sub-resolver, stopping when one returns null. clearWidgets detaches the media
 * widgets from the view before emptying the lists and the service map.
 */
package com.telvilia.mobile.livestream.media.framework

import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import java.util.LinkedList

/**
 * manage media widgets.
 *
 */
internal class WidgetManager(private val mediaView: WidgetMediaView) {
    private val mediaWidgets = LinkedList<IMediaWidget>()
    private val resolvers = LinkedList<IResolver>()
    private val subResolvers = LinkedList<ISubResolver>()
    
    /**
     * Keyed by each service's serviceClass, so a later service with the same key replaces the
     * earlier one.
     */
    private val serviceMap = ArrayMap<Any?, Any>()
    private val widgetCache = ArrayMap<Any?, Any>()

    private fun registerWidget(widget: Any){
        if (widget is IMediaWidget){
            mediaWidgets.add(widget)
            widget.tagMediaView(mediaView)
        }
        if (widget is IResolver) {
            resolvers.add(widget)
        }
        if (widget is ISubResolver) {
            subResolvers.add(widget)
        }
        if( widget is IService<*>){
            serviceMap[widget.serviceClass] = widget
        }
        
        // Recursion registers each child that implements the interfaces on its own; adding the
        // same group twice registers everything twice, since the lists keep duplicates.
        if (widget is ViewGroup)
            for (childView in widget.children) {
                registerWidget(childView)
            }
    }
    
    fun addWidget(widget: IMediaWidget) {
        registerWidget( widget )
    }
    
    fun clearWidgets(){
        // Detaching runs while mediaWidgets still holds the widgets, which is why that list is
        // cleared last.
        mediaWidgets.forEach { it.clearMediaView() }
        resolvers.clear()
        subResolvers.clear()
        serviceMap.clear()
        
        mediaWidgets.clear()
    }

    fun addView(view: View) {
        registerWidget(view)
    }

    suspend fun resolve(mv: WidgetMediaView, sourceBean: Any?): ResolveResult {
        var result: ResolveResult? = null
    
        for (resolver in resolvers) {
            val lastResult = resolver.resolve(mv, sourceBean)
            if (lastResult != null) {
                result = lastResult
                break
            }
        }
        // Each sub-resolver receives the previous step's result, so registration order decides the
        // chain; a null ends it and the method falls back to the "empty" result.
        for (subResolver in subResolvers) {
            val lastResult = subResolver.subResolve(mv, sourceBean, result!!)
            result = lastResult
            if (lastResult == null) {
                break
            }
        }
    
        return result ?: ResolveResult(reason = "empty")
    }
}
