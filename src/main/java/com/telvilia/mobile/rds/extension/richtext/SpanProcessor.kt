/*
 * Base class for per-type rich text handlers. buildRichTextWithProcessors calls process for each
 * item and, for every item except the last, afterProcess with the following item. process checks
 * that the item's runtime class equals the class passed to the constructor before handing a typed
 * item to processItem. A mismatch is only logged, and the item adds nothing to the builder.
 */
package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.text.SpannableStringBuilder

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * clazz must be the concrete item class matching T, since process compares it by exact class.
 */
abstract class SpanProcessor<T : RichTextItemVO<*>>(private val clazz: Class<*>) {
    /**
     * @param richTextItemData 처리할 RichText의 ItemVO
     * @param fullRichTextItemData 현재 Item이 아닌 다른 요소의 상태를 가져오기 위한 전체 RichText 목록
     */
    fun process(
        context: Context, builder: SpannableStringBuilder, richTextItemData: RichTextItemVO<*>,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        manager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        idPrefix: String?
    ) {
        // Exact class equality means an instance of a subclass of clazz is rejected and logged.
        if (richTextItemData::class.java == clazz) {
            // The cast cannot fail here because the class was just matched; the conversion to T is
            // unchecked.
            val item = clazz.cast(richTextItemData) as T
            processItem(context, builder, item, fullRichTextItemData, adapter, listener, manager, extensionServiceProvider, idPrefix)
        } else {
            extensionServiceProvider.get(RDS_SERVICE_LOGGER).log("SpanProcessor", "No corresponding rich text item found")
        }
    }

    /**
     * By default this adds nothing. Subclasses may override it to append something between this
     * item and nextRichTextItemData.
     */
    open fun afterProcess(
        context: Context,
        builder: SpannableStringBuilder,
        nextRichTextItemData: RichTextItemVO<*>?
    ) {
        // no op
    }

    abstract fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        vo: T?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        manager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        idPrefix: String?
    )

    companion object
}
