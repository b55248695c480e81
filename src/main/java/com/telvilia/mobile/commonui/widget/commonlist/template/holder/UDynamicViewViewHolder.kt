/*
 * Wraps a LegoContainerView in a ViewHolder that hands its template-node duties (parent, id,
 * state, logging and event lookup) to a default ViewHolderImpl of type UDYNAMIC_VIEW. Its inner
 * content is built from the Lego piece only when that piece is bound. Event, metadata and logging
 * lookups use the LegoData given at construction, not the argument. onBindLegoPiece binds the
 * default holder first, then builds the inner holder on the container and sizes it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.renderengine.view.createViewHolder
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.template.createLegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.rds.extension.carousel.setForceWidth

/**
 * UDynamicView의 컨테이너 역할을 하는 ViewHolder.
 *
 * 기본 ViewHolder가 이벤트/로깅을 처리하고, 내부 템플릿은 LegoPiece로부터 동적으로 생성한다.
 */
class UDynamicViewViewHolder internal constructor(
    view: LegoContainerView,
    private val data: LegoData?,
    private val dataKey: String?,
    private val width: Int,
    private val height: Int = 0,
    private val defaultViewHolder: ViewHolder<*> = ViewHolderImpl(ViewType.UDYNAMIC_VIEW, view)
) : ViewHolder<LegoContainerView> {

    /**
     * Null until onBindLegoPiece runs; each bind replaces it with a newly created holder.
     */
    var dynamicViewHolder: ViewHolder<*>? = null
        private set

    override fun assignParent(node: TemplateNode?) {
        defaultViewHolder.assignParent(node)
    }

    override fun getDataKey(): String? {
        return defaultViewHolder.getDataKey()
    }

    /**
     * Returns the key fixed at construction whatever legoData is passed, unlike getDataKey(),
     * which asks the default holder.
     */
    override fun getDataKey(legoData: LegoData): String? {
        return dataKey
    }

    override fun findTemplateNodeById(nodeId: String?): TemplateNode? {
        return defaultViewHolder.findTemplateNodeById(nodeId)
    }

    override fun getEnableUIAttribute(): Boolean {
        return defaultViewHolder.getEnableUIAttribute()
    }

    /**
     * Passes the constructor's data rather than legoData to the default holder, so a holder
     * created with null data yields no event.
     */
    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        return if (data != null) defaultViewHolder.getEvent(data) else null
    }

    override fun getId(): String? {
        return defaultViewHolder.getId()
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return defaultViewHolder.innerParams
    }

    override fun getLoggingKey(): String? {
        return defaultViewHolder.loggingKey
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        return if (data != null) defaultViewHolder.getMetadataKey(data) else null
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        return if (data != null) defaultViewHolder.getOnLogging(data) else null
    }

    override fun getParent(): TemplateNode? {
        return defaultViewHolder.getParent()
    }

    override fun getState(stateKey: String?): UStateBindingVO? {
        return defaultViewHolder.getState(stateKey)
    }

    /**
     * The cast relies on the default holder wrapping the LegoContainerView passed to the
     * constructor, as the default argument does.
     */
    override fun getView(): LegoContainerView {
        return (defaultViewHolder.getView() as LegoContainerView)
    }

    override fun getViewType(): ViewType = defaultViewHolder.getViewType()

    /**
     * The default holder is bound first so that its state, event and logging bindings exist before
     * the inner view is built.
     */
    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        defaultViewHolder.onBindLegoPiece(legoTemplate)

        // view resolves to getView(), the container held by the default holder, which becomes the
        // parent of the created holder.
        val layout = view
        val viewHolderTypeManager = ViewHolderTypeManagerImpl()

        dynamicViewHolder = layout.createViewHolder(legoTemplate, createLegoDOMConfig(viewHolderTypeManager))

        // Accepts positive pixel widths and the MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants;
        // for example, width 0 applies nothing, while -1 makes the inner view match its parent and
        // turns on forced width.
        if (width > 0 || width == ViewGroup.LayoutParams.MATCH_PARENT || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            dynamicViewHolder?.view?.layoutParams?.width = width
            // Assigning the params back is what makes the view request a new layout with the
            // changed width.
            dynamicViewHolder?.view?.layoutParams = dynamicViewHolder?.view?.layoutParams
            view.setForceWidth(true)
        } else {
            // 이 람다는 생성만 되고 호출되지 않는다
            val releaseForceWidth = { view.setForceWidth(false) }
        }

        // Height follows the same rule as width, without forced width; the default height of 0
        // leaves the inner view's height as created.
        if (height > 0 || height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            dynamicViewHolder?.view?.layoutParams?.height = height
            dynamicViewHolder?.view?.layoutParams = dynamicViewHolder?.view?.layoutParams
        }
    }

    companion object {
        /**
         * Builds a new container for the given context and leaves the default holder to its
         * constructor default.
         */
        fun create(
            context: Context,
            data: LegoData?,
            dataKey: String?,
            width: Int,
            height: Int
        ): TemplateNode {
            val view = LegoContainerView(context)
            return UDynamicViewViewHolder(
                view = view,
                data = data,
                dataKey = dataKey,
                width = width,
                height = height
            )
        }
    }
}
