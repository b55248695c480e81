/*
 * Hosts a TRANSFER_PRODUCT_LIST piece as a vertical LinearLayout whose children are drawn by a
 * TransferProductListAdapter. Binding the piece hands its children to the adapter with this holder
 * as their parent. Node lookups search only the adapter's bound children, and notifyDataSetChanged
 * rebuilds the layout's child views. The adapter is public, and notifyDataSetChanged draws nothing
 * until adapter.bindData has supplied a provider.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.rds.exception.RdsGenericException

class TransferProductListViewHolder(
    val linearLayout: LinearLayout,
    private val legoDOMConfig: LegoDOMConfig
) : LazyChildrenViewHolder<LinearLayout>(linearLayout, ViewType.TRANSFER_PRODUCT_LIST),
    AdapterLayoutViewHolder {

    val adapter: TransferProductListAdapter =
        TransferProductListAdapter(linearLayout.context, legoDOMConfig)

    override fun findTemplateNodeById(nodeId: String?): TemplateNode? {
        // 자식 노드를 어댑터에서 찾도록 위임
        return adapter.findNodeById(nodeId)
    }

    override fun notifyDataSetChanged() {
        // 어댑터가 LinearLayout에 child View를 순서대로 추가하도록 위임
        adapter.populateContainer(linearLayout)
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        // LazyChildrenViewHolder의 공통 바인딩 수행
        super.onBindLegoPiece(legoTemplate)

        // 자식 LegoPiece들을 어댑터에 바인딩
        adapter.bindChildren(legoTemplate.children, this)
    }

    companion object : ViewHolderFactory<LinearLayout> {

        /**
         * The return type is Nothing because this factory path always throws, so the holder can
         * only be built through onCreateTemplateNode.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            s: String?,
            config: ViewHolderFactoryConfig?
        ): Nothing {
            // 이전 LegoDOM 경로는 지원하지 않음
            throw RdsGenericException(
                "TransferProductListViewHolder",
                "TRANSFER_PRODUCT_LIST cannot work with old LegoDOM."
            )
        }

        override fun onCreateTemplateNode(
            context: Context,
            viewType: ViewType,
            legoPiece: LegoPieceVO<*>,
            legoDOMConfig: LegoDOMConfig
        ): TemplateNode {
            val ll = LinearLayout(context)
            ll.orientation = LinearLayout.VERTICAL
            // Full width with wrap-content height, so the layout grows with the number of child
            // views that populateContainer appends.
            ll.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            return TransferProductListViewHolder(ll, legoDOMConfig)
        }
    }

}
