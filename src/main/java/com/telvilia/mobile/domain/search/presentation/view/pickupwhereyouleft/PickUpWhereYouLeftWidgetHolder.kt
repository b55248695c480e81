/*
 * Row holder for a search-keyword list that shows a past-viewed products section: an optional
 * header built by HeaderSectionViewFactory, above a horizontal strip of thumbnails. create
 * inflates the binding, and init wires the strip to a PickUpWhereYouLeftThumbnailListAdapter that
 * receives the EventListener. bindSection takes the section's child at the item index, casts it to
 * PastViewedProductsEntity, and binds its header and thumbnail groups. A child that is missing or
 * of another type is reported to the error collector, and the views keep what they showed before.
 */
package com.telvilia.mobile.domain.search.presentation.view.pickupwhereyouleft

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductsEntity
import com.telvilia.mobile.domain.search.common.dto.Thumbnail
import com.telvilia.mobile.domain.search.databinding.CommonCircularImageListBinding
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.PickUpWhereYouLeftThumbnailListAdapter
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter

class PickUpWhereYouLeftWidgetHolder(
    private val binding: CommonCircularImageListBinding,
    private val eventListener: EventListener
) : SearchKeywordRecyclerAdapter.BaseViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, eventListener: EventListener): PickUpWhereYouLeftWidgetHolder {
            // attachToParent is false because the RecyclerView adds the holder's root itself.
            val binding = CommonCircularImageListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PickUpWhereYouLeftWidgetHolder(binding, eventListener)
        }
    }

    /**
     * The factory is created on the first header bind and then reused for every later bind of this
     * holder.
     */
    private val headerViewFactoryLazy = lazy { createHeaderViewFactory() }

    private fun createHeaderViewFactory(): HeaderSectionViewFactory {
        return HeaderSectionViewFactory()
    }

    private fun getHeaderViewFactory(): HeaderSectionViewFactory {
        return headerViewFactoryLazy.value
    }

    private fun bindHeader(headerSection: HeaderSection?) {
        if (headerSection != null) {
            // Clearing first keeps only one header in the container. Without it, rebinding a
            // recycled holder would stack headers.
            binding.headerViewContainer.removeAllViews()
            binding.headerViewContainer.addView(
                getHeaderViewFactory().createView(
                    binding.root.context, headerSection
                )
            )
        }
    }

    private fun bindThumbnails(thumbnails: List<Thumbnail>) {
        // An empty list hides the strip with GONE and does not clear the adapter's old items. The
        // adapter is refilled only when thumbnails exist.
        if (thumbnails.isNotEmpty()) {
            binding.rvImageList.visibility = View.VISIBLE
            (binding.rvImageList.adapter as? PickUpWhereYouLeftThumbnailListAdapter)?.setItems(
                thumbnails
            )
        } else {
            binding.rvImageList.visibility = View.GONE
        }
    }

    init {
        binding.rvImageList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = PickUpWhereYouLeftThumbnailListAdapter(eventListener)
        }
    }

    override fun bindSection(groupSection: GroupSection?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // A null index or a null item index skips the whole bind.
        index?.itemIndex?.let { itemIndex ->
            val data = groupSection?.getChild(itemIndex) as? PastViewedProductsEntity

            if (data == null) {
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("groupSection item at $itemIndex cannot be cast to PastViewedProductsEntity"))
                return
            }

            // A null header or null productGroups leaves that part showing whatever the previous
            // bind put there.
            data.headerSection?.let {
                bindHeader(it)
            }
            data.productGroups?.let {
                bindThumbnails(it)
            }
        }
    }
}
