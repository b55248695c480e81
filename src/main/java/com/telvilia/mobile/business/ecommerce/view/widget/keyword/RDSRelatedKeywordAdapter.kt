/*
 * Lists related keywords as text buttons. updateKeywords sets the keywords along with the search
 * id and refer, and each bind tags its button with a KeywordLinkDTO built from them. The single
 * click listener set through setItemClickListener is attached to every bound row, so a handler can
 * find the clicked keyword in the view's tag.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.rds.parts.TextButton

class RDSRelatedKeywordAdapter : RecyclerView.Adapter<RDSRelatedKeywordAdapter.TextButtonViewHolder>() {
    private var itemClickListener: View.OnClickListener? = null
    private var keywords: List<KeywordLinkVO> = mutableListOf()
    private var searchId: String? = null
    private var searchRefer: String? = null

    /**
     * Every position reports the same type, so all rows share one view type and one holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return Int.MIN_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextButtonViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.common_item_releated_keyword_rds_textbutton, parent, false)
        return TextButtonViewHolder(v)
    }

    override fun onBindViewHolder(holder: TextButtonViewHolder, position: Int) {
        holder.bind(keywords[position], searchId, searchRefer)
        // Attached on each bind, so a listener changed through setItemClickListener reaches a row
        // only when it is next bound; setItemClickListener itself triggers no rebind.
        ClickHookDispatcher.setOnClickListener(holder.itemView, itemClickListener)
    }

    fun setItemClickListener(clickListener: View.OnClickListener?) {
        itemClickListener = clickListener
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    fun updateKeywords(keywordList: List<KeywordLinkVO>, searchId: String?, searchRefer: String?) {
        this.searchId = searchId
        this.searchRefer = searchRefer
        keywords = keywordList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return keywords.size
    }

    companion object

    class TextButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout's root must be a TextButton or this cast throws.
         */
        private val textButton: TextButton = itemView as TextButton

        init {
            textButton.setGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
        }

        fun bind(keywordLinkVO: KeywordLinkVO, searchId: String?, searchRefer: String?) {
            textButton.setText(keywordLinkVO.keyword)
            textButton.setContentDescription(keywordLinkVO.keyword)

            textButton.tag = KeywordLinkDTO.Builder().searchId(searchId).searchRefer(searchRefer).keyword(keywordLinkVO.keyword)
                .customScheme(keywordLinkVO.customScheme).build()
        }
    }
}
