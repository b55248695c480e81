/*
 * Creates and binds the brand cells of the horizontal list. The owning view sets the
 * LinkGroupEntity and event sender before the adapter binds. Each bind takes the link at the
 * adapter position, shows its brand name and image, and makes the cell log a click and open the
 * section's request URI.
 */
package com.telvilia.mobile.domain.brandshop.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopViewItemBestHorizontalSquareBinding
import com.telvilia.mobile.image.loader.ImageLoader

class BestBrandShopSquareItemVHHandler : ViewHolderHandler {
    private val schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    /**
     * This is lateinit, so setEntity must run before onBindViewHolder, or the read throws.
     */
    private lateinit var entity: LinkGroupEntity
    private var viewEventSender: ViewEventSender? = null

    fun setEntity(entity: LinkGroupEntity) {
        this.entity = entity
    }

    fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.viewEventSender = viewEventSender
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The position is used directly as an index into entity.links, so it has to match that
        // link's index in the list given to the adapter. A position past the end throws, and an
        // element that is not a LinkVO fails the cast.
        if (!entity.links.isNullOrEmpty()) {
            val item = entity.links[position] as LinkVO
            (holder as? BestBrandShopSquareItemVH)?.bind(item, schemeHandler, viewEventSender, entity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = BrandshopViewItemBestHorizontalSquareBinding.inflate(LayoutInflater.from(parent?.context)).root
        return BestBrandShopSquareItemVH(view)
    }

    private class BestBrandShopSquareItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = BrandshopViewItemBestHorizontalSquareBinding.bind(itemView).bestBrandSquareImage
        private val nameText = BrandshopViewItemBestHorizontalSquareBinding.bind(itemView).bestBrandSquareNameText

        fun bind(link: LinkVO?, schemeHandler: SchemeHandler, viewEventSender: ViewEventSender?, entity: LinkGroupEntity) {
            // Without a section, neither the name nor the click listener is set, so a reused
            // holder keeps the ones it had before.
            link?.section?.let { section ->
                nameText.text = section.brandName
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Logging names itemView as the source, while navigation uses the clicked
                        // view's context; both refer to the same view here.
                        ViewEventLogHelper.logClickEvent(viewEventSender, itemView, link.loggingVO, entity)
                        schemeHandler.handle(view.context, link.section.requestUri)
                    }
                })
            }

            // The placeholder shows until the image loads. With no image, the view keeps its
            // previous content.
            link?.image?.let { image ->
                ImageLoader.getInstance()
                    .load(image.url)
                    .placeholder(R.drawable.brandshop_directory_list_image_holder)
                    .into(imageView)
            }
        }
    }
}
