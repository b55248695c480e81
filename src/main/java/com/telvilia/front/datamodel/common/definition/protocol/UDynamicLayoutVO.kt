/*
 * Serializable layout record that groups string-keyed maps of component data, events, templates
 * and component logging with an untyped impression, a current template name, free-form metadata
 * and layout logging. Every field is nullable and starts null, so readers must check each one
 * before use.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import java.io.Serializable

open class UDynamicLayoutVO(
    var data: Map<String, DynamicComponentItemVO<*>>? = null,
    var event: Map<String, UEventVO>? = null,
    var impression: Any? = null,
    var template: Map<String, UTemplateVO>? = null,
    var currentTemplate: String? = null,
    var metadata: Map<String, Any>? = null,
    var layoutLogging: UWidgetLoggingVO? = null,
    var componentLogging: Map<String, UComponentLoggingVO>? = null
) : Serializable
