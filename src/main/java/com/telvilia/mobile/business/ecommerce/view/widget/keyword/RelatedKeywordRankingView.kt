/*
 * Shows related popular keywords in a horizontal grid built on RelatedKeywordAdapter, with an
 * optional header from CommonHeaderViewFactory above it. setViewData replaces the header, then
 * hands the keywords, query and request id to the adapter together with a click handler. A click
 * reports the clicked view's tag to the inner-item listener, then passes the entity and adapter
 * position to the navigator stored by setScopedModule.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener

/**
 * 연관 인기검색어
 */
class RelatedKeywordRankingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), KeywordLinkView.KeywordLinkItemViewWrapper, KeywordLinkView.KeywordLinkItemViewEvent {

    private val headerContainer: FrameLayout
    private val recyclerView: RecyclerView
    private val adapter: RelatedKeywordAdapter

    private var clickListener: ViewInnerItemListener.ClickListener? = null
    private var lazyKeywordLinkNavigator: Lazy<*>? = null

    init {
        val view = View.inflate(getContext(), R.layout.common_view_related_keyword_ranking, this)
        headerContainer = view.findViewById(R.id.header_container)
        recyclerView = view.findViewById(R.id.grid_recycler_view)

        // Five spans on a horizontal grid fill columns of five from top to bottom, so ten keywords
        // make two columns; with half-screen-wide items, two columns fit on screen.
        recyclerView.layoutManager = GridLayoutManager(context, 5, RecyclerView.HORIZONTAL, false)
        adapter = RelatedKeywordAdapter()
        recyclerView.adapter = adapter

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setScopedModule(productBaseModuleLazy: Lazy<*>?, keywordLinkModuleLazy: Lazy<*>?) {
        // Only the first lazy is kept; its value is read on click and cast to
        // KeywordLinkNavigator, which throws if it holds another type.
        lazyKeywordLinkNavigator = productBaseModuleLazy
    }

    override fun setViewData(item: ListItemEntity?) {
        if(item !is KeywordLinkEntity) return

        setHeader(item)
        setKeywordList(item)
    }

    override fun setViewInnerItemClickListener(clickListener: ViewInnerItemListener.ClickListener?) {
        this.clickListener = clickListener
    }

    private fun setHeader(item: KeywordLinkEntity) {
        val header = item.header
        if(header != null) {
            val headerView = CommonHeaderViewFactory().createdHeaderView(context, header, null)
            if (headerView != null) {
                // The header is only replaced when a header view is produced; otherwise the old
                // one stays.
                headerContainer.removeAllViews()
                headerContainer.addView(headerView)
            }
        }
    }

    private fun setKeywordList(item: KeywordLinkEntity) {
        val keywordVOS = item.relatedKeywordList
        // A null or empty list returns before the adapter is touched, so the adapter keeps its
        // previous keywords and click handler.
        if(keywordVOS == null || keywordVOS.isEmpty()) return
        adapter.setKeywordList(keywordVOS, item.query, item.requestId)
        adapter.setItemClickListener { clickedView ->
            clickListener?.onInnerItemClick(clickedView.tag, clickedView)

            // Can be RecyclerView.NO_POSITION (-1) if the view is no longer tied to an adapter
            // position.
            val position = recyclerView.getChildAdapterPosition(clickedView)

            lazyKeywordLinkNavigator?.value?.let {
                (it as KeywordLinkNavigator).landing(clickedView, item, position)
            }
        }
    }
}
