package com.telvilia.mobile.rds.extension.richtext

import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * Rich text item processor override
 * - 등록된 custom processor 를 먼저 찾고, 없으면 default processor 를 사용한다.
 */
abstract class CustomRichTextItemProcessorManager {
    private val processors = HashMap<String, SpanProcessor<*>>()

    open fun getProcessor(itemType: String, extensionServiceProvider: RdsExtensionServiceProvider): SpanProcessor<*>? = processors[itemType] ?: DefaultRichTextItemProcessorManager.getProcessor(itemType, extensionServiceProvider)

    @Synchronized
    fun registerProcessor(type: String, spanProcessor: SpanProcessor<*>) {
        processors[type] = spanProcessor
    }
}
