/*
 * Binds a rich-text dynamic view item to a TextView holder along one of two paths, chosen by
 * whether the provider's protocol is unified. bindItem merges the holder's inner style params into
 * the item and, on the unified path, sets font weight, strikethrough and underline.
 * bindViewContent writes logging and text, then adds italics or dynamic-view styling, and
 * bindEvents adds a ripple foreground only on the unified path. Two click listeners wrap whichever
 * action handler services the provider offers. When the holder enables UI attributes, a one-shot
 * layout listener reports line count, max lines and truncation.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.front.datamodel.common.definition.lego.TextInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.TextStyleParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyRichTextStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler.applyTextViewStyle
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsRichTextHolder
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.applyTextStyle
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.bindText
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.addForegroundResource
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.setFontWeight

class LegoRichTextDataBinder(override val dependenciesProvider: DependenciesProvider) : LegoDataBinder<RdsTextViewDynamicViewItemVO, LegoRdsRichTextHolder>() {
    /**
     * Exists only when the provider has an action handler service; returns true when it handled a
     * non-null action and false otherwise, so a null action counts as unhandled.
     */
    private val actionClickListener: OnClickListener? = dependenciesProvider.actionHandlerService?.let { actionHandlerService ->
        OnClickListener { view, actionVO ->
            if (actionVO != null) {
                actionHandlerService.handleAction(view.context, actionVO)
                true
            } else {
                false
            }
        }
    }
    /**
     * Built from the extension service provider's action handler; used only when
     * actionClickListener is null.
     */
    private val fallbackClickListener: OnClickListener? = dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_ACTION_HANDLE)?.let { actionHandlerService ->
        OnClickListener { view, actionVO ->
            if (actionVO != null) {
                actionHandlerService.handleAction(view.context, actionVO)
                true
            } else {
                false
            }
        }
    }


    override fun bindViewContent(data: RdsTextViewDynamicViewItemVO, viewHolder: LegoRdsRichTextHolder) {
        val textView = viewHolder.view

        bindLog(textView, data.data?.logging)
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            bindTextWithPadding(data, textView)
            // Runs after the text is bound because it rewraps view.text in a span.
            applyItalicStyle(viewHolder, data, textView)
        } else {
            bindClickableText(data, textView)
            textView.applyDynamicViewStyle(data.style)
        }

        if (viewHolder.enableUIAttribute) {
            // Only the registration call is guarded here; the listener body runs later, outside
            // this runCatching.
            runCatching {
                textView.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed on its first callback so the attributes are reported once
                            // per bind, not on every later layout pass.
                            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val trackUiAttribute = dependenciesProvider.trackUiAttribute
                            if (trackUiAttribute != null) {
                                val loggingKey = viewHolder.loggingKey
                                if (loggingKey != null) {

                                    // Truncation means the last line is ellipsized, e.g. lineCount
                                    // 3 checks line index 2; with zero lines there is no index to
                                    // check, so it is false.
                                    val isTruncated = if (textView.lineCount > 0) {
                                        textView.layout.getEllipsisCount(textView.lineCount - 1) > 0
                                    } else {
                                        false
                                    }

                                    // Each value is sent as a string under a fixed attribute name
                                    // for the holder's logging key.
                                    trackUiAttribute.invoke(loggingKey, "lineCount", textView.lineCount.toString())
                                    trackUiAttribute.invoke(loggingKey, "maxNumberOfLines", textView.maxLines.toString())
                                    trackUiAttribute.invoke(loggingKey, "isTruncated", isTruncated.toString())
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    override fun bindEvents(legoData: LegoData, viewHolder: LegoRdsRichTextHolder) {
        super.bindEvents(legoData, viewHolder)
        // The other protocol sets its foreground in bindClickableText instead.
        if (!dependenciesProvider.protocol.isUnifiedProtocol()) {
            return
        }
        val textView = viewHolder.view
        val dataVO: RdsTextViewDynamicViewItemVO? = findItemVO(legoData, viewHolder)
        val innerParams = viewHolder.innerParams as? TextInnerParamsVO
        val disableRipple = innerParams?.style?.disableRipple ?: false
        // The ripple is added unless the style disables it, and only when the item has an action
        // or the holder has an event for this data.
        if (!disableRipple && (dataVO?.data?.action != null || viewHolder.getEvent(legoData) != null)) {
            textView.addForegroundResource(R.drawable.ripple_list_item_bg)
        }
    }

    override fun bindItem(data: RdsTextViewDynamicViewItemVO, viewHolder: LegoRdsRichTextHolder) {
        if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            // The unified path also applies font decorations; the other path only merges style
            // into the item.
            data.applyTextViewStyle(viewHolder.innerParams as? TextInnerParamsVO)
            bindTextStyle(data, viewHolder)
        }
        else {
            data.applyRichTextStyle(viewHolder.innerParams as? TextInnerParamsVO)
        }
    }

    private fun bindClickableText(vo: RdsTextViewDynamicViewItemVO, view: TextView) {
        if (vo.data?.action != null) {
            // Ripple is set directly here, replacing any existing foreground.
            view.foreground = ContextCompat.getDrawable(view.context, R.drawable.ripple_list_item_bg)
            view.bindClickableText(
                vo = vo.data,
                itemActionCallback = actionClickListener ?: fallbackClickListener,
                serviceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
            )
        } else {
            view.bindText(
                vo = vo.data
            )
            // Exposure is tracked here only for non-clickable text.
            trackExposure(vo.data?.logging)
        }
    }

    private fun bindTextWithPadding(vo: RdsTextViewDynamicViewItemVO, view: TextView) {
        val data = vo.data
        view.bindClickableText(
            vo = data,
            disableFontPaddingResolved = !dependenciesProvider.disableIncludePaddingFix,
            serviceProvider = dependenciesProvider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance(),
            applyLineSpacingResolved = dependenciesProvider.enableLineSpacingFix
        )
        view.applyTextStyle(vo)
    }

    private fun applyItalicStyle(viewHolder: LegoRdsRichTextHolder, data: RdsTextViewDynamicViewItemVO, view: TextView) {
        viewHolder.innerParams.let { it as? TextInnerParamsVO }
            ?.style?.takeIf { it.italic }
            ?.let {
                // Italics apply only to plain, non-empty text with no expression; the span covers
                // the whole text, reusing an existing SpannableString so its spans stay, otherwise
                // copying the text into a new one.
                if (data.data?.textExpression == null && !data.data?.text.isNullOrEmpty()) {
                    (view.text as? SpannableString ?: SpannableString(view.text)).also {
                        it.setSpan(StyleSpan(Typeface.ITALIC), 0, it.length, 0)
                        view.text = it
                    }
                }
            }
    }

    private fun bindTextStyle(vo: RdsTextViewDynamicViewItemVO, viewHolder: LegoRdsRichTextHolder) {
        // Without plain non-empty text, decorations are reset to regular weight with no
        // strikethrough or underline, so a recycled view keeps no earlier style.
        if (!(!vo.data?.text.isNullOrEmpty() && vo.data?.textExpression == null)) {
            applyFontDecorations(null, viewHolder)
            return
        }
        viewHolder.innerParams.let { it as? TextInnerParamsVO }
            ?.style?.let {
                applyFontDecorations(it, viewHolder)
            } ?: applyFontDecorations(null, viewHolder)
    }

    private fun applyFontDecorations(vo: TextStyleParamsVO?, viewHolder: LegoRdsRichTextHolder) {
        val textView = viewHolder.view

        (vo?.fontWeight?.takeIf { it == "BOLD" }?.let { RdsFontWeight.BOLD } ?: RdsFontWeight.REGULAR)
            .let { rdsFontWeight ->
                textView.setFontWeight(rdsFontWeight)
            }
        if (vo?.strikethrough == true) {
            // Setting with OR and clearing with AND of the inverted flag changes just this bit and
            // keeps the other paint flags.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }

        if (vo?.underline == true) {
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
