/*
 * Shows a tappable banner image in a product grid and logs when it is shown. It reads its
 * navigator and tracking logger from a product scoped module store in `bindScopedModuleStore`,
 * which should run before `setViewData` so the impression log gets a logger. `setViewData` accepts
 * only link entities that carry a link: it resets the thumbnail, loads the link image, installs a
 * click listener that opens the entity's landing, and logs an impression right away.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingCommonViewC3ListingDaBannerBinding
import com.telvilia.mobile.domain.advertising.util.setImageOrHide

class HotTrendListingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), GridItemView.GridItemViewWrapper,
    ScopedModuleStoreBinder<ProductScopedModuleStore> {

    /**
     * Set by `bindScopedModuleStore`; read only when the banner is tapped, so while it is null a
     * tap does nothing.
     */
    var lazyListItemEntityNavigator: Lazy<ListItemEntityNavigator>? = null
    /**
     * Read once per `setViewData` call; if it is still null then, null is passed to the impression
     * logger.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null

    private val binding: AdvertisingCommonViewC3ListingDaBannerBinding

    init {
        // With attachToRoot true, the inflated layout is added under this view, and the binding
        // looks its children up from there.
        binding = AdvertisingCommonViewC3ListingDaBannerBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.advertising_common_view_c3_listing_da_banner, this, true))
        applyRippleForeground()
        // Gives the banner full parent width and its content's height for parents that do not
        // supply their own layout params.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun applyRippleForeground() {
        binding.root.foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
    }

    /**
     * Takes the navigator from the passed view, not from `this`, and needs the entity to be a
     * `ListItemEntity`, or the cast throws.
     */
    private fun navigateToLanding(view: HotTrendListingBannerView, entity: CommonListEntity, view1: View) {
        view.lazyListItemEntityNavigator?.value
            ?.landing(entity as ListItemEntity, view1)
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        lazyListItemEntityNavigator = scopedModuleStore.listItemEntityNavigator
        lazyTrackingLogger = scopedModuleStore.wishListHandler
    }

    override fun setViewData(entity: CommonListEntity, position: Int, viewMode: ViewMode) {
        // Other entity types, or a link entity whose link is null, return before any binding, so
        // the view keeps whatever it showed before.
        val linkEntity = entity as? LinkEntity ?: return
        val link = linkEntity.link ?: return
        // Resets the thumbnail to the loading drawable before the new link image is requested.
        binding.thumb.setImageResource(R.drawable.list_loadingimage_hc)
        binding.thumb.setImageOrHide(link.image?.url)

        // The listener is replaced on every bind, so a tap always uses the entity from the latest
        // bind.
        ClickHookDispatcher.setOnClickListener(binding.root) { view: View ->
            navigateToLanding(this, entity, view)
        }

        ViewEventLogHelper.logImpressionInstant(lazyTrackingLogger?.value, this, link.logging, entity)
    }
}
