/*
 * Binds a lego text piece to a plain TextView, adding alignment and, under the unified protocol,
 * text colour and size on top of the default ViewHolderImpl binding. Every other ViewHolder member
 * is delegated to defaultViewHolder through the Kotlin by clause. The factory casts its config to
 * LegoRdsRichTextLayoutHolderConfig, whose isUnifiedProtocol flag gates the style step.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.TextInnerParamsVO
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.extension.util.parseColorOrNull

class LegoRdsRichTextHolder(
    containerView: TextView,
    private val layoutConfig: LegoRdsRichTextLayoutHolderConfig?,
    private val defaultViewHolder: ViewHolder<TextView> = ViewHolderImpl(ViewType.RDS_RICH_TEXT, containerView),
) : ViewHolder<TextView> by defaultViewHolder {

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        val innerParamsVO = legoTemplate.innerParams as? TextInnerParamsVO
        // Only center, start and end change alignment; any other string or a missing value leaves
        // the alignment from an earlier bind in place.
        innerParamsVO?.textAlignment?.let {
            when (it) {
                "center" -> view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                "start" -> view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                "end" -> view.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            }
        }
        // Runs before the style step, so colour and size applied below can override what the
        // default binding set.
        defaultViewHolder.onBindLegoPiece(legoTemplate)

        layoutConfig?.let {
            if (layoutConfig.isUnifiedProtocol && innerParamsVO != null) {
                innerParamsVO.style?.let {
                    view.apply {
                        // A colour that parseColorOrNull cannot read leaves the current text
                        // colour unchanged.
                        it.textColor?.parseColorOrNull()?.let { color ->
                            setTextColor(color.toInt())

                        }
                        (it.size.toInt().takeIf { it > 0 })?.let { fontSize ->
                            val unit = if (it.applySystemFontSize != "NO_APPLY" && (it.applySystemFontSize == "APPLY" || !it.useDp)) {
                                TypedValue.COMPLEX_UNIT_SP
                            } else {
                                TypedValue.COMPLEX_UNIT_DIP
                            }
                            setTextSize(unit, fontSize.toFloat())
                        }
                    }
                }
            }
        }
    }

    companion object : ViewHolderFactory<TextView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            viewTag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<TextView> {
            // A null config or any other config type becomes null here, so only alignment and the
            // default binding run.
            return LegoRdsRichTextHolder(TextView(context).apply { this.tag = viewTag }, config as? LegoRdsRichTextLayoutHolderConfig)
        }

    }
}
