/*
 * Maps state classes to functions that build ComponentView instances, so callers can get a view
 * for a given state type. Initialization of the singleton fills the map with six built-in
 * state/view pairs before any call can use it. registerView adds or replaces an entry, and
 * createView looks one up by exact class and invokes it with the given Context. The map is a
 * ConcurrentHashMap, so registration and lookup can run on different threads.
 */
package com.telvilia.mobile.platform.rds.openplatform.component

import android.content.Context
import android.os.Trace
import com.telvilia.mobile.platform.rds.openplatform.component.button.ContainerButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.button.ContainerButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.button.TextButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.button.TextButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxState
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import java.util.concurrent.ConcurrentHashMap

object ComponentFactory {
    /**
     * Keyed by the exact Class object, so a subclass of a registered state has no entry of its
     * own.
     */
    private val viewFactories = ConcurrentHashMap<Class<*>, (context: Context) -> ComponentView<*>>()

    init {
        // Runs once, on first access to the object; a later registerView for one of these classes
        // replaces its default.
        registerDefaultViews()
    }

    /**
     * 초기 Component etc
     */
    private
    fun registerDefaultViews() {
        registerView(LabelState::class.java) { LabelComponentView(it) }
        registerView(ImageState::class.java) { ImageComponentView(it) }
        registerView(ContainerButtonState::class.java) { ContainerButtonComponentView(it) }
        registerView(TextButtonState::class.java) { TextButtonComponentView(it) }
        registerView(MessageBoxState::class.java) { MessageBoxComponentView(it) }
        registerView(ButtonState::class.java) { ButtonComponentView(it) }
    }

    /**
     * [ComponentView<*>] 생성
     *
     * @param stateType inflate 할 [ComponentView<*>] 의 타입
     * @param context [ComponentView<*>] 를 inflate 할 때 사용할 [Context]
     *
     * @return 생성된 [ComponentView<*>] 리턴
     */
    fun createView(stateType: Class<*>, context: Context): ComponentView<*>? {
        // Returns null, not an exception, when no factory is registered for stateType; the finally
        // block closes the trace section even if the factory throws.
        try {
            if (isTracingEnabled()) Trace.beginSection("ComponentFactory#create")
            return viewFactories[stateType]?.invoke(context)
        } finally {
            if (isTracingEnabled()) Trace.endSection()
        }
    }

    /**
     * 새로운 [ComponentView<*>] 등록
     *
     * @param stateType 등록할 [ComponentView<*>] 의 타입
     * @param inflate [ComponentView<*>] 를 wrapping 하는 perform
     */
    fun registerView(
        stateType: Class<*>,
        inflate: (context: Context) -> ComponentView<*>
    ) {
        // A second registration for the same class overwrites the first.
        viewFactories[stateType] = inflate
    }
}
