/*
 * Shows a count of hidden items as formatted text, such as "+3", and hides itself when there is
 * nothing to count. bindRemainCount builds the text from the counter's format, renders it as
 * styled rich text when style params are given, and binds the counter's action and logging to the
 * click. On click, handleRemainClick passes the tapped action to the action-handling service, then
 * sends click tracking with the shown text added.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.business.InvisibleChildrenCounterVO
import com.telvilia.front.datamodel.common.definition.lego.TextStyleParamsVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.extension.util.trackClick

class RemainTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // lineHeight(fontHeight) 만큼만 텍스트를 렌더링함
        includeFontPadding = false
    }

    fun bindRemainCount(
        counter: InvisibleChildrenCounterVO?,
        remainCount: Int,
        styleParams: TextStyleParamsVO?,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        disableAction: Boolean
    ) {
        // Only a positive count with a non-null counter shows the view; otherwise it becomes GONE
        // and the click binding is left as it was.
        visibility = if (remainCount > 0 && counter != null) {
            // A missing format falls back to "+%d", so a count of 3 gives "+3"; the same string is
            // later put into the click log.
            val backendText = String.format(counter.remainCountFormat ?: "+%d", remainCount)
            // With null style params, this method renders no text.
            if (styleParams != null) {
                renderRichText(buildStyledRichText(styleParams, backendText))
            }
            val listener = OnClickListener { updateView, action ->
                handleRemainClick(
                    counter = counter,
                    rdsExtensionServiceProvider = rdsExtensionServiceProvider,
                    updateView = updateView,
                    action = action,
                    remainTextView = this@RemainTextView,
                    backendText = backendText
                )
            }
            bindClickAction(
                vo = counter.action,
                trackingData = counter.logging,
                listener = if (disableAction) null else listener,
                extensionServiceProvider = rdsExtensionServiceProvider,
                disableAction = disableAction
            )
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun handleRemainClick(
        counter: InvisibleChildrenCounterVO,
        rdsExtensionServiceProvider: RdsExtensionServiceProvider,
        updateView: View,
        action: ActionVO<*>?,
        remainTextView: RemainTextView,
        backendText: String
    ): Boolean {
        // A null action skips dispatch, but the click is still tracked below.
        action?.let {
            rdsExtensionServiceProvider.get(RDS_SERVICE_ACTION_HANDLE)
                .handleAction(remainTextView.context, it)
        }

        // Logging may arrive as a LoggingVO or as a raw map that is parsed; any other type means
        // no click tracking.
        val loggingVO = when (val logging = counter.logging) {
            is LoggingVO -> logging
            is Map<*, *> -> logging.parseLoggingVo()
            else -> null
        }

        // The shown text is written into the first click schema's mandatory map before tracking;
        // with no schema or no mandatory map, tracking still runs without it.
        loggingVO?.let { vo ->
            vo.clickSchemas?.firstOrNull()?.mandatory?.let { mandatory ->
                mandatory["colorTextValue"] = backendText
            }
            vo.trackClick(RdsExtensionServiceProvider.getInstance())
        }

        // Always reports the click as handled.
        return true
    }
}
