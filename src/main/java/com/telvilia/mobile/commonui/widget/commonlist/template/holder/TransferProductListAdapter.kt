/*
 * Renders the children of a template piece straight into a LinearLayout, without recycling. Child
 * pieces are first registered with a lazy node processor, and data plus a DependenciesProvider are
 * then bound to it. populateContainer asks the processor for each item's view type, holder, data
 * index and data, binds them through a binder from LegoDataBinderFactory and appends the views in
 * order. Because the provider captured by bindData is state that populateContainer needs,
 * bindChildren and bindData must run first.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.IndexBasedBinder
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.LegoDataBinderFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LazyNodeForAdapterProcessor
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LazyNodeForAdapterProcessorImpl

/**
 * LegoPiece 자식 노드들을 LinearLayout에 동적으로 렌더링하는 어댑터
 */
class TransferProductListAdapter(
    private val context: Context,
    private val legoDOMConfig: LegoDOMConfig,
) {

    // LazyNode 인프라 재사용
    private val lazyNodeProcessor: LazyNodeForAdapterProcessor = LazyNodeForAdapterProcessorImpl(context, legoDOMConfig)

    /**
     * Stays null until bindData runs, and while it is null populateContainer leaves the container
     * empty.
     */
    private var dependenciesProvider: DependenciesProvider? = null

    /**
     * 자식 LegoPiece들을 LazyNode 프로세서에 바인딩한다.
     */
    fun bindChildren(children: List<LegoPieceVO<*>?>?, parentNode: TemplateNode) {
        lazyNodeProcessor.bindChildrenLegoPiece(children, parentNode)
    }

    /**
     * 데이터를 바인딩하고, 이후 렌더링에 쓸 DependenciesProvider를 보관한다.
     */
    fun bindData(widgetData: LegoData, dataAdapter: DependenciesProvider) {
        this.dependenciesProvider = dataAdapter
        lazyNodeProcessor.bindData(widgetData, dataAdapter)
    }

    /**
     * 바인딩 이후 노드 찾기위한 메소드
     */
    fun findNodeById(nodeId: String?): TemplateNode? {
        return lazyNodeProcessor.findTemplateNodeById(nodeId)
    }

    /**
     * LinearLayout 컨테이너에 children을 순서대로 추가한다.
     * LayoutParams가 없는 child View는 LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)로 설정하고,
     * 있으면 크기와 마진을 유지한 LinearLayout.LayoutParams로 변환한다.
     */
    fun populateContainer(container: LinearLayout) {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates,
        // and the early return below still leaves an empty container.
        container.removeAllViews()

        val provider = dependenciesProvider ?: return
        // 렌더링할 child 수를 제한
        val visibleItemCount = minOf(
            lazyNodeProcessor.getItemCount(),
            MAX_ITEMS_WITHOUT_RECYCLING
        )

        // With 35 items only indices 0 to 19 are drawn, while with 5 items all five are; an index
        // whose holder cannot be created is skipped, so the container can end up with fewer views
        // than this count.
        for (nodeIndex in 0 until visibleItemCount) {
            val viewTypeValue = lazyNodeProcessor.getItemViewType(nodeIndex)

            // ViewHolder 생성
            val viewHolder = lazyNodeProcessor.createLegoViewHolder(viewTypeValue) ?: continue

            // View의 LayoutParams를 LinearLayout.LayoutParams로 변환
            var itemView = viewHolder.view as View
            if (itemView.layoutParams == null) {
                itemView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                val currentParams = itemView.layoutParams
                // Only width and height go into the constructor, so LinearLayout-specific fields
                // such as weight and gravity start at their defaults.
                val newLayoutParams = LinearLayout.LayoutParams(currentParams.width, currentParams.height)
                if (currentParams is ViewGroup.MarginLayoutParams) {
                    newLayoutParams.setMargins(
                        currentParams.leftMargin,
                        currentParams.topMargin,
                        currentParams.rightMargin,
                        currentParams.bottomMargin
                    )
                    // setMargins covers only left, top, right and bottom, so the relative start
                    // and end margins are copied separately to keep layout-direction-aware
                    // spacing.
                    newLayoutParams.marginStart = currentParams.getMarginStart()
                    newLayoutParams.marginEnd = currentParams.getMarginEnd()
                }
                itemView.layoutParams = newLayoutParams
            }

            // 데이터 바인딩
            val dataIndex = lazyNodeProcessor.calculateDataIndexForViewType(nodeIndex)
            val legoData = lazyNodeProcessor.getLegoData(nodeIndex)
            // The binder is picked by the holder's view type, and the processor's dataIndex, which
            // can differ from nodeIndex, is applied before bind only when that binder is index
            // based.
            val dataBinder = LegoDataBinderFactory.getBinder(viewHolder.getViewType(), provider)

            // A node without data still has its view added below, just left unbound.
            if (legoData != null) {
                if (dataBinder is IndexBasedBinder) {
                    dataBinder.applyDataIndex(dataIndex)
                }
                dataBinder.bind(legoData, viewHolder)
            }

            container.addView(itemView)
        }
    }

    private companion object {
        @Deprecated("Being improved")
        const val MAX_ITEMS_WITHOUT_RECYCLING = 20
    }
}
