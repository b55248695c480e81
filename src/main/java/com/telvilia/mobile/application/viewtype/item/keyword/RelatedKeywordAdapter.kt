/*
 * Feeds a horizontally laid out list of related keywords, where each row shows a rank label and a
 * title, both turned into styled text. updateKeywords replaces the list, the query and the request
 * id together and redraws everything. onBindViewHolder then gives each holder its keyword plus the
 * shared query and request id, and the holder packs them into a KeywordLinkDTO kept as a view tag.
 * The single listener given to setItemClickListener is attached to every item view as it is bound.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

class RelatedKeywordAdapter : RecyclerView.Adapter<RelatedKeywordAdapter.ItemViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until updateKeywords is called.
     */
    private var keywordList: List<KeywordLinkVO> = ArrayList()
    private var searchQuery: String? = null
    private var requestId: String? = null
    private var itemClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        viewHolder.bind(keywordList[position], searchQuery, requestId)
        // The listener is read at bind time, so holders bound after setItemClickListener pick up
        // the new one; a null listener removes click handling from the view.
        viewHolder.itemView.setOnClickListener(itemClickListener)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.common_item_related_keyword_ranking, viewGroup, false)
        return ItemViewHolder(view)
    }

    fun updateKeywords(keywordList: List<KeywordLinkVO>, query: String?, requestId: String?) {
        this.keywordList = keywordList
        searchQuery = query
        this.requestId = requestId
        // The whole list is swapped with no diffing, so every visible item is rebound.
        notifyDataSetChanged()
    }

    fun setItemClickListener(clickListener: View.OnClickListener?) {
        itemClickListener = clickListener
    }

    override fun getItemCount(): Int {
        return keywordList.size
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val containerView: RelativeLayout = itemView.findViewById(R.id.container)
        private val rankingView: TextView = itemView.findViewById(R.id.ranking)
        private val titleView: TextView = itemView.findViewById(R.id.title)

        /**
         * Half the display width, e.g. 540 px on a 1080 px screen, so two columns fit across.
         */
        private val itemWidth = DeviceInfoUtil.getDisplayWidth(itemView.context) / 2

        init {
            containerView.layoutParams.width = itemWidth
        }

        fun bind(keyword: KeywordLinkVO, query: String?, requestId: String?) {
            rankingView.text = SpannedUtil.toSpanned(keyword.subNameAttr)
            titleView.text = SpannedUtil.toSpanned(keyword.nameAttr)

            // lineCount is only meaningful once the title has been laid out, so the padding check
            // is posted to run after layout.
            titleView.post {
                updatePadding(this)
            }

            val dto = KeywordLinkDTO
                .Builder()
                .setQuery(query)
                .setRequestId(requestId)
                .setKeyword(keyword.keyword)
                .setCustomScheme(keyword.customScheme)
                .build()
            // The DTO is stored on the container's tag so a click handler can read which keyword
            // and query the view stands for.
            containerView.tag = dto
        }

        /**
         * Left and right stay at 16 dp and the bottom at 0; only the top changes, 2 dp for a
         * wrapped title versus 6 dp for a single line.
         */
        private fun updatePadding(holder: ItemViewHolder) {
            // title 이 여러 줄 일 경우 여백을 줄인다.
            if (holder.titleView.lineCount > 1) {
                holder.containerView.setPadding(Dp.toPx(16, holder.itemView.context), Dp.toPx(2, holder.itemView.context), Dp.toPx(16, holder.itemView.context), 0)
            } else {
                holder.containerView.setPadding(Dp.toPx(16, holder.itemView.context), Dp.toPx(6, holder.itemView.context), Dp.toPx(16, holder.itemView.context), 0)
            }
        }
    }
}
