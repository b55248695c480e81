/*
 * Describes one widget, whose data items, events, templates and component logging are each kept in
 * maps keyed by string, next to impression, metadata and widget logging values.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import java.io.Serializable

/**
 * currentTemplate is a plain string kept apart from the template map, and this class does not tie
 * the two together.
 */
open class UWidgetVO(
    var widgetId: String? = null,
    var data: Map<String, DynamicComponentItemVO<*>>? = null,
    var event: Map<String, UEventVO>? = null,
    var impression: Any? = null,
    var template: Map<String, UTemplateVO>? = null,
    var currentTemplate: String? = null,
    var metadata: Map<String, Any>? = null,
    var widgetLogging: UWidgetLoggingVO? = null,
    var componentLogging: Map<String, UComponentLoggingVO>? = null
) : Serializable
