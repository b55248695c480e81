/*
 * Wraps an ImageTab view as a node in the lego template tree. It forwards every ViewHolder member
 * to one private ViewHolderImpl built with the RDS_IMAGE_TAB type. Instances can only be made
 * through onCreateTemplateNode; the older onCreateViewHolder path always throws. The node is
 * created empty and gets its content later, when onBindLegoPiece passes the piece to the shared
 * implementation.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.telvilia.mobile.rds.units.ImageTab

class ImageTabViewHolder(view: ImageTab) : ViewHolder<ImageTab> {
    companion object : ViewHolderFactory<ImageTab> {

        /**
         * The Nothing return type means this call never returns a holder, and every caller
         * reaching it gets the exception instead.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            key: String?,
            config: ViewHolderFactoryConfig?
        ): Nothing {
            throw RdsGenericException(
                "ImageTabViewHolder",
                "RDS_IMAGE_TAB cannot work with old LegoDOM."
            )
        }

        override fun onCreateTemplateNode(
            context: Context,
            viewType: ViewType,
            legoPiece: LegoPieceVO<*>,
            legoDOMConfig: LegoDOMConfig
        ): TemplateNode {
            // The view type, piece and DOM config are not used here; a fresh ImageTab is made, and
            // the piece only takes effect once onBindLegoPiece is called.
            return ImageTabViewHolder(ImageTab.create(context))
        }
    }

    /**
     * The type is fixed to RDS_IMAGE_TAB, whatever viewType the factory was given.
     */
    private val viewHolderImpl = ViewHolderImpl<ImageTab>(ViewType.RDS_IMAGE_TAB, view)

    /**
     * The getters below read from this same implementation, so what they return follows whatever
     * piece it was last bound with.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    override fun getView(): ImageTab {
        return viewHolderImpl.view
    }

    override fun getViewType(): ViewType {
        return viewHolderImpl.viewType
    }

    override fun getDataKey(): String? {
        return viewHolderImpl.dataKey
    }

    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    /**
     * The parent link lives in the implementation, and getParent reads it back from there.
     */
    override fun assignParent(node: TemplateNode?) {
        viewHolderImpl.assignParent(node)
    }

    override fun getParent(): TemplateNode? {
        return viewHolderImpl.parent
    }

    /**
     * The search is left entirely to the implementation, so this node adds no lookup rules of its
     * own.
     */
    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(id)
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

    override fun getState(key: String?): UStateBindingVO? {
        return viewHolderImpl.getState(key)
    }

}
