/*
 * Shows thumbnails in a RecyclerView and picks one of three row layouts for each item. setItems
 * replaces the backing list and redraws every row. getItemViewType maps each thumbnail's
 * thumbnailType string, compared with the ThumbnailType enum names, to a view type code, and
 * onCreateViewHolder maps that code back to a holder and binding. A click on a bound row goes
 * through onPastViewedProductClick, which forwards to the listener only when the thumbnail has a
 * url and the listener is an AutoCompleteEventListener.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.common.dto.Thumbnail
import com.telvilia.mobile.domain.search.databinding.SearchViewItemThumbnailDefaultBinding
import com.telvilia.mobile.domain.search.databinding.SearchViewItemThumbnailQuadBinding
import com.telvilia.mobile.domain.search.databinding.SearchViewItemThumbnailTripleBinding
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.ThumbnailDefaultImageVH
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.ThumbnailQuadImageVH
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.ThumbnailTripleImageVH
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder.ThumbnailVH
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener

class PickUpWhereYouLeftThumbnailListAdapter(private val eventListener: EventListener) : RecyclerView.Adapter<ThumbnailVH>() {

    /**
     * The adapter keeps its own list and setItems copies into it, so later changes to the caller's
     * list don't show until setItems is called again.
     */
    private val items = ArrayList<Thumbnail>()

    override fun onBindViewHolder(holder: ThumbnailVH, position: Int) {
        val thumbnail = getItems()[position]

        holder.bind(thumbnail) {
            onPastViewedProductClick(thumbnail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailVH {
        return when(viewType){
            ThumbnailType.TRIPLE.type -> {
                ThumbnailTripleImageVH(SearchViewItemThumbnailTripleBinding.inflate(LayoutInflater.from(parent.context),parent,false),eventListener)
            }
            ThumbnailType.QUAD.type -> {
                ThumbnailQuadImageVH(SearchViewItemThumbnailQuadBinding.inflate(LayoutInflater.from(parent.context),parent,false),eventListener)
            }
            else -> {
                // Default rows get no eventListener, unlike triple and quad rows.
                ThumbnailDefaultImageVH(SearchViewItemThumbnailDefaultBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
        }
    }

    private fun onPastViewedProductClick(thumbnail: Thumbnail){
        thumbnail.url?.let {
            (eventListener as? AutoCompleteEventListener)?.onClickPastViewedProduct(it, thumbnail)
        }
    }

    fun setItems(value: List<Thumbnail>){
        items.clear()
        items.addAll(value)
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = getItems().size

    override fun getItemViewType(position: Int): Int {
        // Only the exact strings TRIPLE and QUAD match; any other value, such as "quad" in lower
        // case or null, falls to DEFAULT.
        return when(getThumbnail(position).thumbnailType){
            ThumbnailType.TRIPLE.name -> ThumbnailType.TRIPLE.type
            ThumbnailType.QUAD.name -> ThumbnailType.QUAD.type
            else -> ThumbnailType.DEFAULT.type
        }
    }

    fun getItems(): List<Thumbnail> {
        return items
    }

    private fun getThumbnail(position: Int): Thumbnail {
        return getItems()[position]
    }
}
