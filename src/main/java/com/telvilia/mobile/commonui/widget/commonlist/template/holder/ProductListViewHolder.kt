/*
 * Builds and binds a horizontally scrolling list whose items are the children of one lego piece.
 * The companion can only build through onCreateTemplateNode, which creates a RecyclerView with a
 * horizontal LinearLayoutManager and wraps it in the holder; onCreateViewHolder always throws. On
 * each bind the holder hands the piece's children to its single LegoPieceAdapter and then installs
 * that adapter. Later id lookups and refreshes go through that same adapter.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LegoPieceAdapter
import com.telvilia.mobile.rds.exception.RdsGenericException

class ProductListViewHolder(
    view: RecyclerView,
    private val legoDOMConfig: LegoDOMConfig,
) : LazyChildrenViewHolder<RecyclerView>(view, ViewType.PRODUCT_LIST), AdapterLayoutViewHolder {

    private val recyclerView: RecyclerView = view
    /**
     * Each holder has one adapter, created with the view's context and the holder's config and
     * reused across binds.
     */
    private val legoPieceAdapter = LegoPieceAdapter(view.context, legoDOMConfig)

    companion object : ViewHolderFactory<RecyclerView> {
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            pieceId: String?,
            viewHolderFactoryConfig: ViewHolderFactoryConfig?,
        ): ViewHolder<RecyclerView> {
            throw RdsGenericException("ProductListViewHolder", "PRODUCT_LIST cannot work with old LegoDOM.")
        }

        override fun onCreateTemplateNode(
            context: Context,
            viewType: ViewType,
            legoPiece: LegoPieceVO<*>,
            legoDOMConfig: LegoDOMConfig,
        ): TemplateNode {
            val recyclerView = RecyclerView(context)
            val layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            recyclerView.layoutManager = layoutManager
            return ProductListViewHolder(recyclerView, legoDOMConfig)
        }
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        super.onBindLegoPiece(legoTemplate)
        // Children are bound before the adapter is set, so the list attaches with the new items
        // already in place.
        legoPieceAdapter.bindChildren(legoTemplate.children, this)
        recyclerView.adapter = legoPieceAdapter
    }

    override fun findTemplateNodeById(id: String?): TemplateNode? {
        // The lookup searches only the nodes the adapter holds from the last bind.
        return legoPieceAdapter.findNodeById(id)
    }

    override fun notifyDataSetChanged() {
        // Before the first bind the adapter is null, so this call does nothing.
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
