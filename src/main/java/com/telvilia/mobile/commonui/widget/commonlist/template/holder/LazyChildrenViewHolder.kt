/*
 * Provides an abstract ViewHolder base that forwards every interface member to one private
 * ViewHolderImpl built from the given view and type. Subclasses inherit this forwarding for
 * binding, keys, state, events, logging and parent links. They can override single members and
 * keep the rest. No child-node handling is done in this class itself.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

abstract class LazyChildrenViewHolder<T : View> (view: T, type: ViewType) : ViewHolder<T> {
    /**
     * Created once in the constructor and never replaced, so the view and type stay fixed for the
     * holder's lifetime.
     */
    private val viewHolderImpl: ViewHolderImpl<T> = ViewHolderImpl(type, view)

    override fun getView(): T {
        return viewHolderImpl.view
    }
    override fun getViewType(): ViewType {
        return viewHolderImpl.viewType
    }

    /**
     * Only the shared implementation receives the piece; the getters below read their answers back
     * from it.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        viewHolderImpl.onBindLegoPiece(legoTemplate)
    }

    override fun getEnableUIAttribute(): Boolean {
        return viewHolderImpl.enableUIAttribute
    }

    override fun getDataKey(): String? {
        return viewHolderImpl.dataKey
    }

    /**
     * Unlike the no-argument overload, this version is given the lego data, and the implementation
     * resolves the key against it.
     */
    override fun getDataKey(legoData: LegoData): String? {
        return viewHolderImpl.getDataKey(legoData)
    }

    override fun getId(): String? {
        return viewHolderImpl.id
    }

    override fun getState(key: String?): UStateBindingVO? {
        return viewHolderImpl.getState(key)
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return viewHolderImpl.innerParams
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return viewHolderImpl.getEvent(legoData)
    }

    override fun getLoggingKey(): String? {
        return viewHolderImpl.loggingKey
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return viewHolderImpl.getOnLogging(legoData)
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return viewHolderImpl.getMetadataKey(legoData)
    }

    /**
     * The parent is stored in the implementation and is read back unchanged by getParent.
     */
    override fun assignParent(parent: TemplateNode?) {
        viewHolderImpl.assignParent(parent)
    }

    override fun getParent(): TemplateNode? {
        return viewHolderImpl.parent
    }

    /**
     * Lookup by id is left to the implementation, and a null id is passed through as is.
     */
    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return viewHolderImpl.findTemplateNodeById(id)
    }

}
