package com.telvilia.mobile.rds.extension.util

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.extension.R
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithProcessors

/**
 * When this [TextView] uses a bold typeface and some items ask for a "REGULAR" font weight,
 * marks the items without a font weight as "BOLD" and drops the bold style from the view.
 */
internal fun TextView.updateBoldFontWeights(richTextItems: List<RichTextItemVO<*>>?) {
    // Applies only when the view's typeface is bold and at least one text item asks for "REGULAR".
    // Other items, or a null list, leave the view unchanged.
    if (typeface?.isBold == true && richTextItems?.filter { (it as? RdsTextRichTextItemVO)?.data?.fontWeight == "REGULAR" }.orEmpty().isNotEmpty()) {
        // Items with no weight of their own are set to "BOLD" in place, so they stay bold once the
        // view's bold style is removed. Items that already have a weight keep it.
        richTextItems?.forEach { richTextItemVO ->
            (richTextItemVO as? RdsTextRichTextItemVO)?.data?.takeIf { it.fontWeight == null }?.fontWeight = "BOLD"
        }
        // Keeps italic if the view was bold italic. A null family makes Android pick its default
        // typeface for the style, so any custom family is replaced.
        typeface?.isItalic?.takeIf { it }?.let {
            setTypeface(null, Typeface.ITALIC)
        } ?: setTypeface(null, Typeface.NORMAL)
    }
}

/**
 * A utility function, that renders [list] on to this [TextView].
 *
 * @param list List of json-converted [RichTextItemVO].
 */
fun TextView?.renderRichText(list: List<RichTextItemVO<*>>?) {
    renderRichTextWithFlag(list)
}

/**
 * Renders [richTextItems], or [text] when there are no items, on to this [TextView].
 * Does nothing when the receiver is null.
 *
 * @param richTextItems List of json-converted [RichTextItemVO].
 * @param enableTagCheck Whether the rendered data is stored in and compared against the view's tag.
 * @param capturer An optional function that supplies the [RichTextContainerAdapter], given whether the data is unchanged.
 */
internal fun TextView?.renderRichTextWithFlag(
    richTextItems: List<RichTextItemVO<*>>? = null,
    text: String? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    richTextItemClickListener: RichTextItemClickListener? = null,
    eventTrackingKey: String? = null,
    enableTagCheck: Boolean = false,
    capturer: ((Boolean) -> RichTextContainerAdapter?)? = null
) {
    val view = this ?: return
    RdsLibraryFeatureControlProvider.control.run(
        featureId = "PEQA-56830",
        feature = {
            renderRichTextWithTagCheck(
                view = view,
                richTextItems = richTextItems,
                text = text,
                customRichTextItemProcessorManager = customRichTextItemProcessorManager,
                extensionServiceProvider = extensionServiceProvider,
                richTextItemClickListener = richTextItemClickListener,
                eventTrackingKey = eventTrackingKey,
                enableTagCheck = enableTagCheck,
                capturer = capturer,
            )
        },
        fallback = {
            renderRichTextLegacy(
                view = view,
                richTextItems = richTextItems,
                text = text,
                customRichTextItemProcessorManager = customRichTextItemProcessorManager,
                extensionServiceProvider = extensionServiceProvider,
                richTextItemClickListener = richTextItemClickListener,
                eventTrackingKey = eventTrackingKey,
                capturer = capturer,
            )
        }
    )
}

private fun renderRichTextWithTagCheck(
    view: TextView,
    richTextItems: List<RichTextItemVO<*>>?,
    text: String?,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    richTextItemClickListener: RichTextItemClickListener?,
    eventTrackingKey: String?,
    enableTagCheck: Boolean,
    capturer: ((Boolean) -> RichTextContainerAdapter?)?,
) {
    // The stored tag is read only with tag checking on. Otherwise the update mode is always false
    // and the text is always set.
    val prevData = if (enableTagCheck) view.getTag(R.id.rds_text_view_rich_text_text_data) else null
    // True only when the stored value matches the current input. A stored list is compared with
    // the items, and a stored string with the text. A missing or other tag counts as changed.
    val updateMode = when (prevData) {
        is List<*> -> prevData == richTextItems
        is String -> prevData == text
        else -> false
    }

    // Runs after the comparison above and before the build, because the build reads the font
    // weights this call may fill in.
    view.updateBoldFontWeights(richTextItems)
    applyRichText(
        context = view.context,
        text = text,
        richTextItems = richTextItems,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        capturer = capturer?.invoke(updateMode) ?: TextViewRichTextContainerAdapter(view, updateMode),
        richTextItemClickListener = richTextItemClickListener,
        extensionServiceProvider = extensionServiceProvider,
        eventTrackingKey = eventTrackingKey,
        view = view,
        enableTagCheck = enableTagCheck,
    )
}

private fun renderRichTextLegacy(
    view: TextView,
    richTextItems: List<RichTextItemVO<*>>?,
    text: String?,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    richTextItemClickListener: RichTextItemClickListener?,
    eventTrackingKey: String?,
    capturer: ((Boolean) -> RichTextContainerAdapter?)?,
) {
    view.updateBoldFontWeights(richTextItems)
    // No view is passed, so this path never writes the tag.
    applyRichText(
        context = view.context,
        text = text,
        richTextItems = richTextItems,
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        capturer = capturer?.invoke(false) ?: TextViewRichTextContainerAdapter(view),
        richTextItemClickListener = richTextItemClickListener,
        extensionServiceProvider = extensionServiceProvider,
        eventTrackingKey = eventTrackingKey,
    )
}

/**
 * Clears the rendered data stored in this view's tag when [enableTagCheck] is set.
 */
internal fun TextView?.clearTextTag(enableTagCheck: Boolean) {
    val view = this ?: return
    if (enableTagCheck) {
        // With the tag cleared, the next tag-checked render sees no match and sets the text again.
        view.setTag(R.id.rds_text_view_rich_text_text_data, null)
    }
}

/**
 * Returns whether any of [list] is a text item with a "REGULAR" font weight.
 */
internal fun hasRegularItem(list: List<RichTextItemVO<*>>?): Boolean {
    // A null list, or one with no text items, gives false.
    return list?.any {
        val data = (it as? RdsTextRichTextItemVO)?.data as? TextVO
        data?.fontWeight == "REGULAR"
    } == true
}

/**
 * Enables the link movement method for this TextView.
 */
internal fun TextView.enableLinkMovement() {
    // An existing movement method is kept. One is set only when none exists.
    if (movementMethod == null) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Forces a layout and invalidate of this view.
 */
internal fun View.refreshLayout() {
    // The layout request covers size changes, and the invalidate redraws the view.
    requestLayout()
    invalidate()
}

/**
 * A utility function, that renders [richTextItems], or [text] when there are none, on to this [TextView].
 *
 * @param text Text used when there are no rich text items.
 */
fun TextView?.renderText(
    text: String? = null,
    richTextItems: List<RichTextItemVO<*>>? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    richTextItemClickListener: RichTextItemClickListener? = null,
    eventTrackingKey: String? = null
) = renderRichTextWithFlag(
    richTextItems = richTextItems,
    text = text,
    customRichTextItemProcessorManager = customRichTextItemProcessorManager,
    extensionServiceProvider = extensionServiceProvider,
    richTextItemClickListener = richTextItemClickListener,
    eventTrackingKey = eventTrackingKey
)

/**
 * Builds the rich text from [richTextItems], falling back to [text], and hands the result to [capturer].
 *
 * @param text Text used when there are no rich text items or they produce no result.
 * @param richTextItems A nullable list of `RichTextItemVO` objects.
 * @param customRichTextItemProcessorManager A manager for custom rich text processing rules.
 * @param extensionServiceProvider A provider for rendering extensions.
 * @param view The view whose tag stores the rendered data when [enableTagCheck] is set.
 */
internal fun applyRichText(
    context: Context,
    text: String?,
    richTextItems: List<RichTextItemVO<*>>?,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    capturer: RichTextContainerAdapter? = null,
    richTextItemClickListener: RichTextItemClickListener? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    eventTrackingKey: String? = null,
    view: TextView? = null,
    enableTagCheck: Boolean = false
) {

    // Any non-null list, even an empty one, goes to the builder. The text is used only when the
    // items are null or the builder returns null.
    val processedText: CharSequence? = richTextItems?.let {
        it.buildRichTextWithProcessors(
            context,
            capturer,
            richTextItemClickListener,
            customRichTextItemProcessorManager,
            extensionServiceProvider,
            eventTrackingKey
        )
    } ?: text

    RdsLibraryFeatureControlProvider.control.run(
        featureId = "PEQA-56830",
        feature = {
            if (enableTagCheck && view != null) {
                // Stores the items when they produced the result, and the text otherwise. With
                // null items the text is stored. This is the value the next tag check compares
                // against.
                view.setTag(R.id.rds_text_view_rich_text_text_data, if (processedText != text) richTextItems else text)
            }
        }
    )

    // With no capturer the result is dropped, but the tag above has still been written.
    capturer?.onSpannableInitialized(processedText)
}

/**
 * Null becomes "" only when emptyIfNull is set. Otherwise it stays null.
 */
internal fun CharSequence?.orEmptyText(emptyIfNull: Boolean) = this ?: if (emptyIfNull) { "" } else {
    null
}
