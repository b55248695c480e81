/*
 * Holds a component's enabled and selected flags and its style list, and answers lookups of one
 * style by class. getStyle builds a class-to-style map on first use and keeps it, so later lookups
 * are map reads. merge makes a new state with extra styles through the subclass's copyWithStyles.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation

import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled

abstract class ComponentState(
    open val enabled: Boolean = true,
    open val selected: Boolean = false,
) {

    /**
     * Whether the component is enabled / selected; a state may give these under either name.
     */
    open val isEnabled: Boolean
        get() = enabled

    open val isSelected: Boolean
        get() = selected

    abstract fun copyWithStyles(styles: List<ComponentStyle<*>>): ComponentState

    /**
     * Added styles go after the existing ones, so in getStyle lookups they win over a style of the
     * same class; null returns this state unchanged.
     */
    fun merge(additionalStyles: List<ComponentStyle<*>>?): ComponentState {
        return if (additionalStyles != null) {
            copyWithStyles(styles + additionalStyles)
        } else {
            this
        }
    }

    /**
     * Lookup is by exact runtime class, so asking for a superclass finds nothing.
     */
    fun getStyle(type: Class<*>): ComponentStyle<*>? {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentState#getStyle")
            }
            if (cachedStyles == null) {
                initializeTypedStyles()
            }
            return cachedStyles?.get(type)
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    /**
     * The style of class [T], as [getStyle] with that class finds it.
     */
    inline fun <reified T : ComponentStyle<*>> getStyle(): T? = getStyle(T::class.java) as? T

    /**
     * Set only by initializeTypedStyles and not cleared in this class, so it reflects styles as
     * they were at the first lookup.
     */
    private var cachedStyles: MutableMap<Class<*>, ComponentStyle<*>>? = null

    private fun initializeTypedStyles(): Map<Class<*>, ComponentStyle<*>> {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("ComponentState#initializeTypedStyles")
            }
            val existingStyles = cachedStyles
            return if (existingStyles != null) {
                existingStyles
            } else {
                synchronized(this) {
                    run {
                        // List를 마지막부터 조회하면서 처음 등장하는 클래스의 style을 caching
                        var ii = styles.size - 1
                        // Example: [PaddingTop(4), Alpha(0.5), PaddingTop(8)] caches PaddingTop as
                        // PaddingTop(8) and Alpha as Alpha(0.5).
                        val newStyles = hashMapOf<Class<*>, ComponentStyle<*>>()
                        while (ii >= 0) {
                            val componentStyle = styles[ii]
                            if (newStyles[componentStyle.javaClass] == null) {
                                newStyles[componentStyle.javaClass] = componentStyle
                            }
                            ii--
                        }
                        cachedStyles = newStyles
                        newStyles
                    }
                }
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    abstract override fun hashCode(): Int
    abstract val styles: List<ComponentStyle<*>>
}
