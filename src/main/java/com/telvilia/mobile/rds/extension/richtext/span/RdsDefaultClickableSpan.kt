/*
 * A span that reacts to taps on a rich-text item: an optional listener may consume the click,
 * otherwise the action goes to the action-handling service, and every handled click is then
 * tracked and logged. onClick passes the constructor values into the handleClick lambda, and
 * updateDrawState draws an underline only after setUnderlined(true).
 */
package com.telvilia.mobile.rds.extension.richtext.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.sendImplicitClickLog
import com.telvilia.mobile.rds.extension.util.trackClick

class RdsDefaultClickableSpan(
    private val context: Context,
    private val richTextItemVO: RichTextItemVO<*>,
    private val actionVO: ActionVO<*>,
    private val target: Any?,
    private val clickListener: RichTextItemClickListener?,
    private val extensionServiceProvider: RdsExtensionServiceProvider,
    private val idPrefix: String?
) : ClickableSpan() {

    private var underlined: Boolean = false

    private val handleClick: (View, Context, RichTextItemVO<*>, ActionVO<*>?, Any?, RichTextItemClickListener?, RdsExtensionServiceProvider, String?) -> Unit = { view, context, richTextItem, action, target, clickListener, serviceProvider, idPrefix ->
        if (clickListener != null || action != null) {

            // A listener that returns true has consumed the click, so the action service is
            // skipped; with no listener, the action goes straight to the service.
            if (clickListener == null || !clickListener.onRichTextItemClicked(richTextItem, action)) {

                action?.let {
                    serviceProvider.get(RDS_SERVICE_ACTION_HANDLE).handleAction(context, it)
                }
            }

            // Tracking and logging run whether the listener or the service handled the click.
            trackClick(target, serviceProvider)

            // A prefix "home" with item id "banner" gives "home.banner"; a null or blank prefix
            // gives just "banner".
            val id = if (idPrefix.isNullOrBlank()) {
                richTextItem.id
            } else {
                String.format("%s.%s", idPrefix, richTextItem.id)
            }

            sendImplicitClickLog(view, id, serviceProvider)
        }
    }

    fun setUnderlined(underlined: Boolean) {
        this.underlined = underlined
    }

    override fun onClick(widget: View) {
        handleClick(
            widget,
            context,
            richTextItemVO,
            actionVO,
            target,
            clickListener,
            extensionServiceProvider,
            idPrefix
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without a call to super, the paint keeps its current color instead of the link color,
        // and the underline is off unless it was enabled.
        ds.isUnderlineText = underlined
    }
}
