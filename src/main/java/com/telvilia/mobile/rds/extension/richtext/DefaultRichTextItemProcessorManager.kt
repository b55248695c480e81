/*
 * Resolves a rich text item type string to its built-in span processor through
 * RichTextItemType.parseType.
 */
package com.telvilia.mobile.rds.extension.richtext

import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

object DefaultRichTextItemProcessorManager {
    fun getProcessor(itemType: String, extensionServiceProvider: RdsExtensionServiceProvider): SpanProcessor<*>? {
        return RichTextItemType.parseType(itemType)?.processor
            ?: run {
                extensionServiceProvider.get(RDS_SERVICE_LOGGER)
                    .logException(
                        "RichText",
                        RichTextItemProcessorNotRegisteredException("Processor for RichTextItem Type: $itemType has not been registered"))
                null
            }
    }
}
