/*
 * Maps an action's type label to the processor that runs it, and builds the polymorphic JSON
 * adapter factory that turns action payloads into typed ActionVO subclasses. resolveProcessor
 * picks from the CommonActionProcessorProvider enum by name, while the factory registers one
 * subtype per CommonActionDataType entry, then any caller extras, then a default.
 */
package com.telvilia.mobile.commonui.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.mobile.common.dto.action.CommonActionDataType
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.action.processor.DefaultActionProcessor

fun resolveProcessor(type: String?): CommonActionProcessor<*> {
    // Matching is exact and case-sensitive on the enum constant name; a null or unknown type gets
    // a new DefaultActionProcessor.
    return CommonActionProcessorProvider.values().firstOrNull { provider -> provider.name == type }?.actionProcessor
        ?: DefaultActionProcessor()
}

fun createActionTypeAdapterFactory(
    customTypeRegister: RuntimeTypeAdapterFactory<ActionVO>.() -> Unit = {},
): RuntimeTypeAdapterFactory<ActionVO> {
    return RuntimeTypeAdapterFactory.of(ActionVO::class.java, "type", true).apply {
        for (type in CommonActionDataType.values()) {
            registerSubtype(type.actionVOClass, type.name)
        }
        // Caller registrations run after the built-in labels and before the fallback.
        customTypeRegister()
        // Fallback type for actions that match no registered label
        f(DefaultActionVO::class.java)
    }
}
