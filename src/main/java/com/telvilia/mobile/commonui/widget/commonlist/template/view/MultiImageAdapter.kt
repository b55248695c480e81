/*
 * Shows a list of ImageVO in a RecyclerView, each in a full-size ThumbnailView wrapped by
 * ProductImageViewHolder. updateImages replaces the whole list and stores the tag, quality flag
 * and service provider. The tag and quality flag reach each holder at bind time, while the
 * provider is passed only when a holder is created.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.ThumbnailView
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class MultiImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val images = mutableListOf<ImageVO>()
    private var highQuality: Boolean = false
    private var imageTag: String? = null
    private var serviceProvider: RdsExtensionServiceProvider? = null

    fun updateImages(
        images: List<ImageVO>,
        imageTag: String?,
        serviceProvider: RdsExtensionServiceProvider?,
        highQuality: Boolean
    ) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not affect it; notifyDataSetChanged then rebinds every row.
        this.images.clear()
        this.images.addAll(images)
        this.notifyDataSetChanged()
        this.highQuality = highQuality
        this.imageTag = imageTag
        this.serviceProvider = serviceProvider
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only ProductImageViewHolder, so this check passes for every
        // holder it makes.
        if (holder is ProductImageViewHolder) {
            holder.bindImage(images[position], imageTag, highQuality)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductImageViewHolder(
            ThumbnailView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            },
            serviceProvider
        )
    }
}
