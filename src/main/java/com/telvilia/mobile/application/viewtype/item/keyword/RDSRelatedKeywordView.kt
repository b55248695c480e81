/*
 * Shows a titled block of related search keywords for one KeywordLinkEntity. bindView sets the
 * divider, the title and the keyword list, and installs a click handler on the adapter. A tap
 * first hands the row's KeywordLinkDTO tag to the inner-item listener. It then sends a LANDING
 * ViewEvent with the entity and the row position.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.setGone

class RDSRelatedKeywordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IViewHolder<KeywordLinkEntity>, ViewInnerItemClickable {

    private val titleView: TextView
    private val recyclerView: RecyclerView
    private val dividerView: View
    private val adapter: RDSRelatedKeywordAdapter
    private var innerItemClickListener: ViewInnerItemListener.ClickListener? = null

    init {
        val view = inflate(context, R.layout.common_item_related_keyword_rds, this)
        setBackgroundColor(context.resources.getColor(R.color.rds_white))
        titleView = view.findViewById(R.id.related_keyword_title)
        recyclerView = view.findViewById(R.id.related_keyword_recycler)
        dividerView = view.findViewById(R.id.bottom_divider)

        adapter = RDSRelatedKeywordAdapter()
        recyclerView.setAdapter(adapter)
    }

    override fun bindItem(item: KeywordLinkEntity?) {
        // 사용 안 함
    }

    override fun bindView(item: KeywordLinkEntity?, viewEventSender: ViewEventSender?) {
        // Passes true to setGone when the item is null or has no dividerVO.
        setGone(dividerView, item?.dividerVO == null)
        item?.let {
            setTitle(it.query)
            // This is registered before setKeywords, whose notifyDataSetChanged rebinds the rows
            // so they pick up this handler.
            adapter.setOnItemClickListener { v: View -> handleItemClick(this, viewEventSender, it, v) }
            // With a null list, the adapter keeps the keywords from the previous bind.
            if (it.relatedKeywordList != null) {
                adapter.setKeywords(it.relatedKeywordList, it.query, it.requestId)
            }
        }
    }

    private fun handleItemClick(
        viewHolder: RDSRelatedKeywordView,
        viewEventSender: ViewEventSender?,
        keywordLinkEntity: KeywordLinkEntity?,
        v: View
    ) {
        viewHolder.innerItemClickListener?.onInnerItemClick(v.tag, v)
        // Returns RecyclerView.NO_POSITION (-1) if v isn't currently a child of this list.
        val position = viewHolder.recyclerView.getChildAdapterPosition(v)
        viewEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, v, keywordLinkEntity, position))
    }

    fun setViewInnerItemClickListener(viewInnerItemClickListener: ViewInnerItemListener.ClickListener?) {
        innerItemClickListener = viewInnerItemClickListener
    }

    private fun setTitle(query: String?) {
        // A null query leaves the previous title text unchanged.
        query ?: return

        val textColor = ContextCompat.getColor(context, R.color.rds_gray_900)
        val builder = SpannedUtil.SpannableBuilder()
            .append(String.format("'%s'", query), textColor, true)
            .append(getContext().resources.getString(R.string.related_search_keyword), textColor, false)
        titleView.text = builder.build()
    }
}
