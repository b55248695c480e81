/*
 * Wraps one view, supplied by a DynamicViewItemProcessor, as a LEAF template node, and swaps that
 * view when bound data needs a different view type. The companion factory reads the processor and
 * piece type from a LeafHolderConfig, and init asks the processor for a matching holder or falls
 * back to a hidden empty View. bindDataModel is the binding entry point, since onBindLegoPiece
 * does nothing. When the processor reports that the current view does not fit the data,
 * replaceView fetches a new holder and puts its view into the old view's slot in the parent.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.renderengine.debug.SduiDebugInfoKey
import com.telvilia.mobile.commonui.rds.renderengine.debug.putDebugInfo
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class LeafHolder(
    private val context: Context,
    type: String,
    private val dataKey: String,
    private val processor: DynamicViewItemProcessor?
): ViewHolder<View> {
    override fun getId(): Nothing? = null

    override fun getDataKey(): String? = dataKey

    override fun getView(): View = view

    private var view: View

    private var viewHolder: DynamicViewItemViewHolder<*, *, *>? = null

    companion object : ViewHolderFactory<View> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            dataKey: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<View> {
            // Any other config type leaves the processor null, so the holder ends up with the
            // hidden placeholder; a missing type or data key becomes an empty string.
            val legoConfig = config as? LeafHolderConfig
            val processor = legoConfig?.dynamicViewItemProcessor
            val type = legoConfig?.getLegoPiece()?.type

            return LeafHolder(context, type ?: "", dataKey ?: "", processor)
        }
    }

    init {
        viewHolder = processor?.fetchDynamicViewHolder(context, type) as? DynamicViewItemViewHolder<*, *, *>
        // A GONE placeholder keeps view non-null when there is no processor or no holder for the
        // type.
        view = viewHolder?.view ?: View(context).apply { visibility = View.GONE }
    }

    /**
     * Example: if the old view sits at index 2 of its parent, the new view takes the old view's
     * layout params and is inserted at index 2, so its position among siblings is kept.
     */
    private fun replaceView(vo: DynamicViewItemVO<*>) {
        val prevView = view
        updateViewHolder(vo)

        val newView = viewHolder?.view
        // Without a parent there is no slot to swap into, so viewHolder may already point at the
        // new holder while view still holds the old one.
        val parent = prevView.parent as? ViewGroup ?: return
        for (i in 0 until parent.childCount) {
            if(parent.getChildAt(i) == prevView) {
                newView?.layoutParams = parent.getChildAt(i).layoutParams
                parent.removeViewAt(i)
                if (newView != null) {
                    parent.addView(newView, i)
                    view = newView
                }
                break
            }
        }
    }

    /**
     * The elvis return runs before the assignment, so a missing type or an incompatible holder
     * leaves viewHolder unchanged.
     */
    private fun updateViewHolder(vo: DynamicViewItemVO<*>): Boolean {
        val viewItemType = vo.type ?: return false
        viewHolder = processor?.fetchDynamicViewHolder(context, viewItemType) as? DynamicViewItemViewHolder<*, *, *> ?: return false
        return true
    }

    /**
     * The holder returned here can change after bindDataModel replaces the view.
     */
    fun getViewHolder(): DynamicViewItemViewHolder<*, *, *>? = viewHolder

    override fun getState(bindingKey: String?): Nothing? = null

    override fun getEvent(legoData: LegoData): Nothing? = null

    override fun getOnLogging(legoData: LegoData): Nothing? = null

    override fun getMetadataKey(legoData: LegoData): Nothing? = null

    override fun findTemplateNodeById(childId: String?): Nothing? = null

    override fun getViewType(): ViewType = ViewType.LEAF

    override fun assignParent(templateNode: TemplateNode?) = ViewHolder.DefaultImpls.assignParent(this, templateNode)

    override fun getParent(): TemplateNode? = ViewHolder.DefaultImpls.getParent(this)

    override fun getEnableUIAttribute(): Boolean = ViewHolder.DefaultImpls.getEnableUIAttribute(this)

    override fun getLoggingKey(): String? = ViewHolder.DefaultImpls.getLoggingKey(this)

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // use bindDataModel instead
    }

    override fun getInnerParams(): LegoInnerParamsVO? = null

    /**
     * The type check and swap come first, so the debug info below is written onto whichever view
     * is current after any replacement.
     */
    fun bindDataModel(dataModel: DynamicViewItemVO<*>) {
        if (processor != null && !processor.isExpectedType(view, dataModel)) {
            replaceView(dataModel)
        }
        view.putDebugInfo(SduiDebugInfoKey.VIEW_TYPE, ViewType.LEAF.viewTypeString)
        view.putDebugInfo(SduiDebugInfoKey.DATA_KEY, dataKey)
    }

    override fun getDataKey(legoData: LegoData): String? = dataKey
}
