/*
 * Shows related keywords as a ranked grid under an optional header, using RelatedKeywordAdapter in
 * a RecyclerView that holds five rows and scrolls horizontally. setViewData checks the entity
 * type, swaps in the header, then passes the keyword list, query and request id to the adapter and
 * installs a click listener. A click forwards the clicked view's tag to the inner item listener
 * and sends a LANDING event with the view's adapter position. Both listeners are read only when a
 * click happens, so their setters may run before or after setViewData.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener

class RelatedKeywordRankingView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr),
    KeywordLinkView.KeywordLinkItemViewWrapper,
    KeywordLinkView.KeywordLinkItemViewEvent {

    private var innerItemListener: ViewInnerItemListener.ClickListener? = null
    private var eventSender: ViewEventSender? = null

    private var headerContainer: FrameLayout
    private var gridRecyclerView: RecyclerView
    private var adapter: RelatedKeywordAdapter

    init {
        val view = View.inflate(context, R.layout.common_view_related_keyword_ranking, this)
        headerContainer = view.findViewById(R.id.header_container)
        gridRecyclerView = view.findViewById(R.id.grid_recycler_view)

        // A span count of 5 with HORIZONTAL means keywords fill columns of five from top to
        // bottom; for example, ten keywords form two columns.
        gridRecyclerView.layoutManager = GridLayoutManager(context, 5, GridLayoutManager.HORIZONTAL, false)
        adapter = RelatedKeywordAdapter().also {
            gridRecyclerView.adapter = it
        }

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setHeader(item: KeywordLinkEntity) {
        item.header?.let { headerVO ->
            CommonHeaderViewFactory().createHeaderView(context, headerVO, null)?.let { view ->
                headerContainer.removeAllViews()
                headerContainer.addView(view)
            }
        }
    }

    /**
     * A null or empty list leaves the adapter showing whatever it had before, and the click
     * listener is not replaced.
     */
    private fun setKeywordList(item: KeywordLinkEntity) {
        item.relatedKeywordList.let {it ->
            if (it != null && it.isNotEmpty()) {
                adapter.updateKeywords(item.relatedKeywordList, item.query, item.requestId)
                // Inside this lambda, it is the clicked item view, not the keyword list.
                adapter.setItemClickListener {
                    innerItemListener?.onClick(it.tag, it)
                    // The position is looked up from the clicked view when the click happens, so
                    // it matches the item that view is bound to at that moment.
                    val position = gridRecyclerView.getChildAdapterPosition(it)
                    eventSender?.send(ViewEvent(ViewEvent.Action.LANDING,  it, item, position ))
                }
            }
        }
    }

    override fun setViewData(baseEntity: ListItemEntity?) {
        // Anything other than a KeywordLinkEntity, including null, is ignored.
        if (baseEntity !is KeywordLinkEntity) return
        setHeader(baseEntity)
        setKeywordList(baseEntity)
    }

    override fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.eventSender = viewEventSender
    }

    override fun setViewInnerItemClickListener(viewInnerItemClickListener: ViewInnerItemListener.ClickListener?) {
        this.innerItemListener = viewInnerItemClickListener
    }

    override fun onAttach(recyclerView: ViewGroup) {
        KeywordLinkGroupHelper.onAttach(this, recyclerView)
    }

    override fun onDetach(recyclerView: ViewGroup) {
        KeywordLinkGroupHelper.onDetach(this, recyclerView)
    }
}
