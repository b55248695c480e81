/*
 * Shows one link banner in a product list or grid. The layout is inflated into this view when it
 * is built, and a ripple is added as touch feedback. bindItem accepts only a LinkEntity with a
 * link. It sizes the thumbnail to half of the leftover screen width, loads the image and attaches
 * the landing action. It then sends an instant impression event that carries the link's logging
 * data.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.list.item.ProductListItemActionInterface
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.common.databinding.AdvertisingCommonViewC3ListingDaBannerBinding
import com.telvilia.mobile.domain.advertising.common.util.loadImageUrl
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.Dp

class HotTrendListingBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), GridItemView.GridItemViewWrapper, ProductListItemActionInterface {
    private val binding: AdvertisingCommonViewC3ListingDaBannerBinding

    init {
        // With attachToRoot set to true, inflate adds the layout as children of this view and
        // returns this view, so the binding looks up its child views inside this layout.
        binding = AdvertisingCommonViewC3ListingDaBannerBinding.bind(LayoutInflater.from(context).inflate(R.layout.advertising_common_view_c3_listing_da_banner, this, true))
        applyRippleBackground()
    }

    private fun applyRippleBackground() {
        // View.setForeground works on all views only from Marshmallow on, so there the ripple is
        // drawn as a foreground and any background stays; older versions go through WidgetUtil
        // instead.
        if (VersionUtils.isAtLeastMarshmallow()) {
            binding.root.foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
        } else {
            WidgetUtil.setRippleBackground(getContext(), binding.getRoot(), R.drawable.ripple_list_item_bg)
        }
    }

    override fun bindItem(item: CommonListEntity?, itemNumber: Int, viewMode: ViewMode?, viewEventSender: ViewEventSender?) {
        // Items that are not a LinkEntity, or that have a null link, return early: the view keeps
        // its old content and no impression is sent.
        val vo: LinkVO = (item as? LinkEntity)?.link ?: return
        // Example: a device width of 1080 px with 41 dp at density 3 gives 123 px, so each thumb
        // is (1080 - 123) / 2 = 478 px, using integer division.
        val margin: Int = Dp.toPx(this, 41)
        // two banners share the remaining screen width
        val itemWidth: Int = (DeviceInfoSharedPref.getDeviceWidth() - margin) / 2
        binding.thumb.getLayoutParams().width = itemWidth
        // The placeholder is set before loading starts, so a reused view does not show the
        // previous banner's image while the new one loads.
        binding.thumb.setImageResource(R.drawable.list_loadingimage_hc)
        binding.thumb.loadImageUrl(vo.image?.url)
        setLandingAction(binding.root, item)

        // An impression is sent on every bind, with -1 as the last argument; nothing is sent when
        // viewEventSender is null.
        val impressionEvent: ViewEvent = ViewEvent("impression_instant", this, item, -1)
        impressionEvent.loggingVO = vo.loggingVO
        viewEventSender?.send(impressionEvent)
    }
}
