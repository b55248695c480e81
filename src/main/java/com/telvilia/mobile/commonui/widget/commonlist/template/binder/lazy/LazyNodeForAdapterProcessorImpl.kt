/*
 * Turns a list of lego pieces into flat recycler adapter rows. bindChildrenLegoPiece must run
 * first and creates one template node per piece. bindData then expands each node into rows: one
 * row for a plain node, getViewCount rows for a one-to-many node. It fills dataList and
 * dynamicItems in step and records each node's row count in nodeCounts. Each distinct
 * node-and-layout pair gets an integer view type, which createLegoViewHolder maps back to a node,
 * and size overrides in scopeInfo reach one-to-many nodes during bindData.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.LazyTemplateNode
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.OneToManyTemplateNode
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcher
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcherImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.MultiUDynamicViewNode
import com.telvilia.mobile.rds.exception.RdsGenericException

class LazyNodeForAdapterProcessorImpl(
    private val context: Context,
    private val legoDOMConfig: LegoDOMConfig,
    private val keyFetcher: TemplateNodeKeyFetcher = TemplateNodeKeyFetcherImpl.getInstance(),
) : LazyNodeForAdapterProcessor {

    companion object

    // for onBindViewHolder
    private var legoData: LegoData? = null
    /**
     * Both are kept from the last bindData call so holders can be created and bound later; both
     * are null until bindData runs.
     */
    private var dependenciesProvider: DependenciesProvider? = null
    /**
     * Created only by the override methods and read in bindData, so an override made after
     * bindData takes effect on the next bindData.
     */
    private var scopeInfo: ListScopeInfo? = null

    /**
     * A dimension left at 0 means no override was given for it.
     */
    class ListScopeInfo(
        var width: Int = 0,
        var height: Int = 0,
    )

    // for getItemCount and onBindViewHolder
    private val dynamicItems = ArrayList<DynamicComponentItemVO<*>?>()
    /**
     * Insertion order matches row order in dataList, and each value is how many consecutive rows
     * its key node produced; calculateDataIndexForViewType relies on both.
     */
    private val nodeCounts: MutableMap<TemplateNode, Int> = linkedMapOf()
    /**
     * Kept in step with dynamicItems: row i has its node and layout data here and its item there.
     */
    private val dataList = ArrayList<TemplateNodeAndData>()
    // for getItemViewType and createLegoViewHolder
    private val dataToIndex = linkedMapOf<TemplateNodeAndData, Int>()
    /**
     * Ids are issued in increasing order, so the last key is the largest; rebinding never clears
     * these maps, so equal pairs keep their id.
     */
    private val indexToData = linkedMapOf<Int, TemplateNodeAndData>()

    /**
     * Appends one adapter row and increments the owning node's row count.
     */
    private fun addData(data: TemplateNodeAndData, vo: DynamicComponentItemVO<*>?) {
        dataList.add(data)
        dynamicItems.add(vo)
        nodeCounts[data.templateNode] = (nodeCounts[data.templateNode] ?: 0).inc()
        registerData(data)
    }

    /**
     * Gives each new pair an id one above the last one issued, starting at 1, and an equal pair
     * seen before keeps its id; registering A, B, then A again yields 1 and 2 and leaves A at 1.
     */
    private fun registerData(data: TemplateNodeAndData) {
        if (dataToIndex.containsKey(data)) {
            return
        }

        val newViewTypeValue = (indexToData.keys.lastOrNull() ?: 0).inc()
        dataToIndex[data] = newViewTypeValue
        indexToData[newViewTypeValue] = data
    }

    /**
     * Leaves nodeCounts and the view type maps as they are.
     */
    private fun clearData() {
        dataList.clear()
        dynamicItems.clear()
    }

    /**
     * Overwrites a placeholder row in place, so neither the row count nor nodeCounts changes, and
     * registers a view type for the new pair.
     */
    private fun replaceData(
        node: TemplateNode,
        vo: DynamicComponentItemVO<*>?,
        layoutData: LazyTemplateNode.ExtraLayoutInfo?,
        index: Int,
    ) {
        val data = TemplateNodeAndData(node, layoutData)
        dataList[index] = data
        dynamicItems[index] = vo
        registerData(data)
    }

    /**
     * Detaches the previous nodes from their parent before dropping them, then builds one node per
     * piece; a piece without a type gets ViewType.EMPTY. No rows are built here, so bindData has
     * to follow.
     */
    override fun bindChildrenLegoPiece(
        children: List<LegoPieceVO<*>?>?,
        parentNode: TemplateNode,
    ) {
        clearData()
        nodeCounts.forEach { (templateNode, _) ->
            templateNode.assignParent(null)
        }
        nodeCounts.clear()

        children?.forEach {
            it ?: return

            val vo = it
            val viewType = vo.type?.let { typeString ->
                ViewType.fromViewTypeString(typeString)
            } ?: ViewType.EMPTY
            val node = legoDOMConfig.lazyViewHolderGenerator.generateLazyViewHolder(
                context, viewType, vo, legoDOMConfig
            )
            node.onBindLegoPiece(vo)

            node.assignParent(parentNode)
            nodeCounts[node] = 0        // count of data will be added later, see `bindData`
        }
    }

    /**
     * A one-to-many node first reserves count placeholder rows that share one null-data pair; its
     * callback then overwrites row offset + itemIndex with that item's layout data and item. Any
     * other node adds one row, with its item looked up in the data map by the node's key.
     */
    override fun bindData(
        legoData: LegoData,
        dependenciesProvider: DependenciesProvider,
    ) {
        clearData()
        this.legoData = legoData
        this.dependenciesProvider = dependenciesProvider

        nodeCounts.keys.forEach { templateNode ->
            if (templateNode is OneToManyTemplateNode) {
                templateNode.attachDependenciesProvider(dependenciesProvider)

                // Row index where this node's rows begin, which places the callback results.
                val offset = dynamicItems.size

                val count = templateNode.getViewCount(legoData, dependenciesProvider)
                val node = TemplateNodeAndData(templateNode, null)
                repeat(count) {
                    addData(node, null)
                }

                templateNode.extractExtraLayoutData(legoData, dependenciesProvider, scopeInfo) { layoutData, vo, itemIndex ->
                    this.replaceData(templateNode, vo, layoutData, offset + itemIndex)
                }
            } else {
                val vo = legoData.dataMap[templateNode.getDataKey(legoData)] as DynamicComponentItemVO<*>?
                val data = TemplateNodeAndData(templateNode, null)
                addData(data, vo)
            }
        }
    }

    /**
     * Walks the nodes in row order, summing their counts until the total passes position, then
     * returns the offset inside that node. With counts A=1, B=3, C=2 and position 2, the total is
     * 1 after A and 4 after B, so the result is 2 + 3 - 4 = 1, the second row of B.
     */
    override fun calculateDataIndexForViewType(position: Int): Int {
        var base = 0
        nodeCounts.forEach { entry ->
            base += entry.value
            if (base > position) {
                return position.plus(entry.value).minus(base)
            }
        }

        // The position lies past all rows, so it is logged and 0 is returned.
        dependenciesProvider?.crashlyticsWrapper?.logException(
            RdsGenericException(
                "LazyNodeForAdapterProcessorImpl", "Wrong data index for recycler view's item $position!"
            )
        )
        return 0
    }

    // for a single view
    override fun createLegoViewHolder(viewType: Int): ViewHolder<*>? {
        // Maps the view type back to its pair and has the node build a holder with that pair's
        // layout data; only a LazyTemplateNode can build one.
        val holder = indexToData[viewType]
        val viewHolder = (holder?.templateNode as? LazyTemplateNode)
            ?.generateViewHolder(context, legoData, legoDOMConfig, holder.data)

        // A null holder is logged with its node's data key and still returned.
        if (viewHolder == null) {
            val key = legoData?.let { data -> holder?.let { keyFetcher.getDataKey(data, it.templateNode, dependenciesProvider) } }

            dependenciesProvider?.crashlyticsWrapper?.logException(
                RdsGenericException(
                    "LazyNodeForAdapterProcessorImpl",
                    "No View Found for template Node with dataKey: $key"
                )
            )
        }
        return viewHolder
    }

    /**
     * Searches depth-first: each top-level node is checked before its own subtree, in row order,
     * and the first match is returned.
     */
    override fun findTemplateNodeById(nodeId: String?): TemplateNode? {
        nodeCounts.keys.forEach { templateNode ->
            if (templateNode.id == nodeId) {
                return templateNode
            }

            val foundFromChild = templateNode.findTemplateNodeById(nodeId)
            if (foundFromChild != null) {
                return foundFromChild
            }
        }
        return null
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * A pair without an id falls back to type 0, which createLegoViewHolder cannot resolve.
     */
    override fun getItemViewType(index: Int): Int = dataToIndex[dataList[index]] ?: 0

    override fun getLazyItemCount(): Int = dataList.count { it.templateNode is MultiUDynamicViewNode }

    /**
     * All rows share one LegoData, so index is not used.
     */
    override fun getLegoData(index: Int): LegoData? = legoData

    /**
     * Rows of one-to-many nodes count as virtual, and an index out of range gives false.
     */
    override fun isVirtualItem(index: Int): Boolean = dataList.getOrNull(index)?.templateNode is OneToManyTemplateNode

    /**
     * Width 0 is ignored, so an existing width override cannot be reset to 0; the holder is
     * created on first use.
     */
    override fun overrideItemWidth(width: Int) {
        if (width == 0) return

        val scopeInfo = this.scopeInfo
        if (scopeInfo != null) {
            scopeInfo.width = width
        } else  {
            this.scopeInfo = ListScopeInfo(width = width)
        }
    }

    /**
     * Works like the width override, for height.
     */
    override fun overrideItemHeight(height: Int) {
        if (height == 0) return

        val scopeInfo = this.scopeInfo
        if (scopeInfo != null) {
            scopeInfo.height = height
        } else  {
            this.scopeInfo = ListScopeInfo(height = height)
        }
    }

    /**
     * Equality over both node and layout data lets registerData give equal pairs one view type,
     * and hashCode agrees with equals so the pair works as a map key.
     */
    internal class TemplateNodeAndData(
        val templateNode: TemplateNode,
        val data: LazyTemplateNode.ExtraLayoutInfo?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TemplateNodeAndData) return false

            if (templateNode != other.templateNode) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = templateNode.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TemplateNodeAndData(templateNode=$templateNode, data=$data)"
        }
    }
}
