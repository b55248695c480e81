/*
 * Shows filter-link chips in a RecyclerView. updateItems replaces the links and the logging data
 * together and redraws every row. Each bound row gets a listener that writes the clicked link's
 * name and current position into the shared logging object, then passes the link and that object
 * to the event listener.
 */
package com.telvilia.mobile.domain.search.autocomplate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener

class AutoCompleteFilterLinkAdapter(val eventListener: AutoCompleteEventListener?) : RecyclerView.Adapter<AutoCompleteFilterLinkHolder>() {

    /**
     * Assigned only in updateItems; before then the item count is 0, so no row exists to click.
     */
    lateinit var loggingData: AutoCompleteListLoggingDTO
    private var links: List<LinkVO>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteFilterLinkHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_auto_complete_filter_link, parent, false)
        return AutoCompleteFilterLinkHolder(view)
    }

    override fun onBindViewHolder(holder: AutoCompleteFilterLinkHolder, position: Int) {
        links?.get(position)?.let { link ->
            holder.bind(link, object: OnFilterLinkItemClickListener {
                override fun onItemClick(item: LinkVO) {
                    // Every click mutates the same logging instance, so it holds the values of the
                    // most recent click. rank is the zero-based position at click time, so the
                    // first chip logs 0.
                    loggingData.apply {
                        filterLinkKeyword = item.name
                        rank = holder.adapterPosition.toLong()
                    }

                    eventListener?.onLinkClick(item, loggingData)
                }
            })
        }
    }

    override fun getItemCount(): Int = links?.size ?: 0

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(links: List<LinkVO>, loggingData: AutoCompleteListLoggingDTO) {
        this.links = links
        this.loggingData = loggingData
        notifyDataSetChanged()
    }

}
