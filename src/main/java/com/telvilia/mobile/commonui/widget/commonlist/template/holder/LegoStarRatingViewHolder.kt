/*
 * Shows a star rating part as a template node. The companion factory builds a small-style
 * StarRating, tags it with the caller's tag and wraps it in this holder. Every ViewHolder call is
 * then forwarded to one ViewHolderImpl, so ids, keys, parent links and bound piece data all live
 * in that delegate. The holder keeps no state of its own beside it. The factory ignores the
 * viewType and config it receives, so neither the style nor the reported type can vary.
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
import com.telvilia.mobile.rds.parts.StarRating

/**
 * A RDS Star rating view holder class.
 */
class LegoStarRatingViewHolder(starRatingView: StarRating) : ViewHolder<StarRating> {
    /**
     * Only state of the holder. It is built once with the fixed RDS_STAR_RATING type, so
     * getViewType reports that type whatever viewType the factory was asked for.
     */
    private val viewHolderImpl = ViewHolderImpl<StarRating>(ViewType.RDS_STAR_RATING, starRatingView)

    companion object : ViewHolderFactory<StarRating> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<StarRating> {
            // The tag is set on the view before wrapping, so it can be read from the view itself;
            // the small style is hard-coded and config is never read.
            return LegoStarRatingViewHolder(StarRating.create(context, StarRating.Style.STAR_RATING_SMALL).apply {
                setTag(tag)
            })
        }

    }

    override fun getView(): StarRating {
        // Returns the delegate's view cast back to StarRating, so callers get the typed part
        // rather than a plain view.
        return viewHolderImpl.view as StarRating
    }

    override fun getDataKey(): String? {
        return viewHolderImpl.dataKey
    }

    /**
     * The no-argument overload above reads a key stored in the delegate, while this one lets the
     * delegate resolve a key against the given LegoData.
     */
    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    /**
     * Parent assignment and lookup by id go straight to the delegate; this class adds no search of
     * its own.
     */
    override fun assignParent(node: TemplateNode?) {
        viewHolderImpl.assignParent(node)
    }

    override fun findTemplateNodeById(s: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(s)
    }

    override fun getEnableUIAttribute(): Boolean {
        return viewHolderImpl.enableUIAttribute
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return viewHolderImpl.getEvent(legoData)
    }

    override fun getId(): String? {
        return viewHolderImpl.id
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return viewHolderImpl.innerParams
    }

    override fun getLoggingKey(): String? {
        return viewHolderImpl.loggingKey
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return viewHolderImpl.getMetadataKey(legoData)
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolderImpl.getOnLogging(legoData)
    }

    override fun getParent(): TemplateNode? {
        return viewHolderImpl.parent
    }

    override fun getState(s: String?): UStateBindingVO? {
        return viewHolderImpl.getState(s)
    }

    override fun getViewType(): ViewType {
        return viewHolderImpl.viewType
    }

    /**
     * Binding only updates the delegate; nothing in this class pushes values onto the StarRating
     * itself.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }
}
