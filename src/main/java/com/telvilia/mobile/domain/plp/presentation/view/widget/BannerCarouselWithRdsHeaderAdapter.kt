/*
 * Feeds LinkVO banners to a RecyclerView and picks, per item, a titled holder or a plain image
 * holder from the item's viewType name. setItems replaces the list, stores the click listener and
 * lazy provider, and requests a full rebind. onCreateViewHolder reads the stored listener and
 * provider when it builds holders. A feature flag chooses ImageComponentView or a plain ImageView
 * for untitled banners.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.databinding.ItemBannerWithTitleBinding
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView

class BannerCarouselWithRdsHeaderAdapter : RecyclerView.Adapter<BannerCarouselItemViewHolder>() {
    private val items: MutableList<LinkVO> = ArrayList()
    private var itemClickListener: BannerCarouselWithRdsHeaderView.InnerItemClickListener? = null
    /**
     * Handed to each holder only when it is created, so holders built earlier keep the provider
     * and listener they were given.
     */
    private var lazyProvider: Lazy<*>? = null

    fun setItems(items: List<LinkVO>?, itemClickListener: BannerCarouselWithRdsHeaderView.InnerItemClickListener?, lazyProvider: Lazy<*>?) {
        this.itemClickListener = itemClickListener
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not shown until setItems runs again.
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
        this.lazyProvider = lazyProvider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselItemViewHolder {
        // Every view type other than 1 goes to the plain banner branch.
        return if (viewType == BannerCarouselItemViewType.BANNER_WITH_TITLE.value) {
            val binding = ItemBannerWithTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // A titled banner holder receives the lazy provider but no click listener.
            BannerWithTitleItemViewHolder(binding, lazyProvider)
        } else {
            if (PlpFeatureFlag.isRdsPlpMigrationStep1Enabled()) {
                ItemViewHolderV2(
                    ImageComponentView(parent.context),
                    itemClickListener,
                    lazyProvider
                )
            } else {
                ItemViewHolder(
                    ImageView(parent.context).apply {
                        // With adjustViewBounds and FIT_CENTER, the image keeps its aspect ratio
                        // and the view's bounds follow it.
                        adjustViewBounds = true
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    },
                    itemClickListener,
                    lazyProvider
                )
            }
        }
    }

    override fun onBindViewHolder(holder: BannerCarouselItemViewHolder, position: Int) {
        // Computed from the whole list: with one item bind gets true, and with two or more every
        // item gets false.
        val isSingleBanner = itemCount == 1
        holder.bind(items[position], isSingleBanner)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val linkVO = items[position]
        // viewType must equal a constant name exactly: "BANNER_WITH_TITLE" gives 1. A null,
        // unknown or differently cased name falls back to BANNER, which is 0.
        val isBannerWithTitle = BannerCarouselItemViewType.fromName(linkVO.viewType)
        return isBannerWithTitle?.value ?: BannerCarouselItemViewType.BANNER.value
    }

    fun clearItems() {
        // The nulls also drop the listener and provider, so holders created after this call get
        // neither.
        setItems(null, null, null)
    }

    enum class BannerCarouselItemViewType(val value: Int) {
        BANNER(0),
        BANNER_WITH_TITLE(1);

        companion object {
            fun fromName(name: String?): BannerCarouselItemViewType? {
                return name?.let {
                    // valueOf throws IllegalArgumentException for a name that matches no constant,
                    // and the catch turns that into null.
                    try {
                        valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            }
        }
    }
}
