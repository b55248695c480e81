/*
 * Binds related keywords as TextButton rows. setKeywords stores the list, query and request id,
 * then redraws everything. Each bind writes the keyword text and tags the button with a
 * KeywordLinkDTO built from those values plus the keyword's custom scheme. A click listener can
 * then read what was tapped from the view's tag.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.rds.parts.TextButton

class RDSRelatedKeywordAdapter : RecyclerView.Adapter<RDSRelatedKeywordAdapter.TextButtonViewHolder>() {
    private var keywordList: List<KeywordLinkVO> = ArrayList()
    private var query: String? = null
    private var requestId: String? = null
    private var clickListener: View.OnClickListener? = null

    override fun getItemCount(): Int {
        return keywordList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): TextButtonViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.common_item_releated_keyword_rds_textbutton, viewGroup, false)
        return TextButtonViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same type, so all rows share one view pool.
        return Int.MIN_VALUE
    }

    override fun onBindViewHolder(viewHolder: TextButtonViewHolder, position: Int) {
        viewHolder.bind(keywordList[position], query, requestId)
        // The listener is attached at bind time, so a new one reaches visible rows only after they
        // rebind.
        viewHolder.itemView.setOnClickListener(clickListener)
    }

    fun setOnItemClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun setKeywords(keywordList: List<KeywordLinkVO>, query: String?, requestId: String?) {
        this.query = query
        this.requestId = requestId
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up on the next redraw.
        this.keywordList = keywordList
        notifyDataSetChanged()
    }

    companion object

    class TextButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout's root must be a TextButton, or this cast throws ClassCastException.
         */
        private val textButton: TextButton = itemView as TextButton

        init {
            textButton.setGravity(Gravity.CENTER_VERTICAL or Gravity.LEFT)
        }

        fun bind(keywordLinkVO: KeywordLinkVO, query: String?, requestId: String?) {
            textButton.setText(keywordLinkVO.keyword)
            val keywordLinkDTO = KeywordLinkDTO.Builder()
                    .query(query)
                    .requestId(requestId)
                    .keyword(keywordLinkVO.keyword)
                    .customScheme(keywordLinkVO.customScheme)
                    .build()
            textButton.setTag(keywordLinkDTO)
        }
    }
}
