/*
 * Assembles a list of rich text items into styled text and manages their click actions.
 * buildRichTextWithProcessors walks the items in order, looks up a processor per item type, and
 * lets each processor append to one shared SpannableStringBuilder. Between one item and the next,
 * the current processor's afterProcess sees the next item. appendClickableSpan is the shared
 * helper processors use to make a range tappable. applyActionAndLogging and the font-scale step
 * both write into the item objects themselves, so their changes persist in the caller's data.
 */
@file:JvmName("RichTextUtil")

package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CompositeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.FlagBadgeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TagRichTextItemVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsDefaultClickableSpan
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.foundation.RdsServiceProvider

/**
 * 문자열 목록에 액션이 포함된 부분이 하나라도 있는 경우 true,
 */
fun List<RichTextItemVO<*>?>?.hasItemAction(): Boolean {
    // A null or empty list gives false; null entries are skipped because the predicate needs a
    // non-null action.
    return this?.firstOrNull { it?.findItemAction() != null } != null
}

/**
 * RichTextItemVO를 받아서 'action' 필드를 반환한다.
 */
private fun RichTextItemVO<*>.findItemAction(): ActionVO<*>? {
    // Composite items keep the action on the item itself, the other four types on their data, so
    // null data also gives null; any other type, such as spacing, never reports an action.
    return when (this) {
        is RdsTextRichTextItemVO -> this.data?.action
        is RdsImageRichTextItemVO -> this.data?.action
        is TagRichTextItemVO -> this.data?.action
        is FlagBadgeRichTextItemVO -> this.data?.action
        is CompositeRichTextItemVO -> this.action
        else -> null
    }
}

/**
 * action이 있으면 start부터 end까지 클릭 가능한 span을 설정하고 adapter에 알린다.
 */
fun SpannableStringBuilder.appendClickableSpan(
    context: Context,
    start: Int,
    end: Int,
    richTextItemVO: RichTextItemVO<*>,
    action: ActionVO<*>? = null,
    logging: Any? = null,
    adapter: RichTextContainerAdapter? = null,
    listener: RichTextItemClickListener? = null,
    extensionServiceProvider: RdsExtensionServiceProvider,
    underlined: Boolean = false,
    idPrefix: String? = null
) {
    // With a null action nothing is set and the adapter is not told, so the range stays plain
    // text.
    if (action != null) {
        this.setSpan(
            RdsDefaultClickableSpan(
                context,
                richTextItemVO,
                action,
                logging,
                listener,
                extensionServiceProvider = extensionServiceProvider,
                idPrefix
            ).apply { setUnderlined(underlined) },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The adapter hears about clickability only after the span is in place, once per clickable
        // item.
        adapter?.onSpannableIsClickable()
    }
}

/**
 * Copies the given action and logging into every supported item that has none of its own, but only
 * when at least one item already has an action. Example: [text with action A, text without action]
 * gives the second item this action, while a list with no actions at all is left unchanged.
 */
fun List<RichTextItemVO<*>?>?.applyActionAndLogging(
    action: ActionVO<*>?,
    logging: Any?
) {
    if (this == null || !this.hasItemAction()) return

    this.forEach { richItemData ->
        if (richItemData?.findItemAction() == null) {
            when (richItemData) {
                is RdsTextRichTextItemVO -> {
                    richItemData.data?.apply {
                        if (this.action == null) {
                            this.action = action
                            this.logging = logging
                        }
                    }
                }
                is RdsImageRichTextItemVO -> {
                    richItemData.data?.apply {
                        if (this.action == null) {
                            this.action = action
                            this.logging = logging
                        }
                    }
                }
                is TagRichTextItemVO -> {
                    richItemData.data?.apply {
                        if (this.action == null) {
                            this.action = action
                            this.logging = logging
                        }
                    }
                }
                is FlagBadgeRichTextItemVO -> {
                    richItemData.data?.apply {
                        if (this.action == null) {
                            this.action = action
                            this.logging = logging
                        }
                    }
                }
                is CompositeRichTextItemVO -> {
                    if (richItemData.action == null) {
                        richItemData.action = action
                        richItemData.logging = logging
                    }
                }
            }
        }
    }
}

/**
 * RdsText 항목의 텍스트만 이어 붙여 반환한다.
 */
fun List<RichTextItemVO<*>?>?.joinPlainText(): String {
    // Images, tags, spacing and other non-text items add nothing, as do text items with null text;
    // a null or empty list yields "".
    val str = java.lang.StringBuilder()
    this?.forEach { data ->
        when (data) {
            is RdsTextRichTextItemVO -> {
                data.data?.text?.let { str.append(it) }
            }
            else -> {}
        }
    }
    return str.toString()
}

/**
 * RichTextItemVO 목록을 조립해 CharSequence로 반환한다.
 * 각 항목의 처리는 type에 맞는 SpanProcessor에 위임한다.
 *
 * @param context 각 SpanProcessor에 전달되는 context
 */
fun List<RichTextItemVO<*>>?.buildRichText(context: Context): CharSequence {
    // Uses no adapter, listener or custom manager, so clickable spans are built without click
    // callbacks and only default processors are used.
    return this.buildRichTextWithProcessors(context)
}

internal fun List<RichTextItemVO<*>>?.buildRichTextWithProcessors(
    context: Context,
    adapter: RichTextContainerAdapter? = null,
    listener: RichTextItemClickListener? = null,
    manager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    idPrefix: String? = null
): CharSequence {
    // A null receiver yields an empty string right away; otherwise the loop runs over a copied
    // list.
    val richTextItemDataList: List<RichTextItemVO<*>> = this?.toList() ?: return ""
    val spannableStringBuilder = SpannableStringBuilder()
    // The cast throws if the registered service is not an RdsABTestProvider. When font scaling
    // applies, every text item is switched to sp with system font size before any processing, and
    // this change stays in the caller's objects.
    val isApplyFontScale = (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(context)
    if (isApplyFontScale) {
        richTextItemDataList.forEach {
            if (it is RdsTextRichTextItemVO) {
                it.data?.useDp = false
                it.data?.applySystemFontSize = "APPLY"
            }
        }
    }

    for (index in richTextItemDataList.indices) {
        val richTextItemData = richTextItemDataList[index]
        // Items without a type are skipped entirely, including their afterProcess call.
        val type = richTextItemData.type ?: continue
        // A custom manager is asked first; the default manager is used when there is no custom one
        // or it has no processor for this type. If neither has one, the item contributes nothing.
        val processor = manager?.getProcessor(type, extensionServiceProvider) ?: DefaultRichTextItemProcessorManager.getProcessor(type, extensionServiceProvider)
        processor?.process(
            context,
            spannableStringBuilder,
            richTextItemData,
            richTextItemDataList,
            adapter,
            listener,
            manager,
            extensionServiceProvider,
            idPrefix
        )
        // The check compares by equality with the last element, so an item equal to the last one,
        // such as a duplicate, also gets no afterProcess.
        if (richTextItemDataList.last() != richTextItemData) {
            processor?.afterProcess(context, spannableStringBuilder, richTextItemDataList.getOrNull(index + 1))
        }
    }
    return spannableStringBuilder
}
