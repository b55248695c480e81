/*
 * Renders a brand directory widget: a header plus a nested grid of brand tiles. createViewHolder
 * inflates the row and wraps it in VH. VH.bindItem shows or hides the header and the brand grid,
 * and bindBrandList sets a GridLayoutManager and then either installs a BrandDirectoryAdapter or
 * refreshes the one already attached. The adapter picks a grid or a list tile layout from the
 * entity's viewType string and loads each brand's logo and name. On a tap it sends a click log and
 * opens the brand link through the scheme handler when the link passes the scheme check.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.BrandVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.BrandDirectoryEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHorizontalHeaderView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.image.loader.ImageLoader

class BrandDirectoryVHFactory: CommonViewHolderFactory<BrandDirectoryEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BrandDirectoryEntity> {
        // attachToRoot is false so that the RecyclerView can add the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.plp_view_item_brand_directory, parent, false)
        return VH(view)
    }

    class VH(itemView: View) : CommonViewHolder<BrandDirectoryEntity>(itemView) {
        private val header: CommonHorizontalHeaderView = itemView.findViewById(R.id.header)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        private var currentEntity: BrandDirectoryEntity? = null

        private fun bindHeader(header: CommonHorizontalHeaderView, headerData: HeaderVO) {
            header.bindHeaderData(headerData, null)
        }

        private fun bindBrandList(recyclerView: RecyclerView, brandDirectoryEntity: BrandDirectoryEntity) {
            // A null viewType falls back to the list style, so the adapter inflates list tiles
            // unless the entity asks for BRAND_DIRECTORY_GRID.
            val viewType = brandDirectoryEntity.viewType ?: CommonViewType.BRAND_DIRECTORY_LIST.value()
            val columnCount = brandDirectoryEntity.columnCount
            // A new GridLayoutManager is set on every bind so the column count follows the current
            // entity; for example, a columnCount of 4 lays out brands four per row.
            val layoutManager = GridLayoutManager(recyclerView.context, columnCount)
            recyclerView.layoutManager = layoutManager

            brandDirectoryEntity.getBrandVOs()?.let { brandVOs ->
                val adapter = recyclerView.adapter
                // The adapter is created once per holder and reused on later binds, so the
                // viewType captured on the first bind stays in effect for recycled holders.
                if (adapter == null) {
                    recyclerView.adapter = BrandDirectoryAdapter(viewType, brandVOs)
                } else {
                    // The cast assumes that only this method sets the nested adapter; any other
                    // adapter type would throw ClassCastException here.
                    val brandDirectoryAdapter = adapter as BrandDirectoryAdapter
                    brandDirectoryAdapter.setBrandVOs(brandVOs)
                    // setBrandVOs only swaps the list reference, so this full refresh is what
                    // makes the nested grid redraw with the new brands.
                    brandDirectoryAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun bindItem(item: BrandDirectoryEntity?) {
            // A null item hides only the brand grid; the header keeps whatever visibility it had
            // from the last bind.
            item ?: run {
                recyclerView.visibility = View.GONE
                return
            }
            currentEntity = item
            item.getHeader()?.let { headerVO ->
                bindHeader(header, headerVO)
                header.updateView()
                header.visibility = View.VISIBLE
            } ?: run {
                header.visibility = View.GONE
            }

            // bindBrandList is reached only with a non-empty list; a null or empty list hides the
            // grid instead.
            item.getBrandVOs()?.let { brandList ->
                if (brandList.isEmpty()) {
                    recyclerView.visibility = View.GONE
                } else {
                    bindBrandList(recyclerView, item)
                    recyclerView.visibility = View.VISIBLE
                }
            } ?: run {
                recyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * viewType here is a widget style string, separate from the Int viewType that RecyclerView
     * passes to onCreateViewHolder, which this adapter ignores.
     */
    class BrandDirectoryAdapter(private val viewType: String, data: List<BrandVO>):
        RecyclerView.Adapter<BrandDirectoryAdapter.BrandDirectoryVH>() {
        private var brandVOs: List<BrandVO> = data
        private val schemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandDirectoryVH {
            // Every tile of one adapter uses the same layout, because the choice depends only on
            // the constructor's viewType.
            val view = if (this.viewType == CommonViewType.BRAND_DIRECTORY_GRID.value()) {
                LayoutInflater.from(parent.context).inflate(R.layout.plp_view_item_brand_directory_list_grid_item, parent, false)
            } else {
                LayoutInflater.from(parent.context).inflate( R.layout.plp_view_item_brand_directory_list_list_item, parent, false)
            }
            return BrandDirectoryVH(view)
        }

        override fun onBindViewHolder(viewHoler: BrandDirectoryVH, position: Int) {
            val currentData = brandVOs[position]

            // When there is no brand info, the row is left as it was last bound, including any
            // earlier click listener.
            currentData.getBrandInfo()?.let { brandInfo ->
                brandInfo.getLogoUrl()?.let { logoUrl ->
                    ImageLoader.from(viewHoler.layout.context).load(logoUrl).into(viewHoler.image)
                    viewHoler.image.visibility = View.VISIBLE
                } ?: run {
                    viewHoler.image.visibility = View.GONE
                }

                brandInfo.getBrandName()?.let { brandName ->
                    viewHoler.title.text = brandName
                    viewHoler.title.visibility = View.VISIBLE
                } ?: run {
                    viewHoler.title.visibility = View.GONE
                }
                brandInfo.getLinkUrl()?.let { helpUrl ->
                    viewHoler.layout.setOnClickListener {
                        // The click log is sent on every tap, even when the link fails the scheme
                        // check and nothing opens.
                        ComponentLogFacade.sendClickLog(currentData.getLogging())
                        if (SchemeUtil.isValidScheme(helpUrl)) {
                            // get() on the lazy scheme handler is called only here, at tap time.
                            schemeHandler.get().handleScheme(it.context, helpUrl)
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return brandVOs.size
        }

        class BrandDirectoryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val layout: ViewGroup = itemView.findViewById(R.id.layout)
            val image: RoundedImageView = itemView.findViewById(R.id.image)
            val title: TextView = itemView.findViewById(R.id.title)
        }

        /**
         * Callers must notify the adapter after this call, as bindBrandList does.
         */
        fun setBrandVOs(brandVOs: List<BrandVO>) {
            this.brandVOs = brandVOs
        }
    }
}
