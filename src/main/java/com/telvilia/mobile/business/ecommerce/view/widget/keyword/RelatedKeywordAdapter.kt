/*
 * Binds related keywords into a RecyclerView, one item per KeywordLinkVO, showing rank and title
 * text and putting a KeywordLinkDTO on each item's container tag. setKeywordList swaps in the list
 * along with the query and request id that every item shares, then redraws everything.
 * setItemClickListener stores a single listener, which onBindViewHolder attaches to each bound
 * item.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp

internal class RelatedKeywordAdapter : RecyclerView.Adapter<RelatedKeywordAdapter.ItemViewHolder>() {
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: RelativeLayout = itemView.findViewById<View>(R.id.container) as RelativeLayout
        private val rankingView: TextView = itemView.findViewById<View>(R.id.ranking) as TextView
        private val titleView: TextView = itemView.findViewById<View>(R.id.title) as TextView
        private val itemWidth: Int

        init {
            // Each item takes half the screen width, e.g. 540 px on a 1080 px screen, so two
            // columns fit across.
            itemWidth = DeviceInfoUtil.getScreenWidth(itemView.context) / 2

            // Relies on the layout params that inflating with a parent in onCreateViewHolder
            // supplies.
            container.layoutParams.width = this.itemWidth
        }

        fun bind(keyword: KeywordLinkVO, query: String?, requestId: String?) {
            rankingView.text = SpannedUtil.buildSpannableList(rankingView.context, keyword.subNameAttr)
            titleView.text = SpannedUtil.buildSpannableList(titleView.context, keyword.nameAttr)

            // Posted because a TextView's lineCount is only known after layout, so the padding is
            // chosen once the title has been laid out.
            titleView.post { adjustPaddingForLines(this@ItemViewHolder) }
            val dto = KeywordLinkDTO.Builder().setQuery(query).setRequestId(requestId).setKeyword(keyword.keyword).setCustomScheme(keyword.customScheme)
                    .build()

            // The tag carries the query, request id, keyword and custom scheme for the click
            // handler to read.
            container.tag = dto
        }

        companion object {
            /**
             * A multi-line title gets 2dp top padding and a single-line one 6dp; left and right
             * stay 16dp and bottom 0.
             */
            private fun adjustPaddingForLines(holder: ItemViewHolder) {
                val lineCount = holder.titleView.lineCount
                if (lineCount > 1) {
                    holder.container.setPadding(Dp.toPixels(16, holder.itemView.context), Dp.toPixels(2, holder.itemView.context),
                            Dp.toPixels(16, holder.itemView.context), 0)
                } else {
                    holder.container.setPadding(Dp.toPixels(16, holder.itemView.context), Dp.toPixels(6, holder.itemView.context),
                            Dp.toPixels(16, holder.itemView.context), 0)
                }
            }
        }
    }

    private var keywordList: List<KeywordLinkVO> = ArrayList()

    private var itemClickListener: View.OnClickListener? = null
    private var query: String? = null
    private var requestId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_item_related_keyword_ranking,
                parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(keywordList[position], query, requestId)
        // The listener is read at bind time, so one set later only reaches items bound after it.
        ClickHookDispatcher.setOnClickListener(holder.itemView, itemClickListener)
    }

    override fun getItemCount(): Int {
        return keywordList.size
    }

    fun setKeywordList(keywordList: List<KeywordLinkVO>, query: String?, requestId: String?) {
        this.keywordList = keywordList
        this.query = query
        this.requestId = requestId
        // A full rebind: every item is bound again with the new query and request id.
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: View.OnClickListener?) {
        this.itemClickListener = itemClickListener
    }
}
