/*
 * Base for widget handlers: handleWidget casts each entity to type T and passes it to the
 * overridable onWidgetHandled hook, and back presses are not consumed by default.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import com.telvilia.mobile.common.dto.CommonListEntity

open class BaseSpecialWidgetHandler<T : CommonListEntity> : SpecialWidgetHandler {

    private var lastWidget: T? = null

    protected var handled: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun handleWidget(widget: CommonListEntity) {
        lastWidget = widget as T
        onWidgetHandled(widget)
    }

    protected open fun onWidgetHandled(widget: T?) {}

    override fun onBackPressed(): Boolean = false
}
