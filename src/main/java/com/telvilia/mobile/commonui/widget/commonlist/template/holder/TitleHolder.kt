/*
 * A text-view leaf node for the TITLE and SUBTITLE view types, which differ only in how the
 * constructor styles the text. Every ViewHolder call forwards to a ViewHolderImpl built with the
 * same view type and view. The factory passes its viewType straight into the constructor, so an
 * unsupported type fails when the holder is created.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorSafely

class TitleHolder(
    private val contentView: AppCompatTextView,
    private val mViewType: ViewType
) : ViewHolder<AppCompatTextView> {

    /**
     * Because impl is built with mViewType, getViewType returns TITLE or SUBTITLE, whichever one
     * was given.
     */
    private val impl = ViewHolderImpl<AppCompatTextView>(mViewType, contentView)

    init {
        // Styling is applied once, at construction. Both types turn off font padding, end with an
        // ellipsis and use rds bluegray 900. They differ in the line limit, and SUBTITLE also
        // takes a text appearance.
        when (mViewType) {
            ViewType.TITLE -> {
                contentView.apply {
                    // Titles wrap to two lines at most before the end is cut with an ellipsis.
                    maxLines = 2
                    includeFontPadding = false
                    ellipsize = TextUtils.TruncateAt.END
                    setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
                }
            }

            ViewType.SUBTITLE -> {
                contentView.apply {
                    // Subtitles stay on one line.
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    includeFontPadding = false
                    setTextColor(getColorSafely(context, R.color.rds_bluegray_900))
                    // Applied last, after the colour and line settings, through WidgetUtil's
                    // wrapper rather than directly on the view.
                    WidgetUtil.setTextAppearanceSafe(this, R.style.T5_Regular)
                }
            }
            else -> {
                // The exception is thrown from init, so creating the holder through the factory
                // with any other view type throws too.
                throw IllegalStateException("ViewType $mViewType not supported")
            }
        }
    }

    override fun getView(): AppCompatTextView = impl.view

    override fun getDataKey(): String? {
        return impl.getDataKey()
    }

    override fun getDataKey(legoData: LegoData): String? {
        return impl.getDataKey(legoData)
    }

    override fun assignParent(templateNode: TemplateNode?) {
        impl.assignParent(templateNode)
    }

    /**
     * A leaf has no children, so the lookup is answered by impl alone. The parameter named index
     * carries the id being searched.
     */
    override fun findTemplateNodeById(index: String?): TemplateNode? {
        return impl.findTemplateNodeById(index)
    }

    override fun getEnableUIAttribute(): Boolean {
        return impl.getEnableUIAttribute()
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return impl.getEvent(legoData)
    }

    override fun getId(): String? {
        return impl.getId()
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return impl.getInnerParams()
    }

    override fun getLoggingKey(): String? {
        return impl.getLoggingKey()
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return impl.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return impl.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? {
        return impl.getParent()
    }

    override fun getState(state: String?): UStateBindingVO? {
        return impl.getState(state)
    }

    override fun getViewType(): ViewType {
        return impl.getViewType()
    }

    /**
     * Binding is left entirely to impl. The line, colour and appearance settings from init are not
     * applied again here.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        impl.onBindLegoPiece(legoTemplate)
    }

    companion object: ViewHolderFactory<AppCompatTextView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            elementId: String?,
            elementConfig: ViewHolderFactoryConfig?
        ): ViewHolder<AppCompatTextView> {
            // Builds a new, untagged AppCompatTextView each time. elementId and elementConfig are
            // not read.
            return TitleHolder(AppCompatTextView(context), viewType)
        }
    }
}
