/*
 * Wraps a StarRating widget as a leaf node of the template tree. Every ViewHolder method forwards
 * to a ViewHolderImpl that is fixed to STARRATING and built over the same widget. The constructor
 * styles the widget once. The companion factory always builds the small star-rating style,
 * whatever view type, id or config it is given.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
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
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.getColorSafely

class StarRatingHolder(
    private val contentView: StarRating
) : ViewHolder<StarRating> {
    /**
     * The view type is fixed here, so getViewType reports STARRATING even when the factory was
     * asked for another type.
     */
    private val impl = ViewHolderImpl<StarRating>(ViewType.STARRATING, contentView)
    /**
     * Runs once per holder, before any binding. It turns off font padding and sets the end text
     * colour from the rds bluegray 600 resource, resolved with the widget's own context.
     */
    init {
        contentView.apply {
            includeFontPadding = false
            endTextColor = getColorSafely(context, R.color.rds_bluegray_600)
        }
    }

    override fun getView(): StarRating = impl.view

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
     * Binding is left entirely to impl. The init styling is not applied again here.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        impl.onBindLegoPiece(legoTemplate)
    }
    companion object : ViewHolderFactory<StarRating> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            elementId: String?,
            elementConfig: ViewHolderFactoryConfig?
        ): ViewHolder<StarRating> {
            // Every holder gets a new widget in the small style. No tag is set from elementId.
            val star = StarRating.create(context, StarRating.Style.STAR_RATING_SMALL)
            return StarRatingHolder(star)
        }
    }
}
